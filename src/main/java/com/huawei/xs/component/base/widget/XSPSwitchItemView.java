/*
 * Shows an info item whose right-hand area holds an XSWSwitchWindow. The constructor creates the
 * switch in the on state, then calls onFinishInflate itself so the switch is placed into the right
 * layout once it exists. getSwitchWindow hands that same instance to callers.
 */
package com.huawei.xs.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 描述：此控件右边为一个switcher开关按钮。
 */
public class XSPSwitchItemView extends XSPInfoItemView {
    
    private XSWSwitchWindow switchWindow; //开关
    
    private Context context;//上下文
    
    /**
     * 构造XSPSwitchItemView<br/>
     * 描述：默认构造函数
     * @param context 上下文
     */
    public XSPSwitchItemView(Context context) {
        this(context, null);
    }
    
    /**
     * 构造XSPSwitchItemView<br/>
     * 描述： 构造函数
     * @param context 上下文
     * @param attrs 属性集
     */
    public XSPSwitchItemView(Context context, AttributeSet attrs) {
        // The switch must be created after super returns and before onFinishInflate runs, because
        // setRightLayout needs a non-null view.
        super(context, attrs);
        this.context = context;
        switchWindow = new XSWSwitchWindow(context);
        switchWindow.setSwitchState(true);
        onFinishInflate();
    }
    
    
    /**
     * {@inheritDoc}
     * 描述：视图完成再生调用函数
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // WRAP_CONTENT width with MATCH_PARENT height keeps the switch at its natural width and
        // stretches it to the row height.
        super.setRightLayout(switchWindow, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }
    
    /**
     * 描述：获得开关
     * @return 返回开关
     */
    public final XSWSwitchWindow getSwitchWindow() {
        if (switchWindow == null) {
            switchWindow = new XSWSwitchWindow(context);
            switchWindow.setSwitchState(true);
        }
        return switchWindow;
    }

}
