/*
 * Opens contact insertion for the peer of the call log detail screen, then closes that screen.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;

import com.huawei.xs.component.base.service.ContactInfoUtil;
import com.huawei.xs.widget.contacts.util.XSContactUtil;

final class CallLogContactClickListener
  implements View.OnClickListener
{
  final ACT_UCCallLogDetail logDetail;
  
  CallLogContactClickListener(ACT_UCCallLogDetail detail)
  {
    this.logDetail = detail;
  }
  
  public final void onClick(View view)
  {
    // peerNum goes through ContactInfoUtil.extractUserPart before insertion, and the request code
    // passed is 0.
    XSContactUtil.startInsertPhoneForResult(this.logDetail.activity, ContactInfoUtil.extractUserPart(this.logDetail.peerNum), 0);
    this.logDetail.finish();
  }
}
