/*
 * Handles the contact picker's result: the selected accounts are either passed back through
 * MessageUtil or, when there are too many, rejected with a toast.
 */
package com.huawei.xs.component.messaging.activity;

import android.app.Activity;
import android.content.Intent;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.base.util.ToastHelper;
import com.huawei.xs.component.messaging.util.MessageUtil;
import com.huawei.xs.widget.base.frame.ActivityHandler;

import java.util.ArrayList;

final class ContactPickResultHandler
  implements ActivityHandler
{
  final FRA_UCMainMessaging fragment;

  ContactPickResultHandler(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void handle(Activity activity, Intent intent)
  {
    ArrayList<String> accounts = intent.getStringArrayListExtra(".component.contact.activity.EXTRA_PARAM_SELECTED_ACCOUNTS");
    // A null or empty list does nothing. The limit is checked with >=, so 39 accounts are passed
    // back while 40 show the toast.
    if ((accounts != null) && (!accounts.isEmpty()))
    {
      // Too many members selected for a group chat.
      if (accounts.size() >= 40)
        ToastHelper.showToast(this.fragment.getActivity(), ComponentResourceIds.str_messaging_group_chat_invite_member_max_008_009);
      else
        MessageUtil.returnSelectedAccounts(activity, accounts);
    }
  }
}
