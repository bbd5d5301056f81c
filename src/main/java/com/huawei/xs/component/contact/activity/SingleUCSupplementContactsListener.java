/*
 * Keeps the in-call UC supplement picker's count text in step with the selection. Additions and
 * removals both pass the reported contact list to updateCountText.
 */
package com.huawei.xs.component.contact.activity;

import java.util.ArrayList;

import com.huawei.xs.component.contact.service.ContactListCallback;

final class SingleUCSupplementContactsListener implements ContactListCallback
{

    @Override
    public final void onAdded(ArrayList contacts)
    {
        supplementActivity.updateCountText(contacts);
    }

    @Override
    public final void onRemoved(ArrayList contacts)
    {
        supplementActivity.updateCountText(contacts);
    }

    SingleUCSupplementContactsListener(ACT_UCSelectSingleUCContactsInCallSupplement activity)
    {
        supplementActivity = activity;
    }
    final ACT_UCSelectSingleUCContactsInCallSupplement supplementActivity;
}
