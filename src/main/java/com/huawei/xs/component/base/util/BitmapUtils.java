/*
 * Every public method passes its bitmap through cropCircleBitmap, so the null check is made once,
 * BitmapUtil.cropCircleBitmap only gets a non-null bitmap, and the class keeps no state.
 */
package com.huawei.xs.component.base.util;

import android.graphics.Bitmap;

import com.huawei.xs.widget.base.util.BitmapUtil;

/**
 * Round head images: each name crops the bitmap to a circle with BitmapUtil.cropCircleBitmap.
 * A null bitmap gives null.
 */
public final class BitmapUtils {

	/**
	 * Private because the class only holds static methods.
	 */
	private BitmapUtils() {
	}

	public static Bitmap cropCircleBitmap(Bitmap bitmap) {
		// Every other name returns exactly what this returns, so a change here changes all of
		// them.
		return bitmap == null ? null : BitmapUtil.cropCircleBitmap(bitmap);
	}

	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		return cropCircleBitmap(bitmap);
	}

	public static Bitmap toRoundedBitmap(Bitmap bitmap) {
		return cropCircleBitmap(bitmap);
	}

	public static Bitmap toAvatar(Bitmap bitmap) {
		return cropCircleBitmap(bitmap);
	}

	public static Bitmap toHeadBitmap(Bitmap bitmap) {
		return cropCircleBitmap(bitmap);
	}

	public static Bitmap makeCircular(Bitmap bitmap) {
		return cropCircleBitmap(bitmap);
	}

	public static Bitmap processBitmap(Bitmap bitmap) {
		return cropCircleBitmap(bitmap);
	}

	/**
	 * Despite the name, this does no decoding and gives the same circle crop as the others.
	 */
	public static Bitmap decodeBitmap(Bitmap bitmap) {
		return cropCircleBitmap(bitmap);
	}
}
