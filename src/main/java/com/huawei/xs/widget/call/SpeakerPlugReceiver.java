/*
 * Handles wired headset plug broadcasts for an XSWSwitchSpeakerImageButton whose speakerphoneOn
 * flag is set. A "state" extra of 1 routes audio with CallApi.switchSpeakerTo(3) and deselects the
 * button. Any other value routes it with switchSpeakerTo(1) and selects the button. With the flag
 * clear, the broadcast is only logged.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogHelper;

/**
 * 执行切换的说话者按钮的广播接收者
 */
final class SpeakerPlugReceiver extends BroadcastReceiver {
    /**
     * 正在执行切换的说话者按钮
     */
    final XSWSwitchSpeakerImageButton switchButton;

    /**
     * 构造函数
     * 
     * @param switchButton 正在执行切换的说话者按钮
     */
    SpeakerPlugReceiver(XSWSwitchSpeakerImageButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogHelper.logDebug(" V2OIP OneUIWidgetSwitchSpeaker",
                "headerSetStateChangeReceiver BroadcastReceiver onReceive: " + "receive broadcast:"
                        + intent.getAction());
        // Returning here leaves audio routing untouched while speakerphoneOn is false, so plugging
        // or unplugging then changes nothing.
        if (!switchButton.speakerphoneOn) {
            return;
        }

        int state = intent.getIntExtra("state", 0);
        // A missing "state" extra reads as 0 and so takes the unplugged branch.
        if (1 == state) {
            // meanings: the headset is plugged in
            LogHelper.logDebug(" V2OIP OneUIWidgetSwitchSpeaker",
                    "headerSetStateChangeReceiver BroadcastReceiver onReceive: receive " + "broadcast:"
                            + intent.getAction() + "is plugged");
            CallApi.switchSpeakerTo(3);
            switchButton.setSelected(false);
        } else {
            // 设备拔出了耳机 // meanings: the headset is unplugged
            LogHelper.logDebug(" V2OIP OneUIWidgetSwitchSpeaker",
                    "headerSetStateChangeReceiver BroadcastReceiver onReceive: receive " + "broadcast:"
                            + intent.getAction() + "is unplugged");
            CallApi.switchSpeakerTo(1);
            switchButton.setSelected(true);
        }
    }

}
