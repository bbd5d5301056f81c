/*
 * Handler that, for every message regardless of its what, ends the button's recording with
 * finishRecording(false) and then releases the wake lock.
 */
package com.huawei.xs.component.messaging.widget;

import android.os.Handler;
import android.os.Message;

import com.huawei.xs.widget.base.util.WakeLockUtil;

final class VoiceHandler extends Handler
{
  final XSWMessagingVoiceButton button;
  
  VoiceHandler(XSWMessagingVoiceButton button)
  {
    this.button = button;
  }

  @Override
  public final void handleMessage(Message msg)
  {
    this.button.finishRecording(false);
    WakeLockUtil.releaseWakeLock();
  }
}
