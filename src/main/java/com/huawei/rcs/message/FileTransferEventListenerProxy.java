/*
 * Delivers file-transfer events to another process. Each listener method packs its arguments into
 * a Parcel and makes a blocking call on the wrapped IBinder under its own code: 1 for accepted, 2
 * progress, 3 completed, 4 stopped, 5 failed. The receiving side must read the interface token and
 * then the arguments in the same order they are written here.
 */
package com.huawei.rcs.message;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class FileTransferEventListenerProxy implements FileTransferEventListener {
    /**
     * The remote object that every call goes to; asBinder hands back this same object.
     */
    private IBinder remoteBinder;

    FileTransferEventListenerProxy(IBinder remote) {
        this.remoteBinder = remote;
    }

    @Override
    public final IBinder asBinder() {
        return this.remoteBinder;
    }

    @Override
    public final void onAccepted(long sessionId) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            // The token lets the receiving end reject data meant for another interface.
            data.writeInterfaceToken("com.huawei.rcs.message.IFileTransferEventListener");
            data.writeLong(sessionId);
            // Flags 0 makes this a two-way call that waits for the reply instead of a one-way
            // send.
            this.remoteBinder.transact(1, data, reply, 0);
            // Rethrows on this side any exception that the remote method reported in the reply.
            reply.readException();
        } finally {
            // Runs even when transact throws, so both parcels are always returned to the pool.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void onProgress(long sessionId, long transferredBytes, long totalBytes) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.huawei.rcs.message.IFileTransferEventListener");
            data.writeLong(sessionId);
            // Writes go in the order session id, bytes done, total bytes, and the receiver must
            // read them in that same order.
            data.writeLong(transferredBytes);
            data.writeLong(totalBytes);
            this.remoteBinder.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void onCompleted(long sessionId, String filePath) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.huawei.rcs.message.IFileTransferEventListener");
            data.writeLong(sessionId);
            data.writeString(filePath);
            this.remoteBinder.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void onStopped(long sessionId) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.huawei.rcs.message.IFileTransferEventListener");
            data.writeLong(sessionId);
            this.remoteBinder.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public final void onFailed(long sessionId, int errorCode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken("com.huawei.rcs.message.IFileTransferEventListener");
            data.writeLong(sessionId);
            data.writeInt(errorCode);
            this.remoteBinder.transact(5, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
