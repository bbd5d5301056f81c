/*
 * Row holder for ContactExpandAdapter that adds the expand and collapse buttons and the inline
 * number list, with its CallNumberAdapter, to the checkbox holder views;
 * ContactExpandAdapter.bindViews fills these fields.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.widget.ImageButton;

import com.huawei.xs.widget.base.XSWNotScrollListView;

final class ExpandViewHolder
        extends CheckBoxViewHolder
{
    final ContactExpandAdapter expandAdapter;

    ImageButton expandButton;

    ImageButton collapseButton;

    View peerLayout;

    XSWNotScrollListView peerList;

    CallNumberAdapter peerAdapter;

    ExpandViewHolder(ContactExpandAdapter expandAdapter)
    {
        super(expandAdapter);
        this.expandAdapter = expandAdapter;
    }
}
