/*
 * Forwards every change on the observed message URIs to MessagingApi, which turns it into a local
 * database-change broadcast.
 */
package com.huawei.rcs.message;

import android.database.ContentObserver;
import android.os.Handler;

final class DatabaseObserver extends ContentObserver {
    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        MessagingApi.notifyDatabaseChange();
    }

    DatabaseObserver(Handler handler) {
        super(handler);
    }
}
