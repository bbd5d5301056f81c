package com.huawei.rcs.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import com.huawei.sci.SciLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Down-sampled loading of images and the compressed copies that are sent as previews. Copies go
 * to RcsConfig.COMPRESSED_DIR under the name of the original file.
 */
public final class ImageCompressor
{
    private static final String TAG = "ImageCompressor";

    /** Longest side of a compressed copy */
    private static final int MAX_COMPRESSED_SIDE = 1280;

    /** Longest side of a scaled thumbnail */
    private static final int MAX_SCALED_SIDE = 320;

    private static final int JPEG_QUALITY = 80;

    /**
     * Largest power of two that keeps the decoded image at least reqWidth x reqHeight.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        int inSampleSize = 1;
        int halfHeight = options.outHeight / 2;
        int halfWidth = options.outWidth / 2;
        while (reqWidth > 0 && reqHeight > 0 && (halfHeight / inSampleSize) >= reqHeight
                && (halfWidth / inSampleSize) >= reqWidth)
        {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public static Bitmap loadSampledBitmap(Context context, String filePath, int reqWidth, int reqHeight)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    public static Bitmap loadScaledBitmap(Context context, String filePath)
    {
        return loadSampledBitmap(context, filePath, MAX_SCALED_SIDE, MAX_SCALED_SIDE);
    }

    public static String buildCompressFilePath(String fileName)
    {
        return RcsConfig.COMPRESSED_DIR + new File(fileName).getName();
    }

    /**
     * Writes a JPEG copy of the image, down-sampled to about MAX_COMPRESSED_SIDE, and returns its
     * path; null when the image cannot be read or written.
     */
    public static String compressLargeImage(Context context, String filePath)
    {
        if (filePath == null)
        {
            return null;
        }
        Bitmap bitmap = loadSampledBitmap(context, filePath, MAX_COMPRESSED_SIDE, MAX_COMPRESSED_SIDE);
        if (bitmap == null)
        {
            SciLog.e(TAG, "compressLargeImage cannot decode " + filePath);
            return null;
        }
        String compressPath = buildCompressFilePath(filePath);
        File compressFile = new File(compressPath);
        File dir = compressFile.getParentFile();
        if (!dir.exists() && !dir.mkdirs())
        {
            SciLog.e(TAG, "compressLargeImage mkdirs failed");
        }
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(compressFile);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out))
            {
                return null;
            }
        }
        catch (IOException e)
        {
            SciLog.e(TAG, "compressLargeImage failed: " + e.getMessage());
            return null;
        }
        finally
        {
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException e)
                {
                    SciLog.e(TAG, "compressLargeImage close failed: " + e.getMessage());
                }
            }
        }
        return compressPath;
    }

    /**
     * A copy of the bitmap with its corners rounded by the given radius; null for a null bitmap.
     */
    public static Bitmap roundedCornerBitmap(Bitmap bitmap, float radius)
    {
        if (bitmap == null)
        {
            return null;
        }
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }
}
