/*
 * Toggles the summary row of the group detail between its full text and a two-line view ending in
 * an ellipsis on each click.
 */
package com.huawei.xs.component.group.activity;

import android.text.TextUtils;
import android.view.View;

final class ExpandDescriptionClickListener implements View.OnClickListener
{
    final ACT_UCGroupDetail detail;
    
    ExpandDescriptionClickListener(ACT_UCGroupDetail activity)
    {
        detail = activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        // needRefresh holds the collapsed state of the description only.
        if (detail.needRefresh)
        {
            detail.summaryItem.getValueView().setEllipsize(null);
            // Turning single-line off lets the text wrap again, undoing the setMaxLines(2) of the
            // collapse branch.
            detail.summaryItem.getValueView().setSingleLine(false);
            detail.needRefresh = false;
        }
        else
        {
            detail.summaryItem.getValueView().setEllipsize(TextUtils.TruncateAt.END);
            detail.summaryItem.getValueView().setMaxLines(2);
            detail.needRefresh = true;
        }
    }
}
