package com.huawei.xs.component.contact.activity;

import android.view.View;

/**
 * Every click, whatever the view, opens the gender dialog of the add-custom-contact activity.
 */
final class GenderItemClickListener
    implements android.view.View.OnClickListener
{

    final ACT_AddCustomContact addCustomActivity;

    GenderItemClickListener(ACT_AddCustomContact act)
    {
        addCustomActivity = act;
    }

    public final void onClick(View view)
    {
        ACT_AddCustomContact.showGenderDialog(addCustomActivity);
    }
}
