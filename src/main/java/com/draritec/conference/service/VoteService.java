/*
 * Passes vote byte payloads to ConferenceJni together with their lengths; sendPollingResult maps
 * to sendVoteResult.
 */
package com.draritec.conference.service;

import com.draritec.conference.jni.ConferenceJni;

public class VoteService {

	private static VoteService instance;

	public static VoteService getInstance() {
		if (instance == null) {
			instance = new VoteService();
		}
		return instance;
	}

	public void sendNewVote(byte[] voteInfo) {

		// A null array throws NullPointerException before any native call is made.
		ConferenceJni.sendNewVote(voteInfo, voteInfo.length);
	}

	public void sendPollingResult(byte[] resultInfo) {

		ConferenceJni.sendVoteResult(resultInfo, resultInfo.length);
	}

	public void endVote(byte[] endInfo) {

		ConferenceJni.endVote(endInfo, endInfo.length);
	}

	public void finishVote(byte[] finishInfo) {
		ConferenceJni.finishVote(finishInfo, finishInfo.length);
	}

}
