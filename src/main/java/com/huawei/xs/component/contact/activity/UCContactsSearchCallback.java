/*
 * When the search entry completes, opens ACT_UCSearchContact for a result with request code 1101,
 * passing the currently selected accounts and search type 3.
 */
package com.huawei.xs.component.contact.activity;

import android.os.Bundle;

import com.huawei.xs.component.base.service.CompleteListener;
import com.huawei.xs.component.base.util.ActivityNavigator;

final class UCContactsSearchCallback
    implements CompleteListener
{

    final ACT_UCSelectMultiUCContacts contactsActivity;

    UCContactsSearchCallback(ACT_UCSelectMultiUCContacts act)
    {
        contactsActivity = act;
    }

    @Override
    public final void onComplete()
    {
        // hideTitleBar runs before the bundle is built, so selectedAccounts is read after it.
        contactsActivity.hideTitleBar();
        Bundle bundle = new Bundle();
        // A null selectedAccounts is passed on as a null list under this key.
        bundle.putStringArrayList("uc_contact_intent_param_selected_accounts", contactsActivity.selectedAccounts);
        bundle.putInt("uc_search_intent_param_search_type", 3);
        ActivityNavigator.launchActivityForResult(contactsActivity.activity, ACT_UCSearchContact.class, bundle, 1101);
    }
}
