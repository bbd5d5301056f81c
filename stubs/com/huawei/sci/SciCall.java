package com.huawei.sci;

import android.os.Bundle;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the native stack's call API and the IMS server and far end behind it. An outgoing
 * call (audio, video, conference dial-in, supplementary service) gets a call id and is answered,
 * posted, through SciCallCb as a reachable peer answers: outgoing, ringing, then connected. Hang up
 * ends it (termed), hold and resume are confirmed, added video is accepted (unless a test has the
 * far end refuse the next request: sRefuseAddVideo), a transfer succeeds.
 * A meeting dial-in answers the client's capability INFO with the meeting's INFO (SciCallCb).
 * A multi-party conference (conf) is answered through SciConfCb: outgoing, connected, each
 * invited participant connected (state 4) and the participant list; calls merged into it (a
 * three-way call) bring their peers in as participants, and their own legs end (SciCallCb
 * termed). Media (audio device, video windows, camera) has nothing to drive in the stand-in and
 * succeeds; a call keeps whether its audio is sent (mute) and the DTMF keys the far end heard. A
 * far end calling in (ring) and its request to add video are played by tests: the stand-in server
 * never starts them.
 */
public class SciCall
{
    public static class RECT
    {
        public long dwHeight;
        public long dwWidth;
        public long dwX;
        public long dwY;
    }

    public static class VIDEO_WIN
    {
        public RECT stRect;
    }

    /** Participant state: connected. */
    private static final long PTPT_CONNECTED = 4;

    /** Call type: 0 audio, 1 video. */
    private static final int TYPE_AUDIO = 0;
    private static final int TYPE_VIDEO = 1;

    static final class Call
    {
        final long id;
        final String peer;
        final boolean caller;
        int type;
        boolean conference;
        /** A meeting dial-in: the meeting and the temporary password it joins with. */
        String meetingId;
        String password;
        /** The far end hears the call's audio (off while the call is muted) and the DTMF keys sent. */
        boolean audioSent = true;
        final StringBuilder dtmfHeard = new StringBuilder();

        Call(long id, String peer, boolean caller, int type)
        {
            this.id = id;
            this.peer = peer;
            this.caller = caller;
            this.type = type;
        }
    }

    private static final Map<Long, Call> CALLS = new LinkedHashMap<Long, Call>();

    /** Conference participant lists handed to SciConfCb: list id to participant URIs. */
    private static final Map<Long, List<String>> PTPT_LISTS = new LinkedHashMap<Long, List<String>>();

    private static boolean sCsCall;

    /** Set by tests only: the far end refuses the next request to add video (then accepts again). */
    static boolean sRefuseAddVideo;

    public static int initial()
    {
        return 0;
    }

    /** A restarted stack has no calls. */
    static void reset()
    {
        synchronized (CALLS)
        {
            CALLS.clear();
        }
        sCsCall = false;
        sRefuseAddVideo = false;
    }

    // ---- incoming calls ----------------------------------------------------------------------

    /**
     * A far end calls this client (nothing in the client starts this; a test plays the peer): the
     * server offers the call, posted, through SciCallCb. Returns the call's id.
     */
    static long ring(final String peer, final String displayName)
    {
        final long id = SciStack.newId();
        synchronized (CALLS)
        {
            CALLS.put(Long.valueOf(id), new Call(id, peer, false, TYPE_AUDIO));
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciCallCb.sCallback != null && find(id) != null)
                {
                    SciCallCb.sCallback.sciCallCbIncoming(id, false, false, true, displayName, null, peer, null,
                            null);
                }
            }
        });
        return id;
    }

    // ---- outgoing calls ----------------------------------------------------------------------

    public static int audio(String peer, int flags, long[] callId)
    {
        return dial(peer, TYPE_AUDIO, callId);
    }

    public static int video(String peer, int flags, VIDEO_WIN local, VIDEO_WIN remote, long[] callId)
    {
        return dial(peer, TYPE_VIDEO, callId);
    }

    public static int quickAudioConf(String peer, String subject, String time, int flags,
                                     long[] callId, int arg)
    {
        return meeting(dial(peer, TYPE_AUDIO, callId), callId, subject, time);
    }

    public static int quickVideoConf(String peer, String subject, String time, int flags,
                                     long[] callId, int arg)
    {
        return meeting(dial(peer, TYPE_VIDEO, callId), callId, subject, time);
    }

    /** A meeting dial-in with the meeting (notifyParas) and its password (arg), as the client joins. */
    public static int callAudioConf(String peer, String notifyParas, int flags, long[] callId,
                                    String featureParas, String arg)
    {
        return meeting(dial(peer, TYPE_AUDIO, callId), callId, notifyParas, arg);
    }

    public static int callVideoConf(String peer, String notifyParas, int flags, long[] callId,
                                    String featureParas, String arg)
    {
        return meeting(dial(peer, TYPE_VIDEO, callId), callId, notifyParas, arg);
    }

    public static int callAudioInstantConf(String peer, int flags, long xBuf, long[] callId)
    {
        return dial(peer, TYPE_AUDIO, callId);
    }

    public static int callVideoInstantConf(String peer, int flags, long xBuf, long[] callId)
    {
        return dial(peer, TYPE_VIDEO, callId);
    }

    /** The number dialled for a supplementary-service operation (its service code). */
    public static String getSSOpNumber(int ssop)
    {
        return "*" + ssop + "#";
    }

    public static int SSOp(int ssop, String ssStr, int flags, long[] callId)
    {
        return dial(getSSOpNumber(ssop) + ((ssStr != null) ? ssStr : ""), TYPE_AUDIO, callId);
    }

    /** Creates a multi-party conference with the given URIs; its session id goes to result[0]. */
    public static int conf(long flags, long[] result, long[] sessionIds, String[] uris)
    {
        final long id = SciStack.newId();
        Call call = new Call(id, null, true, TYPE_AUDIO);
        call.conference = true;
        synchronized (CALLS)
        {
            CALLS.put(Long.valueOf(id), call);
        }
        if (result != null && result.length > 0)
        {
            result[0] = id;
        }
        final List<String> parts = new ArrayList<String>();
        // calls merged into the conference: their peers join it and their own legs end
        final List<Long> legs = new ArrayList<Long>();
        for (int i = 0; sessionIds != null && i < sessionIds.length; i++)
        {
            Call leg;
            synchronized (CALLS)
            {
                leg = CALLS.remove(Long.valueOf(sessionIds[i]));
            }
            if (leg != null)
            {
                parts.add(leg.peer);
                legs.add(Long.valueOf(leg.id));
            }
        }
        if (uris != null)
        {
            for (String uri : uris)
            {
                parts.add(uri);
            }
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                SciConfCb.Callback cb = SciConfCb.sCallback;
                if (cb == null)
                {
                    return;
                }
                cb.sciConfCbOutgoing(id, 0);
                cb.sciConfCbTalking(id, 0);
                for (Long leg : legs)
                {
                    if (SciCallCb.sCallback != null)
                    {
                        SciCallCb.sCallback.sciCallCbTermed(leg.longValue(), 0, 0, 0, 0, null, null);
                    }
                }
                for (String uri : parts)
                {
                    cb.sciConfCbPtptUpdt(id, 0, uri, PTPT_CONNECTED);
                }
                long listId = SciStack.newId();
                synchronized (PTPT_LISTS)
                {
                    PTPT_LISTS.put(Long.valueOf(listId), parts);
                }
                cb.sciConfCbConfUpdt(id, 0, listId);
            }
        });
        return 0;
    }

    /** The number of a conference participant as the conference reports it (its URI's user). */
    public static String getConfPtptNum(long sessionId, String participant)
    {
        return SciCfg.getUriUserPart(participant);
    }

    public static long confPtptLstGetSize(long listId)
    {
        synchronized (PTPT_LISTS)
        {
            List<String> parts = PTPT_LISTS.get(Long.valueOf(listId));
            return (parts == null) ? 0 : parts.size();
        }
    }

    /** Fills uris[0] and states[0] with the participant at index; the other outs are unused. */
    public static int confPtptLstGetPtpt(long listId, int index, String[] names, String[] uris,
                                         long[] states, String[] arg5, String[] arg6)
    {
        synchronized (PTPT_LISTS)
        {
            List<String> parts = PTPT_LISTS.get(Long.valueOf(listId));
            if (parts == null || index < 0 || index >= parts.size())
            {
                return 1;
            }
            if (uris != null && uris.length > 0)
            {
                uris[0] = parts.get(index);
            }
            if (states != null && states.length > 0)
            {
                states[0] = PTPT_CONNECTED;
            }
            return 0;
        }
    }

    public static int confPtptLstDelete(long listId)
    {
        synchronized (PTPT_LISTS)
        {
            PTPT_LISTS.remove(Long.valueOf(listId));
        }
        return 0;
    }

    // ---- call control ------------------------------------------------------------------------

    public static int audioAnswer(long callId, int flags)
    {
        return answer(callId, TYPE_AUDIO);
    }

    public static int videoAnswer(long callId, int flags, VIDEO_WIN local, VIDEO_WIN remote)
    {
        return answer(callId, TYPE_VIDEO);
    }

    private static TermXHandler sTermHandler;

    /** Hangs up: the termination runs on the stack's thread (TermXHandler calls termX). */
    public static int term(long callId, int reason)
    {
        if (find(callId) == null)
        {
            return 1;
        }
        synchronized (SciCall.class)
        {
            if (sTermHandler == null)
            {
                sTermHandler = new TermXHandler(Looper.getMainLooper());
            }
        }
        Message msg = sTermHandler.obtainMessage(0);
        Bundle data = new Bundle();
        data.putLong("HANDLER_IE_CALLID", callId);
        data.putLong("HANDLER_IE_COOKIE", reason);
        msg.setData(data);
        sTermHandler.sendMessage(msg);
        return 0;
    }

    public static int termX(final long callId, long cookie)
    {
        final Call call;
        synchronized (CALLS)
        {
            call = CALLS.remove(Long.valueOf(callId));
        }
        if (call == null)
        {
            return 1;
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (call.conference)
                {
                    if (SciConfCb.sCallback != null)
                    {
                        SciConfCb.sCallback.sciConfCbTermed(callId, 0, 0);
                    }
                }
                else if (SciCallCb.sCallback != null)
                {
                    SciCallCb.sCallback.sciCallCbTermed(callId, 0, 0, 0, 0, null, null);
                }
            }
        });
        return 0;
    }

    public static int audioHold(final long callId)
    {
        if (find(callId) == null)
        {
            return 1;
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciCallCb.sCallback != null)
                {
                    SciCallCb.sCallback.sciCallCbHoldResult(callId, 0);
                }
            }
        });
        return 0;
    }

    public static int audioUnHold(final long callId)
    {
        if (find(callId) == null)
        {
            return 1;
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciCallCb.sCallback != null)
                {
                    SciCallCb.sCallback.sciCallCbUnholdResult(callId, 0);
                }
            }
        });
        return 0;
    }

    /** Blind transfer: the server confirms it and the local leg ends. */
    public static int callUTrsf(final long callId, String target, int flags)
    {
        if (find(callId) == null)
        {
            return 1;
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciCallCb.sCallback != null)
                {
                    SciCallCb.sCallback.sciCallCbTransferResult(callId, 0);
                }
            }
        });
        return termX(callId, 0);
    }

    public static int addVideo(final long callId, VIDEO_WIN local, VIDEO_WIN remote)
    {
        final Call call = find(callId);
        if (call == null)
        {
            return 1;
        }
        final boolean refuse = sRefuseAddVideo;
        sRefuseAddVideo = false;
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (refuse)
                {
                    if (SciCallCb.sCallback != null)
                    {
                        SciCallCb.sCallback.sciCallCbAddVideoRejected(callId);
                    }
                    return;
                }
                call.type = TYPE_VIDEO;
                if (SciCallCb.sCallback != null)
                {
                    SciCallCb.sCallback.sciCallCbAddVideoAccepted(callId);
                }
            }
        });
        return 0;
    }

    public static int rmvVideo(final long callId)
    {
        final Call call = find(callId);
        if (call == null)
        {
            return 1;
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                call.type = TYPE_AUDIO;
                if (SciCallCb.sCallback != null)
                {
                    SciCallCb.sCallback.sciCallCbVideoRemoved(callId);
                }
            }
        });
        return 0;
    }

    /** Accepting the peer's request to add video: the call becomes a video call (reported, posted). */
    public static int agreeAddVideo(final long callId, VIDEO_WIN local, VIDEO_WIN remote)
    {
        Call call = find(callId);
        if (call == null)
        {
            return 1;
        }
        call.type = TYPE_VIDEO;
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciCallCb.sCallback != null && find(callId) != null)
                {
                    SciCallCb.sCallback.sciCallCbAddVideoAccepted(callId);
                }
            }
        });
        return 0;
    }

    public static int disagreeAddVideo(long callId)
    {
        return (find(callId) != null) ? 0 : 1;
    }

    /** A DTMF key by its code: 0-9 the digits, 10 '*', 11 '#'. */
    public static int dtmf(long callId, char tone)
    {
        Call call = find(callId);
        if (call == null || tone > 11)
        {
            return 1;
        }
        synchronized (call.dtmfHeard)
        {
            call.dtmfHeard.append("0123456789*#".charAt(tone));
        }
        return 0;
    }

    /**
     * An INFO on a meeting dial-in that informs the conference server of the client's capability
     * is answered by an INFO with the meeting: its id, the user's role in it (chair when the user
     * scheduled it) and the token to log in to it with (the temporary password the call joined with).
     */
    public static int callSendInfo(final long callId, final int bodyType, final int minorType, String body)
    {
        Call call = find(callId);
        if (call == null)
        {
            return 1;
        }
        if (call.meetingId != null && body != null && body.contains("<cmd>InformCapability</cmd>"))
        {
            final String answer = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><mcml version=\"1.0\"><id>"
                + call.meetingId + "</id><role>" + (SciMeeting.isChair(call.meetingId) ? "chair" : "participant")
                + "</role><token>" + call.password + "</token></mcml>";
            SciStack.post(new Runnable()
            {
                @Override
                public void run()
                {
                    if (SciCallCb.sCallback != null && find(callId) != null)
                    {
                        SciCallCb.sCallback.sciCallCbInfo(callId, bodyType, minorType, answer);
                    }
                }
            });
        }
        return 0;
    }

    // ---- call state --------------------------------------------------------------------------

    public static long getCallCount()
    {
        synchronized (CALLS)
        {
            return CALLS.size();
        }
    }

    public static long getCallId(long index)
    {
        synchronized (CALLS)
        {
            int i = 0;
            for (Long id : CALLS.keySet())
            {
                if (i++ == index)
                {
                    return id.longValue();
                }
            }
            return 0;
        }
    }

    public static int getCallType(long callId)
    {
        Call call = find(callId);
        return (call == null) ? TYPE_AUDIO : call.type;
    }

    /** The call in the foreground: the latest one. */
    public static long getFgCall()
    {
        synchronized (CALLS)
        {
            long id = 0;
            for (Long callId : CALLS.keySet())
            {
                id = callId.longValue();
            }
            return id;
        }
    }

    public static boolean existFgAudioCall()
    {
        Call call = find(getFgCall());
        return call != null && call.type == TYPE_AUDIO;
    }

    public static boolean existFgVideoCall()
    {
        Call call = find(getFgCall());
        return call != null && call.type == TYPE_VIDEO;
    }

    public static boolean isCaller(long callId)
    {
        Call call = find(callId);
        return call != null && call.caller;
    }

    public static boolean existCSCall()
    {
        return sCsCall;
    }

    public static int notifyCSIncoming(String number)
    {
        sCsCall = true;
        return 0;
    }

    public static int notifyCSOutgoing(String number)
    {
        sCsCall = true;
        return 0;
    }

    public static int notifyCSOffHook()
    {
        sCsCall = true;
        return 0;
    }

    public static int notifyCSIdle()
    {
        sCsCall = false;
        return 0;
    }

    /** Peer header values of a call; the stand-in server adds none to its messages. */
    public static String getSipPeerFromUri(long callId)
    {
        Call call = find(callId);
        return (call == null) ? null : SciCfg.adjustNumberToUriX(call.peer);
    }

    public static String getSipPeerFromHdr(long callId)
    {
        return getSipPeerFromUri(callId);
    }

    public static String getSipPeerACGenVal(long callId)
    {
        return null;
    }

    public static String getSipPeerAssertServiceId(long callId)
    {
        return null;
    }

    public static String getSipPeerAsstSipUri(long callId)
    {
        return null;
    }

    public static String getSipPeerAsstUri(long callId)
    {
        return null;
    }

    public static String getPeerConfInfo(long callId)
    {
        return null;
    }

    public static String getPeerXConfId(long callId)
    {
        return null;
    }

    public static String getThirdPartyAppInfo(long callId)
    {
        return null;
    }

    public static int getAlertInfoType(long callId)
    {
        return 0;
    }

    public static int getAnswerMode(long callId)
    {
        return 0;
    }

    public static boolean getNurse(long callId)
    {
        return false;
    }

    public static long getQ850Cause(long callId)
    {
        return 0;
    }

    /** Diverted-call history (History-Info) of a call: the stand-in server diverts nothing. */
    public static int getHiInfoCount(long callId)
    {
        return 0;
    }

    public static String getHiInfoNumber(long callId, int index)
    {
        return null;
    }

    public static int getLocalRingDelayTime()
    {
        return 0;
    }

    public static int getExtPara(long callId, int type, int[] para)
    {
        return (find(callId) != null) ? 0 : 1;
    }

    /** Quality reports: a stand-in call has no media, so every measure stays 0. */
    public static int getAudioQoS(int callId, SciCallAudioQosInfo[] info)
    {
        return (find(callId) != null) ? 0 : 1;
    }

    public static int getVideoQoS(int callId, SciCallVideoQosInfo[] info)
    {
        return (find(callId) != null) ? 0 : 1;
    }

    // ---- media and settings (nothing to drive in the stand-in) -------------------------------

    /** Starts (unmute) or stops (mute) sending the call's audio. */
    public static int audioStart(long callId)
    {
        Call call = find(callId);
        if (call != null)
        {
            call.audioSent = true;
        }
        return 0;
    }

    public static int audioStop(long callId)
    {
        Call call = find(callId);
        if (call != null)
        {
            call.audioSent = false;
        }
        return 0;
    }

    public static int videoOpenLocal(long callId)
    {
        return 0;
    }

    public static int videoCloseLocal(long callId)
    {
        return 0;
    }

    public static int videoShowLocal(long callId, boolean show)
    {
        return 0;
    }

    public static int videoWinShow(long callId)
    {
        return 0;
    }

    public static int videoWinHide(long callId)
    {
        return 0;
    }

    public static int callVideoGetInfo(long callId, int infoType)
    {
        return 0;
    }

    public static int callSupportAssistant(long callId, char flag)
    {
        return 0;
    }

    public static int agreeAddAssistantVideo(long callId)
    {
        return 0;
    }

    public static int disagreeAddAssistantVideo(long callId)
    {
        return 0;
    }

    public static int setAssistantVideoEnable(boolean enable)
    {
        return 0;
    }

    public static int setArsEnable(int enable)
    {
        return 0;
    }

    public static int setCallFactUri(String uri)
    {
        return 0;
    }

    public static int setCfgValue(int major, int minor, String value)
    {
        SciStore.put("call." + major + "." + minor, value);
        return 0;
    }

    public static int setCustomCfg(String name, String value)
    {
        SciStore.put("call.custom." + name, value);
        return 0;
    }

    public static int setH264Profile(int profile)
    {
        return 0;
    }

    public static int setScreenOrientation(int orientation)
    {
        return 0;
    }

    public static int setSrtpAudio(boolean enable)
    {
        return 0;
    }

    public static int setSrtpVideo(boolean enable)
    {
        return 0;
    }

    public static int setSystemInfo(int cores, int frequency, int arg2, int arg3)
    {
        return 0;
    }

    public static int setVideoCameraRotate(int rotate)
    {
        return 0;
    }

    public static int setVideoConfigSet(int config)
    {
        return 0;
    }

    public static int setVideoDisplayType(int type)
    {
        return 0;
    }

    public static int setVideoPreferSize(int size)
    {
        return 0;
    }

    public static int setVideoRenderRotate(int rotate)
    {
        return 0;
    }

    // ---- helpers -----------------------------------------------------------------------------

    private static Call find(long callId)
    {
        synchronized (CALLS)
        {
            return CALLS.get(Long.valueOf(callId));
        }
    }

    private static int dial(String peer, final int type, long[] callIdOut)
    {
        final long id = SciStack.newId();
        synchronized (CALLS)
        {
            CALLS.put(Long.valueOf(id), new Call(id, peer, true, type));
        }
        if (callIdOut != null && callIdOut.length > 0)
        {
            callIdOut[0] = id;
        }
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciCallCb.sCallback == null || find(id) == null)
                {
                    return;
                }
                SciCallCb.sCallback.sciCallCbOutgoing(id);
                SciCallCb.sCallback.sciCallCbAlerted(id, false, type == TYPE_VIDEO);
                if (find(id) != null)
                {
                    SciCallCb.sCallback.sciCallCbTalking(id, type == TYPE_VIDEO, null);
                }
            }
        });
        return 0;
    }

    /** The meeting a call dialled in to; null for any other call. */
    static String meetingOf(long callId)
    {
        Call call = find(callId);
        return (call == null) ? null : call.meetingId;
    }

    private static int meeting(int ret, long[] callId, String meetingId, String password)
    {
        Call call = (callId != null && callId.length > 0) ? find(callId[0]) : null;
        if (call != null)
        {
            call.meetingId = meetingId;
            call.password = password;
        }
        return ret;
    }

    private static int answer(final long callId, final int type)
    {
        final Call call = find(callId);
        if (call == null)
        {
            return 1;
        }
        call.type = type;
        SciStack.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (SciCallCb.sCallback != null)
                {
                    SciCallCb.sCallback.sciCallCbTalking(callId, type == TYPE_VIDEO, null);
                }
            }
        });
        return 0;
    }
}
