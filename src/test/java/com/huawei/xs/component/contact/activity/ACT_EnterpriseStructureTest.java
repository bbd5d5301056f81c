package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_EnterpriseStructureTest
{
    @Test
    public void theRootPageRequestsTheDirectoryAndOpensAMemberOfTheAnsweredPage() throws Exception
    {
        ContactTestSupport.startComponent();
        UportalApi.login("+8613900000000", "Secret123");
        shadowOf(Looper.getMainLooper()).idle();
        // The contact list's enterprise entry opens the root of the structure.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_EnterpriseStructure.class);
        intent.putExtra("keywords", "ROOT");
        ACT_EnterpriseStructure page = Robolectric.buildActivity(ACT_EnterpriseStructure.class, intent).setup().get();
        FRA_EnterpriseStructure structure = (FRA_EnterpriseStructure) page.getSupportFragmentManager()
                .findFragmentByTag("fraEnterpriseStructure");
        // The request leaves from a thread of its own; the stand-in directory answers an empty page.
        long end = System.currentTimeMillis() + 5000;
        while (structure.adapter == null && System.currentTimeMillis() < end)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(structure.adapter);
        assertEquals(0, structure.adapter.getCount());
        assertFalse(structure.waitDialog.isShowing());

        // A page carrying one member, as the EAB layer reports it for this request.
        Contact member = new Contact();
        member.setName("Ann");
        member.setAccount("+8613800000002");
        ArrayList<Contact> members = new ArrayList<Contact>();
        members.add(member);
        Intent result = new Intent("EVENT_EAB_SEARCH_STRUCTURE_RESULT");
        result.putExtra("PARAM_EAB_COOKIE", structure.loadStartTime);
        result.putExtra("PARAM_EAB_RESULT_CODE", 0);
        result.putExtra("PARAM_EAB_DEPT_LIST", new ArrayList<Object>());
        result.putExtra("PARAM_EAB_CONTACT_LIST", members);
        LocalBroadcastManager.getInstance(page).sendBroadcast(result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, structure.adapter.getCount());
        int row = structure.listView.getHeaderViewsCount();
        structure.listView.performItemClick(null, row, row);

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ACT_UCContactDetail.class.getName(), opened.getComponent().getClassName());
        UcContact shown = (UcContact) opened.getSerializableExtra(".component.contact.activity.EXTRA_PARAM_CONTACT");
        assertEquals("Ann", shown.name);
    }
}
