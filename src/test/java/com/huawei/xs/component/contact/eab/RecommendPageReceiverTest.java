/*
 * Runs RecommendPageReceiver on two search answers that share cookie 101: a successful page 1 of 3
 * holding one stranger, then a failed answer with no list. RecommendedContacts starts with an
 * empty list and a worker Handler on the main looper. The recommended list must end up holding
 * that one person, neither dropped nor added twice.
 */
package com.huawei.xs.component.contact.eab;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RecommendPageReceiverTest
{
    @Test
    public void aFailedNextPageShowsTheFirstPagesPeopleOnce()
    {
        Application app = RuntimeEnvironment.getApplication();
        UportalApi.init(app);
        UportalApi.login("+8613900000000", "Secret123");
        // An empty recommended list and a worker for the page requests.
        RecommendedContacts.contacts = new ArrayList<UcContact>();
        // The test never idles the main looper, so nothing posted to this worker runs before the
        // assertion.
        RecommendedContacts.workerHandler = new Handler(Looper.getMainLooper());
        Contact ann = new Contact();
        ann.setName("Ann");
        // uri and stranger are written by reflection.
        ReflectionHelpers.setField(ann, "uri", "sip:+8613800000007@example.org");
        ReflectionHelpers.setField(ann, "stranger", true);
        ArrayList<Contact> page = new ArrayList<Contact>();
        page.add(ann);

        // Page 1 of 3 holds too few people, so the next page is asked for.
        Intent first = new Intent("EVENT_EAB_SEARCH_SERVER_CONTACT_RESULT");
        first.putExtra("PARAM_EAB_COOKIE", 101L);
        first.putExtra("PARAM_EAB_RESULT_CODE", 0);
        first.putExtra("PARAM_EAB_START_PAGE", 1L);
        first.putExtra("PARAM_EAB_TOTAL_PAGE", 3L);
        first.putExtra("PARAM_EAB_CONTACT_LIST", page);
        // A fresh receiver handles each answer, so whatever links the two answers must live in
        // static state such as RecommendedContacts.
        new RecommendPageReceiver().onReceive(app, first);
        // That request fails: the answer carries no list.
        Intent failed = new Intent("EVENT_EAB_SEARCH_SERVER_CONTACT_RESULT");
        // The same cookie as the first answer ties this failure to that search.
        failed.putExtra("PARAM_EAB_COOKIE", 101L);
        failed.putExtra("PARAM_EAB_RESULT_CODE", 1);
        new RecommendPageReceiver().onReceive(app, failed);

        // Exactly one: the first page's person stays after the failure and is not added a second
        // time.
        assertEquals(1, RecommendedContacts.getContacts().size());
    }
}
