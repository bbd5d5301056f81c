/*
 * Click handler for the 4 key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 4 and sends the digit "4".
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfFourKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfFourKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_four clicked");
    this.keyboard.playTone(4);
    this.keyboard.sendDtmf("4");
  }
}
