/*
 * A relogin banner that inflates its layout into itself and follows login status broadcasts
 * through ImsStatusReceiver, which shows or hides it. The constructor registers that receiver
 * once, detaching unregisters it, and a later attach registers it again; receiverRegistered
 * prevents a double registration. When the view is inflated from XML, it also wires the login
 * button to ReloginClickListener and schedules ReloginCheckTask for 5 seconds later.
 */
package com.huawei.xs.component.login.widget;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

public class SimpleReloginTipsView extends LinearLayout
{
    final String tag = getClass().getName();
    
    Context context;
    
    /**
     * Holds the inflate result, which is this view itself because inflate is called with
     * attachToRoot true; the receiver and the check task show or hide the whole banner through it.
     */
    View contentView;
    
    private Handler handler;
    
    private TextView loginButton;
    
    private ImageButton deleteButton;
    
    public SimpleReloginTipsView(Context context)
    {
        this(context, null);
    }
    
    public SimpleReloginTipsView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        
        handler = new Handler();
        
        LayoutInflater inflater = LayoutInflater.from(getContext());
        contentView = inflater.inflate(LayoutResources.login_xsp_simple_relogin, this, true);
        
        LogHelper.logDebug(tag, "register imsStatusChangedReceiver in UC message page.");
        IntentFilter imsFilter = new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED");
        // statusReceiver is already set at this point, because Java runs field initializers before
        // the constructor body even though the field is declared further down.
        LocalBroadcastManager.getInstance(this.context).registerReceiver(statusReceiver, imsFilter);
        receiverRegistered = true;
    }
    
    /**
     * The framework calls this only when the view is inflated from a layout, so a banner created
     * in code gets no button listener and no delayed check.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        deleteButton = (ImageButton)findViewById(ResourceIds.delete_btn);
        // INVISIBLE hides the delete button but keeps its space in the layout.
        deleteButton.setVisibility(View.INVISIBLE);
        
        loginButton = (TextView)findViewById(ResourceIds.login_btn);
        loginButton.setOnClickListener(new ReloginClickListener(this));
        
        if (null == handler)
        {
            handler = new Handler();
        }
        // Runs 5000 ms later on the handler created in the constructor, which is bound to that
        // thread's looper.
        handler.postDelayed(new ReloginCheckTask(this), 5000);
    }
    
    private BroadcastReceiver statusReceiver = new ImsStatusReceiver(this);
    
    private boolean receiverRegistered;
    
    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The first attach after construction finds the flag already set and skips, because the
        // constructor registered the receiver.
        if (!receiverRegistered)
        {
            LocalBroadcastManager.getInstance(context).registerReceiver(statusReceiver,
                new IntentFilter("com.huawei.rcs.login.STATUS_CHANGED"));
            receiverRegistered = true;
        }
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        // Unregisters whenever the banner is detached; onAttachedToWindow registers it again.
        if (receiverRegistered)
        {
            LogHelper.logDebug(tag, "unregister imsStatusChangedReceiver in UC message page.");
            LocalBroadcastManager.getInstance(context).unregisterReceiver(statusReceiver);
            receiverRegistered = false;
        }
    }
    
}
