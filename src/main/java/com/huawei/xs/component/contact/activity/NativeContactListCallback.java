/*
 * Refreshable whose refresh loads nothing itself. It only sets the native contact list fragment's
 * needsPortraitLoad flag, so repeated calls leave the flag true.
 */
package com.huawei.xs.component.contact.activity;

import com.huawei.xs.component.contact.service.Refreshable;

final class NativeContactListCallback
  implements Refreshable
{
  public final void refresh()
  {
    nativeContactList.needsPortraitLoad = true;
  }

  
  final FRA_NativeContactList nativeContactList;
  
  NativeContactListCallback(FRA_NativeContactList nativeContactList) {
    super();
    this.nativeContactList = nativeContactList;
  }
}
