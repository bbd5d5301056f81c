package com.huawei.xs.component.contact.activity;

import android.view.View;

/**
 * Passes the clicked view on to createGroup, so one instance can serve several views.
 */
final class SelectGroupClickListener
    implements android.view.View.OnClickListener
{

    final ACT_UCSelectGroup selectGroupActivity;

    SelectGroupClickListener(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    @Override
    public final void onClick(View view)
    {
        selectGroupActivity.createGroup(view);
    }
}
