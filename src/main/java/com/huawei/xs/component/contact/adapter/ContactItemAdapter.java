/*
 * Provides the shared row setup for contact list adapters. createViewHolder is fixed to call
 * createHolder and then bindViews, both of which subclasses may override to use a different holder
 * or look up extra views. Clicks are reported by sendClickBroadcast, which wraps the row position
 * in an Intent under "param_click_position" and passes it to the registered IntentListener, doing
 * nothing when none is set.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.adapter.BaseViewAdapter;
import com.huawei.xs.component.base.adapter.ViewHolder;
import com.huawei.xs.widget.base.frame.IntentListener;

public abstract class ContactItemAdapter extends BaseViewAdapter {

    protected Context context;

    protected IntentListener listener;

    @Override
    protected final ViewHolder createViewHolder(View view) {
        ContactViewHolder holder = createHolder();
        bindViews(view, holder);
        return holder;
    }

    public final void setListener(IntentListener listener) {
        this.listener = listener;
    }

    protected ContactViewHolder createHolder() {
        return new ContactViewHolder(this);
    }

    protected void bindViews(View view, ContactViewHolder holder) {
        holder.portrait = (ImageView) view.findViewById(ResourceIds.portrait);
        holder.icon = (ImageView) view.findViewById(ResourceIds.uc_online);
        holder.nameText = (TextView) view.findViewById(ResourceIds.txt_name);
        holder.subtitle = (TextView) view.findViewById(ResourceIds.txt_info);
    }

    protected final void sendClickBroadcast(String action, int pos) {
        if (listener != null) {
            Intent intent = new Intent(action);
            intent.putExtra("param_click_position", pos);
            listener.onIntentReceived(intent);
        }
    }
}
