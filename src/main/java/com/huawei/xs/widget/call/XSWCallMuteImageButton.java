/*
 * Image button that mutes or unmutes all calls through MuteClickListener, which it installs as its
 * real click handler. The mute state lives in the static isMute, so every instance shows the same
 * selected state, refreshed on construction and on attach. Call status broadcasts are listened for
 * on the local bus only while attached.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.huawei.rcs.log.LogHelper;

/**
 * Button that mutes or unmutes the microphone of all calls.
 */
public class XSWCallMuteImageButton extends ImageButton {
    /**
     * Shared by all instances and flipped by MuteClickListener on each click.
     */
    static boolean isMute = false;
    View.OnClickListener clickListener = null;
    Context context;

    public XSWCallMuteImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public XSWCallMuteImageButton(Context context) {
        this(context, null);
    }

    public XSWCallMuteImageButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initData();
        // Installed through super so the override below cannot replace it; app listeners go into
        // clickListener and are called after the toggle.
        super.setOnClickListener(new MuteClickListener(this));
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    private BroadcastReceiver statusReceiver = new MuteCallStatusReceiver(this);
    private BroadcastReceiver confStatusReceiver = new MuteConferenceStatusReceiver(this);

    @Override
    protected void onAttachedToWindow() {
        // Re-reads isMute, so a reattached button shows a change made through another instance.
        initData();
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(statusReceiver, new IntentFilter("com.huawei.rcs.call.STATUS_CHANGED"));
        LocalBroadcastManager.getInstance(context.getApplicationContext()).registerReceiver(confStatusReceiver, new IntentFilter("com.huawei.rcs.call.CONF_STATUS_CHANGED"));
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(statusReceiver);
        LocalBroadcastManager.getInstance(context.getApplicationContext()).unregisterReceiver(confStatusReceiver);
        super.onDetachedFromWindow();
    }

    private void initData() {
        LogHelper.logDebug(" V2OIP XSWCallMuteImageButton", "initData isMute: " + isMute);
        setSelected(isMute);
    }
}
