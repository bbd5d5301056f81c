/*
 * Reads and writes chat-group rows through a content provider at chatGroupUri, which is
 * "chatgroup" appended to MessageProvider.baseUri. The query methods build SQL selections from
 * column filters and hand back raw cursors for the caller to close. The update and delete methods
 * mostly address a thread's rows with a "thread/<id>" path suffix, while one update addresses a
 * single row by its _id and another matches rows by chat_uri. getGroupChatByThreadId and the two
 * map builders turn cursor rows into ChatGroupInfo2 objects; the map builders also join a
 * per-thread member count and limit rows to the owner address from MessageDao, which they
 * initialise first. Several methods catch provider exceptions, log them, and return null or 0
 * instead of throwing.
 */
package com.huawei.rcs.message;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.log.Logger;

import java.util.HashMap;

public class ChatGroupStore {
   
    /**
     * Column list shared by every query* method, 22 names in all. getGroupChatByThreadId looks up
     * its columns in a cursor built from this list, so a column dropped here makes its
     * getColumnIndex return -1 there.
     */
    static final String[] projection = new String[] {
            "_id", 
            "thread_id",
            "sc_group_id", 
            "global_group_id",
            "chat_uri",
            "date", 
            "name",
            "my_display_name", 
            "subject", 
            "server_subject", 
            "type", 
            "status",
            "owner_addr",
            "chair_man",
            "chat_type",
            "is_saved_to_contact",
            "is_disp_in_chat_list",
            "conversation_id",
            "contribution_id",
            "reply_to_contribution_id",
            "reply_to",
            "group_type",
    };

    /**
     * One logger for the class; every catch block here reports through it and then falls back to
     * null or 0.
     */
    private static Logger logger = Logger.getLogger(ChatGroupStore.class.getName());
    /**
     * Base URI for every provider call here. Per-thread operations append "thread/<threadId>", and
     * updateThreadId appends the row _id instead.
     */
    public static final Uri chatGroupUri = Uri.withAppendedPath(MessageProvider.baseUri,"chatgroup");

    /*
     * Thread ID
     */
    public static Cursor queryByThreadId(ContentResolver resolver, long thread_id) {
        // A long renders only as digits and an optional minus sign, so no escaping is needed; for
        // example, 42 gives thread_id='42'.
        String selection = "thread_id='" + thread_id + "'";

        // The returned cursor belongs to the caller, who must close it; getGroupChatByThreadId and
        // getChatGroupNameByThreadId do this in their finally blocks.
        return resolver.query(chatGroupUri, projection, selection, null, null);
    }
    
    /*
     * Name
     */
    public static Cursor queryByName(ContentResolver resolver, String name) {
        // sqlEscapeString wraps the value in single quotes and doubles any embedded quote, so
        // O'Neil becomes 'O''Neil'. String.valueOf turns a null name into the text null, so the
        // filter compares against that literal string rather than testing IS NULL.
        String selection = "name=" + DatabaseUtils.sqlEscapeString(String.valueOf(name));

        return resolver.query(chatGroupUri, projection, selection, null, null);
    }
    
    /*
     * Chat uri
     */
    public static Cursor queryByChatUri(ContentResolver resolver, String uri) {
	      // Escaped the same way as queryByName, so a null uri matches the literal text null.
	      String selection = "chat_uri=" + DatabaseUtils.sqlEscapeString(String.valueOf(uri));
        
        return resolver.query(chatGroupUri, projection, selection, null, null);
    }
    
    /*
     * Global group id
     */
    public static Cursor queryByGlobalGroupId(ContentResolver resolver, String groupId, String ownerAddr) {
	      // Both conditions must hold, so a row with the same global group id under a different
	      // owner address is not returned.
	      String selection = "global_group_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(groupId))
	              + " AND owner_addr=" + DatabaseUtils.sqlEscapeString(String.valueOf(ownerAddr));
        
        return resolver.query(chatGroupUri, projection, selection, null, null);
    }

    /**
     * Unlike the other query methods, this one catches provider exceptions, logs them and returns
     * null, so callers must check the result for null before using it.
     */
    public static Cursor queryByConversationId(ContentResolver resolver, String conversationId, String ownerAddr) {
        String selection = "conversation_id=" + DatabaseUtils.sqlEscapeString(String.valueOf(conversationId))
                + " AND owner_addr=" + DatabaseUtils.sqlEscapeString(String.valueOf(ownerAddr));
        Cursor result = null;
        try {
            result = resolver.query(chatGroupUri, projection, selection, null, null);
        } catch (Exception e) {
            logger.logError("queryByConversationId caught exception" + e.getMessage());
        }
        return result;
    }

    
    /**
     * Creates one group-chat row. The arguments are first copied into a ChatGroupInfo2 and then
     * read back into ContentValues. The subject fills both subject and server_subject, remark goes
     * to conversation_id, grpIconPath to contribution_id, bgPath to reply_to_contribution_id and
     * version to group_type. The method returns the URI from the provider, or null if the insert
     * throws.
     */
    public static Uri insertGroupChat(ContentResolver resolver,
	          String creatorUri,
            long threadId,
            long scGroupId,
            String grpId,
            String grpUri,
            long lastModify,
            String nick,
            String subject,
            int type,
            int status,
            int memberRole,
            int isDisplayInList,
            String remark,
            String grpIconPath,
            String bgPath,
            int version
            ) {
      ChatGroupInfo2 chatGroupInfo2 = new ChatGroupInfo2();
      // The creator address is passed through MessageDao.toOwnerAddress here and again when it is
      // read back as str, and owner_addr is written only if that second result is non-null.
      chatGroupInfo2.setCreatorUri(MessageDao.toOwnerAddress(creatorUri));
      chatGroupInfo2.setThreadId(threadId);
      chatGroupInfo2.setScGroupId(scGroupId);
      // grpId travels through the owner-URI field of ChatGroupInfo2 and ends up in the
      // global_group_id column, which queryByGlobalGroupId filters on.
      chatGroupInfo2.setOwnerUri(grpId);
      chatGroupInfo2.setGroupUri(grpUri);
      chatGroupInfo2.setLastModified(lastModify);
      chatGroupInfo2.setName(nick);
      chatGroupInfo2.setGroupAlias(subject);
      chatGroupInfo2.setTopic(subject);
      chatGroupInfo2.setType(type);
      chatGroupInfo2.setStatus(status);
      // is_saved_to_contact and is_disp_in_chat_list take their values from these two fields, so a
      // row inserted here has 0 and 1 in them. That makes it appear in getDisplayedGroupInfos but
      // not in getSavedGroupInfos.
      chatGroupInfo2.setMemberRole(0);
      chatGroupInfo2.setFlags(1);
      chatGroupInfo2.setRemark(remark);
      chatGroupInfo2.setAvatarPath(grpIconPath);
      chatGroupInfo2.setBackgroundUrl(bgPath);
      chatGroupInfo2.setVersion(version);
      ContentValues contentValues = null;
      if (chatGroupInfo2 !=null) {
        contentValues = new ContentValues();
        String str = MessageDao.toOwnerAddress(chatGroupInfo2.getCreatorUri());
        contentValues.put("thread_id", chatGroupInfo2.getThreadId());
        contentValues.put("sc_group_id", chatGroupInfo2.getScGroupId());
        contentValues.put("date", chatGroupInfo2.getLastModified());
        contentValues.put("type", chatGroupInfo2.getType());
        contentValues.put("status", chatGroupInfo2.getStatus());
        contentValues.put("is_saved_to_contact", chatGroupInfo2.getMemberRole());
        contentValues.put("is_disp_in_chat_list", chatGroupInfo2.getFlags());
        // Rows from this insert get chat_type 2, while queryByChatType selects chat_type 4, so a
        // row inserted here is not returned by that query.
        contentValues.put("chat_type", 2);
        contentValues.put("group_type", chatGroupInfo2.getVersion());
        // Optional string columns are added only when non-null; a null argument leaves the column
        // out of the insert rather than writing an explicit null.
        if (chatGroupInfo2.getOwnerUri() != null) {
            contentValues.put("global_group_id", chatGroupInfo2.getOwnerUri());
        }
        if (chatGroupInfo2.getGroupUri() != null) {
            contentValues.put("chat_uri", chatGroupInfo2.getGroupUri());
        }
        if (chatGroupInfo2.getName() != null) {
            contentValues.put("name", chatGroupInfo2.getName());
        }
        if (str != null) {
            contentValues.put("owner_addr", str);
        }
        if (chatGroupInfo2.getGroupAlias() != null) {
            contentValues.put("subject", chatGroupInfo2.getGroupAlias());
        }
        if (chatGroupInfo2.getTopic() != null) {
            contentValues.put("server_subject", chatGroupInfo2.getTopic());
        }
        if (chatGroupInfo2.getRemark() != null) {
            contentValues.put("conversation_id", chatGroupInfo2.getRemark());
        }
        if (chatGroupInfo2.getAvatarPath() != null) {
            contentValues.put("contribution_id", chatGroupInfo2.getAvatarPath());
        }
        if (chatGroupInfo2.getBackgroundUrl() != null) {
            contentValues.put("reply_to_contribution_id", chatGroupInfo2.getBackgroundUrl());
        }
      }
      Uri uri = null;
      try {
          // Any exception from the provider is logged and the method returns null, so a null
          // result means no row was created.
          uri = resolver.insert(chatGroupUri, contentValues);
      } catch (Exception e) {
          logger.logError("addExtChatGroupEntry caught exception " + e.toString());
      }
      return uri;
  }
    
    /**
     * Selects rows whose chat_type is 4. When MessageDao.toOwnerAddress(null) yields an address,
     * the result is limited to that owner; when it yields null, matching rows of every owner are
     * returned.
     */
    public static Cursor queryByChatType(ContentResolver resolver, String chatUri) {
      String selection = null;
      String localUri = MessageDao.toOwnerAddress(null);
      if (localUri == null) {
          selection = "chat_type='4'";
      } else {
          selection = "chat_type='4' AND owner_addr=" + DatabaseUtils.sqlEscapeString(localUri);
      }
        
        return resolver.query(chatGroupUri, projection, selection, null, null);
    }

    public static int updateThreadId(ContentResolver resolver, long id, long threadId) {
        // Addresses a single row by its _id rather than by thread, so id 7 targets chatgroup/7. No
        // exception is caught here, so provider errors reach the caller.
        final Uri uri = Uri.withAppendedPath(chatGroupUri, id + "");
        ContentValues values = new ContentValues(1);
        values.put("thread_id", threadId);
        return resolver.update(uri, values, null, null);
    }
    
    /*
     * Sc group id
     */
    public static int updateScGroupId(ContentResolver resolver, long threadId, long scGroupId) {
        int count = 0;
        try {
        	// The "thread/<threadId>" path lets the provider pick the rows of that thread. The
        	// count it returns is the number of rows changed, and an exception is logged and
        	// yields 0.
        	final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        	ContentValues values = new ContentValues(1);
        	values.put("sc_group_id", scGroupId);
        	count = resolver.update(uri, values, null, null);
        } catch(Exception ex) {
            logger.logError("udpateScGroupId caught exception = " + ex);
        }
        return count;
    }
    
    /*
     * Global group id
     */
    public static int updateGlobalGroupId(ContentResolver resolver, long threadId, String globalGroupId, String chatUri) {
        // Writes global_group_id and chat_uri in one update call, so both columns change together
        // or, if the call throws, neither does and 0 is returned.
        int count = 0;
        try {
        	final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        	ContentValues values = new ContentValues(2);
        	values.put("global_group_id", globalGroupId);
        	values.put("chat_uri", chatUri);
        	count = resolver.update(uri, values, null, null);
        } catch(Exception ex) {
            logger.logError("udpateGlobalGroupId caught exception = " + ex);
        }
        return count;
    }

    /**
     * This setter and the similar ones without a try block let provider exceptions propagate to
     * the caller instead of returning 0.
     */
    public static int updateContributionId(ContentResolver resolver, long threadId, String contributionId) {
        int count = 0;
        final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        ContentValues values = new ContentValues(1);
        values.put("contribution_id", contributionId);
        count = resolver.update(uri, values, null, null);
        return count;        
    }
    
    public static int updateConversationId(ContentResolver resolver, long threadId, String conversationId) {
        int count = 0;
        final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        ContentValues values = new ContentValues(1);
        values.put("conversation_id", conversationId);
        count = resolver.update(uri, values, null, null);
        return count;        
    }
    
    public static int updateReplyToContributionId(ContentResolver resolver, long threadId, String replyToContributionId) {
        int count = 0;
        final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        ContentValues values = new ContentValues(1);
        values.put("reply_to_contribution_id", replyToContributionId);
        count = resolver.update(uri, values, null, null);
        return count;        
    }
    
    public static int updateChatUri(ContentResolver resolver, long threadId, String chatUri) {
        int count = 0;
        final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        ContentValues values = new ContentValues(1);
        values.put("chat_uri", chatUri);
        count = resolver.update(uri, values, null, null);
        return count;        
    }
    
    /*
     * Status
     */
    public static int updateStatus(ContentResolver resolver, long threadId, int status) {
        int count = 0;
        final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        try {
        	ContentValues values = new ContentValues(1);
        	values.put("status", status);
        	count = resolver.update(uri, values, null, null);
        } catch (Exception ex) {
            logger.logError("updateStatus caught exception = " + ex);
        }
        return count;
    }

    /*
     * Chair man
     */
    public static int updateChairMan(ContentResolver resolver, long threadId, String chairMan) {
        int count = 0;
        final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        ContentValues values = new ContentValues(1);
        values.put("chair_man", chairMan);
        count = resolver.update(uri, values, null, null);
        return count;        
    }
    
    /*
     * Chat group subject
     */
    public static int updateSubject(ContentResolver resolver, long threadId, String subject) {
        // Changes only the subject column; server_subject keeps its value unless
        // updateServerSubject is also called.
        int count = 0;
        try {
        	final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        	ContentValues values = new ContentValues(1);
        	values.put("subject", subject);
        	count = resolver.update(uri, values, null, null);
        } catch(Exception ex) {
            logger.logError("udpateChatGroupSubject caught exception = " + ex);
        }
        return count;
    }
    
    /*
     * My display name
     */
    public static int updateMyDisplayName(ContentResolver resolver, long threadId, String displayName) {
        int count = 0;
        final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        ContentValues values = new ContentValues(1);
        values.put("my_display_name", displayName);
        count = resolver.update(uri, values, null, null);
        return count;        
    }

    public static int updateServerSubject(ContentResolver resolver, long threadId, String serverSubject) {
        int count = 0;
        final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        ContentValues values = new ContentValues(1);
        values.put("server_subject", serverSubject);
        count = resolver.update(uri, values, null, null);
        return count;        
    }
    
    public static int updateIsSavedToContact(ContentResolver resolver, long threadId, int isSavedToContact) {
        int count = 0;
        final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        ContentValues values = new ContentValues(1);
        values.put("is_saved_to_contact", isSavedToContact);
        count = resolver.update(uri, values, null, null);
        return count;        
    }
    
    public static int updateIsDispInChatList(ContentResolver resolver, long threadId, int isDispInChatList) {
        int count = 0;
        final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        ContentValues values = new ContentValues(1);
        values.put("is_disp_in_chat_list", isDispInChatList);
        count = resolver.update(uri, values, null, null);
        return count;        
    }
    
    /**
     * Matches on chat_uri rather than thread, so every row sharing that chat URI gets the new
     * owner address, and the count can exceed one. A null chatUri matches the literal text null.
     */
    public static int updateOwnerAddrByChatUri(ContentResolver resolver, String chatUri, String ownerAddr) {
        int count = 0;
        String selection = "chat_uri" + "=" + DatabaseUtils.sqlEscapeString(String.valueOf(chatUri));
        ContentValues values = new ContentValues(1);
        values.put("owner_addr", ownerAddr);
        count = resolver.update(chatGroupUri, values, selection, null);
        return count;        
    }
    
    /*
     * Thread ID
     */
    public static int deleteByThreadId(ContentResolver resolver, long threadId) {
        // Removes the thread's rows through the "thread/<threadId>" path and returns how many the
        // provider deleted. Exceptions are not caught.
        final Uri uri = Uri.withAppendedPath(chatGroupUri, "thread/" + threadId);
        
        return resolver.delete(uri, null, null);
    }
    
    /*
     * Thread_id
     */
    public static ChatGroupInfo2 getGroupChatByThreadId(long threadId) {
        // Reads the first row for the thread into a new ChatGroupInfo2 through the static
        // MessageDao.contentResolver, which must already be set. A thread id of 0 or less returns
        // null without querying. No matching row, or any exception, also gives null, and the
        // cursor is closed in the finally block either way.
        ChatGroupInfo2 info = null;
        Cursor cursor = null;
        ContentResolver resolver = MessageDao.contentResolver;
        if (threadId <= 0) {
            return info;
        }
        try {
            cursor = queryByThreadId(resolver, threadId);
            // If the query returns a null cursor, calling moveToFirst throws, and the exception is
            // logged and reported as a null result.
            if (cursor.moveToFirst()) {
                int recordIdCol = cursor.getColumnIndex("_id");
                int threadIdCol = cursor.getColumnIndex("thread_id");
                int scGroupIdCol = cursor.getColumnIndex("sc_group_id");
                int nameCol = cursor.getColumnIndex("name");
                int creatorUriCol = cursor.getColumnIndex("owner_addr");
                // chair_man feeds the contact URI and my_display_name feeds the description; the
                // map builders below use the same column-to-setter pairing.
                int contactUriCol = cursor.getColumnIndex("chair_man");
                int ownerUriCol = cursor.getColumnIndex("global_group_id");
                int groupUriCol = cursor.getColumnIndex("chat_uri");
                int groupAliasCol = cursor.getColumnIndex("subject");
                int topicCol = cursor.getColumnIndex("server_subject");
                int descriptionCol = cursor.getColumnIndex("my_display_name");
                int typeCol = cursor.getColumnIndex("type");
                int statusCol = cursor.getColumnIndex("status");
                int memberRoleCol = cursor.getColumnIndex("is_saved_to_contact");
                int flagsCol = cursor.getColumnIndex("is_disp_in_chat_list");
                int avatarPathCol = cursor.getColumnIndex("contribution_id");
                int remark = cursor.getColumnIndex("conversation_id");
                int groupType = cursor.getColumnIndex("group_type");
                info = new ChatGroupInfo2();
                info.setRecordId(cursor.getLong(recordIdCol));
                info.setThreadId(cursor.getLong(threadIdCol));
                info.setScGroupId(cursor.getLong(scGroupIdCol));
                info.setName(cursor.getString(nameCol));
                info.setCreatorUri(cursor.getString(creatorUriCol));
                info.setContactUri(cursor.getString(contactUriCol));
                info.setOwnerUri(cursor.getString(ownerUriCol));
                info.setGroupUri(cursor.getString(groupUriCol));
                info.setGroupAlias(cursor.getString(groupAliasCol));
                info.setTopic(cursor.getString(topicCol));
                info.setDescription(cursor.getString(descriptionCol));
                info.setType(cursor.getInt(typeCol));
                info.setStatus(cursor.getInt(statusCol));
                info.setMemberRole(cursor.getInt(memberRoleCol));
                info.setFlags(cursor.getInt(flagsCol));
                info.setAvatarPath(cursor.getString(avatarPathCol));
                info.setRemark(cursor.getString(remark));
                info.setVersion(cursor.getInt(groupType));
            }
        } catch (Exception ex) {
            logger.logError("getGroupChatEntryByThreadId caught exception = " + ex);
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return info;
    }
    
    /**
     * Uses the context's resolver rather than MessageDao's. A null context throws before the try
     * block, while a missing row or any query error returns null.
     */
    public static String getChatGroupNameByThreadId(Context context, long threadId) {
    	String name = null;
    	Cursor cursor = null;
    	ContentResolver resolver = context.getContentResolver();
    	try {
    		cursor = queryByThreadId(resolver, threadId);
    		if (cursor.moveToFirst() == true) {
    			// getColumnIndexOrThrow throws when the column is absent; the catch below turns
    			// that into a null name.
    			name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
    		}
    	}
        catch (Exception ex) {
            logger.logError("getChatGroupNameByThreadId caught exception = " + ex);
        }
        finally {
        	if (cursor != null) {
        		cursor.close();
        	}
        }
    	return name;
    }

    /**
     * Builds a map from thread id to ChatGroupInfo2 for the owner's rows flagged for display in
     * the chat list, each with a member count. MessageDao.init() must run before getOwnerAddress
     * so the owner is available. The result is null rather than an empty map when no row matches
     * or the query fails.
     */
    protected static HashMap getDisplayedGroupInfos() {
        HashMap<Long, ChatGroupInfo2> groupInfos = null;
		MessageDao.init();
        String owner = MessageDao.getOwnerAddress();
        // The whole join is passed as the projection; the trailing "--" comments out the rest of the query
        StringBuilder groupWithMemeberNumSql = new StringBuilder(50);
        // Counts rows of rcs_group_members per thread and left-joins the counts onto rcs_groups by
        // thread_id, so groups with no member rows are still returned.
        groupWithMemeberNumSql.append("*,member_Count").append(" FROM rcs_groups")
                            .append(" LEFT JOIN ( SELECT thread_id")
                            .append(" as ctid,count(*) as member_Count")
                            .append(" FROM rcs_group_members GROUP BY thread_id")
                            .append(") ON thread_id").append(" = ctid ");
        // Only rows with is_disp_in_chat_list = 1 for the current owner are kept. A null owner
        // becomes the literal text null through String.valueOf, which then matches only rows
        // stored with that text.
        String strsql = " where is_disp_in_chat_list = 1 AND " 
                + "owner_addr = " + DatabaseUtils.sqlEscapeString(String.valueOf(owner))
                + " --";
        Cursor cursor = null;
        try {
            ContentResolver resolver = MessagingApi.getContext().getContentResolver();
            // Selection, selection arguments and sort order are all null because the filter
            // already sits inside the single projection string.
            cursor = resolver.query(chatGroupUri, new String[]{groupWithMemeberNumSql + strsql}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                groupInfos = new HashMap<Long, ChatGroupInfo2>();
                int recordIdCol = cursor.getColumnIndex("_id");
                int threadIdCol = cursor.getColumnIndex("thread_id");
                int scGroupIdCol = cursor.getColumnIndex("sc_group_id");
                int nameCol = cursor.getColumnIndex("name");
                int creatorUriCol = cursor.getColumnIndex("owner_addr");
                // The local variable names do not follow the columns; each index is passed to the
                // setter that getGroupChatByThreadId uses for the same column, so my_display_name
                // goes to the description and global_group_id to the owner URI.
                int contactUriCol = cursor.getColumnIndex("my_display_name");
                int ownerUriCol = cursor.getColumnIndex("chair_man");
                int groupUriCol = cursor.getColumnIndex("global_group_id");
                int groupAliasCol = cursor.getColumnIndex("chat_uri");
                int topicCol = cursor.getColumnIndex("subject");
                int descriptionCol = cursor.getColumnIndex("server_subject");
                int typeCol = cursor.getColumnIndex("type");
                int statusCol = cursor.getColumnIndex("status");
                // member_Count is the alias produced by the joined subquery; it is not part of the
                // projection array used by the other queries.
                int memberCountCol = cursor.getColumnIndex("member_Count");
                int memberRoleCol = cursor.getColumnIndex("is_saved_to_contact");
                int flagsCol = cursor.getColumnIndex("is_disp_in_chat_list");
                int avatarPathCol = cursor.getColumnIndex("contribution_id");
                int bgPathCol = cursor.getColumnIndex("reply_to_contribution_id");
                int groupTypeCol = cursor.getColumnIndex("group_type");
                do {
                    ChatGroupInfo2 info = new ChatGroupInfo2();
                    info.setRecordId(cursor.getLong(recordIdCol));
                    info.setThreadId(cursor.getLong(threadIdCol));
                    info.setScGroupId(cursor.getLong(scGroupIdCol));
                    info.setName(cursor.getString(nameCol));
                    info.setCreatorUri(cursor.getString(creatorUriCol));
                    info.setDescription(cursor.getString(contactUriCol));
                    info.setContactUri(cursor.getString(ownerUriCol));
                    info.setOwnerUri(cursor.getString(groupUriCol));
                    info.setGroupUri(cursor.getString(groupAliasCol));
                    info.setGroupAlias(cursor.getString(topicCol));
                    info.setTopic(cursor.getString(descriptionCol));
                    info.setType(cursor.getInt(typeCol));
                    info.setStatus(cursor.getInt(statusCol));
                    info.setMemberRole(cursor.getInt(memberRoleCol));
                    info.setFlags(cursor.getInt(flagsCol));
                    info.setAvatarPath(cursor.getString(avatarPathCol));
                    info.setBackgroundUrl(cursor.getString(bgPathCol));
                    // The joined count is increased by one, so a group with three member rows gets
                    // a member count of 4.
                    info.setMemberCount(cursor.getInt(memberCountCol) + 1);
                    info.setVersion(cursor.getInt(groupTypeCol));
                    // Entries are keyed by thread id, so if two rows share a thread id, the later
                    // row replaces the earlier one in the map.
                    groupInfos.put(Long.valueOf(info.getThreadId()), info);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            logger.logError("getAllGroupInfo() caught exception = " + ex);
        }finally{
            if (cursor != null){
                cursor.close();
            }
        }
        return groupInfos;
    }
    /**
     * Same join, column mapping and null-on-empty result as getDisplayedGroupInfos, but rows are
     * filtered on is_saved_to_contact instead of is_disp_in_chat_list. chair_man is not read here,
     * so the contact URI of each entry is left unset.
     */
    protected static HashMap getSavedGroupInfos() {
        HashMap<Long, ChatGroupInfo2> groupInfos = null;
        MessageDao.init();
        String owner = MessageDao.getOwnerAddress();
        // The whole join is passed as the projection; the trailing "--" comments out the rest of the query
        StringBuilder groupWithMemeberNumSql = new StringBuilder(50);
        groupWithMemeberNumSql.append("*,member_Count").append(" FROM rcs_groups")
                            .append(" LEFT JOIN ( SELECT thread_id")
                            .append(" as ctid,count(*) as member_Count")
                            .append(" FROM rcs_group_members GROUP BY thread_id")
                            .append(") ON thread_id").append(" = ctid ");
        // Keeps the owner's rows with is_saved_to_contact = 1. insertGroupChat writes 0 into that
        // column, so groups appear here only after updateIsSavedToContact has set it to 1.
        String strsql = " where is_saved_to_contact = 1 AND " 
                + "owner_addr = " + DatabaseUtils.sqlEscapeString(String.valueOf(owner))
                + " --";
        Cursor cursor = null;
        try {
            ContentResolver resolver = MessagingApi.getContext().getContentResolver();
            // The joined text goes in as the only projection element, with no separate selection,
            // the same way as in getDisplayedGroupInfos.
            cursor = resolver.query(chatGroupUri, new String[]{groupWithMemeberNumSql + strsql}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                groupInfos = new HashMap<Long, ChatGroupInfo2>();
                int recordIdCol = cursor.getColumnIndex("_id");
                int threadIdCol = cursor.getColumnIndex("thread_id");
                int scGroupIdCol = cursor.getColumnIndex("sc_group_id");
                int nameCol = cursor.getColumnIndex("name");
                int creatorUriCol = cursor.getColumnIndex("owner_addr");
                int contactUriCol = cursor.getColumnIndex("my_display_name");
                int groupUriCol = cursor.getColumnIndex("global_group_id");
                int groupAliasCol = cursor.getColumnIndex("chat_uri");
                int topicCol = cursor.getColumnIndex("subject");
                int descriptionCol = cursor.getColumnIndex("server_subject");
                int typeCol = cursor.getColumnIndex("type");
                int statusCol = cursor.getColumnIndex("status");
                int memberCountCol = cursor.getColumnIndex("member_Count");
                int memberRoleCol = cursor.getColumnIndex("is_saved_to_contact");
                int flagsCol = cursor.getColumnIndex("is_disp_in_chat_list");
                int avatarPathCol = cursor.getColumnIndex("contribution_id");
                int bgPathCol = cursor.getColumnIndex("reply_to_contribution_id");
                int groupTypeCol = cursor.getColumnIndex("group_type");
                do {
                    ChatGroupInfo2 info = new ChatGroupInfo2();
                    info.setRecordId(cursor.getLong(recordIdCol));
                    info.setThreadId(cursor.getLong(threadIdCol));
                    info.setScGroupId(cursor.getLong(scGroupIdCol));
                    info.setName(cursor.getString(nameCol));
                    info.setCreatorUri(cursor.getString(creatorUriCol));
                    info.setDescription(cursor.getString(contactUriCol));
                    info.setOwnerUri(cursor.getString(groupUriCol));
                    info.setGroupUri(cursor.getString(groupAliasCol));
                    info.setGroupAlias(cursor.getString(topicCol));
                    info.setTopic(cursor.getString(descriptionCol));
                    info.setType(cursor.getInt(typeCol));
                    info.setStatus(cursor.getInt(statusCol));
                    info.setMemberRole(cursor.getInt(memberRoleCol));
                    info.setFlags(cursor.getInt(flagsCol));
                    info.setAvatarPath(cursor.getString(avatarPathCol));
                    info.setBackgroundUrl(cursor.getString(bgPathCol));
                    // As in the displayed-group map, a thread with five member rows gets a member
                    // count of 6.
                    info.setMemberCount(cursor.getInt(memberCountCol) + 1);
                    info.setVersion(cursor.getInt(groupTypeCol));
                    groupInfos.put(Long.valueOf(info.getThreadId()), info);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            // Failures are logged and the map built so far is still returned; it is null if the
            // query fails before the first row is read.
            logger.logError("getAllGroupInfo() caught exception = " + ex);
        }finally{
            if (cursor != null){
                cursor.close();
            }
        }
        return groupInfos;
    }
}
