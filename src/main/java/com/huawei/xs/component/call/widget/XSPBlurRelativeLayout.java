/*
 * RelativeLayout that inflates its blur layout into itself and keeps a reference to the
 * XSBlurImageView background found there.
 */
package com.huawei.xs.component.call.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSBlurImageView;

public class XSPBlurRelativeLayout extends RelativeLayout
{
    XSBlurImageView blurView;

    public XSPBlurRelativeLayout(Context context)
    {
        this(context,null);
    }

    public XSPBlurRelativeLayout(Context context,  AttributeSet attrs)
    {
        this(context,attrs,-1);
    }
    
    public XSPBlurRelativeLayout(Context context,  AttributeSet attrs,  int defStyle)
    {
        super(context, attrs,defStyle);
        // Inflating with attachToRoot set to true adds the layout's views as children of this
        // view, which is what lets findViewById on the next line find the background.
        LayoutInflater.from(context).inflate(LayoutResources.call_xsp_008_blur_relative_layout, this, true);
        blurView = (XSBlurImageView)findViewById(ResourceIds.iv_background);
    }

    public void setBitmap(Bitmap bmp)
    {
    }

}
