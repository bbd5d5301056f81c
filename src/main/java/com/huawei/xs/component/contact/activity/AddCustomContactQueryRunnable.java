/*
 * A Runnable that, when run, calls EabApi.searchServerContact with the held contact's private
 * account and the fixed arguments 0, 1 and 20.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;

final class AddCustomContactQueryRunnable
    implements Runnable
{

    final Contact contact;
    final ACT_AddCustomContact addCustomActivity;

    AddCustomContactQueryRunnable(ACT_AddCustomContact act, Contact contact)
    {
        addCustomActivity = act;
        this.contact = contact;
    }

    public final void run()
    {
        // The contact must be non-null, or getPrivateAccount throws NullPointerException.
        EabApi.searchServerContact(0, contact.getPrivateAccount(), 1, 20);
    }
}
