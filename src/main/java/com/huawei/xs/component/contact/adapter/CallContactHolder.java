/*
 * Row holder for CallContactAdapter that adds the call button and the inline peer-number list,
 * with its single-select adapter, to the checkbox holder views; CallContactAdapter.bindViews fills
 * these fields.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.widget.Button;

import com.huawei.xs.widget.base.XSWNotScrollListView;

final class CallContactHolder
        extends CheckBoxViewHolder
{
    final CallContactAdapter callAdapter;

    Button callButton;

    View peerLayout;

    XSWNotScrollListView peerList;

    SingleSelectNumberAdapter peerAdapter;

    CallContactHolder(CallContactAdapter callAdapter)
    {
        super(callAdapter);
        this.callAdapter = callAdapter;
    }
}
