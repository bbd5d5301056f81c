/*
 * Touch listener that hides the soft keyboard on any touch. It returns true, which consumes the
 * event so the touched view's own touch handling does not run.
 */
package com.huawei.xs.component.group.activity;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.xs.widget.base.util.KeyboardUtil;

/**
 * 消费列表点击屏幕事件
 */
final class SearchGroupConsumeTouchListener implements View.OnTouchListener
{
    /**
     *外部activity对象
     */
    final ACT_UCSearchGroupResult activity;

    /**
     *构造函数
     *
     */
    SearchGroupConsumeTouchListener(ACT_UCSearchGroupResult act)
    {
        activity = act;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        KeyboardUtil.hideKeyboard(activity.activity);
        return true;
    }
}
