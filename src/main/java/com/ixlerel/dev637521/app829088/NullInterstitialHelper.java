/*
 * Interstitial helper whose checks all return false, whose ad type is AD_TYPE_NONE and whose init
 * step is empty; unlike the appbrain helper, it keeps the inherited network id.
 */
package com.ixlerel.dev637521.app829088;

import android.app.Activity;

public final class NullInterstitialHelper extends InterstitialHelperBase {

	public NullInterstitialHelper() {}

	@Override
	protected final boolean isEnabled() {
		return false;
	}

	@Override
	protected final boolean isDisabledForPro() {
		return false;
	}

	@Override
	protected final boolean isProHidingEnabled() {
		return false;
	}

	@Override
	protected final boolean isLimitExceeded(Activity activity) {
		return false;
	}

	@Override
	protected final int getAdType() {
		return AdConstants.AD_TYPE_NONE;
	}

	@Override
	protected final void onInit() {
	}

}
