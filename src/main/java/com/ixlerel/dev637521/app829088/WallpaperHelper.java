package com.ixlerel.dev637521.app829088;

import android.app.Activity;
import android.os.Build;

/**
 * What the device offers for setting a wallpaper, for both screens.
 */
final class WallpaperHelper {

	/**
	 * The "set as" chooser (ACTION_ATTACH_DATA with a media store URI) is the way from API 9 on.
	 */
	static boolean requiresChooser() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

	/**
	 * No way besides the callers' own WallpaperManager.setStream applies when no app takes the
	 * chooser.
	 */
	static boolean hasFallback() {
		return false;
	}

	static void applyFallback(Activity activity) {
	}
}
