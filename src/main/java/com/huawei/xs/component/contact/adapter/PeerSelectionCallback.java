/*
 * Called by a row's SingleSelectNumberAdapter when the chosen number in the expanded panel
 * changes. It keeps the row's checked key, checkbox and the contact's selectedPeerNum in step with
 * that choice and reports the result.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.CheckBox;

import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

final class PeerSelectionCallback implements SelectionListener
{
	final ArrayList<String> list;
	final int position;
	final CheckBox checkBox;
	final SingleSelectNumberAdapter peerAdapter;
	final ExpandableCheckAdapter adapter;

	PeerSelectionCallback(ExpandableCheckAdapter adapter, SingleSelectNumberAdapter peerAdapter, CheckBox checkBox,
            int position, ArrayList<String> list)
	{
		this.adapter = adapter;
		this.peerAdapter = peerAdapter;
		this.checkBox = checkBox;
		this.position = position;
		this.list = list;
	}

    @Override
    public final void onSelectionChanged()
    {
        // A selected position of -1 means no number is chosen in the panel.
        boolean isSelected = -1 != this.peerAdapter.getSelectedPosition();
        if(isSelected)
        {
            // The key is added only while the box is still unchecked, which keeps a row that is
            // already checked from getting a second key.
            if(!this.checkBox.isChecked())
            {
                this.adapter.checkedPositions.add(ExpandableCheckAdapter.toKey(this.position));
            }
        }
        else
        {
            this.adapter.checkedPositions.remove(ExpandableCheckAdapter.toKey(this.position));
        }

        Object obj = this.adapter.getItem(this.position);
        // selectedPeerNum takes the chosen number, or the first number when nothing is chosen. For
        // example, selected index 2 stores list.get(2).
        if(obj instanceof UcContact)
        {
            ((UcContact)obj).selectedPeerNum = isSelected ? this.list.get(this.peerAdapter.getSelectedPosition())
                    : this.list.get(0);
            // setChecked does not fire the checkbox's OnClickListener, so PeerCheckListener does
            // not run again here.
            this.checkBox.setChecked(isSelected);
            // The event is sent only when the row's item is a UcContact.
            this.adapter.sendClickEvent("event_button_click", this.position, isSelected);
        }
    }
}
