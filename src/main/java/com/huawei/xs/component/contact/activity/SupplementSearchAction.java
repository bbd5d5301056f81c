/*
 * On completion, hides the in-call UC supplement picker's title bar through its static helper. It
 * then opens contact search with search type 4, started from that activity for a result under
 * request code 1101.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;

import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.service.CompleteListener;

final class SupplementSearchAction implements CompleteListener
{

    @Override
    public final void onComplete()
    {
        ACT_UCSelectSingleUCContactsInCallSupplement.hideTitleBar(supplementActivity);
        Bundle bundle = new Bundle();
        bundle.putInt("uc_search_intent_param_search_type", 4);
        ActivityNavigator.launchActivityForResult(supplementActivity.activity, ACT_UCSearchContact.class, bundle, 1101);
    }

    SupplementSearchAction(ACT_UCSelectSingleUCContactsInCallSupplement activity)
    {
        supplementActivity = activity;
    }
    final ACT_UCSelectSingleUCContactsInCallSupplement supplementActivity;
}
