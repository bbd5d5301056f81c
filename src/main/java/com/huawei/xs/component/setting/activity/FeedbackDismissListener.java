/*
 * Click listener on the feedback screen that only dismisses its alert dialog, leaving the screen
 * open and uploading nothing.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

final class FeedbackDismissListener
    implements android.view.View.OnClickListener
{
    final ACT_UCFeedback feedback;
    
    FeedbackDismissListener(ACT_UCFeedback feedback)
    {
        this.feedback = feedback;
    }

    @Override
    public final void onClick(View view)
    {
        feedback.alertDialog.dismissDialog();
    }
}
