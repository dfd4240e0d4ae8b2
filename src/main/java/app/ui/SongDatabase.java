/*
 * SQLite helper for one playlist, stored in a file named after the playlist plus ".db". Its
 * songDetails table holds eleven text columns, with id as primary key. Songs are added with
 * insertSong, read back with getSongs and removed by id with deleteSong. Callers close the
 * returned cursors and the helper.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import util.Strings;

public class SongDatabase extends SQLiteOpenHelper {

    public SongDatabase(Context context, String name) {
        super(context, Strings.concat(name, ".db"), null, 1);
    }

    /**
     * First checks that a row with this id exists and returns false if none does.
     * SQLiteDatabase.delete returns a count of removed rows, so after a match the result is true.
     */
    public boolean deleteSong(String id) {
        SQLiteDatabase db = getWritableDatabase();
        boolean isDeleted;
        Cursor cursor = db.rawQuery("select * from songDetails where id = ?", new String[]{id});
        if (cursor.getCount() > 0) {
            int result = db.delete("songDetails", "id=?", new String[]{id});
            isDeleted = result != -1;
            cursor.close();
            return isDeleted;
        } else {
            cursor.close();
            return false;
        }
    }

    /**
     * Columns come back in creation order, which callers read by index from 0 to 10.
     */
    public Cursor getSongs() {
        SQLiteDatabase db = getWritableDatabase();
        return db.rawQuery("select * from songDetails", null);
    }

    public boolean insertSong(
            String track, String path, String title, String artist, String album, String duration, String dateAdded,
            String id, String year, String composer, String isMusic) {
        SQLiteDatabase db = getWritableDatabase();

        ContentValues c = new ContentValues();
        c.put("track", track);
        c.put("path", path);
        c.put("title", title);
        c.put("artist", artist);
        c.put("album", album);
        c.put("duration", duration);
        c.put("dateAdded", dateAdded);
        c.put("id", id);
        c.put("year", year);
        c.put("composer", composer);
        c.put("isMusic", isMusic);
        long result = db.insert("songDetails", null, c);
        // SQLiteDatabase.insert returns -1 on failure, for example when a second song has an id
        // already stored, because id is the primary key.
        return result == -1 ? false : true;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create Table songDetails(track TEXT,path TEXT,title TEXT,artist TEXT,album TEXT,duration TEXT,dateAdded TEXT,id TEXT primary key,year TEXT,composer TEXT,isMusic TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists songDetails");
    }
}
