package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.xs.component.DrawableResourceIds;

/**
 * Round portrait, small (list rows): its size is that of the main_002_default_contact_head_small placeholder, which it shows until a photo is
 * set.
 */
public class XSWPortraitViewSmall extends XSWCircleImageViewBase {

    public XSWPortraitViewSmall(Context context) {
        super(context);
    }

    public XSWPortraitViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSWPortraitViewSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDefaultDrawableRes() {
        return DrawableResourceIds.main_002_default_contact_head_small;
    }
}
