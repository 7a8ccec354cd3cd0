/*
 * Serializable ringtone entry carrying its group id, file path, duration, type, time, size and a
 * selection flag that starts false.
 */
package app.model;

import java.io.Serializable;

public class RingtoneItem implements Serializable {
    public int  id         = 0;
    public int  groupId   = 0;
    public String name;
    public String path;
    public int    duration = 0;
    public int    type        = 0;
    public long time         = 0;
    public long size       = 0;
    public boolean selected = false;

    public String getPath() {
        return path;
    }
}
