package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.huawei.rcs.eab.ContactGroup;
import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_GroupManagementTest
{
    @Test
    public void creatingAGroupGoesThroughTheRemoteInvokerAndShowsTheNewGroup()
    {
        // APP_UC starts the contact component, which registers the remote commands and the EAB
        // result receivers.
        ContactTestSupport.startComponent();
        ACT_GroupManagement page = Robolectric.buildActivity(ACT_GroupManagement.class).setup().get();

        ACT_GroupManagement.createGroup(page, "Friends");
        shadowOf(Looper.getMainLooper()).idle();

        List groups = EabApi.getGroups();
        assertEquals(1, groups.size());
        assertEquals("Friends", ((ContactGroup) groups.get(0)).getGroupName());
        ListView list = (ListView) page.findViewById(ResourceIds.group_name_list);
        assertEquals(1, list.getAdapter().getCount());

        // A second group of the same name is refused before anything is sent.
        ACT_GroupManagement.createGroup(page, "Friends");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, EabApi.getGroups().size());
    }
}
