/*
 * Declares what a caller can do with one file transfer session: accept, pause or cancel it,
 * register or remove listeners, and query its size, name, state, progress, peer and start time. As
 * an Android IInterface, it can be served across processes.
 */
package com.huawei.rcs.message;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Remote interface for one file transfer session. Only accept, cancel and pause declare
 * RemoteException.
 */
public interface IFileTransferSession extends IInterface {
    void acceptTransfer() throws RemoteException;
    void addEventListener(FileTransferEventListener fileTransferEventListener);
    void cancelTransfer() throws RemoteException;
    long getFileSize();
    String getFileName();
    int getState();
    boolean isGroupSession();
    String getRemoteUri();
    int getProgressPercent();
    long getStartTime();
    /**
     * Unlike the other getters, this one declares RemoteException, so callers must catch it.
     */
    long getTransferredBytes() throws RemoteException;
    void pauseTransfer() throws RemoteException;
    void removeEventListener(FileTransferEventListener fileTransferEventListener);
}
