/*
 * Handles a tap on an announcement row: the holder's shown sub title, description and message go
 * into an intent, which the holder's action handler receives with the holder's context.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.content.Intent;
import android.view.View;

final class AnnouncementDetailClickListener implements View.OnClickListener {

    final AnnouncementViewHolder viewHolder;
    
    AnnouncementDetailClickListener(AnnouncementViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
    
    /**
     * On click.
     *
     * @param v
     *            The view.
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent("EVENT_ENTERPRISE_ANNOUNCEMENT_DETAIL");
        // Extras are read from the views at click time, so they carry whatever the last bind()
        // wrote there, name suffix included.
        intent.putExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_TITLE",
                viewHolder.subTitleView.getText().toString());
        intent.putExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_CONTENT",
                viewHolder.descView.getText().toString());
        intent.putExtra("com.huawei.xs.component.messaging.activity.EXTRAS_ANNOUNCEMENT_MESSAGE", viewHolder.message);
        viewHolder.adapter.onAction(viewHolder.context, intent);
    }
}
