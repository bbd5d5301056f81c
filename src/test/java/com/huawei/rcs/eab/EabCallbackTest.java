/*
 * Feeds hand-built query responses to EabCallbackImpl and checks where the queried contact is
 * stored and which local broadcast follows. Each test starts on its own database file through
 * EabTablesTest.useFreshDatabase, points EabCallbacks at the application context and clears the
 * EabManager caches, so nothing from an earlier test leaks in. A receiver registered in setUp
 * collects the contact-changed broadcasts. The tests read that list only through delivered(),
 * after the main looper has run.
 */
package com.huawei.rcs.eab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.sci.SciXBuffer;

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
 * Contact query answers of the stack: a contact in no group is kept as a stranger.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EabCallbackTest
{
    /**
     * Filled by the receiver registered in setUp. JUnit makes a new instance for each test method,
     * so every test starts with an empty list.
     */
    private final List<Intent> events = new ArrayList<Intent>();
    private final EabCallbackImpl callback = new EabCallbackImpl();

    /** Local broadcasts are delivered on the main looper. */
    private List<Intent> delivered()
    {
        // Without this idle the queued intents have not reached the receiver yet, and the list
        // would still be empty.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return events;
    }

    @Before
    public void setUp()
    {
        Context context = RuntimeEnvironment.getApplication();
        EabTablesTest.useFreshDatabase(context, "eab-callback.db");
        EabCallbacks.context = context;
        // The caches are cleared after the database is swapped, so EabManager cannot answer from
        // rows of a previous test.
        EabManager.clearCaches();
        IntentFilter filter = new IntentFilter();
        filter.addAction("EVENT_EAB_CONTACT_INFO_CHANGED");
        // The filter holds only the contact-changed action, so no other broadcast lands in the
        // list.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver()
        {
            @Override
            public void onReceive(Context c, Intent intent)
            {
                events.add(intent);
            }
        }, filter);
    }

    /**
     * Builds one contact buffer, with tag 38 set to the URI and tag 39 to the result code, and
     * wraps it in a list. The outer response gets that list plus a count of 1 that matches the
     * single entry.
     */
    private static long queryResponse(String uri, String resultCode)
    {
        long contact = SciXBuffer.XBufCreate("Contact");
        SciXBuffer.XBufAddStr(contact, 39, resultCode);
        SciXBuffer.XBufAddStr(contact, 38, uri);
        SciXBuffer.XBufAddStr(contact, 3, "Sam Stone");
        SciXBuffer.XBufAddStr(contact, 11, "ACME");
        long list = SciXBuffer.XBufCreate("ContactList");
        SciXBuffer.XBufAddLong(list, 0, contact);
        long rsp = SciXBuffer.XBufCreate("QueryEabRsp");
        SciXBuffer.XBufAddLong(rsp, 35, 1L);
        SciXBuffer.XBufAddLong(rsp, 30, list);
        return rsp;
    }

    @Test
    public void queriedContactWithoutGroupIsStoredAsStranger()
    {
        // Query handling is switched on before the callback runs. The callback must return 0 for
        // the response to count as handled.
        EabManager.setQueryEnabled(2, "1");
        assertEquals(0, callback.sciEabCbQueryEabRsp(queryResponse("sip:sam@x", "50000")));

        assertTrue(StrangerDao.getInstance().isContactExists("sip:sam@x"));
        assertFalse(EabContactDao.isContactExists("sip:sam@x"));
        Contact stored = StrangerDao.getContactInfo("sip:sam@x");
        assertEquals("ACME", stored.getCompany());
        ContactSummary summary = EabApi.getContactSummary("sip:sam@x");
        assertEquals("Sam Stone", summary.getUri());
        assertNull(EabApi.getContactSummary(""));

        // The broadcast is read only after the store checks, and it carries the URI of the changed
        // contact as its extra.
        Intent changed = delivered().get(0);
        assertEquals("EVENT_EAB_CONTACT_INFO_CHANGED", changed.getAction());
        assertEquals("sip:sam@x", changed.getStringExtra("PARAM_EAB_CONTACT_URI"));
        assertEquals(2, EabManager.getContactState("sip:sam@x"));
    }

    @Test
    public void goneContactDeletesTheStrangerAndStaysQuiet()
    {
        EabManager.setQueryEnabled(2, "1");
        // The stranger row is inserted first so the test can see the callback remove it. With
        // result code 50001 the test expects the row gone and no broadcast at all.
        StrangerDao.insertRecord("sip:old@x");
        callback.sciEabCbQueryEabRsp(queryResponse("sip:old@x", "50001"));

        assertFalse(StrangerDao.getInstance().isContactExists("sip:old@x"));
        assertTrue(delivered().isEmpty());
    }
}
