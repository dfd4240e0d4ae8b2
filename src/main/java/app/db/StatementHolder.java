package app.db;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StatementHolder {
    public final StatementPool pool;
    public volatile sqliteframework.SqlStatement cached;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public abstract String sql();

    public StatementHolder(StatementPool pool) {
        this.pool = pool;
    }

    /**
     * Must not be called on the main thread.
     */
    public sqliteframework.SqlStatement acquire() {
        pool.assertNotMainThread();
        // Only one caller at a time gets the cached statement, and it is compiled lazily on first
        // use. Concurrent callers get a new compile on every call.
        if (inUse.compareAndSet(false, true)) {
            if (cached == null) {
                cached = pool.compileStatement(sql());
            }
            return cached;
        } else {
            // cached statement is busy, hand out a fresh one
            return pool.compileStatement(sql());
        }
    }

    public void release(sqliteframework.SqlStatement stmt) {
        // Statements that are not the cached one leave the in-use flag untouched.
        if (stmt == cached) {
            inUse.set(false);
        }
    }
}
