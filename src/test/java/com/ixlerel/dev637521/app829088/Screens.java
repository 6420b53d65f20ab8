package com.ixlerel.dev637521.app829088;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import com.android.internal.view.menu.ContextMenuBuilder;

import java.util.function.BooleanSupplier;

/** What the tests do on the app's screens as a user would. */
final class Screens {

	/** Runs the main looper while background loads finish, until done says so (5 s at most). */
	static void settle(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The item of the long-press menu that a view builds, in the given group. */
	static MenuItem longPressItem(Context context, View view, int group) {
		ContextMenuBuilder menu = new ContextMenuBuilder(context);
		view.createContextMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getGroupId() == group)
				return menu.getItem(i);
		}
		throw new AssertionError("no item in group " + group);
	}
}
