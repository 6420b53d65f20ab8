/*
 * Gathers the steps the tests share: waiting for background loads by running the main looper,
 * building a view's long-press menu and choosing an item from it, reading a photo's bytes from the
 * assets, and starting the grid or the viewer.
 */
package com.ixlerel.dev637521.app829088;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.io.InputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do on the app's screens as a user would. */
final class Screens {

	/** Runs the main looper while background loads finish, until done says so (5 s at most). */
	static void settle(BooleanSupplier done) throws InterruptedException {
		// Each round idles the main looper, then sleeps 10 ms so the loader threads can run.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		// One final idle runs whatever the last load posted; it runs after a timeout too, and
		// settle reports no timeout.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The item of the long-press menu that a view builds, in the given group. */
	static MenuItem longPressItem(Context context, View view, int group) {
		ContextMenuBuilder menu = new ContextMenuBuilder(context);
		view.createContextMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			// The first item in the group wins.
			if (menu.getItem(i).getGroupId() == group)
				return menu.getItem(i);
		}
		throw new AssertionError("no item in group " + group);
	}

	/** The bytes of the photo at index, from the app's assets. */
	static byte[] photo(int index) throws Exception {
		// Index 0 is photo_1.jpg, because the asset names count from 1.
		try (InputStream in = RuntimeEnvironment.getApplication().getAssets()
				.open("Photogallery_1594522774_f493afde51/gallery_0/photo_" + (index + 1) + ".jpg")) {
			return in.readAllBytes();
		}
	}

	static Photogallery_1594522774_f493afde51 grid() {
		return Robolectric.buildActivity(Photogallery_1594522774_f493afde51.class).setup().get();
	}

	/** Long-presses the grid's cell at index and picks the menu item of the given group. */
	static void longPressCell(Photogallery_1594522774_f493afde51 grid, int index, int group) {
		// Presses the cell's first child rather than the FrameLayout.
		View cell = ((FrameLayout) ((GridView) grid.findViewById(R.id.recycler)).getChildAt(index)).getChildAt(0);
		// The item goes straight to onContextItemSelected; no real long press or menu display
		// happens.
		grid.onContextItemSelected(longPressItem(grid, cell, group));
	}

	static Photogallery_1594522774_f493afde51_Content viewer(int index) {
		return ViewerTest.open(index).get();
	}

	/** Long-presses the viewer's photo and picks the menu item of the given group. */
	static void longPressPhoto(Photogallery_1594522774_f493afde51_Content viewer, int group) {
		View photo = ViewerTest.shownPage(viewer.pager).findViewById(R.id.photo);
		viewer.onContextItemSelected(longPressItem(viewer, photo, group));
	}
}
