/*
 * Callback for a tap on a photo, identified by its index.
 */
package com.ixlerel.dev637521.app829088;

public interface OnPhotoClickListener {
	void onPhotoClick(int photoIndex);
}
