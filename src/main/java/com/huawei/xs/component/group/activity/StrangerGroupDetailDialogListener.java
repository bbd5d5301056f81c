/*
 * Title-bar handler for ACT_UCStrangerGroupDetail in which only back has an effect: it finishes
 * the screen, while left and right clicks are ignored.
 */
package com.huawei.xs.component.group.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

/**
 * 标题栏回调
 *
 */
final class StrangerGroupDetailDialogListener implements TitleBarListener
{
    /**
     *外部activity对象
     */
    final ACT_UCStrangerGroupDetail activity;

    StrangerGroupDetailDialogListener(ACT_UCStrangerGroupDetail act)
    {
        activity = act;
    }

    @Override
    public void onLeftClick(View v)
    {
        //No used
    }

    @Override
    public void onRightClick(View v)
    {
      //No used
    }

    @Override
    public void onBackClick()
    {
        activity.finish();
    }
}
