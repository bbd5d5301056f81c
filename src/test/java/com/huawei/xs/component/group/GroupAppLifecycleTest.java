package com.huawei.xs.component.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.xs.component.ComponentResourceIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 6: the group module started with the app turns group events into notices for the user (a
 * notice message in the message store), and stops with the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupAppLifecycleTest
{
    private Application app;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        // Each test logs "alice" in with an empty group database.
        GroupTestSupport.loginWithEmptyGroups(app, "alice");
    }

    /** The notice messages written to the message store. */
    private List<ShadowContentResolver.InsertStatement> notices()
    {
        List<ShadowContentResolver.InsertStatement> found = new ArrayList<ShadowContentResolver.InsertStatement>();
        // The shadow resolver records every insert made through it, in call order, so index 0
        // belongs to the first event sent.
        for (ShadowContentResolver.InsertStatement insert : shadowOf(app.getContentResolver()).getInsertStatements())
        {
            // Only message-store inserts count; other inserts made during login or by the group
            // API are ignored.
            if ("content://sms".equals(insert.getUri().toString()))
            {
                found.add(insert);
            }
        }
        return found;
    }

    private void send(String action, String groupName)
    {
        Intent event = new Intent(action);
        // Every event carries the same group id and member; only the action and the group name
        // change.
        event.putExtra("PARAM_PUBGROUP_GROUP_ID", "g-42");
        event.putExtra("PARAM_PUBGROUP_GROUP_NAME", groupName);
        event.putExtra("PARAM_PUBGROUP_MEMBER_URI", "sip:bob@rcs.local");
        // sendBroadcastSync runs the registered receivers on the calling thread before it returns,
        // so no looper idling is needed.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(event);
    }

    @Test
    public void groupEventsBecomeNoticesWhileTheAppRuns()
    {
        GroupAppLifecycle.getInstance().onAppCreate(app);
        send("EVENT_PUBGROUP_GROUP_DISMISSED", "Climbers");
        send("EVENT_PUBGROUP_JOIN_INCOMING", "Climbers");

        // One notice per event sent.
        assertEquals(2, notices().size());
        String dismissed = notices().get(0).getContentValues().getAsString("body");
        // The expected text comes from app.getString, so the check follows whatever the resources
        // hold.
        assertTrue(dismissed, dismissed.contains(app.getString(ComponentResourceIds.str_notification_group_had_dismissed_002_008)));
        assertTrue(dismissed, dismissed.contains("Climbers"));
        String joinRequest = notices().get(1).getContentValues().getAsString("body");
        assertTrue(joinRequest, joinRequest.contains(app.getString(ComponentResourceIds.str_notification_apply_join_group_002_002)));
        // The join-request notice names the member by uri.
        assertTrue(joinRequest, joinRequest.contains("sip:bob@rcs.local"));

        GroupAppLifecycle.getInstance().onAppTerminate(app);
        send("EVENT_PUBGROUP_GROUP_DISMISSED", "Runners");
        // Still two: the "Runners" dismissal after onAppTerminate wrote no notice.
        assertEquals(2, notices().size());
    }
}
