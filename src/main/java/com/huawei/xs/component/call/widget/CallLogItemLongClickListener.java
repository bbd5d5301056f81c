package com.huawei.xs.component.call.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import com.huawei.rcs.address.Address2;
import com.huawei.rcs.call.CallRecord;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.service.ContactInfoUtil;

/**
 * Long-press counterpart of the item click, but here the plain number wins over the URI.
 */
final class CallLogItemLongClickListener
  implements AdapterView.OnItemLongClickListener
{
  final XSPCallLogList callLogList;

  CallLogItemLongClickListener(XSPCallLogList paramXSPCallLogList)
  {
    this.callLogList = paramXSPCallLogList;
  }

  public final boolean onItemLongClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    Address2 localAddress2 = ((CallRecord)this.callLogList.callLogs.get(paramInt)).getAddress();
    String str1 = localAddress2.getUri();
    String str2 = localAddress2.getNumber();
    if (!TextUtils.isEmpty(str2))
      str1 = str2;
    if (str1 != null)
    {
      // A SIP URI is cut down to its user part before it goes out as peer_num.
      if (ContactInfoUtil.isSipUri(str1))
        str1 = ContactInfoUtil.extractUserPart(str1);
      LogHelper.logDebug(this.callLogList.logTag, "callLogItem clicked, contact = " + str1);
      if ((str1 != null) && (this.callLogList.eventListener != null))
      {
        Intent localIntent = new Intent("EVENT_LIST_ITEM_LONG_CLICK");
        localIntent.putExtra("peer_num", str1);
        this.callLogList.eventListener.onIntentReceived(localIntent);
      }
    }
    // Always true, so the long press is consumed and no item click follows, even when nothing was
    // sent.
    return true;
  }
}
