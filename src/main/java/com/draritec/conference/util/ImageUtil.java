/*
 * Static helpers for raw image data: one drains a stream into a byte array, one decodes bytes into
 * a subsampled bitmap, two rebuild a bitmap through a Matrix to scale or flip it, and one rewrites
 * four-byte pixel groups. State is shared across calls through two static fields. Each byte-decode
 * call recycles the bitmap returned by the previous one. The pixel rewrite hands back a single
 * reused buffer, so each result is overwritten by the next call.
 */
package com.draritec.conference.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 
 * 图片处理类
 * 
 */
public class ImageUtil {

	/**
	 * 从InputStream 流中获取byte数组
	 * 
	 * @param inputStream
	 * @return
	 * @throws IOException
	 */
	public static byte[] readStream(InputStream inputStream) throws IOException {
		// Copies in 1024-byte chunks. The stream is closed in the finally block even when a read
		// fails, so the caller never gets it back open.
		byte[] buffer = new byte[1024];
		int len = -1;
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			while ((len = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, len);
			}
		} finally {
			inputStream.close();
		}
		byte[] data = outputStream.toByteArray();
		outputStream.close();
		return data;
	}

	/**
	 * Holds the bitmap from the last decode. The next getBitmap(byte[], ...) call recycles it, so
	 * callers must be finished with an earlier result before decoding again.
	 */
	private static Bitmap bitmap = null;
	/**
	 * Scratch buffer grown only when too small and otherwise reused. The returned array may
	 * therefore be longer than the input and is shared between calls.
	 */
	private static byte[] temp;

	public static Bitmap getBitmap(byte[] data, int width, int height) {
		Log.i("ASAct", "bitmap width:" + width + " height:" + height);
		if (bitmap != null) {
			bitmap.recycle();
		}

		BitmapFactory.Options opts = new BitmapFactory.Options();
		// The first pass fills outWidth and outHeight without allocating pixels; the flag is
		// cleared before the real decode.
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		opts.inJustDecodeBounds = false;
		// Integer division picks the larger factor so both sides end up at or below the target.
		// For example, 1600x1200 into 400x400 gives scaleX 4 and scaleY 3, so inSampleSize is 4. A
		// target width or height of zero throws ArithmeticException.
		int scaleX = opts.outWidth / width;
		int scaleY = opts.outHeight / height;
		if (scaleX > scaleY) {
			opts.inSampleSize = scaleX;
		} else {
			opts.inSampleSize = scaleY;
		}
		bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		return bitmap;
	}

	public static Bitmap getBitmap(Bitmap bitmap, float scx, float scy) {
		Matrix matrix = new Matrix();
		matrix.postScale(scx, scy);
		return Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static Bitmap transformBitmap(Bitmap bitmap) {
		Matrix matrix = new Matrix();
		// Scaling Y by -1 mirrors the image top to bottom. The source bitmap is recycled after the
		// copy, so callers must not touch it afterwards.
		matrix.postScale(1, -1);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
				bitmap.getHeight(), matrix, true);
		bitmap.recycle();
		return result;
	}

	public static byte[] transformData(byte[] data) {
		if (temp == null || temp.length < data.length) {
			temp = new byte[data.length];
		}
		// Steps four bytes at a time, copying the first three and forcing the fourth to 255. An
		// input length that is not a multiple of four throws ArrayIndexOutOfBoundsException on the
		// last group.
		for (int i = 0; i < data.length; i += 4) {
			temp[i] = data[i];
			temp[i + 1] = data[i + 1];
			temp[i + 2] = data[i + 2];
			temp[i + 3] = (byte) 255;
		}
		return temp;
	}

}
