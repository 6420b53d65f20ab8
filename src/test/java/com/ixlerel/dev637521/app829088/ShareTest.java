package com.ixlerel.dev637521.app829088;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

	/** The ACTION_SEND inside the share chooser that the screen started. */
	private static Intent sent(Activity activity) {
		// Each call takes the oldest started activity not yet taken, so successive calls walk the
		// shares in order.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send;
	}

	/** What the receiving app reads from the shared stream. */
	private static byte[] read(Activity activity, Intent send) throws Exception {
		Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
		try (InputStream in = activity.getContentResolver().openInputStream(stream)) {
			return in.readAllBytes();
		}
	}

	@Test
	public void theGridSharesThePhotoFromItsAssets() throws Exception {
		Photogallery_1594522774_f493afde51 grid = Screens.grid();
		// Group 3 selects the share item; index 1 is the second photo.
		Screens.longPressCell(grid, 1, 3);
		Intent send = sent(grid);
		assertEquals("image/jpeg", send.getType());
		assertArrayEquals(Screens.photo(1), read(grid, send));
	}

	@Test
	public void theViewerSharesACopyWithAReadGrant() throws Exception {
		Photogallery_1594522774_f493afde51_Content viewer = Screens.viewer(1);
		// Shares once from the options menu and once from the long-press menu, which gives the two
		// chooser intents checked below.
		viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share));
		Screens.longPressPhoto(viewer, 3);
		for (int i = 0; i < 2; i++) {
			Intent send = sent(viewer);
			assertEquals("image/*", send.getType());
			assertNotEquals(0, send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
			assertArrayEquals(Screens.photo(1), read(viewer, send));
		}
	}

	@Test
	public void theViewerStartsNothingWhenTheCopyCannotBeWritten() throws Exception {
		Photogallery_1594522774_f493afde51_Content viewer = Screens.viewer(1);
		File files = viewer.getFilesDir();
		// Replacing the files directory with a plain file makes the copy's write fail.
		assertTrue(files.delete() && files.createNewFile()); // no room for the copy
		viewer.onOptionsItemSelected(new RoboMenuItem(R.id.share));
		assertNull(shadowOf(viewer).getNextStartedActivity());
	}

	@Test(expected = FileNotFoundException.class)
	public void anAssetThatIsNotThereFailsToOpen() throws Exception {
		// The provider turns the failed asset open into the FileNotFoundException this test
		// expects.
		Screens.grid().getContentResolver().openInputStream(
				Uri.parse("content://com.ixlerel.dev637521.app829088.provider.FileAssetProvider/missing.jpg"));
	}
}
