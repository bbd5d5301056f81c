/*
 * Expands or collapses a contact row in the meeting search list, tracking the open row in the
 * activity's expandedHolder. Opening a row first calls collapseExpanded, then swaps the row's
 * expand and collapse buttons and shows its number panel. The panel is filled from the activity's
 * per-account cache, which loads numbers on first use.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.itf.contact.UcContact;

import java.util.ArrayList;

final class SearchContactClickListener implements View.OnClickListener
{
    final ADA_SearchUCContactAndNativeInMeeting meetingActivity;
    private int position;
    private SearchHolder holder;
    private UcContact contact;

    public SearchContactClickListener(ADA_SearchUCContactAndNativeInMeeting activity, int pos, SearchHolder h, UcContact contact)
    {
        this.meetingActivity = activity;
        this.position = pos;
        this.holder = h;
        this.contact = contact;
    }

    @Override
    public final void onClick(View v)
    {
        // A tap on a row whose panel is already showing only collapses it.
        if (this.holder.peerLayout.getVisibility() == View.VISIBLE)
        {
            this.meetingActivity.collapseExpanded();
            return;
        }
        
        // the current user's own entry is not expanded
        if (!this.contact.uri.equalsIgnoreCase(NumberUtils.toUri(UportalApi.getUserAccount())))
        {
            // Closes any row opened earlier before this one becomes the expanded one.
            this.meetingActivity.collapseExpanded();
            this.holder.expandButton.setVisibility(View.GONE);
            this.holder.collapseButton.setVisibility(View.VISIBLE);
            this.meetingActivity.expandedHolder = this.holder;
            this.meetingActivity.expandedHolder.peerLayout.setVisibility(View.VISIBLE);
            
            ArrayList numbers = null;
            // Numbers are cached per account, so later taps skip getNumbers; a null result is not
            // cached and reaches showPeerNumbers as null.
            if (this.meetingActivity.peerNumbers.containsKey(this.contact.account))
            {
                numbers = (ArrayList)this.meetingActivity.peerNumbers.get(this.contact.account);
            }
            else
            {
                numbers = this.contact.getNumbers();
                if (null != numbers)
                {
                    this.meetingActivity.peerNumbers.put(this.contact.account, numbers);
                }
            }
            // The row position is passed on so showPeerNumbers can act on this row.
            ADA_SearchUCContactAndNativeInMeeting.showPeerNumbers(this.meetingActivity, numbers, this.holder.peerAdapter, this.holder.subtitle,
                                            this.holder.expandButton, this.position);
        }
    }
}
