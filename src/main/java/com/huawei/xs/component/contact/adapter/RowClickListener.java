/*
 * Changes the single selection when a whole number row is tapped; it is the row counterpart of
 * CheckBoxClickListener and keeps the same restricted-number rule.
 */
package com.huawei.xs.component.contact.adapter;

import android.app.Activity;
import android.view.View;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.contact.util.ContactUtil;
import com.huawei.xs.widget.base.util.ToastHelper;

final class RowClickListener implements View.OnClickListener
{
    final SingleSelectNumberAdapter adapter;
    final NumberViewHolder holder;
    final int position;

    RowClickListener(SingleSelectNumberAdapter adapter, NumberViewHolder holder, int position)
    {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View v)
    {
        // Tapping the row does not toggle the box, so checked is the state before the tap, and the
        // branches are the reverse of CheckBoxClickListener's.
        boolean checked = this.holder.checkBox.isChecked();
        boolean restricted = ContactUtil.containsContact(this.holder.checkBox.getTag().toString(), this.adapter.restrictedNumbers);

        if (!checked)
        {
            if (restricted)
            {
                // Nothing is selected, so the box stays unchecked.
                ToastHelper.show((Activity)this.adapter.context, ComponentResourceIds.str_contact_alert_008_009);
                return;
            }
            // The box is not checked here; notifyDataSetChanged rebinds every row, and bindView
            // checks the row at selectedPosition.
            adapter.selectedCheckBox = this.holder.checkBox;
        }
        else
        {
            adapter.selectedCheckBox = null;
        }

        adapter.selectedPosition = null == adapter.selectedCheckBox ? -1 : position;
        adapter.notifyDataSetChanged();

        if (null != adapter.selectionListener)
        {
            adapter.selectionListener.onSelectionChanged();
        }
    }
}
