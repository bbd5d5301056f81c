/*
 * Click handler for the UC contact list that only triggers notifyCallback on the shared
 * CallbackManager instance, whichever view was clicked.
 */
package com.huawei.xs.component.contact.activity;

import android.view.View;

import com.huawei.xs.component.base.service.CallbackManager;

final class UCContactListClickListener
  implements View.OnClickListener
{
  public final void onClick(View view)
  {
    CallbackManager.getInstance().notifyCallback();
  }
  

  
  final FRA_UCContactList ucContactList;
  
  UCContactListClickListener(FRA_UCContactList ucContactList)
  {
    super();
    this.ucContactList = ucContactList;
  }
}
