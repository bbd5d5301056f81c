/*
 * Pool task that finds an avatar for a ContactSummary. It checks the loader's shared cache under
 * the given key; on a miss it takes the summary's photo and caches it. A non-null bitmap is posted
 * to the handler, and the key is returned as the task's result.
 */
package com.huawei.xs.component.contact.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.contact.ContactSummary;

import java.util.concurrent.Callable;

// 加载uri为本地id的头像
final class NativeAvatarTask implements Callable {

    final ContactAvatarLoader loader;

    private String uri;

    private Handler handler;

    private ContactSummary contact;

    private Context context;

    @Override
    public final Object call() {
        Bitmap b = null;
        Message message = new Message();
        // Checked again because another pool task may have filled this key after loadImage's own
        // check.
        b = loader.cache.get(uri);
        if (b == null) {
            if (contact != null) {// 有可能contact会为空
                b = contact.getPhoto();
            }
            if (b != null)
                loader.cache.put(uri, b);
        }
        message.obj = b;

        // Nothing is posted when there is no photo, so the view keeps its placeholder or previous
        // image.
        if (message.obj != null) {
            handler.sendMessage(message);
        }

        return uri;
    }

    public NativeAvatarTask(ContactAvatarLoader loader, Handler handler, String uri, ContactSummary contact, Context context) {
        super();
        this.loader = loader;
        this.handler = handler;
        this.uri = uri;
        this.contact = contact;
        this.context = context;
    }
}
