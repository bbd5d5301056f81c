package com.huawei.xs.component.contact.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.widget.base.XSWNotScrollListView;

/**
 * Holder for ADA_SearchUCContactAndNativeInMeeting rows that does not extend ViewHolder. It groups
 * the contact views, expand and collapse buttons, call button and inline number list with its
 * CallNumberAdapter.
 */
final class SearchHolder
{
    final ADA_SearchUCContactAndNativeInMeeting owner;

    ImageView portrait;

    TextView nameText;

    TextView subtitle;

    ImageView icon;

    ImageButton expandButton;

    ImageButton collapseButton;

    Button callButton;

    View peerLayout;

    XSWNotScrollListView peerList;

    CallNumberAdapter peerAdapter;

    SearchHolder(ADA_SearchUCContactAndNativeInMeeting owner)
    {
        this.owner = owner;
    }
}
