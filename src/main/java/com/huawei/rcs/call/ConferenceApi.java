/*
 * Static front end for multi-party conferences over the SciCall native layer. createConf takes
 * screen, keyguard and wifi locks, asks SciCall.conf for a session and records a CallSession with
 * CallApi2. The native layer then calls back through ConferenceCallback into the receive methods,
 * which update shared static state and send LocalBroadcastManager intents. A static participant
 * list, filled with invited numbers in state 2 and updated from participant events, decides which
 * error code each participant broadcast carries. load or init must run first to set context and
 * register the callback; termination releases the locks and forgets the session and participants.
 */
package com.huawei.rcs.call;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.content.LocalBroadcastManager;

import com.huawei.rcs.address.Address2;
import com.huawei.sci.SciCall;
import com.huawei.sci.SciCfg;
import com.huawei.sci.SciConfCb;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciSys;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class ConferenceApi {

    /**
     * Latest conference id reported by the incoming, outgoing or established callbacks; each one
     * simply overwrites it.
     */
    static long sessionId;
    /**
     * Set by load or init; every broadcast and resource lookup here dereferences it, so one of
     * those must run first.
     */
    static Context context;
    /**
     * Null means not held; createConf replaces each lock, and the releasing code sets it back to
     * null.
     */
    static PowerManager.WakeLock wakeLock;
    static KeyguardManager.KeyguardLock keyguardLock;
    static WifiManager.WifiLock wifiLock;
    /**
     * Only load sets this; init does not, yet receiveConferenceEstablished reads it.
     */
    static AudioManager audioManager;
    /**
     * Known participants, matched by number through SciCfg.compareUri. setParticipantState keeps
     * one entry per number, and getParticipants hands out copies of the list.
     */
    private static List<ConfParticipant> participants = new ArrayList<>();
    /**
     * True from the established callback until termination. createConf refuses to start while it
     * is set, but createConf itself never sets it.
     */
    static boolean inConference = false;
    /**
     * Looping termination tone. stopTone stops and releases it, both before a new tone is made and
     * from the delayed StopToneRunnable.
     */
    static MediaPlayer mediaPlayer = null;

    /**
     * One shared instance, handed to SciConfCb.setCallback by both load and init.
     */
    private static SciConfCb.Callback callback = new
    	ConferenceCallback();

    /**
     * Only announces the session; no CallSession is recorded here, so a later
     * sendConferenceJoinedBroadcast creates one if none exists.
     */
    static void receiveConferenceIncoming(long sessionId) {
        SciLog.logNty("ConferenceApi", "receiveConferenceIncoming, sessionId: " + sessionId);
        ConferenceApi.sessionId = sessionId;
        Intent intent = new Intent("com.huawei.rcs.call.CONF_INCOMING");
        intent.putExtra("conference_session_id", sessionId);
        SciLog.logNty("ConferenceApi",
                "ConferenceApi sent receiveConferenceIncoming session id: " + sessionId + " sendBroadcast:"
                + LocalBroadcastManager.getInstance(context).sendBroadcast(intent));
    }

    /**
     * The participant arrives already converted to a number by ConferenceCallback; all filtering
     * and state changes happen in sendParticipantOperateResultBroadcast.
     */
    static void receiveParticipantUpdate(long sessionId, String participant, long state) {
        SciLog.logNty("ConferenceApi",
                "receiveParticipantUpdate, sessionId: " + sessionId + " participant:" + participant + " state: " + state);
        sendParticipantOperateResultBroadcast(sessionId, participant, state);
    }

    static void receiveConferenceOutgoing(long sessionId) {
        SciLog.logNty("ConferenceApi", "receiveConferenceOutgoing, sessionId: " + sessionId);
        ConferenceApi.sessionId = sessionId;
        sendConferenceOutgoingBroadcast(sessionId);
    }

    /**
     * The reason is already mapped by mapScTerminatedCodeToSa, so only 0, 1 and 2 reach the
     * switch: 1 picks the call_failed raw resource, 2 the busy one, and 0 plays nothing.
     */
    static void receiveConferenceTerminated(long sessionId, long reason) {
        SciLog.logNty("ConferenceApi", "receiveConferenceTerminated, sessionId: " + sessionId + "reason: " + reason);
        // Stops any tone still playing, so the player created below does not leave the old one
        // running.
        stopTone();
        String packageName = context.getPackageName();
        int identifier;
        // Example: a native code 7 maps to 1 and plays call_failed, while a native 0 maps to 0 and
        // skips the tone.
        switch ((int) reason) {
            case 1:
                identifier = context.getResources().getIdentifier("call_failed", "raw", packageName);
                break;
            case 2:
                identifier = context.getResources().getIdentifier("busy", "raw", packageName);
                break;
            default:
                identifier = 0;
                break;
        }
        // getIdentifier returns 0 when the resource is missing, which also skips the tone.
        if (identifier != 0) {
            // MediaPlayer.create returns null if the player cannot be prepared, hence the null
            // check before start.
            mediaPlayer = MediaPlayer.create(context, identifier);
            if (mediaPlayer != null) {
                // Looping, so the tone repeats until stopTone runs. The new Handler() below binds
                // to the calling thread's Looper, so this path needs a thread that has one.
                mediaPlayer.setLooping(true);
                mediaPlayer.start();
                // the tone is stopped again after 2.5 seconds
                new Handler().postDelayed(new StopToneRunnable(), 2500L);
            }
        }
        // Each lock is released only if still present, and its field is nulled, so a second
        // termination does nothing with it.
        if (keyguardLock != null) {
            keyguardLock.reenableKeyguard();
            keyguardLock = null;
        }
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
            wifiLock = null;
        }
        // Cleared before the broadcast, so receivers already see isInConference as false.
        inConference = false;
        sendConferenceTerminatedBroadcast(sessionId);
    }

    /**
     * Marks the conference active, which makes later createConf calls return null until
     * termination.
     */
    static void receiveConferenceEstablished(long sessionId) {
        SciLog.logNty("ConferenceApi", "receiveConferenceEstablished, sessionId: " + sessionId);
        ConferenceApi.sessionId = sessionId;
        inConference = true;
        if (audioManager.isSpeakerphoneOn()) {
            audioManager.setSpeakerphoneOn(true);
            SciLog.i("ConferenceApi", "receiveConferenceEstablished, audioManager.setSpeakerphoneOn(true)");
        }
        sendConferenceConnectedBroadcast(sessionId);
    }

    /**
     * Handles a full participant-list report: it reads each entry from the native list, keeps only
     * those that match known participants, and broadcasts the kept list.
     */
    static void sendConferenceUpdateBroadcast(long sessionId, long participantListId) {
        if (CallApi2.getCallSessionById(sessionId) == null) {
            SciLog.e("ConferenceApi", "sendConferenceUpdateBroadcast sessionId: " + sessionId + " is unexpected");
        } else {
            long size = SciCall.confPtptLstGetSize(participantListId);
            if (size <= 0L) {
                SciLog.e("ConferenceApi", "sendConferenceUpdateBroadcast No partp for conferece sessionId: " + sessionId);
            } else {
                List<ConfParticipant> list = new ArrayList<>();
                // One-element out arrays receive the URI and state for the current index;
                // confPtptLstGetPtpt overwrites them on each pass.
                String[] uris = new String[1];
                long[] states = new long[1];
                for (int index = 0; index < size; index++) {
                    SciCall.confPtptLstGetPtpt(participantListId, index, null, uris, states, null, null);
                    // Maps the reported URI to the stored number through compareUri; entries with
                    // no stored match are dropped from the broadcast.
                    String uri = findParticipantUri(uris[0]);
                    if (uri != null) {
                        ConfParticipant participant = new ConfParticipant(uri, (int) states[0]);
                        // Status 5 for a participant still stored in state 2 sends no
                        // per-participant result, but the participant stays in the list. Example:
                        // A reported 4, B unknown, and C reported 5 while stored as adding give
                        // one result broadcast for A and a list of A and C.
                        if (5 != participant.getStatus() || !isParticipantAdding(uri)) {
                            sendParticipantOperateResultBroadcast(sessionId, participant.getAccount().getNumber(),
                                    participant.getStatus());
                        }
                        list.add(participant);
                    }
                }
                // The native list is released once all entries are read, before the Java list is
                // broadcast.
                SciCall.confPtptLstDelete(participantListId);
                if (list.size() == 0) {
                    SciLog.e("ConferenceApi", "sendConferenceUpdateBroadcast No partp in existed participant list");
                } else {
                    Intent intent = new Intent("com.huawei.rcs.call.CONF_PTPT_LIST_CHANGED");
                    // ArrayList is Serializable, so the cast lets the whole list travel as one
                    // extra.
                    intent.putExtra("conference_participant_list", (Serializable) list);
                    SciLog.logNty("ConferenceApi",
                            "ConferenceApi sendConferenceUpdateBroadcast partpListId: " + participantListId + ", result: "
                            + LocalBroadcastManager.getInstance(context).sendBroadcast(intent));
                }
            }
        }
    }

    /**
     * Maps native termination codes: 0 to 0, 2 to 2, and 1 or any other code to 1, logging the
     * unknown ones.
     */
    static long mapScTerminatedCodeToSa(long code) {
        long result = 1L;
        switch ((int) code) {
            case 0:
                result = 0L;
                break;
            case 1:
                break;
            case 2:
                result = 2L;
                break;
            default:
                SciLog.e("ConferenceApi", "mapScTerminatedCodeToSa, Unknown code from SC");
                break;
        }
        return result;
    }

    /**
     * Returns the stored number, not the given URI, so later lookups and broadcasts use the same
     * form as the list.
     */
    private static String findParticipantUri(String uri) {
        if (uri != null) {
            for (int index = 0; index < participants.size(); index++) {
                String known = participants.get(index).getAccount().getNumber();
                if (SciCfg.compareUri(uri, known)) {
                    return known;
                }
            }
        }
        return null;
    }

    /**
     * Removes the first matching entry and appends a fresh one, so an update moves the participant
     * to the end and keeps one entry per number.
     */
    private static void setParticipantState(String uri, int state) {
        if (uri != null) {
            removeParticipant(uri);
            ConfParticipant participant = new ConfParticipant(uri, state);
            participants.add(participant);
        }
    }

    private static void markParticipantAdding(String uri) {
        setParticipantState(uri, 2);
    }

    private static void markParticipantJoined(String uri) {
        setParticipantState(uri, 4);
    }

    private static boolean containsParticipant(String uri) {
        boolean found = false;
        if (uri != null) {
            for (int index = 0; index < participants.size(); index++) {
                if (SciCfg.compareUri(uri, participants.get(index).getAccount().getNumber())) {
                    return true;
                }
            }
            return found;
        }
        return found;
    }

    /**
     * Finds the first index whose number compareUri matches, using -1 when none does, and removes
     * only that entry.
     */
    private static void removeParticipant(String uri) {
        if (uri != null) {
            int index = 0;
            while (true) {
                if (index >= participants.size()) {
                    index = -1;
                    break;
                }
                if (SciCfg.compareUri(uri, participants.get(index).getAccount().getNumber())) {
                    break;
                }
                index++;
            }
            if (index >= 0) {
                participants.remove(index);
            }
            return;
        }
    }

    private static void clearParticipants() {
        participants.clear();
    }

    /**
     * Only the first entry matching the URI is checked; its state alone decides the result.
     */
    private static boolean hasParticipantState(String uri, int state) {
        boolean matches = false;
        if (uri != null) {
            for (int index = 0; index < participants.size(); index++) {
                if (SciCfg.compareUri(uri, participants.get(index).getAccount().getNumber())) {
                    if (participants.get(index).getStatus() == state) {
                        matches = true;
                    }
                    return matches;
                }
            }
            return matches;
        }
        return matches;
    }

    private static boolean isParticipantAdding(String uri) {
        return hasParticipantState(uri, 2);
    }

    private static boolean isParticipantRemoving(String uri) {
        return hasParticipantState(uri, 6);
    }

    /**
     * Builds a conference CallSession with an empty Address2 peer. createConf passes direction 2,
     * status 1 and not-in-conference; sendConferenceJoinedBroadcast passes direction 1, status 4
     * and in-conference.
     */
    private static CallSession newConferenceSession(int direction, long sessionId, int status, boolean conference) {
        return new CallSession(0, 0, direction, new Address2(""), sessionId, status, conference, true, false, false,
                null);
    }

    /**
     * calls and numbers may each be null or empty. Their peer numbers and plain numbers are
     * gathered into invited, while the call ids and numbers go to SciCall.conf as arrays or as
     * null.
     */
    public static CallSession createConf(List<CallSession> calls, List<String> numbers) {
        CallSession session = null;
        // Returns null at once while inConference is set.
        if (!inConference) {
            // Starts the participant list afresh so that entries from an earlier conference cannot
            // match.
            clearParticipants();
            List<String> invited = new ArrayList<>();
            long[] sessionIds;
            if (calls != null && calls.size() > 0) {
                sessionIds = new long[calls.size()];
                for (int index = 0; index < sessionIds.length; index++) {
                    sessionIds[index] = calls.get(index).getCallId();
                    String peerNumber = calls.get(index).getPeerAccount().getNumber();
                    SciLog.logApi("ConferenceApi", "createConf peerNum in call : " + peerNumber);
                    invited.add(peerNumber);
                }
            } else {
                sessionIds = null;
            }
            String[] uris;
            if (numbers != null && numbers.size() > 0) {
                uris = new String[numbers.size()];
                for (int index = 0; index < uris.length; index++) {
                    uris[index] = numbers.get(index);
                    invited.add(uris[index]);
                }
            } else {
                uris = null;
            }
            SciLog.logApi("ConferenceApi", "Initiate an conference");
            SciLog.d("ConferenceApi", "makeSureScreenIsOn is called");
            // The keyguard, wake and wifi locks are taken before the login check.
            // receiveConferenceTerminated releases them, or this method does when no session is created.
            keyguardLock = ((KeyguardManager) context.getSystemService("keyguard")).newKeyguardLock("ConferenceApi");
            keyguardLock.disableKeyguard();
            // FULL_WAKE_LOCK | ACQUIRE_CAUSES_WAKEUP
            wakeLock = ((PowerManager) context.getSystemService("power")).newWakeLock(268435482, "ConferenceApi");
            wakeLock.acquire();
            wifiLock = ((WifiManager) context.getSystemService("wifi")).createWifiLock(1, "ConferenceApi");
            wifiLock.acquire();
            long id;
            // Without server login the id is -1, and a nonzero return from SciCall.conf forces
            // 255; either value counts as failure below.
            if (1 != SciSys.getServerLoginStatus()) {
                SciLog.e("ConferenceApi", "Service is not connected to IMS");
                id = -1L;
            } else {
                long[] result = {0L};
                if (SciCall.conf(0L, result, sessionIds, uris) != 0) {
                    result[0] = 255L;
                }
                id = result[0];
            }
            SciLog.logApi("ConferenceApi", "createConf sessionId: " + id);
            // Example: SciCall.conf returning 0 with result 17 marks every invited number as
            // adding, records session 17 with CallApi2 and returns it.
            if (id != 255L && -1L != id) {
                for (int index = 0; index < invited.size(); index++) {
                    markParticipantAdding(invited.get(index));
                }
                session = newConferenceSession(2, id, 1, false);
                CallApi2.recordCallSession(session);
            } else {
                // On this path no session is recorded and no participant is marked, so the cleared
                // list stays empty.
                keyguardLock.reenableKeyguard();
                keyguardLock = null;
                wakeLock.release();
                wakeLock = null;
                wifiLock.release();
                wifiLock = null;
            }
        }
        return session;
    }

    /**
     * Sets context, registers the shared callback and fetches audioManager; init does only the
     * first two.
     */
    public static void load(Context context) {
        ConferenceApi.context = context;
        SciConfCb.setCallback(callback);
        audioManager = (AudioManager) context.getSystemService("audio");
        SciLog.logApi("ConferenceApi", "Conference API is loaded");
    }

    protected static void init(Context context) {
        ConferenceApi.context = context;
        SciConfCb.setCallback(callback);
        SciLog.logApi("ConferenceApi", "Conference API is init");
    }

    public static boolean isInConference() {
        return inConference;
    }

    /**
     * Synchronized on the class, like the broadcast senders, so two concurrent stopTone calls
     * cannot both release the same player.
     */
    static synchronized void stopTone() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Sets session type 1, the value sendConferenceTerminatedBroadcast checks, and reports status
     * 3 with error code 0.
     */
    private static synchronized void sendConferenceOutgoingBroadcast(long sessionId) {
        CallSession session = CallApi2.getCallSessionById(sessionId);
        if (session == null) {
            SciLog.e("ConferenceApi", "sendConferenceOutgoingBroadcast sessionId: " + sessionId + " is unexpected");
        } else {
            session.setSessionType(1);
            Intent intent = new Intent("com.huawei.rcs.call.CONF_STATUS_CHANGED");
            intent.putExtra("conference_status", 3);
            intent.putExtra("conference_error_code", 0);
            intent.putExtra("call_session", session);
            SciLog.logNty("ConferenceApi",
                    "ConferenceApi sent conferenceOutgoing session id: " + sessionId + " sendBroadcast:"
                    + LocalBroadcastManager.getInstance(context).sendBroadcast(intent));
        }
    }

    /**
     * Sets session type 4 and reports status 1; an unknown session id is only logged.
     */
    private static synchronized void sendConferenceConnectedBroadcast(long sessionId) {
        CallSession session = CallApi2.getCallSessionById(sessionId);
        if (session == null) {
            SciLog.e("ConferenceApi", "sendConferenceConnectedBroadcast sessionId: " + sessionId + " is unexpected");
        } else {
            session.setSessionType(4);
            Intent intent = new Intent("com.huawei.rcs.call.CONF_STATUS_CHANGED");
            intent.putExtra("conference_status", 1);
            intent.putExtra("conference_error_code", 0);
            intent.putExtra("call_session", session);
            SciLog.logNty("ConferenceApi",
                    "ConferenceApi sent conferenceConnected session id: " + sessionId + " sendBroadcast:"
                    + LocalBroadcastManager.getInstance(context).sendBroadcast(intent));
        }
    }

    /**
     * Unlike the other senders, this one creates and records a session when none exists, then
     * reports status 0 together with the conference id.
     */
    protected static synchronized void sendConferenceJoinedBroadcast(long sessionId, long confId) {
        CallSession session = CallApi2.getCallSessionById(sessionId);
        if (session == null) {
            session = newConferenceSession(1, sessionId, 4, true);
            CallApi2.recordCallSession(session);
        } else {
            session.setSessionType(4);
            session.setInConference(true);
        }
        Intent intent = new Intent("com.huawei.rcs.call.CONF_STATUS_CHANGED");
        intent.putExtra("conference_status", 0);
        intent.putExtra("conference_error_code", 0);
        intent.putExtra("call_session", session);
        intent.putExtra("PARAM_CONF_ID", confId);
        SciLog.logNty("ConferenceApi",
                "EVENT_CALL_CONF_STATUS_CHANGED session id: " + sessionId + ", sendBroadcast:"
                + LocalBroadcastManager.getInstance(context).sendBroadcast(intent) + ", confId:" + confId);
    }

    /**
     * After the broadcast, the session is removed from CallApi2 and the participant list is
     * cleared; for an unknown id, only the log line is written.
     */
    private static synchronized void sendConferenceTerminatedBroadcast(long sessionId) {
        int errorCode = 1;
        CallSession session = CallApi2.getCallSessionById(sessionId);
        if (session == null) {
            SciLog.e("ConferenceApi", "sendConferenceTerminatedBroadcast sessionId: " + sessionId + " is unexpected");
        } else {
            // a conference that ends while still outgoing is reported as failed
            if (session.getSessionType() != 1) {
                errorCode = 0;
            }
            session.setSessionType(0);
            Intent intent = new Intent("com.huawei.rcs.call.CONF_STATUS_CHANGED");
            intent.putExtra("conference_status", 2);
            intent.putExtra("conference_error_code", errorCode);
            intent.putExtra("call_session", session);
            SciLog.logNty("ConferenceApi",
                    "ConferenceApi sent conferenceTerminated session id: " + sessionId + " errorCode: " + errorCode
                    + " sendBroadcast:" + LocalBroadcastManager.getInstance(context).sendBroadcast(intent));
            CallApi2.removeCallSession(sessionId);
            clearParticipants();
        }
    }

    /**
     * Drops events for unknown sessions or participants. States 0 and 5 remove the participant,
     * state 4 stores it as joined, and any other state is ignored. The error code is 1 when a
     * removal hits a participant still adding, 2 when a join hits one that is removing, and 0
     * otherwise.
     */
    static void sendParticipantOperateResultBroadcast(long sessionId, String participant, long state) {
        int errorCode = 0;
        if (CallApi2.getCallSessionById(sessionId) == null) {
            SciLog.e("ConferenceApi",
                    "sendParticipantOperateResultBroadcast sessionId: " + sessionId + " is unexpected");
        } else if (!containsParticipant(participant)) {
            SciLog.e("ConferenceApi", "ConferenceApi sent participantOperateResult unknown participant: " + participant);
        } else {
            // Resolves to the stored number, so the state changes below touch the stored entry.
            String uri = findParticipantUri(participant);
            if (uri == null) {
                SciLog.e("ConferenceApi", "ConferenceApi sent receiveParticipantUpdate get uri failed");
            } else {
                switch ((int) state) {
                    case 0:
                    case 5:
                        if (isParticipantAdding(uri)) {
                            errorCode = 1;
                        } else if (!isParticipantRemoving(uri)) {
                            SciLog.d("ConferenceApi", "ConferenceApi sent receiveParticipantUpdate already out conf ");
                            removeParticipant(uri);
                            return;
                        }
                        removeParticipant(uri);
                        break;
                    case 4:
                        if (isParticipantRemoving(uri)) {
                            errorCode = 2;
                        } else if (!isParticipantAdding(uri)) {
                            SciLog.d("ConferenceApi", "ConferenceApi sent receiveParticipantUpdate already in conf ");
                            markParticipantJoined(uri);
                            return;
                        }
                        markParticipantJoined(uri);
                        break;
                    default:
                        SciLog.d("ConferenceApi", "ConferenceApi receive unsupported ParticipantUpdate state: " + state);
                        return;
                }
                // The broadcast carries the reported state, not the stored one.
                ConfParticipant conferenceParticipant = new ConfParticipant(uri, (int) state);
                Intent intent = new Intent("com.huawei.rcs.call.CONF_PTPT_OPERATTE_RESULLT");
                intent.putExtra("conference_participant", conferenceParticipant);
                intent.putExtra("conference_participant_error_code", errorCode);
                SciLog.logNty("ConferenceApi",
                        "ConferenceApi sent receiveParticipantUpdate participant: " + uri + ", state: " + state
                        + ", errorCode: " + errorCode + ", result: "
                        + LocalBroadcastManager.getInstance(context).sendBroadcast(intent));
            }
        }
    }

    /**
     * Builds a fresh list on each call, so callers cannot change the stored list, though the
     * entries themselves are shared.
     */
    protected static List<ConfParticipant> getParticipants() {
        List<ConfParticipant> list = new ArrayList<>();
        list.addAll(participants);
        return list;
    }
}
