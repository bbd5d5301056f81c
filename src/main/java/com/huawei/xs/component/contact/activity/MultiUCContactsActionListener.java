/*
 * Title-bar handler for ACT_UCSelectMultiUCContacts. The right button turns the fragment's
 * selected UcContact entries into URIs with NumberUtils.toUri and stores that list on the
 * activity. It then adds the list to the activity's own intent and dispatches that intent through
 * ActivityRouter for ACT_UCSelectMultiUCContacts. Back finishes the screen, and the left button
 * does nothing.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.xs.component.base.itf.contact.UcContact;
import com.huawei.xs.component.base.widget.TitleBarListener;
import com.huawei.xs.widget.base.frame.ActivityRouter;

import java.util.ArrayList;

final class MultiUCContactsActionListener
    implements TitleBarListener
{

    final ACT_UCSelectMultiUCContacts contactsActivity;

    MultiUCContactsActionListener(ACT_UCSelectMultiUCContacts act)
    {
        contactsActivity = act;
    }

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onBackClick()
    {
        contactsActivity.finish();
    }

    @Override
    public final void onRightClick(View view)
    {
        ActivityRouter router = ActivityRouter.getInstance();
        Intent intent = contactsActivity.getIntent();
        FRA_Contacts fragment = contactsActivity.contactsFragment;
        ArrayList accounts;
        // collect the accounts of the selected UC contacts
        if (fragment.selectedContacts != null && !fragment.selectedContacts.isEmpty())
        {
            accounts = new ArrayList();
            for (Object obj : fragment.selectedContacts)
            {
                // Entries that are not UcContact are skipped; for example, three selections that
                // include one other object yield two URIs.
                if (obj instanceof UcContact)
                {
                    UcContact contact = (UcContact)obj;
                    accounts.add(NumberUtils.toUri(contact.account));
                }
            }
        }
        else
        {
            // A null or empty selection puts null under the accounts extra, not an empty list.
            accounts = null;
        }
        contactsActivity.contacts = accounts;
        intent.putExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS", contactsActivity.contacts);
        router.dispatch(ACT_UCSelectMultiUCContacts.class, contactsActivity, intent);
    }
}
