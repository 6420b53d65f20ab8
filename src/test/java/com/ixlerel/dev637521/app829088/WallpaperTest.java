/*
 * Tests setting a wallpaper from the grid and from the viewer. With storage granted, the photo is
 * copied into a folder under the public Pictures directory, registered in a test media store and
 * offered through an ATTACH_DATA chooser. Without storage, a permission request or a rationale
 * comes first, and a denial changes nothing. When no app can take the chooser, the wallpaper is
 * set directly, and a change broadcast shows a toast only after a setting. MediaStore is installed
 * under the media authority before each test, so the copies' row ids are predictable.
 */
package com.ixlerel.dev637521.app829088;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

	/** Plays the device's media store, which keeps _data rows for apps that target SDK 28. */
	public static class MediaStore extends ContentProvider {
		/**
		 * A row's id is its list position plus 1, so the first inserted path is row 1.
		 */
		private final List<String> paths = new ArrayList<String>();

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// Only the first selection argument is looked up, as a file path; a known path yields
			// one row holding its id, so the query's projection must have exactly one column.
			if (paths.contains(args[0]))
				cursor.addRow(new Object[] { paths.indexOf(args[0]) + 1 });
			return cursor;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			paths.add(values.getAsString("_data"));
			// Returns the URI with the new id appended, for example .../media/1 for the first
			// copy.
			return ContentUris.withAppendedId(uri, paths.size());
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	private static final String MEDIA = "content://media/external/images/media/";

	@Before
	public void playTheMediaStore() {
		Robolectric.setupContentProvider(MediaStore.class, "media");
	}

	private static File saved(String name) {
		return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Peacock Wallpaper/" + name);
	}

	private static void grantStorage() {
		// With WRITE_EXTERNAL_STORAGE granted, the screens copy the photo without asking first.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/** The set-as chooser that the screen started: the media store row of the copy, as an image. */
	private static void assertChooserFor(Activity activity, int mediaRow) {
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
		// mediaRow is the id the copy received: 1 for the first copy, 2 for the second.
		assertEquals(Uri.parse(MEDIA + mediaRow), attach.getData());
		assertEquals("image/*", attach.getType());
	}

	@Test
	public void fromTheGridThePhotoIsCopiedAndOfferedToTheChooser() throws Exception {
		grantStorage();
		Photogallery_1594522774_f493afde51 grid = Screens.grid();
		// Group 1 of the long-press menu selects the wallpaper item.
		Screens.longPressCell(grid, 1, 1);
		assertArrayEquals(Screens.photo(1), Files.readAllBytes(saved("wallpaper.jpg").toPath()));
		assertChooserFor(grid, 1);
		Screens.longPressCell(grid, 2, 1);
		// The second copy does not overwrite the first; it is named wallpaper1.jpg and gets row 2.
		assertArrayEquals(Screens.photo(2), Files.readAllBytes(saved("wallpaper1.jpg").toPath()));
		assertChooserFor(grid, 2);
	}

	@Test
	public void fromTheViewerThePhotoIsCopiedAndOfferedToTheChooser() throws Exception {
		grantStorage();
		Photogallery_1594522774_f493afde51_Content viewer = Screens.viewer(1);
		// Sets photo 1 from the options menu and then from the long-press menu; the two copies are
		// identical in bytes but stored as separate files and rows.
		viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper));
		assertArrayEquals(Screens.photo(1), Files.readAllBytes(saved("wallpaper.jpg").toPath()));
		assertChooserFor(viewer, 1);
		Screens.longPressPhoto(viewer, 1);
		assertArrayEquals(Screens.photo(1), Files.readAllBytes(saved("wallpaper1.jpg").toPath()));
		assertChooserFor(viewer, 2);
	}

	/** Asks for storage, with a rationale first where Android wants one; a denial sets nothing. */
	private static <A extends Activity> void assertPermissionAsked(A activity, Consumer<A> setWallpaper) {
		ShadowActivity shadow = shadowOf(activity);
		// With no rationale wanted, the request goes out at once with request code 2.
		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
				Manifest.permission.WRITE_EXTERNAL_STORAGE, false);
		setWallpaper.accept(activity);
		ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
		assertEquals(2, asked.requestCode);
		assertArrayEquals(new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE }, asked.requestedPermissions);

		shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(
				Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
		// With a rationale wanted, the negative button must leave the last request unchanged and
		// the positive button must make a new one.
		for (int button : new int[] { DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE }) {
			setWallpaper.accept(activity);
			AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals(true, rationale.isShowing());
			rationale.getButton(button).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Comparing by identity tells whether a fresh request object was recorded.
			assertEquals(button == DialogInterface.BUTTON_NEGATIVE, asked == shadow.getLastRequestedPermission());
		}
		assertEquals(2, shadow.getLastRequestedPermission().requestCode);

		// Empties the started-activity queue, so the check after the denial sees only what the
		// denial itself starts.
		while (shadow.getNextStartedActivity() != null) // the permission dialogs
			;
		// A result of -1 is PERMISSION_DENIED, and it must lead to no chooser and no copy.
		activity.onRequestPermissionsResult(2, asked.requestedPermissions, new int[] { -1 });
		assertNull(shadow.getNextStartedActivity());
		assertFalse(saved("wallpaper.jpg").exists());
	}

	@Test
	public void withoutStorageBothScreensAskForIt() {
		assertPermissionAsked(Screens.grid(), grid -> Screens.longPressCell(grid, 0, 1));
		assertPermissionAsked(Screens.viewer(0), viewer -> viewer.onOptionsItemSelected(new RoboMenuItem(R.id.set_as_wallpaper)));
	}

	@Test
	public void whereNoAppTakesTheChooserTheWallpaperIsSetDirectlyAndToastedOnce() throws Exception {
		grantStorage();
		// checkActivities(true) makes starting an intent that no app resolves fail, so the chooser
		// cannot be taken.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Photogallery_1594522774_f493afde51 grid = Screens.grid();
		Photogallery_1594522774_f493afde51_Content viewer = Screens.viewer(2);
		Intent changed = new Intent(Intent.ACTION_WALLPAPER_CHANGED);
		// A broadcast sent before any wallpaper was set must not show a toast.
		grid.sendBroadcast(changed);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, ShadowToast.shownToastCount());

		WallpaperManager wallpaper = WallpaperManager.getInstance(grid);
		Screens.longPressCell(grid, 1, 1);
		// The direct path has written a bitmap as the system wallpaper.
		assertNotNull(shadowOf(wallpaper).getBitmap(WallpaperManager.FLAG_SYSTEM));
		Screens.longPressPhoto(viewer, 1);
		// Two broadcasts follow the two settings, and the assertion below expects two toasts in
		// all.
		for (int i = 0; i < 2; i++) {
			grid.sendBroadcast(changed);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
	}
}
