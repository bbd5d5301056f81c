/*
 * Shows one page's list of face drawables as grid cells, one square image view per position.
 * getCount, getItem and getView all index into the same list, so its size fixes the number of
 * cells.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.huawei.xs.widget.base.util.DensityUtil;

import java.util.ArrayList;

/**
 * One page of the face panel: a picture a cell; a null cell stays empty.
 */
final class FaceGridAdapter extends BaseAdapter {

    final XSPFaceInput faceInput;

    private final Context context;

    private final ArrayList faces;

    FaceGridAdapter(XSPFaceInput faceInput, Context context, ArrayList faces) {
        this.faceInput = faceInput;
        this.context = context;
        this.faces = faces;
    }

    @Override
    public final int getCount() {
        return faces.size();
    }

    @Override
    public final Object getItem(int position) {
        return faces.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position serves as the id.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell keeps the size and scale type it got when it was built, so only a new
        // cell is set up.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // 40 dp in pixels for the screen density, so a cell has the same physical size on any
            // screen.
            int size = DensityUtil.dipToPx(context, 40f);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            // CENTER_INSIDE shrinks a larger picture to fit the square but never enlarges a
            // smaller one.
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        }
        // Set on every call, so a recycled cell never keeps the previous position's face, and a
        // null entry clears the picture.
        imageView.setImageDrawable((Drawable) faces.get(position));
        return imageView;
    }
}
