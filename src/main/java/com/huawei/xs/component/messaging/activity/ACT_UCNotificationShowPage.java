/*
 * Shows notification items for the conversation passed under the "Conversation" extra, in a
 * pull-to-refresh list backed by NotificationAdapter over the items list. onCreate registers four
 * local receivers, for meeting login, database or notification changes, meeting list responses and
 * contact add or delete results, and then requests a meeting list. onResume requests it again, or
 * finishes when no conversation was passed. The static helpers take the page as their first
 * argument and act on its fields: they start RefreshMessagesTask, scroll to the last item, post a
 * delayed list task and show the clear-confirmation dialog. onDestroy unregisters the same
 * receivers and cancels the refresh task.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Window;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.meeting.MeetingListCondition;
import com.huawei.rcs.meeting.Meeting;
import com.huawei.rcs.meeting.MeetingListResult;
import com.huawei.rcs.meeting.MeetingManageApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.pubgroup.GroupInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.messaging.NotificationService;
import com.huawei.xs.component.base.itf.messaging.Notifier;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.component.messaging.adapter.ActionHandler;
import com.huawei.xs.component.messaging.adapter.NotificationAdapter;
import com.huawei.xs.component.messaging.adapter.NotificationItem;

import java.util.ArrayList;
import java.util.List;

public class ACT_UCNotificationShowPage extends Activity {

    /**
     * Set to 500 in the constructor; postDelayedUpdate passes its own literal 500 instead.
     */
    final private int delayMillis;

    Context context;

    Conversation conversation;

    XSWRefreshListView listView;

    NotificationAdapter adapter;

    List<NotificationItem> items = new ArrayList<NotificationItem>();

    private XSPTitlebarView titleBar;

    XSPAlertDialog confirmDialog;

    long lastRefreshTime = 0L;

    Notifier notifier;

    Meeting meeting;

    RefreshMessagesTask refreshTask;

    public ACT_UCNotificationShowPage() {
        delayMillis = 500;
    }

    static void postDelayedUpdate(ACT_UCNotificationShowPage page, int ignored) {
        // Schedules DeferredListStopTask on the page's handler after 500 ms, but only once the
        // list view exists; the int argument is not read.
        if (page.listView != null) {
            page.handler.postDelayed(new DeferredListStopTask(page), 500);
        }
    }

    static void startRefreshTask(ACT_UCNotificationShowPage page, boolean ignored) {
        // An AsyncTask instance can execute only once, so each refresh cancels the previous task
        // and builds a new one; refreshTask always references the latest task.
        cancelTask(page.refreshTask);
        page.refreshTask = new RefreshMessagesTask(page, false);
        page.refreshTask.execute(new Conversation[]{page.conversation});
    }

    static boolean isGroupExist(ACT_UCNotificationShowPage page, String groupNumber) {
        // Scans the public group list for a matching number. An empty input logs an error and
        // returns false, and a null or empty list also returns false.
        if (!TextUtils.isEmpty(groupNumber)) {
            List list = PubGroupApi.getGroupList();
            if (list != null && !list.isEmpty()) {
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    if (groupNumber.equals(((GroupInfo) list.get(index)).getNumber())) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
        LogHelper.logError("ACT_UCNotificationShowPage", "The input group number is null!");
        return false;
    }

    static void reloadMeetingList(ACT_UCNotificationShowPage page, boolean ignored) {
        page.loadMeetingList();
    }

    static void showClearConfirmDialog(ACT_UCNotificationShowPage page) {
        // The dialog is kept in confirmDialog; its cancel and OK buttons go to ClearCancelListener
        // and ClearConfirmListener.
        page.confirmDialog = new XSPAlertDialog(page.context);
        page.confirmDialog.showTwoButtonDialog(null, page.getString(ComponentResourceIds.str_messaging_show_clear_confirm_to_conversation),
                page.getString(ComponentResourceIds.str_base_action_cancel), new ClearCancelListener(page),
                page.getString(ComponentResourceIds.str_base_action_ok), new ClearConfirmListener(page), false);
    }

    static void scrollToLastItem(ACT_UCNotificationShowPage page) {
        // Selects the last row, for example index 4 of five items; nothing happens for an empty
        // list, a null last item or a missing list view.
        if (page.items.size() != 0) {
            int lastIndex = page.items.size() - 1;
            if (page.items.get(lastIndex) != null && page.listView != null) {
                page.listView.setSelection(lastIndex);
            }
        }
    }

    // //////////////////////////////////////////////////////////////
    // The Activity Life Cycle.
    // //////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.messaging_activity_009_show_notice);

        context = this;

        // May be null, in which case onResume finishes the page.
        conversation = (Conversation) getIntent().getSerializableExtra("Conversation");

        listView = (XSWRefreshListView) findViewById(ResourceIds.lvw_notification);

        // The adapter gets the same items list that scrollToLastItem reads.
        adapter = new NotificationAdapter(this, items, actionHandler);

        listView.setAdapter(adapter);
        
        titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);

        notifier = new NotificationService(context);

        // Every receiver registered here is unregistered in onDestroy.
        LocalBroadcastManager.getInstance(context).registerReceiver(loginReceiver,
                new IntentFilter("com.huawei.rcs.meeting.EVENT_MEETING_LOGIN_WITHOUT_STATUS_REPORT_RSP"));

        IntentFilter filter = new IntentFilter();
        filter.addAction("NOTIFY_CHANGE");
        filter.addAction("com.huawei.rcs.message.EVENT_DATABASE_CHANGE");

        LocalBroadcastManager.getInstance(context).registerReceiver(refreshReceiver, filter);

        LocalBroadcastManager.getInstance(context).registerReceiver(meetingListReceiver,
                new IntentFilter("com.huawei.rcs.meeting.LIST_MEETING_RSP"));

        IntentFilter eabFilter = new IntentFilter();
        eabFilter.addAction("EVENT_EAB_DELETE_CONTACT_RESULT");
        eabFilter.addAction("EVENT_EAB_ADD_CONTACT_RESULT");
        LocalBroadcastManager.getInstance(context).registerReceiver(eabResultReceiver, eabFilter);

        loadMeetingList();

        titleBar.setOnTitleBarClickEvent(new TitleBarListener(this));
        listView.setOnRefreshListener(new RefreshListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (conversation != null) {
            loadMeetingList();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(loginReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(refreshReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(eabResultReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(meetingListReceiver);

        cancelTask(refreshTask);
        super.onDestroy();
    }

    /**
     * request the list of destroyed meetings
     */
    final void loadMeetingList() {
        // No result is returned here; meetingListReceiver is registered for the list-meeting
        // response action.
        MeetingListCondition statusItem = new MeetingListCondition(2, "Destroyed", 1);
        List<MeetingListCondition> conditions = new ArrayList<MeetingListCondition>();
        conditions.add(statusItem);

        MeetingListResult result = new MeetingListResult(3007, true, conditions,
                1, 20, true);
        MeetingManageApi.listMeeting(result);
    }

    static void cancelTask(AsyncTask<?, ?, ?> task) {
        // A null task is ignored, and cancel(true) may interrupt a running task; any exception is
        // printed rather than thrown.
        if (task != null) {
            try {
                task.cancel(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // //////////////////////////////////////////////////////////
    // Handling of Activity Result
    // //////////////////////////////////////////////////////////

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && data != null) {
            data.getSerializableExtra("com.northcom.allcomm.modules.messaging.EXTRA_MOD_NOTIFICATION");
        }
    }

    // //////////////////////////////////////////////////////////
    // Receivers and handlers
    // //////////////////////////////////////////////////////////

    /**
     * Message database change broadcast receiver.
     */
    private BroadcastReceiver refreshReceiver = new ThrottledRefreshReceiver(this);

    private BroadcastReceiver eabResultReceiver = new EabResultReceiver(this);

    private BroadcastReceiver meetingListReceiver = new MeetingListReceiver(this);

    /**
     * Meeting Status Receiver.
     */
    private BroadcastReceiver loginReceiver = new MeetingStatusReceiver(this);

    /**
     * Created while the activity is being constructed on the main thread, so postDelayedUpdate's
     * tasks run on the main looper.
     */
    Handler handler = new Handler();

    List messages = new ArrayList();

    /**
     * Field initializers run before onCreate, so this is already set when onCreate hands it to the
     * adapter.
     */
    ActionHandler actionHandler = new NotifyActionHandler(this);
        
}
