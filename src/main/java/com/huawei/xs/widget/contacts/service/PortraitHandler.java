/*
 * Handler that passes a finished portrait to the loader's listener on the handler's thread,
 * reading the contact id from arg1 and the bitmap from obj, as PortraitLoadTask fills them.
 */
package com.huawei.xs.widget.contacts.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

final class PortraitHandler extends Handler
{
    final XSContactPortraitLoader loader;

    PortraitHandler(XSContactPortraitLoader portraitLoader)
    {
        super();
        loader = portraitLoader;
    }

    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        int contactId = message.arg1;
        Bitmap bitmap = (Bitmap)message.obj;
        // With no listener set, the result is dropped.
        if(loader.listener != null)
            loader.listener.onPortraitLoaded(contactId, bitmap);
    }
}
