package com.huawei.xs.widget.base.frame;

import android.content.Intent;

/**
 * This is a very simple interface for a listener that is notified of a received intent.
 */
public interface IntentListener {

    /**
     * Called when an intent is received.
     * @param intent
     *            The intent received.
     */
    void onIntentReceived(Intent intent);
}
