package com.huawei.xs.component.call.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import com.huawei.xs.component.Dimens;

/**
 * Resizes on every change, in both directions. Twelve or more characters get the small font, and
 * deleting back to 11 restores the default. For example, an 11-digit number keeps the default
 * size.
 */
final class DialpadTextWatcher
  implements TextWatcher
{
  final XSPDtmfKeyboard keyboard;

  DialpadTextWatcher(XSPDtmfKeyboard paramXSPDtmfKeyboard)
  {
    this.keyboard = paramXSPDtmfKeyboard;
  }

  public final void afterTextChanged(Editable paramEditable)
  {
  }

  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
    // Long input switches to the smaller font so it fits the field
    if (paramCharSequence.length() > 11)
      this.keyboard.enteredText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.keyboard.getContext().getResources().getDimension(Dimens.font_dial_keyboard_small));
    else
      this.keyboard.enteredText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.keyboard.getContext().getResources().getDimension(Dimens.font_dial_keyboard_default));
  }
}
