/*
 * Reports a portrait tap as an "event_portrait_click" Intent through
 * ContactGroupAdapter.sendClickEvent. The group and child positions are fixed when the row is
 * bound.
 */
package com.huawei.xs.component.contact.adapter;

import android.view.View;

final class PortraitClickListener implements View.OnClickListener
{
    final ContactGroupAdapter adapter;
    private int groupPosition;
    private int childPosition;

    public PortraitClickListener(ContactGroupAdapter adapter, int groupPosition, int childPosition)
    {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View v)
    {
        this.adapter.sendClickEvent("event_portrait_click", this.groupPosition, this.childPosition);
    }
}
