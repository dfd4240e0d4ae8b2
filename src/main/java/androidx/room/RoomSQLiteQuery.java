/*
 * Carries one query's SQL and its arguments between the caller and the database binder. A caller
 * acquires an instance from the shared pool, fills argument slots with the bind methods, lets the
 * binder replay them through bindTo, and hands the instance back with release. Arguments sit in
 * parallel arrays indexed by position, with a type tag choosing which array is read, and every
 * pool access synchronizes on the pool itself.
 */
package androidx.room;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/**
 * Pooled argument buffer that records bindings by 1-based index and replays them onto a SQL
 * binder. One instance is reused for different SQL strings via acquire and release.
 */
public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    /**
     * The capacity fixed at construction; it can exceed paramCount when a larger pooled instance
     * is reused.
     */
    public final int size;
    // Binding kind per 1-based argument index: 1 null, 2 long, 3 double, 4 string, 5 blob
    public final int[] types;
    public final long[] longs;
    public final double[] doubles;
    public final String[] strings;
    public final byte[][] blobs;
    public volatile String sql;
    /**
     * The number of arguments the current SQL takes; it is set on each acquire and bounds the loop
     * in bindTo.
     */
    public int paramCount;

    // Released statements kept for reuse, keyed by their capacity
    public static final TreeMap<Integer, RoomSQLiteQuery> POOL = new TreeMap<>();

    public RoomSQLiteQuery(int size) {
        this.size = size;
        // Index 0 is never used because argument indices start at 1, so size N needs N + 1 slots.
        int slots = size + 1;
        this.types = new int[slots];
        this.longs = new long[slots];
        this.doubles = new double[slots];
        this.strings = new String[slots];
        this.blobs = new byte[slots][];
    }

    /**
     * A reused instance keeps the types and values of its last use, so every index up to params
     * has to be bound again before bindTo.
     */
    public static RoomSQLiteQuery acquire(String sql, int params) {
        synchronized (POOL) {
            // Takes the smallest pooled statement whose capacity is at least params. For example,
            // if capacities 4 and 8 are pooled and params is 5, the one sized 8 is taken.
            Map.Entry<Integer, RoomSQLiteQuery> entry = POOL.ceilingEntry(params);
            if (entry != null) {
                // Removed from the pool so that only one caller holds this instance.
                POOL.remove(entry.getKey());
                RoomSQLiteQuery stmt = entry.getValue();
                stmt.sql = sql;
                stmt.paramCount = params;
                return stmt;
            }
        }
        // When nothing pooled is large enough, a new instance sized exactly to params is made
        // outside the lock.
        RoomSQLiteQuery stmt = new RoomSQLiteQuery(params);
        stmt.sql = sql;
        stmt.paramCount = params;
        return stmt;
    }

    @Override
    public String getSql() {
        return sql;
    }

    @Override
    public void bindTo(SupportSQLiteProgram target) {
        // Only the first paramCount indices are replayed, even when size is larger. A type other
        // than 1 to 5, such as the initial 0, binds nothing.
        for (int i = 1; i <= paramCount; i++) {
            // The type tag picks which array holds the value for this index.
            switch (types[i]) {
                case 1:
                    ((FrameworkSQLiteProgram) target).mDelegate.bindNull(i);
                    break;
                case 2:
                    ((FrameworkSQLiteProgram) target).mDelegate.bindLong(i, longs[i]);
                    break;
                case 3:
                    ((FrameworkSQLiteProgram) target).mDelegate.bindDouble(i, doubles[i]);
                    break;
                case 4:
                    ((FrameworkSQLiteProgram) target).mDelegate.bindString(i, strings[i]);
                    break;
                case 5:
                    ((FrameworkSQLiteProgram) target).mDelegate.bindBlob(i, blobs[i]);
                    break;
            }
        }
    }

    public void release() {
        synchronized (POOL) {
            // Keyed by capacity, so this replaces any pooled statement of the same size.
            POOL.put(size, this);
            // Above 15 entries, the largest capacities are dropped until 10 remain. For example,
            // 16 entries lose their 6 largest.
            if (POOL.size() > 15) {
                int toRemove = POOL.size() - 10;
                Iterator<Integer> it = POOL.descendingKeySet().iterator();
                while (toRemove > 0) {
                    it.next();
                    it.remove();
                    toRemove--;
                }
            }
        }
    }

    /**
     * Does nothing; instances go back to the pool only through release.
     */
    @Override
    public void close() {
    }

    public void bindLong(int index, long value) {
        // The index may be 0 to size; a larger one throws ArrayIndexOutOfBoundsException, and
        // index 0 is stored but never replayed.
        types[index] = 2;
        longs[index] = value;
    }

    public void bindNull(int index) {
        // The old long or string value stays in its slot but is not read while the type is 1.
        types[index] = 1;
    }

    public void bindString(int index, String value) {
        types[index] = 4;
        strings[index] = value;
    }
}
