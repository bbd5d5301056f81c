/*
 * Handles a tap on a number's checkbox in SingleSelectNumberAdapter. A restricted number is
 * refused with a toast. Otherwise the tap records or clears the single selection, redraws the list
 * and notifies the adapter's SelectionListener.
 */
package com.huawei.xs.component.contact.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

final class CheckBoxClickListener implements View.OnClickListener
{
    final SingleSelectNumberAdapter adapter;
    final NumberViewHolder holder;
    final int position;

    CheckBoxClickListener(SingleSelectNumberAdapter adapter, NumberViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        CheckBox checkBox = this.holder.checkBox;
        // A CheckBox toggles itself before its click listener runs, so checked is the state the
        // user just asked for.
        boolean checked = checkBox.isChecked();
        // The tag holds the row's number string, which bindView sets before this listener is
        // attached.
        boolean restricted = ContactUtil.containsContact(this.holder.checkBox.getTag().toString(), adapter.restrictedNumbers);

        if (checked)
        {
            if (restricted)
            {
                // Undoes the toggle and leaves the selection state untouched; the adapter's
                // context must be an Activity for the toast cast.
                checkBox.setChecked(false);
                ToastHelper.show((Activity)this.adapter.context,
                                 ComponentResourceIds.str_contact_alert_008_009);
                return;
            }

            this.adapter.selectedCheckBox = checkBox;
        }
        else
        {
            this.adapter.selectedCheckBox = null;
        }

        // -1 marks that no row is selected.
        this.adapter.selectedPosition = null == this.adapter.selectedCheckBox ? -1 : position;
        // Rebinding sets every box from selectedPosition, which is how a previously checked row
        // gets unchecked.
        this.adapter.notifyDataSetChanged();

        if (null != this.adapter.selectionListener)
        {
            this.adapter.selectionListener.onSelectionChanged();
        }
    }
}
