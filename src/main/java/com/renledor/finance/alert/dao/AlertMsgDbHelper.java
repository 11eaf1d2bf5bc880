/*
 * Declares the schema of the alert message database for SQLiteOpenHelper, which calls onCreate the
 * first time the file is opened and onUpgrade when dbVersion is higher than the stored version.
 */
package com.renledor.finance.alert.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AlertMsgDbHelper extends SQLiteOpenHelper {
	
	public static final String TABLE_NAME = "alertmsg";

	public static final String COL_ID = "_id";
	public static final String COL_MSG = "msg";
	public static final String COL_TIME = "time";
	public static final String COL_TITLE = "title";
	public static final String COL_ALERT_TYPE = "alerttype";

	public static final String dbName = "pricealertmsg.db";
	public static final int dbVersion = 1;

	public AlertMsgDbHelper(Context context) {
		super(context, dbName, null, dbVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every data column is text not null, so a row with a null title, message, time or type is
		// rejected, and SQLite assigns _id itself.
		db.execSQL("create table " + TABLE_NAME 
				+ " (" + COL_ID + " integer primary key AUTOINCREMENT"
				+ ", " + COL_TITLE + " text not null"
				+ ", " + COL_MSG + " text not null "
				+ ", " + COL_TIME + " text not null"
				+ ", " + COL_ALERT_TYPE + " text not null"
				+ " );");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Upgrading drops the table with all stored messages and recreates it empty, so raising
		// dbVersion discards existing rows.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}
}
