/*
 * Callback interface for presence events, each with an int status.
 */
package com.huawei.xs.component.contact.service;

public interface ContactStatusListener
{
    public abstract void onPresenceUpdated(int status);

    public abstract void onPresenceRemoved(int status);
}
