package com.huawei.xs.component.base.widget;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/**
 * Makes the round copy of a bitmap off the UI thread, then shows it in the view and keeps it as
 * the view's cached bitmap.
 */
final class CircularBitmapTask extends AsyncTask<Bitmap, Void, Bitmap> {

    final XSWImageView view;

    CircularBitmapTask(XSWImageView view) {
        this.view = view;
    }

    @Override
    protected final Bitmap doInBackground(Bitmap... bitmaps) {
        if (bitmaps.length == 0 || bitmaps[0] == null) {
            return null;
        }
        return XSWImageView.createCircularBitmap(view, bitmaps[0]);
    }

    @Override
    protected final void onPostExecute(Bitmap result) {
        if (result != null) {
            view.cachedBitmap = result;
            view.setImageBitmap(result);
        }
    }
}
