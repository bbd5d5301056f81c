/*
 * Click listener on the feedback screen that opens the terms page through TermsLauncher; it does
 * not upload any feedback itself.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.setting.terms.TermsLauncher;

final class FeedbackSubmitListener
    implements android.view.View.OnClickListener
{
    final ACT_UCFeedback feedback;
    
    FeedbackSubmitListener(ACT_UCFeedback feedback)
    {
        this.feedback = feedback;
    }

    @Override
    public final void onClick(View view)
    {
        TermsLauncher.openTerms(feedback);
    }
}
