/*
 * Answers the wallpaper callers with fixed values: no chooser is forced, no fallback exists, and
 * the fallback action does nothing.
 */
package com.ixlerel.dev637521.app829088;

import android.app.Activity;

/**
 * What the device offers for setting a wallpaper, for both screens.
 */
final class WallpaperHelper {

	/**
	 * Whether a device below API 9 must still take the "set as" chooser; the callers check the API
	 * level themselves, and no such device applies here.
	 */
	static boolean requiresChooser() {
		return false;
	}

	/**
	 * No way besides the callers' own WallpaperManager.setStream applies when no app takes the
	 * chooser.
	 */
	static boolean hasFallback() {
		return false;
	}

	/**
	 * Empty, in line with hasFallback answering false.
	 */
	static void applyFallback(Activity activity) {
	}
}
