// Stand-in for androidx.sqlite's FrameworkSQLiteStatement: a compiled statement over a framework SQLiteStatement.
package androidx.sqlite.db.framework;

import android.database.sqlite.SQLiteStatement;

public class FrameworkSQLiteStatement extends FrameworkSQLiteProgram {
    private final SQLiteStatement mDelegate;

    public FrameworkSQLiteStatement(SQLiteStatement delegate) {
        super(delegate);
        mDelegate = delegate;
    }

    public long executeInsert() {
        return mDelegate.executeInsert();
    }
}
