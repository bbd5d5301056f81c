/*
 * Adds the expandable panel, its nested peer number list and that list's adapter to the checkbox
 * holder. ExpandableCheckAdapter.bindViews fills these fields once per holder.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

import com.huawei.xs.widget.base.XSWNotScrollListView;

final class ExpandableViewHolder extends CheckBoxViewHolder
{
    ExpandableViewHolder(ExpandableCheckAdapter owner)
    {
        super(owner);
    }

    View expandedView;
    XSWNotScrollListView peerList;
    SingleSelectNumberAdapter peerAdapter;
}
