package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.huawei.xs.widget.base.XSWMatrixImageView;
import com.huawei.xs.widget.base.frame.IntentListener;

/**
 * The zoomable image view (XSWMatrixImageView) under the name the image pages use. The pager
 * needs no wiring: the view keeps its parent from intercepting while the image is zoomed in.
 */
public class XSWMatrixView extends XSWMatrixImageView {

    public XSWMatrixView(Context context) {
        super(context);
    }

    public XSWMatrixView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmEventNty(IntentListener listener) {
        setEventNotifyListener(listener);
    }

    /**
     * The pager that shows this image; the view asks its parent, the pager, not to intercept
     * while the image is dragged or zoomed.
     */
    public void setViewPager(ViewPager pager) {
    }

    /**
     * Measures the image anew and fits it to the view.
     */
    public void initBounds() {
        updateBitmapSize();
        fitImageToView();
    }

    public void fitToScreen() {
        fitImageToView();
    }
}
