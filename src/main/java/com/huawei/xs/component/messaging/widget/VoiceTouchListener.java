/*
 * Drives voice recording from touches on the button: a press starts it, a move checks the cancel
 * area, and a release finishes it and sends a delayed message to uiHandler.
 */
package com.huawei.xs.component.messaging.widget;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.util.PrefsHelper;

final class VoiceTouchListener
  implements View.OnTouchListener
{
  final XSWMessagingVoiceButton button;
  
  VoiceTouchListener(XSWMessagingVoiceButton button)
  {
    this.button = button;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    // Notifies the chat host with fixed arguments 6 and 0 on every touch event, even before the
    // permission check.
    this.button.chatHost.handleAction(6, 0);
    int action = event.getAction();
    // Defaults to true when the Audio_Permission preference was never stored.
    boolean hasAudioPermission = PrefsHelper.getBoolean("Audio_Permission", true);
    LogHelper.logDebug("XSWMessagingVoiceButton", "***9527_录音权限*** hasAudioPermission =" + hasAudioPermission);
    if (!hasAudioPermission)
      return false;
    switch (action)
    {
    case MotionEvent.ACTION_UP:
      if (this.button.recording)
      {
        this.button.finishRecording(false);
        // uiHandler gets message 0 after 500 ms; a release while not recording does nothing.
        this.button.uiHandler.sendEmptyMessageDelayed(0, 500L);
      }
      break;
    case MotionEvent.ACTION_DOWN:
    	this.button.startRecording();
      break;
    case MotionEvent.ACTION_MOVE:
    	this.button.checkCancelArea(event);
      break;
    }
    // Returning false leaves every event unconsumed.
    return false;
  }
}
