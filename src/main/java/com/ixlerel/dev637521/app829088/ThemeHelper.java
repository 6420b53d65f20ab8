/*
 * Reads the theme resource id set for the whole application.
 */
package com.ixlerel.dev637521.app829088;

import android.content.Context;

final class ThemeHelper {

	/**
	 * The app's theme, as the manifest gives it.
	 */
	static int getThemeId(Context context) {
		return context.getApplicationInfo().theme;
	}
}
