package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.huawei.rcs.eab.ContactGroup;
import com.huawei.rcs.eab.EabApi;
import com.huawei.xs.component.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_GroupManagementTest
{
    @Test
    public void aGroupNamedInTheNewGroupDialogIsCreatedAndShown()
    {
        // APP_UC starts the contact component, which registers the remote commands and the EAB
        // result receivers.
        ContactTestSupport.startComponent();
        ContactTestSupport.connectWifi();
        ACT_GroupManagement page = Robolectric.buildActivity(ACT_GroupManagement.class).setup().get();

        nameNewGroup(page, "Friends");

        List groups = EabApi.getGroups();
        assertEquals(1, groups.size());
        assertEquals("Friends", ((ContactGroup) groups.get(0)).getGroupName());
        ListView list = (ListView) page.findViewById(ResourceIds.group_name_list);
        assertEquals(1, list.getAdapter().getCount());

        // A second group of the same name is refused before anything is sent.
        nameNewGroup(page, "Friends");
        assertEquals(1, EabApi.getGroups().size());
    }

    /** "Add to new group", the name typed into its dialog, then confirm. */
    private static void nameNewGroup(ACT_GroupManagement page, String name)
    {
        page.findViewById(ResourceIds.txt_add_to_new_group).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(ResourceIds.edt_new_group_name)).setText(name);
        dialog.findViewById(ResourceIds.dialog_button_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
