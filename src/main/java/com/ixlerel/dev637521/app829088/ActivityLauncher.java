/*
 * Starts the given intent from the given activity, adding no checks or options.
 */
package com.ixlerel.dev637521.app829088;

import android.app.Activity;
import android.content.Intent;

final class ActivityLauncher {

	static void start(Activity activity, Intent intent) {
		activity.startActivity(intent);
	}
}
