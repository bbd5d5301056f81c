/*
 * Shows an enterprise structure or community member list in an XSWRefreshListView and opens detail
 * or add-contact screens for its rows. setListeners reads the keywords argument, takes
 * loadStartTime from ContactCache.nextId, and shows the wait dialog. It then schedules
 * EnterpriseStructureReloadTask 15 s later, registers four local broadcast receivers and starts
 * EnterpriseStructureLoadThread. Row clicks reach onItemClicked through the listener set in
 * loadData. Add requests go to the group picker with request code 101, and an OK result marks
 * selectedContact as a friend and redraws the adapter; onDestroy unregisters the four receivers.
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

import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.util.ConnectionChecker;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.contact.adapter.ADA_EnterpriseStructure;
import com.huawei.xs.component.contact.service.ContactNavigator;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.ArrayList;

/**
 * 人员组织结构和社区成员显示
 */
public class FRA_EnterpriseStructure extends XSFragment
{
    public static final String TAG = FRA_EnterpriseStructure.class.getSimpleName();
    
    /**
     * Request code for the group picker opened in addContactFromIntent; onActivityResult matches
     * it to recognise the add result.
     */
    private static int addContactRequestCode = 101;
    
    XSWRefreshListView listView;
    
    ADA_EnterpriseStructure adapter;
    
    // 等待提示对话框
    XSWWaitDialog waitDialog;
    
    static void enableLoadMore(FRA_EnterpriseStructure structure)
    {
        // Each call binds a new EnterpriseStructurePageCallback to this fragment; stopLoadMore
        // ends the list's load-more state.
        structure.listView.setOnLoadMoreListener(new EnterpriseStructurePageCallback(structure));
    }
    
    static void stopLoadMore(FRA_EnterpriseStructure structure)
    {
        structure.listView.stopLoadMore();
    }
    
    static void dismissWaitDialog(FRA_EnterpriseStructure structure)
    {
        // Does nothing until setListeners has created the dialog.
        if (structure.waitDialog != null)
        {
            structure.waitDialog.dismiss();
        }
    }
    
    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.fra_enterprise_structure;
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
        listView.setOnItemClickListener(new EnterpriseStructureItemClickListener(this));
    }

    protected final void addContactFromIntent(Intent intent)
    {
        // A missing extra gives -1, and nothing happens.
        int index = intent.getIntExtra("param_click_position", -1);
        if (-1 != index)
        {
            Object entry = adapter.getItem(index);
            
            // The add goes ahead only when checkLogin passes and the row is a UcContact; other row
            // types are ignored.
            if (ConnectionChecker.checkLogin(getActivity()))
            {
                if (entry instanceof UcContact)
                {
                    UcContact contact = (UcContact)adapter.getItem(index);
                    // Kept so onActivityResult can flag this contact once the group picker returns
                    // OK.
                    selectedContact = contact;
                    LogHelper.logDebug(TAG, "contact--->addContact: name=" + contact.name);
                    ContactNavigator.openSelectGroup(this, contact, addContactRequestCode);
                }
            }
        }
    }
    
    protected final void onItemClicked(int position)
    {
        // List positions count header views. With one header, position 3 maps to adapter item 2,
        // and a tap on the header becomes negative and is ignored.
        position = position - getHeaderCount();
        if (position >= 0)
        {
            
            Object e = adapter.getItem(position);
            if (e instanceof UcContact)
            {
                // UcContact rows open the UC detail screen, ContactSummary rows open the native
                // contact by its id, and any other row does nothing.
                selectedContact = (UcContact)e;
                ContactNavigator.openContactDetail(getActivity(), selectedContact);
            }
            else if (e instanceof ContactSummary)
            {
                ContactNavigator.openNativeContactDetail(getActivity(), ((ContactSummary)e).getContactId());
            }
        }
    }
    
    /**
     * Starts at page 1.
     */
    int pageIndex = 1;
    
    private int getHeaderCount()
    {
        // Returns 0 until initViews has created the list.
        return listView == null ? 0 : listView.getHeaderViewsCount();
    }
    
    protected final void openContactDetail(Intent intent)
    {
        int position = intent.getIntExtra("param_click_position", -1);
        if (-1 != position)
        {
            // The extra's position is used directly as an adapter index, without the header offset
            // that onItemClicked subtracts.
            UcContact entry = (UcContact)adapter.getItem(position);
            ContactNavigator.openContactDetail(this.getActivity(), entry);
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only an OK result for request 101 flags the contact as a friend with friendRelation 2;
        // the adapter is then notified so the row redraws.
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
    
    UcContact selectedContact;
    
    String keywords;
    
    private BroadcastReceiver searchResultReceiver = new EnterpriseStructureDataReceiver(this);
    
    Handler handler = new EnterpriseStructureHandler(this);
    
    ArrayList contactList;
    
    ArrayList accountList;
    
    IntentListener listener = new EnterpriseStructureIntentHandler(this);
    
    private BroadcastReceiver contactChangeReceiver = new EnterpriseStructureResultReceiver(this);
    
    private BroadcastReceiver refreshReceiver = new EnterpriseStructureRefreshReceiver(this);
    
    BroadcastReceiver addSuccessReceiver = new EnterpriseStructureAddContactReceiver(this);
    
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
        // This local Handler hides the handler field, so the reload task runs on the calling
        // thread's looper after 15 * 1000 = 15000 ms, not through EnterpriseStructureHandler.
        Handler handler = new Handler();
        
        handler.postDelayed(new EnterpriseStructureReloadTask(this), 15 * 1000);
        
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
        // Loading starts only after every receiver is registered, because LocalBroadcastManager
        // delivers only to receivers that are registered when a broadcast is sent.
        loadStructure();
    }
    
    final void loadStructure()
    {
        new EnterpriseStructureLoadThread(this).start();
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
