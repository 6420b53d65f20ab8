/*
 * Tests the viewer screen: the start index, the title and the menu, swiping through the three
 * pages, and caption state across recreation. open starts the viewer with an index_position extra,
 * and shownPage finds the page whose left edge is 0; Screens reuses both.
 */
package com.ixlerel.dev637521.app829088;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

	static ActivityController<Photogallery_1594522774_f493afde51_Content> open(int index) {
		Intent intent = new Intent().putExtra("index_position", index);
		return Robolectric.buildActivity(Photogallery_1594522774_f493afde51_Content.class, intent).setup();
	}

	/** The page that the pager shows in full. */
	static View shownPage(PhotoViewPager pager) {
		View shown = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Pages beside the shown one sit off to the left or right, so only one child should
			// have a left edge of 0.
			if (pager.getChildAt(i).getLeft() == 0) {
				assertNull("two pages in view", shown);
				shown = pager.getChildAt(i);
			}
		}
		return shown;
	}

	static String shownTitle(PhotoViewPager pager) {
		return ((TextView) shownPage(pager).findViewById(R.id.title)).getText().toString();
	}

	private static void swipe(PhotoViewPager pager, float fromX, float toX) {
		long now = SystemClock.uptimeMillis();
		// A down, two moves and an up share one timestamp, with x moving and y held at 200.
		for (float[] move : new float[][] { { MotionEvent.ACTION_DOWN, fromX }, { MotionEvent.ACTION_MOVE, (fromX + toX) / 2 },
				{ MotionEvent.ACTION_MOVE, toX }, { MotionEvent.ACTION_UP, toX } }) {
			pager.dispatchTouchEvent(MotionEvent.obtain(now, now, (int) move[0], move[1], 200, 0));
		}
		// Idling lets the pager's scroll finish before the shown page is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensAtTheIndexWithTheAppTitleAndItsMenu() {
		Photogallery_1594522774_f493afde51_Content activity = open(2).get();
		assertEquals("Photo Gallery", activity.getTitle().toString());
		assertEquals("Blue", shownTitle(activity.pager));
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertNotNull(menu.findItem(R.id.set_as_wallpaper));
		assertNotNull(menu.findItem(R.id.share));
		assertNull(menu.findItem(R.id.captions));
		// With no extra, the viewer starts at page 0.
		assertEquals(0, Robolectric.buildActivity(Photogallery_1594522774_f493afde51_Content.class).setup().get().pager.getCurrentItem());
	}

	@Test
	public void swipesPageByPageAndStopsAtEitherEnd() {
		PhotoViewPager pager = open(1).get().pager;
		StringBuilder titles = new StringBuilder();
		// From Green, two left swipes reach Blue and the second one hits the end; three right
		// swipes reach Red and the third one hits the start.
		for (boolean toTheLeft : new boolean[] { true, true, false, false, false }) {
			swipe(pager, toTheLeft ? 300 : 20, toTheLeft ? 20 : 300);
			titles.append(shownTitle(pager)).append(' ');
		}
		assertEquals("Blue Blue Green Red Red ", titles.toString());
	}

	@Test
	public void captionStateIsSavedAndRestoredWithoutDuplicatePages() {
		ActivityController<Photogallery_1594522774_f493afde51_Content> controller = open(0);
		Bundle saved = new Bundle();
		controller.saveInstanceState(saved);
		// The default of true would come back if the key were absent, so false proves the state
		// was saved.
		assertFalse(saved.getBoolean("CaptionState", true));
		Photogallery_1594522774_f493afde51_Content activity = controller.recreate().get();
		swipe(activity.pager, 300, 20);
		assertEquals(View.GONE, shownPage(activity.pager).findViewById(R.id.caption).getVisibility());
		Set<String> tags = new HashSet<String>();
		// Every fragment's tag has to be new; a restored page and a freshly made one with the same
		// tag would be a duplicate.
		for (Fragment fragment : activity.getFragmentManager().getFragments())
			assertEquals(true, tags.add(fragment.getTag()));
		// Three distinct tags, one for each photo.
		assertEquals(3, tags.size());
	}
}
