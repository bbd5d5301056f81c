package com.huawei.rcs.message;

import android.content.Intent;

/**
 * Conversation of type 4 that has no session or message behaviour. Lookups return null, counts
 * return 0, and flush does nothing.
 */
public final class NullConversation extends Conversation
{
  private String groupName;

  protected NullConversation(String paramString1, String paramString2, long paramLong)
  {
    this.groupName = paramString2;
    // Assigned directly, so unlike setAddress this value is not normalized.
    this.address = paramString1;
    this.threadId = paramLong;
    this.conversationType = 4;
  }

  /**
   * The only real operation here: removes the stored thread, and only when its id is positive.
   */
  @Override
  public final void removeFromStore()
  {
    if (this.threadId > 0L)
    {
      MessageDao.open();
      MessageDao.removeThread(this.threadId);
    }
  }

  @Override
  public final LocationMessage sendLocation(double paramDouble1, double paramDouble2, String paramString1, String paramString2)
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
  public final boolean saveDraft(String paramString)
  {
    return false;
  }

  @Override
  public final TextMessage sendText(String paramString, Intent paramIntent)
  {
    return null;
  }

  @Override
  public final TextMessage sendText(String paramString)
  {
    return null;
  }

  @Override
  public final ImageMessage sendImage(String paramString1, String paramString2)
  {
    return null;
  }

  @Override
  public final ImageMessage sendImage(String paramString)
  {
    return null;
  }

  @Override
  public final ContentMessage sendVoice(String paramString, int paramInt)
  {
    return null;
  }

  @Override
  public final FileMessage sendFile(String paramString1, String paramString2)
  {
    return null;
  }

  @Override
  public final VideoMessage sendVideo(String paramString)
  {
    return null;
  }

  @Override
  public final VCardMessage sendVcard(String paramString)
  {
    return null;
  }

  @Override
  public final ContentMessage sendVoiceAsFailed(String paramString, long paramLong)
  {
    return null;
  }

  @Override
  public final int getUnreadCount()
  {
    return 0;
  }
}
