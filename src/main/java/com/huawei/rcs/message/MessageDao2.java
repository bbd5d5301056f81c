package com.huawei.rcs.message;

/**
 * Persistence operations on message and conversation records. Most methods identify a record by
 * rowId, paired with either threadId or remoteUri.
 */
public interface MessageDao2 {

	public void updateFileTransferState(int fileTransferId, String fileTransferState);

	/**
	 * fileTransferId and rowId are separate keys. The rowId links the file transfer details to a
	 * message record.
	 */
	public void insertFileTransferInfo(int fileTransferId, String fileName,
			String filePath, String mimeType, String previewPath, long rowId);

	public void updateMessageType(long rowId, int messageType);
	
	public void updateUserMessageId(long messageId, long userMessageId);
	
	public void updateMessageState(long rowId, long threadId, int messageState);

	public void insertGroupMessageInfo(long rowId, long threadId, long date,
			String contactRcsUri, String nickName);

	public void insertMessageInfo(long rowId, long threadId,
			String contactRcsUri, String messageContent,
			String nickName, String confirmStatus, String serviceKind);

	public void updateDataStatus(long rowId, String remoteUri, int dataStatus);

	public void updateMessageDate(long rowId, String remoteUri, long updateDate);
	
	public void updateMessageBody(long rowId, String remoteUri, String messageBody);
	
	public void updateMessageUri(long rowId, String remoteUri, String newAddress, String newContactRcsUri);

	/**
	 * Dates and states are passed here as strings, unlike the long and int forms that the update
	 * methods take.
	 */
	public void insertSmsMessageInfo(long rowId, String remoteUri,
			String messageBody, String messageType, String time_stamp,
			String messageState);

	public void insertMessageIntoProvider (long rowId, String remoteUri, String nickName, String body, 
			String dataStatus, String date, String serviceKind, int messageKind);

	public void updateMessageReportState(long rowId, boolean isdef);

	public void insertNewConversation(String address, String rscPathInfo,
			String nickName, String Name, String timestamp, boolean isRead);

	/**
	 * Many adjacent parameters share the types String and boolean. Swapped arguments still
	 * compile, so match callers to this exact order.
	 */
	public void insertNewConversationToChat(String address, String rscPathInfo,
			String nickName, String Name, String timestamp, boolean isRead, int isSync,
			int chatType, int groupState, String topic, String rscPathInfo2, 
			String messageType, String threadId, boolean isDefaultSMS, int unReadCount, int messageServiceKind);

	public void updateNewGroupState(String threadId, boolean status, int unReadCount, long timestamp);

	public void insertInfoFromEntity(String threadId, boolean isGroup, String nickName, 
						String Name, String owner, long timestamp, String state, int version);

	/**
	 * Both check methods look up one record by the pair rowId and remoteUri.
	 */
	public boolean checkMessageExit(long rowId, String remoteUri);

	public void deleteMessage(long rowId, long threadId);

	public void deleteUpdateDate(long rowId, String remoteUri, long updateDate);

	public void deleteCompleteRowId(long rowId, String threadId, String maxUri);

	public void insertMmsMessageInfo(long rowId, String remoteUri,
			String messageBody, String contactRcsUri, String messageJson,
			String tiffFileName);

	public void MMSChangeStatus(long rowId, String remoteUri, String currentMessageBody,
			String contactRcsUri, String mimeType, String dataStatus, String fileName);

	public boolean checkMessageDelete(long rowId, String remoteUri);

	public void clearConversation(long rowId);

	public void updateConversationTopic(long rowId, String topic);
	
	public long findCompleteRowId(String uri);
	
	public void deleteConversation(long count);
	
	public void setDraftMessage(long currentCompleteRowId,String getDraft);
	
	public long findAllConversationId(String address);
	
	public void setArchiveMessageValue(long completeRowId);
	
	public void setLockMessageValue(long completeRowId);
	
	public void setLockMessageValueZero(long completeRowId);
	
	public void deleteMessageByUri(String messageUri);
}
