/*
 * Shows the photos bundled in the app's assets as a swipeable gallery, with actions to toggle
 * captions, set a photo as wallpaper and share it. The pager adapter builds one viewer fragment
 * per position from three parallel string arrays and keeps weak references to live fragments, so
 * page changes and the captions menu item can push the shared captionsVisible flag into them. The
 * wallpaper action first runs the storage permission flow, then either streams the asset straight
 * to WallpaperManager or exports it to public storage and offers an attach-data chooser. Sharing
 * copies the asset into internal storage and sends it through a FileProvider URI. The
 * wallpaper-changed receiver is registered in onCreate and unregistered in onDestroy, and it
 * relies on wallpaperPending being set before a wallpaper is applied.
 */
package com.ixlerel.dev637521.app829088;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class Photogallery_1594522774_f493afde51_Content extends AndromoActivity implements ViewPager.OnPageChangeListener {

    /**
     * One checker is created in the static initializer and shared by every instance;
     * isContentAvailable passes it this activity and the key "none".
     */
    private static AndromoActivity.ContentChecker contentChecker;
    static
    {
        contentChecker = new AndromoActivity.ContentChecker();
    }

    int currentIndex = -1;

    @Override
    protected final boolean isDetailScreen() {
        return true;
    }

    @Override
    protected final String getActivityTypeName() {
		return "Photo";
    }

    @Override
    public final String[] getActivityClasses() {
		return getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    protected final boolean isContentAvailable() {
        return contentChecker.check(this, "none");
    }

    @Override
    protected final String getActivityTitle() {
        return getString(R.string.Photogallery_1594522774_f493afde51_activity_title);
    }

    @Override
    protected final void setContentLayout() {
        setContentView(R.layout.photo_main);
    }

    @Override
    protected final int getThemeResource() {
        // Pins the toolbar by mapping each unpinned detail style to its pinned counterpart, so
        // UnpinnedNoImage becomes PinnedNoImage; any other style is returned unchanged.
        int result = super.getThemeResource();
        if (result == R.style.DetailOverrides_UnpinnedWithBackgroundImage)
            result = R.style.DetailOverrides_PinnedWithBackgroundImage;
        else if (result == R.style.DetailOverrides_UnpinnedNoImage)
            result = R.style.DetailOverrides_PinnedNoImage;
        return result;
    }

    @Override
    public final void refreshAds() {
		super.refreshAds();

		// Loads the content-position ad into contentAdLayout after the base class has refreshed
		// its own ads.
		AdHelper.loadAd(this, findViewById(R.id.contentAdLayout), AdSettings.AdPosition.CONTENT);
	}

    /**
     * Always true here, so onCreate always looks for a starting page in the launching intent.
     */
    private boolean restoreIndex = true;

    /**
     * Read once when the activity is constructed; it gates the context menu entry, the options
     * menu item and both wallpaper methods.
     */
    private boolean wallpaperEnabled = !AppFeatures.isWallpaperDisabled();
    private boolean shareEnabled = true;
    /**
     * Being false, this removes the captions item from the options menu and makes a fresh launch
     * start with captions hidden.
     */
    private boolean captionsAvailable = false;
    private final BroadcastReceiver wallpaperReceiver = new WallpaperSetReceiver();
    /**
     * Set just before a wallpaper stream is applied and cleared on failure or by the receiver, so
     * the success toast only follows wallpaper changes this activity started.
     */
    private boolean wallpaperPending = false;
    private boolean captionsVisible = captionsAvailable;

    private ThumbnailLoader loader = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setActivityTitle(R.string.Photogallery_1594522774_f493afde51_activity_title);

        // After recreation the flag comes from the saved bundle, defaulting to true if the key is
        // absent. It and loader must be ready before the adapter is attached, because getItem
        // passes both to every new fragment.
        captionsVisible = (savedInstanceState != null) ? savedInstanceState.getBoolean("CaptionState", true) : captionsAvailable;
        loader = ThumbnailLoader.create(this);

        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
        // Paired with unregisterReceiver in onDestroy; the receiver acts only while
        // wallpaperPending is set.
        registerReceiver(wallpaperReceiver, intentFilter);

        pagerAdapter = new PhotoPagerAdapter(getSupportFragmentManager());

        pager = findViewById(R.id.pager);
        // Converts a 16dp gap between pages into pixels for this screen, so a density of 2.0 gives
        // 32 pixels.
        pager.setPageMargin((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics()));
        pager.setAdapter(pagerAdapter);
        pager.setOnPageChangeListener(this);

        if (restoreIndex) {
            Bundle extras = getIntent().getExtras();
            // A missing bundle or missing extra yields -1, which leaves the pager on its first
            // page. The jump needs the adapter already set and is made without animation.
            int index = (extras != null)? extras.getInt("index_position", -1) : -1;
            if (index != -1) {
                pager.setCurrentItem(index, false);
            }
        }

        AdHelper.loadAd(this, findViewById(R.id.contentAdLayout), AdSettings.AdPosition.CONTENT);
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        unregisterReceiver(wallpaperReceiver);
    }

    @Override
    public void onStart()
    {
        super.onStart();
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
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that onCreate and onRestoreInstanceState read back.
        if (outState != null)
            outState.putBoolean("CaptionState", captionsVisible);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Restores the caption flag before the base class restores the rest of the state, using
        // the same default of true as onCreate.
        if (savedInstanceState != null)
            captionsVisible = savedInstanceState.getBoolean("CaptionState", true);
        super.onRestoreInstanceState(savedInstanceState);
    }

    PhotoPagerAdapter pagerAdapter;
    PhotoViewPager pager;

    /**
     * Fragments are state-saved and may be discarded when off-screen; fragmentRefs lets the
     * activity reach the ones still alive without keeping them alive.
     */
    public final class PhotoPagerAdapter extends FragmentStatePagerAdapter {

        /**
         * Keyed by page position; an entry is cleared when its page is destroyed and replaced on
         * each instantiate, so a lookup can return an empty reference.
         */
        Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<Integer, WeakReference<Fragment>>();

        public PhotoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);

            WeakReference<Fragment> ref = fragmentRefs.get(position);
            if (ref != null) {
                ref.clear();
            }
        }

        @Override
        public final int getCount() {
            // The page count is the length of the file array; getItem indexes the title and
            // caption arrays by the same position, so they must be at least this long.
            return getResources().getStringArray(R.array.Photogallery_1594522774_f493afde51_photo_files).length;
        }

        @Override
        public final Fragment getItem(int position) {
            Resources res = getResources();
            if (res != null) {
                String[] records = res.getStringArray(R.array.Photogallery_1594522774_f493afde51_photo_files);
                String[] titles = res.getStringArray(R.array.Photogallery_1594522774_f493afde51_photo_titles);
                String[] captions = res.getStringArray(R.array.Photogallery_1594522774_f493afde51_photo_captions);
                if ((records != null) && (titles != null) && (captions != null)) {
                    // Builds the asset path from a fixed folder prefix and the file name, for
                    // example a record "c.jpg" becomes ".../gallery_0/c.jpg", and hands the
                    // current caption flag and the shared loader to the new fragment.
                    return PhotoViewerFragment.newInstance("Photogallery_1594522774_f493afde51/gallery_0/" + records[position], titles[position], captions[position], captionsVisible, loader);
                }
            }
            // Reached only when the resources or one of the arrays is unavailable.
            return null;
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            // The base class returns the fragment already attached at this position or creates one
            // through getItem; updateFragmentAt also calls this to get hold of a page's fragment.
            Object object = super.instantiateItem(container, position);
            if (object != null) {
                PhotoViewerFragment fragment = (PhotoViewerFragment)object;
                WeakReference<Fragment> ref = fragmentRefs.get(position);
                if (ref != null) {
                    ref.clear();
                }
                // Any older reference for this position is cleared first so the map tracks only
                // the latest fragment.
                fragmentRefs.put(position, new WeakReference<Fragment>(fragment));
            }
            return object;
        }

    }

    /**
     * Ignores wallpaper changes it did not start: the toast shows only while wallpaperPending is
     * true, and the flag is reset so one change gives one toast.
     */
    final class WallpaperSetReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            if (wallpaperPending) {
                Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
                wallpaperPending = false;
            }
        }

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        if (wallpaperEnabled) {
            // The group id encodes the action (1 for wallpaper, 3 for share) and every item uses
            // id 0, so onContextItemSelected dispatches on the group.
            menu.add(1, 0, 0, R.string.photo_context_menu_wallpaper);
        }
        if (shareEnabled) {
            menu.add(3, 0, 0, R.string.photo_context_menu_share);
        }
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        // Actions apply to the page on screen, not to the view that opened the menu; group 2 is
        // consumed without doing anything.
        final int itemPosition = pager.getCurrentItem();
        if (itemPosition != -1) {
            switch (item.getGroupId()) {
                case 1: {
                    if (wallpaperEnabled)
                        requestStoragePermission();
                    return true;
                }
                case 2: {
                    return true;
                }
                case 3: {
                    if (shareEnabled) {
                        Intent sharingIntent = createShareChooser(itemPosition);
                        if (sharingIntent != null) {
                            startActivity(sharingIntent);
                        }
                    }
                    return true;
                }
            }
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The inflated menu is trimmed by the feature flags, and share is added in code under
        // R.id.share so onOptionsItemSelected can match it.
        getMenuInflater().inflate(R.menu.photo_viewer_options_menu, menu);
        if (menu != null) {
            if (!captionsAvailable) {
                menu.removeItem(R.id.captions);
            }
            if (!wallpaperEnabled) {
                menu.removeItem(R.id.set_as_wallpaper);
            }
        }
        if (shareEnabled) {
            MenuItem shareItem = menu.add(0, R.id.share, 0, R.string.options_menu_share);
            if (shareItem != null) {
                shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                if (shareItem != null) {
                    shareItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                    shareItem.setIcon(R.drawable.ic_share_black_24dp);
                }
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.set_as_wallpaper: {
                // No wallpaperEnabled check is needed here because onCreateOptionsMenu removes
                // this item when wallpaper is disabled.
                requestStoragePermission();
                return true;
            }
            case R.id.share: {
                Intent sharingIntent = createShareChooser(pager.getCurrentItem());
                if (sharingIntent != null) {
                    startActivity(sharingIntent);
                }
                return true;
            }
            case R.id.captions: {
                // The visible page is updated with archiveCaptionState true and every other live
                // fragment with false; pages that are collected or not yet built are skipped and
                // pick up the new flag later through getItem.
                captionsVisible = !captionsVisible;
                final int currentItem = pager.getCurrentItem();
                updateFragmentAt(currentItem, captionsVisible, true);
                for (int i = 0; i < pagerAdapter.getCount(); i++) {
                    Fragment cached = null;
                    WeakReference<Fragment> ref = pagerAdapter.fragmentRefs.get(i);
                    if (ref != null) {
                        cached = ref.get();
                    }
                    PhotoViewerFragment fragment = (PhotoViewerFragment)cached;
                    if ((i != currentItem) && (fragment != null)) {
                        fragment.setCaptionVisible(captionsVisible, false);
                    }
                }
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels)
    {
        // While swiping, both the page on the left and the one on its right are given the current
        // caption state; at the last page position + 1 is rejected by the bounds check.
        updateFragmentAt(position, captionsVisible, false);
        updateFragmentAt(position + 1, captionsVisible, false);
    }

    @Override
    public final void onPageSelected(final int position) {
        pager.d = null;
        // The one-letter pager field is reset before the newly selected page is brought in line
        // with the caption flag.
        updateFragmentAt(position, captionsVisible, false);
    }

    private void updateFragmentAt(final int position, final boolean show, final boolean archiveCaptionState) {
        // Only positions within the adapter count are handled, so with 5 photos a position of 5 or
        // -1 is ignored.
        if ((position >= 0) && (position < pagerAdapter.getCount())) {
            PhotoViewerFragment fragment = (PhotoViewerFragment)pagerAdapter.instantiateItem(pager, position);
            if (fragment != null) {
                fragment.setCaptionVisible(show, archiveCaptionState);
            }
        }
    }

    private String getPhotoPath(final int photoIndex) {
        final String[] records = getResources().getStringArray(R.array.Photogallery_1594522774_f493afde51_photo_files);
        // An index outside the array yields the empty string, which every caller treats as no
        // photo.
        if ((photoIndex >= 0) && (photoIndex < records.length) && (records[photoIndex] != "")) {
            return "Photogallery_1594522774_f493afde51/gallery_0/" + records[photoIndex];
        }
        return "";
    }

    private void setWallpaperFromAssets(final int photoIndex) {
        if (wallpaperEnabled) {
            // Streams the asset directly only on platforms older than Gingerbread when the helper
            // does not require a chooser; every other case goes through setAsWallpaper.
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) && !WallpaperHelper.requiresChooser()) {
                String path = getPhotoPath(photoIndex);
                if (path != "") {
                    try {
                        // Set before setStream so the receiver sees it when the wallpaper-changed
                        // broadcast arrives; an IOException resets it and shows a failure toast.
                        wallpaperPending = true;
                        InputStream is = getResources().getAssets().open(path);
                        try {
                            WallpaperManager.getInstance(this).setStream(is);
                        } finally {
                            is.close();
                        }
                    } catch (IOException e) {
                        wallpaperPending = false;
                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                    }
                }
            } else {
                setAsWallpaper(photoIndex);
            }
        }
    }

    private static String buildUniqueFileName(final String path, final String file, final String suffix) {
        String fileName = file + suffix;
        File newFile = new File(path, fileName);
        int count = 0;
        while (newFile.exists()) {
            fileName = file + (++count) + suffix;
            newFile = new File(path, fileName);
        }
        return "file://" + path + File.separator + fileName;
    }

    /**
     * Copies in 8 KB chunks through buffered streams; a read, write or close error is printed and
     * then rethrown to the caller.
     */
    private static void copyDescriptorToFile(final AssetFileDescriptor fd, final File destFile) throws IOException {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            byte[] buffer = new byte[8192];
            inputStream = new BufferedInputStream(fd.createInputStream());
            outputStream = new BufferedOutputStream(new FileOutputStream(destFile));
            for (int count; (count = inputStream.read(buffer)) != -1; ) {
                outputStream.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
                throw ex;
            }
        }
    }

    /**
     * Copies the asset into a fixed subfolder of the public Pictures directory and returns its
     * file URI, or null when there is no photo at photoIndex.
     */
    private Uri exportPhoto(final int photoIndex, final boolean useDefaultName) {
        // Returns a file URI even when the copy fails; the catch below removes the partial file.
        final String path = getPhotoPath(photoIndex);
        if (path != "") {
            Uri photoUri = Uri.parse(path);
            if (photoUri != null) {
                String fileName = photoUri.getLastPathSegment();
                // The suffix keeps the dot, so "c.png" gives ".png".
                String suffix = fileName.substring(fileName.lastIndexOf("."));
                // With useDefaultName the base name becomes "wallpaper" and the asset's extension
                // is kept, so "c.png" exports as wallpaper.png, or wallpaper1.png if that exists.
                if (useDefaultName) {
                    if ((fileName != null) && (!"".equals(fileName))) {
                        suffix = fileName.substring(fileName.lastIndexOf("."));
                        fileName = "wallpaper";
                    } else {
                        fileName = "wallpaper";
                        suffix = ".jpg";
                    }
                } else {
                    if ((fileName == null) || ("".equals(fileName))) {
                        fileName = "image";
                        suffix = ".jpg";
                    }
                }
                File outFolder;
                // Froyo and later use the public Pictures directory; older versions build the same
                // layout under the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    String extStorageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator + "Peacock Wallpaper";
                    outFolder = new File(extStorageDir);
                } else {
                    String extStorageDir = Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Peacock Wallpaper";
                    outFolder = new File(extStorageDir);
                }
                if (!outFolder.exists()) {
                    // Creates the folder and any missing parents before a unique name is picked
                    // inside it.
                    outFolder.mkdirs();
                }
                String outFolderPath = outFolder.getAbsolutePath();
                if (outFolderPath != null) {
                    outFolderPath = buildUniqueFileName(outFolderPath, fileName, suffix);
                }
                Uri outFileUri = null;
                File outFile = null;
                if (outFolderPath != null) {
                    outFileUri = Uri.parse(outFolderPath);
                    if (outFileUri != null) {
                        outFile = new File(outFileUri.getPath());
                    }
                }
                if (outFile != null) {
                    try {
                        AssetFileDescriptor fd = getResources().getAssets().openFd(path);
                        copyDescriptorToFile(fd, outFile);
                        // The scan broadcast registers the new file with the media store so the
                        // gallery and getMediaStoreUri can see it.
                        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, outFileUri);
                        sendBroadcast(mediaScanIntent);
                    } catch (IOException e) {
                        // A failed copy is logged and its file removed, so getMediaStoreUri finds
                        // nothing to offer as wallpaper for the URI that is still returned.
                        e.printStackTrace();
                        outFile.delete();
                    }
                }
                return outFileUri;
            }
        }
        return null;
    }

    /**
     * Looks up the image row by its _data path; when none exists but the file does, it inserts a
     * row holding only that path, and it returns null when neither works. The cursor is closed on
     * every path.
     */
    private static Uri getMediaStoreUri(final Context context, final File file) {
        Uri result = null;
        final String filePath = file.getAbsolutePath();
        Cursor fileCursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                "_data=? ",
                new String[] { filePath },
                null
        );
        if ((fileCursor != null) && (fileCursor.moveToFirst())) {
            int id = fileCursor.getInt(fileCursor.getColumnIndex(MediaStore.Images.Media._ID));
            result = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
        } else {
            if (file.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DATA, filePath);
                result = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        if (fileCursor != null) {
            fileCursor.close();
        }
        return result;
    }

    private void setAsWallpaper(final int photoIndex) {
        if (wallpaperEnabled) {
            final String path = getPhotoPath(photoIndex);
            if (path != "") {
                // wallpaperEnabled is always true at this point, so the export is named
                // "wallpaper" with the asset's extension.
                Uri exportedUri = exportPhoto(photoIndex, wallpaperEnabled);
                Uri imageUri = getMediaStoreUri(this, new File(exportedUri.getPath()));
                Intent intent = null;
                if (imageUri != null) {
                    // Offers the image to other apps through an attach-data chooser with read and
                    // write grants on the URI; a successful launch returns at once.
                    intent = new Intent(Intent.ACTION_ATTACH_DATA);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("mimeType", "image/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    Intent chooser = Intent.createChooser(intent, getString(R.string.set_as_chooser_title));
                    chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    try {
                        startActivity(chooser);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // When nothing handles the chooser, the helper's fallback is used if it
                        // has one; otherwise the asset is streamed to WallpaperManager the same
                        // way setWallpaperFromAssets does.
                        if (WallpaperHelper.hasFallback()) {
                            WallpaperHelper.applyFallback(this);
                        } else {
                            try {
                                if (path != "") {
                                    try {
                                        wallpaperPending = true;
                                        InputStream is = getResources().getAssets().open(path);
                                        try {
                                            WallpaperManager.getInstance(this).setStream(is);
                                        } finally {
                                            is.close();
                                        }
                                    } catch (IOException e2) {
                                        wallpaperPending = false;
                                        Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (NullPointerException e3) {
                            }
                        }
                    }
                }
            }
        }
    }

    // Request code used for the storage permission request.
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 2;

    /**
     * Set to the storage request code before the dialog can appear, so the dialog listener reads a
     * value that onRequestPermissionsResult recognises.
     */
    private int permissionRequestCode;

    private void requestStoragePermission() {
        // Requests from the dialog and direct requests both reach the same case in
        // onRequestPermissionsResult.
        permissionRequestCode = MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE;
        // With the permission already granted the current page is used at once; otherwise the
        // result arrives later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                // Explain first; the permission is requested once the user confirms.
                showConfirmDialog(getString(R.string.file_save_permission_request),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public final void onClick(final DialogInterface dialog, final int which) {
                                // Both dialog buttons share this listener, so the which check
                                // makes the negative button do nothing.
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    ActivityCompat.requestPermissions(Photogallery_1594522774_f493afde51_Content.this,
                                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                            permissionRequestCode);
                                }
                            }

                        }
                );
            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
            }
        } else {
            setWallpaperFromAssets(pager.getCurrentItem());
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Uses whichever page is showing when the result arrives, not when the request
                    // was made.
                    setWallpaperFromAssets(pager.getCurrentItem());
                }
                return;
            }
            default: {
                // Any other request code is left to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    /**
     * Passing one listener to both buttons keeps the button decision in the listener, which checks
     * which.
     */
    private void showConfirmDialog(final String message, final DialogInterface.OnClickListener listener) {
        (new AlertDialog.Builder(this)).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .create()
                .show();
    }

    /**
     * Wraps the share intent in a chooser; a null intent propagates so callers skip startActivity.
     */
    private Intent createShareChooser(final int photoIndex) {
        if (shareEnabled) {
            Intent shareIntent = createShareIntent(photoIndex);
            if (shareIntent != null) {
                return Intent.createChooser(shareIntent, getString(R.string.share_using));
            }
        }
        return null;
    }

    private Intent createShareIntent(final int photoIndex) {
        if (shareEnabled) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("image/*");
            final String path = getPhotoPath(photoIndex);
            if (path != "") {
                // The copy is named by the current time in milliseconds plus the asset's
                // extension, for example ".jpg", so repeated shares get distinct names.
                String suffix = path.substring(path.lastIndexOf("."));
                String copyName = System.currentTimeMillis() + suffix;
                // The copy goes to the app's internal files directory; nothing in this class
                // deletes it, so each share adds a file.
                File destFile = new File(getFilesDir(), copyName);
                try {
                    // open input and output streams, closed also when the copy fails
                    try (InputStream inStream = getAssets().open(path);
                            OutputStream outStream = new FileOutputStream(destFile)) {
                        byte[] buf = new byte[1024];
                        int len;
                        while((len = inStream.read(buf, 0, 1024)) > 0){
                            outStream.write(buf, 0, len);
                        }
                    }
                    // The authority is the package name plus ".provider", which must match a
                    // FileProvider declared for this package; the read grant lets the receiving
                    // app open the URI.
                    Uri outUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".provider", destFile);
                    sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    sharingIntent.putExtra(Intent.EXTRA_STREAM, outUri);
                    return sharingIntent;
                } catch (Exception e) {
                    // fail gracefully
                }
            }
        }
        // Null when sharing is disabled, the index has no photo, or the copy or URI step threw.
        return null;
    }


}
