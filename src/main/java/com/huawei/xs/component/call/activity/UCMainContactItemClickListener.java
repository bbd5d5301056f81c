/*
 * Handles a click on a contact search result on the main call screen. It clears the dial input and
 * calls the chosen number, either by CTD or as a voice call.
 */
package com.huawei.xs.component.call.activity;

import android.view.View;
import android.widget.AdapterView;

import com.huawei.rcs.contact.ContactNumber;
import com.huawei.rcs.uportal.UportalApi;
import com.huawei.xs.component.base.itf.call.CallLauncher;

final class UCMainContactItemClickListener
  implements AdapterView.OnItemClickListener
{
  final FRA_UCMainCall mainCall;
  
  UCMainContactItemClickListener(FRA_UCMainCall call)
  {
    this.mainCall = call;
  }
  
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // position indexes contactResults directly, so the list on screen must be the one held in
    // contactResults.
    ContactNumber number = (ContactNumber)this.mainCall.contactResults.get(position);
    String accNumber = number.getNumber();
    // A result without a number is ignored, and the typed input is kept.
    if (accNumber != null)
    {
      this.mainCall.dialKeyboard.clearInput();
      // With CTD selected, ctdCall receives selectedNumber and the contact's number; any other
      // call way starts a voice call.
      if (this.mainCall.selectedCallWay.equals("CTD")) {
        UportalApi.ctdCall(this.mainCall.selectedNumber, accNumber);
      } else {
        CallLauncher.startVoiceCall(this.mainCall.getActivity(), accNumber);
      }
    }
  }
}
