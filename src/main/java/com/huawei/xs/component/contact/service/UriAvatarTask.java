/*
 * Pool task that resolves an avatar from a string key. On a cache miss, a key containing
 * flag_native_contact is read as a numeric contact id, and one containing flag_uc_contact as a
 * lookup key, each fetched through ContactApi. A found bitmap is cached and posted to the handler,
 * and the key is returned.
 */
package com.huawei.xs.component.contact.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactInfo2;

import java.util.concurrent.Callable;

// 加载uri为用户id的头像
final class UriAvatarTask implements Callable {

    final ContactAvatarLoader loader;

    private String uri;

    private Handler handler;

    private Context context;

    @Override
    public final Object call() {
        Bitmap b = null;
        Message message = new Message();
        b = loader.cache.get(uri);
        // A null key skips both lookups and posts nothing. A key with neither flag also yields no
        // bitmap.
        if (b == null && uri != null) {
            if (uri.contains("flag_native_contact")) {
                // For example, "42,flag_native_contact" splits to "42", which is parsed to 42L for
                // ContactApi.getContact.
                ContactInfo2 user = ContactApi.getContact(Long.parseLong(uri.split(",")[0]));
                if (user != null)
                    b = user.getPhoto();
            } else if (uri.contains("flag_uc_contact")) {
                // The text before the first comma is passed unchanged as the lookup key.
                ContactInfo2 user = ContactApi.getContactByLookupKey(uri.split(",")[0]);
                if (user != null)
                    b = user.getPhoto();
            }

            if (b != null) {
                loader.cache.put(uri, b);
            }
        }
        message.obj = b;

        if (message.obj != null) {
            handler.sendMessage(message);
        }
        return uri;
    }

    public UriAvatarTask(ContactAvatarLoader loader, Handler handler, String uri, Context context) {
        super();
        this.loader = loader;
        this.uri = uri;
        this.handler = handler;
        this.context = context;
    }
}
