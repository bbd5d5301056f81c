/*
 * For each error message posted by ErrorLogView.addError, runs addErrorView for the page it was
 * created with, on the handler's own thread.
 */
package com.huawei.debug;

import android.os.Handler;
import android.os.Message;

final class ErrorViewHandler extends Handler
{
    final ErrorLogView owner;

    ErrorViewHandler(ErrorLogView errorlogview)
    {
        super();
        owner = errorlogview;
    }
    
    @Override
    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1000:
            owner.addErrorView(owner.activity, (ErrorInfo)message.obj);
        default:
            return;
        }
    }
}
