/*
 * Builds the message entry bar: the constructor inflates the input layout into this RelativeLayout
 * and finds the send button and the text field. bindConversation must run before the button has
 * anything to work with, since it hands the conversation and the EditText to the button, and the
 * button then installs its click listener.
 */
package com.huawei.xs.component.messaging.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.huawei.rcs.message.Conversation;
import com.huawei.rcs.message.ConversationInfo;
import com.huawei.xs.component.LayoutResources;
import com.huawei.xs.component.ResourceIds;

public class XSWMessagingInput extends RelativeLayout
{
    Conversation conversation;
    private EditText messageInput;
    private XSWMessagingInputButton sendButton;
    private Context context;
    
    /**
     * Created with this layout, and attached to the text field only by bindConversation.
     */
    TextWatcher textWatcher = new InputTextWatcher(this);
    
    // true when the given text length is positive
    static boolean hasText(XSWMessagingInput input, int length)
    {
        return length > 0;
    }
    
    public XSWMessagingInput(Context context, AttributeSet atrs)
    {
        super(context, atrs);
        this.context = context;

        LayoutInflater.from(this.context).inflate(
                LayoutResources.messaging_xsp_001_message_input, this, true);
        sendButton = (XSWMessagingInputButton) findViewById(ResourceIds.buttonSend);
        messageInput = (EditText) findViewById(ResourceIds.imMessage);
    }
    
    public final void bindConversation(Conversation conv)
    {
        this.conversation = conv;
        
        sendButton.bind(conv, messageInput);
        // Only ConversationInfo conversations get the text watcher, and it is added again on each
        // such call.
        if (conversation instanceof ConversationInfo)
        {
            messageInput.addTextChangedListener(textWatcher);
        }
    }
    
    public final EditText getMessageInput()
    {
        return messageInput;
    }
    
    /**
     * Updates the conversation here and on the button, but leaves the text field and its listeners
     * as they are.
     */
    public void setConversation(Conversation conversation)
    {
        this.conversation = conversation;
        sendButton.setConversation(conversation);
    }
}
