package com.huawei.xs.component.contact.util;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;

import com.huawei.rcs.message.VCardMessage;

/**
 * Hands a number or a received vcard to the phone's contacts editor, so the user can save it as a
 * native contact. The editor is started for a result under the given request code.
 */
public final class XSContactUtil
{
    private XSContactUtil()
    {
    }

    public static void addNumberToContacts(Activity activity, String number, int requestCode)
    {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, number);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void addVcardToContacts(Activity activity, VCardMessage vcard, int requestCode)
    {
        Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, vcard.getName());
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, vcard.getPhoneNumber());
        intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, vcard.getSecondaryPhoneNumber());
        activity.startActivityForResult(intent, requestCode);
    }
}
