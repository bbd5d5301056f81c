/*
 * Handler for ACT_UCTakeVideo's recording clock. Message 1 adds a second and redraws the time
 * label while capturing. Message 2 re-enables the start button.
 */
package com.huawei.xs.component.messaging.activity;

import android.os.Handler;
import android.os.Message;

import com.huawei.xs.widget.base.util.TimeFormatUtil;

final class RecordTimerHandler extends Handler {
    final ACT_UCTakeVideo activity;

    RecordTimerHandler(ACT_UCTakeVideo video) {
        this.activity = video;
    }
    
    public final void handleMessage(Message message) {
        switch (message.what) {
        case 1:
            // Counting stops at 30 and only seconds advance, while minutes are printed as they
            // stand. For example, minutes 0 and seconds 9 become seconds 10, shown after "0:".
            if (activity.capturing && activity.seconds < 30) {
                activity.seconds++;
                activity.timeText.setText(activity.minutes + ":"
                        + TimeFormatUtil.padTwoDigits(activity.seconds));
            }
            break;
        case 2:
            activity.startButton.setEnabled(true);
            break;
        }
        super.handleMessage(message);
    }
}
