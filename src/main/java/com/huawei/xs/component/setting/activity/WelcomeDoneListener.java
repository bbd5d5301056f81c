/*
 * Finishes ACT_UCWelcomePages with RESULT_OK (-1) and no result data when clicked.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

final class WelcomeDoneListener implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        // The result has to be set before finish for it to reach the caller.
        pages.setResult(-1);
        pages.finish();
    }

    WelcomeDoneListener(ACT_UCWelcomePages pages)
    {
        this.pages = pages;
    }

    final ACT_UCWelcomePages pages;
}
