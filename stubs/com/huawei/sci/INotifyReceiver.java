package com.huawei.sci;

/**
 * Stand-in for the native stack's notification receiver type: a receiver registered with CsfNty
 * gets each notification as the id of a field buffer (SciXBuffer).
 */
public interface INotifyReceiver
{
    void onReceive(int xbuf);
}
