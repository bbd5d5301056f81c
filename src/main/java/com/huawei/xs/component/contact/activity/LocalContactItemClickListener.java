/*
 * Toggles a local contact's selection on tap. The row's cb_choose selected flag gives the current
 * state, and the fragment is then told to confirm the selection.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.xs.component.ResourceIds;

/**
 * 本地联系人点击回调
 */
final class LocalContactItemClickListener implements AdapterView.OnItemClickListener {
	final FRA_UCMeetingLocalContact localContact;

	LocalContactItemClickListener(FRA_UCMeetingLocalContact localContact) {
		this.localContact = localContact;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		View checkBox = view.findViewById(ResourceIds.cb_choose);
		// The view's selected flag, not a separate model, decides between add and remove.
		boolean isCheck = checkBox.isSelected();
		ContactNumber contact = localContact.mAdapter.getContact(position);
		if (isCheck) {
			// confirmSelection runs only if the number was actually removed; an add always
			// confirms.
			if (localContact.removeContact(contact.getNumber())) {
				localContact.confirmSelection();
			}
		} else {
			localContact.addContact(contact.getPhotoId(), contact.getNumber(), contact.getNormalizedNumber(), contact.getDataId());
			localContact.confirmSelection();
		}
	}
}
