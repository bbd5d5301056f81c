/*
 * Lets the user pick a contact group and add a contact to it, or create a new group when there is
 * none to pick. The contact arrives as one of three intent extras (a URI, a UcContact bean or a
 * custom Contact), and resultUri records the address being added. Server work goes through
 * RemoteInvoker by command name with ValueBuffer parameters and a callback object, while a shared
 * wait dialog blocks the page; several calls set a 30000 ms timeout with wait ids 101, 102 or 103
 * that end in onTimeOut. The group list comes from EabApi.getGroups and its checked row picks the
 * target group. A local broadcast receiver is registered in initData and unregistered in
 * onDestroy.
 */
package com.huawei.xs.component.contact.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.ContactGroup;
import com.huawei.rcs.eab.EabApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.TimeOutListener;
import com.huawei.xs.component.base.util.ThreadPoolUtil;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.util.KeyboardUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.List;

public class ACT_UCSelectGroup extends ACT_Base implements TimeOutListener {
    public static String TAG = ACT_UCSelectGroup.class.getSimpleName();

    private XSPTitlebarView titleBar;

    ListView groupListView;

    private TextView addToNewGroupView;

    private View footerView;

    /**
     * Elements are cast to ContactGroup; row positions match list indexes because the footer is
     * added after the group rows. Null or empty means there are no groups.
     */
    List groups;

    SelectGroupAdapter groupAdapter;

    /**
     * Built in initData and not cancelable by the user, so code has to dismiss it or let its
     * timeout fire.
     */
    XSWWaitDialog waitDialog;

    String contactUri;

    RemoteInvoker serviceClient;

    UcContact groupBean;

    /**
     * One of the three contact sources; addContactToSelectedGroup tries contactUri, then this,
     * then groupBean.
     */
    Contact customContact;
    
    View topLine;
    
    View bottomLine;

    /**
     * Set in initData and set again by whichever branch of addContactToSelectedGroup runs.
     */
    String resultUri;
    
    

    private BroadcastReceiver searchResultReceiver = new EabContactReceiver(this);

    private View.OnClickListener editGroupNameListener = new SelectGroupClickListener(this);

    /**
     * The annotation silences the lint warning about a Handler held by the activity.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new SelectGroupHandler(this);

    // Creates a group with the name typed into the edit field, unless a group of that name exists
    final void createGroup(View view) {
        // Only an EditText is read; any other view or null does nothing and shows no toast.
        if (view != null && view instanceof EditText) {
            String groupName = ((EditText) view).getText().toString();
            if (groupName != null && !TextUtils.isEmpty(groupName)) {
                // Names are compared with equals, so case matters; a match shows a toast and
                // returns before any remote call. A null list skips the check.
                if (groups != null)
                for (Object group : groups) {
                    if (groupName.equals(((ContactGroup) group).getGroupName())) {
                        ToastHelper.showToastRes(this,
                                ComponentResourceIds.str_contact_show_already_have_the_group_name_006_006);
                        return;
                    }
                }
                // Wait id 103 is what onTimeOut receives if the create does not finish within 30
                // seconds.
                waitDialog.setTimeout(30000, 103);
                waitDialog.show();
                ValueBuffer params = new ValueBuffer();
                params.addString(groupName);
                serviceClient.invoke("contact.CreateContactGroup", params, new CreateContactGroupCallback(this));
                return;
            }
            // Reached only when the typed name is empty.
            ToastHelper.showToastRes(activity, ComponentResourceIds.str_contact_show_group_name_cannot_be_null_006_001);
        }
    }

    final void addCustomContact(Contact contact, int position) {
        // position must index into groups. Parameters go in the order group, contact, then 100,
        // and the dialog is shown after the invoke with no timeout set here.
        ContactGroup selectedGroup = (ContactGroup) groups.get(position);
        LogHelper.logDebug(TAG, "customContact name == " + contact.getName() + " telephone == "
                + contact.getMobilePhone() + "contactType == " + contact.getContactType());
        ValueBuffer params = new ValueBuffer();
        params.addObject(selectedGroup);
        params.addObject(contact);
        params.addInt(100);
        serviceClient.invoke("contact.AddCustomContact", params, new GroupOperationCallback(this));
        waitDialog.show();
    }

    final void addContactMessage(String uri) {
        // Inserts a local custom message for the uri, stamped with the current time.
        String content = activity.getString(ComponentResourceIds.str_custom_message_contact_add_content);
        MessagingApi.insertCustomMessage(activity, uri, "custom_message_type_add_contact", content, false,
                System.currentTimeMillis());
    }

    // Adds the contact passed to this page to the group checked in the list
    final void addContactToSelectedGroup() {
        // No groups at all asks for a new group name instead; a checked position outside the list
        // does nothing.
        if (groups != null && !groups.isEmpty()) {
            int checkedItemPosition = groupListView.getCheckedItemPosition();
            if (checkedItemPosition >= 0 && checkedItemPosition < groups.size()) {
                // URI path: a contact already in the cache only gets a toast; otherwise AddCantact
                // is sent with the checked group and the uri under wait id 101.
                if (!TextUtils.isEmpty(contactUri)) {
                    resultUri = contactUri;
                    LogHelper.logDebug(TAG, "contact--->addContact: form notify mUri=" + contactUri);
                    if (contactUri != null && ContactCache.getInstance().findContact(contactUri) != null) {
                        waitDialog.dismiss();
                        Toast.makeText(getApplicationContext(), ComponentResourceIds.str_contact_existed,
                                Toast.LENGTH_SHORT).show();
                    } else {
                        ValueBuffer params = new ValueBuffer();
                        params.addObject(groups.get(checkedItemPosition));
                        params.addString(contactUri);
                        serviceClient.invoke("contact.AddCantact", params, new AddContactCallback(this));
                        waitDialog.setTimeout(30000, 101);
                        waitDialog.show();
                    }
                } else if (customContact != null) {
                    // resultUri prefers the private account and falls back to the mobile phone.
                    // The query runs on the thread pool only when the contact does not already
                    // exist and has a private account; otherwise nothing happens.
                    resultUri = !TextUtils.isEmpty(customContact.getPrivateAccount())
                            ? customContact.getPrivateAccount() : customContact.getMobilePhone();
                    Contact contact = customContact;
                    LogHelper.logDebug(TAG, "***9527_\u6dfb\u52a0\u8054\u7cfb\u4eba*** name =" + contact.getName()
                            + "*** PrivateAccount =" + contact.getPrivateAccount());
                    if (!ContactUtil.checkContactExists(activity, contact) && contact.getPrivateAccount() != null) {
                        waitDialog.show();
                        ThreadPoolUtil.getInstance().execute(new ContactQueryRunnable(this, contact));
                    }
                } else if (groupBean != null) {
                    resultUri = groupBean.uri;
                    // A bean already marked as a friend, with a relation other than 2, is first
                    // deleted from its group; wait id 102 is set only when that delete returns 0.
                    if (groupBean.isFriend && groupBean.friendRelation != 2) {
                        int resultCode = removeExistingContact(groupBean.uri);
                        LogHelper.logDebug(TAG, "contact--->deleteExitContact: rsCode=" + resultCode);
                        if (resultCode == 0) {
                            waitDialog.setTimeout(30000, 102);
                        }
                    } else {
                        LogHelper.logDebug(TAG, "contact--->addContact: muri=" + groupBean.uri);
                        if (resultUri != null && ContactCache.getInstance().findContact(resultUri) != null) {
                            waitDialog.dismiss();
                            Toast.makeText(getApplicationContext(), ComponentResourceIds.str_contact_existed,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            ValueBuffer params = new ValueBuffer();
                            params.addObject(groups.get(checkedItemPosition));
                            params.addString(groupBean.uri);
                            serviceClient.invoke("contact.AddCantact", params, new AddContactWithDismissCallback(this));
                            waitDialog.setTimeout(30000, 101);
                            waitDialog.show();
                        }
                    }
                } else {
                    // None of the three sources was given, so the add fails straight away.
                    showAddFailure();
                }
            }
        } else {
            showNewGroupDialog();
        }
    }

    // Reloads the groups and checks the one with the given name
    final void refreshGroups(String groupName) {
        // Replaces groups with a fresh list; the adapter, the checked row and the lines change
        // only when it is non-empty. Example: if the new group is at index 2, row 2 is checked and
        // the scan stops there.
        groups = EabApi.getGroups();
        if (groupAdapter != null && groups != null && !groups.isEmpty()) {
            groupAdapter.setItems(groups);
            for (int i = 0; i < groups.size(); i++) {
                if (((ContactGroup) groups.get(i)).getGroupName().equals(groupName)) {
                    groupListView.setItemChecked(i, true);
                    break;
                }
            }
            topLine.setVisibility(View.VISIBLE);
            bottomLine.setVisibility(View.VISIBLE);
        }
    }

    final void startGroupWorker() {
        // Each call starts a new thread.
        new AddFriendCompletedThread(this).start();
    }

    final void dismissWaitDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    int removeExistingContact(String uri) {

        LogHelper.logError(TAG, "contact--->addContact: uri=" + uri + " failed!because he is already exist,delete him. ");
        // Stays 1 when the contact has no group, which counts as failure: the wait is cancelled
        // and the failure toast shown.
        int resultCode = 1;
        UcContact deleteContact = new UcContact(EabApi.getContact(uri));
        if (deleteContact != null && deleteContact.groupList != null && deleteContact.groupList.size() > 0) {
            LogHelper.logDebug(TAG, "contact--->addContact: deleteContact uri = " + uri);
            ValueBuffer params = new ValueBuffer();
            // The delete targets the contact's first group only; invoke's result is cast to
            // Integer and 0 counts as success.
            params.addObject(deleteContact.groupList.get(0));
            params.addString(uri);
            resultCode = (Integer)serviceClient.invoke("contact.DeleteCantact", params,new DeleteContactGroupCallback(this) );
        }
        if (resultCode == 0) {
            if (!waitDialog.isShowing()) {
                waitDialog.show();
            }
        } else {
            waitDialog.cancelWaiting();
            showAddFailure();
        }
        
        return resultCode;
    }

    @Override
    protected final void initViews() {
        setContentView(LayoutResources.contact_activity_007_select_group);

        titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);
        groupListView = (ListView) findViewById(ResourceIds.listView_group);
        topLine = findViewById(ResourceIds.select_group_list_top_line);
        // The invoker is taken here, before any group operation can run.
        serviceClient = RemoteInvoker.getInstance(activity);

        // Inflated with no parent; the bottom line sits in the footer, so it follows the last
        // group row.
        footerView = LayoutInflater.from(activity).inflate(LayoutResources.contact_view_001_select_group_footer_view,
                null);
        bottomLine = footerView.findViewById(ResourceIds.select_group_list_bottom_line);
        addToNewGroupView = (TextView) footerView.findViewById(ResourceIds.txt_add_to_new_group);
    }

    @Override
    protected final void initListeners() {

        titleBar.setOnTitleBarClickEvent(new SelectGroupActionListener(this));
        addToNewGroupView.setOnClickListener(new SelectGroupConfirmClickListener(this));
        groupListView.setOnItemClickListener(new SelectGroupItemClickListener(this));
    }

    @Override
    protected final void initData() {
        contactUri = (String)getIntent().getSerializableExtra(".component.contact.activity.EXTRA_PARAM_CONTACT_URI");
        groupBean = (UcContact)getIntent().getSerializableExtra("param_bean_data");
        customContact = (Contact)getIntent().getSerializableExtra(".modules.contacts.EXTRA_CUSTOM_CONTACT");
        
        // Here the order is contactUri, groupBean, customContact, and a custom contact's resultUri
        // is its getUri value.
        if (contactUri != null) {
            resultUri = contactUri;
        } else if (groupBean != null) {
            resultUri = groupBean.uri;
        } else if (customContact != null) {
            resultUri = customContact.getUri();
        }

        waitDialog = new XSWWaitDialog(activity);
        waitDialog.setCancelable(false);
        waitDialog.setMessage(ComponentResourceIds.str_base_show_wait);
        // This activity's onTimeOut receives the wait id passed to setTimeout.
        waitDialog.setTimeOutListener(this);
        waitDialog.setTag(TAG);

        groups = EabApi.getGroups();
        groupAdapter = new SelectGroupAdapter(this, groups);

        // The footer is added before setAdapter, which older Android versions require.
        groupListView.addFooterView(footerView);
        groupListView.setAdapter(groupAdapter);
        groupListView.setItemsCanFocus(false);
        // Single choice makes getCheckedItemPosition name the target group; row 0 is checked by
        // default.
        groupListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
        if(groups == null || groups.isEmpty()) {
            topLine.setVisibility(View.GONE);
            bottomLine.setVisibility(View.GONE);
        }
        groupListView.setItemChecked(0, true);
        // Listens for the local search-result action until onDestroy unregisters it.
        LocalBroadcastManager.getInstance(activity).registerReceiver(searchResultReceiver,
                new IntentFilter("EVENT_EAB_SEARCH_SERVER_CONTACT_RESULT"));

    }

    @Override
    protected void onDestroy() {

        LocalBroadcastManager.getInstance(activity).unregisterReceiver(searchResultReceiver);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // The keyboard is hidden on every finish, before the base finish.
        KeyboardUtil.hideKeyboard(activity);
        super.finish();
    }

    final void showAddFailure() {
        // Dismisses the dialog only if it is showing, then shows the failure toast.
        if (waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
        ToastHelper.showToast(activity, getString(ComponentResourceIds.str_notification_add_friends_failed_003_007));
    }

    final void showNewGroupDialog() {
        XSPAlertDialog editDialog = new XSPAlertDialog(this);
        // The dialog's button goes to editGroupNameListener with no initial text.
        editDialog.showEditDialog(
                getString(ComponentResourceIds.str_group_detail_item_set_group_name_003_010), null,
                editGroupNameListener);
    }

    @Override
    public final void onTimeOut(int waitId) {
        // Every wait id (101, 102 or 103) gets the same timeout toast and dismissal.
        Toast.makeText(activity, getString(ComponentResourceIds.str_network_timeout_003_008),Toast.LENGTH_LONG).show();
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

}
