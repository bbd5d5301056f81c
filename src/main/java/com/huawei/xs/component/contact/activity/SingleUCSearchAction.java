/*
 * On completion, hides the single UC picker's title bar through its static helper and opens
 * contact search with search type 2. The search is started for a result under request code 1100.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;

import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.service.CompleteListener;

final class SingleUCSearchAction implements CompleteListener
{

    @Override
    public final void onComplete()
    {
        ACT_UCSelectSingleUCContact.hideTitleBar(singleUCActivity);
        Bundle bundle = new Bundle();
        bundle.putInt("uc_search_intent_param_search_type", 2);
        ActivityNavigator.launchActivityForResult(singleUCActivity.activity, ACT_UCSearchContact.class, bundle, 1100);
    }

    SingleUCSearchAction(ACT_UCSelectSingleUCContact activity)
    {
        singleUCActivity = activity;
    }
    final ACT_UCSelectSingleUCContact singleUCActivity;
}
