package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.contact.service.ContactManager;
import com.huawei.xs.component.contact.service.ContactNotifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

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
            ContactManager.getInstance().removeGroup((String) group);
        }
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = controller.get();
        FRA_UCMainContacts tab = new FRA_UCMainContacts();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View empty = tab.getView().findViewById(ResourceIds.ll_empty_contacts_view);

        ContactNotifier.getInstance().notifyObservers(null);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, tab.getView().findViewById(ResourceIds.ll_contacts_by_group_view).getVisibility());
        // Leaving the tab stops it from listening to contact changes.
        controller.destroy();
    }
}
