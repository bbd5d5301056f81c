/*
 * Shows UC contacts below three header rows: a search entry, a non-clickable native-contacts
 * entry, and an enterprise entry that shows the contact count. initViews adds the headers and an
 * empty adapter, setListeners creates the portrait loader, and loadData wires listeners using
 * both, so they must run in that order. The list is filled only through setData, which also
 * rebuilds the sort-key letter index. Because headers take the first list positions, the click
 * handlers subtract the header count before asking the adapter. Portraits load for the visible
 * range once at the first scroll and again whenever scrolling stops, with each contact resolved to
 * a cached ContactNumber.
 */
package com.huawei.xs.component.contact.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.service.ContactCache;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.contact.adapter.ContactListAdapter;
import com.huawei.xs.component.contact.service.ContactNavigator;
import com.huawei.xs.component.contact.service.Refreshable;
import com.huawei.xs.component.contact.util.ContactDataUtil;
import com.huawei.xs.component.contact.widget.SortKeyLetterIndex;
import com.huawei.xs.component.contact.widget.XSWLetterWidget;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.frame.XSFragment;
import com.huawei.xs.widget.contacts.service.PortraitCallback;
import com.huawei.xs.widget.contacts.service.XSContactPortraitLoader;

import java.util.ArrayList;

public class FRA_UCContactList extends
		XSFragment implements
		OnScrollListener,
		OnItemClickListener,
		OnItemLongClickListener,
		PortraitCallback

{
	protected ListView listView;
	protected ContactListAdapter adapter;
	/**
	 * Header rows inflated in initViews and added in this order, so list positions 0, 1 and 2
	 * belong to the search, native and enterprise headers.
	 */
	private View searchHeader, nativeHeader, eabHeader;
	private TextView searchEdit;
	protected XSContactPortraitLoader portraitLoader;

	/** true if the list need to load portraits. */
	boolean needsPortraitLoad = true;

	/**
	 * Last visible range reported by onScroll, already shifted to adapter indices and reused when
	 * scrolling goes idle.
	 */
	private int firstVisible, visibleCount;

	private TextView overlayView;

	/**
	 * Null until the first setData, hence the checks in the scroll callbacks.
	 */
	private SortKeyLetterIndex letterOverlay;

	protected XSWLetterWidget letterWidget;
	private TextView eabCountView;
	private Button nativeContactsButton;
	private Button eabContactsButton;

	@Override
	protected final int getLayoutId()
	{
		return LayoutResources.contact_listview_002_with_overlay;
	}

	@Override
	protected final void initViews(
			View v,
			Bundle savedInstanceState)
	{
		this.listView = (ListView) v.findViewById(ResourceIds.listview);
		this.letterWidget = (XSWLetterWidget) v.findViewById(ResourceIds.letterWidget);
		this.overlayView = (TextView) v.findViewById(ResourceIds.overlay);

		LayoutInflater inflater = LayoutInflater.from(getActivity());
		searchHeader = inflater.inflate(LayoutResources.main_view_002_listview_search_header, null);
		searchEdit = (TextView) searchHeader.findViewById(ResourceIds.tv_search_edit);
		searchEdit.setText(ComponentResourceIds.str_contact_action_search_contacts_004_001);
		nativeHeader = inflater.inflate(LayoutResources.contact_view_003_listview_header, null);
		nativeContactsButton = (Button) nativeHeader.findViewById(ResourceIds.buttonEnterNativeContacs);
		eabHeader = inflater.inflate(LayoutResources.contact_view_003_listview_header_eab, null);
		eabContactsButton = (Button) eabHeader.findViewById(ResourceIds.buttonEnterEabContacs);
		eabCountView = (TextView)eabHeader.findViewById(ResourceIds.textEabView);
		
		listView.addHeaderView(searchHeader);
		// can't be clicked.
		listView.addHeaderView(nativeHeader, null, false);
		listView.addHeaderView(eabHeader);
		
		// The adapter starts with no data, so setData works from this point on.
		adapter = new ContactListAdapter(getActivity(), null, null);
		listView.setAdapter(adapter);
		
	}

	@Override
	protected final void loadData()
	{
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		listView.setOnItemLongClickListener(this);
		adapter.setListener(adapterListener);
		portraitLoader.setListener(this);
		searchEdit.setOnClickListener(new UCContactListClickListener(this));
		nativeContactsButton.setOnClickListener(new UCContactListAvatarClickListener(this));
		eabContactsButton.setOnClickListener(new EnterpriseEntryClickListener(this));
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	protected final void setListeners()
	{
		// Must exist before loadData, which registers this fragment as its callback, and before
		// any scroll callback dereferences it.
		portraitLoader = new XSContactPortraitLoader(getActivity());
		adapter.setPortraitLoader(portraitLoader);
	}

	/**
	 * Called before initViews, this only logs and ignores the list. Each call replaces the letter
	 * index with one built from the new list.
	 */
	public final void setData(ArrayList list)
	{
		if (adapter == null)
		{
			LogHelper.logError("FRA_UCContactList", "setData null == mAdapte");
			return;
		}

		adapter.setData(list, null);
		adapter.notifyDataSetChanged();
		letterOverlay = new SortKeyLetterIndex(listView, overlayView, list, letterWidget);
		letterOverlay.setListener(contactListener);
		
    	// shows the number of listed contacts in the EAB header
    	String eabContactString = getResources().getString(
    			ComponentResourceIds.str_contact_type_uc_contact_002_002);
        StringBuilder eabListSize = new StringBuilder(eabContactString);            
        // getCount includes the header rows, so they are subtracted: with 3 headers and 12
        // contacts the header reads the label followed by (12).
        eabListSize.append("(")
                .append((listView == null) ? 0 : (listView.getCount() - listView.getHeaderViewsCount()))
                .append(")");
        eabCountView.setText(eabListSize.toString());
		
	}

	private IntentListener adapterListener = new ContactListPortraitReceiver(this);

	/**
	 * Handed to each letter index that setData builds.
	 */
	private Refreshable contactListener = new ContactListRefreshCallback(this);

	/**
	 * Opens the detail of the contact whose portrait was clicked.
	 */
	void onPortraitClickEvent(Intent intent)
	{
		// The extra is treated as an adapter position, so no header count is removed; -1 means the
		// extra was absent and nothing opens.
		int position = intent.getIntExtra("param_click_position", -1);
		LogHelper.logInfo("FRA_UCContactList", "onPortraitClickEvent item position ==> " + position);
		if (-1 != position)
		{
			UcContact ucContact = (UcContact) adapter.getItem(position);
			ContactNavigator.openContactDetail(getActivity(), ucContact);
		}
	}

	/**
	 * 顶部
	 */
	public final void scrollToTop()
	{
		// Position 0 is the search header, so this shows the very top of the list rather than the
		// first contact.
		listView.setSelection(0);
	}

	private int getHeaderCount()
	{
		// Returns 0 before initViews has found the list.
		return (listView == null) ? 0 : listView.getHeaderViewsCount();
	}

	// /////////////////////////////////////////////////////////////////////////
	// Implements AbsListView.OnItemClickListener
	// /////////////////////////////////////////////////////////////////////////

	@Override
	public void onItemClick(
			AdapterView parent,
			View v,
			final int position,
			long id)
	{

		// Example: a tap on list position 4 with 3 headers opens adapter item 1, while a tap on
		// the search header at position 0 gives -3 and is only logged.
		if (position - getHeaderCount() < 0)
		{
			LogHelper.logError("FRA_UCContactList", "onItemClick position position - getHeaderViewCount() < 0 ");
			return;
		}

		UcContact ucContact = (UcContact) adapter.getItem(position - getHeaderCount());
		ContactNavigator.openContactDetail(getActivity(), ucContact);
	}

	@Override
	public boolean onItemLongClick(
			AdapterView parent,
			View v,
			int position, long id)
	{

		// Header rows return false, so the long press is not consumed.
		if (position - getHeaderCount() < 0)
		{
			LogHelper.logError("FRA_UCContactList", "onItemLongClick position position - getHeaderViewCount() < 0 ");
			return false;
		}

		UcContact ucContact = (UcContact) adapter.getItem(position - getHeaderCount());
		String phone = null;
		// Contacts of type 1 get an identifier extracted from their uri; for other types, or when
		// extraction yields an empty string, the raw uri is offered instead.
		if (1 == ucContact.contactType)
		{
			phone = ContactDataUtil.getContactIdentifier(ucContact.uri);
		}

		if (TextUtils.isEmpty(phone))
			phone = ucContact.uri;

		Activity activity = this.getActivity();

		// shows make call dialog
		XSPAlertDialog dialog = new XSPAlertDialog(activity);
		dialog.showListDialog(activity.getString(ComponentResourceIds.str_base_title_select),
				new Integer[] { ComponentResourceIds.str_call_action_make_call_002_007 },
				new OnClickListener[] { new ContactListDialogClickListener(this,
						activity, phone, dialog) }, null);

		
		return true;
	}

	///////////////////////////////////////////////////////////////////////////
	// Implements AbsListView.OnScrollListener
	///////////////////////////////////////////////////////////////////////////

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (letterOverlay != null)
			letterOverlay.onPresenceUpdated(scrollState);

		// Idle loads the saved range; other states stop pending portrait work while rows move
		// past.
		if (scrollState == OnScrollListener.SCROLL_STATE_IDLE)
		{
			loadPortraits(firstVisible, visibleCount);
		}
		else
		{
			// pause portrait loading while the list is moving
			portraitLoader.shutdown();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (letterOverlay != null)
			letterOverlay.onPresenceRemoved(firstVisibleItem);

		listView.isSelected();
		// Example: with list position 5 at the top and 3 headers, firstVisible is 2, the adapter
		// index of that contact.
		firstVisible = firstVisibleItem - listView.getHeaderViewsCount();
		visibleCount = visibleItemCount;

		// Only the first callback with visible rows and a non-empty adapter loads here and then
		// clears the flag; after that, loads come only when scrolling stops.
		if (!needsPortraitLoad || visibleCount <= 0 || adapter == null || adapter.getCount() <= 0)
		{
			return;
		}

		loadPortraits(firstVisible, visibleCount);
		needsPortraitLoad = false;
	}

	/**
	 * Loads portraits for adapter indices from firstVisibleItem up to but excluding
	 * firstVisibleItem + visibleItemCount, logging and skipping null items.
	 */
	private void loadPortraits(int firstVisibleItem, int visibleItemCount)
	{
		for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++)
		{
			final UcContact c = (UcContact) adapter.getItem(i);
			if (c == null)
			{
				LogHelper.logError("FRA_UCContactList", "loadContactPortrait null == contact");
				continue;
			}

			// The loader is given the cached phone entry looked up by the contact's uri, not the
			// UcContact itself.
			final ContactNumber cachedNumber = ContactCache.getInstance().getPhone(c.uri);

			portraitLoader.loadPortraitAsync(cachedNumber);
		}
	}

	// /////////////////////////////////////////////////////////////////////////
	// PortraitCallback
	// /////////////////////////////////////////////////////////////////////////

	@Override
	public final void onPortraitLoaded(long objectId, Bitmap bitmap)
	{
		// Only a view whose tag equals the boxed id is updated; if none is found the bitmap is
		// dropped.
		View view = listView.findViewWithTag(objectId);
		if (view != null && view instanceof ImageView)
		{
			ImageView iv = (ImageView) view;
			iv.setImageBitmap(bitmap);
		}
	}

}
