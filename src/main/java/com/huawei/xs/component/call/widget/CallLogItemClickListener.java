/*
 * Turns a tap on a call log row into an EVENT_LIST_ITEM_CLICK intent for the list's listener. The
 * peer address is chosen from the record's URI, a call URI from the provider lookup and the plain
 * number.
 */
package com.huawei.xs.component.call.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import com.huawei.rcs.address.Address2;
import com.huawei.rcs.call.CallRecord;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.call.qos.CallUiUtil;

final class CallLogItemClickListener
  implements AdapterView.OnItemClickListener
{
  final XSPCallLogList callLogList;

  CallLogItemClickListener(XSPCallLogList callLogList)
  {
    this.callLogList = callLogList;
  }

  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // position indexes callLogs directly, so callLogs must hold the same records, in the same
    // order, as the adapter shows.
    Address2 address = ((CallRecord)this.callLogList.callLogs.get(position)).getAddress();
    String contact = address.getUri();
    String number = address.getNumber();
    if (TextUtils.isEmpty(contact))
      contact = number;
    // A non-empty provider URI replaces the contact, but a contact starting with tel: falls back
    // to the number. Example: empty URI and number 123 gives 123; then a provider result tel:123
    // gives 123 again.
    String providerUri = CallUiUtil.getCallUriByProvider(this.callLogList.context, contact);
    if (!TextUtils.isEmpty(providerUri))
      contact = providerUri;
    if ((TextUtils.isEmpty(contact)) || (contact.startsWith("tel:")))
      contact = number;
    LogHelper.logDebug(this.callLogList.logTag, "callLogItem clicked, contact = " + contact);
    // Only a null contact stops the event, which happens when the URI is empty and the number is
    // null; an empty number is still sent.
    if ((contact != null) && (this.callLogList.eventListener != null))
    {
      Intent intent = new Intent("EVENT_LIST_ITEM_CLICK");
      intent.putExtra("peer_num", contact);
      this.callLogList.eventListener.onIntentReceived(intent);
    }
  }
}
