/*
 * Resizes the dial keyboard's entry text as its content changes. Only onTextChanged acts; the
 * before and after callbacks are empty.
 */
package com.huawei.xs.component.call.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import com.huawei.xs.component.Dimens;

final class DialpadTextWatcher
  implements TextWatcher
{
  final XSPDtmfKeyboard keyboard;

  DialpadTextWatcher(XSPDtmfKeyboard keyboard)
  {
    this.keyboard = keyboard;
  }

  public final void afterTextChanged(Editable s)
  {
  }

  public final void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  /**
   * The check runs on every change, so deleting also restores the default size: 12 characters use
   * the small font, and 11 or fewer use the default. Dimensions come back in pixels and are set
   * with COMPLEX_UNIT_PX, so they are not scaled twice.
   */
  public final void onTextChanged(CharSequence s, int start, int before, int count)
  {
    // Long input switches to the smaller font so it fits the field
    if (s.length() > 11)
      this.keyboard.enteredText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.keyboard.getContext().getResources().getDimension(Dimens.font_dial_keyboard_small));
    else
      this.keyboard.enteredText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.keyboard.getContext().getResources().getDimension(Dimens.font_dial_keyboard_default));
  }
}
