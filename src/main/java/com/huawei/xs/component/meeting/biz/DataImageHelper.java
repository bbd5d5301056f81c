/*
 * Turns raw frame bytes from a data meeting into displayable bitmaps, and decodes encoded images
 * at a reduced sample size. Frame decoding works on static state shared by every caller:
 * initBitmap allocates the RGB_565 buffer dataBm and resets the skip counter, decodeFrame fills,
 * flips and recompresses it per frame, and release frees it.
 */
package com.huawei.xs.component.meeting.biz;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.huawei.rcs.log.LogHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 *   会议数据区显示大图帮助类
 */
public final class DataImageHelper {
	/**
	 * Holds a wrapper over the most recent frame array between calls.
	 */
	private static ByteBuffer buffer = null;
	/**
	 * Counts frames dropped since the last initBitmap; the first two copied frames are discarded.
	 */
	private static int skipCount = 0;
	private static Bitmap dataBm = null;

	/**
	 * 加载图片，按输入尺寸计算采样比例
	 * @param data 数据
	 * @param requiredWidth 视频宽
	 * @param requiredHeight 视频高
	 * @return 位图
	 */
	public static Bitmap decodeSampled(byte[] data, int requiredWidth,
			int requiredHeight) {
		 Bitmap bitmap = null;
		 // Null or empty input returns null without calling BitmapFactory.
		 if (null==data || data.length <= 0) {
		    return null;
		  }
		try {
			// First decode with inJustDecodeBounds = true to check dimensions
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This pass only reads outWidth and outHeight without allocating pixels, so
			// calcSampleSize can pick a factor before the real decode.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, options);
			// calculate InSampleSize
			options.inSampleSize = calcSampleSize(options, requiredWidth, requiredHeight);
			// Decode bitmap with inSampleSize set
			options.inJustDecodeBounds = false;
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (OutOfMemoryError oe) {
		  // Running out of memory on the full decode yields null instead of crashing.
		  return null;
		}
		return bitmap;

	}
    /**
     *  创建大图显示缓冲区
     *@param width 视频宽
     *@param height 视频高
     */
	public static void initBitmap(int width, int height) {
		// Releasing first means that re-initializing with a new size frees the old buffer before
		// the next one is allocated.
		DataImageHelper.release();
		LogHelper.logError(
				"BIZ_DataImageHelp",
				"dataMeeting--->initBitmap width==" + width + "  height==" + height);
		skipCount = 0;
		// RGB_565 uses two bytes per pixel, which sets how many bytes decodeFrame needs per frame.
		dataBm = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
	}
	 /**
     * 释放大图缓冲区
     */
	public static void release() {
		if(dataBm != null){
			if(!dataBm.isRecycled()){
				dataBm.recycle();				
			}
			dataBm = null;
		}
	}
	/**
	 * 解码一帧图像数据，前两帧被丢弃
	 *@param data 数据
	 *@return 位图
	 */
	public static Bitmap decodeFrame(byte[] data) {

		if (buffer != null) {
			buffer.clear();
		}
		System.gc();

		buffer = ByteBuffer.wrap(data);
		// Create a bitmap
		if (null != dataBm) {
			// Bytes needed to fill dataBm: a 640x480 RGB_565 buffer needs 1280 row bytes times 480
			// rows, which is 614400. A shorter frame skips the copy and returns dataBm unchanged.
			int byteNumber = dataBm.getRowBytes() * dataBm.getHeight();
			if (buffer.remaining() >= byteNumber) {
				try {
					dataBm.copyPixelsFromBuffer(buffer);
					// coords were inverted
					Matrix matrix = new Matrix();
					// Scaling y by -1 mirrors the frame vertically; createBitmap with this matrix
					// returns a new bitmap and leaves dataBm as the copy target.
					matrix.postScale(1, -1);
					Bitmap flipped = Bitmap.createBitmap(dataBm, 0, 0,
							dataBm.getWidth(), dataBm.getHeight(), matrix, true);
					// The first two frames after initBitmap are flipped, then recycled, and null
					// is returned.
					if (skipCount < 2) {
						skipCount++;
						flipped.recycle();
						return null;
					} else {
						// compressBitmap recycles flipped; a null result keeps the previous
						// dataBm.
						Bitmap compressed = compressBitmap(flipped);
						if (compressed != null) {
							dataBm = compressed;
						}
					}
				} catch (IllegalStateException ex) {
					System.gc();
					System.runFinalization();
					LogHelper.logError("BIZ_DataImageHelp",
							"decodeFrame IllegalStateException: " + ex.getMessage());
					return null;
				} catch (OutOfMemoryError ex) {
					System.gc();
					System.runFinalization();
					LogHelper
							.logError(
									"BIZ_DataImageHelp",
									"catch OutOfMemoryError");
				} catch (Exception ex) {
					System.gc();
					System.runFinalization();
					LogHelper.logError("BIZ_DataImageHelp",
							"decodeFrame exception: " + ex.getMessage());
					return null;
				}

			}
		}
		return dataBm;
	}

	/**
	 * 压缩图片
	 *@param bitmap 位图
	 *@return Bitmap
	 */
	private static Bitmap compressBitmap(Bitmap bitmap) {
		// Round-trips the bitmap through JPEG at quality 50 and decodes the bytes with default
		// options, so the result is a new bitmap or null if decoding fails.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);

		// The input is recycled right after encoding and cannot be drawn again.
		bitmap.recycle();
		ByteArrayInputStream isBm = new ByteArrayInputStream(
				baos.toByteArray());
		Bitmap body = BitmapFactory.decodeStream(isBm, null, null);

		try {
			isBm.close();
		} catch (IOException e) {
			LogHelper.logDebug(
					"BIZ_DataImageHelp",
					"dataMeeting--->compressImage==exception=="
							+ e.getMessage());
		}

		LogHelper.logDebug(
				"BIZ_DataImageHelp",
				"dataMeeting--->length---"
						+ "compressImage==" + (body == null ? 0 : 
						 body.getRowBytes()
								* body.getHeight()));
		return body;
	}
  /**
   * 计算采样比例
   *@param options 选项
   *@param reqWidth 视频宽
   *@param reqHeight 视频高
   *@return sampleSize 采样尺寸
   */
	private static int calcSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		double height = options.outHeight;
		double width = options.outWidth;
        int sampleSize = 1;
		double widthHeight = width * height;
		// maxNum is the square root of the pixel count divided by reqHeight, rounded up;
		// maxReqWidth is how often reqWidth fits into the shorter side. For a 1280x720 image with
		// reqWidth 100 and reqHeight 10000, maxNum is ceil(sqrt(92.16)) = 10 and maxReqWidth is
		// min(12, 7) = 7.
		int maxNum = reqHeight == -1 ? 1 : (int) Math.ceil(Math
				.sqrt(widthHeight / reqHeight));
		int maxReqWidth = reqWidth == -1 ? 128 : (int) Math
				.min(Math.floor(width / reqWidth), Math.floor(height / reqWidth));
		// 上限小于下限时保留下限
		if (maxReqWidth >= maxNum) {
			// With both requests at -1 the factor becomes 1; otherwise the width bound replaces
			// maxNum only when it is at least as large.
			if (reqHeight == -1 && reqWidth == -1) {
				maxNum = 1;
			} else if (reqWidth != -1) {
				maxNum = maxReqWidth;
			}
		}

		// Above 8 the factor is rounded up to a multiple of 8, so 10 becomes 16; otherwise it
		// doubles from 1 to the next power of two, so 5 becomes 8.
		if (maxNum > 8) {
			sampleSize = (maxNum + 7) / 8 * 8;
		} else {
			while (sampleSize < maxNum) {
				sampleSize = sampleSize << 1;
			}
		}
		return sampleSize;
	}
}
