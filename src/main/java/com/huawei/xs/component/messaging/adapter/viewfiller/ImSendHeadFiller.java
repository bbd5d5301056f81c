/*
 * Shows the user's own profile photo in the head of an outgoing bubble. The photo is scaled to
 * 120x120 and passed through BitmapUtils.toHeadBitmap. When the result is null the default head is
 * shown instead. A click listener is attached either way.
 */
package com.huawei.xs.component.messaging.adapter.viewfiller;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.base.util.BitmapUtils;
import com.huawei.xs.component.messaging.adapter.listener.MyImSendHeadOnClickListener;
import com.huawei.xs.widget.base.util.BitmapUtil;

public final class ImSendHeadFiller
{
    public static void fillSendHead(Context context, ImageView sendHeadEntity)
    {
        ContactApi.getMyInfo();
        Bitmap bm = MyProfile.getContactPhoto(
                context);
        bm = BitmapUtil.scaleBitmap(bm, 120, 120);
        // Checked after scaling, so a null from scaleBitmap also falls back to the default
        // drawable.
        if (bm != null)
        {
            bm = BitmapUtils.toHeadBitmap(bm);
            sendHeadEntity.setImageBitmap(bm);
        }
        else
        {
            sendHeadEntity
            .setImageResource(DrawableResourceIds.main_002_default_contact_head);
        }
        sendHeadEntity
                .setOnClickListener(new MyImSendHeadOnClickListener(
                        context));
    }
}
