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
        // Uses the same needRefresh flag as the description toggle, so the two items do not keep
        // separate states.
        if (detail.needRefresh)
        {
            detail.announcementItem.getValueView().setEllipsize(null);
            detail.announcementItem.getValueView().setSingleLine(false);
            detail.needRefresh = false;
        }
        else
        {
            // Collapsed: at most 2 lines, with an ellipsis at the end.
            detail.announcementItem.getValueView().setEllipsize(TextUtils.TruncateAt.END);
            detail.announcementItem.getValueView().setMaxLines(2);
            detail.needRefresh = true;
        }
    }
}
