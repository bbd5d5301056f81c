/*
 * Declares the accept, reject and cancel actions that FileTransferSession forwards by session id.
 */
package com.huawei.rcs.message;

public interface TransferActions
{
  public abstract void accept(long id);

  public abstract void reject(long id, int reason);

  public abstract void cancel(long sessionId);
}
