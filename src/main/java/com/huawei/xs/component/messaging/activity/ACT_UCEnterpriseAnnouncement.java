/*
 * Lists the items of one announcement conversation in a pull-to-refresh list. The conversation
 * comes from the intent extra "Conversation". Loading runs in a RefreshMessageTask, and loadItems
 * always cancels any running task before starting a new one. Loading is triggered by onCreate,
 * onResume, the static reload helper, and the receiver for "NOTIFY_CHANGE" and database-change
 * broadcasts. The static helpers take the activity as a parameter so the separate listener classes
 * can reach its fields.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.Window;

import com.huawei.rcs.message.Conversation;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.component.messaging.adapter.ActionHandler;
import com.huawei.xs.component.messaging.adapter.NotificationAdapter;
import com.huawei.xs.component.messaging.adapter.NotificationItem;

import java.util.ArrayList;
import java.util.List;

public class ACT_UCEnterpriseAnnouncement extends Activity {
    /**
     * Built over the items list, so changes to that list show up after the adapter refreshes.
     */
    NotificationAdapter adapter;

    XSWRefreshListView listView;

    private XSPTitlebarView titleBar;
    /**
     * Set to this in onCreate and used for dialogs and broadcast registration.
     */
    Context context;

    Conversation conversation;

    XSPAlertDialog alertDialog;

    /** message list */
    List items = new ArrayList();

    long lastSeenId = 0L;

    /** scroll to last delay */
    private final int scrollDelay = 500;

    /**
     * Posts delayed work to the main thread, such as stopping the refresh indicator.
     */
    Handler handler = new Handler();

    /** running load task */
    private RefreshMessageTask loadTask;

    /** listener */
    ActionHandler itemListener = new AnnouncementDetailIntentListener(this);

    /** change notify receiver */
    private BroadcastReceiver changeReceiver = new AnnouncementRefreshReceiver(this);

    /** asks the user to confirm clearing the conversation */
    static void showClearDialog(ACT_UCEnterpriseAnnouncement announcement) {
        // A new dialog is built on each call. Cancel and OK use separate listeners; the OK
        // listener marks the conversation read.
        announcement.alertDialog = new XSPAlertDialog(announcement.context);
        announcement.alertDialog.showTwoButtonDialog(null,
                announcement.getString(ComponentResourceIds.str_messaging_show_clear_confirm_to_conversation),
                announcement.getString(ComponentResourceIds.str_base_action_cancel), new AnnouncementClickListener(announcement),
                announcement.getString(ComponentResourceIds.str_base_action_ok), new AnnouncementMarkReadClickListener(announcement), false);
    }

    /**
     * position is not used. The pull-to-refresh indicator stops 500 ms later, and only if the list view exists.
     */
    static void scrollToLastDelayed(ACT_UCEnterpriseAnnouncement announcement, int position) {
        if (announcement.listView != null) {
            announcement.handler.postDelayed(new AnnouncementHideLoadingRunnable(announcement), announcement.scrollDelay);
        }
    }

    /**
     * isAppend is ignored; a reload always replaces the list with a fresh load.
     */
    static void reload(ACT_UCEnterpriseAnnouncement announcement, boolean isAppend) {
        announcement.loadItems(false);
    }

    /**
     * Selects the last row when the list is not empty: with 12 items it calls setSelection(11).
     */
    static void scrollToLast(ACT_UCEnterpriseAnnouncement announcement) {
        if (announcement.items.size() != 0) {
            int last = announcement.items.size() - 1;
            if ((NotificationItem) announcement.items.get(last) != null && announcement.listView != null) {
                announcement.listView.setSelection(last);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // hide title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(LayoutResources.messaging_activity_009_show_notice);

        context = this;

        // get from intent
        conversation = (Conversation) getIntent().getSerializableExtra("Conversation");
        listView = (XSWRefreshListView) findViewById(ResourceIds.lvw_notification);
        adapter = new NotificationAdapter(this, items, itemListener);
        listView.setAdapter(adapter);

        titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);

        // register receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("NOTIFY_CHANGE");
        filter.addAction("com.huawei.rcs.message.EVENT_DATABASE_CHANGE");
        LocalBroadcastManager.getInstance(context).registerReceiver(changeReceiver, filter);

        // load data
        loadItems(false);

        titleBar.setOnTitleBarClickEvent(new AnnouncementTitleBarListener(this));
        listView.setOnRefreshListener(new AnnouncementRefreshListener(this));

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a conversation the screen closes. Otherwise it reloads, which cancels the load
        // that onCreate has just started.
        if (conversation != null) {
            loadItems(false);
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the task is cancelled, so no broadcast can start a
        // new load during teardown.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(changeReceiver);
        cancelTask(loadTask);
        super.onDestroy();
    }

    private void loadItems(final boolean isAppend) {
        cancelTask(loadTask);

        // The task always gets false, whatever value is passed for isAppend.
        loadTask = new RefreshMessageTask(this, false);
        loadTask.execute(new Conversation[]{conversation});
    }

    private static void cancelTask(final AsyncTask task) {
        if (task != null) {
            try {
            	// cancel(true) may interrupt a running background load. Any exception is printed
            	// and ignored.
            	task.cancel(true);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
    }
}
