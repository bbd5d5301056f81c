package com.huawei.sci;

/**
 * Receiver of the stack's filtered notifications (registered with CsfNty): each notification is
 * handed over as the id of a field buffer (SciXBuffer).
 */
public interface INotifyReceiver
{
    void onReceive(int xbuf);
}
