/*
 * Opens the face input of the host messaging activity's chat menu on each click; the context given
 * to the constructor must be an ACT_UCMessagingBase.
 */
package com.huawei.xs.component.messaging.chatmenu;

import android.content.Context;
import android.view.View;

import com.huawei.xs.component.messaging.activity.ACT_UCMessagingBase;

public class MenuFuncExpression implements View.OnClickListener {
    private Context context;
    
    /**
     * constructed method
     * 
     * @param context the host context
     */
    public MenuFuncExpression(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        ((ACT_UCMessagingBase)context).chatMenu.showFaceInput();
    }
}
