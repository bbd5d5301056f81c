/*
 * Title-bar listener for ACT_UCSuggest: back hides the soft keyboard and finishes the activity,
 * the left button is ignored, and the right button hides the keyboard and runs the SD-card check.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.widget.base.util.KeyboardUtil;

final class SuggestDialogCallback implements TitleBarListener
{

    @Override
    public final void onBackClick()
    {
        KeyboardUtil.hideSoftInput(suggest.activity);
        suggest.finish();
    }

    SuggestDialogCallback(ACT_UCSuggest suggest)
    {
        this.suggest = suggest;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
        KeyboardUtil.hideSoftInput(suggest.activity);
        // Either result returns straight away, so the check's outcome changes nothing here.
        if(!ToastHelper.checkSdCard(suggest.activity))
        {
            return;
        }
        else
        {
            return;
        }
    }

    final ACT_UCSuggest suggest;
}
