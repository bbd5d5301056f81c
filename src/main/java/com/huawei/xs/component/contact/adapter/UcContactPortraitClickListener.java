/*
 * Handles a click on a UC contact's portrait. If the adapter has a handler, it sends an
 * EVENT_PORTRAIT_CLICK intent with the row position in "PARAM_CLICK_POSITION". The handler is read
 * when the click happens.
 */
package com.huawei.xs.component.contact.adapter;

import android.content.Intent;
import android.view.View;

final class UcContactPortraitClickListener implements View.OnClickListener
{
    final UcContactListAdapter owner;
    
    final int position;
    
    UcContactPortraitClickListener(UcContactListAdapter adapter, int position)
    {
        owner = adapter;
        this.position = position;
    }

    public final void onClick(View v)
    {
        if (owner.portraitClickHandler == null)
            return;
        Intent intent = new Intent("EVENT_PORTRAIT_CLICK");
        intent.putExtra("PARAM_CLICK_POSITION", position);
        owner.portraitClickHandler.onIntentReceived(intent);
    }
}
