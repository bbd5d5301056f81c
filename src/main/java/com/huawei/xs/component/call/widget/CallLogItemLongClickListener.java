/*
 * Turns a long press on a call log row into an EVENT_LIST_ITEM_LONG_CLICK intent. Unlike the tap
 * handler it prefers the plain number, and it passes a SIP URI through extractUserPart before
 * sending.
 */
package com.huawei.xs.component.call.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import com.huawei.rcs.address.Address2;
import com.huawei.rcs.call.CallRecord;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.service.ContactInfoUtil;

final class CallLogItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final XSPCallLogList callLogList;

  CallLogItemLongClickListener(XSPCallLogList callLogList)
  {
    this.callLogList = callLogList;
  }

  public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
  {
    Address2 address = ((CallRecord)this.callLogList.callLogs.get(position)).getAddress();
    String contact = address.getUri();
    String number = address.getNumber();
    // A non-empty number always wins; the URI is kept only when the number is empty or null.
    if (!TextUtils.isEmpty(number))
      contact = number;
    if (contact != null)
    {
      // The extracted result replaces the contact and is null-checked again below, so a failed
      // extraction sends no event.
      if (ContactInfoUtil.isSipUri(contact))
        contact = ContactInfoUtil.extractUserPart(contact);
      LogHelper.logDebug(this.callLogList.logTag, "callLogItem clicked, contact = " + contact);
      if ((contact != null) && (this.callLogList.eventListener != null))
      {
        Intent intent = new Intent("EVENT_LIST_ITEM_LONG_CLICK");
        intent.putExtra("peer_num", contact);
        this.callLogList.eventListener.onIntentReceived(intent);
      }
    }
    // True is returned in every case, even when no event goes out, which consumes the long press
    // so the item click is not also fired.
    return true;
  }
}
