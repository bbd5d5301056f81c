/*
 * Toggles the speakerphone for XSWSwitchSpeakerImageButton and shows a toast, then forwards the
 * click to the app's listener. It decides from AudioManager's live speakerphone state, not from
 * the button's speakerphoneOn field.
 */
package com.huawei.xs.widget.call;

import android.view.View;
import android.widget.Toast;

import com.huawei.xs.widget.ResourceIds;

/**
 * 声音切换按钮的监听器
 */
final class SpeakerClickListener implements android.view.View.OnClickListener {
    final XSWSwitchSpeakerImageButton switchButton;

    SpeakerClickListener(XSWSwitchSpeakerImageButton SwitchSpeakerButton) {
        this.switchButton = SwitchSpeakerButton;
    }

    @Override
    public final void onClick(View view) {
        if (switchButton.audioManager.isSpeakerphoneOn()) {
            switchButton.setSpeakerphoneOff();
            Toast.makeText(switchButton.context, switchButton.context.getString(ResourceIds.str_metting_the_speaker_closed), Toast.LENGTH_SHORT).show();
        } else {
            switchButton.setSpeakerphoneOn();
            Toast.makeText(switchButton.context, switchButton.context.getString(ResourceIds.str_metting_already_open_the_speaker), Toast.LENGTH_SHORT).show();
        }
        // The app's listener runs after the switch, so it sees the new route.
        if (switchButton.clickListener != null) {
            switchButton.clickListener.onClick(view);
        }
    }
}
