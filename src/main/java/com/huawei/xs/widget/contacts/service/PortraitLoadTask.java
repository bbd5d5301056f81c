/*
 * Background job that loads one contact's photo, crops it to a circle, caches it under the contact
 * id as a decimal string, and posts it to the loader's handler so the listener hears of it.
 */
package com.huawei.xs.widget.contacts.service;

import android.graphics.Bitmap;
import android.os.Message;

import com.huawei.xs.widget.base.util.BitmapUtil;

final class PortraitLoadTask
    implements Runnable
{

    final XSContactPortraitLoader loader;

    private Object contact;

    public PortraitLoadTask(XSContactPortraitLoader portraitLoader, Object contact)
    {
        super();
        loader = portraitLoader;
        this.contact = contact;
    }

    public final void run()
    {
        Bitmap bitmap = BitmapUtil.cropCircleBitmap(loader.loadContactPhoto(loader.context, contact));
        // When cropping yields null, nothing is cached or posted, so the listener is never called
        // for this contact.
        if(bitmap != null)
        {
            long contactId = loader.getContactId(contact);
            loader.cache.putBitmap(Long.toString(contactId), bitmap);
            Message message = loader.handler.obtainMessage();
            // The long id is narrowed to fit arg1, so an id above the int range wraps, and the
            // handler widens that wrapped value back to a long.
            message.arg1 = (int)contactId;
            message.obj = bitmap;
            loader.handler.sendMessage(message);
        }
    }
}
