package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.huawei.xs.component.DrawableResourceIds;

/**
 * 描述： SwitchButton控件封装
 */
public class XSPSwitchButton extends XSWSwitchWindow {
    
    /**
     * 构造XSPSwitchButton
     * @param context 上下文
     */
    public XSPSwitchButton(Context context) {
        this(context, null);
    }

    /**
     * 构造XSPSwitchButton
     * @param context 上下文
     * @param attrs 属性集
     */
    public XSPSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * 构造XSPSwitchButton
     * @param context 上下文
     * @param attrs 属性集合
     * @param defStyle 默认样式
     */
    public XSPSwitchButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Called directly so code-created buttons also get the on/off drawables; an XML-inflated
        // button receives the framework call too and sets them again.
        onFinishInflate();
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        super.setOnDrawable(DrawableResourceIds.switch_button_001_on);
        super.setOffDrawable(DrawableResourceIds.switch_button_002_off);
    }
}
