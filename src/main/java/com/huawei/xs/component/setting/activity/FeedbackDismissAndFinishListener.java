package com.huawei.xs.component.setting.activity;

import android.view.View;

/**
 * Closes the feedback alert dialog, then uploads the feedback.
 */
final class FeedbackDismissAndFinishListener
    implements android.view.View.OnClickListener
{
    final ACT_UCFeedback feedback;
    
    FeedbackDismissAndFinishListener(ACT_UCFeedback feedback)
    {
        this.feedback = feedback;
    }

    @Override
    public final void onClick(View view)
    {
        // The dialog is dismissed before exiting so it does not stay over the wait dialog.
        feedback.alertDialog.dismissDialog();
        feedback.uploadFeedback();
    }
}
