/*
 * Stores one received text for a sender, opens the announcement list on that sender's
 * conversation, and drives the clear action through the title bar's right button and the dialog
 * that button raises. The main looper is idled after the receive and after the confirm, so work
 * posted to the main thread runs before anything is checked. The result is read from the stored
 * conversation, not from the screen, which shows the clear reached the message store.
 */
package com.huawei.xs.component.messaging.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.message.ConversationInfo;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.messaging.MessagingTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The announcement list: confirming the clear dialog of its title bar empties the conversation.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AnnouncementListTest
{
    private static final String SENDER = "13800000071";

    @Test
    public void confirmingTheClearEmptiesTheConversation() throws Exception
    {
        MessagingTestSupport.openMessaging();
        MessagingTestSupport.receive("a-1", "2026-12-16T10:00:00Z", SENDER, "Office closed on Friday");
        shadowOf(Looper.getMainLooper()).idle();
        // This guards the premise: exactly one stored message before clearing, so an empty
        // conversation afterwards can only come from the clear.
        assertEquals(1, ConversationInfo.obtain(SENDER).getAllMessages().size());

        Intent intent = new Intent();
        intent.putExtra("Conversation", ConversationInfo.obtain(SENDER));
        ACT_UCEnterpriseAnnouncement page = Robolectric.buildActivity(ACT_UCEnterpriseAnnouncement.class, intent)
                .setup().get();
        ((XSPTitlebarView) page.findViewById(ResourceIds.titleLayout)).getRightButton().performClick();
        // The latest dialog is the confirmation the title bar button just raised, and pressing its
        // alert_dialog_button_2 is taken as confirming.
        ShadowDialog.getLatestDialog().getWindow().findViewById(ResourceIds.alert_dialog_button_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ConversationInfo.obtain(SENDER).getAllMessages().isEmpty());
    }
}
