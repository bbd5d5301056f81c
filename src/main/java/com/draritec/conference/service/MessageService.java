/*
 * Turns a MessageBean into encoded sender and message byte arrays and passes them, with their
 * lengths, the target user id and the public flag, to ConferenceJni.sendChatData.
 */
package com.draritec.conference.service;

import android.util.Log;

import com.draritec.conference.domain.MessageBean;
import com.draritec.conference.jni.ConferenceJni;
import com.draritec.conference.util.StringUtil;

import java.io.UnsupportedEncodingException;

public class MessageService {
	private static MessageService instance;

	public static MessageService getInstance() {
		if (instance == null) {
			instance = new MessageService();
		}

		return instance;
	}

	public void sendChatData(MessageBean bean) {
		Log.i("isPublic","ispublic:"+bean.getPublic());
		byte[] sendName;
		byte[] messageText;
		try {
			// Both strings are encoded with the charset named "unicode" and then passed through
			// StringUtil.removeUnicodeByteTitle before their lengths are taken.
			sendName = StringUtil.removeUnicodeByteTitle(bean.getSenderName()
					.getBytes("unicode"));
			messageText = StringUtil.removeUnicodeByteTitle(bean.getMessage()
					.getBytes("unicode"));
			
			ConferenceJni.sendChatData(sendName, sendName.length, messageText,
					messageText.length, bean.getToUserId(), bean.getPublic());
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
}
