/*
 * Image button that switches call audio to or from the speakerphone, with SpeakerClickListener as
 * its real click handler. On attach it turns the speaker off if a wired headset is in, then syncs
 * the selected state and speakerphoneOn with AudioManager. Attach also registers headset-plug and
 * Bluetooth SCO receivers on the context and a call type receiver on the local bus; detach
 * unregisters all three.
 */
package com.huawei.xs.widget.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallApi2;
import com.huawei.rcs.log.LogHelper;

/**
 * 声音切换的按钮
 */
public class XSWSwitchSpeakerImageButton extends ImageButton {
    Context context;
    View.OnClickListener clickListener = null;
    AudioManager audioManager;
    /**
     * Records the last route this button set or read on attach; SpeakerClickListener decides from
     * AudioManager instead.
     */
    boolean speakerphoneOn = false;

    public XSWSwitchSpeakerImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAudioManager();
    }

    public XSWSwitchSpeakerImageButton(Context context, AttributeSet attrs, int defaultValue) {
        super(context, attrs, defaultValue);
        this.context = context;
        initAudioManager();
    }

    public XSWSwitchSpeakerImageButton(Context context) {
        this(context, null);
    }

    private BroadcastReceiver headsetPlugReceiver = new SpeakerPlugReceiver(this);
    private BroadcastReceiver scoStateReceiver = new SpeakerBluetoothReceiver(this);
    private BroadcastReceiver typeChangedReceiver = new SpeakerCallTypeReceiver(this);

    @Override
    protected void onAttachedToWindow() {
        if (audioManager.isWiredHeadsetOn()) {
            setSpeakerphoneOff();
        }
        LogHelper.logDebug(" V2OIP OneUIWidgetSwitchSpeaker", "initData isSpeakerphoneOn: "
                + audioManager.isSpeakerphoneOn());
        setSelected(audioManager.isSpeakerphoneOn());
        speakerphoneOn = audioManager.isSpeakerphoneOn();
        // These use the plain context rather than the local bus because headset plug and SCO state
        // are system broadcasts.
        context.registerReceiver(headsetPlugReceiver,
                new IntentFilter(AudioManager.ACTION_HEADSET_PLUG));
        context.registerReceiver(scoStateReceiver,
                new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED));
        LocalBroadcastManager.getInstance(context).registerReceiver(typeChangedReceiver,
                new IntentFilter("com.huawei.rcs.call.TYPE_CHANGED"));
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Each detach must follow an attach, since Context.unregisterReceiver throws
        // IllegalArgumentException for a receiver that is not registered.
        context.unregisterReceiver(headsetPlugReceiver);
        context.unregisterReceiver(scoStateReceiver);
        LocalBroadcastManager.getInstance(context).unregisterReceiver(typeChangedReceiver);
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    public void setSpeakerphoneOff() {
        LogHelper.logDebug(" V2OIP OneUIWidgetSwitchSpeaker",
                "setSpeakerphoneOff():  audioManamger.isBluetoothScoOn() = "
                        + audioManager.isBluetoothScoOn());
        // With Bluetooth available and SCO not yet on, "off" means turning Bluetooth SCO on;
        // otherwise switchSpeakerTo(3) is used. Either way the flag and the selected state become
        // off.
        if (CallApi2.isBluetoothAvailable() && !audioManager.isBluetoothScoOn()) {
            CallApi2.turnBluetoothSco(true);
        } else {
            CallApi.switchSpeakerTo(3);
        }
        speakerphoneOn = false;
        setSelected(false);
    }

    public void setSpeakerphoneOn() {
        CallApi.switchSpeakerTo(1);
        speakerphoneOn = true;
        setSelected(true);
    }

    private void initAudioManager() {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Installed through super, so the override above stores app listeners separately and
        // SpeakerClickListener calls them after switching. The two- and three-argument
        // constructors run this, and the one-argument constructor goes through the two-argument
        // one.
        super.setOnClickListener(new SpeakerClickListener(this));
    }
}
