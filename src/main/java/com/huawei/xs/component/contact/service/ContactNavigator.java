/*
 * Static helpers that start the contact screens with explicit intents, putting each screen's input
 * under a fixed extra key. The two fragment helpers use startActivityForResult, so results come
 * back to the fragment.
 */
package com.huawei.xs.component.contact.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.huawei.xs.component.base.itf.contact.UcContact;

public final class ContactNavigator
{

    public ContactNavigator()
    {
    }

    public static void openNativeContactDetail(Context context, long contactID)
    {
        Intent intent = new Intent();
        // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity.
        intent.setClass(context, com.huawei.xs.component.contact.activity.ACT_UCNativeContactDetail.class);
        intent.putExtra(com.huawei.xs.component.contact.activity.ACT_UCNativeContactDetail.CONTACT_ID_EXTRA, contactID);
        context.startActivity(intent);
    }

    public static void openContactDetail(Context context, UcContact ucContact)
    {
        Intent intent = new Intent();
        intent.setClass(context, com.huawei.xs.component.contact.activity.ACT_UCContactDetail.class);
        // The UcContact is put as an extra, so it must be serializable or parcelable for putExtra
        // to accept it.
        intent.putExtra(".component.contact.activity.EXTRA_PARAM_CONTACT", ucContact);
        context.startActivity(intent);
    }

    public static void openSelectGroup(Fragment fragment, UcContact ucContact, int requestCode)
    {
        // fragment.getActivity() must be non-null, so the fragment must be attached; the result
        // reaches the fragment's onActivityResult with requestCode.
        Intent intent = new Intent(fragment.getActivity(), com.huawei.xs.component.contact.activity.ACT_UCSelectGroup.class);
        intent.putExtra("param_bean_data", ucContact);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void openModifyRemarkName(Fragment fragment, String uri, String title, String message, int maxLimit, int requestCode)
    {
        Intent intent = new Intent(fragment.getActivity(), com.huawei.xs.component.contact.activity.ACT_UCModifyRemarkName.class);
        intent.putExtra("PARAM_CONTACT_URI", uri);
        intent.putExtra("title", title);
        intent.putExtra("text", message);
        // maxLimit goes under "max_limit" beside the title and text extras.
        intent.putExtra("max_limit", maxLimit);
        fragment.startActivityForResult(intent, requestCode);
    }
}
