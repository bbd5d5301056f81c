/*
 * A conversation kind of type 4 whose only real operation is removing its stored thread. Every
 * send method returns null, saving or removing a draft returns false, getDraft gives null, flush
 * does nothing and the unread count is 0. The constructor assigns address and thread id directly,
 * so the address is not normalized the way setAddress would do it.
 */
package com.huawei.rcs.message;

import android.content.Intent;

public final class NullConversation extends Conversation
{
  private String groupName;

  protected NullConversation(String address, String groupName, long threadId)
  {
    this.groupName = groupName;
    this.address = address;
    this.threadId = threadId;
    this.conversationType = 4;
  }

  @Override
  public final void removeFromStore()
  {
    // Does nothing for a thread id of 0 or less; otherwise the DAO is opened before the thread is
    // removed.
    if (this.threadId > 0L)
    {
      MessageDao.open();
      MessageDao.removeThread(this.threadId);
    }
  }

  @Override
  public final LocationMessage sendLocation(double lat, double lon, String name, String addr)
  {
    return null;
  }

  @Override
  public final String getDraft()
  {
    return null;
  }

  @Override
  public final void flush()
  {
  }

  @Override
  public final boolean removeDraft()
  {
    return false;
  }

  @Override
  public final boolean saveDraft(String draft)
  {
    return false;
  }

  @Override
  public final TextMessage sendText(String text, Intent intent)
  {
    return null;
  }

  @Override
  public final TextMessage sendText(String text)
  {
    return null;
  }

  @Override
  public final ImageMessage sendImage(String path, String preview)
  {
    return null;
  }

  @Override
  public final ImageMessage sendImage(String path)
  {
    return null;
  }

  @Override
  public final ContentMessage sendVoice(String path, int duration)
  {
    return null;
  }

  @Override
  public final FileMessage sendFile(String path, String preview)
  {
    return null;
  }

  @Override
  public final VideoMessage sendVideo(String path)
  {
    return null;
  }

  @Override
  public final VCardMessage sendVcard(String path)
  {
    return null;
  }

  @Override
  public final ContentMessage sendVoiceAsFailed(String path, long duration)
  {
    return null;
  }

  @Override
  public final int getUnreadCount()
  {
    return 0;
  }
}
