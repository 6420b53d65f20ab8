/*
 * Reads a stream fully into memory, measures the image from those bytes, picks a power-of-two
 * sample size, and decodes the same bytes again. The static target size is shared by all callers
 * and starts at 0, so images come out at full size until a caller sets it.
 */
package com.ixlerel.dev637521.app829088;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images sampled down towards a target size.
 */
final class BitmapDecoder {

	/** The size that loaded images are decoded at; 0 or less means full size. */
	static int targetWidth = 0;
	static int targetHeight = 0;

	static boolean hasTargetSize() {
		return targetWidth > 0 && targetHeight > 0;
	}

	static int getTargetWidth() {
		return targetWidth;
	}

	static int getTargetHeight() {
		return targetHeight;
	}

	/**
	 * Halves the image while it stays at least width x height; null where the stream holds no
	 * image.
	 */
	static Bitmap decode(InputStream in, int width, int height) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// The whole stream is buffered because both the bounds pass and the pixel pass need the
		// data; closing the stream is left to the caller.
		for (int n; (n = in.read(buffer)) != -1; ) {
			bytes.write(buffer, 0, n);
		}
		byte[] data = bytes.toByteArray();

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		options.inSampleSize = 1;
		// Doubles only while the halved image still covers the target on both sides: 1000x800
		// towards 240x240 stops at 2, giving 500x400, because 800/4 = 200 is below 240; a target
		// of 0 or less keeps 1.
		while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
				&& options.outHeight / (options.inSampleSize * 2) >= height) {
			options.inSampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}
}
