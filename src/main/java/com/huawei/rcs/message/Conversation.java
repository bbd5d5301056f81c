/*
 * Abstract base for one chat conversation. It keeps the address, thread id, type, status and
 * server id, and declares the send, draft and store operations each kind implements. Shared logic
 * finds the stored thread through MessageDao and loads messages with a ModeInfo chosen from
 * ChatConfig flags. It also checks and toggles the thread's TopConversations entry, drives voice
 * recording files through RecordController, and builds location JSON. A conversationType of 2
 * marks a group, and a threadId of 0 or less means no thread is known yet; for non-group
 * conversations, queryMessages then looks the thread up by address before reading.
 */
package com.huawei.rcs.message;

import android.content.Intent;
import android.text.TextUtils;

import com.huawei.rcs.core.RcsConfig;
import com.huawei.rcs.utils.PhoneNumbers;
import com.huawei.rcs.utils.RecordController;
import com.huawei.sci.SciLog;

import java.io.File;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class Conversation
  implements Serializable
{
  public static final int LOCATION_TYPE_FILE = 1;
  public static final int LOCATION_TYPE_TEXT = 0;
  public static final String PARAM_SEND_LOCATION_TYPE = "location_type";
  /**
   * The three PARAM_SEND_TEXT keys match the intent extras read by buildTextLocationJson and the
   * JSON keys written by buildLocationJson.
   */
  public static final String PARAM_SEND_TEXT_ACCURACY = "accuracy";
  public static final String PARAM_SEND_TEXT_LATITUDE = "latitude";
  public static final String PARAM_SEND_TEXT_LONGITUDE = "longitude";
  public static final String PARAM_SERVICE_KIND = "serviceKind";
  public static final String PARAM_TEXT_IN_IMAGE = "textInImage";
  public static final int SERVICE_KIND_BARCYCLE_MSG = 3;
  public static final int SERVICE_KIND_DEFAULT = 0;
  public static final int SERVICE_KIND_LOCATION_MSG = 6;
  public static final int SERVICE_KIND_MCLOUD_MSG = 2;
  public static final int SERVICE_KIND_PUBLIC_LOCATION_MSG = 7;
  public static final int SERVICE_KIND_PUBLIC_MSG = 1;
  public static final int SERVICE_KIND_THROUGH_SEND_MSG = 8;
  public static final int SERVICE_KIND_VEMOTICON_MSG = 5;
  /**
   * setAddress stores the normalized number, but subclasses that assign this field directly skip
   * that step.
   */
  protected String address;
  protected BaseMessage thread;
  private String body;
  protected long date;
  protected String displayName;
  protected int mediaType;
  private long serverId;
  protected int status;
  /**
   * Stays 0 until a thread is set or looked up; only positive values count as a stored thread.
   */
  protected long threadId = 0L;
  /**
   * Defaults to 1; 2 makes isGroupConversation true and getThreadKind return 1.
   */
  protected int conversationType = 1;

  protected final void setThreadId(long threadId)
  {
    this.threadId = threadId;
  }

  protected final long getThreadKey()
  {
    return this.threadId;
  }

  public final long getThreadId()
  {
    return this.threadId;
  }

  public abstract ImageMessage sendImage(String path, String preview);

  public abstract ImageMessage sendImage(String path);

  public abstract TextMessage sendText(String text);

  public abstract TextMessage sendText(String text, Intent intent);

  public abstract ContentMessage sendVoice(String path, int duration);

  public abstract FileMessage sendFile(String path, String preview);

  public abstract VCardMessage sendVcard(String path);

  public abstract VideoMessage sendVideo(String path);

  public final int getConversationType()
  {
    return this.conversationType;
  }

  public abstract ContentMessage sendVoiceAsFailed(String path, long duration);

  protected final void setStatus(int status)
  {
    this.status = status;
  }

  public final int getStatus()
  {
    return this.status;
  }

  /**
   * Reloads the stored thread of a single conversation from its address. Kinds with more state
   * override this.
   */
  public void refresh()
  {
    // Groups and conversations without an address keep their current id. Otherwise the looked-up
    // id replaces any earlier one.
    if ((!isGroupConversation()) && (this.address != null))
      this.threadId = MessageDao.findThreadId(this.address);
  }

  public abstract void flush();

  public abstract boolean saveDraft(String draft);

  public final int findMessagePosition(String globalMsgId)
  {
    // Asks MessageDao with whatever threadId holds now, without first looking up a missing thread.
    return MessageDao.findPosition(this.threadId, globalMsgId);
  }

  public final long getServerId()
  {
    return this.serverId;
  }

  protected final void setServerId(long serverId)
  {
    this.serverId = serverId;
  }

  public final String getAddress()
  {
    return this.address;
  }

  protected final void setAddress(String address)
  {
    // getAddress later returns this normalized form, not the string passed in.
    this.address = PhoneNumbers.normalizeNumber(address);
  }

  protected final void setBody(String body)
  {
    this.body = body;
  }

  public abstract boolean removeDraft();

  public final boolean isGroupConversation()
  {
    return this.conversationType == 2;
  }

  public final boolean isThreadStored()
  {
    // True only for a positive thread id whose TopConversations weight under this thread kind is
    // not -1.
    return (this.threadId > 0L) && (TopConversations.getWeight(getThreadKind(), this.threadId).intValue() != -1);
  }

  public abstract void removeFromStore();

  public final void deleteThread()
  {
    // A thread id of 0 or less is ignored; otherwise the thread's TopConversations entry for its
    // kind is toggled.
    if (this.threadId > 0L)
      TopConversations.toggleTop(getThreadKind(), this.threadId);
  }

  public abstract LocationMessage sendLocation(double lat, double lon, String name, String addr);

  public abstract String getDraft();

  public abstract int getUnreadCount();

  /**
   * The unread messages of the thread. A group is built with the store's unread count as its
   * status (its getUnreadCount clears the history).
   */
  public int getUnreadMessageCount()
  {
    return isGroupConversation() ? this.status : getUnreadCount();
  }

  public final List getStoredMessages()
  {
    // Opens the DAO before reading and uses threadId as it stands, unlike queryMessages, which
    // first tries to find a missing id.
    MessageDao.open();
    return MessageDao.getMessages(this.threadId, this.conversationType);
  }

  public final List getAllMessages()
  {
    ModeInfo modeInfo = null;
    // Mode 1 is chosen when either config flag is on and mode 0 otherwise; both pass -1 as the
    // second argument.
    if ((ChatConfig.getConfigBool("CFG_IS_SUPT_CMS_BACKUP")) || (ChatConfig.getConfigBool("CFG_GET_MESSAGES_ORDER_BY_DATETIME")))
      modeInfo = ModeInfo.getInstance(1, -1L);
    else
      modeInfo = ModeInfo.getInstance(0, -1L);
    return queryMessages(modeInfo);
  }

  private List queryMessages(ModeInfo modeInfo)
  {
    // Looks up a missing id lazily and keeps the result. For example, a single conversation with
    // threadId 0 whose address resolves to 12 stores 12 and queries it. A group with no id returns
    // an empty list at once.
    if (this.threadId <= 0L)
    {
      if (!isGroupConversation())
        this.threadId = MessageDao.findThreadId(this.address);
      if (this.threadId <= 0L)
      {
        SciLog.d("IMConversation", "getMessages threadId is -1");
        return new ArrayList();
      }
    }
    List messages = null;
    // Both callers in this class pass a non-null mode, and the null branch gives an empty list.
    if (modeInfo == null)
    {
      SciLog.i("IMConversation", "getMessages modeInfo is null");
      messages = new ArrayList();
    }
    else
    {
      messages = MessageDao.queryMessages(this.threadId, this.conversationType, modeInfo);
    }
    return messages;
  }

  public final List loadMessages(int count)
  {
    ModeInfo modeInfo = null;
    if ((ChatConfig.getConfigBool("CFG_IS_SUPT_CMS_BACKUP")) || (ChatConfig.getConfigBool("CFG_GET_MESSAGES_ORDER_BY_DATETIME")))
      modeInfo = ModeInfo.getInstance(1, -1L);
    else
      modeInfo = ModeInfo.getInstance(0, -1L);
    // Unlike getAllMessages, the timestamp is reset to 0 and only the newest count messages are
    // given; the mode keeps that count as its status.
    modeInfo.timestamp = 0L;
    modeInfo.status = count;
    return queryMessages(modeInfo);
  }

  public final BaseMessage getThread()
  {
    return this.thread;
  }

  /** The level of the voice clip being recorded; -1 when nothing records. */
  public static int getVoiceAmplitude()
  {
    return RecordController.getInstance(MessagingApi.getContext()).getAmplitude();
  }

  public static int getVoiceCacheCount()
  {
    // Returns the count reported by the RecordController instance for the messaging context.
    return RecordController.getInstance(MessagingApi.getContext()).getCount();
  }

  public static String createVoiceFilePath()
  {
    // The file name is the current time in milliseconds plus ".amr" under ROOT_DIR/receivedPtt,
    // for example ROOT_DIR/receivedPtt/12345.amr.
    String path = Long.toString(System.currentTimeMillis()) + ".amr";
    path = RcsConfig.ROOT_DIR + "/" + "receivedPtt" + "/" + path;
    File file = new File(path);
    // mkdirs also returns false when the directory already exists, so the log line covers that
    // case too and does not stop the method.
    if ((!file.exists()) && (!file.getParentFile().mkdirs()))
      SciLog.i("IMConversation", "startRecordVoice() mkdirs");
    // Returns null when RecordController fails to create the file, and the path otherwise.
    return !RecordController.getInstance(MessagingApi.getContext()).createFile(path) ? null : path;
  }

  public static void deleteVoiceFile(String path)
  {
    RecordController.getInstance(MessagingApi.getContext()).deleteFile(path);
  }

  public static void clearVoiceFiles()
  {
    RecordController.getInstance(MessagingApi.getContext()).clearAll();
  }

  protected final int getThreadKind()
  {
    // Only groups map to kind 1; types 1, 4 and any other value map to 0.
    return this.conversationType == 2 ? 1 : 0;
  }

  /**
   * Returns null if the intent is null or has no longitude. Latitude and accuracy may be missing,
   * and buildLocationJson then leaves them out. Once a longitude is present, body must be
   * non-null.
   */
  protected static String buildTextLocationJson(String body, Intent intent)
  {
    String json = null;
    if (intent != null)
    {
      String longitude = intent.getStringExtra("longitude");
      if (!TextUtils.isEmpty(longitude))
      {
        String latitude = intent.getStringExtra("latitude");
        String accuracy = intent.getStringExtra("accuracy");
        try
        {
          // Cut the body down to 200 UTF-8 bytes, dropping the possibly broken last characters
          byte[] bodyBytes = body.getBytes("UTF-8");
          if (bodyBytes.length > 200)
          {
            // Bodies of 200 bytes or fewer are kept whole. A 250-character ASCII body yields 200
            // characters here and 198 after the last two are cut.
            byte[] headBytes = new byte[200];
            for (int i = 0; i < 200; i++)
              headBytes[i] = bodyBytes[i];
            String truncated = new String(headBytes, "UTF-8");
            body = truncated.substring(0, truncated.length() - 2);
          }
        }
        catch (UnsupportedEncodingException e)
        {
          // If UTF-8 is not supported, the body is left untrimmed and the JSON is still built.
          SciLog.d("IMConversation", "getTextLocationJson error e:" + e.getMessage());
        }
        json = buildLocationJson(body, longitude, latitude, accuracy);
      }
    }
    return json;
  }

  protected static String buildLocationJson(String body, String longitude, String latitude, String accuracy)
  {
    // Null or empty values are left out. For example, body "hi" with longitude "1.5" and nothing
    // else gives an object with only the body and longitude keys. The result is null only when
    // JSONException is thrown.
    JSONObject json = new JSONObject();
    String result = null;
    try
    {
      if (!TextUtils.isEmpty(body))
        json.put("body", body);
      if (!TextUtils.isEmpty(longitude))
        json.put("longitude", longitude);
      if (!TextUtils.isEmpty(latitude))
        json.put("latitude", latitude);
      if (!TextUtils.isEmpty(accuracy))
        json.put("accuracy", accuracy);
      result = json.toString();
    }
    catch (JSONException e)
    {
      SciLog.d("IMConversation", "getTextLocationJson error e:" + e.getMessage());
    }
    return result;
  }
}
