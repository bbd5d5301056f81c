package com.huawei.xs.component.contact.activity;

import static org.junit.Assert.assertEquals;

import com.huawei.xs.component.base.itf.contact.UcContact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FRA_ContactsSearchTest
{
    @Test
    public void searchResultsLeaveOutTheAccountsTheCallerHasAlreadySelected()
    {
        FRA_ContactsSearch search = new FRA_ContactsSearch(11, 3);
        search.selectedAccounts = new ArrayList<String>();
        search.selectedAccounts.add("+8613800000002");
        ArrayList<UcContact> results = new ArrayList<UcContact>();
        results.add(new UcContact("+8613800000001", "sip:+8613800000001@example.org"));
        results.add(new UcContact("+8613800000002", "sip:+8613800000002@example.org"));
        results.add(new UcContact("+8613800000003", "sip:+8613800000003@example.org"));

        FRA_ContactsSearch.filterSelectedAccounts(search, results);

        assertEquals(2, results.size());
        assertEquals("+8613800000001", results.get(0).account);
        assertEquals("+8613800000003", results.get(1).account);
    }
}
