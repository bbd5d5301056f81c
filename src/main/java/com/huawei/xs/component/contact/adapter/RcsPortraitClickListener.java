package com.huawei.xs.component.contact.adapter;

import android.view.View;

final class RcsPortraitClickListener implements View.OnClickListener
{
    final RcsContactListAdapter owner;
    
    /* synthetic */ RcsPortraitClickListener(RcsContactListAdapter rcscontactlistadapter, int i, byte byte0)
    {
        this(rcscontactlistadapter, i);
    }


    private RcsPortraitClickListener(RcsContactListAdapter rcscontactlistadapter, int i)
    {
        owner = rcscontactlistadapter;
        position = i;
    }

    public final void onClick(View view0)
    {
    }

    private final int position;
}
