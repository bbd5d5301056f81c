/*
 * Removes a conversation's stored data when run and logs its start and end. It deletes the message
 * extensions first, then the files whose paths FileTransferTable lists for the conversation, and
 * then the conversation's file transfer data. All of this work goes through static helpers, and
 * the task holds no state beyond its two constructor arguments.
 */
package com.huawei.rcs.message;

import android.content.Context;

import com.huawei.rcs.utils.FileDeleter;

final class DeleteConversationTask implements Runnable {
	final long conversationId;
	final Context context;

	DeleteConversationTask(long conversationId, Context ctx) {
		this.conversationId = conversationId;
		this.context = ctx;
	}

	@Override
	public final void run() {
		ConversationTable.log
				.logInfo("start new thread for delet conversationId = "
						+ this.conversationId);

		ConversationTable.deleteMessageExtensions(this.context, this.conversationId);
		FileDeleter.deleteFiles(FileTransferTable.getAllFilePathInConversation(
				ContentProviderHolder.provider, this.conversationId, 1));
		ConversationTable.deleteFileTransferConversation(this.context, this.conversationId);

		ConversationTable.log.logInfo("over new thread for delet conversationId = " + this.conversationId);
	}
}
