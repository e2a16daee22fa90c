/*
 * Shows one chapter of a text stored in a database, with buttons that switch among four columns of
 * the current row and step between rows. onCreate gets the cursor from DBHelper2.select() and
 * places it on a row. Every later click reads from that same cursor, so its position is the
 * current chapter shared by all handlers. The cursor and helper stay open for the activity's life
 * and are closed in onDestroy.
 */
package com.dralenia.zhongyong;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Maps an index to that index plus one: numInt[0] is 1 and numInt[27] is 28. An index outside
	 * 0 to 27 throws ArrayIndexOutOfBoundsException.
	 */
	final Integer[] numInt={1,2,3,4,5,6,7,8,9,10,11,12,13,14,
			15,16,17,18,19,20,21,22,23,24,25,26,27,28}; 
	View layout;
	PopupWindow popupWindow;
	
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
	
	Button    btn_mulu2;	
	Button    btn_guanyu;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 加载并显示界面
		setContentView(R.layout.page);
		// 处理界面的应用标题栏和控件
		setTitle("中庸-阿木著作");
	

		// 获取按钮对象
		btn_pre=(Button) findViewById(R.id.btn_pre);
		btn_NextChapter=(Button) findViewById(R.id.Btn_NextChapter);
		btn_yuanwen=(Button) findViewById(R.id.Button01);
		btn_zhushi=(Button) findViewById(R.id.Button02);
		btn_fanyi=(Button) findViewById(R.id.Button03);
		btn_jiexi=(Button) findViewById(R.id.Button04);
		
		// 获取显示区 TextView 对象
		textView = (TextView) findViewById(R.id.textView1);

		btn_mulu2= (Button) findViewById(R.id.btn_mulu2);
		
		btn_guanyu= (Button) findViewById(R.id.btn_guanyu);
		// 实例化数据库助手 
		dbHelper=new DBHelper2(this);
		String sPosition=getIntent().getStringExtra("curPorsition");
		cur=dbHelper.select();
		if (sPosition==null) {
			cur.moveToFirst();
		}else {
			// The string extra is parsed as a decimal number and shifted by one row through
			// numInt, so "3" moves the cursor to position 4; a non-numeric string throws
			// NumberFormatException.
			int i=Integer.parseInt(sPosition);
			cur.moveToPosition(numInt[i]);	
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
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {
		// The cursor is closed before the helper whose database it reads from.
		cur.close();
		dbHelper.close();
		super.onDestroy();
	}

	
	@Override
	public void onClick(View v) {
			
		// The two navigation checks are separate ifs, while the content buttons below form one
		// else-if chain, so a click matches at most one branch of that chain.
		if (v.getId()==R.id.btn_mulu2) {
			Intent intent =new Intent();
			intent.setClass(this, mulu.class);
			startActivity(intent);
		}
		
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
			// After the move, the yuanwen column of the new row replaces whichever column was
			// shown.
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
