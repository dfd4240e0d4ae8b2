package sqliteframework;

import android.database.sqlite.SQLiteProgram;

/* Stand-in for the SQL library's binder backed by a framework SQLiteProgram: bindings go to delegate. */
public class SqlBindTarget implements sqlite.SqlBinder {
    public final SQLiteProgram delegate;

    public SqlBindTarget(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void close() {
        delegate.close();
    }
}
