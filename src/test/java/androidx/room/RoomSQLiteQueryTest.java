/*
 * Robolectric tests of Room's pooled RoomSQLiteQuery and of SharedSQLiteStatement, run against an
 * in-memory SQLite database with a three-column table t. They check that the pool reuses the
 * smallest fitting buffer and caps its size, that recorded bindings replay onto a real statement,
 * and that a shared statement is compiled again while the first is still out.
 */
package androidx.room;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.framework.FrameworkSQLiteStatement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoomSQLiteQueryTest {
    SQLiteDatabase db;

    @Before
    public void setUp() {
        // POOL is static, so it is emptied first; otherwise queries released by an earlier test
        // would change what acquire returns.
        RoomSQLiteQuery.POOL.clear();
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a INTEGER, b TEXT, c TEXT)");
    }

    @Test
    public void poolHandsOutSmallestFittingBufferAndTrimsLargest() {
        RoomSQLiteQuery four = RoomSQLiteQuery.acquire("x", 4);
        RoomSQLiteQuery eight = RoomSQLiteQuery.acquire("y", 8);
        assertNotSame(four, RoomSQLiteQuery.acquire("x", 4));
        four.release();
        eight.release();
        // Size 5 is served by the 8-slot query, the smallest pooled entry of at least 5. Its SQL
        // and parameter count are reset to "z" and 5, and key 8 leaves the pool.
        RoomSQLiteQuery taken = RoomSQLiteQuery.acquire("z", 5);
        assertSame(eight, taken);
        assertEquals("z", taken.getSql());
        assertEquals(5, taken.paramCount);
        assertFalse(RoomSQLiteQuery.POOL.containsKey(8));
        for (int i = 1; i <= 16; i++) {
            new RoomSQLiteQuery(i).release();
        }
        // After sixteen more releases, the pool holds ten entries and its largest key is 10, so
        // the ten smallest sizes are kept and larger ones are dropped.
        assertEquals(10, RoomSQLiteQuery.POOL.size());
        assertEquals(Integer.valueOf(10), RoomSQLiteQuery.POOL.lastKey());
    }

    @Test
    public void replaysBindingsOntoRealStatement() {
        RoomSQLiteQuery args = RoomSQLiteQuery.acquire("INSERT INTO t VALUES (?, ?, ?)", 3);
        args.bindLong(1, 42);
        args.bindString(2, "old");
        args.bindString(3, "song");
        // bindNull on slot 2 replaces the earlier "old", so column b of the row ends up NULL.
        args.bindNull(2);
        FrameworkSQLiteStatement stmt = new FrameworkSQLiteStatement(db.compileStatement(args.getSql()));
        args.bindTo(stmt);
        stmt.executeInsert();
        try (Cursor c = db.rawQuery("SELECT a, b, c FROM t", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(42, c.getLong(0));
            assertTrue(c.isNull(1));
            assertEquals("song", c.getString(2));
        }
    }

    @Test
    public void holderCompilesOnceAndHandsFreshStatementToSecondCaller() throws Exception {
        RoomDatabase database = new RoomDatabase(db);
        int[] compiled = {0};
        SharedSQLiteStatement holder = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                compiled[0]++;
                return "INSERT INTO t (a) VALUES (?)";
            }
        };
        Object[] got = new Object[3];
        Thread worker = new Thread(() -> {
            got[0] = holder.acquire();
            got[1] = holder.acquire();
            // Releasing got[0] last puts the cached statement back, so the third acquire returns
            // that same object, and createQuery ran only twice.
            holder.release((FrameworkSQLiteStatement) got[1]);
            holder.release((FrameworkSQLiteStatement) got[0]);
            got[2] = holder.acquire();
        });
        worker.start();
        worker.join();
        assertNotSame(got[0], got[1]);
        assertSame(got[0], got[2]);
        assertEquals(2, compiled[0]);
        // The same holder throws IllegalStateException when acquire is called from the test's main
        // thread.
        assertThrows(IllegalStateException.class, holder::acquire);
    }
}
