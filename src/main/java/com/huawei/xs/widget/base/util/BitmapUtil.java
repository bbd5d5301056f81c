/*
 * Loads, rotates, scales, crops and re-encodes Android bitmaps for display and for sending.
 * compressImageForSending and compressBitmapWithThumbnail first read only the image bounds and
 * pick a target size. They then decode a reduced bitmap, correct it with the EXIF orientation from
 * getExifRotation and rotateBitmap, and write a JPEG under the Thumbnail folder of
 * RcsConfig.ROOT_DIR through getSendingFilePath and a save helper, returning the new path or the
 * input path. decodeResizedBitmap pairs a sampled decode with a fit-inside scale, while
 * scaleBitmap, toRoundedCorners and cropCircleBitmap transform bitmaps already in memory. The
 * class keeps only static thresholds and extensions, no per-call state, and caught I/O and decode
 * failures are logged through LogHelper and turn into null, false or the unchanged input path.
 */
package com.huawei.xs.widget.base.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

import com.huawei.rcs.core.FileUtils2;
import com.huawei.rcs.core.ImageCompressor;
import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.log.LogHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmap Utility.
 */

public final class BitmapUtil {

    private static String bmpExtension = "bmp";
    private static String jpgExtension = "jpg";
    private static String jpegExtension = "jpeg";
    private static String pngExtension = "png";
    /**
     * Matched case-insensitively against the text after the last dot of the input path; a match
     * makes compressImageForSending return the path untouched.
     */
    private static String gifExtension = "gif";

    private static double baseSideLength = 240;
    /**
     * Threshold in bytes, compared with File.length(); 256000 is exactly 250 KB in 1024-byte
     * units, and files at or below it skip compression when their long side is also within
     * maxLongSide.
     */
    private static long maxCompressFileSize = 256000; // sending max image size
    /**
     * Longest side in pixels allowed without compression, and also the length the long side is
     * scaled to for long, thin images.
     */
    private static double maxLongSide = 2000; // max compress long side is 2000
    /**
     * Short side in pixels: thin images at or below it are left uncompressed when the long side
     * fits maxLongSide, and otherwise it is the short side a compressed image may be scaled to.
     */
    private static double minShortSide = 250;

    /**
     * Applies the file's EXIF orientation to a decoded bitmap; returns the same instance when the
     * tag gives no rotation, otherwise the rotated copy from rotateBitmap, leaving the input
     * unrecycled.
     */
    private static Bitmap rotateBitmapByExif(Bitmap bitmap, String imagePath) {
        int degree = getExifRotation(imagePath);
        if (degree != 0) {
            bitmap = rotateBitmap(bitmap, degree);
        }
        return bitmap;
    }

    /**
     * Get exif rotation with image path.
     * 
     * @param imagePath image path
     * @return rotation in degrees
     */
    public static int getExifRotation(String imagePath) {
        // Stays 0 for a null path, an unreadable file, a missing tag, or any orientation outside
        // the three plain rotations, such as mirrored ones.
        int degree = 0;
        if (null != imagePath) {
            try {
                ExifInterface exif = new ExifInterface(imagePath);
                // A missing tag defaults to ORIENTATION_NORMAL, which reaches the default branch
                // and yields 0.
                int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                switch (ori) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        degree = 90;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        degree = 180;
                        break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        degree = 270;
                        break;
                    default:
                        break;
                }
            } catch (IOException e) {
                LogHelper.logDebug("XSBitmapUtil", e.getMessage());
                LogHelper.logDebug("XSBitmapUtil", "getOrientationRotate gets IOException: " + ExceptionFormatter.format(e));
            }
        }
        return degree;
    }

    /**
     * Rotate bitmap with degree.
     * 
     * @param bmp source bitmap
     * @param rotateDegree rotate degree
     * @return rotated bitmap
     */
    public static Bitmap rotateBitmap(Bitmap bmp, int rotateDegree) {
        Bitmap rotateBitmap = bmp;
        // 0 and 360 both mean no turn, so the input instance is returned as is; any other value,
        // including negatives or 450, goes through Matrix.postRotate.
        if (rotateDegree != 0 && 360 != rotateDegree) {
            if (null != bmp) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotateDegree);
                // Creates a new bitmap whose width and height swap for 90 or 270 degrees; the
                // source is not recycled here, so the caller owns both.
                rotateBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, false);
            }
        }
        return rotateBitmap;
    }

    /**
     * Resize a bitmap.
     * 
     * @param filePath file path of current bitmap
     * @param width target width
     * @param height target height
     * @return resized bitmap
     */
    public static Bitmap decodeResizedBitmap(String filePath, int width, int height) {
        // Decodes a sampled-down bitmap first so the full image never has to fit in memory; a
        // missing or undecodable file ends here with null.
        Bitmap srcBitmap = decodeSampledBitmap(filePath, width, height);
        if (srcBitmap == null) {
            return null;
        }

        int imgWidth = srcBitmap.getWidth();
        int imgHeight = srcBitmap.getHeight();
        // A ratio above 1 means that decoded side still exceeds its target; both at or below 1
        // means the bitmap already fits and is kept unscaled.
        float fwidth = (float) imgWidth / (float) width;
        float fheight = (float) imgHeight / (float) height;
        LogHelper.logDebug("XSBitmapUtil", "getResizeMatrixAccoringScreenResolution ratioWidth = " + fwidth + " ratioHeight = " + fheight);

        Matrix matrix = null;
        if (fwidth <= 1 && fheight <= 1) {
            LogHelper.logDebug("XSBitmapUtil", "getResizeMatrixAccoringScreenResolution all <= 1 ,org resizeImage w = " + imgWidth + ""
                    + imgHeight);
        } else {
            int reqWidth = width;
            int reqHeight = height;
            // Only the height is too big: height becomes the target and the width follows the
            // aspect ratio.
            if (fwidth <= 1 && fheight > 1) {
                reqWidth = (int) ((float) imgWidth * height / imgHeight);
            } else if (fwidth > 1 && fheight > 1) {
                if (fwidth > fheight) {
                    reqHeight = (int) ((float) imgHeight * width / imgWidth);
                } else {
                    reqWidth = (int) ((float) imgWidth * height / imgHeight);
                }
            } else if (fwidth > 1 && fheight <= 1) {
                // Only the width is too big: width becomes the target and the height follows the
                // aspect ratio.
                reqHeight = (int) ((float) imgHeight * width / imgWidth);
            }

            LogHelper.logDebug("XSBitmapUtil", "getResizeMatrixAccoringScreenResolution targetWidth = " + reqWidth + " targetHeight = " + reqHeight);
            matrix = new Matrix();
            // Both factors keep the aspect ratio apart from integer truncation of the computed
            // side; the 1000x500 example scales by 0.4 on both axes.
            matrix.postScale(reqWidth / (float) imgWidth, reqHeight / (float) imgHeight);
        }

        Bitmap finalBitmap = srcBitmap;
        if (null != matrix) {
            Bitmap newBitmap = null;
            try {
                // Filtered scaling gives smoother output; it allocates a second bitmap, which is
                // why OutOfMemoryError is caught as well.
                newBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, imgWidth, imgHeight, matrix, true);
                LogHelper.logDebug("XSBitmapUtil", "end resizeImageByScreenPixels w = " + srcBitmap.getWidth() + "" + srcBitmap.getHeight());
            } catch (Exception e) {
                LogHelper.logError("XSBitmapUtil", "resizeImageByScreenPixels" + ExceptionFormatter.format(e));
            } catch (OutOfMemoryError e) {
                LogHelper.logError("XSBitmapUtil", "resizeImageByScreenPixels" + ExceptionFormatter.format(e));
            } finally {
                // The source is recycled only once the scaled copy exists; if creation failed, the
                // sampled but unscaled bitmap is returned instead.
                if (newBitmap != null) {
                    srcBitmap.recycle();
                    finalBitmap = newBitmap;
                }
            }
        }
        return finalBitmap;
    }

    /**
     * Decode a sampled bitmap from an image file.
     * 
     * @param filePath
     * @param reqWidth
     * @param reqHeight
     * @return decoded bitmap, or null on failure
     */
    private static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            // Two-pass decode: the first pass with inJustDecodeBounds fills only outWidth and
            // outHeight and returns no pixels, which the sample-size calculation needs.
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(filePath, options);
            // The sample size comes from the image bounds against the requested size, so the
            // second pass allocates a reduced bitmap.
            options.inSampleSize = ImageCompressor.calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            // The second pass reads through the descriptor of the stream opened above, which
            // finally closes; any caught error leaves bitmap null, since the bounds pass returns
            // none.
            bitmap = BitmapFactory.decodeFileDescriptor(fis.getFD(), null, options);
        } catch (FileNotFoundException e) {
            LogHelper.logError("XSBitmapUtil", "decodeImageFileAccoringScreenResolution FileNotFoundException" + ExceptionFormatter.format(e));
        } catch (OutOfMemoryError e) {
            LogHelper.logError("XSBitmapUtil", "decodeImageFileAccoringScreenResolution OutOfMemoryError" + ExceptionFormatter.format(e));
        } catch (IOException e) {
            LogHelper.logError("XSBitmapUtil", "decodeImageFileAccoringScreenResolution IOException catch" + ExceptionFormatter.format(e));
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    LogHelper.logError("XSBitmapUtil", "resizeImageByScreenPix IOException finally" + e);
                }
            }
        }

        return bitmap;
    }

    /**
     * Copy image file to sending folder.
     * 
     * @param activity
     * @param inputPath
     * @return path of the compressed copy, or the input path
     */

    public static String compressImageForSending(Activity activity, String inputPath) {
        String outputPath = null;
        LogHelper.logDebug("XSBitmapUtil", "copyImageFileToSendingFolder input path: " + inputPath);

        boolean compressed = false;
        // Without available space the input path is returned unchanged and nothing is decoded.
        if (!FileUtils2.hasAvailableSpace()) {
            LogHelper.logDebug("XSBitmapUtil", "copyImageFileToSendingFolder has no SD card");
        } else {
            // The substring keeps the leading separator, so /sdcard/DCIM/a.jpg yields /a.jpg and
            // the candidate path ROOT_DIR/Thumbnail/a.jpg.
            outputPath = getSendingFilePath(inputPath.substring(inputPath.lastIndexOf(File.separator)));
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;// only decode by outline
            // Bounds-only decode: reads the image dimensions without allocating pixels.
            BitmapFactory.decodeFile(inputPath, opts);
            int picWidth = opts.outWidth; // pic width
            int picHeiht = opts.outHeight; // pic height

            // Screen resolution
            DisplayMetrics dm = new DisplayMetrics();
            // The pixel size of the calling activity's default display is the first yardstick for
            // whether the image is too large.
            activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;

            File file = new File(inputPath);
            long fileSize = file.length(); // image file size

            // Orientation-independent sides; for a square image both hold the same value.
            int longSide = picWidth > picHeiht ? picWidth : picHeiht;
            int shortSide = picWidth < picHeiht ? picWidth : picHeiht;

            LogHelper.logDebug("XSBitmapUtil", "isNeedCompress, image size: " + picWidth + "*" + picHeiht + ", fileSize = " + fileSize
                    + ", sys screen:" + screenWidth + "*" + screenHeight);
            // The picture needs to be compressed
            boolean compressCondition = (picWidth > screenWidth || picHeiht > screenHeight || fileSize > maxCompressFileSize) ? true : false;
            // 1{long side <= 2000} and {fileSize <= 256KB} --> no need to compress
            if (fileSize <= maxCompressFileSize && longSide <= maxLongSide) {
                // Example: a 1500x1000 image of 200000 bytes on a 1080x1920 screen starts true
                // (1500 > 1080) but is exempted here.
                compressCondition = false;
            }
            // 2{short side <= 250 and long side <= 2000} and {fileSize > 256KB} --> no need to compress
            if (fileSize > maxCompressFileSize && shortSide <= minShortSide && longSide <= maxLongSide) {
                // Example: a 240x1900 image of 400000 bytes is exempted, with short side 240 <=
                // 250 and long side 1900 <= 2000.
                compressCondition = false;
            }
            if (compressCondition) {
                // File extension
                String fileName = inputPath.substring(inputPath.lastIndexOf(".") + 1);
                boolean compressGIF = fileName.equalsIgnoreCase(gifExtension);
                if (compressGIF) {
                    // GIF is not compressed
                    return inputPath;
                } else {
                    // Compress non-GIF image
                    Bitmap work_bm = null;
                    longSide = picWidth > picHeiht ? picWidth : picHeiht;
                    shortSide = picWidth < picHeiht ? picWidth : picHeiht;
                    // Width and height limits: 1280*720 in landscape mode, 720*1280 otherwise
                    int X2 = 720;
                    // X2 and Y1 are the width and height limits used in steps 3 and 4; a square
                    // image keeps the portrait pair 720x1280.
                    int Y1 = 1280;
                    if (picWidth > picHeiht) {
                        X2 = 1280;
                        Y1 = 720;
                    }
                    // Picture thumb nail
                    int thumbnailWidth = (int) (maxLongSide * shortSide / longSide);
                    // 1. When longSide >2000,need compress and shortSide <250.we also
                    // scale longSide to 2000
                    int[] resultSize;
                    // Step 1 is for long, thin images: 5000x200 has thumbnailWidth 80 < 250, so
                    // the result is 2000x80, keeping the aspect ratio.
                    if (longSide > maxLongSide && thumbnailWidth < minShortSide) {
                        if (longSide == picHeiht) { // portrait mode
                            resultSize = new int[] {thumbnailWidth, (int) maxLongSide };
                        } else { // landscape mode
                            resultSize = new int[] {(int) maxLongSide, thumbnailWidth };
                        }
                        // 2. When the scaled long side stays within 2000, scale shortSide to 250
                    } else {
                        // Long side after scaling the short side to minShortSide. Example:
                        // portrait 300x1600 gives 1600*250/300 = 1333, which is within 2000 and
                        // above Y1 1280, so the result is 250x1333.
                        int thumbnailLongSide = (int) (longSide * minShortSide / shortSide);
                        if (thumbnailLongSide <= maxLongSide
                                && ((longSide == picHeiht && thumbnailLongSide > Y1) || (longSide == picWidth && thumbnailLongSide > X2))) {
                            // shortSide will be compressed
                            if (longSide == picHeiht) { // portrait mode
                                resultSize = new int[] {(int) minShortSide, thumbnailLongSide };
                            } else { // landscape mode
                                resultSize = new int[] {thumbnailLongSide, (int) minShortSide };
                            }
                            // 3. options scale picWidth to X2
                        } else {
                            // Step 3 fits the width to X2 when the resulting height stays within
                            // Y1. Example: landscape 4000x3000 gives 3000*1280/4000 = 960 > 720,
                            // so it falls through to step 4.
                            if (picWidth >= X2 && picHeiht * X2 / picWidth <= Y1) {
                                int targetHeight = picHeiht * X2 / picWidth;
                                resultSize = new int[] {X2, targetHeight };
                                // 4. options scale picHeiht to Y1
                            } else {
                                // Step 4 fits the height to Y1: for 4000x3000 the width becomes
                                // 4000*720/3000 = 960, giving 960x720. Integer arithmetic
                                // truncates, and step 5 keeps images below both limits at their
                                // own size.
                                if (picHeiht >= Y1) {
                                    int targetWidth = picWidth * Y1 / picHeiht;
                                    resultSize = new int[] {targetWidth, Y1 };
                                    // 5. options keep the picture size
                                } else {
                                    resultSize = new int[] {picWidth, picHeiht };
                                }
                            }
                        }
                    }
                    LogHelper.logDebug("XSBitmapUtil", "getCompressedBitmapByImageFile() calculateCompressSize(), picSize:" + picWidth + "*"
                            + picHeiht + ", resultSize:" + resultSize[0] + "*" + resultSize[1]);

                    // The computed size is passed to ImageCompressor.loadSampledBitmap; a null
                    // result skips saving and leaves the input path as the answer.
                    work_bm = ImageCompressor.loadSampledBitmap(activity, inputPath, resultSize[0], resultSize[1]);

                    // Rotation follows the sizing, so the width and height in resultSize refer to
                    // the stored, unrotated orientation.
                    work_bm = rotateBitmapByExif(work_bm, inputPath);

                    if (work_bm != null) {
                        LogHelper.logDebug("XSBitmapUtil", "compressTransferImage after create thubmil :" + work_bm.getWidth() + "*"
                                + work_bm.getHeight());

                        // saveBitmapToFile encodes JPEG at quality 50 and recycles work_bm whether
                        // or not the write succeeds.
                        compressed = saveBitmapToFile(work_bm, outputPath, 50);
                    }
                }
            }
            // The output path replaces the input only when the file was written; otherwise callers
            // get the original image path back.
            if (compressed) {
                inputPath = outputPath;
            }
        }

        return inputPath;
    }

    /**
     * Get sending file path.
     * 
     * @param inputFileName
     * @return
     */
    private static String getSendingFilePath(String inputFileName) {
        // inputFileName must begin with a separator, as both callers pass the substring from the
        // last separator onward.
        String newPath = RcsConfig.ROOT_DIR + File.separator + "Thumbnail" + inputFileName;
        // The path returned by FileUtils2.existThenRenameFile is used as is, so any change it
        // makes for an existing file carries through to the caller.
        String outputPath = FileUtils2.existThenRenameFile(newPath);
        LogHelper.logDebug("XSBitmapUtil", "getImageSendingFilePath newPath = " + newPath + " newName = " + outputPath);
        return outputPath;
    }

    /**
     * Writes the whole buffered JPEG to filePath through FileUtils2.createFile and closes the
     * buffer as well as the file; returns false only when creating or writing throws
     * FileNotFoundException or IOException.
     */
    private static boolean saveCompressedStream(ByteArrayOutputStream baos, String filePath) {
        boolean isSuccess = true;
        FileOutputStream fos = null;
        try {
            File file = FileUtils2.createFile(filePath);
            fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            // Closing inside the try counts a close failure as a failed save; the close in finally
            // covers the error paths.
            fos.close();
            LogHelper.logDebug("XSBitmapUtil", "File size = " + file.length() / 1024);
        } catch (FileNotFoundException e) {
            isSuccess = false;
            LogHelper.logDebug("XSBitmapUtil", "e.getStackTrace() = " + ExceptionFormatter.format(e) + "  e.getMessage() = " + e.getMessage());
            LogHelper.logDebug("XSBitmapUtil", e.getMessage());
        } catch (IOException e) {
            isSuccess = false;
            LogHelper.logDebug("XSBitmapUtil", "writeBitmapToFile get IOException: " + ExceptionFormatter.format(e));
            LogHelper.logDebug("XSBitmapUtil", e.getMessage());
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    LogHelper.logDebug("XSBitmapUtil", "writeBitmapToFile get IOException: " + ExceptionFormatter.format(e));
                    LogHelper.logDebug("XSBitmapUtil", e.getMessage());
                }
            }
            
            // baos is closed here too, so callers must not rely on it afterwards; closing a
            // ByteArrayOutputStream leaves its bytes readable.
            if (baos != null) {
                try {
                    baos.close();
                } catch (Exception e) {
                    LogHelper.logDebug("XSBitmapUtil", "writeBitmapToFile get IOException: " + ExceptionFormatter.format(e));
                    LogHelper.logDebug("XSBitmapUtil", e.getMessage());
                }
            }
        }

        LogHelper.logDebug("XSBitmapUtil", "compressTransferImage, ret compressed image:" + filePath);
        return isSuccess;
    }

    /**
     * Compress bitmap with thumbnail.
     * 
     * @param context
     * @param filePath
     * @return path of the thumbnail file, the input path if saving failed, or null if decoding failed
     */
    public static String compressBitmapWithThumbnail(Context context, String filePath) {
        // A null path returns null before any decoding.
        if (filePath == null) {
            return null;
        }
        Bitmap longBitmap = null;
        ByteArrayOutputStream baos = null;
        Bitmap outBitmap = null;
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, opts);
        int width = opts.outWidth;
        int height = opts.outHeight;

        // The sample factor is the short side divided by 300. Example: 4000x3000 gives 3000/300 =
        // 10, which the decoder rounds down to the power of two 8, decoding about 500x375; square
        // images and those with a short side at or below 300 keep 0, which BitmapFactory treats as
        // 1.
        int inSampleSize = 0;
        if (width > height && height > 300) {
            inSampleSize = height / 300;
        } else if (width < height && width > 300) {
            inSampleSize = width / 300;
        } else {
            // Do nothing
        }
        LogHelper.logDebug("XSBitmapUtil", "compressBitmapInCaseOfOOM---width = " + width + "  height = " + height + "  inSampleSize = "
                + inSampleSize);

        opts.inSampleSize = inSampleSize;
        opts.inJustDecodeBounds = false;
        opts.inDither = false;
        // RGB_565 uses two bytes per pixel and drops alpha, halving decode memory against
        // ARGB_8888.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        longBitmap = BitmapFactory.decodeFile(filePath, opts);
        // Orientation is corrected before the frame is chosen, so a rotated portrait photo gets
        // the portrait frame.
        longBitmap=rotateBitmapByExif(longBitmap, filePath);

        if (null != longBitmap) {

            int mBitmapWidth = longBitmap.getWidth();
            int mBitmapHeight = longBitmap.getHeight();
            LogHelper.logDebug("XSBitmapUtil", "zoomImg---width = " + mBitmapWidth + "  height = " + mBitmapHeight);
            float tNewWidth = 0;
            float tNewHeight = 0;
            // The frame is 130x90 dp for landscape, 90x130 dp for portrait and 90x90 dp for square
            // bitmaps, converted to pixels by DensityUtil.dipToPx.
            if (mBitmapWidth > mBitmapHeight) {
                tNewHeight = DensityUtil.dipToPx(context, 90f);
                tNewWidth = DensityUtil.dipToPx(context, 130f);
            } else if (mBitmapWidth < mBitmapHeight) {
                tNewWidth = DensityUtil.dipToPx(context, 90f);
                tNewHeight = DensityUtil.dipToPx(context, 130f);
            } else {
                tNewWidth = DensityUtil.dipToPx(context, 90f);
                tNewHeight = DensityUtil.dipToPx(context, 90f);
            }
            LogHelper.logDebug("XSBitmapUtil", "Before turn to dip, newWidth = " + tNewWidth + "  newHeight = " + tNewHeight);

            // Calculate the scaling ratio
            float tScaleX = tNewWidth / mBitmapWidth;
            float tScaleY = tNewHeight / mBitmapHeight;
            // The larger ratio is used on both axes so the scaled bitmap covers the whole frame.
            // Example at 1 px per dp: 500x375 gives 130/500 = 0.26 and 90/375 = 0.24, so 0.26
            // scales it to about 130x97.
            float tScaleWidth = tScaleX > tScaleY ? tScaleX : tScaleY;

            // Calculate and scale
            Matrix tMatrix = new Matrix();
            tMatrix.postScale(tScaleWidth, tScaleWidth);
            Bitmap tNewbm = Bitmap.createBitmap(longBitmap, 0, 0, mBitmapWidth, mBitmapHeight, tMatrix, true);

            // Clip the redundant part after scaling
            int tCutWidth = (int) (tNewbm.getWidth() - tNewWidth) / 2;
            int tCutHeight = (int) (tNewbm.getHeight() - tNewHeight) / 2;
            LogHelper.logDebug("XSBitmapUtil", "scaleWidth = " + tScaleWidth + "  newbm.getWidth() = " + tNewbm.getWidth() + "  newbm.getHeight() = "
                    + tNewbm.getHeight() + "  newWidth = " + tNewWidth + "  newHeight = " + tNewHeight + "  startX = " + tCutWidth
                    + "  startY = " + tCutHeight);
            // Takes the frame-sized region from the top-left corner of the scaled bitmap, 130x90
            // in the example, dropping overflowing rows at the bottom or columns at the right.
            outBitmap = Bitmap.createBitmap(tNewbm, 0, 0, (int) tNewWidth, (int) tNewHeight);
        }
        if (null == outBitmap) {
            return null;
        }
        // Zoom the original drawing out
        baos = compressToJpegUnderSize(outBitmap, 6);
        boolean isCompressSuc = false;
        String sendingPath = getSendingFilePath(filePath.substring(filePath.lastIndexOf(File.separator)));
        isCompressSuc = saveCompressedStream(baos, sendingPath);
        if (null != longBitmap) {
            longBitmap.recycle();
        }

        if (null != baos) {
            try {
                baos.close();
            } catch (IOException e) {
                LogHelper.logDebug("XSBitmapUtil", e.getMessage());
            }
        }

        if (null != outBitmap) {
            outBitmap.recycle();
        }

        // A failed save returns the original filePath rather than null, so callers cannot tell a
        // failed save from an image that needed no work.
        if (isCompressSuc) {
            return sendingPath;
        } else {
            return filePath;
        }
    }

    /**
     * Starts at quality 100 and steps down by 1 until the encoded size in KB (bytes / 1024) is at
     * most compressSize or quality hits 0, so up to 101 encodes; the stream keeps the last attempt
     * even if it is still larger. Returns null for a null bitmap or empty output.
     */
    private static ByteArrayOutputStream compressToJpegUnderSize(Bitmap scaleBitmap, float compressSize) {
        ByteArrayOutputStream arrayOutputStream = null;
        int compressTarget = 100;
        if (scaleBitmap == null) {
            LogHelper.logDebug("XSBitmapUtil", "Input scaleBitmap is null!");
        } else {

            arrayOutputStream = new ByteArrayOutputStream();
            scaleBitmap.compress(Bitmap.CompressFormat.JPEG, compressTarget, arrayOutputStream);
            float mSize = arrayOutputStream.toByteArray().length / 1024.0f;
            LogHelper.logDebug("XSBitmapUtil", "arrayOutputStream size = " + mSize + "compressTarget = " + compressTarget);
            while (mSize > compressSize && compressTarget > 0) {
                // reset discards the previous attempt so the buffer holds only the current encode.
                arrayOutputStream.reset();
                compressTarget--;

                scaleBitmap.compress(Bitmap.CompressFormat.JPEG, compressTarget, arrayOutputStream);
                mSize = arrayOutputStream.toByteArray().length / 1024.0f;
                LogHelper.logDebug("XSBitmapUtil", "arrayOutputStream size = " + mSize + "compressTarget = " + compressTarget);
            }

            if (arrayOutputStream == null || arrayOutputStream.toByteArray().length == 0) {
                LogHelper.logDebug("XSBitmapUtil", "Compress bitmap failed!");
                arrayOutputStream = null;
            }
        }
        
        return arrayOutputStream;
    }

    /**
     * Save bitmap as jpeg file and recycle it.
     * 
     * @param bitmap
     * @param filePath
     * @param quality
     * @return whether the file was written
     */
    private static boolean saveBitmapToFile(Bitmap bitmap, String filePath,  int quality) {
        // A null or already recycled bitmap returns false without touching the file system;
        // otherwise the bitmap is recycled after the write attempt, whether it succeeds or fails,
        // so callers must not use it afterwards.
        boolean isSuccess = false;
        OutputStream fos = null;

        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                File file = FileUtils2.createFile(filePath);
                fos = new FileOutputStream(file);
                // Encodes straight into the file stream as JPEG at quality 50, without buffering
                // the whole image in memory.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);
                fos.flush();
                fos.close();
                isSuccess = true;
                LogHelper.logDebug("XSBitmapUtil", "File size = " + file.length() / 1024);
            } catch (FileNotFoundException e) {
                isSuccess = false;
                LogHelper.logDebug("XSBitmapUtil", e.getMessage());
            } catch (IOException e) {
                isSuccess = false;
                LogHelper.logDebug("XSBitmapUtil", "writeBitmapToFile get IOException: " + ExceptionFormatter.format(e));
                LogHelper.logDebug("XSBitmapUtil", e.getMessage());
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        LogHelper.logDebug("XSBitmapUtil", "writeBitmapToFile get IOException: " + ExceptionFormatter.format(e));
                        LogHelper.logDebug("XSBitmapUtil", e.getMessage());
                    }
                }
            }

            LogHelper.logDebug("XSBitmapUtil", "compressTransferImage, ret compressed image:" + filePath);
            if (bitmap != null) {
                bitmap.recycle();
            }
        }

        return isSuccess;
    }

    /**
     * public method to scale bitmap.
     * 
     * @param screenBitmap Preview bitmap
     * @param scaleWidth Scale width
     * @param scaleHeight Scale height
     * @return Bitmap Scaled bitmap
     */
    public static Bitmap scaleBitmap(Bitmap screenBitmap, int scaleWidth, int scaleHeight) {
        if (screenBitmap == null) {
            return null;
        }

        int width = screenBitmap.getWidth();
        int height = screenBitmap.getHeight();
        // A zero-sized bitmap is returned as is, which avoids infinite scale factors from dividing
        // by zero.
        if (width == 0 || height == 0) {
            return screenBitmap;
        }

        Matrix matrix = new Matrix();
        // Independent factors stretch to exactly scaleWidth x scaleHeight, so the aspect ratio is
        // not kept. Example: 200x100 to 50x50 scales by 0.25 and 0.5.
        matrix.postScale(scaleWidth / (float) width, scaleHeight / (float) height);
        // The input bitmap is not recycled here.
        return Bitmap.createBitmap(screenBitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Return the Bitmap with a Rounded Corner effect.
     * 
     * @param bitmap Bitmap
     * @param radius Radius
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap, float radius) {
        Bitmap output = null;
        try {
            // ARGB_8888 lets the cut-away corners be transparent.
            output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);

            // Return a bitmap drawing
            // Final drawn bitmap
            final Paint paint = new Paint();

            // Sets the size of the final image to be drawn
            final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            final RectF rectF = new RectF(rect);

            paint.setAntiAlias(true);
            // Clears the canvas to fully transparent before the mask is drawn.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(0xff424242);

            // Take the bitmap corners on the long circle
            canvas.drawRoundRect(rectF, 8, 8, paint);

            // SRC_IN keeps the bitmap's pixels only where the rounded rectangle, with corner radii
            // of 8 px, was drawn; the mask colour itself does not show.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

            // will destRect and dst overlap a bitmap
            canvas.drawBitmap(bitmap, rect, rect, paint);
        } catch (Exception e) {
            LogHelper.logDebug("XSBitmapUtil", e.getMessage());
            LogHelper.logDebug("XSBitmapUtil", "getRoundedCornerBitmap gets Exception: " + ExceptionFormatter.format(e));
            // Any exception, including the one raised by a null bitmap, yields null.
            output = null;
        }
        return output;

    }

    /**
     * Crop circle bitmap.
     * 
     * @param bitmap Bitmap
     */
    public static Bitmap cropCircleBitmap(Bitmap bitmap) {
        Bitmap result = null;
        try {
            if (bitmap != null) {

                int width = bitmap.getWidth();
                int height = bitmap.getHeight();

                // ARGB_8888 keeps the area outside the circle transparent.
                Bitmap circleBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                
                if (circleBitmap == null) {
                    return null;
                }
                Canvas canvas = new Canvas(circleBitmap);

                final Paint paint = new Paint();
                final Rect rect = new Rect(0, 0, width, height);

                paint.setAntiAlias(true);
                paint.setFilterBitmap(true);
                paint.setDither(true);

                canvas.drawARGB(0, 0, 0, 0);

                int defaultColor = Color.parseColor("#ffffff");
                paint.setColor(defaultColor);
                // The centre sits 0.7 px right of and below the middle, and the radius is width/2
                // + 0.1, based on width only; a 100x100 bitmap gets a circle at (50.7, 50.7) with
                // radius 50.1.
                canvas.drawCircle(width / 2 + 0.7f, height / 2 + 0.7f, +width / 2 + 0.1f, paint);
                // SRC_IN draws the source bitmap only inside the opaque white circle, leaving the
                // rest transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, rect, rect, paint);
                result = circleBitmap;
            }
        } catch (Exception e) {
            LogHelper.logDebug("XSBitmapUtil", "cropCircleBitmap get Exception " + e.toString());
        }
        
        // A null input or any caught exception gives null.
        return result;
    }

}
