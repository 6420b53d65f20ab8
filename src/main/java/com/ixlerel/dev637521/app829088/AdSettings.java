/*
 * Lists the positions an ad slot can take; CONTENT is the only one.
 */
package com.ixlerel.dev637521.app829088;

/**
 * Ad stand-in: ad services are not rebuilt. Where an ad slot sits on a screen.
 */
final class AdSettings {

	enum AdPosition {
		CONTENT
	}
}
