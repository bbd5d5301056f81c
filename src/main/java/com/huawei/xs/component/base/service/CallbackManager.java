/*
 * Holds one process-wide completion callback behind a lazily created singleton. Callers set it,
 * fire it with notifyCallback and clear it. Notifying while none is set does nothing.
 */
package com.huawei.xs.component.base.service;

public final class CallbackManager {

    private static CallbackManager manager = null;

    CompleteListener callback;

    public static CallbackManager getInstance() {
        if (CallbackManager.manager == null) {
            CallbackManager.manager = new CallbackManager();
        }

        return CallbackManager.manager;
    }

    public final void setCallback(final CompleteListener callback) {
        // Replaces any earlier callback, since only one is held at a time.
        this.callback = callback;
    }

    public final void clearCallback() {
        this.callback = null;
    }

    public final void notifyCallback() {
        if (this.callback != null) {
            this.callback.onComplete();
        }
    }

}
