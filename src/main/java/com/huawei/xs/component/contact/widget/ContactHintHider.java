/*
 * Runnable, posted with a delay, that hides the owning ContactLetterIndex's letter hint view by
 * setting it GONE.
 */
package com.huawei.xs.component.contact.widget;

import android.view.View;

final class ContactHintHider
    implements Runnable
{
    final ContactLetterIndex owner;

    ContactHintHider(ContactLetterIndex owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final void run()
    {
        owner.hintView.setVisibility(View.GONE);
    }
}
