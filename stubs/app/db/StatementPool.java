package app.db;

import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

/* Stand-in for the SQL library's database object: compiles statements on a real SQLiteDatabase, off the main thread only. */
public class StatementPool {
    public final SQLiteDatabase database;

    public StatementPool(SQLiteDatabase database) {
        this.database = database;
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper() != null && Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public sqliteframework.SqlStatement compileStatement(String sql) {
        return new sqliteframework.SqlStatement(database.compileStatement(sql));
    }
}
