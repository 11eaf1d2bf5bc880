/*
 * Checks AlertMsgDao against the SQLite helper it writes through. A complete entry inserts with a
 * positive row id, the same entry with a null message is refused with -1, and only the first row
 * reaches the alertmsg table with its message and alert type. The second test shows that onUpgrade
 * drops and recreates the table, leaving it empty.
 */
package com.renledor.finance.alert.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renledor.finance.a1006.data.AlertEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class AlertMsgDaoTest {

    private static AlertEntry entry() {
        AlertEntry e = new AlertEntry();
        e.setTitle("黄金");
        e.setMsg("突破300");
        e.setTime("2015-12-11 10:00");
        e.setAlertType("above");
        return e;
    }

    @Test
    public void insertsFullEntriesOnly() {
        AlertMsgDao dao = new AlertMsgDao(RuntimeEnvironment.getApplication());
        AlertEntry e = entry();
        long id = dao.insert(e);
        assertTrue(id > 0);
        e.setMsg(null);
        // The same object with only msg cleared; the refusal comes back as -1 rather than an
        // exception.
        assertEquals(-1, dao.insert(e));
        dao.close();

        // A second helper on the same database reads the rows back directly, bypassing the DAO, to
        // confirm what was actually stored.
        Cursor c = new AlertMsgDbHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select msg, alerttype from alertmsg", null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("突破300", c.getString(0));
        assertEquals("above", c.getString(1));
        c.close();
    }

    @Test
    public void upgradeRecreatesTheMessageTableEmpty() {
        AlertMsgDao dao = new AlertMsgDao(RuntimeEnvironment.getApplication());
        assertTrue(dao.insert(entry()) > 0);
        dao.close();

        AlertMsgDbHelper helper = new AlertMsgDbHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();
        // Called by hand with versions one apart, which runs the upgrade path without changing the
        // stored database version.
        helper.onUpgrade(db, AlertMsgDbHelper.dbVersion, AlertMsgDbHelper.dbVersion + 1);
        Cursor c = db.rawQuery("select count(*) from alertmsg", null);
        c.moveToFirst();
        assertEquals(0, c.getInt(0));
        c.close();
    }
}
