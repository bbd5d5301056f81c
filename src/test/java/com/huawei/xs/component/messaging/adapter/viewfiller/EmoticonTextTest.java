package com.huawei.xs.component.messaging.adapter.viewfiller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.component.messaging.MessagingTestSupport;
import com.huawei.xs.component.messaging.activity.ACT_UCMessagingChat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Emoticons in a received text: each face key in the message shows as its picture in the chat,
 * and the text around it stays as typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EmoticonTextTest
{
    @Test
    public void faceKeysInAReceivedTextShowAsPictures() throws Exception
    {
        android.content.Context context = MessagingTestSupport.openMessaging();
        String peer = "13800000061";
        String face = FaceManager.getInstance(context).getFaceKey(0);
        String text = "hi " + face + " there" + face;
        MessagingTestSupport.receive("f-1", "2026-12-16T10:00:00Z", peer, text);
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = new Intent("com.huawei.xs.component.messaging.activity.ACTION_MESSAGING_CHAT");
        intent.putExtra("papam_entrance", "enter_from_number");
        intent.putExtra("papam_number", peer);
        ACT_UCMessagingChat chat = Robolectric.buildActivity(ACT_UCMessagingChat.class, intent).setup().get();
        View row = chat.adapter.getView(0, null, new FrameLayout(chat));
        CharSequence shown = ((TextView) row.findViewById(ResourceIds.tvReceiveMessage)).getText();

        assertEquals(text, shown.toString());
        assertTrue(shown instanceof Spanned);
        ImageSpan[] faces = ((Spanned) shown).getSpans(0, shown.length(), ImageSpan.class);
        assertEquals(2, faces.length);
        int first = Math.min(((Spanned) shown).getSpanStart(faces[0]), ((Spanned) shown).getSpanStart(faces[1]));
        int second = Math.max(((Spanned) shown).getSpanStart(faces[0]), ((Spanned) shown).getSpanStart(faces[1]));
        assertEquals(text.indexOf(face), first);
        assertEquals(text.lastIndexOf(face), second);
    }
}
