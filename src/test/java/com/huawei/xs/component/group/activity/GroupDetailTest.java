/*
 * Exercises ACT_UCGroupDetail and ACT_UCModifyGroupInfo for a group that setUp creates as its
 * owner, with two more members. open starts the detail with the group's id under "GROUP_ID" and
 * idles, so the group's data is on screen before any check. clickDialogButton then answers the
 * dialog shown last. Tests that need a member's view switch to the other account, create that
 * account's group with the first user as a member, and switch back, so the detail opens as a
 * non-owner. Server changes are checked through PubGroupApi after idling, and screen changes
 * through started intents and the activities' fields.
 */
package com.huawei.xs.component.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.group.GroupTestSupport;
import com.huawei.xs.component.meeting.util.MeetingHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * Jobs 3 and 4: the group detail of a member, its invitations and its exit, and the edit screen
 * that changes the group's texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupDetailTest
{
    private Application app;
    /**
     * The group that open shows; some tests replace it with a group owned by another account
     * before calling open.
     */
    private PublicGroup group;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        GroupTestSupport.loginWithEmptyGroups(app, "alice");
        // The arguments are name, summary, announcement, permit type and member accounts; permit 1
        // is the value used for open groups in these tests.
        group = GroupTestSupport.createGroup("Climbers", "Indoor wall", "Tuesday at six", 1, "bob", "carol");
    }

    private ACT_UCGroupDetail open()
    {
        // The detail reads the group to show from this extra.
        Intent intent = new Intent().putExtra("GROUP_ID", group.getGroupId());
        ACT_UCGroupDetail detail = GroupTestSupport.start(ACT_UCGroupDetail.class, intent).get();
        // Idling lets the asynchronous load fill the screen before the activity is returned.
        GroupTestSupport.idle();
        return detail;
    }

    private static void clickDialogButton(int id)
    {
        // Looks the button up in the window of the last dialog shown, so it must be called right
        // after the click that opens that dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().findViewById(id).performClick();
    }

    @After
    public void tearDown()
    {
        GroupTestSupport.closeAll();
    }

    @Test
    public void theOwnerSeesTheGroupAndItsMembersWithTheOwnerFirst()
    {
        ACT_UCGroupDetail detail = open();
        assertTrue(detail.isAdmin);
        assertEquals("Climbers", detail.nameText.getText().toString());
        // The id line is the formatted string filled with the owner's URI.
        assertEquals(app.getString(ComponentResourceIds.str_group_detail_item_group_id_003_011, group.getOwnerUri()),
            detail.infoText.getText().toString());
        // The member row's content view holds the labels joined with ", ".
        String members = detail.memberInfoItem.getContentTextView().getText().toString();
        // the owner comes first with the admin mark, then the other active members
        assertEquals("alice" + app.getString(ComponentResourceIds.str_group_detail_item_admin_bracket_003_003)
            + ", bob, carol", members);
        // The owner's bottom button dismisses the group; a member's button quits it, as the quit
        // test checks.
        assertEquals(app.getString(ComponentResourceIds.str_group_action_dimiss_group_002_006),
            ((android.widget.Button) detail.findViewById(ResourceIds.bottomBtn)).getText().toString());
    }

    @Test
    public void invitedMembersAreAddedToTheGroup()
    {
        ACT_UCGroupDetail detail = open();
        // A plain activity stands in for the contact picker, so the test can check that the
        // handler finishes it.
        Activity picker = GroupTestSupport.start(Activity.class, null).get();
        ArrayList<String> accounts = new ArrayList<String>();
        accounts.add("dave");
        // Only the selected accounts are passed, because inviting needs none of the group texts
        // that creation carries.
        Intent picked = new Intent().putStringArrayListExtra(
            ".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS", accounts);
        detail.addMemberHandler.handle(picker, picked);
        GroupTestSupport.idle();

        boolean found = false;
        for (Object member : PubGroupApi.queryGroupInfo(group.getGroupId()).getMembers())
        {
            // Each match is ORed in, so the order of the members does not matter.
            found |= "dave".equals(((EntryInfo) member).getLabel());
        }
        assertTrue(found);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aVoiceMeetingFromTheGroupIsNamedAfterTheGroup()
    {
        ACT_UCGroupDetail detail = open();
        detail.findViewById(ResourceIds.buttonAudioCall2).performClick();
        // alert_dialog_button_2 is the confirming button in every dialog these tests answer.
        clickDialogButton(ResourceIds.alert_dialog_button_2);

        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE", started.getAction());
        // The subject is taken as the intent carries it and resolved with an empty fallback, so
        // the check does not depend on how the subject is encoded.
        String subject = started.getStringExtra("com.huawei.xs.component.base.itf.meeting.EXTRAS_SUBJECT");
        // the meeting screens show the group's name for the group's subject
        assertEquals("Climbers", MeetingHelper.resolveDisplayName(subject, ""));
    }

    @Test
    public void theOwnerDismissesTheGroupAfterConfirming()
    {
        ACT_UCGroupDetail detail = open();
        detail.findViewById(ResourceIds.bottomBtn).performClick();
        clickDialogButton(ResourceIds.alert_dialog_button_2);
        GroupTestSupport.idle();

        // The dismissed group was the only one stored for this user, so the list is null again, as
        // it was after the empty login.
        assertNull(PubGroupApi.getGroupList());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aMemberQuitsTheGroupAfterConfirming()
    {
        // bob's group, with alice among its members, as alice sees it
        GroupTestSupport.switchUser(app, "bob");
        // The member is given here as a full SIP URI, where setUp passes plain account names.
        group = GroupTestSupport.createGroup("Bob's choir", "", "", 1, "sip:alice@rcs.local");
        GroupTestSupport.switchUser(app, "alice");
        // group now holds the other account's group, so open shows it to a non-owner.
        ACT_UCGroupDetail detail = open();
        assertFalse(detail.isAdmin);
        android.widget.Button bottom = (android.widget.Button) detail.findViewById(ResourceIds.bottomBtn);
        assertEquals(app.getString(ComponentResourceIds.str_group_action_quit_group_002_007), bottom.getText().toString());

        bottom.performClick();
        clickDialogButton(ResourceIds.alert_dialog_button_2);
        GroupTestSupport.idle();

        // Two groups were stored before the quit, the one from setUp and this one; only setUp's
        // group remains.
        assertEquals(1, PubGroupApi.getGroupList().size());
        assertEquals("Climbers", ((com.huawei.rcs.pubgroup.GroupInfo) PubGroupApi.getGroupList().get(0)).getName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void theDetailOpenedWithoutAGroupIdDoesNotCrash()
    {
        // The intent has no "GROUP_ID" extra; staying unfinished after idling is the whole check.
        ACT_UCGroupDetail detail = GroupTestSupport.start(ACT_UCGroupDetail.class, new Intent()).get();
        GroupTestSupport.idle();
        assertFalse(detail.isFinishing());
    }

    @Test
    public void theBulletinOpensOnTheFirstTapAfterTheDescription()
    {
        GroupTestSupport.switchUser(app, "bob");
        group = GroupTestSupport.createGroup("Bob's choir", "Songs of the sea", "Practice on Monday", 1,
            "sip:alice@rcs.local");
        GroupTestSupport.switchUser(app, "alice");
        ACT_UCGroupDetail detail = open();
        // The viewer is not the owner here, so these taps are expected to unfold the texts rather
        // than open the edit screen that the owner's tap opens in the next test.
        detail.summaryItem.performClick();
        detail.announcementItem.performClick();
        // both texts are shown in full, none of them cut off
        assertNull(detail.summaryItem.getValueView().getEllipsize());
        assertNull(detail.announcementItem.getValueView().getEllipsize());
    }

    @Test
    public void theAnnouncementIsEditedOnTheModifyScreen()
    {
        Intent intent = new Intent().putExtra("GROUP_ID", group.getGroupId());
        // The controller is kept so the detail can be paused and resumed after the edit.
        ActivityController<ACT_UCGroupDetail> screen = GroupTestSupport.start(ACT_UCGroupDetail.class, intent)
            ;
        ACT_UCGroupDetail detail = screen.get();
        GroupTestSupport.idle();
        detail.announcementItem.performClick();
        // The owner's tap on the announcement starts the modify screen; the intent is read from
        // the detail's shadow.
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(ACT_UCModifyGroupInfo.class.getName(), edit.getComponent().getClassName());
        ACT_UCModifyGroupInfo modify = GroupTestSupport.start(ACT_UCModifyGroupInfo.class, edit).get();
        ((android.widget.EditText) modify.findViewById(ResourceIds.edt_content)).setText("Wednesday at seven");
        ((XSPTitlebarView) modify.findViewById(ResourceIds.titleLayout)).getRightButton().performClick();
        GroupTestSupport.idle();

        // Once the save has run, the new text is stored as the group's bulletin.
        assertEquals("Wednesday at seven", PubGroupApi.queryGroupInfo(group.getGroupId()).getBulletin());
        assertTrue(modify.isFinishing());
        // back on the detail, which reads the group again
        screen.pause().resume();
        GroupTestSupport.idle();
        assertEquals("Wednesday at seven", detail.summaryItem.getContentTextView().getText().toString());
    }
}
