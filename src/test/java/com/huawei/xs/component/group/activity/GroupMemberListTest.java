/*
 * Tests ACT_UCGroupMemberList as the owner of a three-member group. setUp creates the group, opens
 * the list with the group id and an isAdmin flag of true, and waits until the adapter holds all
 * three rows. Actions go through the long-press options dialog, whose items are picked by
 * position, and through a confirmation dialog where there is one. Because the list reloads in the
 * background, results are checked in the stored group and by polling the adapter's count with
 * waitForMembers. The last test walks a member tap through the address book, which takes two taps
 * because the first only fetches and stores the contact.
 */
package com.huawei.xs.component.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.remote.model.ResultData;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.group.GroupTestSupport;
import com.huawei.xs.component.group.pubgroup2.GroupMember;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Job 3, the member list: the owner is listed first, and the owner deletes a member or hands the
 * group over to one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupMemberListTest
{
    private PublicGroup group;
    private ACT_UCGroupMemberList list;

    @Before
    public void setUp() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        GroupTestSupport.loginWithEmptyGroups(app, "alice");
        group = GroupTestSupport.createGroup("Readers", "Books", "Monthly", 1, "bob", "carol");
        // With isAdmin set to true the list opens in the owner's mode, which the first test reads
        // back.
        Intent intent = new Intent().putExtra("groupId", group.getGroupId()).putExtra("isAdmin", true);
        list = GroupTestSupport.start(ACT_UCGroupMemberList.class, intent).get();
        // Three rows: the owner plus the two members passed to createGroup.
        waitForMembers(3);
    }

    /**
     * Returns once the adapter holds exactly count rows; the condition is a Callable so it can be
     * checked again while the queued loading work runs.
     */
    private void waitForMembers(final int count) throws Exception
    {
        // the members are loaded on the app's thread pool and handed to the screen's handler
        GroupTestSupport.idleUntil(new Callable<Boolean>()
        {
            @Override
            public Boolean call()
            {
                return Boolean.valueOf(list.memberAdapter.getCount() == count);
            }
        });
    }

    /**
     * Reads the member labels from the server's copy of the group, apart from what the screen
     * shows.
     */
    private List<String> storedMembers()
    {
        List<String> labels = new ArrayList<String>();
        for (Object member : PubGroupApi.queryGroupInfo(group.getGroupId()).getMembers())
        {
            labels.add(((EntryInfo) member).getLabel());
        }
        return labels;
    }

    /** Long-presses a row, then picks the option at the given place of the options dialog. */
    private void chooseOption(int row, int option)
    {
        ListView listView = (ListView) list.findViewById(ResourceIds.memberList);
        // Calls the listener directly with a null view, passing row as both the position and the
        // id.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, row, row);
        // The options are the children of items_container in the last dialog; option counts from
        // zero.
        ViewGroup items = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().findViewById(ResourceIds.items_container);
        items.getChildAt(option).performClick();
    }

    /**
     * Searches the view tree depth first for a TextView whose text equals the given string
     * exactly; it stops at the first match and returns false for a parent with no children.
     */
    private static boolean shows(ViewGroup parent, String text)
    {
        for (int i = 0; i < parent.getChildCount(); i++)
        {
            android.view.View child = parent.getChildAt(i);
            if ((child instanceof TextView && text.equals(((TextView) child).getText().toString()))
                || (child instanceof ViewGroup && shows((ViewGroup) child, text)))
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
    public void theOwnerIsListedFirstAndTheTitleCountsTheMembers()
    {
        assertEquals(3, list.memberAdapter.getCount());
        // Row 0 is the owner: enabled, and labelled with the owner's full SIP URI.
        GroupMember first = (GroupMember) list.memberAdapter.getItem(0);
        assertTrue(first.isEnabled());
        assertEquals("sip:alice@rcs.local", first.getLabel());
        assertTrue(list.isAdmin);
        // The title is the list's title string followed by the member count in brackets, " (3)"
        // for three rows.
        String title = list.getString(ComponentResourceIds.str_group_page_title_member_list_001_005) + " (3)";
        assertTrue(shows((ViewGroup) list.findViewById(ResourceIds.titleLayout), title));
    }

    @Test
    public void theOwnerDeletesAMemberAfterConfirming() throws Exception
    {
        // The label is taken before the delete, since row 1 is gone afterwards; it is then
        // compared with the stored labels.
        String bob = ((GroupMember) list.memberAdapter.getItem(1)).getLabel();
        // Option 2 on row 1, the first member after the owner, is the delete, which asks for
        // confirmation before it acts.
        chooseOption(1, 2);
        ShadowDialog.getLatestDialog().getWindow().findViewById(ResourceIds.alert_dialog_button_2).performClick();
        GroupTestSupport.idle();
        // The list reloads after the delete, and waiting for two rows keeps the adapter from being
        // read too early.
        waitForMembers(2);

        assertFalse(storedMembers().contains(bob));
        assertEquals(2, list.memberAdapter.getCount());
    }

    @Test
    public void theOwnerHandsTheGroupOverToAMember() throws Exception
    {
        String carol = ((GroupMember) list.memberAdapter.getItem(2)).getLabel();
        // Option 1 on row 2 hands the group over at once, with no confirmation dialog in between.
        chooseOption(2, 1);
        GroupTestSupport.idle();

        // This test reads the new owner's label back through the stored group's getAvatarUrl.
        assertEquals(carol, PubGroupApi.queryGroupInfo(group.getGroupId()).getAvatarUrl());
    }

    @Test
    public void aRefusedHandOverShowsTheFailureToast()
    {
        // code 20: the owner may not hand the group to himself
        ResultData refused = new ResultData();
        refused.setTimestamp(20);
        // The failure callback is called directly with a ResultData built by hand, so no server
        // answer is needed; the listener wraps this list as the screen that shows the toast.
        new TransferOwnerCallback(new TransferOwnerClickListener(list)).onFailure(refused);

        // The toast uses its own view, so its text is read from tv_msg instead of through
        // getTextOfLatestToast.
        TextView shown = (TextView) ShadowToast.getLatestToast().getView().findViewById(ResourceIds.tv_msg);
        assertEquals(list.getString(ComponentResourceIds.str_group_action_set_admin_suc_toast_002_029),
            shown.getText().toString());
    }

    @Test
    public void tappingAMemberWhoUsesTheServiceOpensTheirDetails() throws Exception
    {
        // bob has logged in on this device before alice: he is one of the enterprise's users
        Application app = RuntimeEnvironment.getApplication();
        // as the contact component does at the app's start
        EabApi.initialize(app);
        // Logging in as bob and then back as alice leaves bob known on this device.
        GroupTestSupport.switchUser(app, "bob");
        GroupTestSupport.switchUser(app, "alice");
        String bob = ((GroupMember) list.memberAdapter.getItem(1)).getLabel();
        ListView listView = (ListView) list.findViewById(ResourceIds.memberList);

        // the first tap finds no stored details and asks the address book, whose answer is stored
        listView.getOnItemClickListener().onItemClick(listView, null, 1, 1);
        GroupTestSupport.idle();
        listView.getOnItemClickListener().onItemClick(listView, null, 1, 1);
        GroupTestSupport.idle();

        // Only the second tap starts an activity, so the next started intent is the detail opened
        // for bob.
        Intent detail = Shadows.shadowOf(list).getNextStartedActivity();
        assertTrue(detail != null);
        Contact shown =
            (Contact) detail.getSerializableExtra(".component.contact.activity.EXTRA_PARAM_CONTACT");
        assertEquals("bob", shown.getAccount());
        // The contact carries both the plain account name and, as its URI, the label the list
        // shows.
        assertEquals(bob, shown.getUri());
    }
}
