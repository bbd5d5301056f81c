package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.xs.component.DrawableResourceIds;

/**
 * Round portrait, middle-sized (detail pages): its size is that of the main_002_default_contact_head_median placeholder, which it shows until a photo is
 * set.
 */
public class XSWPortraitViewMiddle extends XSWCircleImageViewBase {

    public XSWPortraitViewMiddle(Context context) {
        super(context);
    }

    public XSWPortraitViewMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSWPortraitViewMiddle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDefaultDrawableRes() {
        return DrawableResourceIds.main_002_default_contact_head_median;
    }
}
