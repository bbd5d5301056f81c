/*
 * Switches audio between earpiece and speaker from the proximity sensor. A near reading routes
 * audio to the earpiece in call mode and shows a black screen view; a far reading returns to the
 * speaker only when the stored preference allows it. PlayStatusReceiver resumes the sensor when
 * playback starts, and CallStateListener sets inCall, which blocks route changes during a phone
 * call. The host gets handleAction(3, …) for the route and handleAction(4, …) for the screen, and
 * release must be called to stop the sensor and call-state listening.
 */
package com.huawei.xs.component.messaging.chat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Toast;

import com.huawei.rcs.log.LogHelper;
import com.huawei.rcs.message.ContentMessage;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.widget.base.service.ProximityCallback;
import com.huawei.xs.widget.base.service.ProximitySensor;

public final class HearModeUtil implements ProximityCallback {

	final static String TAG = "HearModeUtil";

	private Context context;
	HearModeHost callback;
	ProximitySensor proximityHelper;
	
	/**
	 * Set when play status 1 arrives, and cleared, with the speakerphone turned off, on the next
	 * other status.
	 */
	boolean proximityController = false;
	boolean inCall = false;
	/**
	 * Set by suspend and cleared when PlayStatusReceiver resumes the sensor; while set, a far
	 * reading shows no speaker toast.
	 */
	boolean manualOff = false;
	/**
	 * Starts true, is true after a far reading and false after a near one; the speaker toast
	 * appears only on a far reading that follows a near one.
	 */
	private boolean proximityNear = true;
	/**
	 * While true, a playback start does not resume the proximity sensor.
	 */
	boolean keepSpeaker = false;
	
	AudioManager audioManager;
	
	/**
	 * Holds the last value isSpeakerMode read from preferences.
	 */
	private boolean speakerMode = true;
	
	public BroadcastReceiver voicePlayReceiver = new PlayStatusReceiver(this);
	
	public BroadcastReceiver voicePlayReceiverAlt = new PlayStatusReceiver(this);
	
	PhoneStateListener phoneStateListener = new CallStateListener(this);
	TelephonyManager telephonyManager;
	
	View blackScreenView;

	/**
	 * Starts call-state listening at once, so each instance needs a matching release.
	 */
	public HearModeUtil(Activity context, HearModeHost callback, View blackScreenView) {
		this.context = context;
		this.callback = callback;
		this.proximityHelper = new ProximitySensor(context, false, this);
		this.blackScreenView = blackScreenView;
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		telephonyManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	@Override
	public final void onProximityChanged(int proximity) {
		ContentMessage.beginUpdate();
		LogHelper.logDebug(TAG, "onProximityChanged() proximity:" + proximity);
		// A reading of 0 counts as near; any other value counts as far.
		if (proximity == 0) {
			applyAudioRoute(true);
			proximityNear = false;
		} else {
			applyAudioRoute(false);
			proximityNear = true;
		}
		ContentMessage.endUpdate();
	}

	/**
	 * Pauses the sensor and applies the far route; because manualOff is set first, no speaker
	 * toast appears.
	 */
	public final void suspend() {
		this.proximityHelper.pause();
		this.manualOff = true;
		applyAudioRoute(false);
	}

	/**
	 * Does nothing while the host reports the activity gone.
	 */
	private void applyAudioRoute(boolean isNear) {

		if (!this.callback.isActivityGone()) {
			
			// state 0 means speaker and 1 means earpiece; only a far reading with the speaker
			// preference on gives 0.
			int state = 1;

			if (!isNear) {
				if (isSpeakerMode()) {
					state = 0;
				}
			}

			// the audio route is only switched while no phone call is active
			if (!this.inCall) {
				
				if (state != 0) {
					
					callback.handleAction(3, 0);	
					
					// Before Lollipop, and on the one model named here, the earpiece path uses
					// MODE_IN_CALL; everywhere else it uses MODE_IN_COMMUNICATION.
					if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
						audioManager.setMode(AudioManager.MODE_IN_CALL);
					} else if (Build.MODEL.equals("SM-G9308")){
						audioManager.setMode(AudioManager.MODE_IN_CALL);
					} else {
						audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
					}
					audioManager.setSpeakerphoneOn(false);
				} else {
					
					callback.handleAction(3, 3);	
					
					audioManager.setMode(AudioManager.MODE_NORMAL);
					audioManager.setSpeakerphoneOn(true);
				}
			}

			// Screen handling runs even during a call: near shows the black screen view with
			// handleAction(4, 1), and far hides it with handleAction(4, 0).
			if (isNear) {
				callback.handleAction(4, 1);
				blackScreenView.setVisibility(View.VISIBLE);
				proximityNear = false;
			} else {
				callback.handleAction(4, 0);
				blackScreenView.setVisibility(View.GONE);
				// The toast shows only for a far reading right after a near one, with no suspend
				// in effect and the speaker preference on.
				if (!manualOff && !proximityNear){
					if (isSpeakerMode()){
						Toast.makeText(context, ComponentResourceIds.str_messaging_ptt_show_mode_speaker_011_004, Toast.LENGTH_SHORT)
							.show(); 
					}
				}
				proximityNear = true;
			}
		}
	}
	
	/**
	 * Undoes the sensor and call-state listening set up in the constructor.
	 */
	public final void release() {
		this.proximityHelper.release();
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
	}
	
	/**
	 * Reads the preference on every call and defaults to speaker when no value is stored.
	 */
	private boolean isSpeakerMode(){
		speakerMode = context.getSharedPreferences("PLAY_MODE_PREF",
        		Context.MODE_PRIVATE).getBoolean("isSpeakerMode", true);
		return speakerMode;
	}

}
