/*
 * Receives file transfer events over Binder and hands them to a subclass's
 * FileTransferEventListener methods. asInterface turns a binder into a listener, returning the
 * local object when one lives in this process and a proxy otherwise. For codes 1 to 5, onTransact
 * checks the interface descriptor, reads the arguments in the order the sender wrote them, calls
 * the matching method and writes an empty success reply.
 */
package com.huawei.rcs.message;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class FileTransferEventListenerStub extends Binder
  implements FileTransferEventListener
{

  public static FileTransferEventListener asInterface(IBinder obj)
  {
    FileTransferEventListener listener;
    if (obj == null) {
      listener = null;
    } else {
      // queryLocalInterface gives a non-null object only for a binder in the same process, so
      // calls on it then skip marshalling.
      IInterface iin = obj.queryLocalInterface("com.huawei.rcs.message.IFileTransferEventListener");
      listener = iin != null && iin instanceof FileTransferEventListener
          ? (FileTransferEventListener) iin
          : new FileTransferEventListenerProxy(obj);
    }
    return listener;
  }

  @Override
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    boolean handled = true;
    switch (code)
    {
    // Codes must match the sending side: 1 onAccepted, 2 onProgress, 3 onCompleted, 4 onStopped, 5
    // onFailed; enforceInterface throws if the caller's descriptor differs.
    case 1:
      data.enforceInterface("com.huawei.rcs.message.IFileTransferEventListener");
      onAccepted(data.readLong());
      reply.writeNoException();
      break;
    case 2:
      data.enforceInterface("com.huawei.rcs.message.IFileTransferEventListener");
      onProgress(data.readLong(), data.readLong(), data.readLong());
      reply.writeNoException();
      break;
    case 3:
      data.enforceInterface("com.huawei.rcs.message.IFileTransferEventListener");
      onCompleted(data.readLong(), data.readString());
      reply.writeNoException();
      break;
    case 4:
      data.enforceInterface("com.huawei.rcs.message.IFileTransferEventListener");
      onStopped(data.readLong());
      reply.writeNoException();
      break;
    case 5:
      data.enforceInterface("com.huawei.rcs.message.IFileTransferEventListener");
      onFailed(data.readLong(), data.readInt());
      reply.writeNoException();
      break;
    case 1598968902:
      // INTERFACE_TRANSACTION: report the descriptor
      reply.writeString("com.huawei.rcs.message.IFileTransferEventListener");
      break;
    default:
      // Unknown codes go to Binder, which reports them as not handled.
      handled = super.onTransact(code, data, reply, flags);
      break;
    }
    return handled;
  }
}
