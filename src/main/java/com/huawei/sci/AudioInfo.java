/*
 * Plain holder for four audio settings that start as false or zero, with a toString that prints
 * three of them.
 */
package com.huawei.sci;

final class AudioInfo
{
    boolean isSpeakerOn;
    boolean isBluetoothA2dpOn;
    boolean isMicrophoneMute;
    int streamVolume;
    
    @Override
    public final String toString ()
    {
        // With default values this yields "AudioInfo [ isBluetoothA2dpOn=false
        // isMicrophoneMute=false streamVolume=0]"; isSpeakerOn is not part of the text.
        StringBuilder sb = new StringBuilder();
        sb.append ("AudioInfo [ ");
        sb.append ("isBluetoothA2dpOn=").append (isBluetoothA2dpOn);
        sb.append (" isMicrophoneMute=").append (isMicrophoneMute);
        sb.append (" streamVolume=").append (streamVolume);
        sb.append ("]");
        return sb.toString();
    }
    
    public AudioInfo()
    {
        isSpeakerOn = false;
        isBluetoothA2dpOn = false;
        isMicrophoneMute = false;
        streamVolume = 0;
    }
}
