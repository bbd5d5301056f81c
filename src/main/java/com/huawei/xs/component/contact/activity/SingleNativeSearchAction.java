/*
 * On completion, hides the single native picker's title bar and opens contact search with search
 * type 1. The search is started from the picker's activity for a result under request code 1100.
 * Nothing here shows the title bar again.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;

import com.huawei.xs.component.base.util.ActivityNavigator;
import com.huawei.xs.component.base.service.CompleteListener;

final class SingleNativeSearchAction implements CompleteListener
{

    @Override
    public final void onComplete()
    {
        singleNativeActivity.hideTitleBar();
        Bundle bundle = new Bundle();
        bundle.putInt("uc_search_intent_param_search_type", 1);
        ActivityNavigator.launchActivityForResult(singleNativeActivity.activity, ACT_UCSearchContact.class, bundle, 1100);
    }

    SingleNativeSearchAction(ACT_UCSelectSingleNativeContact activity)
    {
        singleNativeActivity = activity;
    }
    final ACT_UCSelectSingleNativeContact singleNativeActivity;
}
