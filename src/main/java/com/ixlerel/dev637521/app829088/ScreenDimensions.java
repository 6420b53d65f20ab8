/*
 * Works out a grid cell's side from the metrics of the whole display, not of any window.
 */
package com.ixlerel.dev637521.app829088;

import android.content.res.Resources;
import android.util.DisplayMetrics;

final class ScreenDimensions {

	/**
	 * The size of a grid cell, worked out as the grid does: the cells fit within a third of the
	 * shorter side, then widen so that the columns fill the width.
	 */
	static int getThumbnailSize() {
		DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
		int size = Math.min(metrics.widthPixels / 3, metrics.heightPixels / 3);
		if (size <= 0)
			return 0;
		// The column count rounds up: a 1080x1920 display gives a size of 360, 3 columns, and
		// cells of 360.
		int columns = (metrics.widthPixels + size - 1) / size;
		return metrics.widthPixels / columns;
	}
}
