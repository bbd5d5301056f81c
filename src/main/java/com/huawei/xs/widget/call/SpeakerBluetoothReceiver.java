/*
 * Reacts to Bluetooth SCO audio state broadcasts for an XSWSwitchSpeakerImageButton. On connect,
 * it routes call audio through CallApi.switchSpeakerTo unless SCO is already on, and deselects the
 * button if the speakerphone is on. On disconnect, it switches back to the speaker when the
 * button's speakerphoneOn flag is set and the speakerphone is off. Other SCO states are ignored.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.log.LogHelper;

/**
 * 蓝牙状态改变广播接收者
 */
final class SpeakerBluetoothReceiver extends BroadcastReceiver {
    /**
     * 正在执行切换的说话者按钮
     */
    final XSWSwitchSpeakerImageButton switchButton;

    /**
     * 构造函数
     * 
     * @param switchButton 正在执行切换的说话者按钮
     */
    SpeakerBluetoothReceiver(XSWSwitchSpeakerImageButton switchButton) {
        this.switchButton = switchButton;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A missing extra reads as 0, which equals SCO_AUDIO_STATE_DISCONNECTED, so such a
        // broadcast takes the disconnect branch.
        int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, 0);
        LogHelper.logDebug(" V2OIP OneUIWidgetSwitchSpeaker", "bluetoothStateChangeReciever:" + state);

        AudioManager mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED) {
            LogHelper.logDebug(" V2OIP OneUIWidgetSwitchSpeaker", "bluetoothStateChangeReciever:"
                    + "BLUETOOTH_STATE_CONNECTED");
            if (!mAudioManager.isBluetoothScoOn()) {
                // 蓝牙SCO未打开时才切换音频路由
                CallApi.switchSpeakerTo(AudioManager.MODE_IN_COMMUNICATION);
            }
            if (mAudioManager.isSpeakerphoneOn()) {
                switchButton.setSelected(false);
            }
        } else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED) {
            LogHelper.logDebug(" V2OIP OneUIWidgetSwitchSpeaker", "bluetoothStateChangeReciever:"
                    + "BLUETOOTH_STATE_DISCONNECTED");
            // switchSpeakerTo(1) paired with setSelected(true) is the same pair
            // SpeakerPlugReceiver uses when a headset is unplugged.
            if (switchButton.speakerphoneOn && !mAudioManager.isSpeakerphoneOn()) {
                CallApi.switchSpeakerTo(1);
                switchButton.setSelected(true);
            }
        }
    }

}
