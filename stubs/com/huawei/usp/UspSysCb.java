package com.huawei.usp;

/**
 * Stand-in for the USP stack's module listener type: the stack delivers each message addressed
 * to the client's module here.
 */
public interface UspSysCb
{
    int onRecvMsg(UspMessage msg);
}
