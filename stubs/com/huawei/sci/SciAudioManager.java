package com.huawei.sci;

import android.content.Context;
import android.media.AudioManager;

/**
 * Stand-in for the native stack's audio settings keeper, done in Java: it saves the system's
 * audio state (speaker, Bluetooth A2DP, microphone mute, call volume) before a call takes the
 * audio device, keeps the call's own state, and puts the system's back afterwards.
 */
public class SciAudioManager
{
    private static AudioInfo sSysInfo;

    private static AudioInfo sSdkInfo;

    /** The device's audio manager, which the media engine routes the call's audio through. */
    static AudioManager sAudioManager;

    private static AudioInfo read(Context context)
    {
        sAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AudioInfo info = new AudioInfo();
        if (am != null)
        {
            info.isSpeakerOn = am.isSpeakerphoneOn();
            info.isBluetoothA2dpOn = am.isBluetoothA2dpOn();
            info.isMicrophoneMute = am.isMicrophoneMute();
            info.streamVolume = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        }
        return info;
    }

    public static synchronized int saveSysCfg(Context context)
    {
        sSysInfo = read(context);
        return 0;
    }

    public static synchronized int saveSdkCfg(Context context)
    {
        sSdkInfo = read(context);
        return 0;
    }

    public static synchronized int clearSdkCfg(Context context)
    {
        sSdkInfo = null;
        return 0;
    }

    /** Puts the saved system audio state back. */
    @SuppressWarnings("deprecation")
    public static synchronized int restoreSysCfg(Context context)
    {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (sSysInfo == null || am == null)
        {
            return 1;
        }
        am.setSpeakerphoneOn(sSysInfo.isSpeakerOn);
        am.setBluetoothA2dpOn(sSysInfo.isBluetoothA2dpOn);
        am.setMicrophoneMute(sSysInfo.isMicrophoneMute);
        am.setStreamVolume(AudioManager.STREAM_VOICE_CALL, sSysInfo.streamVolume, 0);
        return 0;
    }
}
