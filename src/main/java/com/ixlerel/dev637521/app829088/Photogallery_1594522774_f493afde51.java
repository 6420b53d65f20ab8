/*
 * Shows a scrolling grid or list of photo thumbnails stored as app assets, and lets the user open
 * a photo, share it, or set it as wallpaper. onCreate sizes the thumbnails from the display and
 * hands them to PhotoAdapter. Its view holders report taps through onPhotoClick and build a
 * context menu whose item id is the adapter position. onContextItemSelected sends each menu group
 * either to sharing or to the wallpaper flow, which first gets write-storage permission, then
 * copies the asset into public Pictures storage, registers it with MediaStore and offers an
 * attach-data chooser. The wallpaperPending flag is shared with WallpaperReceiver so that a
 * success toast appears only after this activity set the wallpaper stream itself.
 */
package com.ixlerel.dev637521.app829088;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Photogallery_1594522774_f493afde51 extends AndromoActivity implements OnPhotoClickListener {

	/**
	 * Read once when the class loads and shared with the static adapter classes, which use it to
	 * decide whether the wallpaper menu entry is added and whether a context menu is attached at
	 * all.
	 */
	private static boolean wallpaperEnabled = !AppFeatures.isWallpaperDisabled();
	/**
	 * Set just before a stream is handed to WallpaperManager and cleared by WallpaperReceiver or
	 * by a failed write, so wallpaper changes made elsewhere show no toast.
	 */
	private boolean wallpaperPending = false;
	/**
	 * -1 means no theme has been resolved yet; onCreate fills it in only in that case.
	 */
	int themeId = -1;
	private int lastIndex = -1;

	private final BroadcastReceiver wallpaperReceiver = new WallpaperReceiver();

	/**
	 * Request code that the rationale dialog reuses; it must match the case handled in
	 * onRequestPermissionsResult.
	 */
	int pendingPermissionRequest;
	/**
	 * Remembers which photo to use once the asynchronous permission result arrives.
	 */
	private int pendingPhotoIndex;

	private static boolean shareEnabled = true;

	private static AndromoActivity.ContentChecker contentChecker = new AndromoActivity.ContentChecker();

	/**
	 * Both values are computed in onCreate from the display size and stay zero until then.
	 */
	private int thumbnailSize = 0;
	private int columnCount = 0;
	private int layoutMode = 1; // 0 = Linear, 1 = Grid

	protected RecyclerView.LayoutManager layoutManager;
	protected RecyclerView recyclerView;
	PhotoAdapter adapter;

	// Inherited methods

	@Override
	protected final boolean isMainActivity() {
		return false;
	}

	@Override
	public final String[] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
	}

	@Override
	protected final String getActivityTypeName() {
		return "Photo Index";
	}

	@Override
	protected final String getActivityTitle() {
		return getString(R.string.Photogallery_1594522774_f493afde51_activity_title);
	}

	@Override
	protected final boolean isContentAvailable() {
		return contentChecker.check(this, "none");
	}

	@Override
	protected final void setContentLayout() {
		setContentView(R.layout.photo_index_main);
	}

	@Override
	public final void refreshAds() {
		super.refreshAds();
		AdHelper.loadAd(this, findViewById(R.id.contentAdLayout), AdSettings.AdPosition.CONTENT);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Registered here and unregistered in onDestroy; the two calls must stay in these matching
		// lifecycle callbacks, or the receiver leaks or unregisterReceiver throws for a receiver
		// that was never registered.
		final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		registerReceiver(wallpaperReceiver, intentFilter);

		if (themeId == -1)
			themeId = ThemeHelper.getThemeId(this);

		setActivityTitle(R.string.Photogallery_1594522774_f493afde51_activity_title);

		recyclerView = findViewById(R.id.recycler);

		if (recyclerView != null) {
			Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
					.getDefaultDisplay();
			// Sizing example: a 1000x1500 display gives min(333, 500) = 333, and 1000 / 333 = 3
			// columns. Because 3 is below the exact quotient 3.003, the count rises to 4 and each
			// thumbnail becomes 1000 / 4 = 250 pixels, so 4 cells fill the width exactly. A
			// 1080x1920 display divides evenly into 3 columns of 360.
			thumbnailSize = Math.min(display.getWidth() / 3, display.getHeight() / 3);
			columnCount = display.getWidth() / thumbnailSize;
			if (columnCount < (double) display.getWidth() / thumbnailSize)
				columnCount += 1;
			thumbnailSize = display.getWidth() / columnCount;

			recyclerView.setHasFixedSize(true);

			// layoutMode 1 builds a grid with columnCount spans; any other value falls back to a
			// single-column list.
			switch (layoutMode) {
				case 1: {
					layoutManager = new GridLayoutManager(this, columnCount);
					break;
				}
				case 0:
				default: {
					layoutManager = new LinearLayoutManager(this);
					break;
				}
			}
			recyclerView.setLayoutManager(layoutManager);

			adapter = new PhotoAdapter(this, thumbnailSize, this);

			// Spacing between grid cells
			if (layoutMode == 1) {
				GridSpacingDecoration decoration = new GridSpacingDecoration(this, 4f);
				recyclerView.addItemDecoration(decoration);
			}

			recyclerView.setAdapter(adapter);
		}

		// Load ad content if available
		AdHelper.loadAd(this, findViewById(R.id.contentAdLayout), AdSettings.AdPosition.CONTENT);
	}

	// From view click listener

	@Override
	public final void onPhotoClick(int photoIndex) {
		try {
			// The detail activity is looked up by name at run time, and if that class cannot be
			// found the tap does nothing.
			Class<?> c = Class.forName("com.ixlerel.dev637521.app829088.Photogallery_1594522774_f493afde51_Content");
			Intent myIntent = new Intent(this, c);
			// CLEAR_TOP reuses a detail screen already in the back stack instead of stacking
			// another one, and index_position tells it which photo to show.
			myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			myIntent.putExtra("index_position", photoIndex);

			ActivityLauncher.start(this, myIntent);
		} catch (ClassNotFoundException e) {
			;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		unregisterReceiver(wallpaperReceiver);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// The item id carries the adapter position set in onCreateContextMenu.
		int photoIndex = item.getItemId();
		// A holder that was not bound to a position yields NO_POSITION, so such items are passed
		// to the base class.
		if (photoIndex == RecyclerView.NO_POSITION)
			return super.onContextItemSelected(item);

		// Group 1 is the wallpaper entry and group 3 the share entry, matching the groups added in
		// PhotoViewHolder.onCreateContextMenu.
		switch (item.getGroupId()) {
			case 1: {
				if (!wallpaperEnabled)
					break;

				// The index is stored before asking, because the permission answer arrives later
				// in onRequestPermissionsResult.
				pendingPermissionRequest = 2;
				pendingPhotoIndex = photoIndex;

				final int writePermCheck = ContextCompat.checkSelfPermission(this,
						Manifest.permission.WRITE_EXTERNAL_STORAGE);

				if (writePermCheck != PackageManager.PERMISSION_GRANTED) {
					// If the user denied the permission before, a dialog explains the request
					// first. Only its positive button triggers the request; cancel leaves the
					// wallpaper unset.
					if (ActivityCompat.shouldShowRequestPermissionRationale(this,
							Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
						String message = getString(R.string.file_save_permission_request);
						DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								if (i == DialogInterface.BUTTON_POSITIVE) {
									ActivityCompat.requestPermissions(Photogallery_1594522774_f493afde51.this,
											new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
											pendingPermissionRequest);
								}
							}
						};
						new AlertDialog.Builder(this)
								.setMessage(message)
								.setPositiveButton(android.R.string.ok, clickListener)
								.setNegativeButton(android.R.string.cancel, clickListener)
								.create()
								.show();
					} else {
						ActivityCompat.requestPermissions(this,
								new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
								2);
					}
				} else {
					// The permission is already held, so the wallpaper is set at once.
					setAsWallpaper(pendingPhotoIndex);
				}
				break;
			}
			case 2:
				break;
			case 3: {
				if (!shareEnabled)
					break;

				Intent intent = null;

				if (shareEnabled) {
					Intent share = new Intent(Intent.ACTION_SEND);
					share.setType("image/jpeg");
					// The shared stream is a content URI whose path is the asset path, so the
					// receiving app reads the image through the app's file asset provider.
					String path = photoPath(photoIndex);
					if (path != "") {
						share.putExtra(Intent.EXTRA_STREAM,
								Uri.parse("content://com.ixlerel.dev637521.app829088.provider.FileAssetProvider/"
										+ (path)));
						intent = Intent.createChooser(share, getString(R.string.share_using));
					}
				}

				// No chooser is started when the photo has no file name.
				if (intent != null) {
					startActivity(intent);
				}
				break;
			}
			default:
				return super.onContextItemSelected(item);
		}
		return true;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		// Only request code 2, the wallpaper write permission, is handled here; a denied result
		// leaves the stored index unused.
		switch (requestCode) {
			case 2: {
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length > 0
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

					setAsWallpaper(pendingPhotoIndex);
				}

				break;
			}
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	private void setAsWallpaper(int photoIndex) {
		if (!wallpaperEnabled)
			return;

		// On any device at SDK level Gingerbread or above, the attach-data chooser path is taken,
		// so the direct stream below runs only on older levels where no chooser is required.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD || WallpaperHelper.requiresChooser()) {
			attachAsImage(photoIndex);
			return;
		}

		// Older devices: set the asset stream directly as wallpaper
		String path = photoPath(photoIndex);
		if (path == "")
			return;

		try {
			// The flag is raised before setStream so that the WALLPAPER_CHANGED broadcast this
			// triggers is recognised as our own; an IOException lowers it again.
			wallpaperPending = true;
			AssetManager assetManager = getResources().getAssets();
			InputStream is = assetManager.open(path);
			WallpaperManager wallpaperManager =
					WallpaperManager.getInstance(this);
			try {
				wallpaperManager.setStream(is);
			} finally {
				is.close();
			}
		} catch (IOException e) {
			wallpaperPending = false;
			Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Copies the photo into public storage, resolves its MediaStore URI and opens a chooser of
	 * apps that accept ACTION_ATTACH_DATA, with read and write grants so the chosen app can use
	 * the image. If no app can handle the chooser, WallpaperHelper's fallback is used, or the
	 * asset is streamed straight to WallpaperManager when there is none. If no media URI is found,
	 * nothing happens.
	 */
	private void attachAsImage(int photoIndex) {
		if (!wallpaperEnabled)
			return;

		String path = photoPath(photoIndex);
		if (path == "")
			return;

		Uri newUri = saveToGallery(photoIndex, wallpaperEnabled);
		Uri mediaUri = findOrInsertMediaUri(this, new File(newUri.getPath()));

		if (mediaUri != null) {
			Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
			intent.setDataAndType(mediaUri, "image/*");
			intent.putExtra("mimeType", "image/*");
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
					Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

			Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
			chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

			try {
				startActivity(chooser);
				return;
			} catch (ActivityNotFoundException ex) {
				if (WallpaperHelper.hasFallback()) {
					WallpaperHelper.applyFallback(this);
				} else {
					try {
						if (path == "")
							return;

						wallpaperPending = true;
						AssetManager assetManager = getResources().getAssets();
						InputStream is = assetManager.open(path);
						WallpaperManager wallpaperManager =
								WallpaperManager.getInstance(this);
						try {
							wallpaperManager.setStream(is);
						} finally {
							is.close();
						}
					} catch (IOException e) {
						wallpaperPending = false;
						Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
					} catch (NullPointerException e) {
						;
					}
				}
			}
		}
	}

	/**
	 * Maps a position to the asset path of the full-size image in the photo_files array. The index
	 * must lie inside that array or the array access throws. An empty entry gives an empty string,
	 * which callers treat as no photo.
	 */
	private String photoPath(int photoIndex) {
		String[] media = getResources().getStringArray(R.array.Photogallery_1594522774_f493afde51_photo_files);
		if (media[photoIndex] != "") {
			return "Photogallery_1594522774_f493afde51/gallery_0/" + media[photoIndex];
		}
		return "";
	}

	// Save file to gallery

	private static Uri findOrInsertMediaUri(Context context, File imageFile) {
		String imagePath = imageFile.getAbsolutePath();

		ContentResolver cr = context.getContentResolver();
		Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
		Cursor cursor = cr.query(contentUri, new String[] { MediaStore.Images.Media._ID },
				MediaStore.Images.Media.DATA + "=? ", new String[] { imagePath }, null);

		if (cursor != null && cursor.moveToFirst()) {
			int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
			int id = cursor.getInt(idIndex);
			// The cursor is closed on both the found and the not-found branch before anything is
			// returned.
			cursor.close();
			return Uri.withAppendedPath(contentUri, String.valueOf(id));
		}
		if (cursor != null) {
			cursor.close();
		}

		if (imageFile.exists()) {
			ContentValues values = new ContentValues();
			values.put(MediaStore.Images.Media.DATA, imagePath);

			return context.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		}
		return null;
	}

	private static String uniqueFileUri(String dir, String filename, String ext) {
		File file = new File(dir, filename + ext);

		int n = 0;
		while (file.exists()) {
			file = new File(dir, filename + (++n) + ext);
		}

		return "file://" + dir + File.separator + file.getName();
	}

	/**
	 * Copies the asset through buffered streams in 8 KB chunks until read returns -1. Both streams
	 * are closed in finally, and any IOException is printed and rethrown so the caller can delete
	 * the output file.
	 */
	private static void copyStream(AssetFileDescriptor fd, File file) throws IOException {
		InputStream in = null;
		OutputStream out = null;
		try {
			in = new BufferedInputStream(fd.createInputStream());
			out = new BufferedOutputStream(new FileOutputStream(file));

			int n;
			byte[] buffer = new byte[8192];
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
				throw e;
			}
		}
	}

	private Uri saveToGallery(int photoIndex, boolean asWallpaper) {

		String path = photoPath(photoIndex);
		if (path != "") {
			Uri photo = Uri.parse(path);
			if (photo != null) {
				String filename = photo.getLastPathSegment();
				String ext = filename.substring(filename.lastIndexOf("."));
				if (asWallpaper) {
					if (filename != null && !"".equals(filename)) {
						ext = filename.substring(filename.lastIndexOf("."));
						filename = "wallpaper";
					} else {
						filename = "wallpaper";
						ext = ".jpg";
					}
				} else if (filename == null || "".equals(filename)) {
					filename = "image";
					ext = ".jpg";
				}
				// From Froyo on, the public Pictures directory API is used; on older levels the
				// same folder path is built from the external storage root.
				File pictures = Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO ?
						new File(Environment.getExternalStoragePublicDirectory(
								Environment.DIRECTORY_PICTURES), File.separator + "Peacock Wallpaper")
						:
						new File(
								Environment.getExternalStorageDirectory() + File.separator + "Pictures"
										+ File.separator + "Peacock Wallpaper");

				// The folder is created on first use.
				if (!pictures.exists()) {
					pictures.mkdirs();
				}

				String fileUri = null;
				if (pictures.getAbsolutePath() != null) {
					String pictureDir = pictures.getAbsolutePath();
					fileUri = uniqueFileUri(pictureDir, filename, ext);
				}

				Uri newUri = null;
				File outputFile = null;
				if (fileUri != null) {
					newUri = Uri.parse(fileUri);
					if (newUri != null) {
						outputFile = new File(newUri.getPath());
					}
				}

				if (outputFile != null) {
					AssetFileDescriptor fd = null;
					try {
						fd = getResources().getAssets().openFd(path);
						copyStream(fd, outputFile); // asset extraction

						// Asks the media scanner to index the newly written file.
						sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, newUri));
					} catch (IOException e) {
						// Removes the missing or partial copy, so findOrInsertMediaUri offers
						// nothing as wallpaper.
						e.printStackTrace();
						outputFile.delete();
					}
				}
				return newUri;
			}
		}
		return null;
	}

	// Photo adapter and view holder

	public static final class PhotoAdapter extends RecyclerView.Adapter {
		private ThumbnailLoader loader = null;
		int filesArrayId = R.array.Photogallery_1594522774_f493afde51_photo_index_files;
		private final LayoutInflater inflater;
		Resources resources;
		String[] fileNames;
		private int thumbnailSize;
		private OnPhotoClickListener listener;

		public PhotoAdapter(Context context, int thumbnailSize, OnPhotoClickListener photoClickListener) {
			inflater = LayoutInflater.from(context);
			this.loader = ThumbnailLoader.create(context);
			resources = context.getResources();
			fileNames = resources.getStringArray(filesArrayId);

			this.thumbnailSize = thumbnailSize;
			this.listener = photoClickListener;
		}

		@Override
		public final int getItemCount() {
			return fileNames.length;
		}

		@Override
		public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			final PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
			if (photoViewHolder == null || photoViewHolder.thumbnail == null) {
				return;
			}

			final String fname = "Photogallery_1594522774_f493afde51/gallery_0/" + fileNames[position];

			ImageLoadCallback imageLoadCallback = new ImageLoadCallback(photoViewHolder.thumbnail, fname);
			// The tag records which asset this view is waiting for from the loader. It is cleared
			// when load returns a drawable directly, since then nothing more is expected for this
			// view.
			photoViewHolder.thumbnail.setTag(fname);
			BitmapDrawable drawable = loader.load(fname, imageLoadCallback);
			if (drawable != null) {
				photoViewHolder.thumbnail.setImageDrawable(drawable);
				photoViewHolder.thumbnail.setTag(null);
			}
		}

		@Override
		public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View layoutView = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.index_grid_entry, parent, false);
			// Each holder gets the square side length computed in onCreate.
			return new PhotoViewHolder(layoutView, thumbnailSize, listener);
		}

		public static final class PhotoViewHolder extends RecyclerView.ViewHolder
				implements View.OnClickListener, View.OnCreateContextMenuListener {
			ImageView thumbnail = null;
			private OnPhotoClickListener clickListener;

			public PhotoViewHolder(View itemView, int thumbnailSize, OnPhotoClickListener clickListener) {
				super(itemView);
				this.clickListener = clickListener;
				itemView.setOnClickListener(this);

				// The context menu is attached only when at least one of its entries would be
				// added.
				if (wallpaperEnabled || shareEnabled) {
					itemView.setOnCreateContextMenuListener(this);
				}

				thumbnail = itemView.findViewById(R.id.thumbnail);

				if (thumbnail != null) {
					// Makes the thumbnail a square with side thumbnailSize. The LinearLayout
					// params assume that the thumbnail's parent in index_grid_entry is a
					// LinearLayout.
					LinearLayout.LayoutParams params =
							new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
					thumbnail.setLayoutParams(params);
				}
			}

			@Override
			public final void onClick(View v) {
				if (clickListener != null) {
					// The position can be NO_POSITION while the item is not laid out, and it is
					// passed on unchanged.
					int position = getAdapterPosition();
					clickListener.onPhotoClick(position);
				}
			}

			@Override
			public final void onCreateContextMenu(ContextMenu contextMenu,
											View view,
											ContextMenu.ContextMenuInfo contextMenuInfo) {
				// The adapter position is stored as the menu item id, which onContextItemSelected
				// reads back.
				int photoIndex = getAdapterPosition();

				contextMenu.setHeaderTitle(R.string.photo_context_menu_title);

				if (wallpaperEnabled)
					contextMenu.add(1, photoIndex, 0, R.string.photo_context_menu_wallpaper);

				if (shareEnabled)
					contextMenu.add(3, photoIndex, 0, R.string.photo_context_menu_share);
			}
		} // end PhotoViewHolder
	} // end PhotoAdapter

	/**
	 * Handles WALLPAPER_CHANGED broadcasts and shows a success toast only while wallpaperPending
	 * is set, then clears the flag so that later changes stay silent.
	 */
	final class WallpaperReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			if (wallpaperPending) {
				Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
				wallpaperPending = false;
			}
		}
	}
}
