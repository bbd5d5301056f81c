/*
 * Watches the dial input. It keeps pendingNumber equal to the text and switches the screen between
 * showing the call log and searching contacts.
 */
package com.huawei.xs.component.call.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class UCMainSearchWatcher
  implements TextWatcher
{
  final FRA_UCMainCall mainCall;
  
  UCMainSearchWatcher(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final void afterTextChanged(Editable s)
  {
    // pendingNumber is updated first, so the search posted below and the contact-add button see
    // this text.
    this.mainCall.pendingNumber = s.toString();
    int number = s.length();
    // An empty field cancels the pending search, hides the call button and brings back the call
    // log.
    if (s.length() == 0)
    {
      this.mainCall.cancelPendingSearch();
      FRA_UCMainCall.hideCallButton(this.mainCall);
      FRA_UCMainCall.restoreCallLog(this.mainCall);
      
    }
    else
    {
      // For example, five typed digits resize the text for length 5, queue a search and show the
      // call button.
      FRA_UCMainCall.adjustEnteredTextSize(this.mainCall, number);
      FRA_UCMainCall.postPendingSearch(this.mainCall);
      FRA_UCMainCall.showCallButton(this.mainCall);
    }
  }
  
  public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
  
  public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
