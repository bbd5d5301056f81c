/*
 * Queues group message entries (kind, id, contact, message id) for one group id, with every access
 * holding the object's lock. snapshot hands out a copy, so a caller can walk it while other
 * threads keep enqueueing or clearing.
 */
package com.huawei.rcs.message;

import java.util.ArrayList;
import java.util.List;

public final class MessageBuffer
{
  private List messages = new ArrayList();

  private long groupId;

  public MessageBuffer(long id)
  {
    this.groupId = id;
  }

  public final synchronized void enqueue(int kind, long id, String contact, String mid)
  {
    QueuedGroupMessage item = new QueuedGroupMessage(kind, id, contact, mid);

    this.messages.add(item);
  }

  public final synchronized List snapshot()
  {
    return new ArrayList(this.messages);
  }

  public final synchronized void clear()
  {
    this.messages.clear();
  }
}
