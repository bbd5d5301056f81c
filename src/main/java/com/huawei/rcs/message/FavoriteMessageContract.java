/*
 * Defines the content URI and column list for favourite messages served by the message provider.
 * CONTENT_URI is MessageProvider.baseUri with "Favorite_message" appended, assigned once when the
 * class loads.
 */
package com.huawei.rcs.message;

import android.net.Uri;

import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.utils.log.Logger;

public class FavoriteMessageContract {

	private static Logger logger = Logger.getLogger(
			FavoriteMessageContract.class.getName());
	private static String TABLE_NAME = "FavoriteMessageTable";

	public static final Uri CONTENT_URI;
	
	/**
	 * Code that reads cursor columns by position depends on this order, so new columns belong at
	 * the end.
	 */
	static final String[] PROJECTION = new String[]{
		"_id",
		"thread_id",
		"conversation_id",
		"date",
		"collectdate" ,
		"subject",
		"type",
		"service_kind",
		"chat_type",
		"group_name",
		"group_chat_uri",
		"issender",
		"address",
		"body",
		"contribution_id",
		"file_name",
		"file_type",
		"file_previewImage",
		"file_size",
		"file_trans_id"
	};

static {
	  CONTENT_URI = Uri.withAppendedPath(MessageProvider.baseUri,
		      "Favorite_message");
}

}
