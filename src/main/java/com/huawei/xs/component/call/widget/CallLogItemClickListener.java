package com.huawei.xs.component.call.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import com.huawei.rcs.address.Address2;
import com.huawei.rcs.call.CallRecord;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.call.qos.CallUiUtil;

/**
 * Sends the tapped entry's peer to the list listener as EVENT_LIST_ITEM_CLICK.
 */
final class CallLogItemClickListener
  implements AdapterView.OnItemClickListener
{
  final XSPCallLogList callLogList;

  CallLogItemClickListener(XSPCallLogList paramXSPCallLogList)
  {
    this.callLogList = paramXSPCallLogList;
  }

  public final void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // Position indexes callLogs directly, so the list rows must match callLogs one to one.
    Address2 localAddress2 = ((CallRecord)this.callLogList.callLogs.get(paramInt)).getAddress();
    String str1 = localAddress2.getUri();
    String str2 = localAddress2.getNumber();
    // Order: URI, else number; a provider URI replaces it; an empty or "tel:" result falls back to
    // the plain number. For example, "tel:5551234" yields the number field.
    if (TextUtils.isEmpty(str1))
      str1 = str2;
    String str3 = CallUiUtil.getCallUriByProvider(this.callLogList.context, str1);
    if (!TextUtils.isEmpty(str3))
      str1 = str3;
    if ((TextUtils.isEmpty(str1)) || (str1.startsWith("tel:")))
      str1 = str2;
    LogHelper.logDebug(this.callLogList.logTag, "callLogItem clicked, contact = " + str1);
    // If the number is also null, nothing is sent.
    if ((str1 != null) && (this.callLogList.eventListener != null))
    {
      Intent localIntent = new Intent("EVENT_LIST_ITEM_CLICK");
      localIntent.putExtra("peer_num", str1);
      this.callLogList.eventListener.onIntentReceived(localIntent);
    }
  }
}
