/*
 * Robolectric tests of the main contacts tab fragment, hosted in a bare FragmentActivity. openTab
 * starts the component and removes every group left in the contact manager, which outlives each
 * test. The tab is added with commitNow so its view exists at once. layOut measures and lays out
 * the window at 480 by 800, so list rows get built and views have sizes. The tests cover the empty
 * state, a grouped buddy with its count, long presses on the search header, the title bar, and the
 * empty-state buttons.
 */
package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ExpandableListView;

import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.contact.service.ContactManager;
import com.huawei.xs.component.contact.service.ContactNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FRA_UCMainContactsTest
{
    @Test
    public void theContactsTabShowsTheEmptyStateWhenTheBuddyListChangesToNothing()
    {
        ContactTestSupport.startComponent();
        // The contact manager lives as long as the process: drop the groups earlier tests left in it.
        for (Object group : ContactManager.getInstance().getGroupedContacts().keySet())
        {
            // Every group key is removed so this test starts with no groups at all.
            ContactManager.getInstance().removeGroup((String) group);
        }
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        FRA_UCMainContacts tab = new FRA_UCMainContacts();
        // commitNow attaches the fragment synchronously, so getView() works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View empty = tab.getView().findViewById(ResourceIds.ll_empty_contacts_view);

        // A null notification, with no groups in the manager, makes the tab refresh and switch to
        // its empty view.
        ContactNotifier.getInstance().notifyObservers(null);

        assertEquals(View.VISIBLE, empty.getVisibility());
        // The grouped list is hidden while the empty view shows.
        assertEquals(View.GONE, tab.getView().findViewById(ResourceIds.ll_contacts_by_group_view).getVisibility());
        // Leaving the tab stops it from listening to contact changes.
        controller.destroy();
    }

    /**
     * Adds a fresh tab to a new host after clearing every group from the contact manager.
     */
    private static FRA_UCMainContacts openTab()
    {
        ContactTestSupport.startComponent();
        for (Object group : ContactManager.getInstance().getGroupedContacts().keySet())
        {
            ContactManager.getInstance().removeGroup((String) group);
        }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_UCMainContacts tab = new FRA_UCMainContacts();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; returns null
     * when none matches.
     */
    private static View withText(View view, String text)
    {
        if (view instanceof android.widget.TextView)
        {
            return text.equals(((android.widget.TextView) view).getText().toString()) ? view : null;
        }
        if (view instanceof android.view.ViewGroup)
        {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                View found = withText(group.getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Exact 480 by 800 measure specs followed by layout, so list rows are created and views get
     * non-zero widths.
     */
    private static View layOut(FRA_UCMainContacts tab)
    {
        View root = tab.getActivity().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        return root;
    }

    @Test
    public void aBuddyAddedToAGroupShowsUnderItsGroupWithTheGroupsCount()
    {
        FRA_UCMainContacts tab = openTab();
        UserInfo user = new UserInfo();
        user.userName = "+8613900000000";
        user.passWord = "Secret123";
        LoginApi.login(user, new LoginCfg());
        // The group must exist before the select-group screen adds the buddy to it.
        EabApi.createGroup("Friends");
        shadowOf(Looper.getMainLooper()).idle();
        // The buddy is added as the select-group screen adds it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_UCSelectGroup.class);
        intent.putExtra("param_bean_data", new UcContact("+8613800000001", "sip:+8613800000001@example.org"));
        // The buddy goes in through the select-group screen's own add step.
        Robolectric.buildActivity(ACT_UCSelectGroup.class, intent).setup().get().addContactToSelectedGroup();
        shadowOf(Looper.getMainLooper()).idle();
        // The contact list tells its observers a second after the change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Laying out first gives the expandable list its row views to read.
        View groupList = layOut(tab).findViewById(ResourceIds.exListView);

        assertEquals(View.VISIBLE, tab.getView().findViewById(ResourceIds.ll_contacts_by_group_view).getVisibility());
        String rows = ContactPickersTest.textsOf(groupList);
        // "Friends|" matches the group row's whole label.
        assertTrue(rows, rows.contains("Friends|"));
        // A label ending in "/1" shows the group's count with one buddy in it.
        assertTrue(rows, rows.contains("/1|"));
    }

    @Test
    public void longPressingTheSearchRowAboveTheGroupsLeavesThePressToTheList()
    {
        FRA_UCMainContacts tab = openTab();
        layOut(tab);
        // The grouped list inside the tab's group fragment.
        ExpandableListView groups = tab.groupFragment.expListView;

        // A long press on the list's first row, the search header, as the list reports it.
        boolean consumed = groups.getOnItemLongClickListener().onItemLongClick(groups,
                groups.getChildAt(0), 0, groups.getItemIdAtPosition(0));

        // false leaves the long press to the list's default handling.
        assertFalse(consumed);
    }

    @Test
    public void theTitleBarShowsTheTabTitleSwitchesToTheListAndOpensTheAddMenu()
    {
        FRA_UCMainContacts tab = openTab();
        XSPTitlebarView titleBar = (XSPTitlebarView) tab.getView().findViewById(ResourceIds.v_titlebar);
        layOut(tab);

        String texts = ContactPickersTest.textsOf(titleBar);
        assertTrue(texts, texts.contains("Contacts|"));
        assertTrue(texts, texts.contains("Groups|"));
        // The tab opens in grouped mode.
        assertTrue(tab.isGroup);
        // The left label switches from the grouped list to the plain list.
        withText(titleBar, "Groups").performClick();
        // One tap on the "Groups" label leaves grouped mode.
        assertFalse(tab.isGroup);
        // The right icon opens the add-contact menu.
        View add = titleBar.getRightButton();
        assertEquals(View.VISIBLE, add.getVisibility());
        // The right button has a width only because layOut has run.
        assertTrue(add.getWidth() > 0);
        add.performClick();
        assertTrue(tab.contactMenu.isShowing());
    }

    @Test
    public void theEmptyTabNamesItsPhoneAndEnterpriseContactsButtonsAndOpensThePhonesContacts()
    {
        FRA_UCMainContacts tab = openTab();
        // With no groups left, a null notification shows the empty view.
        ContactNotifier.getInstance().notifyObservers(null);
        View empty = layOut(tab).findViewById(ResourceIds.ll_empty_contacts_view);

        // The failure message carries every text in the empty view, to help diagnose a missing
        // button.
        assertTrue(ContactPickersTest.textsOf(empty), withText(empty, "Enterprise contacts").isShown());
        // The "Native contacts" button starts the phone's contact list screen.
        withText(empty, "Native contacts").performClick();

        assertEquals(ACT_UCNativeContacts.class.getName(),
                shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
