package app.db;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReusableStatementTest {
    SQLiteDatabase db;

    @Before
    public void setUp() {
        ReusableStatement.POOL.clear();
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE t (a INTEGER, b TEXT, c TEXT)");
    }

    @Test
    public void poolHandsOutSmallestFittingBufferAndTrimsLargest() {
        ReusableStatement four = ReusableStatement.obtain("x", 4);
        ReusableStatement eight = ReusableStatement.obtain("y", 8);
        assertNotSame(four, ReusableStatement.obtain("x", 4));
        four.release();
        eight.release();
        ReusableStatement taken = ReusableStatement.obtain("z", 5);
        assertSame(eight, taken);
        assertEquals("z", taken.getSql());
        assertEquals(5, taken.paramCount);
        assertFalse(ReusableStatement.POOL.containsKey(8));
        for (int i = 1; i <= 16; i++) {
            new ReusableStatement(i).release();
        }
        assertEquals(10, ReusableStatement.POOL.size());
        assertEquals(Integer.valueOf(10), ReusableStatement.POOL.lastKey());
    }

    @Test
    public void replaysBindingsOntoRealStatement() {
        ReusableStatement args = ReusableStatement.obtain("INSERT INTO t VALUES (?, ?, ?)", 3);
        args.bindLong(1, 42);
        args.bindString(2, "old");
        args.bindString(3, "song");
        args.bindNull(2);
        sqliteframework.SqlStatement stmt = new sqliteframework.SqlStatement(db.compileStatement(args.getSql()));
        args.bindTo(stmt);
        stmt.statement.executeInsert();
        try (Cursor c = db.rawQuery("SELECT a, b, c FROM t", null)) {
            assertTrue(c.moveToFirst());
            assertEquals(42, c.getLong(0));
            assertTrue(c.isNull(1));
            assertEquals("song", c.getString(2));
        }
    }

    @Test
    public void holderCompilesOnceAndHandsFreshStatementToSecondCaller() throws Exception {
        StatementPool pool = new StatementPool(db);
        int[] compiled = {0};
        StatementHolder holder = new StatementHolder(pool) {
            @Override
            public String sql() {
                compiled[0]++;
                return "INSERT INTO t (a) VALUES (?)";
            }
        };
        Object[] got = new Object[3];
        Thread worker = new Thread(() -> {
            got[0] = holder.acquire();
            got[1] = holder.acquire();
            holder.release((sqliteframework.SqlStatement) got[1]);
            holder.release((sqliteframework.SqlStatement) got[0]);
            got[2] = holder.acquire();
        });
        worker.start();
        worker.join();
        assertNotSame(got[0], got[1]);
        assertSame(got[0], got[2]);
        assertEquals(2, compiled[0]);
        assertThrows(IllegalStateException.class, holder::acquire);
    }
}
