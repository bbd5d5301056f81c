/*
 * Holds the single ContactChangeDispatcher, created when this holder class is initialized.
 */
package com.huawei.xs.component.contact.service;

final class DispatcherHolder
{
    protected static ContactChangeDispatcher INSTANCE = new ContactChangeDispatcher((byte) 0);

    DispatcherHolder()
    {
    }

}
