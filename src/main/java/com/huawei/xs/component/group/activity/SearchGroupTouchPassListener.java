/*
 * Touch listener that hides the soft keyboard and returns false, so the event still reaches the
 * view's own handling, unlike SearchGroupConsumeTouchListener, which consumes it.
 */
package com.huawei.xs.component.group.activity;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * 隐藏键盘，不消费触摸事件
 *
 */
final class SearchGroupTouchPassListener implements View.OnTouchListener
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    SearchGroupTouchPassListener(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        KeyboardUtil.hideKeyboard(activity.activity);
        return false;
    }
}
