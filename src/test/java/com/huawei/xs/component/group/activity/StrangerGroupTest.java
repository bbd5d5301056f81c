/*
 * Tests what a user sees of groups owned by another account. setUp logs in as bob, creates an open
 * group with permit 1 and a verifying group with permit 0, then logs in as alice with no groups
 * and opens the search screen. searchRow searches a keyword and returns the view of its single
 * result row. From that row the tests open ACT_UCStrangerGroupDetail or ACT_UCSendIdentifyInfo
 * from the intent the search screen started, and check alice's own stored groups through
 * isMyGroup.
 */
package com.huawei.xs.component.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.pubgroup.GroupInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.group.GroupTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Job 5: a group found in the search is shown to a stranger, who joins an open group at once and
 * sends identity information to a group that verifies.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StrangerGroupTest
{
    private Application app;
    /**
     * The controller is kept next to the activity it created.
     */
    private ActivityController<ACT_UCSearchGroupResult> searchScreen;
    private ACT_UCSearchGroupResult search;
    /** The group server lives as long as the process: names are made unique to this test. */
    private final String tag = " " + System.nanoTime();

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        GroupTestSupport.loginWithEmptyGroups(app, "bob");
        // Permit 1: a stranger's request is expected to make them a member at once.
        GroupTestSupport.createGroup("Open hikes" + tag, "Anyone welcome", "", 1);
        // Permit 0: joining goes through the identity screen and waits for the owner.
        GroupTestSupport.createGroup("Closed hikes" + tag, "Members only", "", 0);
        // alice, with no groups of her own, searches bob's groups
        GroupTestSupport.loginWithEmptyGroups(app, "alice");
        searchScreen = GroupTestSupport.start(ACT_UCSearchGroupResult.class, null);
        search = searchScreen.get();
    }


    private View searchRow(String keyword)
    {
        search.searchEdit.setText(keyword);
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GroupTestSupport.idle();
        // Requiring exactly one result makes row 0 the row every caller means.
        assertEquals(1, search.groupAdapter.getCount());
        // Builds a fresh row view from the adapter, whose buttons the tests then click directly.
        return search.groupAdapter.getView(0, null, null);
    }

    private boolean isMyGroup(String name)
    {
        // A null list means the user has no groups, so the name counts as not found; the list is
        // fetched again for the loop.
        if (PubGroupApi.getGroupList() == null)
        {
            return false;
        }
        for (Object info : PubGroupApi.getGroupList())
        {
            if (name.equals(((GroupInfo) info).getName()))
            {
                return true;
            }
        }
        return false;
    }

    @After
    public void tearDown()
    {
        GroupTestSupport.closeAll();
    }

    @Test
    public void theServerListsOnlyTheGroupsThatHoldTheUser() throws Exception
    {
        // Closes the search screen that setUp started, since this test does its own logins.
        GroupTestSupport.closeAll();
        GroupTestSupport.loginWithEmptyGroups(app, "bob");
        // The new group names alice's SIP URI as a member.
        GroupTestSupport.createGroup("Choir" + tag, "", "", 1, "sip:alice@rcs.local");
        // Logging out and idling lets bob's session end before alice's session starts.
        LoginApi.logout();
        GroupTestSupport.idle();
        // alice logs in: her own group store, filled from the server's list of her groups
        GroupTestSupport.switchUser(app, "alice");
        // The result is ignored; the call starts the load of her groups, which the next idle lets
        // finish.
        PubGroupApi.getGroupList();
        GroupTestSupport.idle();

        assertTrue(isMyGroup("Choir" + tag));
        // bob's open group from setUp does not hold alice, so it is left out of her list.
        assertFalse(isMyGroup("Open hikes" + tag));
    }

    @Test
    public void aStrangerJoinsAnOpenGroupFromItsDetail()
    {
        // The groupDetail part of the row opens the stranger's view of the group instead of
        // joining.
        searchRow("Open hikes" + tag).findViewById(ResourceIds.groupDetail).performClick();
        Intent detailIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(ACT_UCStrangerGroupDetail.class.getName(), detailIntent.getComponent().getClassName());
        ACT_UCStrangerGroupDetail detail = GroupTestSupport.start(ACT_UCStrangerGroupDetail.class, detailIntent)
            .get();
        assertEquals("Open hikes" + tag, detail.nameText.getText().toString());
        // adminId is the owner's SIP URI, formed from the creating account.
        assertEquals("sip:bob@rcs.local", detail.adminId);

        detail.findViewById(ResourceIds.btnApplyToJoinGroup).performClick();
        // The detail finishes as soon as the request is sent, before any answer arrives.
        assertTrue(detail.isFinishing());
        GroupTestSupport.idle();
        // the success is reported two seconds after the answer
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(app.getString(ComponentResourceIds.str_group_action_join_group_succeed_002_015),
            ShadowToast.getTextOfLatestToast());
        assertTrue(isMyGroup("Open hikes" + tag));
    }

    @Test
    public void joiningAGroupThatVerifiesSendsTheIdentityInformation()
    {
        // For a group that verifies, the row's join button opens the identity screen instead of
        // joining.
        searchRow("Closed hikes" + tag).findViewById(ResourceIds.joinBtn).performClick();
        Intent identifyIntent = shadowOf(search).getNextStartedActivity();
        assertEquals(ACT_UCSendIdentifyInfo.class.getName(), identifyIntent.getComponent().getClassName());
        ACT_UCSendIdentifyInfo identify = GroupTestSupport.start(ACT_UCSendIdentifyInfo.class, identifyIntent)
            .get();
        ((EditText) identify.findViewById(ResourceIds.edit_group_summary)).setText("Alice from the climbing club");
        ((XSPTitlebarView) identify.findViewById(ResourceIds.titleLayout)).getRightButton().performClick();
        GroupTestSupport.idle();

        // This toast confirms only that the request went out.
        assertEquals(app.getString(ComponentResourceIds.str_base_show_send_success), ShadowToast.getTextOfLatestToast());
        // the owner has not agreed yet
        assertTrue(!isMyGroup("Closed hikes" + tag));
    }

    @Test
    public void aGroupClosedToJoiningOffersNoJoin() throws Exception
    {
        GroupTestSupport.loginWithEmptyGroups(app, "bob");
        // Permit type 2: a group that takes no join requests.
        GroupTestSupport.createGroup("Board" + tag, "", "", 2);
        // alice logs in again with no groups, and the search screen from setUp is reused for the
        // new keyword.
        GroupTestSupport.loginWithEmptyGroups(app, "alice");
        View row = searchRow("Board" + tag);
        // The row hides the join button and shows the no-permit mark in its place.
        assertEquals(View.GONE, row.findViewById(ResourceIds.joinBtn).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(ResourceIds.noPermit).getVisibility());
        row.findViewById(ResourceIds.groupDetail).performClick();
        ACT_UCStrangerGroupDetail detail = GroupTestSupport.start(ACT_UCStrangerGroupDetail.class,
            shadowOf(search).getNextStartedActivity()).get();
        assertEquals(View.GONE, detail.findViewById(ResourceIds.btnApplyToJoinGroup).getVisibility());
        // Nothing was joined, so her group list is still null.
        assertNull(PubGroupApi.getGroupList());
    }
}
