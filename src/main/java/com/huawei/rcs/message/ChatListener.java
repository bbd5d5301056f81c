/*
 * Declares the storage callbacks a chat layer uses to write, update, query and delete message and
 * conversation rows, with no behaviour of its own. Message-level methods identify a row by a long
 * rowId, often paired with a remoteUri string, while conversation-level methods key on an address,
 * a thread id or a completed row id. Thread ids appear as long in some methods
 * (updateMessageState, deleteMessage, the result of findThreadId) and as String in others
 * (updateGroupState, insertGroupInfo, deleteByAddress), so an implementation has to convert
 * between the two forms. Status, type and date values are strings in the SMS and MMS inserts but
 * ints or longs elsewhere.
 */
package com.huawei.rcs.message;

public interface ChatListener {

	public void setMessageStatus(int fileTransferId, String fileTransferState);

	public void insertFileRecord(int fileTransferId, String fileName,
			String filePath, String mimeType, String previewPath, long rowId);

	public void updateMessageType(long rowId, int messageType);
	
	public void updateThreadId(long messageId, long userMessageId);
	
	public void updateMessageState(long rowId, long threadId, int messageState);

	public void insertGroupMessage(long rowId, long threadId, long date,
			String contactRcsUri, String nickName);

	public void insertChatMessage(long rowId, long threadId,
			String contactRcsUri, String messageContent,
			String nickName, String confirmStatus, String serviceKind);

	public void updateSendStatus(long rowId, String remoteUri, int dataStatus);

	public void updateTimestamp(long rowId, String remoteUri, long updateDate);
	
	public void updateBody(long rowId, String remoteUri, String messageBody);
	
	public void updateAddress(long rowId, String remoteUri, String newAddress, String newContactRcsUri);

	public void insertSmsMessage(long rowId, String remoteUri,
			String messageBody, String messageType, String time_stamp,
			String messageState);

	public void insertMmsMessage (long rowId, String remoteUri, String nickName, String body, 
			String dataStatus, String date, String serviceKind, int messageKind);

	public void setRead(long rowId, boolean isdef);

	public void insertConversation(String address, String rscPathInfo,
			String nickName, String Name, String timestamp, boolean isRead);

	/**
	 * Repeats the six parameters of insertConversation in the same order, then adds group, sync,
	 * unread and service details.
	 */
	public void insertConversationDetail(String address, String rscPathInfo,
			String nickName, String Name, String timestamp, boolean isRead, int isSync,
			int chatType, int groupState, String topic, String rscPathInfo2, 
			String messageType, String threadId, boolean isDefaultSMS, int unReadCount, int messageServiceKind);

	public void updateGroupState(String threadId, boolean status, int unReadCount, long timestamp);

	public void insertGroupInfo(String threadId, boolean isGroup, String nickName, 
						String Name, String owner, long timestamp, String state, int version);

	/**
	 * Takes the same rowId and remoteUri pair as updateSendStatus, updateTimestamp and updateBody,
	 * and answers with a boolean.
	 */
	public boolean hasMessage(long rowId, String remoteUri);

	public void deleteMessage(long rowId, long threadId);

	public void deleteByTimestamp(long rowId, String remoteUri, long updateDate);

	public void deleteByAddress(long rowId, String threadId, String maxUri);

	public void deleteMessageDetail(long rowId, String remoteUri,
			String messageBody, String contactRcsUri, String messageJson,
			String tiffFileName);

	public void deleteMessageFull(long rowId, String remoteUri, String currentMessageBody,
			String contactRcsUri, String mimeType, String dataStatus, String fileName);

	public boolean isMessageDeleted(long rowId, String remoteUri);

	public void clearConversation(long rowId);

	public void updateSubject(long rowId, String topic);
	
	/**
	 * findThreadId and findConversationId are the only lookups here that return an id; both take a
	 * uri or address string.
	 */
	public long findThreadId(String uri);
	
	public void removeConversation(long count);
	
	public void updateDraft(long currentCompleteRowId,String getDraft);
	
	public long findConversationId(String address);
	
	public void archiveConversation(long completeRowId);
	
	public void lockConversation(long completeRowId);
	
	public void unlockConversation(long completeRowId);
	
	public void deleteByUri(String messageUri);
}
