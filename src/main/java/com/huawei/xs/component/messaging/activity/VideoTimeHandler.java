/*
 * Handler that redraws ACT_UCShowVideo's time label from its minutes and seconds fields on message
 * 1, which VideoCountdownTask sends each run while playing. Any other message is ignored.
 */
package com.huawei.xs.component.messaging.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.xs.widget.base.util.TimeFormatUtil;

final class VideoTimeHandler extends Handler {
    final ACT_UCShowVideo activity;

    VideoTimeHandler(ACT_UCShowVideo video) {
        this.activity = video;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            activity.timeView.setText(activity.minutes + ":"
                    + TimeFormatUtil.padTwoDigits(activity.seconds));
            return;

        default:
            return;
        }
    }
}
