/*
 * A call-status sign image that listens for STATUS_CHANGED local broadcasts through a
 * CallStatusReceiver. The background is set once in the constructor, and the receiver is
 * registered on the application context's LocalBroadcastManager.
 */
package com.huawei.xs.component.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.huawei.xs.component.DrawableResourceIds;

/**
 * 通话状态标志视图
 */
public class XSWCallTypeImageView extends ImageView 
{
    /**
     * Starts at 255; it is package-private, so other classes in this package can read and change
     * it.
     */
    long  alpha = 255;
    
    /**
     * 状态变更接收器
     */
    private BroadcastReceiver statusReceiver = new CallStatusReceiver(this);
    
    /**
     * 上下文
     */
    private Context context;
    
    public XSWCallTypeImageView(Context context) 
    {
        this(context, null);
    }
    
    public XSWCallTypeImageView(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        this.context = context;
        
        // The receiver is registered at construction and again whenever the view is attached, so each
        // instance listens for STATUS_CHANGED until it is detached from its window.
        this.setBackgroundResource(DrawableResourceIds.dial_audio_001_call_sign);
        
        // 注册状态变更监听
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).registerReceiver(
                this.statusReceiver, new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
    }
    
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.context.getApplicationContext());
        // Unregistering first keeps the constructor's registration and this one from both being
        // active, which would make LocalBroadcastManager deliver each broadcast twice.
        manager.unregisterReceiver(this.statusReceiver);
        manager.registerReceiver(this.statusReceiver, new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        // Removes every registration of this receiver, so a detached view gets no status updates
        // until it is attached again.
        LocalBroadcastManager.getInstance(this.context.getApplicationContext()).unregisterReceiver(
                this.statusReceiver);
        super.onDetachedFromWindow();
    }

}
