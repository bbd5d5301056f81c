/*
 * Watches the message input and, after each edit, sends a composing-state notice on the input's
 * conversation when XSWMessagingInput.hasText accepts the new length; the other two callbacks do
 * nothing.
 */
package com.huawei.xs.component.messaging.widget;

import android.text.Editable;
import android.text.TextWatcher;

import com.huawei.rcs.message.ConversationInfo;

final class InputTextWatcher implements TextWatcher
{
  final XSWMessagingInput input;
  
  InputTextWatcher(XSWMessagingInput messagingInput)
  {
    this.input = messagingInput;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // The cast requires conversation to be a ConversationInfo; any other type throws
    // ClassCastException.
    if (XSWMessagingInput.hasText(this.input, editable.length()))
      ((ConversationInfo)this.input.conversation).sendComposingState();
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
