/*
 * Covers the groups tab, FRA_UCMainGroup, hosted in a bare FragmentActivity, and the search screen
 * ACT_UCSearchGroupResult. The tab switches between its empty layout and its have-group layout
 * depending on whether the logged-in user has groups, reloads in onResume, and orders its rows by
 * name. The search screen asks the server for a keyword and fills its adapter one page at a time,
 * with each further page requested through searchGroup and the more flag set to true. Every test
 * starts from an empty login, and search names carry a per-test tag so groups left on the server
 * do not match.
 */
package com.huawei.xs.component.group.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.pubgroup.GroupInfo;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.group.GroupTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 1: the groups tab shows my groups or the empty state, and the group search lists the
 * server's groups page by page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupsTabTest
{
    private Application app;
    /** The group server lives as long as the process: names are made unique to this test. */
    private final String tag = "" + System.nanoTime();

    @Before
    public void setUp() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        GroupTestSupport.loginWithEmptyGroups(app, "alice");
    }

    /**
     * Reads the text of the TextView with the given id inside a list row.
     */
    private static String rowText(View row, int id)
    {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @After
    public void tearDown()
    {
        GroupTestSupport.closeAll();
    }

    @Test
    public void emptyStateUntilAGroupExistsThenItIsListedWithTheOwnerCrown()
    {
        FragmentActivity host = GroupTestSupport.start(FragmentActivity.class, null).get();
        FRA_UCMainGroup tab = new FRA_UCMainGroup();
        // commitNow attaches the fragment at once, so its views exist before the test idles and
        // reads them.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        GroupTestSupport.idle();
        assertEquals(View.VISIBLE, tab.noGroupLayout.getVisibility());
        assertEquals(View.GONE, tab.haveGroupLayout.getVisibility());

        GroupTestSupport.createGroup("Hikers", "Weekend walks", "Meet at nine", 1);
        // Calling onResume directly makes the tab load the groups again after the new group was
        // created.
        tab.onResume();
        GroupTestSupport.idle();

        assertEquals(View.VISIBLE, tab.haveGroupLayout.getVisibility());
        assertEquals(View.GONE, tab.noGroupLayout.getVisibility());
        // the list is the root view of the have-group frame
        ListAdapter adapter = ((ListView) tab.haveGroupFrame.getView()).getAdapter();
        // Position 0 is taken by the list's header, so position 1 is the first group.
        View row = adapter.getView(1, null, null);
        assertEquals("Hikers", rowText(row, ResourceIds.text));
        // The crown shows because the logged-in user created this group and so owns it.
        assertEquals(View.VISIBLE, row.findViewById(ResourceIds.groupkingIcon).getVisibility());
        // the tab does not page: no "Loading…" footer under its last row
        assertEquals(View.GONE, adapter.getView(adapter.getCount() - 1, null, null).getVisibility());
    }

    @Test
    public void myGroupsAreOrderedLettersThenDigitsThenOthersIgnoringCase()
    {
        // Seven names covering capital and small letters, names that start with digits, a symbol
        // and a non-Latin script.
        String[] names = {"zeta", "#chat", "9 lives", "Alpha", "\u65e5\u672c", "beta", "10 pins"};
        for (String name : names)
        {
            GroupTestSupport.createGroup(name, "", "", 1);
        }
        FragmentActivity host = GroupTestSupport.start(FragmentActivity.class, null).get();
        FRA_UCMainGroup tab = new FRA_UCMainGroup();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        GroupTestSupport.idle();

        // the list wraps the groups' adapter with its pull-to-refresh header
        ListAdapter adapter = ((HeaderViewListAdapter) ((ListView) tab.haveGroupFrame.getView()).getAdapter())
            .getWrappedAdapter();
        // Alpha before beta shows that case is ignored, and "10 pins" before "9 lives" shows that
        // digit names compare character by character, '1' before '9', and not by value.
        StringBuilder order = new StringBuilder();
        // Walks the wrapped adapter, which holds only groups, so the header and footer rows are
        // not counted.
        for (int i = 0; i < adapter.getCount(); i++)
        {
            order.append(((GroupInfo) adapter.getItem(i)).getName()).append('|');
        }
        // a Chinese name sorts by its pinyin ("riben")
        assertEquals("Alpha|beta|\u65e5\u672c|zeta|10 pins|9 lives|#chat|", order.toString());
    }

    @Test
    public void searchListsMatchesAndLoadsMorePagesUntilTheLast()
    {
        // 25 matching groups: a full first page of 20 and a second page of 5.
        for (int i = 1; i <= 25; i++)
        {
            GroupTestSupport.createGroup("Club" + tag + " " + i, "Club number " + i, "", 1);
        }
        // This group does not contain the keyword, so it must not appear in any count.
        GroupTestSupport.createGroup("Choir", "", "", 1);
        ActivityController<ACT_UCSearchGroupResult> screen = GroupTestSupport.start(ACT_UCSearchGroupResult.class, null)
            ;
        ACT_UCSearchGroupResult search = screen.get();

        search.searchEdit.setText("Club" + tag);
        // The search is started through the keyboard's search action, as when a user presses the
        // key.
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GroupTestSupport.idle();
        assertEquals(20, search.groupAdapter.getCount());
        // Item 0 is group 1 and item 24 is group 25, so results keep creation order; sorted by
        // name, " 9" would come after " 25".
        assertEquals("Club" + tag + " 1", ((PublicGroup) search.groupAdapter.getItem(0)).getGroupName());

        // true asks for the next page, which is added to the 20 already shown: 20 + 5 = 25.
        ACT_UCSearchGroupResult.searchGroup(search, "Club" + tag, true);
        GroupTestSupport.idle();
        assertEquals(25, search.groupAdapter.getCount());
        assertEquals("Club" + tag + " 25", ((PublicGroup) search.groupAdapter.getItem(24)).getGroupName());

        // A third request finds nothing more, so the count stays at 25 and the last-page toast
        // shows.
        ACT_UCSearchGroupResult.searchGroup(search, "Club" + tag, true);
        GroupTestSupport.idle();
        assertEquals(25, search.groupAdapter.getCount());
        assertEquals(app.getString(ComponentResourceIds.str_group_show_have_reached_the_last_page_006_026),
            ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchWithoutMatchesShowsTheEmptyView()
    {
        GroupTestSupport.createGroup("Chess" + tag, "", "", 1);
        ActivityController<ACT_UCSearchGroupResult> screen = GroupTestSupport.start(ACT_UCSearchGroupResult.class, null)
            ;
        ACT_UCSearchGroupResult search = screen.get();
        // The keyword carries the tag too, so no group on the server matches it.
        search.searchEdit.setText("Sailing" + tag);
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        GroupTestSupport.idle();
        // isShown is true only when the view and all of its parents are visible.
        assertTrue(search.noDataView.isShown());
        assertEquals(app.getString(ComponentResourceIds.str_group_show_have_no_any_group_006_001),
            ShadowToast.getTextOfLatestToast());
    }
}
