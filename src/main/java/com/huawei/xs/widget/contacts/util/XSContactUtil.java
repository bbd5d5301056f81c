package com.huawei.xs.widget.contacts.util;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.huawei.rcs.message.VCardMessage;

/**
 * Static helpers that open the system contact editor prefilled with a name and phone numbers.
 */
public final class XSContactUtil
{

    public static void startInsertContact(Context context, String s, String s1)
    {
        XSContactUtil$LocalContactIntent intent = createInsertIntentWithName(s);
        intent.putPhone(s1);
        context.startActivity(intent);
    }

    public static void startInsertFromContact(Context context, VCardMessage conversationinfo2)
    {
        XSContactUtil$LocalContactIntent intent = createInsertIntentWithName(conversationinfo2.getDisplayName());
        intent.putContact(conversationinfo2);
        context.startActivity(intent);
    }

    public static void startInsertPhone(Context context, String s)
    {
        XSContactUtil$LocalContactIntent intent = createEmptyInsertIntent();
        intent.putPhone(s);
        context.startActivity(intent);
    }

    /**
     * A result comes back only when context is an Activity. Any other context starts the editor
     * without one.
     */
    public static void startInsertPhoneForResult(Context context, String s, int i)
    {
        XSContactUtil$LocalContactIntent intent = createEmptyInsertIntent();
        intent.putPhone(s);
        if(context instanceof Activity)
            ((Activity)context).startActivityForResult(intent, i);
        else
            context.startActivity(intent);
    }

    public static void startInsertFullContact(Context context, VCardMessage conversationinfo2)
    {
        XSContactUtil$LocalContactIntent intent = createEmptyInsertIntent();
        intent.putContact(conversationinfo2);
        context.startActivity(intent);
    }

    /**
     * Builds an insert into ContactsContract.Contacts. finishActivityOnSaveCompleted asks the
     * editor to close once it has saved. A null or empty name leaves the name field unset.
     */
    private static XSContactUtil$LocalContactIntent createInsertIntentWithName(String s)
    {
        XSContactUtil$LocalContactIntent localcontactintent = new XSContactUtil$LocalContactIntent(new XSContactUtil(), (byte)0);
        localcontactintent.setAction("android.intent.action.INSERT");
        localcontactintent.setData(ContactsContract.Contacts.CONTENT_URI);
        localcontactintent.putExtra("finishActivityOnSaveCompleted", true);
        if(!TextUtils.isEmpty(s))
            localcontactintent.putExtra("name", s);
        return localcontactintent;
    }

    /**
     * The same kind of insert, but with an explicit contacts directory URI and MIME type and never
     * a name.
     */
    private static XSContactUtil$LocalContactIntent createEmptyInsertIntent()
    {
        XSContactUtil$LocalContactIntent localcontactintent = new XSContactUtil$LocalContactIntent(new XSContactUtil(), (byte)0);
        localcontactintent.setAction("android.intent.action.INSERT");
        localcontactintent.setData(Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        localcontactintent.setType("vnd.android.cursor.dir/contact");
        localcontactintent.putExtra("finishActivityOnSaveCompleted", true);
        return localcontactintent;
    }

    public XSContactUtil()
    {
    }
}
