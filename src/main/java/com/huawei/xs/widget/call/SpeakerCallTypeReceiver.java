/*
 * On a call type change broadcast, re-syncs the selected state of an XSWSwitchSpeakerImageButton
 * with whether the system speakerphone is on, read from the button's audioManager. Broadcasts
 * without a session are only logged and change nothing.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;

/**
 * 通话类型变化广播的接收者
 */
final class SpeakerCallTypeReceiver extends BroadcastReceiver {
    /**
     * 正在执行切换的说话者按钮
     */
    final XSWSwitchSpeakerImageButton switchButton;

    /**
     * 构造函数
     * 
     * @param switchButton 正在执行切换的说话者按钮
     */
    SpeakerCallTypeReceiver(XSWSwitchSpeakerImageButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogHelper.logDebug(" V2OIP OneUIWidgetSwitchSpeaker", "Receive call type changed broadcast....");
        CallSession session = (CallSession) intent.getSerializableExtra("call_session");
        int newType = intent.getIntExtra("new_type", -1);
        // The type extras default to -1 and are only logged; the button's state depends on the
        // audio manager alone, not on newType or oldType.
        int oldType = intent.getIntExtra("old_type", -1);
        if (null != session) {
            LogHelper.logDebug(" V2OIP OneUIWidgetSwitchSpeaker", "Receive call type changed broadcast "
                    + "session id: " + session.getCallId() + "newType: " + newType + "oldType: " + oldType);
            switchButton.setSelected(switchButton.audioManager.isSpeakerphoneOn());
        }
    }
}
