package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 描述： 项目内部直接使用ViewPager
 */
public class XSViewPager extends ViewPager
{
    /**
     * 描述：构造XSViewPager
     * @param context 上下文
     */
    public XSViewPager(Context context)
    {
        // Adds no behavior to ViewPager; both constructors only forward.
        super(context);
    }
    
    /**
     * 描述：构造XSViewPager
     * @param context 上下文
     * @param attrs 属性集
     */
    public XSViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
