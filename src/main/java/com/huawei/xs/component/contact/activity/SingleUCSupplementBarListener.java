/*
 * Title bar handler for the in-call UC supplement picker. A right click returns the selection with
 * result code 2003 only when exactly one contact is selected, and otherwise shows a short toast.
 * Back finishes without a result.
 */
package com.huawei.xs.component.contact.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class SingleUCSupplementBarListener implements TitleBarListener
{

    @Override
    public final void onLeftClick(View view)
    {
    }

    @Override
    public final void onRightClick(View view)
    {
        // Exactly one contact is required. With none or two selected, the toast is shown and the
        // activity still finishes without setting a result.
        if (supplementActivity.contactsFragment.selectedContacts != null && supplementActivity.contactsFragment.selectedContacts.size() == 1)
        {
            Intent intent = new Intent();
            intent.putExtra("intent_param_selected_contact", supplementActivity.contactsFragment.selectedContacts);
            supplementActivity.setResult(2003, intent);
        } else
        {
            Toast.makeText(supplementActivity.activity, "\u65E0\u6548\u8054\u7CFB\u4EBA", Toast.LENGTH_SHORT).show();
        }
        supplementActivity.finish();
    }

    @Override
    public final void onBackClick()
    {
        supplementActivity.finish();
    }

    SingleUCSupplementBarListener(ACT_UCSelectSingleUCContactsInCallSupplement activity)
    {
        supplementActivity = activity;
    }
    final ACT_UCSelectSingleUCContactsInCallSupplement supplementActivity;
}
