/*
 * Tests the grid screen: its title, three cells with no ad, square thumbnails that fill the width,
 * a tap that opens the viewer at its index, cell reuse while loads are still running, and the
 * loader's cache. The field initialisers build a fresh started activity for each test, and
 * Screens.settle waits for the background loads.
 */
package com.ixlerel.dev637521.app829088;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryTest {
	/**
	 * JUnit makes a new instance for each test, so every test gets its own activity.
	 */
	private final Photogallery_1594522774_f493afde51 activity =
			Robolectric.buildActivity(Photogallery_1594522774_f493afde51.class).setup().get();
	private final GridView grid = (GridView) activity.findViewById(R.id.recycler);

	private ImageView thumbnail(View cell) {
		return (ImageView) cell.findViewById(R.id.thumbnail);
	}

	/** 0, 1 or 2 where the view's image is mostly red, green or blue. */
	private static int mainColour(ImageView view) {
		int pixel = ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
		int[] channels = { Color.red(pixel), Color.green(pixel), Color.blue(pixel) };
		// Red wins only if it is above both other channels, then green if it is above blue, and
		// ties fall to blue: (200, 30, 40) gives 0 and (10, 200, 200) gives 2.
		return channels[0] > channels[1] && channels[0] > channels[2] ? 0 : channels[1] > channels[2] ? 1 : 2;
	}

	@Test
	public void startsOnTheGridWithOneCellPerPhotoAndNoAd() {
		assertEquals("Photo Gallery", activity.getTitle().toString());
		assertEquals(3, grid.getChildCount());
		assertEquals(View.GONE, activity.findViewById(R.id.contentAdLayout).getVisibility());
	}

	@Test
	public void thumbnailsLandInTheirSquareCellsAcrossTheWidth() throws Exception {
		// Waits for the third cell's image; the photos are expected to be red, green and blue in
		// index order.
		Screens.settle(() -> thumbnail(grid.getChildAt(2)).getDrawable() != null);
		for (int i = 0; i < 3; i++) {
			ImageView view = thumbnail(grid.getChildAt(i));
			assertEquals(i, mainColour(view));
			assertEquals(view.getWidth(), view.getHeight());
		}
		// The columns times one thumbnail's width must equal the grid's width exactly, leaving no
		// pixel over.
		assertEquals(grid.getWidth(), grid.getNumColumns() * thumbnail(grid.getChildAt(0)).getWidth());
	}

	@Test
	public void aTapOpensTheViewerAtThatPhoto() {
		((FrameLayout) grid.getChildAt(1)).getChildAt(0).performClick();
		// The tap goes to the cell's first child rather than the FrameLayout, and the started
		// intent must carry index 1 as index_position.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Photogallery_1594522774_f493afde51_Content.class.getName(), started.getComponent().getClassName());
		assertEquals(1, started.getIntExtra("index_position", -1));
	}

	@Test
	public void aRecycledCellShowsOnlyItsNewPhotoAndAMissingOneStaysEmpty() throws Exception {
		Photogallery_1594522774_f493afde51.PhotoAdapter adapter = new Photogallery_1594522774_f493afde51.PhotoAdapter(activity, 80, null);
		// The last name has no asset behind it, so its load fails.
		adapter.fileNames = new String[] { "photo_1.jpg", "photo_2.jpg", "missing.jpg" };
		RecyclerView.ViewHolder missing = adapter.onCreateViewHolder(grid, 0);
		RecyclerView.ViewHolder recycled = adapter.onCreateViewHolder(grid, 0);
		RecyclerView.ViewHolder other = adapter.onCreateViewHolder(grid, 0);
		adapter.onBindViewHolder(missing, 2);
		adapter.onBindViewHolder(other, 1);
		// Loads photo 2 through other first, so that it is cached before the reuse below.
		Screens.settle(() -> thumbnail(other.itemView).getTag() == null);
		// The cell waits for photo 1, is reused for the cached photo 2, then photo 1 arrives.
		adapter.onBindViewHolder(recycled, 0);
		// The assertion below expects photo 1's late delivery not to replace photo 2 in this
		// reused cell.
		adapter.onBindViewHolder(recycled, 1);
		// Starts photo 1 again on another cell, so the wait below ends only once photo 1 has
		// arrived.
		adapter.onBindViewHolder(other, 0);
		Screens.settle(() -> thumbnail(other.itemView).getTag() == null);
		assertEquals(1, mainColour(thumbnail(recycled.itemView)));
		// A name with no asset leaves the view without a drawable.
		assertNull(thumbnail(missing.itemView).getDrawable());
	}

	@Test
	public void aLoadedPathIsReturnedAtOnce() throws Exception {
		ThumbnailLoader loader = ThumbnailLoader.create(activity);
		String path = "Photogallery_1594522774_f493afde51/gallery_0/photo_3.jpg";
		BitmapDrawable[] loaded = new BitmapDrawable[1];
		// The first request for a path returns null and delivers through the callback.
		assertNull(loader.load(path, drawable -> loaded[0] = drawable));
		Screens.settle(() -> loaded[0] != null);
		// A second request for a loaded path returns the same bitmap directly; the throwing
		// callback would fail the test if it were ever used.
		assertEquals(loaded[0].getBitmap(), loader.load(path, drawable -> { throw new AssertionError("called back"); }).getBitmap());
	}
}
