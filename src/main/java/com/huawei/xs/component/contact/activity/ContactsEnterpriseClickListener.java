/*
 * Opens the enterprise structure screen at its root, passing keywords "ROOT" and deptCode "0". It
 * is started from the fragment's hosting activity, so the result returns there under request code
 * 9527.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;

class ContactsEnterpriseClickListener implements android.view.View.OnClickListener
{

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(baseFragment.context, ACT_EnterpriseStructureInMeeting.class);
        intent.putExtra("keywords", "ROOT");
        intent.putExtra("deptCode", "0");
        baseFragment.getActivity().startActivityForResult(intent, 9527);
    }

    ContactsEnterpriseClickListener(FRA_ContactsBase fragment)
    {
        baseFragment = fragment;
    }
    final FRA_ContactsBase baseFragment;
}
