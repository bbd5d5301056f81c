/*
 * Row holder for NativeContactAdapter: bindViews fills nativeLabel, and the bind methods toggle
 * its visibility for native entries.
 */
package com.huawei.xs.component.contact.adapter;

import android.widget.TextView;

final class NativeContactViewHolder extends ContactViewHolder {
    final NativeContactAdapter nativeAdapter;
    public TextView nativeLabel;

    private NativeContactViewHolder(final NativeContactAdapter adapter) {
        super(adapter);
        nativeAdapter = adapter;
    }

    NativeContactViewHolder(final NativeContactAdapter adapter, final byte b) {
        this(adapter);
    }
}
