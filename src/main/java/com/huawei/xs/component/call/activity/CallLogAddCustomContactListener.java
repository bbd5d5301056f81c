/*
 * Starts the add-custom-contact action with the log's peerNum as the SIP number extra, then closes
 * the call log detail screen.
 */
package com.huawei.xs.component.call.activity;

import android.content.Intent;
import android.view.View;

final class CallLogAddCustomContactListener
  implements View.OnClickListener
{
  final ACT_UCCallLogDetail logDetail;
  
  CallLogAddCustomContactListener(ACT_UCCallLogDetail detail)
  {
    this.logDetail = detail;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.putExtra(".modules.contacts.CUSTOM_CONTACT_SIP_NUMBER", this.logDetail.peerNum);
    intent.setAction(".component.contact.activity.ACTION_ADDCUSTOMCONTACT");
    this.logDetail.startActivity(intent);
    // finish runs after startActivity, so the add screen is already requested when the detail
    // screen closes.
    this.logDetail.finish();
  }
}
