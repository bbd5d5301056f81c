/*
 * Drives the group-creation screen under Robolectric, starting each test from a login that holds
 * no groups and a newly started ACT_UCCreateGroup. The tests type into the screen's three text
 * fields and press the title bar's right button through clickDone, then check toasts, started
 * intents and what PubGroupApi has stored. The full creation path is walked by hand. The contact
 * picker's answer is fed straight to createGroupCallback, the verify screen it starts is launched
 * from the captured intent, and GroupTestSupport.idle lets the queued work finish before the
 * stored group is read back.
 */
package com.huawei.xs.component.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.huawei.rcs.pubgroup.EntryInfo;
import com.huawei.rcs.pubgroup.GroupInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PublicGroup;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 2: creating a group. The name is required, the three texts count down their remaining
 * characters within their limits, and the members picked are invited with the chosen verify mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateGroupTest
{
    private Application app;
    /**
     * The screen under test; each test reads its edit fields and remainder views directly.
     */
    private ACT_UCCreateGroup create;

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        GroupTestSupport.loginWithEmptyGroups(app, "alice");
        // The null intent starts the screen with no extras; get returns the activity the
        // controller built.
        create = GroupTestSupport.start(ACT_UCCreateGroup.class, null).get();
    }

    /**
     * Presses the title bar's right button, which is the done action on both the create and the
     * verify screens.
     */
    private void clickDone(Activity activity)
    {
        ((XSPTitlebarView) activity.findViewById(ResourceIds.titleLayout)).getRightButton().performClick();
    }

    /**
     * Builds a string of n copies of c, the lengths used to probe the counters and the limits; n
     * of zero gives an empty string.
     */
    private static String repeat(char c, int n)
    {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++)
        {
            b.append(c);
        }
        return b.toString();
    }

    @After
    public void tearDown()
    {
        // Closes the screens this test started, so the next test begins without them.
        GroupTestSupport.closeAll();
    }

    @Test
    public void aBlankNameIsRefused()
    {
        // Three spaces are not an empty string, so refusing them shows that the name is trimmed
        // before the required-name check.
        create.groupNameEdit.setText("   ");
        clickDone(create);
        assertEquals(app.getString(ComponentResourceIds.str_group_show_group_name_is_null_please_input_again_006_002),
            ShadowToast.getTextOfLatestToast());
        // Nothing is started and no group is stored, so the refusal stops before the contact
        // picker and before any server call; the null list also relies on the login leaving no
        // groups.
        assertNull(shadowOf(create).getNextStartedActivity());
        assertNull(PubGroupApi.getGroupList());
    }

    @Test
    public void remainingCharsShowForTheLastTenWithinEachLimit()
    {
        // With a 42-character limit, 35 characters leave 42 - 35 = 7, which is inside the last
        // ten, so the counter shows and reads 7.
        create.groupNameEdit.setText(repeat('n', 35));
        assertEquals(View.VISIBLE, create.nameRemainderText.getVisibility());
        assertEquals(String.format(app.getString(ComponentResourceIds.str_base_show_left), 7),
            create.nameRemainderText.getText().toString());
        // 31 characters leave 11, one more than ten, so the counter hides.
        create.groupNameEdit.setText(repeat('n', 31));
        assertEquals(View.GONE, create.nameRemainderText.getVisibility());
        // the name stops at 42 characters, the summary and the notice at 85
        create.groupNameEdit.setText(repeat('n', 50));
        assertEquals(42, create.groupNameEdit.length());
        assertEquals(String.format(app.getString(ComponentResourceIds.str_base_show_left), 0),
            create.nameRemainderText.getText().toString());

        // The summary limit is 85, so 80 characters leave 5.
        create.groupSummaryEdit.setText(repeat('s', 80));
        assertEquals(String.format(app.getString(ComponentResourceIds.str_base_show_left), 5),
            create.summaryRemainderText.getText().toString());
        create.groupSummaryEdit.setText(repeat('s', 90));
        assertEquals(85, create.groupSummaryEdit.length());
        // 75 characters leave exactly 10, the first count that is shown; 74 leave 11 and hide it.
        create.groupAnnounceEdit.setText(repeat('a', 75));
        assertEquals(View.VISIBLE, create.announceRemainderText.getVisibility());
        create.groupAnnounceEdit.setText(repeat('a', 74));
        assertEquals(View.GONE, create.announceRemainderText.getVisibility());
        create.groupAnnounceEdit.setText(repeat('a', 100));
        assertEquals(85, create.groupAnnounceEdit.length());
    }

    @Test
    public void theGroupIsCreatedWithThePickedMembersAndVerifyMode() throws Exception
    {
        create.groupNameEdit.setText("Runners");
        create.groupSummaryEdit.setText("Morning runs");
        create.groupAnnounceEdit.setText("Bring water");
        // Done passes the texts on to the contact picker, and the test stands in for that picker
        // below.
        clickDone(create);

        // The contact picker hands the selection back, with the texts it was given, to the
        // handler this screen registered for it.
        Activity picker = GroupTestSupport.start(Activity.class, null).get();
        // These keys are the ones the picker's result carries; the handler reads the texts back
        // from them, not from the edit fields.
        Intent picked = new Intent();
        picked.putExtra(".component.contact.activity.EXTRA_PARAM_GROUP_NAME", "Runners");
        picked.putExtra(".component.contact.activity.EXTRA_PARAM_GROUP_SUMMARY", "Morning runs");
        picked.putExtra(".component.contact.activity.EXTRA_PARAM_GROUP_ANNOUNCEMENT", "Bring water");
        ArrayList<String> accounts = new ArrayList<String>();
        accounts.add("bob");
        accounts.add("carol");
        picked.putExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS", accounts);
        // Calls the handler directly with the plain activity as the picker, so the verify screen
        // is started from that activity and its intent is read from that activity's shadow.
        create.createGroupCallback.handle(picker, picked);

        Intent verifyIntent = shadowOf(picker).getNextStartedActivity();
        assertEquals(ACT_UCIdentityVerify.class.getName(), verifyIntent.getComponent().getClassName());
        ACT_UCIdentityVerify verify = GroupTestSupport.start(ACT_UCIdentityVerify.class, verifyIntent).get();
        // Picking the row that needs permission shows its tick and makes the other tick INVISIBLE,
        // which keeps the row's layout in place.
        verify.findViewById(ResourceIds.need_perssion_join_lin).performClick();
        assertEquals(View.VISIBLE, verify.needPermissionIcon.getVisibility());
        assertEquals(View.INVISIBLE, verify.allowAnyoneIcon.getVisibility());
        clickDone(verify);
        // Creation runs as queued work, and idle lets it finish before the stored group is read.
        GroupTestSupport.idle();

        List groups = PubGroupApi.getGroupList();
        assertEquals(1, groups.size());
        PublicGroup group = PubGroupApi.queryGroupInfo(((GroupInfo) groups.get(0)).getGroupId());
        assertEquals("Runners", group.getGroupName());
        // 0 is the permit type stored for the need-permission choice; the open groups in the other
        // tests are created with 1.
        assertEquals(0, group.getPermitType());
        List<String> members = new ArrayList<String>();
        // The stored members are EntryInfo objects, so they are compared by label.
        for (Object member : group.getMembers())
        {
            members.add(((EntryInfo) member).getLabel());
        }
        // The label list is the failure message, so a failed check shows which labels were stored.
        assertTrue(members.toString(), members.contains("bob") && members.contains("carol"));
        assertEquals(app.getString(ComponentResourceIds.str_group_action_create_group_succeed_002_017),
            ShadowToast.getTextOfLatestToast());
        // After the success toast, the verify screen goes back to the app's main screen, which is
        // started by its action.
        assertEquals("com.huawei.unico.modules.main.ACTION_MAIN", shadowOf(verify).getNextStartedActivity().getAction());
    }
}
