/*
 * Base for search fragments: subclasses must implement search, while onSearch does nothing unless
 * overridden.
 */
package com.huawei.xs.component.base.activity;

import com.huawei.xs.widget.base.frame.XSFragment;

public abstract class FRA_UCSeachBase extends XSFragment
{
    public abstract void search(String keyword);

    public void onSearch(String keyword)
    {
    }
}
