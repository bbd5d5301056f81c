/*
 * Circular avatar view whose only change to XSWCircleImageViewBase is to supply
 * login_001_default_avatar as the default drawable.
 */
package com.huawei.xs.component.contact.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.widget.XSWCircleImageViewBase;

public class XSWPortraitViewLargerMiddle extends XSWCircleImageViewBase {

    public XSWPortraitViewLargerMiddle(Context context) {
        super(context);
    }

    public XSWPortraitViewLargerMiddle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XSWPortraitViewLargerMiddle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The base class asks for this resource whenever it needs its default image, so changing it
     * changes the placeholder for every instance of this view.
     */
    @Override
    protected final int getDefaultDrawableRes() {
        return DrawableResourceIds.login_001_default_avatar;
    }
}
