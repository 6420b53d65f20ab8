/*
 * Starts the launcher activity under Robolectric with native graphics, waits until the grid's last
 * cell shows its thumbnail, then draws the window's decor view into a bitmap and saves it as a
 * PNG. Native graphics mode is what lets draw produce real pixels.
 */
package com.ixlerel.dev637521.app829088;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The host's part in starting the app: launches the LAUNCHER activity, lets the thumbnails load,
 * and writes what the screen shows to target/screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		Photogallery_1594522774_f493afde51 activity =
				Robolectric.buildActivity(Photogallery_1594522774_f493afde51.class).setup().get();
		GridView grid = (GridView) activity.findViewById(R.id.recycler);
		// Waits on the last child, which assumes the grid has at least one; settle gives up after
		// about 5 s and the picture is taken anyway.
		Screens.settle(() -> ((ImageView) grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.thumbnail))
				.getDrawable() != null);
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target directory has to exist or
		// the write fails.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
