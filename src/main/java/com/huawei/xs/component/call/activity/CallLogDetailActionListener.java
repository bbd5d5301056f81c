/*
 * Title bar handler for the call log detail screen. The back button closes the screen, while left
 * and right clicks do nothing.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

import com.huawei.xs.component.base.widget.TitleBarListener;

final class CallLogDetailActionListener
  implements TitleBarListener
{
  final ACT_UCCallLogDetail logDetail;
  
  CallLogDetailActionListener(ACT_UCCallLogDetail detail)
  {
    this.logDetail = detail;
  }
  
  public final void onBackClick()
  {
    this.logDetail.finish();
  }
  
  public final void onLeftClick(View view) {}
  
  public final void onRightClick(View view) {}
}
