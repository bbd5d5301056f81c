/*
 * Starts the meeting entrance screen for the conference whose join button was tapped. The id,
 * access number, password and media type are packed into a Bundle along with invoke type 5, and
 * the holder supplies only the context.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.messaging.adapter.ConferenceItem;

final class ConferenceEntranceClickListener implements View.OnClickListener {

    final ConferenceNoticeViewHolder viewHolder;
    final ConferenceItem conferenceItem;
    /**
     * Media type captured when the join button was bound, copied from the item's getMediaType().
     */
    final int mediaType;

    ConferenceEntranceClickListener(ConferenceNoticeViewHolder viewHolder, ConferenceItem conferenceItem,
            int mediaType) {
        this.viewHolder = viewHolder;
        this.conferenceItem = conferenceItem;
        this.mediaType = mediaType;
    }

    @Override
    public final void onClick(View v) {
        // Values come from the item captured in the constructor, not from the holder's current
        // conferenceItem, so a later rebind of the holder does not change this listener's target.
        String id = conferenceItem.getConferenceId();
        String mid = conferenceItem.getAccessNumber();
        String pin = conferenceItem.getPassword();
        Context context = viewHolder.context;
        int mediaType = this.mediaType;
        // With no registered handler for the action the click does nothing, so startActivity
        // cannot fail for lack of a target.
        if (ActivityNavigator.hasActionHandler(context, "com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE")) {
            Intent intent = new Intent();
            intent.setAction("com.huawei.xs.component.meeting.ACTION_MEETING_ENTRANCE");
            Bundle bundle = new Bundle();
            bundle.putString("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEETING_ID", id);
            bundle.putString("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEETING_PWD", pin);
            bundle.putString("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEETING_ACCESSNUM", mid);
            bundle.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_MEDIA_TYPE", mediaType);
            bundle.putInt("com.huawei.xs.component.base.itf.meeting.EXTRAS_INVOKE_TYPE", 5);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }
}
