package com.huawei.xs.component.contact.adapter;

import android.widget.TextView;

/**
 * Adds nativeLabel, which NativeContactAdapter.bindViews fills in.
 */
final class NativeContactViewHolder extends ContactViewHolder {
    final NativeContactAdapter adapter4;
    public TextView nativeLabel;

    private NativeContactViewHolder(final NativeContactAdapter nativecontactadapter) {
        super(nativecontactadapter);
        adapter4 = nativecontactadapter;
    }

    /**
     * The byte value is ignored; this constructor only forwards to the private one.
     */
    NativeContactViewHolder(final NativeContactAdapter nativecontactadapter, final byte b) {
        this(nativecontactadapter);
    }
}
