/*
 * An ImageView that, at construction, records the screen width and the screen height minus the
 * status bar height from DensityUtil. All three constructors reach the three-argument one; the
 * drawing itself is plain ImageView behavior.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.huawei.xs.widget.base.util.DensityUtil;

public class XSBlurImageView extends ImageView
{
    private int screenWidth;
    private int viewHeight;
    private static int sampleRate = 5;
    private static float blurRadius = 10f;
    private static float blurStrength = 10f;
    
    public XSBlurImageView(Context context)
    {
        this(context, null);
    }
    
    public XSBlurImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, -1);
    }
    
    public XSBlurImageView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        screenWidth = DensityUtil.getScreenWidth(context);
        viewHeight = DensityUtil.getScreenHeight(context) - DensityUtil.getStatusBarHeight(context);
    }
    
}
