/*
 * Builds a modal two-button alert whose layout is a custom view inflated into an AlertDialog's
 * window, sized to 90% of the screen width. showDialog first calls dismissDialog so at most one
 * dialog per instance is live, then creates, shows and fills it, and wires each button's text and
 * listener through bindButton. The dialog and window fields are shared by all three methods and
 * are nulled on dismissal, so bindButton only works between showDialog and dismissDialog.
 */
package com.huawei.xs.component.base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

public class LogoutAlertDialog
{
                
    public LogoutAlertDialog(Context ctx)
    {
        context = ctx;
    }
    
    private Context context;
    
    private AlertDialog dialog;
    
    private Window window;
    
    public final void showDialog(String titleStr, String msgStr, String btn1Str, final View.OnClickListener btn1Listener, String btn2Str,
            final View.OnClickListener btn2Listener, boolean cancelable)
    {
        // 如果之前的实例依然存在,则先清理,再重建
        dismissDialog();
        
        // Built from the context passed to the constructor; that context must be able to host a
        // dialog window.
        dialog = new AlertDialog.Builder(context).create();
        if (dialog != null) {
        	dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
        window = dialog.getWindow();
        // 设置宽度为屏幕的百分比
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // On a 1080-pixel-wide screen the width becomes (int)(1080 * 0.9) = 972 pixels.
        layoutParams.width = (int)(metrics.widthPixels * 0.9);
        window.setAttributes(layoutParams);
        // Set after show(), once the AlertDialog has installed its own content, so this layout
        // replaces it in the window.
        window.setContentView(LayoutResources.logout_xsp_dialog_003_alert_2_button);
        // 设置标题
        if (titleStr != null && !TextUtils.isEmpty(titleStr))
        {
            ((TextView) window.findViewById(ResourceIds.layout_dialog_title)).setText(titleStr);
        }
        else
        {
            ((TextView) window.findViewById(ResourceIds.layout_dialog_title)).setVisibility(View.GONE);
        }
        ((TextView) window.findViewById(ResourceIds.alert_dialog_message)).setText(msgStr);
        // Both buttons are always bound; the listeners are attached as given, and the dialog stays
        // open on a click unless a listener dismisses it.
        bindButton(ResourceIds.alert_dialog_button_1, btn1Str, btn1Listener);
        bindButton(ResourceIds.alert_dialog_button_2, btn2Str, btn2Listener);
        
        // 禁止用户取消dialog
        dialog.setCancelable(false);
        
        
    }
    
    /**
     * Looks the button up in the current window, so it needs the window set by showDialog.
     */
    private void bindButton(int buttonId, String buttonStr, View.OnClickListener listener)
    {
        Button btn = (Button) window.findViewById(buttonId);
        btn.setText(buttonStr);
        btn.setOnClickListener(listener);
    }

    /**
     * Safe to call repeatedly: once dialog is null nothing happens, and nulling both fields makes
     * the next showDialog build a fresh dialog and window.
     */
    public final void dismissDialog()
    {
        if (dialog != null)
        {
            if (dialog.isShowing())
            {
                dialog.hide();
            }
            dialog.dismiss();
            dialog = null;
            window = null;
        }
    }
    
}
