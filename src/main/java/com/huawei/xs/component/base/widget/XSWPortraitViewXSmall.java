package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.xs.component.DrawableResourceIds;

/**
 * Round portrait, extra small (settings row): its size is that of the main_002_default_contact_head_003 placeholder, which it shows until a photo is
 * set.
 */
public class XSWPortraitViewXSmall extends XSWCircleImageViewBase {

    public XSWPortraitViewXSmall(Context context) {
        super(context);
    }

    public XSWPortraitViewXSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XSWPortraitViewXSmall(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getDefaultDrawableRes() {
        return DrawableResourceIds.main_002_default_contact_head_003;
    }
}
