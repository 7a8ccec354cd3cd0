/*
 * SQLite helper for a ringtone database file at schema version 20, holding a group table and a
 * rings table whose rows carry a ringtone_group_id.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RingtoneDbHelper
    extends SQLiteOpenHelper {
    public static RingtoneDbHelper instance;
    public RingtoneDbHelper(Context context) {
        super(context, "cooper_ringtone_2.db", null, 20);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // IF NOT EXISTS lets these statements run again without error when the tables already
        // exist.
        database.execSQL("CREATE table IF NOT EXISTS ringtone_table_group ( ringgroup_id INTEGER PRIMARY KEY AUTOINCREMENT,ringgroup_title TEXT,ringgroup_time INT default 0)");
        database.execSQL("CREATE table IF NOT EXISTS ringtone_table_rings ( ringtone_id INTEGER PRIMARY KEY AUTOINCREMENT,ringtone_group_id INT default 0,ringtone_name TEXT,ringtone_path TEXT,ringtone_uri TEXT,ringtone_title TEXT,ringtone_artist TEXT,ringtone_duration INT default 0,ringtone_time INT default 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Only databases older than version 2 get the group table; upgrades from any later version
        // change nothing.
        if(oldVersion < 2) {
            database.execSQL("CREATE table IF NOT EXISTS ringtone_table_group ( ringgroup_id INTEGER PRIMARY KEY AUTOINCREMENT,ringgroup_title TEXT,ringgroup_time INT default 0)");
        }
    }
}
