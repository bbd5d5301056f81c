package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.xs.component.DrawableResourceIds;

/**
 * Round portrait, large (left menu, login, call screens): its size is that of the main_002_default_contact_head placeholder, which it shows until a photo is
 * set.
 */
public class XSWPortraitViewLarger extends XSWCircleImageViewBase {

    public XSWPortraitViewLarger(Context context) {
        super(context);
    }

    public XSWPortraitViewLarger(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSWPortraitViewLarger(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDefaultDrawableRes() {
        return DrawableResourceIds.main_002_default_contact_head;
    }
}
