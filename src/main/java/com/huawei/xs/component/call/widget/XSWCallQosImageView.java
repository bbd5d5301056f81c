/*
 * Shows call network quality as a signal-bar icon driven by QOS_REPORT local broadcasts. The
 * receiver is set up in onAttachedToWindow and removed in onDetachedFromWindow, and
 * setQualityLevel maps a level to one of six icons. The first bad level shows a toast and posts a
 * delayed message to resetHandler; qualityWarningShown then blocks further toasts until it is
 * cleared.
 */
package com.huawei.xs.component.call.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Toast;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;

/**
 * 通话网络质量等级显示图标
 */
public class XSWCallQosImageView extends ImageView {
    
    // 日志Tag
    static final String logTag = XSWCallQosImageView.class.getSimpleName();
    
    /**
     * Ordered from no signal at index 0 to five bars at index 5; setQualityLevel uses only indexes
     * 0, 3 and 5.
     */
    private static final int [] qualityIcons = {
        DrawableResourceIds.dial_audio_001_call_signal_no_06,
        DrawableResourceIds.dial_audio_001_call_signal_01_06,
        DrawableResourceIds.dial_audio_001_call_signal_02_06,
        DrawableResourceIds.dial_audio_001_call_signal_03_06,
        DrawableResourceIds.dial_audio_001_call_signal_04_06,
        DrawableResourceIds.dial_audio_001_call_signal_05_06
    };
    
    /**
     * Package-private and false at construction; setQualityLevel sets it true and never clears it.
     */
    boolean qualityWarningShown;
    
    /**
     * 上下文
     */
    private Context context;
    
    /**
     * QoS上报接收器
     */
    private BroadcastReceiver qosReceiver = new CallQosReceiver(this);   
    
    private Handler resetHandler = new QosResetHandler(this);

    public XSWCallQosImageView(Context context) {
        this(context, null);
        // Delegates to the three-argument constructor with defStyle -1, which already stores
        // context.
        this.context = context;
    }
    
    public XSWCallQosImageView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.context = context;
    }
    
    /**
     * The receiver is registered in onAttachedToWindow and unregistered in onDetachedFromWindow. Level 1 starts the
     * icon at the middle image.
     */
    public XSWCallQosImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.qualityWarningShown = false;
        
        // 复位质量图标
        this.setQualityLevel(1);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        
        // 注册QoS更新事件
        LocalBroadcastManager.getInstance(this.getContext()).registerReceiver(
                this.qosReceiver, new IntentFilter("com.huawei.rcs.call.QOS_REPORT"));
    }

    @Override
    protected void onDetachedFromWindow() {
        // 反注册QoS更新
        LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(this.qosReceiver);
        
        super.onDetachedFromWindow();
    }
    
    /**
     * 设置网络质量等级
     */
    final void setQualityLevel(int qualityLevel) {
        // Level 0 shows all five bars, 1 shows three bars and 2 shows the no-signal icon; any
        // other value leaves the current icon as it is.
        switch(qualityLevel) {
            case 0:
                // good
                this.setImageResource(qualityIcons[5]);
                break;
            case 1:
                // normal
                this.setImageResource(qualityIcons[3]);
                break;
            case 2:
                // bad
                this.setImageResource(qualityIcons[0]);
                if (!this.qualityWarningShown) {
                    this.qualityWarningShown = true;
                    // The toast and the delayed message are issued only on a bad report that
                    // arrives while qualityWarningShown is false.
                    ToastHelper.showToast(this.context, 
                            ComponentResourceIds.str_call_qos_quality_bad_001_001);
                    // Message what 0 reaches resetHandler after 60 000 ms (1000 * 60).
                    this.resetHandler.sendEmptyMessageDelayed(0, 1000 * 60);
                }
                break;
            default:
                // 不更新
                break;
        }
    }
    
    
}
