/*
 * Keeps a set of unique names in one SQLite table, barListDetails, at schema version 1, with
 * methods to add a name and to remove one.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BarListDatabase extends SQLiteOpenHelper {

    public BarListDatabase(Context context) {
        super(context, "BarList.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase MyDB) {
        MyDB.execSQL("create Table barListDetails(name TEXT primary key)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase MyDB, int oldVersion, int newVersion) {
        MyDB.execSQL("drop table if exists barListDetails");
    }

    public boolean insertName(String name){
        SQLiteDatabase MyDB = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", name);
        // insert returns -1 on failure, and that includes a name that is already stored, because
        // name is the primary key.
        long result = MyDB.insert("barListDetails", null, contentValues);
        return result != -1;
    }

    public boolean deleteByName(String name) {
        SQLiteDatabase MyDB = this.getWritableDatabase();
        Cursor cursor = MyDB.rawQuery("select * from barListDetails where name = ?", new String[]{name});
        // Looks for a matching row first, so a name that isn't stored returns false without any
        // delete being attempted.
        int count = cursor.getCount();
        cursor.close();
        if(count>0) {
            long result = MyDB.delete("barListDetails", "name=?", new String[]{name});
            if(result==-1)
                return false;
            else
                return true;
        }
        else
            return false;
    }
}
