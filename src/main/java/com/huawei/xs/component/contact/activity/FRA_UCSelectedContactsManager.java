/*
 * Shows the currently selected contacts as a single-row grid inside a horizontal scroll view, with
 * a hint text in its place when nothing is selected. The XSFragment hooks split the setup:
 * initViews looks up the views and the FRA_Contacts fragment, loadData wires the drawer and item
 * listeners, and setListeners fetches the ContactChangeDispatcher singleton and builds the
 * adapter. onResume and onPause add and remove contactListener with that dispatcher, so
 * setListeners must have run before onResume. setSelectedContacts replaces the list, resizes the
 * grid to fit it, and pushes the same list to the contacts fragment.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.SlidingDrawer;
import com.huawei.xs.component.contact.service.ContactChangeDispatcher;
import com.huawei.xs.component.contact.service.ContactListCallback;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.base.util.DensityUtil;

import java.util.ArrayList;

/**
 * 将被选择的群组成员的列表显示到GRIDVIEW控件
 */
public class FRA_UCSelectedContactsManager extends XSFragment {
	// 联系人图像显示列表
	GridView contactGrid;
	// 可滑动的联系人图像列表
	HorizontalScrollView scrollView;
	// “已选择”提示文本
	TextView selectedContactsText;
	// 向上的弹出列表条件表情按钮
	ImageView drawerUpIcon;
	// 向下的弹出列表条件表情按钮
	ImageView drawerDownIcon;
	// 添加按钮
	ImageView addButton;
	// 底部左侧Slid的控件对象
	SlidingDrawer slidingDrawer;
	// 选择联系人界面实例
	FRA_Contacts contactsFragment;
	// 群组成员变化监听器管理器
	ContactChangeDispatcher contactManager;
	// 保存所有被选得群组成员的列表对象
	ArrayList selectedContacts;

	/**
	 * Gives same-package classes access to the private updateDrawerIcon.
	 */
	static void setDrawerIconState(FRA_UCSelectedContactsManager manager, boolean isClosing) {
		manager.updateDrawerIcon(isClosing);
	}

	// 有被选联系人时显示列表，否则显示提示文本
	static void setGridVisible(FRA_UCSelectedContactsManager manager, boolean visible) {
		// The grid and the hint text are always opposite: exactly one of them is VISIBLE.
		manager.contactGrid.setVisibility(visible ? View.VISIBLE : View.GONE);
		manager.selectedContactsText.setVisibility(!visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The flag is ignored; the grid is always refreshed with isAdding set to false.
	 */
	static void notifyContactsChanged(FRA_UCSelectedContactsManager manager, boolean flag) {
		manager.refreshContactGrid(false);
	}

	@Override
	protected int getLayoutId() {
		return LayoutResources.contact_fragment_004_selected_contacts_manager;
	}

	@Override
	protected final void initViews(View view, Bundle savedInstanceState) {
		contactGrid = (GridView) view.findViewById(ResourceIds.gridView);
		scrollView = (HorizontalScrollView) view
				.findViewById(ResourceIds.HorizontalScrollView);
		drawerUpIcon = (ImageView) view
				.findViewById(ResourceIds.iv_drawer_up_icon);
		drawerDownIcon = (ImageView) view
				.findViewById(ResourceIds.iv_drawer_down_icon);
		addButton = (ImageView) view.findViewById(ResourceIds.iv_add_button);
		selectedContactsText = (TextView) view
				.findViewById(ResourceIds.tv_selected_contacts);
		contactsFragment = (FRA_Contacts) getActivity()
				.getSupportFragmentManager().findFragmentById(
						ResourceIds.f_selected_contacts);
		slidingDrawer = (SlidingDrawer) view
				.findViewById(ResourceIds.sliding_drawer);
		// Hidden by default; the meeting subclass makes it visible again in its setListeners.
		addButton.setVisibility(View.GONE);
	}

	@Override
	protected void loadData() {
		// Closing the drawer triggers SelectAllAction and opening it triggers DeselectAllAction.
		slidingDrawer.setOnDrawerCloseListener(new SelectAllAction(this));
		slidingDrawer.setOnDrawerOpenListener(new DeselectAllAction(this));
		contactGrid.setOnItemClickListener(new SelectedItemClickListener(this));
	}

	/**
	 * isClosing true hides the down icon and false shows it. The up icon is not touched here.
	 */
	private void updateDrawerIcon(boolean isClosing) {
		// Show/hide the down icon on the drawer
		drawerDownIcon.setVisibility(isClosing ? View.GONE : View.VISIBLE);
	}

	@Override
	protected void setListeners() {
		// contactManager is first assigned here, and onResume calls addListener on it.
		contactManager = ContactChangeDispatcher.getInstance();
		updateDrawerIcon(true);
		adapter = new SelectedContactsAdapter(this);
		contactGrid.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		// Registration lasts only while the fragment is resumed: the listener is added here and
		// removed in onPause.
		contactManager.addListener(contactListener);
		super.onResume();
	}

	@Override
	public void onPause() {
		contactManager.removeListener(contactListener);
		super.onPause();
	}

	/**
	 * Keeps the caller's list by reference rather than copying it. It refreshes with isAdding true
	 * and then hands that same list to contactsFragment.
	 */
	public final void setSelectedContacts(ArrayList acl) {
		selectedContacts = acl;
		refreshContactGrid(true);
		contactsFragment.updateSelectedList(selectedContacts);
	}

	final void refreshContactGrid(boolean isAdding) {
		// Notifies the adapter first, then sizes the grid so that every selected contact fits in
		// one row.
		adapter.notifyDataSetChanged();
		// 外层容器的宽度是总的被选群组成员个数乘以每个list里的宽度
		android.widget.LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				getSelectedCount()
						* DensityUtil.dipToPx(context, 57.0F), LinearLayout.LayoutParams.WRAP_CONTENT);
		contactGrid.setLayoutParams(lp); // set Layout Parameters
		contactGrid.setColumnWidth(DensityUtil.dipToPx(context, 55.0F));
		contactGrid.setHorizontalSpacing(DensityUtil.dipToPx(context, 2.0F));
		// NO_STRETCH keeps each column at exactly 55 dp, so the item widths add up to the width
		// set above.
		contactGrid.setStretchMode(GridView.NO_STRETCH);
		// One column per contact keeps the grid to a single row. With 57 dp per item (a 55 dp
		// column plus 2 dp spacing), 4 contacts need 4 × 57 = 228 dp, which matches the layout
		// width.
		contactGrid.setNumColumns(getSelectedCount()); // set number of columns
		// The scroll is posted with a 100 ms delay on a Handler bound to the calling thread's
		// Looper, rather than run at once, so it comes after the relayout requested above.
		Handler handler = new Handler();
		handler.postDelayed(new ScrollToEndRunnable(this, isAdding), 100);
	}

	private int getSelectedCount() {
		// A null list counts as zero selected, which gives a grid of width 0.
		return (selectedContacts == null) ? 0 : selectedContacts.size();
	}

	/**
	 * Created in setListeners. refreshContactGrid uses it, so setSelectedContacts must come after
	 * setListeners.
	 */
	private SelectedContactsAdapter adapter;

	/**
	 * Built when the fragment is constructed, so the same instance is added in onResume and
	 * removed in onPause.
	 */
	ContactListCallback contactListener = new SelectedContactsCallback(this);
	
	SelectionChangedListener selectionCallback;

}
// end FRA_UCSelectedContactsManager
