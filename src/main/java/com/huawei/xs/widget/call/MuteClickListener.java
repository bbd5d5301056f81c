/*
 * Mutes or unmutes every call in CallApi.getCallList together, using the static
 * XSWCallMuteImageButton.isMute as the shared state. It then updates the button's look and passes
 * the click on to the app's listener.
 */
package com.huawei.xs.widget.call;

import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.widget.ResourceIds;

import java.util.List;

/**
 * 声音开闭的按钮监听器
 */
final class MuteClickListener implements android.view.View.OnClickListener {
    final XSWCallMuteImageButton button;

    MuteClickListener(XSWCallMuteImageButton MuteCallMuteButton) {
        this.button = MuteCallMuteButton;
    }

    @Override
    public final void onClick(View view) {
        for (CallSession session : (List<CallSession>) CallApi.getCallList()) {
            // isMute holds the old value throughout the loop, so every session moves the same way
            // and shows one toast each. With no calls, nothing changes but the flag still flips.
            if (XSWCallMuteImageButton.isMute) {
                session.unMute();
                Toast.makeText(button.context, button.context.getString(ResourceIds.str_metting_the_microphone_opened), Toast.LENGTH_SHORT).show();
            } else {
                session.mute();
                Toast.makeText(button.context, button.context.getString(ResourceIds.str_metting_the_microphone_closed), Toast.LENGTH_SHORT).show();
            }
        }
        XSWCallMuteImageButton.isMute = !XSWCallMuteImageButton.isMute;
        button.setSelected(XSWCallMuteImageButton.isMute);
        if (button.clickListener != null) {
            button.clickListener.onClick(view);
        }
    }
}
