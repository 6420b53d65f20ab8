/*
 * Gives every screen one start-up order in onCreate: theme, then the framework's creation, then
 * the subclass's layout, then a content check that finishes the screen when it fails. Subclasses
 * supply the classes, type name, title, layout and check, and the detail flag picks the starting
 * theme.
 */
package com.ixlerel.dev637521.app829088;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the app's screens: applies the screen's theme, sets its layout, and closes a screen
 * whose content is not available.
 */
public abstract class AndromoActivity extends FragmentActivity {

	protected boolean isMainActivity() {
		return false;
	}

	public abstract String[] getActivityClasses();

	protected abstract String getActivityTypeName();

	protected abstract String getActivityTitle();

	protected abstract boolean isContentAvailable();

	protected abstract void setContentLayout();

	protected boolean isDetailScreen() {
		return false;
	}

	/**
	 * Detail screens start from the unpinned detail style, which a screen may swap for its pinned
	 * variant; other screens take the app's theme.
	 */
	protected int getThemeResource() {
		return isDetailScreen() ? R.style.DetailOverrides_UnpinnedNoImage : ThemeHelper.getThemeId(this);
	}

	public void refreshAds() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme has to be in place before super.onCreate and before any layout is inflated, or
		// the views are built with the default theme.
		setTheme(getThemeResource());
		super.onCreate(savedInstanceState);
		setContentLayout();
		// The check runs after the layout is set, so a subclass may rely on its views being there.
		if (!isContentAvailable()) {
			finish();
		}
	}

	protected void setActivityTitle(int titleId) {
		setTitle(titleId);
	}

	/**
	 * Tells whether what a screen requires is there; "none" requires nothing.
	 */
	public static class ContentChecker {
		public boolean check(Activity activity, String requirement) {
			// Any other requirement, null included, gives false.
			return "none".equals(requirement);
		}
	}
}
