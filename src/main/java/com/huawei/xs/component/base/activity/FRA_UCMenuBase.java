/*
 * Base for menu fragments that pass their item clicks to one listener supplied from outside.
 * bindTag tags a view and makes the fragment its click listener, and onClick forwards to the
 * stored listener.
 */
package com.huawei.xs.component.base.activity;

import android.view.View;

import com.huawei.xs.widget.base.frame.XSFragment;

public abstract class FRA_UCMenuBase extends XSFragment implements View.OnClickListener
{
    View.OnClickListener clickListener;

    protected void bindTag(View view, String tag)
    {
        // Views bound before setClickListener get no tag and no listener from this method.
        if (clickListener != null)
        {
            view.setTag(tag);
            view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (clickListener != null)
        {
            clickListener.onClick(v);
        }
    }

    public final void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }
}
