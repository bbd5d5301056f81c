/*
 * Shows contacts grouped in an expandable list whose current group header stays pinned at the top,
 * with a search bar and two entry buttons added above the groups as list headers. initViews builds
 * the views and adapter, setListeners then prepares the arrow drawables and the portrait loader,
 * and loadData attaches the listeners; each step uses what the one before created, so they must
 * run in that order. Scroll callbacks record the visible range, and portraits are requested only
 * for visible child rows once scrolling stops, or on the first layout after a group opens. Loaded
 * bitmaps are matched back to image views by a contact-id tag. Long-pressing a contact opens a
 * one-entry call dialog, and long-pressing a group shows a small popup.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.component.ColorResources;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.service.ItemClickListener;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.base.widget.XSWPinnedHeaderExpListView;
import com.huawei.xs.component.contact.adapter.ContactGroupAdapter;
import com.huawei.xs.component.contact.service.ContactNavigator;
import com.huawei.xs.component.contact.util.ContactDataUtil;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.DensityUtil;
import com.huawei.xs.widget.contacts.service.PortraitCallback;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.LinkedHashMap;

/**
 * 联系人分组列表.
 *
 */
public class FRA_UCContactsGroup extends XSFragment implements
    AbsListView.OnScrollListener, AdapterView.OnItemLongClickListener, ExpandableListView.OnChildClickListener,
     ExpandableListView.OnGroupClickListener, PortraitCallback
{
    /**
     * Created in initViews; setGroups, collapseAllGroups, the portrait loading and the click
     * handlers all read groups and contacts through it.
     */
    ContactGroupAdapter mGroupListAdapter;

    private XSContactPortraitLoader mPortraitLoader;

    /**
     * True until the first onScroll with visible rows has requested portraits; onGroupClick sets
     * it again on expand, so the newly shown children get portraits without waiting for a scroll
     * to stop.
     */
    private boolean mFirstTimeLoad = true;

    private View mHeaderSearchView;

    private View mHeaderNativeContactsView;

    private View mHeaderEabContactsView;

    private TextView searchEditText;

    private Button buttonEnterNativeContacs;

    private Button buttonEnterEabContacs;

    /**
     * Last visible range reported by onScroll; onScrollStateChanged reuses it when scrolling
     * stops, because that callback carries no range.
     */
    private int mFirstVisibleItem;

    private int mTotalVisibleItems;

    private TextView mEabTextView;

    /**
     * Passed to the adapter's constructor in initViews; setGroups afterwards replaces the
     * adapter's groups directly and does not touch this field.
     */
    LinkedHashMap groups;

    /**
     * Loaded in setListeners with bounds set to the drawable's minimum width and height.
     */
    Drawable expanddrawable;

    Drawable collapseddrawable;

    // 右侧弹出菜单
    PopupWindow popupWindow;

    /**
     * Computed once, when the popup is first built: x centres the popup on the pressed row, and y
     * lifts it by the height of the popup background.
     */
    private int xoffInPixels;

    private int yoffInPixels;

    TextView headerTitle;

    // 悬浮组列表
    XSWPinnedHeaderExpListView expListView;

    // 悬浮组头部
    private View mFuxedListHeaderView;

    // 悬浮组头部Touch区域
    private View mPinnedHeaderTouchView;

    /** 悬浮组绑定回掉接口. */
    ItemClickListener pinnedHeaderListener = new ContactsGroupBindCallback(this);

    /** popupwindow点击回调 */
    private View.OnClickListener onClickListener = new ContactsGroupManagementClickListener(this);

    @Override
    protected final int getLayoutId() {
        return LayoutResources.contact_fragment_005_uc_contact_group;
    }

    @Override
    protected final void initViews(View root, Bundle savedInstanceState) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // 搜索框
        mHeaderSearchView = inflater.inflate(LayoutResources.main_view_002_listview_search_header, null);
        searchEditText = (TextView) mHeaderSearchView.findViewById(ResourceIds.tv_search_edit);

        // 原生通讯录
        mHeaderNativeContactsView = inflater.inflate(LayoutResources.contact_view_003_listview_header, null);
        buttonEnterNativeContacs = (Button) mHeaderNativeContactsView
            .findViewById(ResourceIds.buttonEnterNativeContacs);

        // 企业通讯录
        mHeaderEabContactsView = inflater
            .inflate(LayoutResources.contact_view_003_listview_header_eab_001, null);
        buttonEnterEabContacs = (Button) mHeaderEabContactsView.findViewById(ResourceIds.buttonEnterEabContacs);
        mEabTextView = (TextView) mHeaderEabContactsView.findViewById(ResourceIds.textEabView);
        mEabTextView.setVisibility(View.VISIBLE);

        // The cast needs the button's parent in that layout to give margin-aware params. The
        // bottom margin of 1 dip is converted to pixels, for example 2 px at density 2.0.
        ViewGroup.MarginLayoutParams layoutParams =
            (ViewGroup.MarginLayoutParams) buttonEnterEabContacs.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, DensityUtil.dipToPx(getActivity(), 1.0f));
        buttonEnterEabContacs.setLayoutParams(layoutParams);

        // 构建悬浮组列表
        expListView = (XSWPinnedHeaderExpListView) root.findViewById(ResourceIds.exListView);
        // 悬浮组支持点击展开
        mPinnedHeaderTouchView = root.findViewById(ResourceIds.rl_pinned_header_touch_view);
        mPinnedHeaderTouchView.setClickable(true);
        // Inflated against the list but not attached to it (false), so the pinned header gets
        // layout params for the list while the list draws it itself.
        View headerview = inflater.inflate(LayoutResources.contact_item_007_group, expListView, false);

        mFuxedListHeaderView = headerview;
        mGroupListAdapter = new ContactGroupAdapter(getActivity(), groups);

        // 添加头部
        expListView.addHeaderView(mHeaderSearchView);
        expListView.addHeaderView(mHeaderNativeContactsView);
        expListView.addHeaderView(mHeaderEabContactsView);
        // 设置适配器
        expListView.setAdapter(mGroupListAdapter);

        // 设置悬浮组
        expListView.setPinnedHeaderView(headerview);
        expListView.setPinnedHeaderTouchView(mPinnedHeaderTouchView);
        // 设置悬浮组点击回调
        expListView.setIPinnedHeaderExpListView(pinnedHeaderListener);

    }

    @Override
    protected final void setListeners() {
        expanddrawable = getResources().getDrawable(DrawableResourceIds.contact_002_arrowhead_02);
        expanddrawable.setBounds(0, 0, expanddrawable.getMinimumWidth(), expanddrawable.getMinimumHeight());
        collapseddrawable = getResources().getDrawable(DrawableResourceIds.contact_002_arrowhead_01);
        collapseddrawable.setBounds(0, 0, collapseddrawable.getMinimumWidth(),
            collapseddrawable.getMinimumHeight());

        // The adapter must already exist from initViews; loadData later registers this fragment as
        // the loader's listener, so the loader has to exist before loadData runs.
        mPortraitLoader = new XSContactPortraitLoader(getActivity());
        mGroupListAdapter.setPortraitLoader(mPortraitLoader);

    }

    @Override
    protected final void loadData() {
        expListView.setOnScrollListener(this);

        // 如需展开悬浮组跳转使用这个方法
        expListView.setOnGroupClickListener(this);
        // onGroupClick below consumes group taps and does the expanding itself; child taps and
        // long presses go to the handlers further down.
        expListView.setOnChildClickListener(this);
        expListView.setOnItemLongClickListener(this);

        mPortraitLoader.setListener(this);
        searchEditText.setOnClickListener(new ContactsGroupSyncClickListener(this));

        buttonEnterNativeContacs.setOnClickListener(new ContactsGroupClickListener(this));

        buttonEnterEabContacs.setOnClickListener(new ContactsGroupEnterpriseClickListener(this));

        // The adapter reports portrait events through this receiver, which holds this fragment.
        mGroupListAdapter.setListener(new ContactsGroupPortraitReceiver(this));

        // 广播过滤器,未注册
        IntentFilter fi = new IntentFilter();
        fi.addAction("refreash_uc_contacts");
        fi.addAction("refreash_native_contacts");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Does nothing until initViews has created the adapter. The passed map replaces the adapter's
     * groups and the list redraws.
     */
    public final void setGroups(LinkedHashMap groups) {
        if (mGroupListAdapter != null) {
            mGroupListAdapter.setGroups(groups);
            mGroupListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Collapses all the groups
     */
    public final void collapseAllGroups() {
        // Collapses groups by index from 0 to count − 1. setSelection(0) then scrolls back to flat
        // position 0, the search header.
        int groupCount = mGroupListAdapter.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            expListView.collapseGroup(i);
        }

        expListView.setSelection(0);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle loads the range saved by the last onScroll; any other state (touch scroll or fling)
        // stops the loader until scrolling settles again.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // 加载头像
            loadVisiblePortraits(mFirstVisibleItem, mTotalVisibleItems);
        } else {
            // 其他情况停止加载头像
            mPortraitLoader.shutdown();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
        int totalItemCount) {
        // 重新绘制悬浮组
        expListView.configureHeaderView(firstVisibleItem);
        mFirstVisibleItem = firstVisibleItem;
        mTotalVisibleItems = visibleItemCount;
        // A list that never scrolls gets no idle callback, so the first onScroll with any visible
        // rows requests portraits itself.
        if (mFirstTimeLoad && (visibleItemCount > 0)) {
            // 分析可见范围的每一项头像
            loadVisiblePortraits(firstVisibleItem, visibleItemCount);
            mFirstTimeLoad = false;
        }
    }

    /**
     * Loads the portraits of the child items in the given range of list positions.
     */
    private void loadVisiblePortraits(int start, int cnt) {
        // Positions are flat and include the three headers. Example: start 0, cnt 6, group 0
        // expanded with 2 children. Positions 0 to 2 are headers (group and child both -1),
        // position 3 is the group row (child -1), and positions 4 and 5 are children 0 and 1, so
        // two portraits are requested.
        for (int i = start; i < start + cnt; i++) {
            long packedPosi = expListView.getExpandableListPosition(i);
            int groupPos = ExpandableListView.getPackedPositionGroup(packedPosi);
            int childPos = ExpandableListView.getPackedPositionChild(packedPosi);
            // 开始加载子项的头像
            if (childPos >= 0 && groupPos >= 0) {
                UcContact c = mGroupListAdapter.getContact(groupPos, childPos);
                // 获取号码
                ContactNumber number = ContactCache.getInstance().getPhone(c.uri);
                // 异步加载头像
                mPortraitLoader.loadPortraitAsync(number);
            }

        }
    }

    @Override
    public final void onPortraitLoaded(long contactId, Bitmap bitmap) {
        // 通过contactId寻找对用子项头像控件
        View v = expListView.findViewWithTag(contactId);
        if (v != null && v instanceof ImageView) {
            ImageView iv = (ImageView) v;
            iv.setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true stops the list's default toggle, so each tap changes the state exactly
        // once. An expand resets mFirstTimeLoad so that the next onScroll loads the revealed
        // children.
        boolean isExpand = parent.isGroupExpanded(groupPosition);
        if (isExpand) {
            parent.collapseGroup(groupPosition);
        } else {
            mFirstTimeLoad = true;
            parent.expandGroup(groupPosition);
        }
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition,
        long id) {

        // Opens the detail screen only for a contact found at that position. Returning false
        // reports the click as not consumed.
        UcContact contact = mGroupListAdapter.getContact(groupPosition, childPosition);

        if (contact != null) {
            ContactNavigator.openContactDetail(getActivity(), contact);
        }

        return false;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // The id argument is replaced by the packed position worked out from the flat position.
        // Header rows unpack to neither child nor group and fall through to return false.
        id = expListView.getExpandableListPosition(position);
        int itemType = ExpandableListView.getPackedPositionType(id);
        if (ExpandableListView.PACKED_POSITION_TYPE_CHILD == itemType) {
            final int groupPos = ExpandableListView.getPackedPositionGroup(id);
            final int childPos = ExpandableListView.getPackedPositionChild(id);
            UcContact contact = mGroupListAdapter.getContact(groupPos, childPos);
            // Type 1 contacts pass an identifier derived from their uri together with the contact
            // itself; every other type passes the raw uri and a null contact.
            if (contact.contactType == 1) {
                String nativeuri = ContactDataUtil.getContactIdentifier(contact.uri);
                showContactMenu(getActivity(), nativeuri, contact);
            } else {
                showContactMenu(getActivity(), contact.uri, null);
            }
            return true;
        } else if (itemType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            // Built once and reused for every later group long-press.
            if (popupWindow == null) {
                // 设置自定义的视图(任意ListView,Button,TextView都可以)
                TextView tv = new TextView(getActivity());
                Resources r = getResources();
                // Dip values become pixels as value × density, truncated by the cast. At density
                // 2.0 that gives 20 px top, left and right, and 10 px bottom.
                int topBottomP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, r
                    .getDisplayMetrics());
                int leftRightP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, r
                    .getDisplayMetrics());
                int largeBottomP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, r
                    .getDisplayMetrics());
                tv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
                tv.setBackgroundResource(DrawableResourceIds.common_press_select_single_selector);
                tv.setText(getResources().getString(ComponentResourceIds.group_manage));
                tv.setTextColor(getResources().getColor(ColorResources.white));
                tv.setPadding(leftRightP, topBottomP, leftRightP, largeBottomP);
                tv.setTextSize(17);
                tv.setOnClickListener(onClickListener);

                popupWindow = new PopupWindow();
                popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setContentView(tv);
                // Colour 0 is fully transparent, so only the text view's selector background
                // shows.
                ColorDrawable colorDrawable = new ColorDrawable(0);
                popupWindow.setBackgroundDrawable(colorDrawable);
                popupWindow.setFocusable(true);

                Drawable pressSelectSingle = getResources().getDrawable(
                    DrawableResourceIds.common_pressselect_single);
                xoffInPixels = pressSelectSingle.getIntrinsicWidth();
                yoffInPixels = -pressSelectSingle.getIntrinsicHeight();

                // 水平居中
                xoffInPixels = view.getRight() / 2 - xoffInPixels / 2;
            }
            // showAsDropDown anchors below the row, so minus the row height moves the popup up to
            // the row's top, and yoffInPixels lifts it one background height more. Example: a row
            // height of 120 and a background height of 80 give a y offset of −200.
            int y = -(view.getBottom() - view.getTop());
            popupWindow.showAsDropDown(view, xoffInPixels, y + yoffInPixels);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 显示联系人操作菜单
     */
    private void showContactMenu(Activity activity, String uriOrKey, UcContact contact) {
        // A list dialog with one entry (make call) and its single listener; the listener receives
        // the contact, the key and the dialog itself.
        XSPAlertDialog dialog = new XSPAlertDialog(activity);
        dialog.showListDialog(activity.getString(ComponentResourceIds.str_base_title_select),
            new Integer[] {ComponentResourceIds.str_call_action_make_call_002_007},
            new View.OnClickListener[] {new ContactsGroupDialogClickListener(this,contact, activity, uriOrKey, dialog)}, null);
    }

}
