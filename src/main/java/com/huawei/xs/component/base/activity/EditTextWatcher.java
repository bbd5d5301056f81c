/*
 * Keeps the edit screen's character counter in step with its text field. onTextChanged stores the
 * current text on the activity, and afterTextChanged, which TextWatcher calls after it, uses that
 * stored text to compute and show how many characters remain.
 */
package com.huawei.xs.component.base.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.xs.component.ComponentResourceIds;

final class EditTextWatcher implements TextWatcher
{
    final ACT_UCEditText activity;

    EditTextWatcher(ACT_UCEditText activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        activity.sourceText = s;
        // 16 is SOFT_INPUT_ADJUST_RESIZE, so the window resizes around the keyboard while typing.
        activity.getWindow().setSoftInputMode(16);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public final void afterTextChanged(Editable editable)
    {
        // With maxLength 140 and 20 characters typed this gives 120; an empty field shows the
        // maximum-input text instead of the remaining-count text.
        int remainLength = activity.maxLength - activity.sourceText.length();
        if (activity.sourceText.length() > 0)
        {
            activity.counterView.setText(activity.getString(ComponentResourceIds.str_base_show_left, remainLength));
        }
        else
        {
            activity.counterView.setText(activity.getString(ComponentResourceIds.str_base_show_max_input_characters, remainLength));
        }
    }
}
