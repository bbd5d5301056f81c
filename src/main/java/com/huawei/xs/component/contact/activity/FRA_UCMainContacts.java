/*
 * Hosts the contacts tab: a title bar plus three child-fragment containers for all contacts,
 * grouped contacts and the empty state, with at most one of them visible. setListeners fetches the
 * managers and shows the grouped mode. onResume starts the first contact load once and registers a
 * change receiver. ContactNotifier then calls update, which re-reads both lists from
 * ContactManager and redraws whichever mode isGroup selects. setListeners must have run before
 * onResume and update, since they use the managers it fetches. Static helpers let other classes
 * show the add-contact popup or hide the title bar.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.service.CallbackManager;
import com.huawei.xs.component.base.widget.ActionPopupMenu;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.contact.service.ContactManager;
import com.huawei.xs.component.contact.service.ContactNotifier;
import com.huawei.xs.component.contact.service.UCContactChangeListener;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Observable;
import java.util.Observer;

/**
 * 联系人.
 */
public class FRA_UCMainContacts extends XSFragment implements Observer {
    private static final String TAG = FRA_UCMainContacts.class.getSimpleName();

    XSPTitlebarView titleBar;

    /** 联系人列表容器. */
    View contactsView;

    /** 分组列表容器. */
    View groupView;

    /** 空联系人容器. */
    View emptyView;

    /** 联系人列表. */
    FRA_UCContactList contactListFragment;

    /** 联系人分组组件. */
    FRA_UCContactsGroup groupFragment;

    /** 空联系人组件. */
    FRA_UCNoneContact noneContactFragment;

    /** Fragment管理器. */
    FragmentManager fragmentManager;
    /**
     * Given a fresh search callback on every resume and cleared on every pause.
     */
    CallbackManager serviceManager;

    /** 全部联系人列表. */
    ArrayList contactList;

    /** 分组列表. */
    LinkedHashMap groupMap;

    /** 列表类型. */
    boolean isGroup = true;

    /**
     * Created on the first showContactMenu call and reused afterwards.
     */
    ActionPopupMenu contactMenu;

    private ContactManager contactService;

    /**
     * Makes sure the contact load and the change receiver registration in onResume happen only on
     * the first resume.
     */
    private boolean loaded = false;

    /** 搜索回调. */
    View.OnClickListener searchClickListener = new MainContactsClickListener(this);

    /** 添加联系人回调. */
    View.OnClickListener addClickListener = new AddCustomContactMenuClickListener(this);

    private UCContactChangeListener changeListener;

    /** 底部tab点击广播接收. */
    private BroadcastReceiver tabClickReceiver = new ContactTabReceiver(this);

    /**
     * 显示添加联系人菜单.
     */
    static void showContactMenu(FRA_UCMainContacts contacts) {
        // The labels, icons and listeners are matched by index: entry 0 is search and add, entry 1
        // is add custom contact. The menu drops below the title bar.
        if (contacts.contactMenu == null) {
            contacts.contactMenu = new ActionPopupMenu(contacts.getActivity(),
                new int[] {ComponentResourceIds.search_and_add_eab_contact,
                    ComponentResourceIds.add_custom_contact},
                new int[] {DrawableResourceIds.search_eab_contact,
                    DrawableResourceIds.add_custom_contact},
                new View.OnClickListener[] {contacts.searchClickListener, contacts.addClickListener});
        }
        contacts.contactMenu.showAsDropDown(contacts.titleBar);
    }

    /**
     * 隐藏标题栏.
     */
    static void hideTitleBar(FRA_UCMainContacts contacts) {
        contacts.titleBar.setVisibility(View.GONE);
    }

    @Override
    protected final int getLayoutId() {
        return LayoutResources.main_fragment_002_contacts;
    }

    @Override
    protected final void initViews(View root, Bundle savedInstanceState) {
        titleBar = (XSPTitlebarView) root.findViewById(ResourceIds.v_titlebar);

        contactsView = root.findViewById(ResourceIds.ll_contacts_view);
        groupView = root.findViewById(ResourceIds.ll_contacts_by_group_view);
        emptyView = root.findViewById(ResourceIds.ll_empty_contacts_view);

        // The three list fragments sit in this fragment's own layout, so they belong to its child
        // fragment manager.
        FragmentManager fragmentManager = getChildFragmentManager();

        // Null here if the layout has no fragment with that id; updateContactView later calls into
        // these without checking.
        contactListFragment = (FRA_UCContactList) fragmentManager.findFragmentById(ResourceIds.fragment_contacts);

        groupFragment = (FRA_UCContactsGroup) fragmentManager
            .findFragmentById(ResourceIds.fragment_contacts_by_group);

        noneContactFragment = (FRA_UCNoneContact) fragmentManager
            .findFragmentById(ResourceIds.fragment_empty_contacts);

        // All three containers start hidden. updateContactView and showEmptyView each leave
        // exactly one of them visible.
        contactsView.setVisibility(View.GONE);
        groupView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
    }

    @Override
    protected final void loadData() {
        // 设置标题按钮点击事件
        titleBar.setOnTitleBarClickEvent(new MainContactsToggleCallback(this));

        // From here on, every notification runs update on this fragment until onDestroy removes
        // it.
        ContactNotifier.getInstance().addObserver(this);

    }

    @Override
    public void update(Observable o, Object arg) {
        // Both lists are fetched whatever the mode, so a later updateContactView call for the
        // other mode draws current data without another fetch.
        groupMap = contactService.getGroupedContacts();
        contactList = contactService.getAllContacts();

        updateContactView(isGroup);
    }

    /**
     * 更新联系人列表.
     */
    final void updateContactView(boolean isGroup) {
        LogHelper.logDebug(TAG, "updateContactView() isGroup = " + isGroup);
        // Only the chosen mode's data decides emptiness. For example, in group mode an empty
        // groupMap shows the empty view even when contactList holds 10 contacts.
        if (isGroup) {
            if (groupMap == null || groupMap.isEmpty()) {
                LogHelper.logDebug(TAG, "updateContactView() contact's groups is empty!");
                // 显示空列表
                showEmptyView();
            } else {
                LogHelper.logDebug(TAG, "contact--->group: updateContactView() contact's groups size = "
                    + groupMap.keySet().size());

                // Each container is changed only when its visibility differs from the target,
                // leaving the grouped container as the only visible one.
                if (contactsView.getVisibility() == View.VISIBLE) {
                    contactsView.setVisibility(View.GONE);
                }

                if (View.GONE == groupView.getVisibility()) {
                    groupView.setVisibility(View.VISIBLE);
                }

                if (emptyView.getVisibility() == View.VISIBLE) {
                    emptyView.setVisibility(View.GONE);
                }

                // 设置数据
                groupFragment.setGroups(groupMap);
            }

        } else {
            if (contactList == null || contactList.isEmpty()) {
                LogHelper.logDebug(TAG, "updateContactView() contacts is empty!");

                showEmptyView();
            } else {
                LogHelper.logDebug(TAG, "contact--->all contact: allupdateContactView() contacts size = "
                    + contactList.size());

                if (View.GONE == contactsView.getVisibility()) {
                    contactsView.setVisibility(View.VISIBLE);
                }

                if (groupView.getVisibility() == View.VISIBLE) {
                    groupView.setVisibility(View.GONE);
                }

                if (emptyView.getVisibility() == View.VISIBLE) {
                    emptyView.setVisibility(View.GONE);
                }

                contactListFragment.setData(contactList);
            }
        }
    }

    /**
     * 初始化数据
     */
    @Override
    protected final void setListeners() {
        LogHelper.logDebug(TAG, "cycle--->initData");

        // This field holds the activity's support manager, separate from the child manager that
        // initViews used to find the list fragments.
        fragmentManager = getActivity().getSupportFragmentManager();

        // 注册Tab点击事件接收器
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(tabClickReceiver,
            new IntentFilter("com.huawei.unico.FrameConstants.EVENT_TAB_CLICK"));

        serviceManager = CallbackManager.getInstance();
        contactService = ContactManager.getInstance();

        // Shows grouped mode at once. If no update has run yet, groupMap is still null and the
        // empty view appears until the first notification.
        updateContactView(true);
    }

    @Override
    public void onResume() {
        titleBar.setVisibility(View.VISIBLE);
        serviceManager.setCallback(new UCSearchLauncher(this));

        // After the first resume, data arrives only through the change receiver and
        // ContactNotifier, not by reloading here.
        if (!loaded) {
            contactService.loadAllContacts();
            changeListener = new UCContactChangeListener(context);
            changeListener.registerReceiver();
        }
        loaded = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        // 清除搜索回调
        serviceManager.clearCallback();
        // The receiver is unregistered only when the activity is finishing; ordinary pauses leave
        // it registered so changes keep arriving.
        if (getActivity().isFinishing()) {
            changeListener.unregisterReceiver();
        }

        super.onPause();
    }

    @Override
    public void onDestroy() {
        LogHelper.logDebug(TAG, "cycle--->onDestroy");
        // Undoes the two registrations made in setListeners and loadData.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(tabClickReceiver);
        ContactNotifier.getInstance().deleteObserver(this);
        super.onDestroy();
    }

    /**
     * 显示空页面.
     */
    private void showEmptyView() {
        if (contactsView.getVisibility() == View.VISIBLE) {
            contactsView.setVisibility(View.GONE);
        }

        if (groupView.getVisibility() == View.VISIBLE) {
            groupView.setVisibility(View.GONE);
        }

        if (View.GONE == emptyView.getVisibility()) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

}
