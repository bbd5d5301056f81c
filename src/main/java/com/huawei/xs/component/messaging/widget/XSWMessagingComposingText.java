/*
 * Shows a conversation's composing state in a text view. startComposing stores the conversation,
 * renders the given text with emoticons formatted by FaceManager and registers a receiver for the
 * local COMPOSING broadcast. stopComposing unregisters that same receiver, so the two calls are
 * meant to be used as a pair.
 */
package com.huawei.xs.component.messaging.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.huawei.rcs.message.Conversation;
import com.huawei.xs.component.base.util.FaceManager;
import com.huawei.xs.widget.base.frame.IntentListener;

public class XSWMessagingComposingText extends TextView
{
    /**
     * Package-private, as is name, so other classes in this package can read them.
     */
    Conversation conversation;
    CharSequence name;
    private IntentListener eventListener;
    private Context context;
    /**
     * A single receiver instance, built with this view, is what both methods register and
     * unregister.
     */
    private BroadcastReceiver receiver = new ComposingReceiver(this);
    
    public void setName(CharSequence name)
    {
        this.name = name;
    }
    
    public XSWMessagingComposingText(final Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }
    
    public void setmConversation(Conversation mConversation)
    {
        this.conversation = mConversation;
    }
    
    public void setmEventNty(IntentListener mEventNty)
    {
        this.eventListener = mEventNty;
    }
    
    /**
     * 显示输入状态
     * 
     * @see com.huawei.xs.component.messaging.widget.XSWMessagingComposingText#stopComposing()
     */
    public final void startComposing(Conversation conv, String data)
    {
        setmConversation(conv);
        // Null or empty data leaves the text and name unchanged, but the receiver is still
        // registered.
        if ((data != null) && !TextUtils.isEmpty(data))
        {
            CharSequence content = FaceManager.getInstance(context).formatFaces(data,
                    1);
            setText(content);
            setName(content);
        }
        
        // registerReceiver
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                new IntentFilter("com.huawei.rcs.message.COMPOSING"));
        
    }
    
    /**
     * 结束输入状态
     * 
     */
    public final void stopComposing()
    {
        // unRegisterReceiver
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }
    
}
