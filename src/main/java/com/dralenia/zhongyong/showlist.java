/*
 * Shows the chapter chosen in the mulu list and lets the reader switch among four columns of it
 * and move between chapters. onCreate reads the int position extra, places the cursor from
 * DBHelper2.select() on that row and shows its original text at once. The click handlers then read
 * and move that same cursor, whose position is the current chapter. Cursor and helper are closed
 * in onDestroy.
 */
package com.dralenia.zhongyong;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class showlist extends Activity implements View.OnClickListener {
	final Integer[] numInt={1,2,3,4,5,6,7,8,9,10,11,12,13,14,
			15,16,17,18,19,20,21,22,23,24,25,26,27,28}; 
	View layout;
	
	DBHelper2 dbHelper;
	Cursor cur;
	
	boolean state = true;
	
	TextView  textView ;
	Button    btn_pre;
	Button    btn_NextChapter;
	Button    btn_yuanwen;
	Button    btn_zhushi;
	Button    btn_fanyi;
	Button    btn_jiexi;
	
	Button    btn_mulu1;
	Button    btn_mulu2;	
	Button 	  btn_set;
	Button    btn_guanyu;
	Button    btn_about;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.page);
		setTitle("中庸-阿木著作");
	
		btn_pre=(Button) findViewById(R.id.btn_pre);
		btn_NextChapter=(Button) findViewById(R.id.Btn_NextChapter);
		btn_yuanwen=(Button) findViewById(R.id.Button01);
		btn_zhushi=(Button) findViewById(R.id.Button02);
		btn_fanyi=(Button) findViewById(R.id.Button03);
		btn_jiexi=(Button) findViewById(R.id.Button04);
		textView = (TextView) findViewById(R.id.textView1);
		btn_mulu2= (Button) findViewById(R.id.btn_mulu2);
		btn_guanyu= (Button) findViewById(R.id.btn_guanyu);
		// 实例化数据库助手 
		dbHelper=new DBHelper2(this);
		// The activity must be started with extras; without any, getExtras() returns null and
		// getInt fails. If only the curPorsition key is missing, getInt yields 0, which selects
		// the first row.
		Bundle bundle=getIntent().getExtras();
		int position=bundle.getInt("curPorsition");
		cur=dbHelper.select();
		if (position==0) {
			cur.moveToFirst();
		}else {
			// numInt[position] minus one equals position, so list item k opens row k: position 5
			// gives numInt[5] = 6, then row 5. A position above 27 falls outside numInt and
			// throws.
			cur.moveToPosition(numInt[position]-1);	
		}
		
		// 注册六个按钮为监听器
		btn_pre.setOnClickListener(this);
		btn_NextChapter.setOnClickListener(this);
		btn_yuanwen.setOnClickListener(this);
		btn_zhushi.setOnClickListener(this);
		btn_fanyi.setOnClickListener(this);
		btn_jiexi.setOnClickListener(this);
		btn_mulu2.setOnClickListener(this);
		btn_guanyu.setOnClickListener(this);
		
		// Unlike MainActivity, the original text of the starting row is shown without waiting for
		// a click.
		int col=cur.getColumnIndex("yuanwen");
		String s=cur.getString(col);
		textView.setText(s);
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// Same order as MainActivity: the cursor is closed before the helper that owns its
		// database.
		cur.close();
		dbHelper.close();
		super.onDestroy();
	}
	
	@Override
	public void onClick(View v) {
			
		if (v.getId()==R.id.btn_mulu2) {
			Intent intent =new Intent();
			intent.setClass(this, mulu.class);
			startActivity(intent);
		}
		// Both navigation buttons start another activity while this one stays in the back stack
		// with its cursor open.
		if (v.getId()==R.id.btn_guanyu) {
			Intent intent=new Intent();
			intent.setClass(this, aboutButton.class);
			this.startActivity(intent);
		}
		if (v.getId()==R.id.Button01) {
			int col=cur.getColumnIndex("yuanwen");
			String s=cur.getString(col);
			textView.setText(s);
		}else if(v.getId()==R.id.Button02){
			int col=cur.getColumnIndex("zhushi");
			String s=cur.getString(col);
			textView.setText(s);
		}else if(v.getId()==R.id.Button03){
			int col=cur.getColumnIndex("yiwen");
			String s=cur.getString(col);
			textView.setText(s);
		}else if(v.getId()==R.id.Button04){
			int col=cur.getColumnIndex("jiexi");
			String s=cur.getString(col);
			textView.setText(s);
		}else if (v.getId()==R.id.Btn_NextChapter) {
			// 到最后一章时回到第一章
			if (cur.isLast()) {
				cur.moveToFirst();
			}else {
				cur.moveToNext();
			}						
			// After the wrap-around move, the yuanwen column of the new row replaces whichever
			// column was shown.
			int col=cur.getColumnIndex("yuanwen");
			String s=cur.getString(col);
			textView.setText(s);		
		}else if (v.getId()==R.id.btn_pre) {
			// 在第一章时跳到最后一章
			if (cur.isFirst()) {
				cur.moveToLast();
			}else {
				cur.moveToPrevious();
			}
			int col=cur.getColumnIndex("yuanwen");
			String s=cur.getString(col);
			textView.setText(s);
		}			
	}
}
