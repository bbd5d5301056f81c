package com.huawei.usp;

/**
 * A USP module's listener: the stack delivers each message addressed to the client's module here.
 */
public interface UspSysCb
{
    int onRecvMsg(UspMessage msg);
}
