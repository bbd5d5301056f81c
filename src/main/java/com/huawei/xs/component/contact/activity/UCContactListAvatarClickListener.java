/*
 * Avatar click handler for the UC contact list. It opens the device's native contacts through
 * NativeContactsLauncher, using the fragment's current activity.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.contact.util.NativeContactsLauncher;

final class UCContactListAvatarClickListener
  implements View.OnClickListener
{
  public final void onClick(View view)
  {
    NativeContactsLauncher.openNativeContacts(ucContactList.getActivity());
  }
  
  final FRA_UCContactList ucContactList;
  
  UCContactListAvatarClickListener(FRA_UCContactList ucContactList) {
    super();
    this.ucContactList = ucContactList;
  }
}
