/*
 * Lets the user pick meeting participants from two sources and hand back one combined list. It
 * creates the UC contact and local contact child fragments and registers itself as the callback of
 * both. Their results are pushed into an ADA_UCMeetingSelector adapter through onContactsLoaded
 * and showContacts. Removals reported by that adapter are forwarded back to the matching child. On
 * confirm, both adapter lists are merged without duplicate locations and passed to
 * reloadSelectionListener.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.itf.meeting.MeetingInfo;
import com.huawei.xs.component.contact.adapter.ADA_UCMeetingSelector;
import com.huawei.xs.component.contact.adapter.ContactSelectionListener;
import com.huawei.xs.widget.base.frame.XSFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FRA_UCMeetingAddUCAndLocalPart extends XSFragment implements View.OnClickListener,ContactResultCallback,ContactsLoadedListener,ContactSelectionListener{
	private LinearLayout mLyAddContact;
	private ImageButton mBtnBack;
	private TextView mBtnConfirm;
	private FRA_UCMeetingUCContact mFRAUCContact;
	private FRA_UCMeetingLocalContact mFRALocalContact;
	private List mFRAS;
	private ADA_UCMeetingSelector mUCMeetingSelector;
	/**
	 * Must be assigned before back or confirm is clicked, because onClick calls it without a null
	 * check.
	 */
	ContactListCallback reloadSelectionListener;

	@Override
	protected final int getLayoutId() {
		return LayoutResources.meeting_fragment_007_add_uc_local;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The children are removed only while the activity keeps running. commitAllowingStateLoss
		// is used because onDestroy can run after the state has been saved, when a plain commit
		// would throw.
		if((!this.getActivity().isFinishing()))
		{
		      this.getFragmentManager().beginTransaction().remove(mFRAUCContact).remove(mFRALocalContact).commitAllowingStateLoss();
		}
	}
	
	@Override
	protected final void initViews(View view, Bundle savedInstanceState) {
		mLyAddContact = (LinearLayout)view.findViewById(ResourceIds.ly_add_contact);
		mBtnBack = (ImageButton)view.findViewById(ResourceIds.btn_back);
		mBtnConfirm = (TextView)view.findViewById(ResourceIds.btn_confirm);
		
		mLyAddContact.setOnClickListener(this);
		
		// Both children report back to this fragment: the UC child through its public field, the
		// local child through setListener.
		mFRAUCContact = new FRA_UCMeetingUCContact();
		mFRAUCContact.contactSelectListener = this;
		mFRALocalContact = new FRA_UCMeetingLocalContact();
		mFRALocalContact.setListener(this);
    	
    	mFRAS = new ArrayList();
    	mFRAS.add(mFRAUCContact);
    	mFRAS.add(mFRALocalContact);

		mBtnBack.setOnClickListener(this);
		mBtnConfirm.setOnClickListener(this);
		
		// The adapter reports removals through ContactSelectionListener, which reaches
		// onNumberSelected and onNumberRemoved below.
		mUCMeetingSelector = new ADA_UCMeetingSelector(this.getActivity());
    	mUCMeetingSelector.setListener(this);
	}
	
	@Override
	protected final void loadData() {
	}
	
	@Override
	protected final void setListeners() {
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == ResourceIds.btn_back) {
			reloadSelectionListener.refresh();
		} else if (id == ResourceIds.btn_confirm) {
			List ucContact = mUCMeetingSelector.getUcContacts();
			List localAccount = mUCMeetingSelector.getLocalContacts();
			List mAddContacts = new ArrayList();
			// UC contacts are merged first, so when a UC entry and a local entry share a location,
			// the UC entry is the one kept.
			mAddContacts = mergeContacts(mAddContacts,ucContact);
			mAddContacts = mergeContacts(mAddContacts,localAccount);
			reloadSelectionListener.setData(mAddContacts);
		}
	}

	/**
	 * Adds each target entry to mAddContacts unless its location is already present, then returns
	 * that same list. Entries with a null or empty location are never added; their location is set
	 * to an empty string. Example: existing [A loc x] and targets [B loc x, C no loc, D loc y]
	 * give [A, D].
	 */
	private static List mergeContacts(final List mAddContacts,List targetContacts){
		if(targetContacts != null && targetContacts.size() > 0){
			for(Iterator iterator = targetContacts.iterator(); iterator.hasNext(); ){
				MeetingInfo meetingInfo = (MeetingInfo)iterator.next();
				if(TextUtils.isEmpty(meetingInfo.getLocation())){
					meetingInfo.setLocation("");
					continue;
				}
				boolean isSame = false;
				// The size is read again for every target entry, so entries added earlier in this
				// call also count as duplicates.
				for(int i = 0,length = mAddContacts.size(); i< length; i++){
					if(meetingInfo.getLocation().equals(((MeetingInfo)mAddContacts.get(i)).getLocation())){
						isSame = true;
						break;
					}
				}
				if(!isSame){
					mAddContacts.add(meetingInfo);
				}
			}
		}
		return mAddContacts;
	}
	
	//加载所有UC联系人
	@Override
	public final void onContactsLoaded(List list) {
		mUCMeetingSelector.setUcContacts(list);
		
	}
	
	//显示从本地联系人页面选中的信息
	@Override
	public final void showContacts(List contactAccounts) {
		mUCMeetingSelector.setLocalContacts(contactAccounts);
	}

	@Override
	public final void onIndexSelected(int ucSize) {
		final String address = getResources().getString(ComponentResourceIds.str_meeting_attend);
		final StringBuilder sb = new StringBuilder();
		sb.append(address).append(" (").append(ucSize).append(")");
	}

	@Override
	public final void onNumberSelected(String account) {
		// A removal in the selector unchecks the matching number in the UC child.
		mFRAUCContact.removeCheckedByNumber(account);
	}

	@Override
	public final void onNumberRemoved(String account) {
		// The local child drops the selected entry whose location equals this account.
		mFRALocalContact.removeContact(account);
	}

}
