/*
 * Declares callbacks for a message's lifecycle (sent, status change, delivered, read, failed,
 * deleted), for an incoming message with its thread and database ids, and for changes to a
 * conversation's participant list.
 */
package com.huawei.rcs.message;

import java.util.List;

public abstract interface MessageEventListener
{
  public abstract void onSent(long messageId);

  public abstract void onStatusChanged(long messageId,int mode,int statusCode);

  public abstract void onParticipantsChanged(String UriString,int state, List participants);

  public abstract void onDelivered(long messageId);

  public abstract void onRead(long messageId);

  public abstract void onFailed(long messageId);

  public abstract void onMessageReceived(long threadId, long dbId, String uri, String contactid,int msgType,String keyWord);

  public abstract void onDeleted(long messageId);
}
