package com.huawei.xs.component.messaging.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.rcs.message.ConversationInfo;

/**
 * Watches the message input box and sends the composing state when
 * XSWMessagingInput.onInputLengthChanged reports a change worth signalling.
 */
final class InputTextWatcher implements TextWatcher
{
  final XSWMessagingInput input;
  
  InputTextWatcher(XSWMessagingInput paramXSWMessagingInput)
  {
    this.input = paramXSWMessagingInput;
  }

  @Override
  public final void afterTextChanged(Editable paramEditable)
  {
    // The cast needs input.conversation to be a ConversationInfo, or it throws ClassCastException.
    if (XSWMessagingInput.hasText(this.input, paramEditable.length()))
      ((ConversationInfo)this.input.conversation).sendComposingState();
  }

  @Override
  public final void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }

  @Override
  public final void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
  {
  }
}
