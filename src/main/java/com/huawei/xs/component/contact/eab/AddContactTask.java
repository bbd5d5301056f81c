/*
 * Background task that marks the given contact URI as a friend in RecommendedContacts after an EAB
 * add-contact result arrives.
 */
package com.huawei.xs.component.contact.eab;

final class AddContactTask implements Runnable
{

    final EabResultReceiver eabActionsReceiver;

    final String contactUri;

    AddContactTask(EabResultReceiver actionsReceiver, String contactUri)
    {
        this.eabActionsReceiver = actionsReceiver;
        this.contactUri = contactUri;
    }

    @Override
    public void run()
    {
        RecommendedContacts.updateFriendState(contactUri, true);
    }
}
