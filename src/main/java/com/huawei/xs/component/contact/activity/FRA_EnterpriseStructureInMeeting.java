/*
 * Shows an enterprise structure list through ADA_EnterpriseStructureInMeeting in an
 * XSWRefreshListView and lets the user add a listed contact. setListeners reads the keywords
 * argument, takes loadStartTime from ContactCache.nextId, and shows the wait dialog. It then
 * schedules EnterpriseStructureInMeetingReloadTask after 15 s, registers four local receivers and
 * starts EnterpriseStructureInMeetingLoadThread. Row clicks go to
 * EnterpriseStructureInMeetingItemClickListener. Adding a contact opens the group picker with
 * request code 101, an OK result marks selectedContact as a friend, and onDestroy unregisters the
 * receivers.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.util.ConnectionChecker;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.contact.adapter.ADA_EnterpriseStructureInMeeting;
import com.huawei.xs.component.contact.service.ContactNavigator;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.ArrayList;

/**
 * 人员组织结构和社区成员显示
 * 
 */
public class FRA_EnterpriseStructureInMeeting extends XSFragment
{
    public static final String TAG = FRA_EnterpriseStructureInMeeting.class.getSimpleName();
    
    /**
     * Request code for the group picker; onActivityResult compares against it to pick out the add
     * result.
     */
    private static int addContactRequestCode = 101;
    
    XSWRefreshListView listView;
    
    ADA_EnterpriseStructureInMeeting adapter;
    
    // 等待提示对话框
    XSWWaitDialog waitDialog;
    
    static void enableLoadMore(FRA_EnterpriseStructureInMeeting meeting)
    {
        // Each call binds a new EnterpriseStructureInMeetingPageCallback to this fragment;
        // stopLoadMore ends the list's load-more state.
        meeting.listView.setOnLoadMoreListener(new EnterpriseStructureInMeetingPageCallback(meeting));
    }
    
    static void stopLoadMore(FRA_EnterpriseStructureInMeeting meeting)
    {
        meeting.listView.stopLoadMore();
    }
    
    static void dismissWaitDialog(FRA_EnterpriseStructureInMeeting meeting)
    {
        // Does nothing until setListeners has created the dialog.
        if (meeting.waitDialog != null)
        {
            meeting.waitDialog.dismiss();
        }
    }
    
    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.fra_enterprise_structure_in_meeting;
    }
    
    @Override
    protected final void initViews(View view, Bundle initState)
    {
        // 联系人列表
        listView = (XSWRefreshListView)view.findViewById(ResourceIds.lvEnterpriseStructure);
    }
    
    @Override
    protected final void loadData()
    {
        listView.setOnItemClickListener(new EnterpriseStructureInMeetingItemClickListener(this));
    }

    protected final void addContactFromIntent(Intent intent)
    {
        // A missing extra gives -1, and nothing happens.
        int index = intent.getIntExtra("param_click_position", -1);
        if (-1 != index)
        {
            Object entry = adapter.getItem(index);
            
            // The add goes ahead only when checkLogin passes and the row is a UcContact; other
            // rows are ignored.
            if (ConnectionChecker.checkLogin(getActivity()))
            {
                if (entry instanceof UcContact)
                {
                    UcContact contact = (UcContact)adapter.getItem(index);
                    // Kept so onActivityResult can flag this contact after the group picker
                    // returns OK.
                    selectedContact = contact;
                    LogHelper.logDebug(TAG, "contact--->addContact: name=" + contact.name);
                    ContactNavigator.openSelectGroup(this, contact, addContactRequestCode);
                }
            }
        }
    }
    
    /**
     * Starts at page 1.
     */
    int pageIndex = 1;
    
    UcContact selectedContact;
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only an OK result for request 101 sets isFriend and friendRelation 2, then notifies the
        // adapter so the row redraws.
        if (addContactRequestCode == requestCode && resultCode == Activity.RESULT_OK)
        {
            if (selectedContact != null)
            {
                selectedContact.isFriend = true;
                selectedContact.friendRelation = 2;
            }
            if (adapter != null)
            {
                adapter.notifyDataSetChanged();
            }
        }
        // The result is passed to super in every case.
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    long loadStartTime;
    
    String keywords;
    
    private BroadcastReceiver searchResultReceiver = new EnterpriseStructureInMeetingDataReceiver(this);
    
    Handler handler = new EnterpriseStructureInMeetingHandler(this);
    
    ArrayList contactList;
    
    ArrayList accountList;
    
    IntentListener listener = new EnterpriseStructureInMeetingIntentHandler(this);
    
    private BroadcastReceiver contactChangeReceiver = new EnterpriseStructureInMeetingResultReceiver(this);
    
    private BroadcastReceiver refreshReceiver = new EnterpriseStructureInMeetingRefreshReceiver(this);
    
    BroadcastReceiver addSuccessReceiver = new EnterpriseStructureInMeetingAddContactReceiver(this);
    
    @Override
    protected final void setListeners()
    {
        keywords = getArguments().getString("keywords");
        // Takes a new id from ContactCache each time setListeners runs.
        loadStartTime = ContactCache.getInstance().nextId();
        if (waitDialog == null)
        {
            waitDialog = new XSWWaitDialog(getActivity());
            int msg = ComponentResourceIds.str_contact_action_searching_004_015;
            waitDialog.setMessage(msg);
        }
        waitDialog.show();
        // This local Handler hides the handler field, so the reload task is posted to the calling
        // thread's looper for 15000 ms later, not through EnterpriseStructureInMeetingHandler.
        Handler handler = new Handler();
        
        handler.postDelayed(new EnterpriseStructureInMeetingReloadTask(this), 15 * 1000);
        
        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction("refreash_uc_contacts");
        refreshFilter.addAction("refreash_native_contacts");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.refreshReceiver, refreshFilter);
        
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.searchResultReceiver,
            new IntentFilter("EVENT_EAB_SEARCH_STRUCTURE_RESULT"));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.addSuccessReceiver,
            new IntentFilter("broadcast_add_success"));
        IntentFilter contactChangeFilter = new IntentFilter();
        contactChangeFilter.addAction("EVENT_EAB_ADD_CONTACT_RESULT");
        contactChangeFilter.addAction("EVENT_EAB_DELETE_CONTACT_RESULT");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(this.contactChangeReceiver,
            contactChangeFilter);
        // Loading starts after all receivers are registered, because LocalBroadcastManager
        // delivers only to receivers that are registered when a broadcast is sent.
        loadStructure();
    }
    
    final void loadStructure()
    {
        new EnterpriseStructureInMeetingLoadThread(this).start();
    }
    
    @Override
    public void onDestroy()
    {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.searchResultReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.addSuccessReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.contactChangeReceiver);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(this.refreshReceiver);
        super.onDestroy();
    }
    
}
