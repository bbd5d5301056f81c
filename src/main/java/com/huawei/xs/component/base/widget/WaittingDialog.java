/*
 * A no-title dialog showing a progress layout with a text message on a custom background. initView
 * sets it up from the constructor; show and dismiss catch any exception from the platform and log
 * its message at debug level instead of letting it escape.
 */
package com.huawei.xs.component.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

/**
 * 等待动画的dialog
 */
public class WaittingDialog extends Dialog
{
    
    public WaittingDialog(Context context)
    {
        super(context);
        initView();
    }
    
    public TextView messageView;
    
    public void initView()
    {
        // The no-title feature must be requested before setContentView, so the order of these
        // calls matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(DrawableResourceIds.toast_prompt_bg);
        setContentView(LayoutResources.base_xsp_dialog_005_progress_with_text);
        messageView = (TextView) findViewById(ResourceIds.txt_message);
        setCanceledOnTouchOutside(false);
    }
    
    /**
     * Takes a string resource id; does nothing if the layout had no message view.
     */
    public final void setMessage(int messageId)
    {
        if (messageView != null)
        {
            messageView.setText(messageId);
        }
    }
    
    @Override
    public void show()
    {
        try
        {
            super.show();
        }
        catch (Exception e)
        {
            LogHelper.logDebug("debug", e.getMessage());
        }
    }
    
    @Override
    public void dismiss()
    {
        try
        {
            super.dismiss();
        }
        catch (Exception e)
        {
            LogHelper.logDebug("debug", e.getMessage());
        }
    }
}
