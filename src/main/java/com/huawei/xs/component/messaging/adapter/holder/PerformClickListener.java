/*
 * Relays a click to the view given at construction by calling performClick() on it, so that view's
 * own listener runs as if tapped.
 */
package com.huawei.xs.component.messaging.adapter.holder;

import android.view.View;

final class PerformClickListener implements View.OnClickListener {

    final AnnouncementViewHolder viewHolder;
    final View view;
    
    PerformClickListener(AnnouncementViewHolder viewHolder, View view) {
        this.viewHolder = viewHolder;
        this.view = view;
    }
    
    @Override
    public final void onClick(View v) {
        view.performClick();
    }
}
