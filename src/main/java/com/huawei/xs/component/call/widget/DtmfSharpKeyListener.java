/*
 * Click handler for the # key on the DTMF keyboard. It logs the press, has the keyboard play tone
 * 11 and sends "#" to the keyboard.
 */
package com.huawei.xs.component.call.widget;

import android.view.View;
import com.huawei.rcs.log.LogHelper;

final class DtmfSharpKeyListener
  implements View.OnClickListener
{
  final XSPDtmfKeyboard keyboard;

  DtmfSharpKeyListener(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void onClick(View view)
  {
    LogHelper.logDebug(this.keyboard.className, "MainDialView dial_button_sharp clicked");
    this.keyboard.playTone(11);
    this.keyboard.sendDtmf("#");
  }
}
