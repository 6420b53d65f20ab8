/*
 * Interstitial helper whose enabled, pro and limit checks all return false, whose ad type is
 * AD_TYPE_NONE and whose init step is empty, yet which still reports a network id.
 */
package com.ixlerel.dev637521.app829088;

import android.app.Activity;

public final class AppBrainInterstitialHelper extends InterstitialHelperBase {

	public AppBrainInterstitialHelper() {}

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

	/**
	 * Return the network id.
	 * 
	 * @return the network id
	 */
	@Override
	public final String getNetworkId() {
		// This override is the only difference from NullInterstitialHelper.
		return "appbrain";
	}
}
