/*
 * Click handler for the 1 key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 1 and sends the digit "1".
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfOneKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfOneKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_one clicked");
    this.keyboard.playTone(1);
    this.keyboard.sendDtmf("1");
  }
}
