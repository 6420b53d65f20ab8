/*
 * Holds a fixed feature switch that always answers false.
 */
package com.ixlerel.dev637521.app829088;

final class AppFeatures {

	/**
	 * The switch for the wallpaper actions of both screens; this app has them on.
	 */
	static boolean isWallpaperDisabled() {
		return false;
	}
}
