package com.huawei.xs.component.contact.activity;

import android.view.View;

/**
 * Passes the clicked view on to access$3100, so one instance can serve several views.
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
        ACT_UCSelectGroup.access$3100(selectGroupActivity, view);
    }
}
