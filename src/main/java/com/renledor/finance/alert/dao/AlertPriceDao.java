/*
 * Stores one price alert per stock code in the table that PriceAlertDbHelper defines, and reads
 * the alerts back as PriceAlert objects. The constructor opens a writable handle that every method
 * shares. insert, queryByCode and queryAll check that handle for null, while update and both
 * delete methods use it directly. exists and getByCode are built on queryByCode and getAll on
 * queryAll, and each of them closes the cursor it receives. Because the code column is UNIQUE, a
 * second insert for a stored code returns -1, and update is the method that rewrites such a row.
 */
package com.renledor.finance.alert.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renledor.finance.a1006.data.PriceAlert;

import java.util.ArrayList;

/**
 * 涨跌提醒Dao
 *
 */
public class AlertPriceDao {

	/**
	 * Holds null when getWritableDatabase threw in open, because open swallows the exception.
	 */
	private SQLiteDatabase db;
	private PriceAlertDbHelper helper;

	public AlertPriceDao(Context context) {
		helper = new PriceAlertDbHelper(context);
		open();
	}

	/**
	 * Returns the new row id, or -1 when the handle is null, when SQLite rejects the row (for
	 * example a duplicate code or a null text column) or when anything throws. The three state
	 * flags go in as Booleans, which SQLite stores as 1 or 0, and that is why the readers below
	 * use getInt > 0.
	 */
	public long insert(PriceAlert alert) {
		long i = -1;
		if (db != null) {
			db.beginTransaction();
			try {
				ContentValues values = new ContentValues();
				values.put(PriceAlertDbHelper.COL_KEY, alert.getKey());
				values.put(PriceAlertDbHelper.COL_CODE, alert.getCode());
				values.put(PriceAlertDbHelper.COL_NAME, alert.getName());
				values.put(PriceAlertDbHelper.COL_DF, alert.getDf());
				values.put(PriceAlertDbHelper.COL_ALERT_ABOVE, alert.getAlertAbove());
				values.put(PriceAlertDbHelper.COL_ALERT_ABOVE_STATE, alert.isAlertAboveOn());
				values.put(PriceAlertDbHelper.COL_ALERT_BELOW, alert.getAlertBelow());
				values.put(PriceAlertDbHelper.COL_ALERT_BELOW_STATE, alert.isAlertBelowOn());
				values.put(PriceAlertDbHelper.COL_ALERT_CHANGE, alert.getAlertChange());
				values.put(PriceAlertDbHelper.COL_ALERT_CHANGE_STATE, alert.isAlertChangeOn());
				
				i = db.insert(PriceAlertDbHelper.TABLE_NAME, null, values);
				// endTransaction in the finally block commits only if this line was reached;
				// otherwise the insert is rolled back.
				db.setTransactionSuccessful();
			} catch (Exception e) {
				i = -1;
			} finally {
				db.endTransaction();
			}
		}

		return i;
	}

	/**
	 * Matches rows whose code column equals code and overwrites every column, including key and
	 * code. Returns the number of rows changed, which is 0 when none match.
	 */
	public int update(String code, PriceAlert alert) {
		ContentValues values = new ContentValues();
		values.put(PriceAlertDbHelper.COL_KEY, alert.getKey());
		values.put(PriceAlertDbHelper.COL_CODE, alert.getCode());
		values.put(PriceAlertDbHelper.COL_NAME, alert.getName());
		values.put(PriceAlertDbHelper.COL_DF, alert.getDf());
		values.put(PriceAlertDbHelper.COL_ALERT_ABOVE, alert.getAlertAbove());
		values.put(PriceAlertDbHelper.COL_ALERT_ABOVE_STATE, alert.isAlertAboveOn());
		values.put(PriceAlertDbHelper.COL_ALERT_BELOW, alert.getAlertBelow());
		values.put(PriceAlertDbHelper.COL_ALERT_BELOW_STATE, alert.isAlertBelowOn());
		values.put(PriceAlertDbHelper.COL_ALERT_CHANGE, alert.getAlertChange());
		values.put(PriceAlertDbHelper.COL_ALERT_CHANGE_STATE, alert.isAlertChangeOn());

		// Because code is UNIQUE, at most one row can match, so the result is 0 or 1.
		return db.update(PriceAlertDbHelper.TABLE_NAME, values,
				PriceAlertDbHelper.COL_CODE + "=?", new String[] { code });
	}

	/**
	 * Reports whether queryByCode returns at least one row; a null handle yields a null cursor and
	 * therefore false.
	 */
	public boolean exists(String code) {
		boolean found = false;
		Cursor cursor = queryByCode(code);
		if (cursor != null) {
			if (cursor.moveToNext()) {
				found = true;
			}
			cursor.close();
		}
		return found;
	}

	/**
	 * Never returns null. With no matching row, or with a null handle, the result is the freshly
	 * constructed PriceAlert with its default values. The loop writes into that same object for
	 * each row, and the UNIQUE code column limits it to a single pass.
	 */
	public PriceAlert getByCode(String code) {
		PriceAlert alert = new PriceAlert();
		Cursor cursor = queryByCode(code);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				alert.setCode(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_CODE)));
				alert.setKey(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_KEY)));
				alert.setName(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_NAME)));
				alert.setDf(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_DF)));
				alert.setAlertAbove(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_ABOVE)));
				// State columns hold 1 or 0, so the > 0 test turns them back into the on/off
				// flags.
				alert.setAlertAboveOn(cursor.getInt(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_ABOVE_STATE)) > 0);
				alert.setAlertBelow(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_BELOW)));
				alert.setAlertBelowOn(cursor.getInt(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_BELOW_STATE)) > 0);
				alert.setAlertChange(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_CHANGE)));
				alert.setAlertChangeOn(cursor.getInt(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_CHANGE_STATE)) > 0);
			}
			cursor.close();
		}
		return alert;
	}
	
	/**
	 * Builds one new PriceAlert per row, in whatever order SQLite returns them because the query
	 * has no ORDER BY; an empty table or a null handle gives an empty list, not null.
	 */
	public ArrayList<PriceAlert> getAll() {
		ArrayList<PriceAlert> items = new ArrayList<PriceAlert>();
		Cursor cursor = queryAll();
		PriceAlert alert;
		if (cursor != null) {
			while (cursor.moveToNext()) {
				alert = new PriceAlert();
				alert.setCode(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_CODE)));
				alert.setKey(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_KEY)));
				alert.setName(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_NAME)));
				alert.setDf(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_DF)));
				alert.setAlertAbove(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_ABOVE)));
				alert.setAlertAboveOn(cursor.getInt(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_ABOVE_STATE)) > 0);
				alert.setAlertBelow(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_BELOW)));
				alert.setAlertBelowOn(cursor.getInt(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_BELOW_STATE)) > 0);
				alert.setAlertChange(cursor.getString(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_CHANGE)));
				alert.setAlertChangeOn(cursor.getInt(cursor
						.getColumnIndex(PriceAlertDbHelper.COL_ALERT_CHANGE_STATE)) > 0);
				items.add(alert);
			}
			cursor.close();
		}
		return items;
	}

	/**
	 * Deletes only a row whose key and code both match. String.valueOf turns a null argument into
	 * the text "null", so a null key matches only a stored key that is literally that text.
	 */
	public void deleteByKeyAndCode(String key, String code) {
		db.delete(PriceAlertDbHelper.TABLE_NAME,
				PriceAlertDbHelper.COL_KEY + "=? and "
				+ PriceAlertDbHelper.COL_CODE + "=?",
				new String[] { String.valueOf(key), String.valueOf(code) });
	}

	/**
	 * Removes every alert row but keeps the table. Because _id is AUTOINCREMENT, rows inserted
	 * afterwards still get ids above the deleted ones.
	 */
	public void deleteAll() {
		String sql = "delete from " + PriceAlertDbHelper.TABLE_NAME + ";";
		db.execSQL(sql);
	}

	/**
	 * Returns null when the handle is null. Otherwise the caller owns the cursor and must close
	 * it, as exists and getByCode do. The code is bound as a query argument and is not spliced
	 * into the SQL.
	 */
	public Cursor queryByCode(String code) {
		Cursor cursor = null;
		if (db != null) {
			String sql = "select * from " + PriceAlertDbHelper.TABLE_NAME + " where "
					+ PriceAlertDbHelper.COL_CODE + "=?;";
			cursor = db.rawQuery(sql, new String[] { String.valueOf(code) });
		}
		return cursor;
	}

	/**
	 * Returns all columns of every row, or null when the handle is null; the caller must close the
	 * cursor, as getAll does.
	 */
	public Cursor queryAll() {
		Cursor cursor = null;
		if (db != null) {
			cursor = db.rawQuery("select * from "
					+ PriceAlertDbHelper.TABLE_NAME + " ; ", null);
		}
		return cursor;
	}

	/**
	 * Errors from closing are ignored, and the field keeps its reference afterwards, so open must
	 * run before the handle is used again.
	 */
	public void close() {
		try {
			db.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Reassigns the shared handle. If getWritableDatabase throws, the exception is dropped and db
	 * keeps its previous value, which is null right after construction.
	 */
	public void open() {
		try {
			db = helper.getWritableDatabase();
		} catch (Exception e) {
		}
	}
}
