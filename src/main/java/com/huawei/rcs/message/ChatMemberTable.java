/*
 * Static helpers over the chat member rows behind CONTENT_URI, all run through a caller-supplied
 * ContentResolver. They translate status and role codes, query the members of one thread
 * (optionally narrowed to one address), and insert members with a normalized rcs_id. They also
 * update status, nickname or role of one row and delete members by thread or by row. Queries and
 * inserts normalize addresses through the same MessageDao.normalizeAddress, so a stored rcs_id can
 * be matched by a later query.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.huawei.rcs.core.NumberUtils;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.sci.SciLog;

public final class ChatMemberTable
{
  /**
   * Row updates append the row id to this URI, and deletes append "thread/" plus the thread id.
   */
  public static final Uri CONTENT_URI = Uri.withAppendedPath(MessageProvider.baseUri, "chatmember");

  /**
   * Projection used by both queries, so cursor column 0 is _id and column 5 is status.
   */
  static final String[] COLUMNS = { "_id", "thread_id", "rcs_id", "nickname", "role", "status" };

  /**
   * Shifts codes 0 to 5 up by one to 1 to 6; any other value, including negatives, gives 0. For
   * example, 3 maps to 4 and 7 maps to 0.
   */
  public static int mapStatusCode(int code)
  {
    int i = 0;
    switch (code)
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
   * Codes 1 and 2 map to themselves; every other value gives 0.
   */
  public static int mapRoleCode(int role)
  {
    int i = 0;
    switch (role)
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

  public static Cursor queryByThread(ContentResolver resolver, long threadId)
  {
    // The thread id is a long, so quoting it into the selection can only produce digits and a
    // sign.
    String where = "thread_id='" + threadId + "'";
    return resolver.query(CONTENT_URI, COLUMNS, where, null, null);
  }

  public static Cursor queryByThreadAndAddress(ContentResolver resolver, long threadId, String address)
  {
    StringBuilder where = new StringBuilder();
    where.append("thread_id").append("='").append(threadId).append("' and ");
    String addressWhere = null;
    String[] selectionArgs = null;
    if (!TextUtils.isEmpty(address))
    {
      String normalized = MessageDao.normalizeAddress(address);
      // Long addresses are matched by their suffix
      if (normalized.length() >= NumberUtils.getMaxUriLength())
      {
        // The address is bound as a selection argument rather than written into the SQL text.
        addressWhere = "rcs_id" + " LIKE ?";
        // The leading % lets any stored prefix come before the value NumberUtils.getUri returns
        // for the normalized address.
        selectionArgs = new String[] { "%" + NumberUtils.getUri(normalized) };
      }
      else
      {
        addressWhere = "rcs_id" + " = ?";
        // Short addresses must equal the stored rcs_id exactly in normalized form.
        selectionArgs = new String[] { normalized };
      }
      SciLog.d("ChatMemberTable", "getWhereByAddress where = " + addressWhere);
    }
    where.append(addressWhere);
    return resolver.query(CONTENT_URI, COLUMNS, where.toString(), selectionArgs, null);
  }

  /**
   * rcs_id is saved normalized so that queryByThreadAndAddress can find it.
   */
  public static Uri insertMember(ContentResolver resolver, long threadId, String nickname, String address, int role, int status)
  {
    // The member object only gathers the values that are then copied into ContentValues.
    ChatMemberInfo member = new ChatMemberInfo();
    member.setThreadId(threadId);
    member.setRcsUri(address);
    // The role travels in the member's type field and is read back from it for the role column.
    member.setType(role);
    member.setStatus(status);
    member.setNickname(nickname);
    ContentValues values = null;
    if (member != null)
    {
      values = new ContentValues();
      String rcsId = MessageDao.normalizeAddress(member.getRcsUri());
      values.put("thread_id", Long.valueOf(member.getThreadId()));
      values.put("nickname", member.getNickname());
      values.put("rcs_id", rcsId);
      values.put("role", Integer.valueOf(member.getType()));
      values.put("status", Integer.valueOf(member.getStatus()));
    }
    return resolver.insert(CONTENT_URI, values);
  }

  /**
   * Targets one row by appending its id to CONTENT_URI and returns the row count reported by the
   * resolver; updateNickname and updateRole work the same way for their columns.
   */
  public static int updateStatus(ContentResolver resolver, long rowId, int status)
  {
    Uri uri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(rowId));
    ContentValues values = new ContentValues(1);
    values.put("status", Integer.valueOf(status));
    return resolver.update(uri, values, null, null);
  }

  public static int updateNickname(ContentResolver resolver, long rowId, String nickname)
  {
    Uri uri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(rowId));
    ContentValues values = new ContentValues(1);
    values.put("nickname", nickname);
    return resolver.update(uri, values, null, null);
  }

  public static int updateRole(ContentResolver resolver, long rowId, int role)
  {
    Uri uri = Uri.withAppendedPath(CONTENT_URI, String.valueOf(rowId));
    ContentValues values = new ContentValues(1);
    values.put("role", Integer.valueOf(role));
    return resolver.update(uri, values, null, null);
  }

  public static int deleteByThread(ContentResolver resolver, long threadId)
  {
    // Removes every member of the thread through the "thread/<id>" path and returns the number of
    // rows deleted.
    Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
    return resolver.delete(uri, null, null);
  }

  public static int deleteMember(ContentResolver resolver, long threadId, long rowId)
  {
    // The path limits the delete to thread threadId, and the selection narrows it further to the
    // row whose _id is rowId.
    Uri uri = Uri.withAppendedPath(CONTENT_URI, "thread/" + threadId);
    return resolver.delete(uri, "_id = " + rowId, null);
  }
}
