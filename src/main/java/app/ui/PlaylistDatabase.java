/*
 * SQLite helper for the version-1 Playlists.db file, whose playlistDetails table holds one row per
 * playlist name, with the name as primary key. getPlaylists returns every row in a cursor that the
 * caller must close.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PlaylistDatabase extends SQLiteOpenHelper {

    public PlaylistDatabase(Context context) {
        super(context, "Playlists.db", null, 1);
    }

    public Cursor getPlaylists() {
        SQLiteDatabase db = getWritableDatabase();
        return db.rawQuery("select * from playlistDetails", null);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create Table playlistDetails(name TEXT primary key)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists playlistDetails");
    }

}
