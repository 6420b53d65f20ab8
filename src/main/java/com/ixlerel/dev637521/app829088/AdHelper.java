/*
 * Keeps a screen's ad slot out of sight: loading an ad only sets the given layout to GONE and
 * requests nothing.
 */
package com.ixlerel.dev637521.app829088;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Ad stand-in: ad services are not rebuilt. The app's ad type is none, so no ad is requested and
 * the ad slot stays empty and hidden.
 */
final class AdHelper {

	static void loadAd(Activity activity, LinearLayout adLayout, AdSettings.AdPosition position) {
		// A screen with no ad layout may pass null; nothing happens then.
		if (adLayout != null) {
			adLayout.setVisibility(View.GONE);
		}
	}
}
