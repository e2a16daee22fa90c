package com.dralenia.zhongyong;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class aboutButton extends Activity implements View.OnClickListener{

	Button btn_fanhui;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guanyu);
		setTitle("中庸-阿木著作");
		
		btn_fanhui=(Button) findViewById(R.id.btn_fanhui);
		
		btn_fanhui.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.btn_fanhui) {
			Intent intent=new Intent();
			intent.setClass(this, MainActivity.class);
			// CLEAR_TOP returns to an existing MainActivity in this task by finishing the
			// activities above it, instead of stacking another copy; SINGLE_TOP keeps that
			// MainActivity, and its chapter, instead of recreating it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		}
	}
	
}
