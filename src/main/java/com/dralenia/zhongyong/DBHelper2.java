/*
 * Builds a SQLite database of chapters the first time it is opened, filling one table from a
 * tab-separated raw text resource, and hands out two cursors over it. One cursor holds each
 * chapter's four texts and the other holds each chapter's id and title, both ordered by _id. The
 * file is read only inside onCreate, so editing the resource has no effect on an existing database
 * unless the version number passed to super changes.
 */
package com.dralenia.zhongyong;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper2 extends SQLiteOpenHelper {
	static final String TABLE="zhongyong";
	// Field order of each line of res/raw/zhongyong.txt, one chapter a line, separated by tabs.
	static final String[] COLUMNS={"mulu","yuanwen","zhushi","yiwen","jiexi"};

	/**
	 * Kept so that onCreate, which runs later, can reach the app's resources.
	 */
	Context context;

	public DBHelper2(Context context) {
		super(context, "zhongyong.db", null, 1);
		this.context=context;
	}

	// 建表并从 R.raw.zhongyong 读入各章
	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table "+TABLE+" (_id integer primary key autoincrement,"
				+" mulu text, yuanwen text, zhushi text, yiwen text, jiexi text)");
		try (BufferedReader reader=new BufferedReader(new InputStreamReader(
				context.getResources().openRawResource(R.raw.zhongyong), "UTF-8"))) {
			String line;
			while ((line=reader.readLine())!=null) {
				// split drops trailing empty strings, so a line whose last fields are empty gives
				// fewer than five entries and fields[i] throws; fields beyond the fifth are
				// ignored.
				String[] fields=line.split("\t");
				ContentValues values=new ContentValues();
				for (int i=0; i<COLUMNS.length; i++) {
					values.put(COLUMNS[i], fields[i]);
				}
				db.insertOrThrow(TABLE, null, values);
			}
		} catch (IOException e) {
			// onCreate cannot throw a checked exception, so the read failure is wrapped and the
			// database creation fails.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// 只有第 1 版，无需升级
	}

	// 全部章节，按章序
	public Cursor select() {
		// Because autoincrement ids rise with insertion, ordering by _id gives the file's line
		// order.
		return getReadableDatabase().query(TABLE,
				new String[]{"yuanwen","zhushi","yiwen","jiexi"}, null, null, null, null, "_id");
	}

	// 目录：各章的 _id 与标题，按章序
	public Cursor selectmulu() {
		return getReadableDatabase().query(TABLE,
				new String[]{"_id","mulu"}, null, null, null, null, "_id");
	}
}
