/*
 * Represents one file transfer session on the Binder side: it stores the session's attributes,
 * forwards accept, cancel and pause requests to a TransferActions callback, and broadcasts outcome
 * events to registered FileTransferEventListener objects. Each notify method first records a
 * status code and then calls every registered listener inside one beginBroadcast/finishBroadcast
 * pair, logging and skipping any listener whose call throws. Status starts at 0, and the notify
 * methods set 1 (accepted), 2 (error), 3 (completed), 4 (rejected), 5 (cancelled) or 7 (failed),
 * which getState returns. The control methods return without acting when no callback was supplied.
 */
package com.huawei.rcs.message;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.huawei.rcs.utils.log.Logger;
import com.huawei.sci.SciLog;

public final class FileTransferSession extends FileTransferSessionStub
{

  private long sessionId;
  private long timestamp;
  private long fileSize;
  private String fileName;
  private int status;
  private String filePath;
  /**
   * RemoteCallbackList tracks listeners by their binder, drops those whose process dies, and
   * allows only one broadcast at a time, which is why each notify method closes its broadcast
   * before returning.
   */
  private final RemoteCallbackList listeners;
  private Logger logger;
  private TransferActions callback;
  private String thumbnailPath;
  private String previewPath;
  private String mimeType;
  private int progress;
  private int direction;
  private boolean autoAccept;
  private long transferredBytes;
  private boolean remote;

  /**
   * Direction defaults to 1, autoAccept and remote to false, and the timestamp stays 0 until
   * setTimestamp runs.
   */
  public FileTransferSession(long ftId, TransferActions callback)
  {
    this.logger = Logger.getLogger(getClass().getName());
    this.listeners = new RemoteCallbackList();
    this.direction = 1;
    this.status = 0;
    this.autoAccept = false;
    this.remote = false;
    this.sessionId = ftId;
    this.timestamp = 0L;
    this.callback = callback;
  }

  public final void setSessionId(long sessionId) {
    this.sessionId = sessionId;
  }

  public final void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public final void setFileSize(long size) {
    this.fileSize = size;
  }

  public final void setDirection(int direction){
    this.direction = direction;
  }
  
  public final void setFileName(String name)
  {
    this.fileName = name;
  }

  public final void setAutoAccept(boolean allow) {
    this.autoAccept = allow;
  }

  public final void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  public final void setProgress(int percent) {
    this.progress = percent;
  }

  public final void setRemote(boolean remote) {
    this.remote = remote;
  }


  @Override
  public final long getTransferredBytes()
  {
    return this.sessionId;
  }

  @Override
  public final long getFileSize() {
    return this.timestamp;
  }
  public final int getDirection(){
    return this.direction;
  }
  
  public final boolean isRemote() {
    return this.remote;
  }
  @Override
  public final String getFileName() {
    return this.fileName;
  }

  @Override
  public final int getState() {
    return this.status;
  }

  @Override
  public final boolean isGroupSession() {
    return autoAccept;
  }

  @Override
  public final String getRemoteUri() {
    return this.filePath;
  }

  @Override
  public final int getProgressPercent() {
    return this.progress;
  }

  @Override
  public final long getStartTime() {
    return this.transferredBytes;
  }

  /**
   * Forwards the session id to TransferActions.accept; any exception from the callback is logged
   * and rethrown as a bare RemoteException, so its message survives only in the log.
   */
  @Override
  public final void acceptTransfer() throws RemoteException {
    if (this.callback == null)
      return;
    try
    {
      this.callback.accept(this.sessionId);
    } catch (Exception ex) {
      SciLog.e("accept file transfer exception:", ex.getMessage());
      throw new RemoteException();
    }
  }

  @Override
  public final void cancelTransfer() throws RemoteException {
    if (this.callback == null)
      return;
    try
    {
      this.callback.reject(this.sessionId, this.progress);
    } catch (Exception ex) {
      SciLog.e("reject file transfer exception:", ex.getMessage());
      throw new RemoteException();
    }
  }

  /**
   * Maps to TransferActions.cancel rather than to a separate pause action; failures are handled as
   * in acceptTransfer.
   */
  @Override
  public final void pauseTransfer() throws RemoteException {
    if (this.callback == null)
      return;
    try
    {
      this.callback.cancel(this.sessionId);
    } catch (Exception ex) {
      SciLog.e("cancel file transfer exception:", ex.getMessage());
      throw new RemoteException();
    }
  }

  /**
   * Null listeners are ignored, and registering the same binder twice keeps a single entry.
   */
  @Override
  public final void addEventListener(FileTransferEventListener listener) {
    if (listener != null)
      this.listeners.register(listener);
  }

  @Override
  public final void removeEventListener(FileTransferEventListener listener)
  {
    if (listener != null)
      this.listeners.unregister(listener);
  }

  /**
   * The loop runs over the count that beginBroadcast returned, a snapshot taken at that moment, so
   * listeners added during the loop wait for the next event.
   */
  public final void notifyAccepted()
  {
    this.status = 1;
    int i = this.listeners.beginBroadcast();
    this.logger.logDebug("notifyFileTransferAccepted n = " + i);
    for (int n = 0; n < i; n++)
      try {
          ((FileTransferEventListener)this.listeners.getBroadcastItem(n)).onAccepted(this.timestamp);
      } catch (RemoteException e) {
        this.logger.logErrorWithCause("Can't notify session event listener", e);
      }
    this.listeners.finishBroadcast();
  }

  /**
   * Sets status 2 before calling the listeners, so a listener that calls back into getState
   * already sees the new status.
   */
  public final void notifyError(int error, int errorno) {
    this.status = 2;
    int i = this.listeners.beginBroadcast();
    for (int n = 0; n < i; n++)
      try {
          ((FileTransferEventListener)this.listeners.getBroadcastItem(n)).onProgress(this.timestamp,error,errorno);
      } catch (RemoteException e) {
        this.logger.logErrorWithCause("Can't notify session event listener", e);
      }
    this.listeners.finishBroadcast();
  }

  /**
   * Listeners receive filePath as last passed to setFilePath, which is still null if it was never
   * set.
   */
  public final void notifyCompleted()
  {
    this.status = 3;
    int i = this.listeners.beginBroadcast();
    this.logger.logDebug("notifyFileTransferCompleted n = " + i);
    for (int n = 0; n < i; n++)
      try {
          ((FileTransferEventListener)this.listeners.getBroadcastItem(n)).onCompleted(this.timestamp, this.filePath);
      } catch (RemoteException e) {
        this.logger.logErrorWithCause("Can't notify session event listener", e);
      }
    this.listeners.finishBroadcast();
  }

  /**
   * Both notifyCancelled and notifyRejected fire onStopped, so listeners cannot tell them apart
   * from the callback alone; only getState distinguishes 5 from 4.
   */
  public final void notifyCancelled() {
    this.status = 5;
    int i = this.listeners.beginBroadcast();
    for (int n = 0; n < i; n++)
      try {
          ((FileTransferEventListener)this.listeners.getBroadcastItem(n)).onStopped(this.timestamp);
      } catch (RemoteException e) {
        this.logger.logErrorWithCause("Can't notify session event listener", e);
      }
    this.listeners.finishBroadcast();
  }

  public final void notifyRejected() {
    this.status = 4;
    int i = this.listeners.beginBroadcast();
    for (int n = 0; n < i; n++)
      try {
          ((FileTransferEventListener)this.listeners.getBroadcastItem(n)).onStopped(this.timestamp);
      } catch (RemoteException e) {
        this.logger.logErrorWithCause("Can't notify session event listener", e);
      }
    this.listeners.finishBroadcast();
  }

  /**
   * Sets status 7 and then reports onFailed with the fixed reason 9, whatever caused the failure.
   */
  public final void notifyFailed() {
    this.status = 7;
    int i = this.listeners.beginBroadcast();
    this.logger.logDebug("notifyFileTransferFailed n = " + i);
    for (int n = 0; n < i; n++)
      try {
          ((FileTransferEventListener)this.listeners.getBroadcastItem(n)).onFailed(this.timestamp, 9);

      } catch (RemoteException e) {
        this.logger.logErrorWithCause("Can't notify session event listener", e);
      }
    this.listeners.finishBroadcast();
  }

  public final String getThumbnailPath() {
    return this.thumbnailPath;
  }

  public final void setThumbnailPath(String path) {
    this.thumbnailPath = path;
  }

  public final String getPreviewPath() {
    return this.previewPath;
  }

  public final void setPreviewPath(String path) {
    this.previewPath = path;
  }

  public final String getMimeType() {
    return this.mimeType;
  }

  public final void setMimeType(String mime) {
    this.mimeType = mime;
  }
}
