/*
 * Writes alert messages into the table defined by AlertMsgDbHelper. The constructor opens a
 * writable database at once, and insert, open and close all share that one handle, so after close
 * a caller must call open again before inserting.
 */
package com.renledor.finance.alert.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.renledor.finance.a1006.data.AlertEntry;

public class AlertMsgDao {
	
	private SQLiteDatabase db;
	private AlertMsgDbHelper helper;

	public AlertMsgDao(Context context) {
		helper = new AlertMsgDbHelper(context);
		open();
	}
	
	/**
	 * Returns the new row id, or -1 when SQLite reports failure or anything throws; if
	 * setTransactionSuccessful is not reached, endTransaction in the finally block rolls the
	 * insert back.
	 */
	public long insert (AlertEntry entry) {
		long i = -1;

		db.beginTransaction();
		try {
			ContentValues values = new ContentValues();
			values.put(AlertMsgDbHelper.COL_TITLE, entry.getTitle());
			values.put(AlertMsgDbHelper.COL_MSG, entry.getMsg());
			values.put(AlertMsgDbHelper.COL_TIME, entry.getTime());
			values.put(AlertMsgDbHelper.COL_ALERT_TYPE, entry.getAlertType());

			i = db.insert(AlertMsgDbHelper.TABLE_NAME, null, values);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			i = -1;
		} finally {
			db.endTransaction();
		}

		return i;
	}
	
	public void close() {
		try {
			db.close();
		} catch (Exception e) {
		}
	}

	public void open() {
		try {
			db = helper.getWritableDatabase();
		} catch (Exception e) {
		}
	}
}
