package com.huawei.xs.component.contact.adapter;

import android.view.View;

final class ItemClickListener2 implements View.OnClickListener
{
    final RcsContactListAdapter owner;
    
    /* synthetic */ ItemClickListener2(RcsContactListAdapter rcscontactlistadapter, int i, byte byte0)
    {
        this(rcscontactlistadapter, i);
    }


    private ItemClickListener2(RcsContactListAdapter rcscontactlistadapter, int i)
    {
        owner = rcscontactlistadapter;
        position = i;
    }

    public final void onClick(View view0)
    {
    }

    private final int position;
}
