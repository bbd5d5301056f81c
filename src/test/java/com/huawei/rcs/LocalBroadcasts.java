/*
 * Registers itself with LocalBroadcastManager for the given actions when constructed, and appends
 * each matching intent to a public list. Tests read that list directly or through last(). Callers
 * must call stop, otherwise the receiver stays registered with the shared manager.
 */
package com.huawei.rcs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the local broadcasts of the given actions, in the order they arrive.
 */
public final class LocalBroadcasts extends BroadcastReceiver
{
    /**
     * Local broadcasts are delivered through the main looper, so tests read this list only after
     * idling it.
     */
    public final List<Intent> received = new ArrayList<Intent>();

    private final Context context;

    public LocalBroadcasts(Context context, String... actions)
    {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        for (String action : actions)
        {
            filter.addAction(action);
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        received.add(intent);
    }

    public Intent last()
    {
        // Null when nothing has arrived yet.
        return received.isEmpty() ? null : received.get(received.size() - 1);
    }

    public void stop()
    {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }
}
