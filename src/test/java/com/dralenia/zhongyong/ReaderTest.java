/*
 * Robolectric tests that drive MainActivity, the mulu catalogue, the showlist page and aboutButton
 * by tapping their views. Each check compares the shown text with the raw data file, read straight
 * from disk. The helpers build on each other: click taps a view and returns textView1's text,
 * started checks which activity was started and returns its intent, opens combines a tap with that
 * check, catalogue reaches mulu from MainActivity's button, and tap opens showlist from a
 * catalogue row. Each activity is built with the intent its predecessor started, so extras pass
 * along as they would in the app.
 */
package com.dralenia.zhongyong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The reader's pages, catalogue and about screen, run from MainActivity as the app joins them.
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
	/**
	 * Must equal the line count of zhongyong.txt; the catalogue size check and assertMoves' modulo
	 * wrap both rely on it.
	 */
	static final int CHAPTERS=3;

	// The book's data as shipped: mulu, yuanwen, zhushi, yiwen, jiexi a line.
	static String[] chapter(int i) throws Exception {
		// A relative path, resolved against the test process's working directory; the whole file
		// is reread on every call.
		List<String> lines=Files.readAllLines(Paths.get("src/main/res/raw/zhongyong.txt"), StandardCharsets.UTF_8);
		return lines.get(i).split("\t");
	}

	static String click(Activity a, int id) {
		a.findViewById(id).performClick();
		return ((TextView) a.findViewById(R.id.textView1)).getText().toString();
	}

	static Intent started(Activity a, Class<?> target) {
		// Takes the next intent the activity recorded as started, so each call consumes one start.
		Intent intent=shadowOf(a).getNextStartedActivity();
		assertEquals(target.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static Intent opens(Activity a, int id, Class<?> target) {
		a.findViewById(id).performClick();
		return started(a, target);
	}

	static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	// 注释, 翻译, 解析 and 原文 show the current chapter's fields; none moves the chapter.
	static void assertReads(Activity a, int i) throws Exception {
		String[] c=chapter(i);
		// 原文 is tapped last, so the page ends showing the original text, which assertMoves then
		// compares against.
		assertEquals(c[2], click(a, R.id.Button02));
		assertEquals(c[3], click(a, R.id.Button03));
		assertEquals(c[4], click(a, R.id.Button04));
		assertEquals(c[1], click(a, R.id.Button01));
	}

	// 下一章 goes round every chapter and back to the start, then 上一章 the other way.
	static void assertMoves(Activity a, int from) throws Exception {
		for (int k=1; k<=CHAPTERS; k++) {
			// From chapter 0 with three chapters, 下一章 should show 1, 2, then 0.
			assertEquals(chapter((from+k)%CHAPTERS)[1], click(a, R.id.Btn_NextChapter));
		}
		for (int k=1; k<=CHAPTERS; k++) {
			// Adding CHAPTERS keeps the operand non-negative, since Java's % keeps the dividend's
			// sign: from 0, k=1 gives (0-1+3)%3=2, so 上一章 shows 2, 1, then 0.
			assertEquals(chapter((from-k+CHAPTERS)%CHAPTERS)[1], click(a, R.id.btn_pre));
		}
	}

	@Test
	public void readChapter() throws Exception {
		assertReads(start(), 0);
	}

	@Test
	public void moveBetweenChaptersWraps() throws Exception {
		assertMoves(start(), 0);
	}

	static mulu catalogue() {
		return Robolectric.buildActivity(mulu.class, opens(start(), R.id.btn_mulu2, mulu.class)).setup().get();
	}

	// Taps entry p of the catalogue and opens the showlist that it starts.
	static showlist tap(mulu list, int p) {
		ListView view=(ListView) list.findViewById(R.id.listview_mulu);
		// performItemClick needs the row view, its position and its id, all taken from the list's
		// own adapter.
		view.performItemClick(view.getAdapter().getView(p, null, view), p, view.getAdapter().getItemId(p));
		Intent intent=started(list, showlist.class);
		// The -1 default makes a missing extra fail the check, since positions start at 0.
		assertEquals(p, intent.getIntExtra("curPorsition", -1));
		return Robolectric.buildActivity(showlist.class, intent).setup().get();
	}

	@Test
	public void catalogueOpensTheTappedChapter() throws Exception {
		mulu list=catalogue();
		assertEquals("中庸-阿木著作", list.getTitle().toString());
		ListView view=(ListView) list.findViewById(R.id.listview_mulu);
		assertEquals(CHAPTERS, view.getAdapter().getCount());
		for (int p=0; p<CHAPTERS; p++) {
			TextView row=(TextView) view.getAdapter().getView(p, null, view).findViewById(R.id.textView1);
			assertEquals(chapter(p)[0], row.getText().toString());
			TextView shown=(TextView) tap(list, p).findViewById(R.id.textView1);
			assertEquals(chapter(p)[1], shown.getText().toString());
		}
	}

	@Test
	public void chapterPageReadsMovesAndOpens() throws Exception {
		// Position 2 is the last chapter, so the first 下一章 tap must wrap to chapter 0.
		showlist page=tap(catalogue(), 2);
		assertEquals("中庸-阿木著作", page.getTitle().toString());
		assertReads(page, 2);
		assertMoves(page, 2);
		// Each opens call consumes one started intent, so the two checks see their own starts in
		// order.
		opens(page, R.id.btn_mulu2, mulu.class);
		opens(page, R.id.btn_guanyu, aboutButton.class);
	}

	@Test
	public void aboutReturnsToTheExistingMainActivity() {
		Intent intent=opens(start(), R.id.btn_guanyu, aboutButton.class);
		aboutButton about=Robolectric.buildActivity(aboutButton.class, intent).setup().get();
		assertEquals("中庸-阿木著作", about.getTitle().toString());
		Intent back=opens(about, R.id.btn_fanhui, MainActivity.class);
		// SINGLE_TOP with CLEAR_TOP keeps that MainActivity, at its chapter, instead of recreating it.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
	}
}
