/*
 * Loads the call history for the detail screen's peerNumber off the main thread. It narrows the
 * entries to those of the screen's callLogType, then hands the list to the screen, where it builds
 * or refreshes the adapter.
 */
package com.huawei.xs.component.call.activity;

import android.os.AsyncTask;

import com.huawei.rcs.call.CallHistoryEntry;
import com.huawei.rcs.call.CallLogQuery;

import java.util.ArrayList;
import java.util.List;

final class CallLogLoadTask extends AsyncTask<Object, Integer, Object>
{
  final ACT_UCCallLogDetail logDetail;
  
  CallLogLoadTask(ACT_UCCallLogDetail detail)
  {
    this.logDetail = detail;
  }
  
  protected final Object doInBackground(Object... params)
  {
    List<CallHistoryEntry> callLogs = CallLogQuery.getCallLogNumbers(this.logDetail.peerNumber);
    List<CallHistoryEntry> callHistoryEntries = new ArrayList<CallHistoryEntry>();
    // When the query finds nothing, an empty list rather than null reaches onPostExecute, so the
    // screen still gets a records list.
    if ((callLogs == null) || (callLogs.isEmpty()))
    {
      return callHistoryEntries;
    }
    else if (this.logDetail.callLogType == -1)
    {
      // A type of -1 means no filtering, and the query's own list is used as the result.
      callHistoryEntries = callLogs;
    }
    else
    {
      callHistoryEntries.clear();
      // keep only entries whose type falls in the same group as the selected type
      for (CallHistoryEntry callHistoryEntry: callLogs) {
        // This test is false only when both the entry and the selected type are in {1, 4}, and
        // then the else branch keeps the entry. Example: with selected type 5, an entry of type 2
        // passes the next test and is kept, while an entry of type 4 matches no pair and is
        // dropped. A selected type outside 1 to 6 keeps nothing.
        if (((callHistoryEntry.getCallType() != 4) && (callHistoryEntry.getCallType() != 1)) || ((this.logDetail.callLogType != 4) && (this.logDetail.callLogType != 1)))
        {
          if (((callHistoryEntry.getCallType() == 5) || (callHistoryEntry.getCallType() == 2)) && ((this.logDetail.callLogType == 5) || (this.logDetail.callLogType == 2)))
          {
            callHistoryEntries.add(callHistoryEntry);
            continue;
          }
          if (((callHistoryEntry.getCallType() == 6) || (callHistoryEntry.getCallType() == 3)) && ((this.logDetail.callLogType == 6) || (this.logDetail.callLogType == 3))) {
            callHistoryEntries.add(callHistoryEntry);
          }
        } else {
          callHistoryEntries.add(callHistoryEntry);
        }
      }
    }
    return callHistoryEntries;
  }
  
  protected final void onPostExecute(Object callHistoryEntries)
  {
    super.onPostExecute((List<CallHistoryEntry>) callHistoryEntries);
    if (callHistoryEntries == null) {
      return;
    }
    this.logDetail.records = (List<CallHistoryEntry>) callHistoryEntries;
    // The first load builds the adapter from records; later loads reuse it, swap in the new list
    // and notify it.
    if (this.logDetail.logAdapter == null)
    {
      this.logDetail.setupAdapter();
    }
    else
    {
      this.logDetail.logAdapter.setRecords(this.logDetail.records);
      this.logDetail.logAdapter.notifyDataSetChanged();
    }
  }
}
