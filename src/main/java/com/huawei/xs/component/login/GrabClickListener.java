/*
 * Handles the "yes" button of the grab prompt: it closes the prompt, sends the grab request with
 * GrabLoginListener receiving the result, and removes the scheduled grab timeout.
 */
package com.huawei.xs.component.login;

import android.view.View;

import com.huawei.remote.manager.RemoteInvoker;
import com.huawei.rcs.log.LogHelper;
import com.huawei.remote.model.ValueBuffer;

final class GrabClickListener
  implements View.OnClickListener
{
  final UcLoginManager manager;

  GrabClickListener(UcLoginManager manager)
  {
    this.manager = manager;
  }

  @Override
  public final void onClick(View view)
  {
    if (this.manager.grabDialog != null)
    {
      this.manager.grabDialog.dismissDialog();
      LogHelper.logDebug("APP_UCLogin", "*** 9527 点击抢占按钮，开始抢占 grablogin()");
      RemoteInvoker.invoke("grab.UporalLogin", new ValueBuffer(), new GrabLoginListener(this.manager), 30);
      LogHelper.logDebug("APP_UCLogin", "XSPUpoatalLogin onClick_login(), Grablogin started");
      // Removing the task keeps GrabTimeoutTask from logging the user out while the grab request
      // is underway.
      this.manager.handler.removeCallbacks(this.manager.grabTimeoutTask);
    }
  }
}
