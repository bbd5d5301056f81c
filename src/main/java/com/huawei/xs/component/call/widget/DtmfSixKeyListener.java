/*
 * Click handler for the 6 key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 6 and sends the digit "6".
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfSixKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfSixKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_six clicked");
    this.keyboard.playTone(6);
    this.keyboard.sendDtmf("6");
  }
}
