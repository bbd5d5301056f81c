/*
 * Matches AddCustomContactQueryRunnable except that it is built from an ACT_UCSelectGroup: run
 * passes the held contact's private account and the fixed arguments 0, 1 and 20 to
 * EabApi.searchServerContact.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.rcs.eab.Contact;
import com.huawei.rcs.eab.EabApi;

final class ContactQueryRunnable
    implements Runnable
{

    final Contact contact;
    final ACT_UCSelectGroup selectGroupActivity;

    ContactQueryRunnable(ACT_UCSelectGroup act, Contact contact)
    {
        selectGroupActivity = act;
        this.contact = contact;
    }

    public final void run()
    {
        EabApi.searchServerContact(0, contact.getPrivateAccount(), 1, 20);
    }
}
