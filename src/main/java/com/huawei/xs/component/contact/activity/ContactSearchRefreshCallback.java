package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.service.RefreshCallback;

/**
 * Every refresh runs the same access$3100 step that non-empty search text triggers.
 */
final class ContactSearchRefreshCallback implements RefreshCallback
{

    final ACT_UCSearchContact searchActivity;

    ContactSearchRefreshCallback(ACT_UCSearchContact act)
    {
        searchActivity = act;
    }

    @Override
    public final void onRefresh()
    {
        ACT_UCSearchContact.access$3100(searchActivity);
    }
}
