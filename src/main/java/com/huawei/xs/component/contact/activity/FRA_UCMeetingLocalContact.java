/*
 * Shows the device's native contacts in a list with a letter index bar, and keeps the user's picks
 * as MeetingInfo objects. loadData registers a local broadcast receiver, and onDestroy unregisters
 * it. setListeners creates the adapter, loads all native contacts and wires the index and scroll
 * handling. addContact and removeContact edit the picked list and refresh the adapter each time.
 * confirmSelection passes the picked list to the ContactResultCallback.
 */
package com.huawei.xs.component.contact.activity;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.contact.adapter.ADA_UCMeetingLocalContact;
import com.huawei.xs.component.contact.service.ContactStatusListener;
import com.huawei.xs.component.contact.widget.ContactLetterIndex;
import com.huawei.xs.component.contact.widget.XSWLetterWidget;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.ArrayList;
import java.util.List;

public class FRA_UCMeetingLocalContact extends XSFragment {
	private ListView mListView;
	
	private XSWLetterWidget mXSWIndexBar;
	
	private TextView mTvOverlay;
	
	/**
	 * Picked entries, with the newest at index 0; this same list object is passed to the adapter
	 * and to the listener.
	 */
	private List<MeetingInfo> mAddMeetingInfos = new ArrayList<MeetingInfo>();
	ADA_UCMeetingLocalContact mAdapter;
	Handler mHandler = new LocalContactLoadHandler(this);
    private BroadcastReceiver mBroadcastReceiver = new LocalContactChangeReceiver(this);
    ArrayList mLocalContacts;
    ContactStatusListener mContactStatusListener;
	private ContactResultCallback listener;

	/**
	 * Must be set before confirmSelection, which calls the listener without a null check.
	 */
	public final void setListener(ContactResultCallback listener) {
		this.listener = listener;
	}


	@Override
	protected final int getLayoutId() {
		return LayoutResources.meeting_fragment_local_contact;
	}

	@Override
	protected final void initViews(View view, Bundle savedInstanceState) {
		mListView = (ListView) view.findViewById(ResourceIds.lv_local_contact);
		mListView.setOnItemClickListener(new LocalContactItemClickListener(this));
		mXSWIndexBar = (XSWLetterWidget) view.findViewById(ResourceIds.index_bar);
		mTvOverlay = (TextView) view.findViewById(ResourceIds.overlay);
	}
	
	@Override
	protected final void loadData() {
    	// The receiver registered here is paired with the unregisterReceiver call in onDestroy.
    	LocalBroadcastManager.getInstance(this.getActivity()).registerReceiver(mBroadcastReceiver,new IntentFilter("refreash_native_contacts"));
	}
	
	@Override
	protected final void setListeners() {
		mAdapter = new ADA_UCMeetingLocalContact(this.getActivity());
		
		mListView.setAdapter(mAdapter);
		// Get local native contacts
		mLocalContacts = (ArrayList) ContactApi.getContactsBySearch("", 1, false);
		// A null result becomes an empty list, so the size log, the letter index and the adapter
		// always get a list.
		if (mLocalContacts == null) {
			mLocalContacts = new ArrayList();
		}
		LogHelper.logError("FRA_UCMeetingLocalContact", "contact--->getData()mLocalContacts.size==" + mLocalContacts.size());
		// The letter index gets the same contact list that the adapter displays.
		mContactStatusListener = new ContactLetterIndex(mListView,mTvOverlay,mLocalContacts,mXSWIndexBar);
		mListView.setOnScrollListener(new LocalContactScrollListener(this));
		mAdapter.setContacts(mLocalContacts);
	}

	/**
	 * add item to the top of the selected contacts
	 */
	public final void addContact(long id, String name, String number, long duration) {
		MeetingInfo meetingInfo = new MeetingInfo(false);
		meetingInfo.setMeetingId(id);
		meetingInfo.setSubject(name);
		meetingInfo.setLocation(name);
		meetingInfo.setOrganizer(number);
		meetingInfo.setLengthMinutes(duration);
		mAddMeetingInfos.add(0,meetingInfo);
		mAdapter.setSelectedContacts(mAddMeetingInfos);
	}

	/**
	 * delete item
	 * 
	 * @param uri
	 * @return whether an item was removed
	 */
	public final boolean removeContact(String uri) {
		if (!TextUtils.isEmpty(uri) && mAddMeetingInfos != null) {
			int size = mAddMeetingInfos.size();
			if (size > 0) {
				// The scan runs from the end, so when several entries match, the one nearest the
				// end is removed, which is the oldest pick. Only one entry is removed per call,
				// and the adapter is refreshed only when something was removed.
				for (int i = size - 1; i >= 0; --i) {
					if (uri.equals(mAddMeetingInfos.get(i).getLocation())) {
						mAddMeetingInfos.remove(i);
						mAdapter.setSelectedContacts(mAddMeetingInfos);
						return true;
					}
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * pass the selected contacts to the listener
	 */
	public final void confirmSelection() {
		listener.showContacts(mAddMeetingInfos);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this.getActivity()).unregisterReceiver(mBroadcastReceiver);
	}
}
