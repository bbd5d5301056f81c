/*
 * Shows the address-book contact groups in a list and lets the user create, rename and delete
 * them. initData reads the groups from EabApi into an ADA_GroupManagement adapter. Tapping a row
 * stores that group in selectedGroup and opens an edit dialog. The adapter reports a chosen group
 * through onContactSelected, which keeps it in pendingGroup and opens a confirm popup. The static
 * helpers receive the activity and read its package-level fields; each create, rename or delete
 * shows waitDialog and sends a named command through RemoteInvoker, with a callback object that
 * also holds the activity.
 */
package com.huawei.xs.component.contact.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.core.NetworkUtils;
import com.huawei.rcs.eab.ContactGroup;
import com.huawei.rcs.eab.EabApi;
import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.remote.model.ValueBuffer;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWWaitDialog;
import com.huawei.xs.component.contact.adapter.ADA_GroupManagement;
import com.huawei.xs.component.contact.adapter.OnContactSelectedListener;
import com.huawei.xs.component.contact.widget.XSConfirmPopupWindow;
import com.huawei.xs.widget.base.util.ToastHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 通讯录分组管理页面
 */
public class ACT_GroupManagement extends ACT_Base implements AdapterView.OnItemClickListener, OnContactSelectedListener
{
    
    /** 日志标签 */
    static final String logTag = ACT_GroupManagement.class.getSimpleName();
    
    /** 标题栏 */
    private XSPTitlebarView titleBar;
    
    /** 添加到新分组 */
    private TextView addToNewGroupText;
    
    /** 分组ListView */
    private ListView groupNameList;
    
    /**
     * Created on the first loadGroups call and reused on later reloads; it reports chosen groups
     * back to this activity through onContactSelected.
     */
    private ADA_GroupManagement adapter;
    
    /**
     * The group list last read from EabApi; checkGroupName scans it for duplicates, so it only
     * knows about groups present at the last loadGroups call.
     */
    private List groups;
    
    /** 用户选中的分组 */
    ContactGroup selectedGroup;
    
    /**
     * Built on the first onContactSelected and reused after that, so its confirm listener is
     * attached only once.
     */
    private XSConfirmPopupWindow confirmPopup;
    
    /** 提示框 */
    XSWWaitDialog waitDialog;
    
    /** 待删除的分组 */
    ContactGroup pendingGroup;
    
    /** 新建分组确认监听 */
    View.OnClickListener addGroupClickListener = new CreateGroupNameListener(this);
    
    /** 编辑分组名称 */
    private View.OnClickListener editGroupClickListener = new RenameGroupNameListener(this);
    
    /** 网络可用时弹出新建分组对话框 */
    static void showAddGroupDialog(ACT_GroupManagement management)
    {
        // Without a network no dialog opens and no message is shown.
        if (NetworkUtils.isNetworkAvailable(management.activity))
        {
            // The edit dialog starts with no text and is given addGroupClickListener as its
            // listener.
            new XSPAlertDialog(management).showEditDialog(
                management.getString(ComponentResourceIds.str_contact_action_add_to_new_group_004_006),
                null, management.addGroupClickListener);
        }
    }
    
    /** 新建分组 */
    static void createGroup(ACT_GroupManagement management, String groupName)
    {
        // Empty or duplicate names stop here; checkGroupName has already shown the matching toast,
        // so no wait dialog appears and nothing is sent.
        if (management.checkGroupName(groupName))
        {
            management.waitDialog.setTimeout(30000, 103);
            management.waitDialog.show();
            // The create command takes a single string argument, the new group name.
            ValueBuffer params = new ValueBuffer();
            params.addString(groupName);
            RemoteInvoker.getInstance(management.activity)
                .invoke("contact.CreateContactGroup", params, new CreateGroupCallback(management));
        }
    }
    
    /** 修改选中分组的名称 */
    static void modifyGroup(ACT_GroupManagement management, String groupName)
    {
        if (management.checkGroupName(groupName))
        {
            management.waitDialog.setTimeout(30000, 103);
            management.waitDialog.show();
            ValueBuffer params = new ValueBuffer();
            // The rename command takes the group chosen in onItemClick followed by the new name,
            // in that order.
            params.addObject(management.selectedGroup);
            params.addString(groupName);
            RemoteInvoker.getInstance(management.activity)
                .invoke("contact.ModifyContactGroup", params, new RenameGroupCallback(management));
        }
    }
    
    /** 删除待删除的分组 */
    static void deleteGroup(ACT_GroupManagement management)
    {
        management.waitDialog.setTimeout(30000, 103);
        management.waitDialog.show();
        if (management.pendingGroup != null)
        {
            ValueBuffer params = new ValueBuffer();
            // Deletion is requested by group name only, whereas the rename sends the group object
            // itself.
            params.addString(management.pendingGroup.getGroupName());
            RemoteInvoker.getInstance(management.activity)
                .invoke("contact.DeleteContactGroup", params, new RemoveContactCallback(management));
        }
    }
    
    @Override
    protected final void initViews()
    {
        // The views looked up here are used by initListeners and loadGroups, so this must run
        // before both.
        setContentView(LayoutResources.contact_group_management);
        titleBar = (XSPTitlebarView)this.findViewById(ResourceIds.group_management_title);
        addToNewGroupText = (TextView)this.findViewById(ResourceIds.txt_add_to_new_group);
        groupNameList = (ListView)this.findViewById(ResourceIds.group_name_list);
    }
    
    @Override
    protected final void initListeners()
    {
        titleBar.setOnTitleBarClickEvent(new GroupManagementListener(this));
        addToNewGroupText.setOnClickListener(new GroupManagementClickListener(this));
        groupNameList.setOnItemClickListener(this);
    }
    
    /**
     * Returns false and shows a toast for a null, empty or whitespace-only name, or for a name
     * equal, case-sensitively, to an existing group's name; otherwise returns true. With a group
     * named "Family", "Family" is rejected as a duplicate and "   " as empty.
     */
    private boolean checkGroupName(String groupName)
    {
        if (groupName != null && !TextUtils.isEmpty(groupName.trim()))
        {
            for (Iterator iterator = groups.iterator(); iterator.hasNext();)
            {
                ContactGroup group = (ContactGroup)iterator.next();
                if (groupName.equals(group.getGroupName()))
                {
                    ToastHelper.showToast(this, ComponentResourceIds.str_contact_show_already_have_the_group_name_006_006);
                    return false;
                }
            }
        }
        else
        {
            ToastHelper.showToast(activity, ComponentResourceIds.str_contact_show_group_name_cannot_be_null_006_001);
            return false;
        }
        
        return true;
        
    }
    
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    protected final void initData()
    {
        // This empty list is replaced at once by loadGroups with the groups from EabApi.
        groups = new ArrayList();
        loadGroups();
        waitDialog = new XSWWaitDialog(activity);
        // Cancelable, so the user can dismiss it while a remote call is still pending.
        waitDialog.setCancelable(true);
        waitDialog.setMessage(ComponentResourceIds.str_base_show_wait);
        waitDialog.setTag(logTag);
    }
    
    /**
     * Rereads all groups and pushes them into the adapter, creating and attaching the adapter on
     * the first call; needs groupNameList from initViews.
     */
    final void loadGroups()
    {
        groups = EabApi.getGroups();
        if (adapter == null)
        {
            adapter = new ADA_GroupManagement(this);
            adapter.setCallback(this);
            groupNameList.setAdapter(adapter);
        }
        
        adapter.setGroups(groups);
        adapter.notifyDataSetChanged();
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The tapped group is kept so that modifyGroup knows which group to rename; a null group
        // opens the dialog with no text.
        selectedGroup = adapter.getGroup(position);
        String name = selectedGroup == null ? null : selectedGroup.getGroupName();
        new XSPAlertDialog(this).showEditDialog(this.getString(ComponentResourceIds.edit_group), name, editGroupClickListener);
    }
    
    @Override
    public final void onContactSelected(ContactGroup contactGroup)
    {
        // Kept for deleteGroup, which sends this group's name.
        pendingGroup = contactGroup;
        if (confirmPopup == null)
        {
            confirmPopup = new XSConfirmPopupWindow(this);
            
            confirmPopup.setConfirmListener(new GroupRefreshListener(this));
        }
        // Shown at the bottom, anchored to the list view's window.
        confirmPopup.showAtLocation(groupNameList, Gravity.BOTTOM, 0, 0);
    }
}
