/*
 * Chat message list adapter that hands MultiTypeAdapter the shared holder and filler factories, so
 * each item's type string picks how its row is built and filled. It also owns a StatusReceiver
 * bound to itself, a file loader and a name and head-image setter, which stopLoaders shuts down.
 */
package com.huawei.xs.component.messaging.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;

import com.huawei.xs.component.messaging.adapter.viewfiller.UnreadMessageScroller;
import com.huawei.xs.component.messaging.service.FileMessageLoader;
import com.huawei.xs.widget.base.frame.MultiTypeAdapter;
import com.huawei.xs.widget.messaging.service.XSNameAndHeadImageSetter;

import java.util.List;

/**
 * Message list adapter.
 * 
 */
public final class MessageListAdapter extends MultiTypeAdapter {
    /**
     * Receiver.
     */
    public BroadcastReceiver receiver;

    /**
     * File loader.
     */
    public FileMessageLoader fileLoader;

    /**
     * Image loader.
     */
    public XSNameAndHeadImageSetter headImageSetter;

    /**
     * Filler.
     */
    UnreadMessageScroller viewFiller;

    /**
     * Message id.
     */
    private long msgId;

    /**
     * Stop loaders.
     */
    public final void stopLoaders() {
        // Releases the two helpers the constructor created; nothing in this class recreates them
        // afterwards.
        fileLoader.release();
        headImageSetter.shutdown();
    }

    /**
     * Set message id.
     * 
     * @param msgId {@link #msgId}
     * @see #msgId
     */
    public final void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    /**
     * Constructor.
     * 
     * @param context caller context
     * @param items list to show
     */
    public MessageListAdapter(Context context, List items) {
        super(context, items, ViewHolderFactoryHolder.instance, ViewFillerFactoryHolder.instance);
        // The receiver keeps a reference to this adapter and calls notifyDataSetChanged on it;
        // this class never registers it.
        receiver = new StatusReceiver(this);
        fileLoader = new FileMessageLoader(context);
        headImageSetter = new XSNameAndHeadImageSetter(context);
    }
    
    /**
     * removeItem.
     * 
     * @param item.
     */
    public final void removeItem(MessageItem item) { 
    	items.remove(item); 
    	// Refreshes the list right after removal so the row disappears at once.
    	notifyDataSetChanged();
    }
	
    public final UnreadMessageScroller getViewFiller() {
        return viewFiller;
    }
	
    public final void setViewFiller(UnreadMessageScroller viewFiller) {
        this.viewFiller = viewFiller;
    }
}
