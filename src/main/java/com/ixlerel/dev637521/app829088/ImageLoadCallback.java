/*
 * Delivers a finished load to one image view. The view's tag holds the path the view still waits
 * for, and the drawable is applied only while that tag matches.
 */
package com.ixlerel.dev637521.app829088;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * Shows a loaded image only in a view that is still waiting for that path, since views are reused
 * while loads run.
 */
final class ImageLoadCallback implements ThumbnailLoader.LoadCallback {
	private final ImageView view;
	private final String path;

	ImageLoadCallback(ImageView view, String path) {
		this.view = view;
		this.path = path;
	}

	@Override
	public void onDrawableLoaded(BitmapDrawable drawable) {
		if (path.equals(view.getTag())) {
			view.setImageDrawable(drawable);
			// A cleared tag means no load is pending for this view any more.
			view.setTag(null);
		}
	}
}
