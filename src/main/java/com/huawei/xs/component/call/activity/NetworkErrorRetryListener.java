/*
 * Dismisses the alert dialog of the network error page and closes the page when the retry button
 * is clicked.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

final class NetworkErrorRetryListener
  implements View.OnClickListener
{
  final ACT_ShowNetworkDisconnectedErrorPage errorPage;
  
  NetworkErrorRetryListener(ACT_ShowNetworkDisconnectedErrorPage page)
  {
    this.errorPage = page;
  }
  
  public final void onClick(View view)
  {
    // With no alertDialog the click does nothing, and the page stays open.
    if (this.errorPage.alertDialog != null)
    {
      this.errorPage.alertDialog.dismissDialog();
      this.errorPage.finish();
    }
  }
}
