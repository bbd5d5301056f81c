/*
 * Shows a one-button dialog that reports the outcome of a CTD call when a broadcast carrying an
 * integer "ctd_result" arrives. Each result code picks a title string and a message string. The
 * confirm label, the click listener and the final true flag are the same in every case. The
 * listener is a CtdResultClickListener built around this receiver instance.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;

/**
 * CTD呼叫结果提示框
 */
public class CTDCallResultReceiver extends BroadcastReceiver{
    private final String tag = "CTDCallResultReceiver";
    /**
     * A new dialog is created on every broadcast and stored here, replacing the reference from any
     * earlier broadcast.
     */
    XSPAlertDialog dialog;


    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields -1, which falls to the default branch and shows the other-error
        // message.
        int result = intent.getIntExtra("ctd_result", -1);
        dialog = new XSPAlertDialog(context);
        // Mapping: 0 uses the success title and message. 1 means the caller is invalid, 2 means
        // the caller has no right and 3 is a system error. Any other value, including -1, is the
        // other error. Codes 1 to 3 and the default share the failure title.
        switch(result){
        case 0:
        	dialog.showOneButtonCallDialog(context.getResources().getString(ComponentResourceIds.dial_audio_ctd_call),
        			context.getResources().getString(ComponentResourceIds.dial_audio_ctd_success),
        			context.getResources().getString(ComponentResourceIds.dial_audio_ctd_comfirm), clickListener, true);
        	break;
        case 1:
        	dialog.showOneButtonCallDialog(context.getResources().getString(ComponentResourceIds.dial_audio_ctd_fail),
        			context.getResources().getString(ComponentResourceIds.dial_audio_ctd_caller_invalid),
        			context.getResources().getString(ComponentResourceIds.dial_audio_ctd_comfirm), clickListener, true);
        	break;
        case 2:
        	dialog.showOneButtonCallDialog(context.getResources().getString(ComponentResourceIds.dial_audio_ctd_fail),
        			context.getResources().getString(ComponentResourceIds.dial_audio_ctd_caller_noright),
        			context.getResources().getString(ComponentResourceIds.dial_audio_ctd_comfirm), clickListener, true);
        	break;
        case 3:
        	dialog.showOneButtonCallDialog(context.getResources().getString(ComponentResourceIds.dial_audio_ctd_fail),
        			context.getResources().getString(ComponentResourceIds.dial_audio_ctd_system_erro),
        			context.getResources().getString(ComponentResourceIds.dial_audio_ctd_comfirm), clickListener, true);
        	break;
        default:
        	dialog.showOneButtonCallDialog(context.getResources().getString(ComponentResourceIds.dial_audio_ctd_fail),
        			context.getResources().getString(ComponentResourceIds.dial_audio_ctd_other_erro),
        			context.getResources().getString(ComponentResourceIds.dial_audio_ctd_comfirm), clickListener, true);
        	break;
        }
    }

    /**
     * Field initialisers run during construction, before onReceive can be called, so the listener
     * already exists when a dialog is shown.
     */
    private View.OnClickListener clickListener = new CtdResultClickListener(this);
}
