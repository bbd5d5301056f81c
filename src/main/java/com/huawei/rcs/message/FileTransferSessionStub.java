/*
 * Answers calls made from another process. onTransact checks the interface token, invokes the
 * matching session method, and writes a no-exception marker followed by any result into the reply.
 * Codes 1 to 8 are queries, 9 to 11 control the transfer, and 12 and 13 register or drop an event
 * listener.
 */
package com.huawei.rcs.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Server-side binder for a session. Subclasses implement the IFileTransferSession methods, and
 * onTransact maps incoming codes onto them.
 */
public abstract class FileTransferSessionStub extends Binder implements IFileTransferSession {
    public FileTransferSessionStub() {
        // Registers this object under the descriptor, so a caller in the same process gets it back
        // directly through queryLocalInterface rather than through a proxy.
        attachInterface(this, "com.huawei.rcs.message.IFileTransferSession");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // enforceInterface throws SecurityException when the token differs, before any
                // session method runs.
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                long _result = getTransferredBytes();
                // The marker must come before the result, because the caller's readException
                // consumes it first.
                reply.writeNoException();
                reply.writeLong(_result);
                return true;
            case 2:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                long _result2 = getFileSize();
                reply.writeNoException();
                reply.writeLong(_result2);
                return true;
            case 3:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                String _result3 = getFileName();
                reply.writeNoException();
                reply.writeString(_result3);
                return true;
            case 4:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                int _result4 = getState();
                reply.writeNoException();
                reply.writeInt(_result4);
                return true;
            case 5:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                boolean _result5 = isGroupSession();
                reply.writeNoException();
                // The boolean goes over the wire as an int: 1 for true and 0 for false.
                reply.writeInt(_result5 ? 1 : 0);
                return true;
            case 6:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                String _result6 = getRemoteUri();
                reply.writeNoException();
                reply.writeString(_result6);
                return true;
            case 7:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                int _result7 = getProgressPercent();
                reply.writeNoException();
                reply.writeInt(_result7);
                return true;
            case 8:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                long _result8 = getStartTime();
                reply.writeNoException();
                reply.writeLong(_result8);
                return true;
            case 9:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                // Control calls return nothing, so the reply holds only the marker.
                acceptTransfer();
                reply.writeNoException();
                return true;
            case 10:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                cancelTransfer();
                reply.writeNoException();
                return true;
            case 11:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                pauseTransfer();
                reply.writeNoException();
                return true;
            case 12:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                // The caller's listener arrives as a binder and is wrapped by asInterface before
                // being handed to the subclass.
                addEventListener(FileTransferEventListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 13:
                data.enforceInterface("com.huawei.rcs.message.IFileTransferSession");
                removeEventListener(FileTransferEventListenerStub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            case 1598968902:
                // Writes only the descriptor, with no token check and no exception marker.
                reply.writeString("com.huawei.rcs.message.IFileTransferSession");
                return true;
            default:
                // Other codes go to Binder's own handling, which returns false for codes it does
                // not know.
                return super.onTransact(code, data, reply, flags);
        }
    }
}
