package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.sci.SciLog;

/**
 * Static helpers that read and write chat member rows through the provider at CONTENT_URI. Every
 * query returns the COLUMNS projection in that order.
 */
public final class ChatMemberTable
{
  public static final Uri CONTENT_URI = Uri.withAppendedPath(MessageProvider.baseUri, "chatmember");

  static final String[] COLUMNS = { "_id", "thread_id", "rcs_id", "nickname", "role", "status" };

  /**
   * Shifts codes 0..5 up by one to 1..6, and any other input gives 0. For example, 2 maps to 3 and
   * 7 maps to 0.
   */
  public static int mapStatusCode(int paramInt)
  {
    int i = 0;
    switch (paramInt)
    {
    default:
      break;
    case 0:
      i = 1;
      break;
    case 1:
      i = 2;
      break;
    case 2:
      i = 3;
      break;
    case 3:
      i = 4;
      break;
    case 4:
      i = 5;
      break;
    case 5:
      i = 6;
    }
    return i;
  }

  /**
   * Only 1 and 2 are kept as they are; every other role code, 0 included, becomes 0.
   */
  public static int mapRoleCode(int paramInt)
  {
    int i = 0;
    switch (paramInt)
    {
    default:
      break;
    case 1:
      i = 1;
      break;
    case 2:
      i = 2;
    }
    return i;
  }

  public static Cursor queryByThread(ContentResolver paramContentResolver, long paramLong)
  {
    String str = "thread_id='" + paramLong + "'";
    return paramContentResolver.query(CONTENT_URI, COLUMNS, str, null, null);
  }

  public static Cursor queryByThreadAndAddress(ContentResolver paramContentResolver, long paramLong, String paramString)
  {
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append("thread_id").append("='").append(paramLong).append("' and ");
    String str2 = null;
    String[] selectionArgs = null;
    if (!TextUtils.isEmpty(paramString))
    {
      // The address is normalized because insertMember stores rcs_id in normalized form, and a raw
      // address would not compare equal to it.
      String str1 = MessageDao.normalizeAddress(paramString);
      // Long addresses are matched by their suffix
      if (str1.length() >= NumberUtils.getMaxUriLength())
      {
        // The leading "%" makes LIKE accept any rcs_id that ends with the value from
        // NumberUtils.getUri.
        str2 = "rcs_id" + " LIKE ?";
        selectionArgs = new String[] { "%" + NumberUtils.getUri(str1) };
      }
      else
      {
        // Addresses shorter than NumberUtils.getMaxUriLength must match the stored rcs_id exactly.
        str2 = "rcs_id" + " = ?";
        selectionArgs = new String[] { str1 };
      }
      SciLog.d("ChatMemberTable", "getWhereByAddress where = " + str2);
    }
    String str3 = str2;
    localStringBuilder.append(str3);
    String str4 = localStringBuilder.toString();
    Cursor localCursor = paramContentResolver.query(CONTENT_URI, COLUMNS, str4, selectionArgs, null);
    return localCursor;
  }

  /**
   * paramString1 is the nickname and paramString2 the address. paramInt1 is stored as role and
   * paramInt2 as status. rcs_id is saved normalized so that queryByThreadAndAddress can find it.
   */
  public static Uri insertMember(ContentResolver paramContentResolver, long paramLong, String paramString1, String paramString2, int paramInt1, int paramInt2)
  {
    ChatMemberInfo localChatMemberInfo = new ChatMemberInfo();
    localChatMemberInfo.setThreadId(paramLong);
    localChatMemberInfo.setRcsUri(paramString2);
    localChatMemberInfo.setType(paramInt1);
    localChatMemberInfo.setStatus(paramInt2);
    localChatMemberInfo.setNickname(paramString1);
    ContentValues localContentValues = null;
    if (localChatMemberInfo != null)
    {
      localContentValues = new ContentValues();
      String str = MessageDao.normalizeAddress(localChatMemberInfo.getRcsUri());
      localContentValues.put("thread_id", Long.valueOf(localChatMemberInfo.getThreadId()));
      localContentValues.put("nickname", localChatMemberInfo.getNickname());
      localContentValues.put("rcs_id", str);
      localContentValues.put("role", Integer.valueOf(localChatMemberInfo.getType()));
      localContentValues.put("status", Integer.valueOf(localChatMemberInfo.getStatus()));
    }
    Uri localUri = paramContentResolver.insert(CONTENT_URI, localContentValues);
    return localUri;
  }

  /**
   * Targets a single row by appending its _id to the URI and returns the number of rows changed.
   */
  public static int updateStatus(ContentResolver paramContentResolver, long paramLong, int paramInt)
  {
    Uri localUri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(paramLong));
    ContentValues localContentValues = new ContentValues(1);
    localContentValues.put("status", Integer.valueOf(paramInt));
    int i = paramContentResolver.update(localUri, localContentValues, null, null);
    return i;
  }

  public static int updateNickname(ContentResolver paramContentResolver, long paramLong, String paramString)
  {
    Uri localUri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(paramLong));
    ContentValues localContentValues = new ContentValues(1);
    localContentValues.put("nickname", paramString);
    int i = paramContentResolver.update(localUri, localContentValues, null, null);
    return i;
  }

  public static int updateRole(ContentResolver paramContentResolver, long paramLong, int paramInt)
  {
    Uri localUri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(paramLong));
    ContentValues localContentValues = new ContentValues(1);
    localContentValues.put("role", Integer.valueOf(paramInt));
    int i = paramContentResolver.update(localUri, localContentValues, null, null);
    return i;
  }

  /**
   * The "thread/<id>" path removes every member row of that thread.
   */
  public static int deleteByThread(ContentResolver paramContentResolver, long paramLong)
  {
    Uri localUri = Uri.withAppendedPath(CONTENT_URI, "thread/" + paramLong);
    return paramContentResolver.delete(localUri, null, null);
  }

  public static int deleteMember(ContentResolver paramContentResolver, long paramLong1, long paramLong2)
  {
    // The path limits the delete to thread paramLong1, and the selection narrows it further to the
    // row whose _id is paramLong2.
    Uri localUri = Uri.withAppendedPath(CONTENT_URI, "thread/" + paramLong1);
    return paramContentResolver.delete(localUri, "_id = " + paramLong2, null);
  }
}
