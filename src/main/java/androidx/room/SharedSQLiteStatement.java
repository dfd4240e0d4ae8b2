/*
 * Shares one compiled statement among callers of a subclass's query. acquire hands out the cached
 * statement when it is free and a freshly compiled one otherwise, and release frees the cached one
 * for the next caller.
 */
package androidx.room;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedSQLiteStatement {
    public final RoomDatabase database;
    public volatile FrameworkSQLiteStatement cached;
    /**
     * True while the cached statement is handed out; acquire sets it by compare-and-set and only
     * release of that same statement clears it.
     */
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public abstract String createQuery();

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Must not be called on the main thread.
     */
    public FrameworkSQLiteStatement acquire() {
        database.assertNotMainThread();
        // Only one caller at a time gets the cached statement, and it is compiled lazily on first
        // use. Concurrent callers get a new compile on every call.
        if (inUse.compareAndSet(false, true)) {
            if (cached == null) {
                cached = database.compileStatement(createQuery());
            }
            return cached;
        } else {
            // cached statement is busy, hand out a fresh one
            return database.compileStatement(createQuery());
        }
    }

    public void release(FrameworkSQLiteStatement stmt) {
        // Statements that are not the cached one leave the in-use flag untouched.
        if (stmt == cached) {
            inUse.set(false);
        }
    }
}
