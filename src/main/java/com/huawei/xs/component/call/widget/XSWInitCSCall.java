package com.huawei.xs.component.call.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * @ingroup XS_VIDEO_WIDGETS
 * @brief 一体化的CS呼叫入口按钮
 * 
 */
public class XSWInitCSCall extends ImageButton {
    Context context;
    /**
     * Null until setPeerNum sets it; a tap before then dials nothing.
     */
    String peerNumber;

    public XSWInitCSCall(Context context) {
        this(context, null);
    }

    /**
     * The one-argument constructor delegates here with null attributes, so the click listener is
     * attached either way.
     */
    public XSWInitCSCall(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOnClickListener(new InitCallClickListener(this));
    }

    /**
     * @brief 设置点击按钮时要发起CS呼叫的电话号码
     * @param peerNumber
     *            CS呼叫的电话号码
     */
    public void setPeerNum(String peerNumber) {
        // Stored as given, without any check for null or format.
        this.peerNumber = peerNumber;
    }
}
