/*
 * Tracks the verification text. Each change stores the current text in activity.inputText, which
 * SendIdentifyButtonListener sends, and the title bar's right button is enabled only when the text
 * is non-empty.
 */
package com.huawei.xs.component.group.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入验证消息编辑事件
 *
 */
final class SendIdentifyTextWatcher implements TextWatcher
{
    /**
     *外部activity对象
     */
    final ACT_UCSendIdentifyInfo activity;

    SendIdentifyTextWatcher(ACT_UCSendIdentifyInfo act)
    {
        activity = act;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        // Stores the live CharSequence, which the button listener converts with toString when
        // sending.
        activity.inputText = s;
        if (s.length() > 0)
        {
            activity.titleBar.getRightButton().setEnabled(true);
        }
        else
        {
            activity.titleBar.getRightButton().setEnabled(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }
}
