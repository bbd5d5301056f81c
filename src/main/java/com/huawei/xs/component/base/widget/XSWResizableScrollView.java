package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.xs.widget.base.XSWResizeScrollView;

/**
 * The keyboard-aware scroll view, which also tells a resize listener each new height (with the
 * old one), so a page can keep its input field in sight when the keyboard shows.
 */
public class XSWResizableScrollView extends XSWResizeScrollView {

    private OnResizeListener onResizeListener;

    private ResizeListener resizeListener;

    public XSWResizableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        onResizeListener = listener;
    }

    public void setOnResizeListener(ResizeListener listener) {
        resizeListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onResizeListener != null) {
            onResizeListener.onResize(h, oldh);
        }
        if (resizeListener != null) {
            resizeListener.onResize(h, oldh);
        }
    }
}
