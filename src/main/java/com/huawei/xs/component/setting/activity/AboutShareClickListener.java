/*
 * Click listener on the about screen that opens the terms page through TermsLauncher, launching it
 * from the about activity it holds.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.setting.terms.TermsLauncher;

final class AboutShareClickListener
    implements android.view.View.OnClickListener
{
    final ACT_UCAbout about;
    
    AboutShareClickListener(ACT_UCAbout about)
    {
        this.about = about;
    }

    @Override
    public final void onClick(View view)
    {
        TermsLauncher.openTerms(about);
    }
}
