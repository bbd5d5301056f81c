/*
 * ImageView that can display a bitmap cropped to a circle. createCircularBitmap draws the circle
 * on an offscreen canvas. setCircularImageBitmap either reuses cachedBitmap or passes the source
 * bitmap to a CircularBitmapTask created for this view.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class XSWImageView
        extends ImageView {
    /**
     * Reused by setCircularImageBitmap only when the caller asks for caching; while it is null,
     * every call starts a new task.
     */
    Bitmap cachedBitmap = null;

    // Crops the bitmap to a square and masks it with a circle.
    static Bitmap createCircularBitmap(XSWImageView view, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float srcRight;
        float radius;
        int outWidth;
        float size;
        float srcLeft;
        float dstRight;
        // A 200x100 source takes the else branch with radius 50, srcLeft 50 and srcRight 150, so
        // the centred 100x100 square is used. An 80x120 source gives an 80x80 output taken from
        // the top 80 rows.
        if (width <= height) {
            radius = width / 2;
            size = width;
            srcRight = size;
            height = width;
            outWidth = width;
            srcLeft = 0.0F;
            dstRight = size;
        } else {
            radius = height / 2;
            srcLeft = (width - height) / 2;
            size = height;
            outWidth = height;
            srcRight = width - srcLeft;
            dstRight = size;
        }
        Bitmap output = Bitmap.createBitmap(outWidth, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect srcRect = new Rect((int) srcLeft, 0, (int) srcRight, (int) size);
        Rect dstRect = new Rect(0, 0, (int) dstRight, (int) size);
        RectF dstRectF = new RectF(dstRect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // A rounded rect whose corner radius is half its side is a circle. SRC_IN then keeps
        // bitmap pixels only where that circle was painted, leaving the corners transparent.
        canvas.drawRoundRect(dstRectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        return output;
    }

    public XSWImageView(Context context) {
        this(context, null);
    }

    public XSWImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public XSWImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCircularImageBitmap(Bitmap tempBitmap, boolean cacheEnabled) {
        if ((cachedBitmap != null) && (cacheEnabled)) {
            setImageBitmap(cachedBitmap);
        } else {
            CircularBitmapTask task = new CircularBitmapTask(this);
            task.execute(new Bitmap[] {
                    tempBitmap
            });
        }
    }
}
