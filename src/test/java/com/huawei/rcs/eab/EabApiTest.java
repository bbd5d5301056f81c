package com.huawei.rcs.eab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * EabApi requests answered by the stack: groups created and deleted, server search results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EabApiTest
{
    private final List<Intent> events = new ArrayList<Intent>();

    /** Answers of the stack and local broadcasts both arrive on the main looper. */
    private List<Intent> delivered()
    {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Before
    public void setUp()
    {
        Context context = RuntimeEnvironment.getApplication();
        EabApi.initialize(context);
        // the tables keep the first helper they were given in this process; use this test's one
        EabTablesTest.useFreshDatabase(context, "eab-api.db");
        IntentFilter filter = new IntentFilter();
        filter.addAction("EVENT_EAB_CREATE_GROUP_RESULT");
        filter.addAction("EVENT_EAB_DELETE_GROUP_RESULT");
        filter.addAction("EVENT_EAB_SEARCH_SERVER_CONTACT_RESULT");
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context c, Intent intent)
            {
                events.add(intent);
            }
        }, filter);
    }

    @Test
    public void groupIsCreatedThenDeletedThroughTheServer()
    {
        assertEquals(0, EabApi.createGroup("Friends"));
        assertEquals("EVENT_EAB_CREATE_GROUP_RESULT", delivered().get(0).getAction());
        assertEquals(1, EabApi.getGroups().size());
        ContactGroup group = (ContactGroup) EabApi.getGroups().get(0);
        assertEquals("Friends", group.getGroupName());
        assertFalse(group.getGroupUri() == null);

        assertEquals(0, EabApi.deleteGroup("Friends"));
        Intent deleted = delivered().get(1);
        assertEquals("EVENT_EAB_DELETE_GROUP_RESULT", deleted.getAction());
        assertEquals("Friends", deleted.getStringExtra("PARAM_EAB_GROUP_NAME"));
        assertTrue(EabApi.getGroups().isEmpty());
    }

    @Test
    public void emptyDuplicateAndUnknownNamesAreRefusedLocally()
    {
        EabGroupTable.addGroup("Friends", "grp:1", "e1");
        assertEquals(1, EabApi.createGroup("Friends"));
        assertEquals(1, EabApi.createGroup(""));
        assertEquals(1, EabApi.deleteGroup("Nobody"));
        assertTrue(delivered().isEmpty());
    }

    @Test
    public void serverSearchAnswersWithTheCallersTagAndPage()
    {
        assertEquals(0, EabApi.searchServerContact(9, "bob", 2, 20));
        Intent result = delivered().get(0);
        assertEquals(9L, result.getLongExtra("PARAM_EAB_COOKIE", -1));
        assertEquals(2L, result.getLongExtra("PARAM_EAB_START_PAGE", -1));
        assertEquals(0, result.getIntExtra("PARAM_EAB_RESULT_CODE", -1));
        assertTrue(((List) result.getSerializableExtra("PARAM_EAB_CONTACT_LIST")).isEmpty());
    }
}
