/*
 * Menu base that makes bindTag final, so subclasses keep the parent's tag-and-forward behaviour.
 */
package com.huawei.xs.component.base.activity;

import android.view.View;

public abstract class FRA_UCNoContentBase extends FRA_UCMenuBase
{
    @Override
    protected final void bindTag(View view, String tag)
    {
        super.bindTag(view, tag);
    }

}
