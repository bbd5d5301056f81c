/*
 * Delivers a bitmap loaded on a pool thread to one image view on the thread whose looper created
 * this handler. The bitmap is dropped if the view's tag no longer equals the key it was requested
 * for.
 */
package com.huawei.xs.component.contact.service;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.huawei.xs.component.base.widget.XSWImageView;

// 头像加载线程的处理事件
final class AvatarHandler extends Handler {

    private String key;

    private XSWImageView view;

    public AvatarHandler(String key, XSWImageView view) {
        super();
        this.key = key;
        this.view = view;
    }

    @Override
    public final void handleMessage(Message message) {

        // The loader sets the tag before submitting. A later request on the same view overwrites
        // the tag, so a result for the older key is ignored here.
        if (view.getTag() == null || !view.getTag().equals(key)) {
            return;
        }

        if (message.obj != null) {
            Bitmap bitmap = (Bitmap) message.obj;
            if (bitmap != null) {
                view.setCircularImageBitmap(bitmap, false);
            }
        }
    }
}
