/*
 * Keeps ringtone groups, and the ringtones filed under them, in two SQLite tables reached through
 * one shared database helper. init must set that helper before any other method runs, since every
 * query goes through it. Each public method is synchronized on the single store, so reads, inserts
 * and the clean-up done while searching do not interleave across threads. Rows are copied into
 * AudioFileInfo or RingtoneGroup objects column by column, and each group also carries a ringtone
 * count from a second query. Invalid input or a closed database is reported through negative
 * codes, null or an empty list.
 */
package app.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.db.RingtoneDbHelper;
import app.model.AudioFileInfo;
import app.model.RingtoneGroup;

import java.util.ArrayList;
import java.util.List;

public class RingtoneStore {

    /**
     * The same object as RingtoneDbHelper.instance; stays null until init runs.
     */
    public RingtoneDbHelper helper;

    private RingtoneStore() {
    }

    /**
     * INSTANCE is built the first time this holder class is touched, giving one store without
     * explicit locking.
     */
    public static class SingletonHolder {
        public static final RingtoneStore INSTANCE = new RingtoneStore();
    }

    public void init(Context context) {
        // Uses the application context when one is available, so the helper keeps that instead of
        // the caller's context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            context = applicationContext;
        }
        // The helper is created once and reused, so calling init again does not open a second
        // helper.
        if (RingtoneDbHelper.instance == null) {
            RingtoneDbHelper.instance = new RingtoneDbHelper(context.getApplicationContext());
        }
        this.helper = RingtoneDbHelper.instance;
    }

    // Returns -1 when the path is empty, -2 when no valid group is set, otherwise the insert result.
    public synchronized long insertRingtone(AudioFileInfo info) {
        if (TextUtils.isEmpty(info.path)) {
            return -1L;
        }

        // Only positive group ids are accepted; 0 or below yields -2 and nothing is written.
        if (info.groupId <= 0L) {
            return -2L;
        }

        ContentValues values = new ContentValues();
        values.put("ringtone_group_id", info.groupId);
        values.put("ringtone_name", info.name);
        values.put("ringtone_path", info.path);
        values.put("ringtone_uri", info.uri);
        values.put("ringtone_title", info.title);
        values.put("ringtone_artist", info.artist);
        values.put("ringtone_duration", info.duration);
        values.put("ringtone_time", info.time);
        // Stays -1 when the database is not open, the same code SQLiteDatabase.insert gives on
        // failure; otherwise it becomes the new row id.
        long result = -1L;
        SQLiteDatabase db = this.helper.getReadableDatabase();
        if (db.isOpen()) {
            result = db.insert("ringtone_table_rings", null, values);
        }
        return result;
    }

    /**
     * Looks up one ringtone by id and returns null when the database is closed or no row matches;
     * once opened, the cursor is closed on both paths.
     */
    public synchronized AudioFileInfo getRingtone(long ringtoneId) {
        SQLiteDatabase db;
        Cursor cursor = (db = this.helper.getReadableDatabase()).isOpen() ? db.rawQuery("select * from ringtone_table_rings where ringtone_id = ? order by ringtone_id", new String[]{String.valueOf(ringtoneId)}) : null;
        if (cursor != null) {
            AudioFileInfo info = null;

            if (cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex("ringtone_id"));
                long groupId = cursor.getLong(cursor.getColumnIndex("ringtone_group_id"));
                String name = cursor.getString(cursor.getColumnIndex("ringtone_name"));
                String path = cursor.getString(cursor.getColumnIndex("ringtone_path"));
                String uri = cursor.getString(cursor.getColumnIndex("ringtone_uri"));
                String title = cursor.getString(cursor.getColumnIndex("ringtone_title"));
                String artist = cursor.getString(cursor.getColumnIndex("ringtone_artist"));
                long duration = cursor.getLong(cursor.getColumnIndex("ringtone_duration"));
                long time = cursor.getLong(cursor.getColumnIndex("ringtone_time"));
                info = new AudioFileInfo();
                info.id = id;
                info.groupId = groupId;
                info.name = name;
                info.path = path;
                info.uri = uri;
                info.title = title;
                info.artist = artist;
                info.duration = duration;
                info.time = time;
            }

            cursor.close();
            return info;
        }
        return null;
    }

    /**
     * Rewrites the title and time of an existing group, keyed by its id. Returns -1 for an id of 0
     * or less or a closed database; otherwise returns the number of rows updated, which is 0 when
     * no group has that id.
     */
    public synchronized long updateGroup(RingtoneGroup group) {
        long groupId;
        if ((groupId = group.id) <= 0L) {
            return -1L;
        } else {
            ContentValues values = new ContentValues();
            values.put("ringgroup_title", group.title);
            values.put("ringgroup_time", group.time);
            long result;
            SQLiteDatabase db;
            if ((db = this.helper.getReadableDatabase()).isOpen()) {
                result = db.update("ringtone_table_group", values, "ringgroup_id = ?", new String[]{String.valueOf(groupId)});
            } else {
                result = -1L;
            }
            return result;
        }
    }

    // Returns -1 when the title is empty, -2 when a group with that title already exists.
    public synchronized long insertGroup(RingtoneGroup group) {
        boolean exists;
        if (TextUtils.isEmpty(group.title)) {
            return -1L;
        } else {
            SQLiteDatabase db;
            Cursor cursor = (db = this.helper.getReadableDatabase()).isOpen() ? db.rawQuery("select * from ringtone_table_group where ringgroup_title = ?  ", new String[]{group.title}) : null;
            if (cursor != null) {
                exists = false;
                // Any matching row marks the title as taken, so inserting a group titled Work
                // twice gives a row id the first time and -2 the second.
                if (cursor.getCount() > 0) {
                    exists = true;
                }
                cursor.close();
                if (exists) {
                    return -2L;
                }
            }

            // Reached when the title is new; the result is the new row id, or -1 when the insert
            // fails or the database is closed.
            long result = -1L;
            ContentValues values = new ContentValues();
            values.put("ringgroup_title", group.title);
            values.put("ringgroup_time", group.time);
            if (db.isOpen()) {
                result = db.insert("ringtone_table_group", null, values);
            }

            return result;
        }
    }

    /**
     * Gathers every ringtone of a group in ascending id order; an unknown group or a closed
     * database yields an empty list, not null.
     */
    public synchronized ArrayList<AudioFileInfo> getRingtonesByGroup(long groupId) {
        ArrayList<AudioFileInfo> ringtones = new ArrayList<>();
        SQLiteDatabase db;
        Cursor cursor = (db = this.helper.getReadableDatabase()).isOpen() ? db.rawQuery("select * from ringtone_table_rings where ringtone_group_id = ? order by ringtone_id", new String[]{String.valueOf(groupId)}) : null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex("ringtone_id"));
                    long ringGroupId = cursor.getLong(cursor.getColumnIndex("ringtone_group_id"));
                    String name = cursor.getString(cursor.getColumnIndex("ringtone_name"));
                    String path = cursor.getString(cursor.getColumnIndex("ringtone_path"));
                    String uri = cursor.getString(cursor.getColumnIndex("ringtone_uri"));
                    String title = cursor.getString(cursor.getColumnIndex("ringtone_title"));
                    String artist = cursor.getString(cursor.getColumnIndex("ringtone_artist"));
                    long duration = cursor.getLong(cursor.getColumnIndex("ringtone_duration"));
                    long time = cursor.getLong(cursor.getColumnIndex("ringtone_time"));
                    AudioFileInfo info;
                    (info = new AudioFileInfo()).id = id;
                    info.groupId = ringGroupId;
                    info.name = name;
                    info.path = path;
                    info.uri = uri;
                    info.title = title;
                    info.artist = artist;
                    info.duration = duration;
                    info.time = time;
                    ringtones.add(info);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return ringtones;
    }

    // Returns 0 when nothing failed, 1 when some inserts failed, 2 when only failures occurred.
    public synchronized int insertRingtones(List<AudioFileInfo> ringtones) {
        // Each entry goes through insertRingtone on its own, so one bad entry neither stops the
        // rest nor undoes earlier inserts.
        boolean failed = false;
        boolean succeeded = false;

        for (AudioFileInfo info : ringtones) {
            long result;
            if ((result = this.insertRingtone(info)) != -1L && result != -2L) {
                succeeded = true;
            } else {
                failed = true;
            }
        }

        // Worked case: three entries where two insert and one has an empty path set both flags and
        // give 1; an empty list sets neither flag and gives 0. A database insert that returns -1
        // also counts as failed.
        if (failed && succeeded) {
            return 1;
        } else {
            return failed ? 2 : 0;
        }
    }

    // Finds the next ringtone of the group whose file still exists, first after the given id and
    // then from the start; entries whose files are gone are deleted on the way.
    public synchronized long findAdjacentRingtone(long groupId, long ringtoneId) {
        // Worked case: in a group holding ids 3, 5 and 8, a call with 5 checks 8 first; if the
        // file for 8 is gone, that row is deleted and the search wraps to ids below 5, returning 3
        // when its file exists. The given id itself is never returned, and -1 means no other
        // playable ringtone is left.
        long foundId = -1L;
        SQLiteDatabase db = this.helper.getReadableDatabase();
        Cursor cursor = db.isOpen() ? db.rawQuery("select * from ringtone_table_rings where ringtone_group_id = ? and ringtone_id > ? order by ringtone_id", new String[]{String.valueOf(groupId), String.valueOf(ringtoneId)}) : null;
        long candidateId;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    candidateId = cursor.getLong(cursor.getColumnIndex("ringtone_id"));
                    // getRingtone rereads the row by id for the file check; a candidate that fails
                    // the check is removed from the table before the scan moves on.
                    if (this.getRingtone(candidateId).fileExists()) {
                        foundId = candidateId;
                        break;
                    }

                    this.deleteRingtone(candidateId);
                } while (cursor.moveToNext());
            }

            cursor.close();
            // A hit among the later ids ends the search; the wrap-around runs only when no later
            // ringtone was playable.
            if (foundId > 0L) {
                return foundId;
            }
        }

        foundId = -1L;
        // Same scan over the lower ids, lowest first, so the wrap lands on the earliest ringtone
        // whose file still exists.
        if (db.isOpen()) {
            cursor = db.rawQuery("select * from ringtone_table_rings where ringtone_group_id = ? and ringtone_id < ? order by ringtone_id", new String[]{String.valueOf(groupId), String.valueOf(ringtoneId)});
        }
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    candidateId = cursor.getLong(cursor.getColumnIndex("ringtone_id"));
                    if (this.getRingtone(candidateId).fileExists()) {
                        foundId = candidateId;
                        break;
                    }

                    this.deleteRingtone(candidateId);
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return foundId;
    }

    /**
     * Counts rows by fetching them and reading the cursor size; -1 means the database was not
     * open, as distinct from 0 for an empty group.
     */
    public synchronized int countRingtonesInGroup(long groupId) {
        int count = -1;
        SQLiteDatabase db;
        Cursor cursor = (db = this.helper.getReadableDatabase()).isOpen() ? db.rawQuery("select * from ringtone_table_rings where ringtone_group_id = ? ", new String[]{String.valueOf(groupId)}) : null;
        if (cursor != null) {
            count = cursor.getCount();
            cursor.close();
        }

        return count;
    }

    /**
     * Returns null for an unknown id or a closed database; the ringtone count comes from a second
     * query through countRingtonesInGroup.
     */
    public synchronized RingtoneGroup getGroup(long groupId) {
        SQLiteDatabase db;
        Cursor cursor = (db = this.helper.getReadableDatabase()).isOpen() ? db.rawQuery("select * from ringtone_table_group where ringgroup_id = ? ", new String[]{String.valueOf(groupId)}) : null;
        if (cursor != null) {
            RingtoneGroup group = null;

            if (cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex("ringgroup_id"));
                String title = cursor.getString(cursor.getColumnIndex("ringgroup_title"));
                long time = cursor.getLong(cursor.getColumnIndex("ringgroup_time"));
                int count = this.countRingtonesInGroup(id);
                group = new RingtoneGroup(id, title, time, count);
            }

            cursor.close();
            return group;
        }
        return null;
    }

    /**
     * Lists groups in ascending id order, each with its count from a separate query; there is an
     * empty list when no groups exist or the database is closed.
     */
    public synchronized ArrayList<RingtoneGroup> getAllGroups() {
        ArrayList<RingtoneGroup> groups = new ArrayList<RingtoneGroup>();

        SQLiteDatabase db;
        Cursor cursor = (db = this.helper.getReadableDatabase()).isOpen() ? db.rawQuery("select * from ringtone_table_group order by ringgroup_id", null) : null;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    long id = cursor.getLong(cursor.getColumnIndex("ringgroup_id"));
                    String title = cursor.getString(cursor.getColumnIndex("ringgroup_title"));
                    long time = cursor.getLong(cursor.getColumnIndex("ringgroup_time"));
                    int count = this.countRingtonesInGroup(id);
                    groups.add(new RingtoneGroup(id, title, time, count));
                } while (cursor.moveToNext());
            }

            cursor.close();
        }

        return groups;
    }

    /**
     * Empties a group but keeps the group row itself, unlike deleteGroup.
     */
    public synchronized void deleteRingtonesInGroup(long groupId) {
        SQLiteDatabase db;
        if ((db = this.helper.getReadableDatabase()).isOpen()) {
            db.delete("ringtone_table_rings", "ringtone_group_id = ? ", new String[]{String.valueOf(groupId)});
        }
    }

    public synchronized void deleteRingtone(long ringtoneId) {
        // Ids of 0 or less return at once without touching the database.
        if (ringtoneId <= 0L) {
            return;
        }

        SQLiteDatabase db;
        if ((db = this.helper.getReadableDatabase()).isOpen()) {
            db.delete("ringtone_table_rings", "ringtone_id = ?", new String[]{String.valueOf(ringtoneId)});
        }
    }

    /**
     * The group's ringtones are removed before the group row, so no ringtone row is left carrying
     * the deleted group id.
     */
    public synchronized void deleteGroup(long groupId) {
        SQLiteDatabase db;
        if ((db = this.helper.getReadableDatabase()).isOpen()) {
            db.delete("ringtone_table_rings", "ringtone_group_id = ? ", new String[]{String.valueOf(groupId)});
            db.delete("ringtone_table_group", "ringgroup_id = ?", new String[]{String.valueOf(groupId)});
        }
    }
}
