/*
 * Declares what a subclass reports about its interstitial: whether it is on, its pro and limit
 * rules, its ad type and its setup; the network id is "none" unless a subclass overrides it.
 */
package com.ixlerel.dev637521.app829088;

import android.app.Activity;

/**
 * Ad stand-in: ad services are not rebuilt. The members that each interstitial helper answers;
 * no interstitial is requested or shown.
 */
public abstract class InterstitialHelperBase {

	protected abstract boolean isEnabled();

	protected abstract boolean isDisabledForPro();

	protected abstract boolean isProHidingEnabled();

	protected abstract boolean isLimitExceeded(Activity activity);

	protected abstract int getAdType();

	protected abstract void onInit();

	public String getNetworkId() {
		return "none";
	}
}
