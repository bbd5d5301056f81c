/*
 * Pool task that finds an avatar for a ContactNumber. A cache miss falls back to the number's
 * photo, and a found photo is stored under the key. Only a non-null bitmap is sent to the handler,
 * and the key is returned.
 */
package com.huawei.xs.component.contact.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.contact.ContactNumber;

import java.util.concurrent.Callable;

// 加载uri为电话号码的头像
final class PhoneAvatarTask implements Callable {

    final ContactAvatarLoader loader;

    private String uri;

    private Handler handler;

    private ContactNumber phone;

    private Context context;

    @Override
    public final Object call() {
        Message message = new Message();
        Bitmap b = null;
        // The shared cache is consulted first, so concurrent requests for the same photo key can
        // reuse an earlier result.
        b = loader.cache.get(uri);
        if (b == null) {
            if (phone != null) {// 有可能contact会为空
                b = phone.getPhoto();
            }
            if (b != null)
                loader.cache.put(uri, b);
        }
        message.obj = b;

        // A missing photo sends no message, leaving the view's current image in place.
        if (message.obj != null) {
            handler.sendMessage(message);
        }

        return uri;
    }

    public PhoneAvatarTask(ContactAvatarLoader loader, Handler handler, String uri, ContactNumber phone, Context context) {
        super();
        this.loader = loader;
        this.handler = handler;
        this.uri = uri;
        this.phone = phone;
        this.context = context;
    }
}
