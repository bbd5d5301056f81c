/*
 * Declares a single no-argument refresh() callback.
 */
package com.huawei.xs.component.contact.service;

public interface Refreshable
{

    public abstract void refresh();
}
