/*
 * Declares file transfer events delivered across Binder, hence IInterface and RemoteException on
 * every method; FileTransferEventListenerStub maps transaction codes 1 to 5 onto them.
 */
package com.huawei.rcs.message;

import android.os.IInterface;
import android.os.RemoteException;

public interface FileTransferEventListener extends IInterface
{

  public abstract void onAccepted(long sessionId) throws RemoteException;

  public abstract void onFailed(long sessionId, int reason) throws RemoteException;

  public abstract void onProgress(long sessionId, long transferedBytes, long totalBytes)throws RemoteException;

  public abstract void onCompleted(long sessionId, String filePath) throws RemoteException;

  public abstract void onStopped(long sessionId) throws RemoteException;
}
