/*
 * Static helpers that open the system contact-insert screen, prefilled with a name and phone
 * numbers. Each helper builds a LocalContactIntent from one of two factories, adds the numbers,
 * then starts it from the given context. The named factory targets the Contacts content URI and
 * may add a name. The empty factory builds a contacts URI by hand, gives an explicit directory
 * type and adds no name. Both ask the editor to close once the contact is saved.
 */
package com.huawei.xs.widget.contacts.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.huawei.rcs.message.VCardMessage;

public final class XSContactUtil
{

    public static void startInsertContact(Context context, String name, String phone)
    {
        LocalContactIntent intent = createInsertIntentWithName(name);
        intent.putPhone(phone);
        context.startActivity(intent);
    }

    /**
     * The display name is read before putContact runs, so a null card throws here and never
     * reaches putContact's null branch.
     */
    public static void startInsertFromContact(Context context, VCardMessage conversation)
    {
        LocalContactIntent intent = createInsertIntentWithName(conversation.getDisplayName());
        intent.putContact(conversation);
        context.startActivity(intent);
    }

    public static void startInsertPhone(Context context, String phone)
    {
        LocalContactIntent intent = createEmptyInsertIntent();
        intent.putPhone(phone);
        context.startActivity(intent);
    }

    /**
     * Only an Activity can deliver a result; any other context starts the screen without one, and
     * requestCode is then ignored.
     */
    public static void startInsertPhoneForResult(Context context, String phone, int requestCode)
    {
        LocalContactIntent intent = createEmptyInsertIntent();
        intent.putPhone(phone);
        if(context instanceof Activity)
            ((Activity)context).startActivityForResult(intent, requestCode);
        else
            context.startActivity(intent);
    }

    /**
     * Unlike startInsertFromContact, no name is added here, only the card's numbers.
     */
    public static void startInsertFullContact(Context context, VCardMessage conversation)
    {
        LocalContactIntent intent = createEmptyInsertIntent();
        intent.putContact(conversation);
        context.startActivity(intent);
    }

    private static LocalContactIntent createInsertIntentWithName(String name)
    {
        // Each intent gets a new XSContactUtil as its owner.
        LocalContactIntent intent = new LocalContactIntent(new XSContactUtil(), (byte)0);
        intent.setAction("android.intent.action.INSERT");
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        // Makes the contacts editor close once the contact is saved.
        intent.putExtra("finishActivityOnSaveCompleted", true);
        if(!TextUtils.isEmpty(name))
            intent.putExtra("name", name);
        return intent;
    }

    private static LocalContactIntent createEmptyInsertIntent()
    {
        LocalContactIntent intent = new LocalContactIntent(new XSContactUtil(), (byte)0);
        intent.setAction("android.intent.action.INSERT");
        intent.setData(Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        intent.setType("vnd.android.cursor.dir/contact");
        intent.putExtra("finishActivityOnSaveCompleted", true);
        return intent;
    }

    public XSContactUtil()
    {
    }
}
