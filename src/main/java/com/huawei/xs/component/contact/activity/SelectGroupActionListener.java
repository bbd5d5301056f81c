/*
 * Title-bar handler for ACT_UCSelectGroup. The right button calls addContactToSelectedGroup only
 * when NetworkUtil.checkNetwork passes for the activity; otherwise the click has no effect here.
 * Back finishes the activity, and the left button does nothing.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.util.NetworkUtil;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class SelectGroupActionListener
    implements TitleBarListener
{

    final ACT_UCSelectGroup selectGroupActivity;

    SelectGroupActionListener(ACT_UCSelectGroup act)
    {
        selectGroupActivity = act;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        selectGroupActivity.finish();
    }

    @Override
    public final void onRightClick(View view)
    {
        if (NetworkUtil.checkNetwork(selectGroupActivity.activity))
        {
            selectGroupActivity.addContactToSelectedGroup();
        }
    }
}
