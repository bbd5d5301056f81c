/*
 * Broadcast receiver that removes the portrait header from the fragment's chat list once the user
 * has both profile info and a contact photo.
 */
package com.huawei.xs.component.messaging.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.contact.MyProfile;

final class ContactChangedReceiver extends BroadcastReceiver
{
  final FRA_UCMainMessaging fragment;

  ContactChangedReceiver(FRA_UCMainMessaging fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    // All three must be non-null; with no photo yet, or no portrait header to remove, the header
    // stays in place.
    if ((ContactApi.getMyInfo() != null) && (MyProfile.getContactPhoto(this.fragment.getActivity()) != null) && (this.fragment.portraitView != null))
      this.fragment.chatList.removeHeaderViews(new View[] { this.fragment.portraitView });
  }
}
