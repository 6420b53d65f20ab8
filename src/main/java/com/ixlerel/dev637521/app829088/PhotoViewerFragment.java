/*
 * Builds one viewer page from its argument bundle: the title and caption text, whether the caption
 * shows, and an asset path that is loaded through a ThumbnailLoader. newInstance hands the loader
 * in directly. Caption visibility is kept in a field, in the caption view and, when archived, in
 * the arguments; onCreateView applies the field each time the view is rebuilt.
 */
package com.ixlerel.dev637521.app829088;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One page of the viewer: a photo from the assets with its title and caption.
 */
public class PhotoViewerFragment extends Fragment {
	private static final String ASSET_PATH = "assetPath";
	private static final String TITLE = "title";
	private static final String CAPTION = "caption";
	private static final String CAPTION_VISIBLE = "captionVisible";

	/**
	 * Set directly by newInstance rather than through the bundle.
	 */
	private ThumbnailLoader loader;
	private boolean captionVisible;
	/**
	 * Null until onCreateView runs, so setCaptionVisible may be called before any view exists.
	 */
	private View caption;

	public static PhotoViewerFragment newInstance(String assetPath, String title, String caption,
			boolean captionVisible, ThumbnailLoader loader) {
		PhotoViewerFragment fragment = new PhotoViewerFragment();
		Bundle args = new Bundle();
		args.putString(ASSET_PATH, assetPath);
		args.putString(TITLE, title);
		args.putString(CAPTION, caption);
		args.putBoolean(CAPTION_VISIBLE, captionVisible);
		fragment.setArguments(args);
		fragment.loader = loader;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read from the arguments, so a state archived by setCaptionVisible is what a rebuilt page
		// starts with.
		captionVisible = getArguments().getBoolean(CAPTION_VISIBLE);
		// A page that the framework recreated was not handed a loader.
		if (loader == null)
			loader = ThumbnailLoader.create(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Bundle args = getArguments();
		View view = inflater.inflate(R.layout.photo_viewer_page, container, false);
		((TextView) view.findViewById(R.id.title)).setText(args.getString(TITLE));
		caption = view.findViewById(R.id.caption);
		((TextView) caption).setText(args.getString(CAPTION));
		// Archive is false here because this call only applies the current state to the fresh
		// view.
		setCaptionVisible(captionVisible, false);

		ImageView photo = view.findViewById(R.id.photo);
		registerForContextMenu(photo);
		String path = args.getString(ASSET_PATH);
		// Tagged before the load starts, so that ImageLoadCallback can match a later delivery
		// against this path.
		photo.setTag(path);
		BitmapDrawable drawable = loader.load(path, new ImageLoadCallback(photo, path));
		// A drawable returned at once is shown here and the tag is cleared; null means the
		// callback shows the image later.
		if (drawable != null) {
			photo.setImageDrawable(drawable);
			photo.setTag(null);
		}
		return view;
	}

	/**
	 * Shows or hides the caption; with archive the state is kept in the arguments too, so that a
	 * recreated page keeps it.
	 */
	public void setCaptionVisible(boolean show, boolean archive) {
		captionVisible = show;
		if (caption != null)
			caption.setVisibility(show ? View.VISIBLE : View.GONE);
		if (archive)
			getArguments().putBoolean(CAPTION_VISIBLE, show);
	}
}
