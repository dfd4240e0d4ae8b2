// Stand-in for Room's RoomDatabase: compiles statements on a real SQLiteDatabase, off the main thread only.
package androidx.room;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

public class RoomDatabase {
    protected final SQLiteDatabase mDatabase;

    public RoomDatabase(SQLiteDatabase database) {
        mDatabase = database;
    }

    public void assertNotMainThread() {
        // This stub always enforces the check; the library skips it when the database builder
        // allowed main-thread queries.
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public FrameworkSQLiteStatement compileStatement(String sql) {
        return new FrameworkSQLiteStatement(mDatabase.compileStatement(sql));
    }
}
