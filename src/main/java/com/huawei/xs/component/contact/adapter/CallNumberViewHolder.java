/*
 * Caches the call button, number label and divider of one call-number row;
 * CallNumberAdapter.createViewHolder fills it and bindView reuses it.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.xs.component.base.adapter.ViewHolder;

final class CallNumberViewHolder extends ViewHolder
{
    final CallNumberAdapter ownerAdapter;
    public Button callButton;
    public TextView numberText;
    public View underline;

    CallNumberViewHolder(CallNumberAdapter adapter)
    {
        super(adapter);
        this.ownerAdapter = adapter;
    }
}
