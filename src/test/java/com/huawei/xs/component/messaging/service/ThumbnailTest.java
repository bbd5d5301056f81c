package com.huawei.xs.component.messaging.service;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.huawei.rcs.message.FileMessage;
import com.huawei.xs.component.messaging.adapter.MessageItem;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Thumbnails of image and video messages in the chat rows, loaded off the main thread and shown on
 * the row's image view.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ThumbnailTest
{
    @Test
    public void lateThumbnailOfEarlierMessageLeavesReusedRowAlone()
    {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileMessageLoader loader = new FileMessageLoader(activity);
        Bitmap earlierThumb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Bitmap shownThumb = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        loader.imageCache.putBitmap("1_1", earlierThumb);
        loader.imageCache.putBitmap("2_1", shownThumb);
        FileMessage shown = new FileMessage(2L, false, null, "", null, 5, 1) {};
        ImageView row = new ImageView(activity);
        row.setLayoutParams(new ViewGroup.LayoutParams(10, 10));

        // the row now shows message 2, tagged as the view fillers do, when message 1's load ends
        loader.loadImage(row, shown);
        row.setTag(MessageItem.wrapMessages(Collections.singletonList(shown), null).get(0));
        loader.handler.obtainMessage(1, new Object[] {"1_1", row, 5}).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(shownThumb, ((BitmapDrawable) row.getDrawable()).getBitmap());
    }
}
