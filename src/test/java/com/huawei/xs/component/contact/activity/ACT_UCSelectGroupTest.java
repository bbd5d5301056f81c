package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.eab.ContactSummary;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ACT_UCSelectGroupTest
{
    @Test
    public void aContactIsAddedToTheCheckedGroup()
    {
        ContactTestSupport.startComponent();
        // Adding a member needs a logged-in user.
        UserInfo user = new UserInfo();
        user.userName = "+8613900000000";
        user.passWord = "Secret123";
        LoginApi.login(user, new LoginCfg());
        EabApi.createGroup("Friends");
        shadowOf(Looper.getMainLooper()).idle();
        UcContact contact = new UcContact("+8613800000001", "sip:+8613800000001@example.org");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ACT_UCSelectGroup.class);
        intent.putExtra("param_bean_data", contact);
        ACT_UCSelectGroup page = Robolectric.buildActivity(ACT_UCSelectGroup.class, intent).setup().get();

        // The first group is checked when the page opens.
        page.addContactToSelectedGroup();
        shadowOf(Looper.getMainLooper()).idle();

        // The EAB tables outlive a test in this process, so other tests' members may be there too.
        List members = EabApi.getGroupContacts("Friends");
        assertNotNull(members);
        boolean added = false;
        for (Object member : members)
        {
            added |= "sip:+8613800000001@example.org".equals(((ContactSummary) member).getUri());
        }
        assertTrue(added);
    }
}
