package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.base.service.RefreshListener;

/**
 * Every refresh runs the same showMaskLayer step that non-empty search text triggers.
 */
final class ContactSearchRefreshCallback implements RefreshListener
{

    final ACT_UCSearchContact searchActivity;

    ContactSearchRefreshCallback(ACT_UCSearchContact act)
    {
        searchActivity = act;
    }

    @Override
    public final void onRefresh()
    {
        searchActivity.showMaskLayer();
    }
}
