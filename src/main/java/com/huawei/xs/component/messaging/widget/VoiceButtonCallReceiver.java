/*
 * Broadcast receiver bound to a voice button that clears recorded voice files when a call-session
 * broadcast arrives while the button has a conversation, but only on one device model.
 */
package com.huawei.xs.component.messaging.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.Conversation;

final class VoiceButtonCallReceiver extends BroadcastReceiver
{
  final XSWMessagingVoiceButton button;
  
  VoiceButtonCallReceiver(XSWMessagingVoiceButton button)
  {
    this.button = button;
  }

  @Override
  public final void onReceive(Context context, Intent intent)
  {
    LogHelper.logDebug("XSWMessagingVoiceButton", "Receive call incoming broadcast....");
    // If the call_session extra is missing or null, the receiver does nothing beyond logging.
    CallSession callSession = ((CallSession)intent.getSerializableExtra("call_session"));
    // All three conditions must hold; on any other Build.MODEL the broadcast is ignored.
    if ((callSession != null) && (this.button.conversation != null) && 
    	(Build.MODEL.equals("HUAWEI eH880")))
        Conversation.clearVoiceFiles();
  }
}
