/*
 * Title-bar listener for ACT_UCStatistics: back hides the soft keyboard and closes the activity,
 * the left button does nothing, and the right button hides the keyboard and runs the SD-card
 * check.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.widget.base.util.KeyboardUtil;

final class StatisticsDialogCallback implements TitleBarListener
{

    @Override
    public final void onBackClick()
    {
        KeyboardUtil.hideSoftInput(statistics.activity);
        statistics.finish();
    }

    StatisticsDialogCallback(ACT_UCStatistics statistics)
    {
        this.statistics = statistics;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
        KeyboardUtil.hideSoftInput(statistics.activity);
        // Both branches return at once, so the check's outcome leads to no further step here.
        if(!ToastHelper.checkSdCard(statistics.activity))
        {
            return;
        }
        else
        {
            return;
        }
    }

    final ACT_UCStatistics statistics;
}
