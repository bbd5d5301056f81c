/*
 * Holds one process-wide refresh listener behind a lazily created singleton. Callers set it, fire
 * it with notifyListener and clear it. Notifying while none is set does nothing.
 */
package com.huawei.xs.component.base.service;

public final class ListenerManager {

    private static ListenerManager manager = null;

    private RefreshListener listener;

    public static ListenerManager getInstance() {
        if (ListenerManager.manager == null) {
            ListenerManager.manager = new ListenerManager();
        }

        return ListenerManager.manager;
    }

    public final void setListener(final RefreshListener listener) {
        // Replaces any earlier listener, since only one is held at a time.
        this.listener = listener;
    }

    public final void clearListener() {
        this.listener = null;
    }

    public final void notifyListener() {
        if (this.listener != null) {
            this.listener.onRefresh();
        }
    }

}
