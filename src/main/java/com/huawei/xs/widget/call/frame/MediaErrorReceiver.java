/*
 * Forwards a media error broadcast to XSCallActivity.onMediaError with the media type and error
 * code from the intent, logging both. It has no early return, so every delivered intent reaches
 * the activity.
 */
package com.huawei.xs.widget.call.frame;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.log.LogHelper;

final class MediaErrorReceiver extends BroadcastReceiver {
  final XSCallActivity activity;

  MediaErrorReceiver(XSCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    int iMediaType = intent.getIntExtra("media_type", 0);
    // Integer.MIN_VALUE marks an absent error code, while an absent media type reads as 0.
    int iMediaErrorCode = intent.getIntExtra("media_errcode",
        Integer.MIN_VALUE);
    LogHelper.logDebug("XSCallActivity",
        "EVENT_MEDIA_ERROR received, mediaType => " + iMediaType
            + ", mediaErrorCode => " + iMediaErrorCode);
    activity.onMediaError(iMediaType, iMediaErrorCode);
  }
}
