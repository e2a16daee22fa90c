/*
 * Lists chapter titles from DBHelper2.selectmulu() and opens showlist on the tapped one. The
 * adapter reads the cursor for as long as the list is shown, so the cursor is closed only in
 * onDestroy, before its helper.
 */
package com.dralenia.zhongyong;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

public class mulu extends Activity {
	
	ListView listview_mulu;
	
	DBHelper2 dbHelper;
	Cursor cur;
	SQLiteDatabase database; 
	Intent mIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mulu);
		setTitle("中庸-阿木著作");		
		
		listview_mulu=(ListView) findViewById(R.id.listview_mulu);
		
		dbHelper=new DBHelper2(this);
		cur=dbHelper.selectmulu();
		
		// Binds the mulu column of each row to textView1 in the textview layout; a CursorAdapter
		// needs the cursor to include an _id column.
		SimpleCursorAdapter myAdapter=new SimpleCursorAdapter(this, R.layout.textview, cur, 
				new String[]{"mulu"}, 
				new int[]{R.id.textView1});
		listview_mulu.setAdapter(myAdapter);
		listview_mulu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent =new Intent();
				intent.setClass(mulu.this, showlist.class);
				// Passes the zero-based list position as an int extra, which showlist reads with
				// getInt.
				intent.putExtra("curPorsition", position);
				startActivity(intent);
			}
		});
		
	}

	@Override
	protected void onDestroy() {
		cur.close();
		dbHelper.close();
		super.onDestroy();
	}
	
	
}
