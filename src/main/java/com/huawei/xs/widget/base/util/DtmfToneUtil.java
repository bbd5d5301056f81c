/*
 * Plays short DTMF key tones through one shared ToneGenerator on the music stream. init() must run
 * before playTone(), because playTone reads the context that init stores. That context must be an
 * Activity, since both methods cast it. init, playTone and release all synchronize on one lock, so
 * if release runs between playTone's outer check and the tone call, the inner null check sees it.
 */
package com.huawei.xs.widget.base.util;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.provider.Settings;

import com.huawei.rcs.log.LogHelper;

public final class DtmfToneUtil {

    private static Context context = null;
    private static ToneGenerator toneGenerator;
    private static Object lock = new Object();
    
	public static void init(Context ctx)
    {
		context = ctx;
        synchronized(lock)
        {
            if(toneGenerator == null) {
                try {
                	toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 50);
                	((Activity)context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
                } catch(RuntimeException e) {
                	// Creating the generator can throw RuntimeException; leaving the field null
                	// makes playTone log and skip the tone.
                	toneGenerator = null;
                }
            }
        }
    }

    public static void playTone(int tone)
    {
    	boolean dtmftoneplayed = Settings.System.getInt(((Activity)context).getContentResolver(), "dtmf_tone", 1) == 1;
        
        if(dtmftoneplayed && toneGenerator != null) {
            AudioManager audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
            int ringerMode = audioManager.getRingerMode();
            // AudioManager ringer modes 0 and 1 are silent and vibrate, so tones play only in
            // normal mode.
            if(ringerMode != 0 && ringerMode != 1) {
                synchronized(lock)
                {
                	if(toneGenerator != null) {
                		toneGenerator.startTone(tone, 150);
                	}
                }
            } else {
            	LogHelper.logDebug("XSDTMFToneUtil", "playTone the device is in silent mode");
            }
        } else {
            LogHelper.logDebug("XSDTMFToneUtil", "playTone the device is seted don't played the audible DTMF tones or null == toneGenerator");
        }
    }

    
    public static void release()
    {
        synchronized(lock)
        {
            if (toneGenerator != null) {
                toneGenerator.release();
                toneGenerator = null;
            }
        }
    }
}
