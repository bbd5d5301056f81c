/*
 * Background task that clears the friend state of the given contact URI in RecommendedContacts
 * after an EAB delete-contact result.
 */
package com.huawei.xs.component.contact.eab;

final class DeleteContactTask implements Runnable
{
    final EabResultReceiver receiver;

    final String contactUri;

    DeleteContactTask(EabResultReceiver actionsReceiver, String contactUri)
    {
        this.receiver = actionsReceiver;
        this.contactUri = contactUri;
    }

    @Override
    public void run()
    {
        RecommendedContacts.updateFriendState(contactUri, false);
    }

}
