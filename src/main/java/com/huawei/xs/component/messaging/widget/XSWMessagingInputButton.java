package com.huawei.xs.component.messaging.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.huawei.rcs.message.Conversation;

/**
 * Holds the conversation and the text field for the click listener created with this button. bind
 * stores both and installs that listener.
 */
public class XSWMessagingInputButton extends Button
{
    Conversation conversation;
    EditText inputText;
    private View.OnClickListener clickListener = new SendClickListener(this);
    Context context;
    
    public XSWMessagingInputButton(Context context){
        this(context, null);
    }
    
    public XSWMessagingInputButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }
    
    public void setContent(EditText content)
    {
        this.inputText = content;
    }
    
    public void setConversation(Conversation conv)
    {
        this.conversation = conv;
    }
    
    /**
     * Until bind runs, no click listener is set, and conversation and inputText stay null unless
     * their setters are called.
     */
    public final void bind(Conversation conv, EditText content)
    {
        setConversation(conv);
        setContent(content);
        this.setOnClickListener(clickListener);
    }
}
