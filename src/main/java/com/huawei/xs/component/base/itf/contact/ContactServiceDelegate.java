/*
 * Exposes ContactService through one shared instance that forwards each call to whichever
 * implementation was last given to setDelegate. Until one is set, the void calls do nothing and
 * the list calls return null, so callers must handle a null list.
 */
package com.huawei.xs.component.base.itf.contact;

import android.app.Activity;
import android.content.Context;

import com.huawei.xs.component.base.itf.group.GroupCallback;

import java.util.ArrayList;

public final class ContactServiceDelegate implements ContactService {

    private ContactService delegate;

    /**
     * Package-visible entry used by ContactServiceHolder; the byte argument only separates it from
     * the private no-argument constructor.
     */
    ContactServiceDelegate(byte unused) {
        this();
    }

    private ContactServiceDelegate() {
    }

    /**
     * Replaces any earlier delegate; passing null puts the front back in its do-nothing state.
     */
    public final void setDelegate(ContactService delegate) {
        this.delegate = delegate;
    }

    private boolean hasDelegate() {
        return delegate != null;
    }

    public static ContactServiceDelegate getInstance() {
        return ContactServiceHolder.instance;
    }

    @Override
    public final void pickContact(Activity activity, GroupCallback callback) {
        if (hasDelegate()) {
            delegate.pickContact(activity, callback);
        }
    }

    @Override
	public final void reload() {
        if (hasDelegate()) {
            delegate.reload();
        }
    }

    @Override
   	public final ArrayList getSelectedContacts() {
        return hasDelegate() ? delegate.getSelectedContacts() : null;
    }
    
    @Override
    public final ArrayList searchContacts(Context context, String account) {
        return hasDelegate() ? delegate.searchContacts(context, account) : null;
    }

}
