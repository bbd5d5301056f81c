package com.huawei.xs.component.messaging.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.messaging.chat.ConversationHelper;
import com.huawei.xs.component.messaging.chat.MessageItemHelper;

/**
 * Sends the typed text when a conversation is bound, then clears the box and reloads drafts.
 */
final class SendClickListener
  implements View.OnClickListener
{
  final XSWMessagingInputButton button;
  
  SendClickListener(XSWMessagingInputButton button)
  {
    this.button = button;
  }

  @Override
  public final void onClick(View view)
  {
    boolean isClick = false;
    String text = this.button.inputText.getText().toString();
    // Null conversation or empty or blank text does nothing.
    if ((this.button.conversation != null) && (!TextUtils.isEmpty(text.trim())))
    {
      Context context = this.button.context;
      // Since text is not empty here, this is true only when the trimmed text is not blank.
      if (("".equals(text)) || (!"".equals(text.trim())))
      {
        // Messages larger than 1500 bytes are rejected
        if (text.getBytes().length > 1500)
        {
          Toast.makeText(context, ComponentResourceIds.im_max_number_words, Toast.LENGTH_SHORT).show();
        }
        else
        {
          MessageItemHelper.handleMessageById(context, text);
          isClick = true;
        }
      }
      else
      {
        isClick = true;
        MessageItemHelper.handleMessageById(context, text);
      }

      // Rejected text stays in the box so the user can shorten it.
      if (isClick)
      {
        this.button.inputText.setText("");
        ConversationHelper.startDraftLoad(this.button.context);
      }
    }
  }
}
