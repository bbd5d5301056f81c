/*
 * Title bar handler for the main call fragment. Back stops the ServiceManager singleton, right
 * opens the delete-all dialog, and left does nothing.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

import com.huawei.xs.component.base.service.ServiceManager;
import com.huawei.xs.component.base.widget.TitleBarListener;

final class UCMainCallActionListener
  implements TitleBarListener
{
  final FRA_UCMainCall mainCall;
  
  UCMainCallActionListener(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final void onBackClick()
  {
    // Back does not close the fragment here; it stops the whole service manager instead.
    ServiceManager.getInstance().stop();
  }
  
  public final void onLeftClick(View view) {}
  
  public final void onRightClick(View view)
  {
    FRA_UCMainCall.showDeleteAllDialog(this.mainCall);
  }
}
