/*
 * Defines the price alert database: its file name, version, table and column names, which
 * AlertPriceDao uses to build its rows and queries. SQLiteOpenHelper runs onCreate the first time
 * the file is opened and onUpgrade when the stored version is lower than dbVersion.
 */
package com.renledor.finance.alert.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PriceAlertDbHelper extends SQLiteOpenHelper {
	
	public static final String TABLE_NAME = "alertprice";

	public static final String COL_ID = "_id";
	public static final String COL_NAME = "name";
	public static final String COL_CODE = "code";
	public static final String COL_KEY = "key";
	public static final String COL_DF = "df";
	public static final String COL_ALERT_ABOVE = "alertabove";
	public static final String COL_ALERT_ABOVE_STATE = "alertabove_state";
	public static final String COL_ALERT_BELOW = "alertbelow";
	public static final String COL_ALERT_BELOW_STATE = "alertbelow_state";
	/**
	 * These strings are the stored SQL column names, so renaming a constant changes the schema,
	 * and existing databases only follow such a change if dbVersion is raised.
	 */
	public static final String COL_ALERT_CHANGE = "alertchange100";
	public static final String COL_ALERT_CHANGE_STATE = "alertchange100_state";

	public static final String dbName = "pricealert.db";
	/**
	 * Raising this number makes SQLiteOpenHelper call onUpgrade on existing databases, which here
	 * wipes all saved alerts.
	 */
	public static final int dbVersion = 2;

	public PriceAlertDbHelper(Context context) {
		super(context, dbName, null, dbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// code is UNIQUE, which lets AlertPriceDao treat code as the row's identity. The three
		// state columns are nullable booleans that SQLite stores as integers, and every other data
		// column rejects NULL.
		db.execSQL("create table " + TABLE_NAME 
				+ " (" + COL_ID + " integer primary key AUTOINCREMENT"
				+ ", " + COL_KEY + " text not null"
				+ ", " + COL_CODE + " text not null UNIQUE"
				+ ", " + COL_NAME + " text not null"
				+ ", " + COL_DF + " text not null"
				+ ", " + COL_ALERT_ABOVE + " text not null"
				+ ", " + COL_ALERT_ABOVE_STATE + " boolean"
				+ ", " + COL_ALERT_BELOW + " text not null"
				+ ", " + COL_ALERT_BELOW_STATE + " boolean"
				+ ", " + COL_ALERT_CHANGE + " text not null"
				+ ", " + COL_ALERT_CHANGE_STATE + " boolean"
				+ " );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// oldVersion and newVersion are ignored: every upgrade drops the table with all stored
		// alerts and recreates it empty.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}
}
