/*
 * A plain ViewPager subclass that has only the two-argument constructor, the one layout inflation
 * calls with the XML attributes.
 */
package com.ixlerel.dev637521.app829088;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The viewer's pager, as photo_main declares it.
 */
public class PhotoViewPager extends ViewPager {

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
