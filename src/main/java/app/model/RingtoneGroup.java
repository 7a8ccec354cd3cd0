/*
 * Serializable group record with id, title, creation time and type.
 */
package app.model;

import java.io.Serializable;

public class RingtoneGroup implements Serializable {
    public long   id      = 0;
    public String title = "";
    public long   time    = 0;
    public int    type    = 0;

    public RingtoneGroup(long id, String title, long time, int type) {
        this.id = id;
        this.title = title;
        this.time = time;
        this.type = type;
    }

    /**
     * Leaves id and type at 0 and stamps time with the current milliseconds since the epoch.
     */
    public RingtoneGroup(String title) {
        this.title = title;
        this.time = System.currentTimeMillis();
    }
}
