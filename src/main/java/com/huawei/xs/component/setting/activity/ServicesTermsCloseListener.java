/*
 * Title bar listener for the services terms screen, where the back action finishes the activity
 * and the left and right clicks are ignored.
 */
package com.huawei.xs.component.setting.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class ServicesTermsCloseListener
    implements TitleBarListener
{
    final ACT_UCServicesTerms terms;
    
    ServicesTermsCloseListener(ACT_UCServicesTerms terms)
    {
        this.terms = terms;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        terms.finish();
    }

    @Override
    public final void onRightClick(View view)
    {
    }
}
