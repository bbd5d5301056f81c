/*
 * Searches either the members of one group conversation or the whole chat list, depending on the
 * launching intent. In member mode, initData fills a map from display name to account, and
 * filterContacts matches a keyword against it. Each listener created in initListeners is handed
 * this activity. showNoData and showChatList switch between the list and the empty message, and
 * exitSearch closes the screen.
 */
package com.huawei.xs.component.messaging.activity;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.GroupConversation;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.activity.ACT_Base;
import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.component.base.widget.XSPSearchBar;
import com.huawei.xs.component.messaging.widget.XSPChatList;
import com.huawei.xs.widget.base.frame.IntentListener;
import com.huawei.xs.widget.base.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ACT_UCSearchChat extends ACT_Base {

	XSPChatList chatList;
	GroupConversation conversation = null;
	ArrayList matches = new ArrayList();
	/**
	 * Display names are the keys, so members who share a name keep only the last account stored.
	 * The current user's entry can also replace a member with the same name.
	 */
	HashMap contactNames = new HashMap();
	View localDataView;
	TextView noDataView;
	private XSPSearchBar searchBar;

	@Override
	protected final void initViews() {
		setContentView(LayoutResources.messaging_activity_003_search);
		localDataView = findViewById(ResourceIds.view_local_data);
		chatList = (XSPChatList) findViewById(ResourceIds.xsp_chat_list);
		searchEdit = (EditText) findViewById(ResourceIds.search_edit);
		searchEdit.requestFocus();
		cancelButton = (TextView) findViewById(ResourceIds.btn_search_cancel);
		searchBar = (XSPSearchBar) findViewById(ResourceIds.xSPSearchBar);
		noDataView = (TextView) findViewById(ResourceIds.textView_nodata);
	}

	@Override
	protected final void initListeners() {
		noDataView.setOnTouchListener(new HideKeyboardTouchListener(this));
		searchBar.setTextListener(new SearchTextListener(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		cancelButton.setOnClickListener(new SearchClickListener(this));
	}

	private EditText searchEdit;
	private TextView cancelButton;

	private IntentListener chatListener = new ChatListIntentHandler(this);

	/**
	 * Returns the accounts whose name or account contains the keyword.
	 */
	ArrayList filterContacts(String keyword) {
		// String.contains makes the match case-sensitive, and the result order follows HashMap
		// iteration. Example: with {Ann=100, Bob=200}, keyword "0" returns both accounts and "An"
		// returns only 100.
		ArrayList result = new ArrayList();
		for (String name : (Set<String>) contactNames.keySet()) {
			String account = (String) contactNames.get(name);
			if (!name.contains(keyword) && !account.contains(keyword)) {
				continue;
			}
			result.add(account);
		}
		return result;
	}

	void showNoData() {
		chatList.setVisibility(View.GONE);
		noDataView.setVisibility(View.VISIBLE);
	}

	void showChatList() {
		noDataView.setVisibility(View.GONE);
		chatList.setVisibility(View.VISIBLE);
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		exitSearch();
		return super.onTouchEvent(event);
	}

	final void exitSearch() {
		// The keyboard is hidden before finish() so it does not stay up over the previous screen.
		KeyboardUtil.hideKeyboard(activity);
		finish();
		overridePendingTransition(-1, -1);
	}

	
    
	@Override
	protected final void initData() {
		// The key is read as spelled. Any action other than "MessageSearch", including a missing
		// one, binds the full chat list.
		String strAction = getIntent().getStringExtra("aciton");
		if("MessageSearch".equals(strAction)) {
			conversation = (GroupConversation) getIntent().getSerializableExtra(
				"Conversation");
		// Member mode cannot work without a conversation, so the activity finishes.
		if (conversation != null) {
			// 获取当前所有成员的名字
			for (String str : (List<String>)conversation.getMessages()) {
				// Each entry is looked up as a number. Entries with no contact are skipped, and an
				// empty display name falls back to the normalized number.
				ContactNumber contact = ContactApi.getContactByNumber(str);
				if(null != contact) {
					String displayName = ContactInfoUtil.getDisplayNameOrNull(contact
							.getDialableNumber());
					if (TextUtils.isEmpty(displayName)) {
						displayName = contact.getNormalizedNumber();
					}
					contactNames.put(displayName, str);
				}
			}
            
            UserInfo info = LoginApi.getUserInfo(LoginApi.getCurrentUserId());
			String selfAccount = ContactApi.getMyInfo().getAttributes().getValue(1);
			if (TextUtils.isEmpty(selfAccount)) {
			}
			// The current user is added only when both the login display name and attribute 1 of
			// the user's own contact info are non-empty.
			if(null != info 
					&& !TextUtils.isEmpty(info.displayName)
					&& !TextUtils.isEmpty(selfAccount)) {
				contactNames.put(info.displayName, selfAccount);
			}
			
			// In member mode the list starts empty instead of bound to all chats.
			chatList.resetAdapter(new ArrayList());

			chatList.setEventNty(chatListener);
		} else {
			finish();
		}
		} else {
			chatList.bindAdapter();
			chatList.setEventNty(chatListener);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
