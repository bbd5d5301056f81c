/*
 * Forwards each desktop-share call to the ConferenceJni method of the same name, returning its
 * result where there is one. The class holds no state besides its lazily created instance, and it
 * enforces no order among init, start, pause and stop.
 */
package com.draritec.conference.service;

import com.draritec.conference.domain.DtCtrlData;
import com.draritec.conference.jni.ConferenceJni;

public class DtShareService {
	private static DtShareService instance;

	public static DtShareService getInstance() {
		// Lazily creates the one shared instance on the first call.
		if (instance == null) {
			instance = new DtShareService();
		}

		return instance;
	}

	public void initShareDt(int sharerUserId, int watchWidth,
			int watchHeightInDesktopShare) {
		// Returns nothing, so this layer cannot see whether initialisation succeeded.
		ConferenceJni.initShareDt(sharerUserId, watchWidth,
				watchHeightInDesktopShare);
	}

	public boolean startShareDt() {
		return ConferenceJni.startShareDt();
	}

	public int sendShareDtData(byte[] dtData, int length) {
		// The length is taken from the caller and not from dtData.length.
		return ConferenceJni.sendShareDtData(dtData, length);
	}

	public void sendCtrlDtData(DtCtrlData data) {

		ConferenceJni.sendCtrlDtData(data);
	}

	public boolean pauseShareDt() {
		return ConferenceJni.pauseShareDt();
	}

	public boolean stopShareDt() {
		return ConferenceJni.stopShareDt();
	}

	public void stopRemoteCtrl() {
		ConferenceJni.stopRemoteCtrl();
	}

	public void applyDtCtrl() {
		ConferenceJni.applyDtCtrl();
	}

}
