package sqliteframework;

import android.database.sqlite.SQLiteStatement;

/* Stand-in for the SQL library's compiled statement: a binder over a framework SQLiteStatement. */
public class SqlStatement extends SqlBindTarget {
    public final SQLiteStatement statement;

    public SqlStatement(SQLiteStatement statement) {
        super(statement);
        this.statement = statement;
    }
}
