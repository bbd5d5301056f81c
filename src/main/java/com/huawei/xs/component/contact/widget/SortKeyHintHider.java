/*
 * Runnable, posted with a delay, that hides the owning SortKeyLetterIndex's letter hint view by
 * setting it GONE.
 */
package com.huawei.xs.component.contact.widget;

import android.view.View;

final class SortKeyHintHider
        implements Runnable
{
    final SortKeyLetterIndex owner;

    SortKeyHintHider(SortKeyLetterIndex owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        owner.hintView.setVisibility(View.GONE);
    }
}
