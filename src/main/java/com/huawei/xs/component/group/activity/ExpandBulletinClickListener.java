/*
 * Toggles the announcement row of the group detail between its full text and a two-line view
 * ending in an ellipsis, flipping detail.bulletinCollapsed on each click.
 */
package com.huawei.xs.component.group.activity;

import android.text.TextUtils;
import android.view.View;

final class ExpandBulletinClickListener implements View.OnClickListener
{
    final ACT_UCGroupDetail detail;
    
    ExpandBulletinClickListener(ACT_UCGroupDetail activity)
    {
        detail = activity;
    }
    
    @Override
    public final void onClick(View v)
    {
        // Keeps its own collapsed flag, separate from the description toggle.
        if (detail.bulletinCollapsed)
        {
            detail.announcementItem.getValueView().setEllipsize(null);
            // Turning single-line off lets the text wrap freely again, lifting the two-line cap
            // that the other branch sets.
            detail.announcementItem.getValueView().setSingleLine(false);
            detail.bulletinCollapsed = false;
        }
        else
        {
            detail.announcementItem.getValueView().setEllipsize(TextUtils.TruncateAt.END);
            detail.announcementItem.getValueView().setMaxLines(2);
            detail.bulletinCollapsed = true;
        }
    }
}
