/*
 * A login state view that starts hidden and listens for both IMS and uportal status broadcasts,
 * handing them to LoginStateImsStatusReceiver and UportalStatusReceiver, which each receive this
 * view. Either constructor calls init, which registers both receivers; detaching unregisters them
 * and the next attach registers them again. receiversRegistered keeps the pair from being
 * registered twice.
 */
package com.huawei.xs.component.login.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.huawei.xs.component.LayoutResources;

public class XSPLoginStateView extends LinearLayout
{
    static String TAG = XSPLoginStateView.class.getSimpleName();
    
    private Context context;
    
    public XSPLoginStateView(Context context)
    {
        super(context);
        init(context);
    }
    
    public XSPLoginStateView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }
    
    /**
     * Both receiver fields are already built when this runs, because field initializers finish
     * before the constructor body calls init.
     */
    private void init(Context context)
    {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutResources.login_xsp_state_login, this, true);
        // Hidden at creation; nothing in this class makes it visible again.
        setVisibility(View.GONE);
        IntentFilter imsFilter = new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(imsReceiver, imsFilter);
        IntentFilter uportalFilter = new IntentFilter("com.huawei.rcs.uportal.STATUS_CHANGED");
        LocalBroadcastManager.getInstance(this.context).registerReceiver(uportalReceiver, uportalFilter);
        receiversRegistered = true;
    }
    
    private boolean receiversRegistered;
    
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The first attach after construction finds the flag already set and skips, so the same
        // receivers are not registered a second time.
        if (!receiversRegistered)
        {
            LocalBroadcastManager.getInstance(this.context).registerReceiver(imsReceiver,
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
            LocalBroadcastManager.getInstance(this.context).registerReceiver(uportalReceiver,
                new IntentFilter("com.huawei.rcs.uportal.STATUS_CHANGED"));
            receiversRegistered = true;
        }
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        // Unregistering happens before the superclass detach, the reverse of the order in
        // onAttachedToWindow.
        if (receiversRegistered)
        {
            LocalBroadcastManager.getInstance(this.context).unregisterReceiver(imsReceiver);
            LocalBroadcastManager.getInstance(this.context).unregisterReceiver(uportalReceiver);
            receiversRegistered = false;
        }
        super.onDetachedFromWindow();
    }
    
    private BroadcastReceiver uportalReceiver = new UportalStatusReceiver(this);
    
    private BroadcastReceiver imsReceiver = new LoginStateImsStatusReceiver(this);
    
}
