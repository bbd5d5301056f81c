/*
 * Concrete contact list fragment that turns the base class's click, long-click, check and select
 * events into actions chosen by fragmentStyle. Depending on the style, it keeps a selection list,
 * opens detail or chat screens, starts the add-friend flow, or returns a chosen contact to the
 * host activity as its result. Contact data arrives through refreshContacts, which stores the
 * UcContact list and the native list and pushes both to the adapter. updateSelection and
 * updateSelectedList push the selection back into checkable or image-button adapters. loadData
 * registers two local broadcast receivers that onDestroy unregisters, and setListeners reads the
 * initial selection from the host intent after the base class has built the adapter.
 */
package com.huawei.xs.component.contact.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.contact.ContactSummary;
import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.itf.messaging.ChatLauncher;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.XSPAlertDialog;
import com.huawei.xs.component.contact.adapter.CheckableListAdapter;
import com.huawei.xs.component.contact.adapter.ContactListAdapter;
import com.huawei.xs.component.contact.adapter.ExpandableCheckAdapter;
import com.huawei.xs.component.contact.adapter.ImageButtonContactAdapter;
import com.huawei.xs.component.contact.eab.ContactsCallback;
import com.huawei.xs.component.contact.service.ContactNavigator;
import com.huawei.xs.component.contact.util.ContactDataUtil;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressLint("ValidFragment")
public class FRA_Contacts extends FRA_ContactsBase {

	static final String LOG_TAG = FRA_Contacts.class.getSimpleName();
	/**
	 * Registered in loadData for both refresh actions and unregistered in onDestroy.
	 */
	private BroadcastReceiver refreshReceiver = new ContactsRefreshReceiver(this);
	/**
	 * Request code passed to openSelectGroup; onActivityResult matches on it to mark
	 * selectedContact as a friend.
	 */
	private static int REQUEST_CODE_ADD_FRIEND = 101;
	/**
	 * Current selection with the newest entry first; starts as the intent extra read in
	 * setListeners and may stay null until addSelected or style 16 creates it.
	 */
	ArrayList selectedContacts;
	Object selectedItem;
	/**
	 * Last UcContact list given to refreshContacts; findContactByAccount and updateSelection
	 * search it.
	 */
	ArrayList contacts;
	/**
	 * Last native list given to refreshContacts; updateSelection looks up ContactSummary and
	 * ContactNumber items here.
	 */
	ArrayList nativeContacts;
	ContactsCallback contactListener = new ContactsSearchResultListener(this);
	boolean instantMeetingMode;
	/**
	 * Contact last opened for detail or add-friend; onActivityResult changes this same object in
	 * place.
	 */
	UcContact selectedContact;
	XSPAlertDialog alertDialog;

	public FRA_Contacts() {
	}

	public FRA_Contacts(int fragmentStyle, int headerViewStyle, boolean hasLetterWidget,
			String searchEditHint) {
		super(fragmentStyle, headerViewStyle, hasLetterWidget,
				searchEditHint);
	}

	/**
	 * Dismisses the alert dialog if it was created
	 */
	final void dismissDialog() {
		if (null != alertDialog) {
			alertDialog.dismissDialog();
		}
	}

	@Override
	protected final void loadData() {
		// The base class wires the list, search and header listeners before the two receivers are
		// registered here.
		super.loadData();

		IntentFilter broadcastFilter = new IntentFilter();
		broadcastFilter.addAction("refreash_uc_contacts");
		broadcastFilter.addAction("refreash_native_contacts");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, broadcastFilter);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(addFriendReceiver, new IntentFilter(".component.contact.ADD_FRIEND_COMPLETED"));
	}

	BroadcastReceiver addFriendReceiver = new AddContactReceiver(this);

	@Override
	public void onDestroy() {
		// Both receivers are removed here so neither keeps receiving local broadcasts after the
		// fragment is destroyed.
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(addFriendReceiver);
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);

		super.onDestroy();
	}

	@Override
	protected void initViews(View view, Bundle savedInstanceState) {
		super.initViews(view, savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a RESULT_OK return carrying the add-friend request code updates the contact; the
		// friend fields are set on the object held in selectedContact.
		if ((REQUEST_CODE_ADD_FRIEND == requestCode) && (resultCode == Activity.RESULT_OK)) {
			if (null != selectedContact) {
				selectedContact.isFriend = true;
				selectedContact.friendRelation = 2;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected final void setListeners() {
		super.setListeners();

		// Both extras come from the host activity's intent; the selected list may be absent,
		// leaving selectedContacts null.
		Intent intent = getActivity().getIntent();
		selectedContacts = (ArrayList) intent.getSerializableExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_CONTACTS_LIST");
		instantMeetingMode = intent.getBooleanExtra("intent_param_selected_contact_to_instant_meeting", false);
	}

	@Override
	protected final void onItemCheckChanged(Intent intent) {
		// The position is used as an adapter index with no header adjustment; -1 means the extra
		// was missing, so the event is dropped.
		int position = intent.getIntExtra("param_click_position", -1);
		boolean checked = intent.getBooleanExtra("param_ischecked", false);
		if (-1 == position) {
			return;
		}
		Object item = adapter.getItem(position);
		switch (fragmentStyle) {
		// Checkable styles: checking moves the item to the front of selectedContacts, unchecking
		// removes it, and the whole list is published to contactService either way.
		case 2:
		case 3:
			Object selected = adapter.getItem(position);
			if (checked) {
				addSelected(selected);
			} else {
				removeSelected(selected);
			}
			contactService.notifyContactsAdded(selectedContacts);
			if (adapter instanceof ExpandableCheckAdapter) {
				((ExpandableCheckAdapter) adapter).getContactCount();
			}
			break;
		case 4:
			ImageButtonContactAdapter contactAdapter = (ImageButtonContactAdapter) adapter;
			if (null != selectedContacts) {
				// position is an int, so ArrayList.remove(int) removes by index. It must therefore
				// lie within selectedContacts, which is the adapter's own list after setRowContacts.
				selectedContacts.remove(position);
				contactAdapter.setRowContacts(selectedContacts);
				contactAdapter.notifyDataSetChanged();
				contactService.notifyContactsRemoved(selectedContacts);
			}
			break;
		// Same index-based removal as style 4, then the shortened list is redrawn and published as
		// removed.
		case 5:
			ImageButtonContactAdapter buttonAdapter = (ImageButtonContactAdapter) adapter;
			if (null != selectedContacts) {
				selectedContacts.remove(position);
				buttonAdapter.setRowContacts(selectedContacts);
				buttonAdapter.notifyDataSetChanged();
				contactService.notifyContactsRemoved(selectedContacts);
			}
			break;
		// Add-friend styles need a network and ignore native entries; the contact is remembered so
		// onActivityResult can mark it when the group picker returns RESULT_OK.
		case 6:
		case 13:
			if (!ToastHelper.checkNetwork(getActivity())) {
				return;
			}
			if (!(item instanceof UcContact)) {
				return;
			}
			selectedContact = (UcContact) adapter.getItem(position);
			LogHelper.logDebug(LOG_TAG, "contact--->addContact: name=" + selectedContact.name);
			ContactNavigator.openSelectGroup(this, selectedContact, REQUEST_CODE_ADD_FRIEND);
			break;
		// Single-choice style: a check clears the list and inserts only this item, so after a
		// check selectedContacts holds exactly one entry.
		case 16:
			Object chosen = adapter.getItem(position);
			if (checked) {
				if (null == selectedContacts) {
					selectedContacts = new ArrayList();
				}
				selectedContacts.clear();
				selectedContacts.add(0, chosen);
			} else {
				removeSelected(chosen);
			}
			contactService.notifyContactsAdded(selectedContacts);
			break;
		default:
			break;
		}
	}

	@Override
	protected final void onItemSelected(Intent intent) {
		int position = intent.getIntExtra("param_click_position", -1);
		if (-1 == position) {
			return;
		}
		// The adapter is cast to ExpandableCheckAdapter, so this event is expected only from that
		// adapter; the item is moved to the front rather than toggled.
		addSelected(((ExpandableCheckAdapter) adapter).getItem(position));
		contactService.notifyContactsAdded(selectedContacts);
	}

	@Override
	public final void openContactDetail(UcContact contact) {
		LogHelper.logDebug(LOG_TAG, "contact--->addContact:onActionToContactDetail name=" + contact.name);
		super.openContactDetail(contact);
		// Recorded after navigating, so onActivityResult can update this contact if a matching
		// result comes back.
		selectedContact = contact;
	}

	@Override
	protected final void handleItemClick(int position) {
		// Converts the list position to an adapter index; taps on header rows give a negative
		// value and do nothing.
		position -= getHeaderCount();
		ContactListAdapter contactAdapter = adapter;

		if (position >= 0) {
			// Anything that is not a UcContact is treated as a native entry and opened by the id
			// from toContactId, which is -1 for unknown types.
			boolean isLocalContact = true;
			Object item = contactAdapter.getItem(position);
			if (item instanceof UcContact) {
				isLocalContact = false;
			}
			if (isLocalContact) {
				ContactNavigator.openNativeContactDetail(getActivity(), toContactId(item));
			} else {
				// the signed-in user's own entry is not opened
				String myselfAccount = NumberUtils.toUri(UportalApi.getUserAccount());
				selectedContact = (UcContact) item;
				if (selectedContact.uri.equalsIgnoreCase(myselfAccount)) {
					return;
				}
				// Style 6 opens the contact detail screen; every other style that reaches here
				// opens a chat with the contact's uri.
				if (6 == fragmentStyle) {
					ContactNavigator.openContactDetail(getActivity(), selectedContact);
				} else {
					ChatLauncher.openChat(getActivity(), ((UcContact) item).uri);
				}
			}
		}
	}

	@Override
	protected final void handleItemLongClick(int position) {
		// The raw position is kept for setItemChecked, since the list counts headers, and is
		// reduced only for the adapter lookup.
		if (position - getHeaderCount() >= 0) {
			listView.setItemChecked(position, true);
			selectedItem = adapter.getItem(position - getHeaderCount());
			if (selectedItem != null) {
				// For a UcContact, the dialog text uses the remark name when one is set and the
				// contact name otherwise; the dialog is created once and then reused.
				if (selectedItem instanceof UcContact) {
					String contactID = ((UcContact) selectedItem).uri;
					String remark = ContactDataUtil.getContactRemarkName(contactID);
					String ret = TextUtils.isEmpty(remark) ? ((UcContact) selectedItem).name : remark;
					String content = getString(ComponentResourceIds.str_contact_alert_008_002, ret);
					if (null == alertDialog) {
						alertDialog = new XSPAlertDialog(getActivity());
					}
					alertDialog.showTwoButtonDialog(null, content,
							getString(ComponentResourceIds.str_base_action_cancel),
							new ContactsRefreshClickListener(FRA_Contacts.this),
							getString(ComponentResourceIds.str_base_action_ok),
							new ContactsSelectConfirmListener(FRA_Contacts.this), false);
				} else {
					// Native entries close any open dialog and finish the activity at once,
					// returning the id under contactId; for example, a ContactSummary with contact
					// id 42 returns 42.
					dismissDialog();
					Intent intent = new Intent();
					Long contactId = toContactId(selectedItem);
					intent.putExtra("contactId", contactId);
					getActivity().setResult(Activity.RESULT_OK, intent);
					getActivity().finish();
				}
			}
		}
	}

	/**
	 * Linear scan over contacts that skips entries with an empty account. Every item must be a
	 * UcContact or the cast throws. Returns the first exact, case-sensitive match, or null for an
	 * empty or null list.
	 */
	public final UcContact findContactByAccount(String account) {
		if (contacts == null || contacts.isEmpty()) {
			return null;
		}

		for (Object item : contacts) {
			UcContact contact = (UcContact) item;
			if (TextUtils.isEmpty(contact.account)) {
				continue;
			}

			if (contact.account.equals(account)) {
				return contact;
			}
		}

		return null;
	}

	@Override
	protected final void onItemResult(int position) {
		// Header rows produce no result.
		if (position - getHeaderCount() < 0) {
			return;
		}

		Object item = adapter.getItem(position - getHeaderCount());
		Intent intent = new Intent();
		// The item goes in as Serializable, so every item type this adapter can hold must
		// implement it.
		intent.putExtra("intent_param_selected_contact", (Serializable) item);
		// the signed-in user's own entry cannot be selected
		String myselfAccount = NumberUtils.toUri(UportalApi.getUserAccount());
		// Native items pass straight through; only a UcContact whose uri matches the user's own
		// account, ignoring case, is refused without a result.
		if ((item instanceof UcContact)
				&& ((UcContact) item).uri.equalsIgnoreCase(myselfAccount)) {
			return;
		}
		getActivity().setResult(Activity.RESULT_OK, intent);
		getActivity().finish();
	}

	/**
	 * Removes by equality; a null list means nothing is selected and there is nothing to remove.
	 */
	private void removeSelected(Object item) {
		if (null != selectedContacts) {
			selectedContacts.remove(item);
		}
	}

	/**
	 * Keeps one copy of each item with the latest at index 0; for example, [A, B] plus B gives [B,
	 * A].
	 */
	private void addSelected(Object item) {
		if (null == selectedContacts) {
			selectedContacts = new ArrayList();
		}
		if (selectedContacts.contains(item)) {
			int index = selectedContacts.indexOf(item);
			selectedContacts.remove(index);
		}
		selectedContacts.add(0, item);
	}

	/**
	 * Only checkable adapters are updated. A null or empty selection clears and nulls
	 * selectedContacts. Otherwise each item's index in contacts (UcContact) or nativeContacts
	 * (ContactSummary, ContactNumber) is stored as a string, so a UcContact at index 3 adds "3",
	 * and items that are not found are skipped. The adapter then gets these positions and the
	 * selection as its items.
	 */
	public final void updateSelection(ArrayList selection) {
		if (!(adapter instanceof CheckableListAdapter)) {
			return;
		}
		ArrayList checkedItems = new ArrayList();
		if (null == selection || selection.isEmpty()) {
			if (null != selectedContacts) {
				selectedContacts.clear();
				selectedContacts = null;
			}
		} else {
			selectedContacts = selection;
			for (Object item : selection) {
				int index = -1;
				if (item instanceof UcContact && null != contacts) {
					index = contacts.indexOf((UcContact) item);
				} else if (item instanceof ContactSummary && null != nativeContacts) {
					index = nativeContacts.indexOf((ContactSummary) item);
				} else if (item instanceof ContactNumber && null != nativeContacts) {
					index = nativeContacts.indexOf((ContactNumber) item);
				}

				if (-1 != index) {
					checkedItems.add(String.valueOf(index));
				}
			}
		}
		((CheckableListAdapter) adapter).setCheckedPositions(checkedItems);
		((CheckableListAdapter) adapter).setItems(selectedContacts);
		((CheckableListAdapter) adapter).notifyDataSetChanged();
	}

	/**
	 * Does nothing until setListeners has created the adapter. The selection is re-marked only
	 * when a native list is given, after both new lists are stored, so positions are computed
	 * against the fresh data.
	 */
	public final void refreshContacts(ArrayList ucContacts, ArrayList phoneOrNativeContacts) {
		if (adapter == null) {
			return;
		}
		ContactListAdapter contactAdapter = adapter;
		contacts = ucContacts;
		contactAdapter.setContacts(ucContacts);
		nativeContacts = phoneOrNativeContacts;
		if (nativeContacts != null) {
			updateSelection(this.selectedContacts);
		}
		contactAdapter.setRcsContacts(phoneOrNativeContacts);
		contactAdapter.notifyDataSetChanged();
		// The letter index is rebuilt only when the fragment shows the letter widget.
		if (hasLetterWidget)
			updateLetterWidget(ucContacts, phoneOrNativeContacts);
	}

	/**
	 * Takes the given list by reference as the new selection; the adapter cast means this is meant
	 * only for image-button adapters.
	 */
	public final void updateSelectedList(ArrayList selection) {
		selectedContacts = selection;
		ImageButtonContactAdapter buttonAdapter = (ImageButtonContactAdapter) adapter;
		buttonAdapter.setRowContacts(selection);
		buttonAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onDataChanged() {
	}
}
