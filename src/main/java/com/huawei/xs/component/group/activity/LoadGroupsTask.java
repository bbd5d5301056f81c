/*
 * Loads and sorts the group list off the UI thread, then shows it on the main group fragment. The
 * background step fetches the groups and sorts them with the fragment's comparator. The post step
 * picks the empty-page or the list layout and then schedules the refresh view to be completed. A
 * null result changes nothing.
 */
package com.huawei.xs.component.group.activity;

import com.huawei.xs.component.group.pubgroup2.PubGroupHelper;

import android.os.AsyncTask;

import com.huawei.xs.component.base.widget.XSWRefreshListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * This class is used to load group information.
 */
final class LoadGroupsTask extends AsyncTask {

    private final FRA_UCMainGroup group;
    /**
     * May be null when a load is started without a pull-to-refresh, as the receivers do. It is
     * passed on as it is.
     */
    private XSWRefreshListView listView;

    /**
     * Constructor.
     * @param parent
     *            Parent Fragment.
     * @param refreshList
     *            The refresh list view to finish after loading.
     */
    public LoadGroupsTask(final FRA_UCMainGroup parent, final XSWRefreshListView refreshList) {
        super();
        group = parent;
        listView = refreshList;
    }

    @Override
    protected Object doInBackground(final Object[] obj) {
        final ArrayList groupsList = (ArrayList) PubGroupHelper.getPubGroupList();
        // The sort runs on the worker thread, so the list is already ordered when the UI thread
        // receives it.
        Collections.sort(groupsList, group.comparator);
        return groupsList;
    }

    @Override
    protected void onPostExecute(final Object result) {
        ArrayList groups = (ArrayList) result;
        super.onPostExecute(groups);

        // A null result skips the layout change and the delayed refresh, so a pending refresh view
        // is not completed.
        if (groups != null) {
            // Set the corresponding view.
            if (groups.isEmpty()) {
                FRA_UCMainGroup.showNoGroupLayout(group);
            } else {
                FRA_UCMainGroup.showHaveGroupLayout(group);
                // The list layout is shown before the groups are handed to the list frame.
                group.haveGroupFrame.showGroups(groups);
            }
            FRA_UCMainGroup.postDelayedRefresh(group, listView);
        }

    }
}
