/*
 * Main group tab fragment that hosts two child fragments, the group-list frame and the no-group
 * frame, in two layouts of which at most one is visible. Each onResume reloads the groups with
 * LoadGroupsTask and first cancels any load still running. Both child frames send refresh requests
 * back through one shared GroupListRefresher. Five local broadcast receivers for group events are
 * registered in setListeners and unregistered in onDestroy. The title bar action opens a popup,
 * built on first use, with search and create entries.
 */
package com.huawei.xs.component.group.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.ActionPopupMenu;
import com.huawei.xs.component.base.widget.XSPTitlebarView;
import com.huawei.xs.component.base.widget.XSWRefreshListView;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.Comparator;

public class FRA_UCMainGroup extends XSFragment
{
	static final String TAG = FRA_UCMainGroup.class.getSimpleName();
	
	/*
	 * 存放共享的群组
	 */
	public static PublicGroup sharedGroup = null;
	
	/*
	 * 标题栏
	 */
	XSPTitlebarView titleBar;
	
	/**
	 * 操作菜单
	 */
	ActionPopupMenu actionPopup;
	
	/*
	 * 有群组时的Fragment的Frame layout
	 */
	View haveGroupLayout;
	
	/*
	 * 没有群组时Fragment的Frame layout
	 */
	View noGroupLayout;
	
	/*
	 * 有群组时的Fragment
	 */
	FRA_UCHaveGroupFrame haveGroupFrame;
	
	/*
	 * 没有群组时的Fragment
	 */
	private FRA_UCHaveNoGroupFrame noGroupFrame;
	Handler handler = new Handler();
	
	/**
	 * Only one load runs at a time, because loadGroups cancels the current task before replacing
	 * it.
	 */
	private LoadGroupsTask loadTask;	
	
	/**
	 * Click listeners for the popup's two entries, listed in the same order as its labels and
	 * icons.
	 */
	View.OnClickListener joinGroupListener = new SearchGroupMenuClickListener(this);
	
	View.OnClickListener createGroupListener = new CreateGroupMenuClickListener(this);

	/**
	 * Passed to both child frames in initViews, so a refresh from either frame comes back to this
	 * fragment.
	 */
	private GroupListRefresher frameListener = new MainGroupRefreshListener(this);

	/*
	 * 在标题栏下方显示操作菜单
	 */
	static void showActionPopup(FRA_UCMainGroup group)
	{
		// The popup is built once on first use and then reused. Its three arrays run in parallel,
		// with index 0 for search and index 1 for create.
		if (group.actionPopup == null)
		{
			group.actionPopup = new ActionPopupMenu(group.getActivity(),
					new int[] {ComponentResourceIds.str_group_action_search_group_002_002,
							ComponentResourceIds.str_group_action_create_group_002_003},
					new int[] {DrawableResourceIds.group_001_join_group,
							DrawableResourceIds.group_001_create_group},
					new View.OnClickListener[] {group.joinGroupListener, group.createGroupListener});
		}
		group.actionPopup.showAsDropDown(group.titleBar);
	}
	
	/**
	 * Only null and "" count as empty, so " " returns false. The fragment argument is not read.
	 */
	static boolean isEmptyText(FRA_UCMainGroup group, String text)
	{
		return text == null || text.length() == 0;
	}
	
	static void postDelayedRefresh(FRA_UCMainGroup group, XSWRefreshListView view)
	{
		// A null view posts nothing; otherwise RefreshListRunnable runs on the handler after 2000
		// ms.
		if (view != null)
		{
			group.handler.postDelayed(new RefreshListRunnable(group, view), 2000L);
		}
	}
	
	static void showNoGroupLayout(FRA_UCMainGroup group)
	{
		// Checking visibility first skips redundant updates, and the two layouts are set opposite
		// to each other.
		if (group.noGroupLayout.getVisibility() != View.VISIBLE)
		{
			group.haveGroupLayout.setVisibility(View.GONE);
			group.noGroupLayout.setVisibility(View.VISIBLE);
		}
	}
	
	static void showHaveGroupLayout(FRA_UCMainGroup group)
	{
		if (group.haveGroupLayout.getVisibility() != View.VISIBLE)
		{
			group.haveGroupLayout.setVisibility(View.VISIBLE);
			group.noGroupLayout.setVisibility(View.GONE);
		}
	}

    @Override
    protected final int getLayoutId()
    {
        return LayoutResources.main_fragment_003_group;
    }    
	
	@Override
	public void onResume()
	{
		super.onResume();

		// Runs on every resume and passes no list view to the task, unlike a pull-to-refresh
		// reload.
		loadGroups(null);
	}
	
	
	@Override
    protected final void setListeners()
	{
		// Each receiver registered here is unregistered in onDestroy, and both sides use the
		// activity's LocalBroadcastManager.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(ownerTransferredReceiver, 
				new IntentFilter("EVENT_PUBGROUP_OWNER_TRANSFERED"));

		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(groupInfoChangedReceiver, 
				new IntentFilter("EVENT_PUBGROUP_GROUP_INFO_CHANGED"));
		
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(memberDeletedReceiver, 
				new IntentFilter("EVENT_PUBGROUP_MEMBER_DELETED"));
		
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(groupDismissedReceiver, 
				new IntentFilter("EVENT_PUBGROUP_GROUP_DISMISSED"));
		
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(exitGroupReceiver, 
				new IntentFilter("EVENT_PUBGROUP_EXIT_GROUP_RSP"));
	}
	
	@Override
    protected final void initViews(View rootView, Bundle savedInstanceState)
    {
		titleBar = (XSPTitlebarView) rootView.findViewById(ResourceIds.titleLayout);
		haveGroupLayout = rootView.findViewById(ResourceIds.ll_have_group_view);
		noGroupLayout = rootView.findViewById(ResourceIds.ll_have_no_group_view);
		
		// The layout's fragments are held by this fragment's child manager. Both are dereferenced
		// below with no null check, so both ids must resolve to these fragment types.
		FragmentManager fm = getChildFragmentManager();
		haveGroupFrame = (FRA_UCHaveGroupFrame) fm.findFragmentById(ResourceIds.have_group_frag);
		noGroupFrame = (FRA_UCHaveNoGroupFrame) fm.findFragmentById(ResourceIds.have_no_group_frag);

		// Both layouts start hidden until showHaveGroupLayout or showNoGroupLayout makes one of
		// them visible.
		haveGroupLayout.setVisibility(View.GONE);
		noGroupLayout.setVisibility(View.GONE);
		
		haveGroupFrame.setRefreshCallback(frameListener);
		noGroupFrame.setListener(frameListener);
	}

	@Override
    protected final void loadData()
	{
		titleBar.setOnTitleBarClickEvent(new MainGroupActionCallback(this));	
	}
	
	@Override
	public void onDestroy()
	{
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(ownerTransferredReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(groupInfoChangedReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(memberDeletedReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(groupDismissedReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(exitGroupReceiver);
		
		// Any pending load is cancelled before the fragment is torn down.
		cancelLoadTask();
		super.onDestroy();
	}
	
	/**
	 * These fields are declared after the methods, but as field initialisers they run at
	 * construction, so the receivers exist before setListeners registers them.
	 */
	Comparator comparator = new GroupMemberComparator(this);
	BroadcastReceiver groupInfoChangedReceiver = new GroupInfoChangeReceiver(this);
	private BroadcastReceiver ownerTransferredReceiver = new OwnerTransferReceiver(this);
	private BroadcastReceiver memberDeletedReceiver = new MainGroupMemberDeletedReceiver(this);
	private BroadcastReceiver groupDismissedReceiver = new MainGroupDismissGroupReceiver(this);
	private BroadcastReceiver exitGroupReceiver = new ExitGroupResultReceiver(this);
	
	/**
	 * Cancels any earlier task, then starts a new one with "" as the execute argument; listener
	 * may be null.
	 */
	final void loadGroups(XSWRefreshListView listener)
	{
		cancelLoadTask();
		loadTask = new LoadGroupsTask(this, listener);
		loadTask.execute("");
	}
	
	private void cancelLoadTask()
	{
		// cancel(true) may interrupt the running task. Any exception here is printed and
		// swallowed, so teardown continues.
		try
		{
			if (loadTask != null)
			{
				loadTask.cancel(true);
				loadTask = null;
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}
}
