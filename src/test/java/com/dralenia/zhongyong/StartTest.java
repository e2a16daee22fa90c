/*
 * Checks that the package's launch intent resolves to MainActivity, then builds that activity from
 * the intent. It verifies the title, the eight button labels paired by index, that textView1 is
 * empty before any tap, and that the options menu comes out empty.
 */
package com.dralenia.zhongyong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.Menu;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Starting the app: the manifest's MAIN/LAUNCHER entry, run under Robolectric.
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherStartsMainActivityOnPage() {
		Application app=RuntimeEnvironment.getApplication();
		// Robolectric resolves this from the MAIN/LAUNCHER filter in the manifest.
		Intent launch=app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		MainActivity activity=Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		assertEquals("中庸-阿木著作", activity.getTitle().toString());
		int[] ids={R.id.btn_pre, R.id.Btn_NextChapter, R.id.btn_mulu2, R.id.btn_guanyu,
				R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04};
		String[] words={"上一章", "下一章", "目录", "关于", "原文", "注释", "翻译", "解析"};
		for (int i=0; i<ids.length; i++) {
			assertEquals(words[i], ((Button) activity.findViewById(ids[i])).getText().toString());
		}
		// The page stays blank until a chapter button is tapped.
		assertEquals("", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
		// R.menu.main holds no item, as no code handles one.
		Menu menu=new PopupMenu(activity, activity.findViewById(R.id.btn_pre)).getMenu();
		// The menu from PopupMenu is only an empty Menu for onCreateOptionsMenu to fill.
		assertTrue(activity.onCreateOptionsMenu(menu));
		assertEquals(0, menu.size());
	}
}
