/*
 * Declares the persistence operations for chat message records: status, send state, timestamps and
 * read flags keyed by an id and thread id pair, plus several ways to store received or sent files
 * and group media. The file-storing methods share most of their parameters but place them in
 * different orders and add or omit chatType, conversationId, fileSize, sha1, transferId, duration
 * and subject, so a call must follow the exact order of the variant it targets. Lookups either
 * test whether a record exists or return an id.
 */
package com.huawei.rcs.message;

public interface MessageStorage {

	void updateStatus(long id, long threadId);

	void setThumbnailPath(String key, String value);

	void updateSendState(long id, long threadId, int state, int reason);

	void updateTimestamps(long id, long threadId, long date);

	/**
	 * Here date comes right after type and fileSize after previewPath, while
	 * receiveFileWithDuration puts fileSize after filePath and date after messageId.
	 */
	void receiveFileWithSize(long id, String number, String nickName, String body,
			int type, long date, String mimeType, String fileName, String filePath,
			String previewPath, long fileSize, int status, String messageId, String contributionId,
			boolean outgoing, int chatType);

	void receiveFileWithDuration(long id, String number, String nickName, String body,
			int type, String mimeType, String fileName, String filePath, long fileSize,
			String previewPath, String messageId, long date, int status, String contributionId,
			String conversationId, boolean outgoing, int chatType);

	/**
	 * The only file receiver here with neither chatType nor conversationId.
	 */
	void receiveFileBasic(long id, String number, String nickName, String body,
			int type, String mimeType, String fileName, String filePath, String previewPath,
			String thumbnailPath, long date, int status, String messageId, String contributionId,
			boolean outgoing);

	/**
	 * receiveFile ends with chatType then conversationId, and receiveFileExt swaps them and
	 * appends fileSize; because one is an int and the other a String, mixing up the two orders
	 * fails to compile rather than passing silently.
	 */
	void receiveFile(long id, String number, String nickName, String body,
			int type, String mimeType, String fileName, String filePath, String previewPath,
			String thumbnailPath, long date, int status, String messageId, String contributionId,
			boolean outgoing, int chatType, String conversationId);

	void receiveFileExt(long id, String number, String nickName, String body,
			int type, String mimeType, String fileName, String filePath, String previewPath,
			String thumbnailPath, long date, int status, String messageId, String contributionId,
			boolean outgoing, String conversationId, int chatType, long fileSize);

	/**
	 * All group store methods end with contributionId, conversationId and subject, except
	 * storeGroupFile, which appends duration after subject.
	 */
	void storeGroupPtt(long id, String number, String nickName, String body,
			String mimeType, String fileName, long fileSize, long date, String filePath,
			String previewPath, String thumbnailPath, long duration, String messageId, long transferId,
			int status, String contributionId, String conversationId, String subject);

	void storeGroupVideo(long id, String number, String nickName, String body,
			String mimeType, String fileName, long fileSize, long date, String filePath,
			String previewPath, String thumbnailPath, long duration, String messageId, String sha1,
			long transferId, int status, String contributionId, String conversationId, String subject);

	void storeGroupFileWithoutPreview(long id, String number, String nickName, String body,
			String mimeType, String fileName, long fileSize, String filePath, String previewPath,
			String thumbnailPath, long date, String messageId, long transferId, int status,
			String contributionId, String conversationId, String subject);

	/**
	 * storeGroupPtt and storeGroupVideo put date before filePath, while this method and the other
	 * group variants put it after thumbnailPath.
	 */
	void storeGroupImage(long id, String number, String nickName, String body,
			String mimeType, String fileName, long fileSize, String filePath, String previewPath,
			String thumbnailPath, long date, String messageId, String sha1, long transferId,
			int status, String contributionId, String conversationId, String subject);

	void storeGroupFile(long id, String number, String nickName, String body,
			String mimeType, String fileName, String displayName, long fileSize, String filePath,
			String previewPath, String thumbnailPath, long date, String messageId, String sha1,
			long transferId, int status, String contributionId, String conversationId, String subject,
			long duration);

	void markRead(long id, long threadId);

	/**
	 * isRecordPresent checks by id and thread id, while hasRecord checks by id and a number
	 * string.
	 */
	boolean isRecordPresent(long id, long threadId);

	boolean hasRecord(long id, String number);

	void removeRecordRange(long threadId, long start, long end);

	long updateGlobalTransId(long threadId, String number);

	long findMessageId(String number);

	void removeRecord(long id, long threadId);

}
