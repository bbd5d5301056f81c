/*
 * Sets up public groups so that a real group exists, then posts a group invitation notice through
 * the notification service and captures the stored notice from the local insert broadcast. It
 * opens the notice detail with that notice. Pressing agree must then produce an accept-invitation
 * broadcast that names the same group id. The database helper is replaced with a fresh one in a
 * uniquely named file and handed to both DAOs by reflection, so get(0) later sees only the group
 * made here.
 */
package com.huawei.xs.component.messaging.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.message.BaseMessage;
import com.huawei.rcs.pubgroup.GroupInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PubGroupDatabaseHelper;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.messaging.NotificationInfo;
import com.huawei.xs.component.base.itf.messaging.NotificationService;
import com.huawei.xs.component.messaging.MessagingTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * A group invitation notice opened from the notices: it shows the inviter's words, and agreeing
 * accepts the invitation of that group on the group server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NotifyDetailTest
{
    @Test
    public void agreeingAcceptsTheInvitationOfTheNoticedGroup() throws Exception
    {
        Context context = MessagingTestSupport.openMessaging();
        PubGroupApi.initialize(context);
        PubGroupDatabaseHelper.reset();
        // getInstance and setDatabaseHelper are not public, hence the reflection; System.nanoTime
        // in the file name gives each run a new database file.
        Method getInstance = PubGroupDatabaseHelper.class.getDeclaredMethod("getInstance", Context.class, String.class);
        getInstance.setAccessible(true);
        Object helper = getInstance.invoke(null, context, "notice-" + System.nanoTime() + ".db");
        for (String dao : new String[] {"com.huawei.rcs.pubgroup.PubGroupDao", "com.huawei.rcs.pubgroup.PubGroupMappingDao"})
        {
            Method set = Class.forName(dao).getDeclaredMethod("setDatabaseHelper", PubGroupDatabaseHelper.class);
            set.setAccessible(true);
            set.invoke(null, helper);
        }
        // The group is created with an empty member list, and the idle runs work posted to the
        // main thread before the group list is read.
        PubGroupApi.createGroup("Club", "desc", "news", 1, new ArrayList());
        shadowOf(Looper.getMainLooper()).idle();
        String groupId = ((GroupInfo) PubGroupApi.getGroupList().get(0)).getGroupId();

        // the invitation notice, filled as the group component posts it (PubGroupHelper)
        LocalBroadcasts stored = new LocalBroadcasts(context, "com.huawei.rcs.message.EVENT_INSERT_CUSTOM_MESSAGE");
        NotificationInfo info = new NotificationInfo();
        // These fields hold other data than their setter names suggest: messageId takes the group
        // id, recipient the group name, and groupId the invitation words, as the later checks on
        // tvw_verification and on the accepted id confirm.
        info.setMessageId(groupId);
        info.setRecipient("Club");
        info.setGroupId("please join us");
        info.setAvatarUrl("sip:13800000095@example.org");
        info.setExtra("1");
        info.setTitle(NotificationInfo.TYPE_GROUP);
        info.setType("com.huawei.xs.component.base.itf.group.SUB_TYPE_GROUP_INVITATION");
        new NotificationService(context).postNotification(context, info);
        shadowOf(Looper.getMainLooper()).idle();
        // The recorder was opened before the post, so it holds the insert event, and that event's
        // message extra is the stored notice the detail screen needs.
        BaseMessage notice = (BaseMessage) stored.last().getSerializableExtra("message");

        Intent intent = new Intent(context, ACT_UCNotifyDetail.class);
        intent.putExtra("Message", notice);
        ACT_UCNotifyDetail detail = Robolectric.buildActivity(ACT_UCNotifyDetail.class, intent).setup().get();
        assertEquals("please join us", ((TextView) detail.findViewById(ResourceIds.tvw_verification)).getText().toString());

        // Listening starts before the click, so the response broadcast cannot be missed.
        LocalBroadcasts accepted = new LocalBroadcasts(context, "EVENT_PUBGROUP_ACCEPT_INVITATION_RSP");
        detail.findViewById(ResourceIds.btn_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(accepted.last());
        assertEquals(groupId, accepted.last().getStringExtra("PARAM_PUBGROUP_GROUP_ID"));
    }
}
