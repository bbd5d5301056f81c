/*
 * Gives static entry points to the native call stack for starting, answering, holding and ending
 * audio, video, conference and supplementary-service calls, and turns the stack's callbacks into
 * local broadcasts. init must run first: it stores the application context and audio manager that
 * almost every other method reads, registers the three stack callbacks, and registers the
 * phone-state and missed-call receivers. Outgoing methods build a CallSession, check the CS call
 * state and the server login, ask the stack to dial, then record the session in callSessions under
 * the call id the stack returns. The receive methods look sessions up in that map, update their
 * status and broadcast the change; receiveCallSessionTerminated also stops tones, releases locks
 * and audio, writes the call log and removes the entry. Ring, ringback, call-wait and termination
 * players, vibration, speaker and Bluetooth routing, and the wake, wifi and keyguard locks live in
 * static fields that all these paths share.
 */
package com.huawei.rcs.call;

import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.ToneGenerator;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.huawei.rcs.address.Address2;
import com.huawei.rcs.call.provider.RcsCallLogProvider;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginApi2;
import com.huawei.sci.SciAudioManager;
import com.huawei.sci.SciCall;
import com.huawei.sci.SciCall.RECT;
import com.huawei.sci.SciCall.VIDEO_WIN;
import com.huawei.sci.SciCallCb;
import com.huawei.sci.SciCallLogCb;
import com.huawei.sci.SciHmeVideo;
import com.huawei.sci.SciLog;
import com.huawei.sci.SciMedia;
import com.huawei.sci.SciSys;
import com.huawei.sci.SciVshrCb;
import com.huawei.sci.SciXBuffer;
import com.huawei.videoengine.ViERenderer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, so all callers share one set of players, locks and recorded sessions. No
 * member synchronizes access to this shared state, and the delayed tasks run on the handler's
 * thread.
 */
public final class CallApi2
{
    /**
     * Used as the log tag and also as the prefix of the keyguard, wake and wifi lock names.
     */
    static String logTag = "CallApi";
    /**
     * Assigned only here, so sendDtmf mutes the microphone on each digit and playDtmfTone goes on
     * to its ringer-mode and system-setting checks.
     */
    private static boolean dtmfToneEnabled = true;
    /**
     * Set by startRingTone and cleared by stopRingTone, but only when the player was found
     * playing.
     */
    private static MediaPlayer ringPlayer;
    static Context appContext;
    /**
     * Set by receiveConferenceEntered and cleared at the end of every handled termination; while
     * it is true, receiveCallSessionInvitation ends each new incoming call at once.
     */
    static boolean inConference = false;
    /**
     * Null until init runs; most audio-routing, tone and DTMF methods dereference it without
     * checking.
     */
    static AudioManager audioManager;
    private static CSCallStateReceiver callStateReceiver;
    private static Vibrator vibrator;
    /**
     * Holds the looping local ringback started from receiveCallSessionAlerted; stopRingbackTone
     * releases it when playing.
     */
    private static MediaPlayer ringbackPlayer = null;
    static MediaPlayer callWaitPlayer = null;
    static MediaPlayer terminatePlayer = null;
    /**
     * Raw map from call id to CallSession. recordCallSession creates it on first use, so the
     * lookup helpers return null before any session has been recorded.
     */
    static HashMap callSessions;
    static PowerManager.WakeLock wakeLock;
    static WifiManager.WifiLock wifiLock;
    static KeyguardManager.KeyguardLock keyguardLock;
    private static boolean logCallEnabled = true;
    /**
     * Guards against starting ringback twice on repeated alerts. It is reset when an outgoing call
     * starts or early media arrives, and set once ringback starts.
     */
    static boolean ringbackPlaying = false;
    /**
     * When false, an incoming call neither rings nor vibrates, but the session is still recorded
     * and broadcast.
     */
    static boolean ringEnabled = true;
    /**
     * Gates the ring, vibration, ringback and termination tones; the call-wait tone paths do not
     * check it.
     */
    static boolean playToneEnabled = true;
    private static BroadcastReceiver missCallReceiver;
    /**
     * When false, acquireKeyguardWakeWifiLocks takes nothing and termination releases nothing.
     */
    static boolean wakeLockSupported = true;
    /**
     * When true, the keyguard lock is neither created on call start nor re-enabled at call end.
     */
    static boolean keyguardDisabled = false;
    /**
     * Made with the no-argument constructor at class load, so it posts to the looper of the thread
     * that first loaded the class; that thread must have a looper. The mic unmute, tone release,
     * local ring, call-wait and termination tasks all run there.
     */
    static Handler handler = new Handler();
    /**
     * Milliseconds before CallWaitToneTask runs after an add-video request plays the call-wait
     * tone.
     */
    static int callWaitDelay = 2000;
    /**
     * Milliseconds before TerminateToneTask runs after a termination tone starts.
     */
    static int terminateDelay = 2500;
    /**
     * Chooses between insertCallLogRecord and insertRichCallLogRecord in updateCallSessionOnTerm.
     */
    private static boolean simpleCallLog = true;
    /**
     * Assigned only here and passed to ViERenderer.createRenderer for remote views.
     */
    private static boolean localRenderFlag = true;
    /**
     * Posted by scheduleLocalRing after the stack's delay and removed by receiveCallSessionAlerted
     * on phones that are not adapted.
     */
    static Runnable localRingRunnable = new UrlLoaderTask();
    /**
     * The three callback objects are installed on the stack by init, after SciCall.initial.
     */
    private static SciCallCb.Callback callCallback = new CallCallback();
    private static SciCallLogCb.Callback callLogCallback = new CallLogCallback();
    private static SciVshrCb.Callback videoShareCallback = new VideoShareCallback();

    /**
     * Creates the missed-call receiver that init registers; the other assignments repeat the field
     * defaults.
     */
    static
    {
        ringPlayer = null;
        callStateReceiver = null;
        missCallReceiver = new MissCallReceiver();
        wakeLock = null;
        wifiLock = null;
        keyguardLock = null;
    }

    /**
     * Must run before any other method, because appContext and audioManager stay null until it
     * does. Each call registers both receivers again.
     */
    public static void init(Context ctx)
    {
        try
        {
            // Reads this package's declared content providers so the provider classes can use the
            // authority from the manifest.
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getApplicationContext().getPackageName(),
                    PackageManager.GET_PROVIDERS);
            ProviderInfo[] providers = pi.providers;
            if (providers != null)
            {
                for (ProviderInfo pvd : providers)
                {
                    // Names are compared ignoring case; the address-book provider is matched by a
                    // literal class name and the call-log provider by its class object's name.
                    if ("com.huawei.rcs.call.RichAddressBookProvider".equalsIgnoreCase(pvd.name))
                    {
                        RichAddressBookProvider.setAuthority(pvd.authority);
                    }
                    else if (RcsCallLogProvider.class.getName().equalsIgnoreCase(pvd.name))
                    {
                        RcsCallLogProvider.setAuthority(pvd.authority);
                    }
                }
            }
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // Only logged; initialization carries on and the authorities are left as they were.
            SciLog.d(logTag,
                    "setProviderAuth: failed to setProviderAuth, error message" + e.getMessage());
        }

        // appContext must be set here, because the window manager lookup below and every later
        // tone and broadcast method read it.
        appContext = ctx;
        audioManager = (AudioManager) ctx.getSystemService(Context.AUDIO_SERVICE);

        // Call logging is set up before the stack, so log writes from early callbacks find a
        // manager.
        CallLogManager.initialize(ctx);
        
        // A non-zero result is only logged; the callbacks and receivers are still registered.
        if (SciCall.initial() != 0)
        {
            SciLog.e(logTag, "CallApi initiateApi: Call API initiate failed");
        }

        SciCallCb.setCallback(callCallback);
        SciCallLogCb.setCallback(callLogCallback);
        SciVshrCb.setCallback(videoShareCallback);

        MediaApi.init(ctx);
        // Holds the display size as long side then short side.
        final int[] ch =
                {
                        0,0
                };
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        int h = wm.getDefaultDisplay().getHeight();
        int w = wm.getDefaultDisplay().getWidth();
        // The swap uses left-to-right evaluation: with h 1920 and w 1080, the expression reads w
        // as 1080, assigns w = 1920 and adds it, then subtracts h (1920), leaving h = 1080 and w =
        // 1920.
        if (h > w)
        {
            // swap so that w holds the longer side
            h = w + (w = h) - h;
        }

        ch[0] = w;
        ch[1] = h;

        // Passes core count, maximum CPU frequency from sysfs, then the long and short display
        // sides; both helpers fall back to defaults when sysfs cannot be read.
        SciCall.setSystemInfo(CallApi2.getKernelAmount(), CallApi2.getCpuFrequency(),
                              ch[0],
                              ch[1]);

        // This receiver watches outgoing CS calls and phone-state changes;
        // checkInitiateCallAbility refuses new calls when it does not report idle.
        callStateReceiver = new CSCallStateReceiver();
        IntentFilter callFilter = new IntentFilter();
        callFilter.addAction(Intent.ACTION_NEW_OUTGOING_CALL);
        callFilter.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        appContext.registerReceiver(callStateReceiver, callFilter);
        // The missed-call receiver listens for an app-defined action on the global broadcast bus,
        // not the local one.
        appContext.registerReceiver(missCallReceiver, new IntentFilter(
                "com.huawei.rcs.messaging.MESSAGE_MISSCALL_RECEIVED"));

        SciLog.d(logTag, "CallApi initiateApi: Call API is initiated");
    }

    /**
     * Always returns a session; its error code tells why it failed: 3 for a busy CS call, 2 for no
     * server login, 1 when the stack refuses. Only a session the stack accepts gets a call id and
     * goes into callSessions.
     */
    public static CallSession initiateAudioCall(String address)
    {
        // Type 0 with subtype 2 is the audio pair every audio initiator here uses; video
        // initiators use 1 and 5.
        CallSession session = createCallSession(address, 0, 2, false);

        if (checkInitiateCallAbility(session) == 0)
        {
            // Cleared so that the first alert of this call may start local ringback.
            ringbackPlaying = false;
            long[] callId =
                    {
                        0
                    };
            // The one-element array is an out parameter; the stack writes the new call id into
            // callId[0].
            int ret = SciCall.audio(address, 0, callId);
            if (ret != 0)
            {
                SciLog.d(logTag, "CallApi initiateAudioCall: initiate audio call failed");
                session.setErrorCode(1);
            }
            else
            {
                SciLog.d(logTag, "initiateAudioCall isAdaptedPhone:" + isAdaptedPhone()
                        + " current device" + android.os.Build.MODEL);
                // Arms the delayed local ring unless the phone is adapted or the stack's delay is
                // zero.
                scheduleLocalRing();

                // Only the first call takes the locks and routes audio to the earpiece; with a
                // call already up, the current route and locks are left alone.
                if (1 == SciCall.getCallCount())
                {
                    acquireKeyguardWakeWifiLocks();
                    setupAudioRoute(false);
                }

                // The id must be set before recording, because recordCallSession reads the map key
                // from the session.
                session.setCallId(callId[0]);
                recordCallSession(session);
            }
        }

        return session;
    }

    /**
     * Starts a supplementary-service operation as an audio call, to the number the stack gives for
     * that operation. Here the audio route is set before the stack is called and the locks once it
     * accepts, whatever the call count.
     */
    public static CallSession initiateSsopCall(int ssop, String ssStr)
    {
        // The dialled address comes from the stack for this operation code, and the session is
        // built with it.
        String address = SciCall.getSSOpNumber(ssop);
        SciLog.d(logTag, "CallApi initiateSsopCall: ssopType " + ssop + ", contact" + address);

        CallSession session = createCallSession(address, 0, 2, false);

        if (checkInitiateCallAbility(session) == 0)
        {
            setupAudioRoute(false);
            long[] callId =
                    {
                        0
                    };
            // ssStr is passed through unchanged; the out array receives the call id as in the
            // other initiators.
            int ret = SciCall.SSOp(ssop, ssStr, 0, callId);
            if (ret != 0)
            {
                SciLog.d(logTag, "CallApi initiateSsopCall: initiate ssop call failed");
                session.setErrorCode(1);
            }
            else
            {
                // Unlike audio calls, locks are taken on success even when other calls exist.
                acquireKeyguardWakeWifiLocks();
                session.setCallId(callId[0]);
                recordCallSession(session);
            }
        }

        return session;
    }

    public static CallSession initiateVideoCall(String address)
    {
        // Reset before the ability check, so it happens even when the call is refused.
        ringbackPlaying = false;
        CallSession session = createCallSession(address, 1, 5, false);

        if (checkInitiateCallAbility(session) == 0)
        {
            // Both windows have all four rectangle fields zero; answerVideoCall, addVideo and
            // agreeAddVideo build the same zero-sized pair.
            VIDEO_WIN local_win = new VIDEO_WIN();
            RECT rect = new RECT();
            rect.dwX = 0;
            rect.dwY = 0;
            rect.dwWidth = 0;
            rect.dwHeight = 0;
            local_win.stRect = rect;
            VIDEO_WIN remote_win = new VIDEO_WIN();
            RECT rect2 = new RECT();
            rect2.dwX = 0;
            rect2.dwY = 0;
            rect2.dwWidth = 0;
            rect2.dwHeight = 0;
            remote_win.stRect = rect2;
            long[] callId =
                {
                    0
                };
            int ret = SciCall.video(address, 0, local_win,
                                    remote_win,
                                    callId);

            if (ret != 0)
            {
                SciLog.d(logTag, "CallApi initiateVideoCall: initiate video call failed");
                session.setErrorCode(1);
            }
            else
            {
                SciLog.d(logTag, "initiateVideoCall isAdaptedPhone:" + isAdaptedPhone()
                        + "current device " + android.os.Build.MODEL);
                // Video calls route audio with isVb true, so the speaker comes on unless Bluetooth
                // or a wired headset is present.
                scheduleLocalRing();
                setupAudioRoute(true);
                // Locks are taken on every successful video call, whatever the call count.
                acquireKeyguardWakeWifiLocks();

                session.setCallId(callId[0]);
                recordCallSession(session);
            }
        }
        return session;
    }

    public static void switchCamera()
    {
        // Each camera and orientation helper below passes straight through to the media or call
        // stack and returns its result unchanged.
        SciMedia.switchCam();
    }

    public static int getCameraCount()
    {
        return SciMedia.getCameraCount();
    }

    public static int getCameraRotateByID(int index)
    {
        return SciMedia.getCameraRotateByID(index);
    }

    public static int getCamPos()
    {
        return SciMedia.getCamPos();
    }

    public static int setVideoCameraRotate(int rotate)
    {
        return SciCall.setVideoCameraRotate(rotate);
    }

    public static void setScreenOrientation(int orientation)
    {
        SciCall.setScreenOrientation(orientation);
    }

    public static void switchSpeakerTo(int value)
    {
        SciMedia.switchSpkToX(value);
    }

    /**
     * The local preview view comes from ViERenderer; freeLocalRenderResource releases what it
     * holds.
     */
    public static SurfaceView createLocalRenderer(Context ctx)
    {

        return ViERenderer.createLocalRenderer(ctx);
    }

    public static void freeLocalRenderResource()
    {
        ViERenderer.freeLocalRenderResource();
    }

    /**
     * The remote view is also registered with the stack's video renderer before it is returned, so
     * the caller must place this view, not a new one.
     */
    public static SurfaceView createRemoteRenderer(Context ctx)
    {
        SurfaceView view = ViERenderer.createRenderer(ctx, localRenderFlag);
        SciHmeVideo.createHMERender(view);
        return view;
    }

    /**
     * Only clears the view's surface inside ViERenderer; the SurfaceView itself stays with the
     * caller.
     */
    public static void releaseRenderer(SurfaceView view)
    {
        ViERenderer.setSurfaceNull(view);
    }

    /**
     * Like the remote renderer but always passes true and registers the view as the assistant
     * render target.
     */
    public static SurfaceView createAssistantRenderer(Context ctx)
    {
        SurfaceView view = ViERenderer.createRenderer(ctx, true);
        SciHmeVideo.createAssistantHMERender(view);
        return view;

    }

    /**
     * Counts stack calls whose type is 0 or 1, that is audio or video. Example: three calls of
     * types 0, 1 and 2 give 2. Termination only uses it in a log line.
     */
    static long getCallSessionAmount()
    {
        long call_session_amount = 0;
        long call_session_count = SciCall.getCallCount();
        for (long i = 0; i < call_session_count; i++)
        {
            long id = SciCall.getCallId(i);
            int type = SciCall.getCallType(id);
            if (type == 0 || type == 1)
            {
                call_session_amount++;
            }
        }

        return call_session_amount;
    }

    /**
     * Looks up the stack's current foreground call id in the map; returns null when the map is
     * missing or that call was never recorded.
     */
    public static CallSession getFgCallSession()
    {
        CallSession call = null;
        if (callSessions == null)
        {
            SciLog.d(logTag, "CallApi getFgCallSession callSessionsHash is null");
            return call;
        }

        long fgCallId = SciCall.getFgCall();
        call = (CallSession) callSessions.get(fgCallId);

        return call;
    }

    /**
     * Ring and vibration stop before answering so the alert does not run on into the call; the
     * stack's answer result is not checked.
     */
    public static void answerAudioCall(long pCallId)
    {
        stopRingTone();
        stopVibrate();
        SciCall.audioAnswer(pCallId, 0);
    }

    /**
     * Same as answerAudioCall but answers with the zero-sized local and remote windows.
     */
    public static void answerVideoCall(long pCallId)
    {

        VIDEO_WIN local_win = new VIDEO_WIN();
        RECT rect = new RECT();
        rect.dwX = 0;
        rect.dwY = 0;
        rect.dwWidth = 0;
        rect.dwHeight = 0;
        local_win.stRect = rect;
        VIDEO_WIN remote_win = new VIDEO_WIN();
        RECT rect2 = new RECT();
        rect2.dwX = 0;
        rect2.dwY = 0;
        rect2.dwWidth = 0;
        rect2.dwHeight = 0;
        remote_win.stRect = rect2;

        stopRingTone();
        stopVibrate();
        SciCall.videoAnswer(pCallId, 0, local_win, remote_win);

    }

    /**
     * Tones stop first; local video is hidden only when a foreground video call exists. The
     * session stays in the map until receiveCallSessionTerminated arrives.
     */
    public static void terminateCall(long callId)
    {
        stopTerminateTone();
        stopRingTone();
        stopVibrate();

        if (SciCall.existFgVideoCall())
        {
            SciCall.videoShowLocal(callId, false);
        }
        SciCall.term(callId, 0);

        // Restores system audio only when at most one call remains and there is no CS call.
        releaseCallAudio();
    }

    /**
     * Returns the stack's transfer result unchanged; the outcome arrives later through
     * receiveCallTransferResult and receiveCallTransferTermed.
     */
    protected static int callUTransfer(long pCallId, String address)
    {
        return SciCall.callUTrsf(pCallId, address, 0);
    }

    /**
     * Returns null before any session has been recorded, otherwise a new list of the recorded
     * sessions in map order.
     */
    protected static List getCallSessionList()
    {
        List callSessionList = null;
        if (callSessions == null)
        {
            SciLog.d(logTag, "CallApi getCallSessionList callSessionsHash is null.");
            return callSessionList;
        }
        else
        {
            callSessionList = new ArrayList();
        }

        // If the map changes during the walk, the exception is caught and the caller gets only the
        // sessions read so far.
        Iterator iter = callSessions.keySet().iterator();
        try
        {
            while (iter.hasNext())
            {
                callSessionList.add(callSessions.get(iter.next()));
            }
        }
        catch (ConcurrentModificationException e)
        {
            e.getStackTrace();
            SciLog.d(logTag, "CallApi getCallSessionList ConcurrentModificationException happened.");
        }
        return callSessionList;
    }

    /**
     * Returns 1 for an empty or unrecognised string, otherwise the stack's result.
     */
    public static int sendDtmf(long sessionId, String dtmf)
    {

        int ret = 1;
        int toneType = 0;
        if (TextUtils.isEmpty(dtmf))
        {
            SciLog.e(logTag, "CallApi sendDtmf: dtmf is null.");
            return ret;
        }
        // mute the microphone while the DTMF tone is sent
        if (dtmfToneEnabled)
        {
            audioManager.setMicrophoneMute(true);
        }

        // Only single-character strings match. Digits map to 0 to 9, '*' to 10 and '#' to 11, and
        // the same number feeds both the local tone and the stack; "12" falls to the unknown
        // branch.
        if (dtmf.equals("0"))
        {
            toneType = 0;
            playDtmfTone(toneType);
        }
        else if (dtmf.equals("1"))
        {
            toneType = 1;
            playDtmfTone(toneType);
        }
        else if (dtmf.equals("2"))
        {
            toneType = 2;
            playDtmfTone(toneType);
        }
        else if (dtmf.equals("3"))
        {
            toneType = 3;
            playDtmfTone(toneType);
        }
        else if (dtmf.equals("4"))
        {
            toneType = 4;
            playDtmfTone(toneType);
        }
        else if (dtmf.equals("5"))
        {
            toneType = 5;
            playDtmfTone(toneType);
        }
        else if (dtmf.equals("6"))
        {
            toneType = 6;
            playDtmfTone(toneType);
        }
        else if (dtmf.equals("7"))
        {
            toneType = 7;
            playDtmfTone(toneType);
        }
        else if (dtmf.equals("8"))
        {
            toneType = 8;
            playDtmfTone(toneType);
        }
        else if (dtmf.equals("9"))
        {
            toneType = 9;
            playDtmfTone(toneType);
        }
        else if (dtmf.equals("*"))
        {
            toneType = 10;
            playDtmfTone(toneType);
        }
        else if (dtmf.equals("#"))
        {
            toneType = 11;
            playDtmfTone(toneType);
        }
        else
        {
            SciLog.d(logTag, "CallApi sendDtmf: Unknown dtmf");
            return ret;
        }

        // The code is sent as a char of that number, so '#' goes to the stack as (char) 11, not as
        // the '#' character.
        ret = SciCall.dtmf(sessionId, (char) toneType);

        if (dtmfToneEnabled)
        {
            // MicUnmuteTask is posted 500 ms later on the handler, after the muting done above.
            handler.postDelayed(new MicUnmuteTask(), 500);
        }
        return ret;
    }

    /**
     * Plays the local feedback tone only; sending the digit is done by sendDtmf.
     */
    private static void playDtmfTone(int toneType)
    {
        int ringerMode = audioManager.getRingerMode();

        // No local sound in silent or vibrate ringer mode.
        if ((ringerMode == AudioManager.RINGER_MODE_SILENT)
                || (ringerMode == AudioManager.RINGER_MODE_VIBRATE))
        {
            return;
        }

        if (!dtmfToneEnabled)
        {
            SciLog.d(logTag, "dtmf playTone WithTone:" + dtmfToneEnabled);
            return;
        }

        // The system DTMF setting is read with a default of 1, so a missing setting counts as on.
        boolean playSoundWithTone = Settings.System.getInt(appContext.getContentResolver(),
                Settings.System.DTMF_TONE_WHEN_DIALING, 1) == 1;

        // A failing ToneGenerator constructor is swallowed and leaves toneGene null, which ends
        // the method below.
        ToneGenerator toneGene = null;
        try
        {
            toneGene = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
        }
        catch (RuntimeException ex)
        {

        }
        if (!playSoundWithTone || toneGene == null)
        {
            if (toneGene != null)
            {
                toneGene.release();
            }
            return;
        }

        // startTone returns at once, so the saved mode is restored right after the tone starts
        // while the 150 ms tone still plays.
        int curMode = audioManager.getMode();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        toneGene.startTone(toneType, 150);
        final ToneGenerator playingTone = toneGene;
        // The generator is released on the handler after the same 150 ms as the tone's length.
        handler.postDelayed(new Runnable()
        {
            public void run()
            {
                playingTone.release();
            }
        }, 150);
        audioManager.setMode(curMode);

    }

    /**
     * Asks the stack to upgrade the call with zero-sized windows; the result comes back through
     * receiveAddingVideoAccepted or receiveAddingVideoRejected.
     */
    public static void addVideo(long callId)
    {
        VIDEO_WIN local_win = new VIDEO_WIN();
        RECT rect = new RECT();
        rect.dwX = 0;
        rect.dwY = 0;
        rect.dwWidth = 0;
        rect.dwHeight = 0;
        local_win.stRect = rect;
        VIDEO_WIN remote_win = new VIDEO_WIN();
        RECT rect2 = new RECT();
        rect2.dwX = 0;
        rect2.dwY = 0;
        rect2.dwWidth = 0;
        rect2.dwHeight = 0;
        remote_win.stRect = rect2;

        SciCall.addVideo(callId, local_win, remote_win);
    }

    /**
     * Ends video on the call; the peer's removal arrives through receiveVideoRemoved.
     */
    public static void rmvVideo(long callId)
    {
        SciCall.rmvVideo(callId);
    }

    /**
     * Accepts the peer's add-video request from receiveAddingVideoInvitation, with the same
     * zero-sized windows.
     */
    public static void agreeAddVideo(long callId)
    {
        VIDEO_WIN local_win = new VIDEO_WIN();
        RECT rect = new RECT();
        rect.dwX = 0;
        rect.dwY = 0;
        rect.dwWidth = 0;
        rect.dwHeight = 0;
        local_win.stRect = rect;
        VIDEO_WIN remote_win = new VIDEO_WIN();
        RECT rect2 = new RECT();
        rect2.dwX = 0;
        rect2.dwY = 0;
        rect2.dwWidth = 0;
        rect2.dwHeight = 0;
        remote_win.stRect = rect2;

        SciCall.agreeAddVideo(callId, local_win, remote_win);
    }

    /**
     * Declines the peer's add-video request.
     */
    public static void disagreeAddVideo(long callId)
    {
        SciCall.disagreeAddVideo(callId);
    }

    public static void showVideoWin(long callId)
    {
        SciCall.videoWinShow(callId);
    }

    public static void hideVideoWin(long callId)
    {
        SciCall.videoWinHide(callId);
    }

    /**
     * close local video
     * 
     * @param callId
     * @return 0:succ, other: fail
     */
    public static int closeLocalVideo(long callId)
    {
        return SciCall.videoCloseLocal(callId);
    }

    /**
     * open local video
     * 
     * @param callId
     */
    public static int openLocalVideo(long callId)
    {
        return SciCall.videoOpenLocal(callId);
    }

    /**
     * get extension parameters
     * 
     * @param callId
     * @param type not used, type 1 is always requested
     * @param para
     */
    public static int getExtPara(long callId, int type, int para[])
    {
        return SciCall.getExtPara(callId, 1, para);
    }

    /**
     * Null when no session has been recorded yet or the id is unknown.
     */
    public static CallSession getCallSessionById(long pCallId)
    {

        if (callSessions == null)
        {
            SciLog.d(logTag, "CallApi getCallSessionById callSessionsHash is null");
            return null;
        }
        else
        {
            return (CallSession) callSessions.get(pCallId);
        }
    }

    /**
     * Follows the same steps as initiateAudioCall, but the session is marked chairman and the
     * stack gets the subject and time.
     */
    protected static CallSession quickJoinAudioConf(String address, String subject, String time,
            long duration)
    {
        SciLog.d(logTag, "CallApi quickJoinAudioConf: Initiate an audio conference session with " + address);

        // The last argument true marks the local user as chairman.
        CallSession session = createCallSession(address, 0, 2, true);
        // Reset after the session is built but before the ability check.
        ringbackPlaying = false;
        if (checkInitiateCallAbility(session) == 0)
        {
            long[] callId =
                { 0 };
            // Returns 0 on success with the new call id in callId[0].
            int ret = SciCall.quickAudioConf(address, subject, time, 0, callId, 0);

            if (ret != 0)
            {
                SciLog.d(logTag, "CallApi quickJoinAudioConf: initiate audio conference failed");
                session.setErrorCode(1);
            }
            else
            {
                scheduleLocalRing();
                // As with plain audio calls, only the first call takes the locks and the earpiece
                // route.
                if (1 == SciCall.getCallCount())
                {
                    acquireKeyguardWakeWifiLocks();
                    setupAudioRoute(false);
                }

                session.setCallId(callId[0]);
                recordCallSession(session);
            }
        }

        return session;
    }

    /**
     * Video counterpart of quickJoinAudioConf: speaker routing and locks on each success, as in
     * initiateVideoCall.
     */
    protected static CallSession quickJoinVideoConf(String address, String subject, String time,
            long duration)
    {
        SciLog.d(logTag, "CallApi quickJoinVideoConf: Initiate an video conference session with " + address);

        CallSession session = createCallSession(address, 1, 5, true);
        ringbackPlaying = false;
        if (checkInitiateCallAbility(session) == 0)
        {
            long[] callId =
                { 0 };
            int ret = SciCall.quickVideoConf(address, subject, time, 0, callId, 0);

            if (ret != 0)
            {
                SciLog.d(logTag, "CallApi quickJoinVideoConf: initiate video conference failed");
                session.setErrorCode(1);
            }
            else
            {
                scheduleLocalRing();
                setupAudioRoute(true);
                acquireKeyguardWakeWifiLocks();
                session.setCallId(callId[0]);
                recordCallSession(session);
            }
        }

        return session;
    }

    /**
     * Audio conference with meeting notify and feature strings passed straight to the stack; flow
     * matches quickJoinAudioConf.
     */
    protected static CallSession callAudioConf(String address, String meetingNotifyParas,
            String meetingFeatureParas, String addressFlags)
    {
        SciLog.d(logTag, "CallApi callAudioConf: Initiate an audio conference session with " + address);

        CallSession session = createCallSession(address, 0, 2, true);
        ringbackPlaying = false;

        if (checkInitiateCallAbility(session) == 0)
        {
            long[] callId =
                { 0 };
            int ret = SciCall.callAudioConf(address, meetingNotifyParas, 0, callId, meetingFeatureParas,
                    addressFlags);

            if (ret != 0)
            {
                SciLog.d(logTag, "CallApi callAudioConf: initiate audio conference failed");
                session.setErrorCode(1);
            }
            else
            {
                scheduleLocalRing();
                if (1 == SciCall.getCallCount())
                {
                    acquireKeyguardWakeWifiLocks();
                    setupAudioRoute(false);
                }

                session.setCallId(callId[0]);
                recordCallSession(session);
            }
        }
        return session;
    }

    /**
     * Here the ability check runs before ringbackPlaying is reset, and its result is kept in
     * abilityRet.
     */
    protected static CallSession callVideoConf(String address, String meetingNotifyParas,
            String meetingFeatureParas, String addressFlags)
    {
        SciLog.d(logTag, "CallApi callVideoConf: Initiate an video conference session with " + address);

        CallSession session = createCallSession(address, 1, 5, true);
        int abilityRet = checkInitiateCallAbility(session);
        ringbackPlaying = false;

        if (abilityRet == 0)
        {
            long[] callId =
                { 0 };
            int ret = SciCall.callVideoConf(address, meetingNotifyParas, 0, callId, meetingFeatureParas,
                    addressFlags);

            if (ret != 0)
            {
                SciLog.d(logTag, "CallApi callVideoConf: initiate video conference failed");
                session.setErrorCode(1);
            }
            else
            {
                scheduleLocalRing();
                setupAudioRoute(true);
                acquireKeyguardWakeWifiLocks();
                session.setCallId(callId[0]);
                recordCallSession(session);
            }
        }

        return session;
    }

    /**
     * Returns null, not a session, when the parameter buffer cannot be made or an attendee is
     * null; otherwise behaves like the other audio initiators.
     */
    protected static CallSession callAudioInstantConf(String address, MeetingParams params)
    {
        SciLog.d(logTag, "CallApi callAudioInstantConf: Initiate an audio conference session with "
                + address);

        CallSession session = createCallSession(address, 0, 2, true);
        int abilityRet = checkInitiateCallAbility(session);
        ringbackPlaying = false;

        if (abilityRet == 0)
        {
            // The stack's named parameter buffer; an id of 0 means creation failed and nothing was
            // allocated.
            long xBufId = SciXBuffer.XBufCreate("meetingParams");
            if (0 == xBufId)
            {
                SciLog.e("MeetingApi",
                        "callAudioInstantConf SciXBuffer.XBufCreate failed!");
                session = null;
                return session;
            }
            // Each value goes under an integer tag. The audio path writes the fixed string
            // "MOBILE" under tag 10, where the video path writes params.getSessionType().
            SciXBuffer.XBufAddStr(xBufId, 0, params.getConferenceId());
            SciXBuffer.XBufAddInt(xBufId, 1, params.getSubjectType());
            SciXBuffer.XBufAddLong(xBufId, 2, params.getSubjectLength());
            SciXBuffer.XBufAddInt(xBufId, 3, params.getOrganizerType());
            SciXBuffer.XBufAddStr(xBufId, 4, params.getOrganizer());
            SciXBuffer.XBufAddInt(xBufId, 5, params.getConferenceType());
            SciXBuffer.XBufAddStr(xBufId, 6, params.getDateTime());
            SciXBuffer.XBufAddStr(xBufId, 10, "MOBILE");
            SciXBuffer.XBufAddStr(xBufId, 15, params.getUtc());

            SciXBuffer.XBufAddBool(xBufId, 8, params.isMixMedia());
            SciXBuffer.XBufAddBool(xBufId, 9, params.isMucResponse());
            SciXBuffer.XBufAddInt(xBufId, 7, params.getAttendeeCount());

            SciXBuffer.XBufAddBool(xBufId, 11, params.isM2mEnabled());
            SciXBuffer.XBufAddBool(xBufId, 12, params.isAttendeeListVisible());
            SciXBuffer.XBufAddBool(xBufId, 13, params.isAttendeeCallable());
            SciXBuffer.XBufAddBool(xBufId, 14, params.isChatMode());

            // Tag 58 carries the attendee count and is written only when the list is non-null;
            // each attendee then adds its own fields under tags 50 to 57.
            int numOfAttendees = 0;
            List attendeesList = params.getParticipants();
            if (null != attendeesList)
            {
                numOfAttendees = attendeesList.size();
                SciXBuffer.XBufAddInt(xBufId, 58, numOfAttendees);
                for (int i = 0; i < numOfAttendees; i++)
                {
                    MeetingAttendee oneAttendee = (MeetingAttendee) attendeesList.get(i);
                    // A null entry deletes the partly built buffer and abandons the call, so the
                    // session is never recorded.
                    if (null == oneAttendee)
                    {
                        SciLog.e("MeetingApi",
                                "MeetingApi callAudioInstantConf : the %d attendee is null." + i);
                        SciXBuffer.XBufDelete(xBufId);
                        return null;
                    }

                    // Empty or null attendee strings go in as a single space through
                    // addXBufString.
                    addXBufString(xBufId, 50, oneAttendee.getShortDpUri());
                    addXBufString(xBufId, 51, oneAttendee.getLongDpUri());
                    addXBufString(xBufId, 52, oneAttendee.getDisplayName());
                    addXBufString(xBufId, 53, oneAttendee.getRole());
                    addXBufString(xBufId, 54, oneAttendee.getEntityUri());
                    addXBufString(xBufId, 55, oneAttendee.getContactUri());
                    addXBufString(xBufId, 57, oneAttendee.getAuthStaffId());
                    SciXBuffer.XBufAddInt(xBufId, 56, oneAttendee.getType());
                }
            }
            long[] callId =
                { 0 };
            // The buffer is handed to the stack by id together with the address.
            int ret = SciCall.callAudioInstantConf(address, 0, xBufId, callId);
            if (ret != 0)
            {
                SciLog.d(logTag, "CallApi callAudioInstantConf: initiate audio conference failed");
                session.setErrorCode(1);
            }
            else
            {
                scheduleLocalRing();
                if (1 == SciCall.getCallCount())
                {
                    acquireKeyguardWakeWifiLocks();
                    setupAudioRoute(false);
                }

                session.setCallId(callId[0]);
                recordCallSession(session);
            }
        }

        return session;
    }

    /**
     * Same flow as callAudioInstantConf, but with the session type, maximum attendee and audio
     * stream counts, and without display name, role or the four attendee-list flags.
     */
    protected static CallSession callVideoInstantConf(String address, MeetingParams params)
    {
        SciLog.d(logTag, "CallApi quickJoinVideoConf: Initiate an video conference session with " + address);

        CallSession session = createCallSession(address, 1, 5, true);
        int abilityRet = checkInitiateCallAbility(session);
        ringbackPlaying = false;

        if (abilityRet == 0)
        {
            long xBufId = SciXBuffer.XBufCreate("meetingParams");
            if (0 == xBufId)
            {
                SciLog.e("MeetingApi",
                        "callVideoInstantConf SciXBuffer.XBufCreate failed!");
                session = null;
                return session;
            }
            SciXBuffer.XBufAddStr(xBufId, 0, params.getConferenceId());
            SciXBuffer.XBufAddInt(xBufId, 1, params.getSubjectType());
            SciXBuffer.XBufAddLong(xBufId, 2, params.getSubjectLength());
            SciXBuffer.XBufAddInt(xBufId, 3, params.getOrganizerType());
            SciXBuffer.XBufAddStr(xBufId, 4, params.getOrganizer());
            SciXBuffer.XBufAddInt(xBufId, 5, params.getConferenceType());
            SciXBuffer.XBufAddStr(xBufId, 6, params.getDateTime());
            SciXBuffer.XBufAddStr(xBufId, 10, params.getSessionType());
            SciXBuffer.XBufAddStr(xBufId, 15, params.getUtc());

            SciXBuffer.XBufAddBool(xBufId, 8, params.isMixMedia());
            SciXBuffer.XBufAddBool(xBufId, 9, params.isMucResponse());
            SciXBuffer.XBufAddInt(xBufId, 5, params.getConferenceType());

            SciXBuffer.XBufAddInt(xBufId, 7, params.getAttendeeCount());
            SciXBuffer.XBufAddInt(xBufId, 16, params.getMaxAttendeeCount());
            SciXBuffer.XBufAddInt(xBufId, 17, params.getMaxAudioStreamCount());

            int numOfAttendees = 0;
            List attendeesList = params.getParticipants();
            if (null != attendeesList)
            {
                numOfAttendees = attendeesList.size();
                SciXBuffer.XBufAddInt(xBufId, 58, numOfAttendees);
                for (int i = 0; i < numOfAttendees; i++)
                {
                    MeetingAttendee oneAttendee = (MeetingAttendee) attendeesList.get(i);
                    if (null == oneAttendee)
                    {
                        SciLog.e("MeetingApi",
                                "MeetingApi callVideoInstantConf : the %d attendee is null." + i);
                        SciXBuffer.XBufDelete(xBufId);
                        return null;
                    }
                    // Video attendees carry no display-name or role tags, so tags 52 and 53 are
                    // absent here.
                    addXBufString(xBufId, 50, oneAttendee.getShortDpUri());
                    addXBufString(xBufId, 51, oneAttendee.getLongDpUri());

                    addXBufString(xBufId, 54, oneAttendee.getEntityUri());
                    addXBufString(xBufId, 55, oneAttendee.getContactUri());
                    addXBufString(xBufId, 57, oneAttendee.getAuthStaffId());
                    SciXBuffer.XBufAddInt(xBufId, 56, oneAttendee.getType());
                }
            }

            SciLog.d(logTag, "CallApi quickJoinVideoConf: xBufId is " + xBufId);
            long[] callId =
                { 0 };
            int ret = SciCall.callVideoInstantConf(address, 0, xBufId, callId);
            if (ret != 0)
            {
                SciLog.d(logTag, "CallApi quickJoinVideoConf: initiate video conference failed");
                session.setErrorCode(1);
            }
            else
            {
                scheduleLocalRing();
                setupAudioRoute(true);
                acquireKeyguardWakeWifiLocks();

                session.setCallId(callId[0]);
                recordCallSession(session);
            }
        }
        return session;
    }

    /**
     * Turns null or "" into " " before adding, so each tag gets a non-empty string; non-empty
     * values pass unchanged.
     */
    private static void addXBufString(long xBufId, int stringIndex, String stringContent)
    {
        if (TextUtils.isEmpty(stringContent))
        {
            stringContent = " ";
        }
        SciXBuffer.XBufAddStr(xBufId, stringIndex, stringContent);
    }

    /**
     * When false, updateCallSessionOnTerm writes no call log entry.
     */
    protected static void setLogCallEnabled(boolean flag)
    {
        logCallEnabled = flag;
    }

    /**
     * Read in receiveCallSessionInvitation to decide whether to ring or vibrate.
     */
    protected static void setRingEnabled(boolean flag)
    {
        ringEnabled = flag;
    }

    protected static boolean isRingEnabled()
    {
        return ringEnabled;
    }

    /**
     * Gates ring, vibration, ringback and termination tones from the next call on.
     */
    protected static void setPlayToneEnabled(boolean flag)
    {
        playToneEnabled = flag;
    }

    /**
     * Turns lock handling on or off for later calls; locks already held are still released only if
     * it is true at termination.
     */
    protected static void setWakeLockSupported(boolean flag)
    {
        wakeLockSupported = flag;
    }

    /**
     * Set before a call starts; a lock taken while false is not re-enabled if this becomes true
     * before the call ends.
     */
    protected static void setKeyguardDisabled(boolean flag)
    {
        keyguardDisabled = flag;
    }

    /**
     * Selects the plain or rich call-log insert.
     */
    protected static void setSimpleCallLog(boolean flag)
    {
        simpleCallLog = flag;
    }

    protected static boolean isSimpleCallLog()
    {
        return simpleCallLog;
    }

    /**
     * Builds the local session before the stack assigns an id; chairman only for conference
     * initiators.
     */
    private static CallSession createCallSession(String address, int aCallSessionType,
            int aCallSessionSubType, boolean aIsChairman)
    {
        boolean bDisplayedSipNumber = false;
        // An address with a colon is also stored as the SIP number. Example: "sip:bob@host" gives
        // sipNumber "sip:bob@host"; "12345" gives null.
        if ((null != address) && address.contains(":"))
        {
            bDisplayedSipNumber = true;
        }
        String sipNumber = null;
        if (bDisplayedSipNumber)
        {
            sipNumber = address;
        }

        Address2 addr = new Address2("", address, sipNumber);
        // 255L sits in the slot where the invitation handlers pass the stack's id;
        // removeCallSession ignores 255, and the initiators replace it through setCallId once the
        // stack accepts.
        return new CallSession(0, aCallSessionType,
                aCallSessionSubType, addr, 255L, 1, false,
                aIsChairman, false, false, null);
    }

    /**
     * Creates the map on first use, even when the session is null.
     */
    protected static void recordCallSession(CallSession aCallSession)
    {
        if (null == callSessions)
        {
            callSessions = new HashMap();
        }

        if (aCallSession == null)
        {
            SciLog.d(logTag, "recordCallSession session param is null.");
            return;
        }

        // A second session with the same call id replaces the first.
        callSessions.put(aCallSession.getCallId(), aCallSession);
    }

    protected static void removeCallSession(long pCallId)
    {
        // Does nothing before any session exists or for the 255 placeholder id.
        if ((null == callSessions) || (255L == pCallId))
        {
            return;
        }
        callSessions.remove(pCallId);
    }

    /**
     * Returns 0 when a call may start, -1 when not logged in (error code 2), -2 when a CS call is
     * present (error code 3), -3 for a null session.
     */
    private static int checkInitiateCallAbility(CallSession aSession)
    {
        int retCode = 0;
        if (null == aSession)
        {
            SciLog.d(logTag, "checkInitiateCallAbility session param is null.");
            return -3;
        }
        // The CS state is checked first, so when both checks would fail only error code 3 and -2
        // are reported.
        if (!CSCallStateReceiver.isCallStateIdle())
        {
            SciLog.d(
                    logTag,
                    "CallApi checkInitiateCallAbility: CSCallStateReceiver has a or more cs call isCSCallStateIdle "
                            + CSCallStateReceiver.isCallStateIdle());
            aSession.setErrorCode(3);
            retCode = -2;
        }
        else if (SciSys.getServerLoginStatus() != 1)
        {
            // Any login status other than 1 refuses the call.
            SciLog.d(logTag, "CallApi checkInitiateCallAbility: Service is not connected to IMS");
            aSession.setErrorCode(2);
            retCode = -1;
        }
        return retCode;
    }

    /**
     * Sets speaker and focus for a call that is starting; releaseCallAudio undoes it.
     */
    private static void setupAudioRoute(boolean isVb)
    {
        // The system audio settings are saved before any change so releaseCallAudio can restore
        // them.
        SciAudioManager.saveSysCfg(appContext);
        // Example: a video call with neither Bluetooth nor a wired headset turns the speaker on;
        // audio calls and headset cases turn it off.
        if (isVb && !isBluetoothAvailable() && !CallApi2.audioManager.isWiredHeadsetOn())
            CallApi2.audioManager.setSpeakerphoneOn(true);
        else
            CallApi2.audioManager.setSpeakerphoneOn(false);
        // Requests voice-call focus with no listener, so focus loss is not reported here.
        audioManager.requestAudioFocus(null, AudioManager.STREAM_VOICE_CALL,
                AudioManager.AUDIOFOCUS_GAIN);
    }

    /**
     * A delay of 0 from the stack, or an adapted phone, means no local ring is posted.
     */
    private static void scheduleLocalRing()
    {
        int localRingDelayTime = SciCall.getLocalRingDelayTime();
        boolean bAdaptedPhone = isAdaptedPhone();

        if (!bAdaptedPhone && (0 != localRingDelayTime))
        {
            handler.postDelayed(localRingRunnable, localRingDelayTime);
        }
    }

    /**
     * Returns 1 when the file cannot be run, read or parsed.
     */
    private static int getKernelAmount()
    {
        int cpuCount = 1;

        // kernel_max holds the highest CPU index, so the count is one more
        InputStream inputStream = null;
        InputStreamReader freader = null;
        LineNumberReader lineNumberReader = null;
        try
        {
            // Runs cat in a child process and reads its standard output.
            Process process = Runtime.getRuntime().exec("cat /sys/devices/system/cpu/kernel_max");
            inputStream = process.getInputStream();
            freader = new InputStreamReader(inputStream);
            lineNumberReader = new LineNumberReader(freader);
            String tempCpuMaxNumberStr = lineNumberReader.readLine();
            // A null line also throws NumberFormatException and falls back to 1. Example: "3"
            // gives 4 cores.
            cpuCount = Integer.valueOf(tempCpuMaxNumberStr).intValue();
            cpuCount++;
        }
        catch (IOException e)
        {
            SciLog.d(logTag,
                    "CallApi getKernelAmount: failed to getKernelAmount, use the default value: single kernel");
        }
        catch (NumberFormatException e)
        {
            SciLog.d(logTag,
                    "CallApi getKernelAmount: failed to getKernelAmount, use the default value: single kernel");
        }
        finally
        {
            // Closing the outermost reader also closes the readers and stream it wraps.
            try
            {
                if (lineNumberReader != null)
                {
                    lineNumberReader.close();
                }
            }
            catch (IOException e)
            {
                SciLog.d(logTag,
                        "getKernelAmount:input close failed, error message:" + e.getMessage());
            }
        }

        return cpuCount;
    }

    /**
     * Returns 800000 on any failure; sysfs gives this value in kHz, so the default is 800 MHz.
     */
    private static int getCpuFrequency()
    {
        int cpuFrequency = 800000;

        InputStreamReader cpuReader = null;
        LineNumberReader lineNumberReader = null;
        try
        {
            Process process = Runtime.getRuntime().exec(
                    "cat /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
            InputStream inputStream = process.getInputStream();
            cpuReader = new InputStreamReader(inputStream);
            lineNumberReader = new LineNumberReader(cpuReader);
            String tempCpuFrequencyStr = lineNumberReader.readLine();
            // A null or non-numeric line throws and is caught by the broad catch below.
            cpuFrequency = Integer.valueOf(tempCpuFrequencyStr).intValue();
        }
        catch (Exception e)
        {
            SciLog.d(logTag,
                    "CallApi getCpuFrequency: failed to getCpuFrequency, use the default value: 800M");
        }
        finally
        {
            try
            {
                if (lineNumberReader != null)
                {
                    lineNumberReader.close();
                }
            }
            catch (IOException e)
            {
                SciLog.d(logTag, "CallApi getKernelAmount: failed to close LineNumberReader.");
            }
        }

        return cpuFrequency;
    }

    /**
     * Picks a tone by the call's alert info, routes audio for ringing, and starts a looping
     * player; nothing plays when tones are disabled or the resource is missing.
     */
    static void startRingTone(long pCallId)
    {
        if (!playToneEnabled)
        {
            return;
        }
        // Stops any ring already playing so only one ring player exists.
        stopRingTone();
        // With a wired headset the ring plays in in-call mode so it reaches the headset; otherwise
        // ringtone mode.
        if (CallApi2.audioManager.isWiredHeadsetOn())
        {
            CallApi2.audioManager.setMode(AudioManager.MODE_IN_CALL);
        }
        else
        {
            CallApi2.audioManager.setMode(AudioManager.MODE_RINGTONE);
        }
        String contact = CallApi2.appContext.getPackageName();
        int alertInfoType = SciCall.getAlertInfoType(pCallId);
        String alertToneName = "ring";
        // Alert info 8 to 13 pick raw resources pattern1 to pattern6; any other value keeps
        // "ring". Example: 10 selects "pattern3".
        if (8 == alertInfoType)
        {
            alertToneName = "pattern1";
        }
        else if (9 == alertInfoType)
        {
            alertToneName = "pattern2";
        }
        else if (10 == alertInfoType)
        {
            alertToneName = "pattern3";
        }
        else if (11 == alertInfoType)
        {
            alertToneName = "pattern4";
        }
        else if (12 == alertInfoType)
        {
            alertToneName = "pattern5";
        }
        else if (13 == alertInfoType)
        {
            alertToneName = "pattern6";
        }
        // Returns 0 when the package has no raw resource of that name, which skips playback below.
        int rawId = CallApi2.appContext.getResources().getIdentifier(alertToneName, "raw", contact);

        // Below API 14 there is no profile connection query, so an enabled adapter counts; from 14
        // on a profile must be connected.
        if (android.os.Build.VERSION.SDK_INT < 14)
        {
            if (isBluetoothAvailable())
            {
                SciLog.d(logTag, "startRingTone  Bluetooth is Available");
                turnBluetoothSco(true);
                CallApi2.audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
        }
        else if (isBluetoothConnected())
        {
            SciLog.d(logTag, "startRingTone  Bluetooth is Connected");
            turnBluetoothSco(true);
            CallApi2.audioManager.setMode(AudioManager.MODE_IN_CALL);
        }

        if (rawId != 0)
        {
            // The ring stream is used only with no headset; otherwise the voice-call stream sends
            // the ring to the headset. Example: API 19 with a wired headset plugged in plays on
            // STREAM_VOICE_CALL.
            boolean useRingStream = false;
            if (android.os.Build.VERSION.SDK_INT < 14)
            {
                if (isBluetoothAvailable() || audioManager.isWiredHeadsetOn())
                {
                    useRingStream = false;
                }
                else
                {
                    useRingStream = true;
                }

            }
            else if (isBluetoothConnected() || audioManager.isWiredHeadsetOn())
            {
                useRingStream = false;
            }
            else
            {
                useRingStream = true;
            }

            // The player comes back prepared and looping, or null if it could not be made.
            ringPlayer = createRingTonePlayer(appContext, rawId,
                    useRingStream ? AudioManager.STREAM_RING : AudioManager.STREAM_VOICE_CALL);

            if (ringPlayer != null)
            {
                ringPlayer.start();
            }
        }
    }

    /**
     * Only a player reported as playing is stopped, released and cleared; an idle one stays
     * referenced.
     */
    static void stopRingTone()
    {
        if (ringPlayer != null)
        {
            boolean bPlaying = false;
            try
            {
                bPlaying = ringPlayer.isPlaying();
            }
            catch (IllegalStateException e)
            {
                // A player in an illegal state is replaced by a fresh one; bPlaying stays false,
                // so the new player is kept, not released.
                ringPlayer = null;
                ringPlayer = new MediaPlayer();
            }
            if (bPlaying)
            {
                ringPlayer.pause();
                ringPlayer.stop();
                ringPlayer.release();
                ringPlayer = null;
            }

        }

    }

    /**
     * The vibrator is fetched each time and any pattern in progress is cancelled before the new
     * one starts.
     */
    static void startVibrate()
    {
        if (playToneEnabled)
        {
            vibrator = (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
            stopVibrate();
            // Pattern of 1000 ms off then 1000 ms on, repeated from index 0 until stopVibrate
            // cancels it.
            long[] pattern =
                    {1000,1000};
            vibrator.vibrate(pattern, 0);
        }
    }

    static void stopVibrate()
    {
        // Does nothing until startVibrate has run at least once.
        if (vibrator != null)
        {
            vibrator.cancel();
        }
    }

    /**
     * Plays the packaged "ringback" resource in a loop; a missing resource means silence.
     */
    static void startRingbackTone()
    {
        if (!playToneEnabled)
        {
            return;
        }
        stopRingbackTone();

        final String pkg = CallApi2.appContext.getPackageName();
        int rawId = CallApi2.appContext.getResources().getIdentifier("ringback", "raw", pkg);
        if (rawId != 0)
        {
            // Two listed models use stream 1 (STREAM_SYSTEM); all others use 0
            // (STREAM_VOICE_CALL).
            if (android.os.Build.MODEL.equalsIgnoreCase("HTC X720d")
                    || android.os.Build.MODEL.equalsIgnoreCase("GH800"))
            {
                SciLog.d(logTag, "startRingbackTone creat system stream");
                ringbackPlayer = createRingTonePlayer(CallApi2.appContext, rawId, 1);
            }
            else
            {
                ringbackPlayer = createRingTonePlayer(CallApi2.appContext, rawId, 0);
            }

            if (ringbackPlayer != null)
            {
                ringbackPlayer.start();
            }
        }
    }

    /**
     * True only for two listed models; on them no local ring is scheduled, ringback is not started
     * on alert, and the local ring is not cancelled.
     */
    static boolean isAdaptedPhone()
    {
        boolean isSpecialPhone = false;
        if (android.os.Build.MODEL.equalsIgnoreCase("HTC X920e")
                || android.os.Build.MODEL.equalsIgnoreCase("M030"))
        {
            isSpecialPhone = true;
        }
        SciLog.d(logTag, "isAdaptedPhone currrent device is " + android.os.Build.MODEL
                + " isSpecialPhone " + isSpecialPhone);
        return isSpecialPhone;
    }

    /**
     * Same stop rules as stopRingTone: only a playing player is released and cleared.
     */
    static void stopRingbackTone()
    {
        if (ringbackPlayer != null)
        {
            boolean bPlaying = false;
            try
            {
                bPlaying = ringbackPlayer.isPlaying();
            }
            catch (IllegalStateException e)
            {
                ringbackPlayer = null;
                ringbackPlayer = new MediaPlayer();
            }
            if (bPlaying)
            {
                ringbackPlayer.pause();
                ringbackPlayer.stop();
                ringbackPlayer.release();
                ringbackPlayer = null;
            }
        }
    }

    /**
     * Returns a prepared, looping player on the given stream, or null on failure.
     */
    private static MediaPlayer createRingTonePlayer(Context ctx, int raw_res, int stream)
    {
        AssetFileDescriptor raw_afd = null;
        MediaPlayer mp = null;
        // One listed model gets null, so every local tone built through this method is silent
        // there.
        if (android.os.Build.MODEL.equalsIgnoreCase("HUAWEI eH880"))
        {
            return mp;
        }
        try
        {
            raw_afd = ctx.getResources().openRawResourceFd(raw_res);
            if (raw_afd == null)
            {
                return null;
            }
            else
            {
                mp = new MediaPlayer();
                mp.setDataSource(raw_afd.getFileDescriptor(), raw_afd.getStartOffset(),
                        raw_afd.getLength());
                // The descriptor may be closed once setDataSource has taken it; the finally block
                // closes it again.
                raw_afd.close();
                // The stream type must be set before prepare for MediaPlayer to use it.
                mp.setAudioStreamType(stream);
                // Players loop until the matching stop method or delayed task ends them.
                mp.setLooping(true);
                mp.prepare();
                return mp;
            }
        }
        catch (IOException ioe)
        {
            try
            {
                mp.stop();
            }
            catch (IllegalStateException ex)
            {
                SciLog.e(logTag, "createRingToneFromRaw IOException IllegalStateException " + ex);
            }
            SciLog.e(logTag, "createRingToneFromRaw IOException" + ioe);

        }
        catch (IllegalArgumentException iae)
        {
            SciLog.e(logTag, "createRingToneFromRaw IllegalArgumentException" + iae);
        }
        catch (SecurityException e)
        {
            SciLog.e(logTag, "createRingToneFromRaw SecurityException" + e);
        }
        finally
        {
            if (raw_afd != null)
            {
                try
                {
                    raw_afd.close();
                }
                catch (IOException ioe)
                {
                    SciLog.e(logTag, "createRingToneFromRaw IOException" + ioe);

                }
            }
        }
        // Reached after any caught failure; callers treat null as no tone.
        return null;
    }

    /**
     * Unlike the other stop methods, this stops and releases without checking isPlaying.
     */
    static void stopCallWaitTone()
    {
        if (callWaitPlayer != null)
        {
            callWaitPlayer.stop();
            callWaitPlayer.release();
            callWaitPlayer = null;
        }
    }

    /**
     * Same pattern as stopRingTone for the termination tone player.
     */
    static void stopTerminateTone()
    {
        if (terminatePlayer != null)
        {
            boolean bPlaying = false;
            try
            {
                bPlaying = terminatePlayer.isPlaying();
            }
            catch (IllegalStateException e)
            {
                terminatePlayer = null;
                terminatePlayer = new MediaPlayer();
            }
            if (bPlaying)
            {
                terminatePlayer.pause();
                terminatePlayer.stop();
                terminatePlayer.release();
                terminatePlayer = null;
            }
        }
    }

    /**
     * Runs only when wakeLockSupported is true. It disables the keyguard unless keyguardDisabled
     * is set, then takes wake and wifi locks unless they are already held. ACQUIRE_CAUSES_WAKEUP turns the screen on when
     * the lock is taken. receiveCallSessionTerminated releases all three when the last call ends.
     */
    static void acquireKeyguardWakeWifiLocks()
    {
        if (wakeLockSupported)
        {
            SciLog.d(logTag,
                    "CallApi acquierKeybuardWakeWifiLocks: acquierKeybuardWakeWifiLocks is called");
            if (!keyguardDisabled && keyguardLock == null)
            {
                keyguardLock = ((KeyguardManager) appContext
                        .getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock(logTag
                        + " CallApi");
                keyguardLock.disableKeyguard();
            }
            if (wakeLock == null || !wakeLock.isHeld())
            {
                wakeLock = ((PowerManager) appContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(
                        PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK,
                        logTag + " CallApi");
                wakeLock.acquire();
            }
            if (wifiLock == null || !wifiLock.isHeld())
            {
                wifiLock = ((WifiManager) appContext.getSystemService(Context.WIFI_SERVICE)).createWifiLock(
                        WifiManager.WIFI_MODE_FULL, logTag + " CallApi");
                wifiLock.acquire();
            }
        }
        else
        {
            SciLog.d(logTag, "acquireKeyguardWakeWifiLocks is not Support WakeLock");
        }
    }

    /**
     * Moves the session to idle, may answer a waiting incoming call, writes the call log, then
     * broadcasts the idle status. callSessions must exist here.
     */
    static void updateCallSessionOnTerm(long pCallId)
    {
        SciLog.d(logTag, "CallApi updateCallSessionOnTerm: sessionId " + pCallId);
        CallSession session = (CallSession) callSessions.get(pCallId);
        if (session == null)
        {
            SciLog.d(logTag, "updateCallSessionOnTerm session is null.");
            return;
        }
        // The old status is kept for the broadcast after the status is overwritten.
        int oldStatus = session.getSessionType();
        int callDuration = 0;
        // Duration is taken only for connected (4) or hold (5); any other status logs 0 seconds.
        if (session.getSessionType() == 4
                || session.getSessionType() == 5)
        {
            callDuration = session.updateDuration();
        }
        session.setSessionType(0);

        Iterator iter = callSessions.keySet().iterator();
        while (iter.hasNext())
        {
            CallSession aCall = (CallSession) callSessions.get(iter.next());
            // Every other session in incoming status (2) is accepted and set to answering (8) when
            // the ended session is not active.
            if ((aCall.getSessionType() == 2)
                    && (!session.isActive()))
            {
                aCall.accept(0);
                aCall.setSessionType(8);
            }
        }

        // connectTime holds the SIP cause stored by receiveCallSessionTerminated, so a SIP cause
        // of 200 writes no log; conferences also write none.
        if ((CallLogManager.getInstance() != null)
                && logCallEnabled
                && (200L != session.getConnectTime())
                && !ConferenceApi.isInConference())
        {
            String phoneNumber = session.getPeerAccount().getNumber();
            String uri = null;
            String originalUri = null;
            String remoteName = null;

            // Incoming calls take the URI, remote name and original URI from the stack's SIP peer
            // info at indexes 0, 1 and 3; outgoing calls use only the account's URI.
            if (session.isIncoming())
            {
                uri = session.getSipPeerInfo(0);
                session.getPeerAccount().setUri(uri);

                remoteName = session.getSipPeerInfo(1);
                originalUri = session.getSipPeerInfo(3);
            }
            else
            {
                uri = session.getPeerAccount().getUri();
            }
            // Strips the scheme and host. Example: "sip:1234@host" becomes "1234"; a plain "1234"
            // is unchanged.
            if (phoneNumber.startsWith("sip:"))
            {
                phoneNumber = phoneNumber.substring("sip:".length());
            }
            if (phoneNumber.contains("@"))
            {
                phoneNumber = phoneNumber.substring(0, phoneNumber.indexOf("@"));
            }
            boolean isInsertCallLog = true;
            // Config 72 equal to "1" turns on the parallel-fork check below.
            final String value = LoginApi.getConfig(72,
                    Integer.MAX_VALUE);
            if ((value != null) && value.equals("1"))
            {
                SciLog.i(logTag,
                        "updateCallSessionOnTerm support Multi-Dev, ReasonText : "
                                + session.getRemoteName());
                // remoteName holds the termination reason text here, so a fork release answered on
                // another device writes no log.
                String reasonText = session.getRemoteName();
                if (!TextUtils.isEmpty(reasonText)
                        && reasonText.contains("SCSCF released the session because of parallel fork"))
                {
                    SciLog.i(
                            logTag,
                            "updateCallSessionOnTerm the invitation has been accepted by another callee with the same account, SDK should not add a calllog");

                    isInsertCallLog = false;
                }
            }

            // Forwarded calls are never logged.
            if (session.isForwarded())
            {
                isInsertCallLog = false;
            }

            if (isInsertCallLog)
            {
                if (simpleCallLog)
                {
                    CallLogManager.getInstance().insertCallLogRecord(phoneNumber,
                            session.getPeerAccount().getName(),
                            session.getDirection(), callDuration, session.getStartTimestamp());
                }
                else
                {
                    CallLogManager.getInstance().insertRichCallLogRecord(phoneNumber,
                            session.getPeerAccount().getName(), uri,
                            session.getDirection(), callDuration, session.getStartTimestamp(),
                            remoteName, originalUri);
                }
            }

        }

        // The idle broadcast goes out after the log write, so receivers can find the new entry.
        notifyStatusChanged(session, oldStatus, 0);
    }

    /**
     * Runs only when at most one stack call remains and no CS call exists, so ending one of two
     * calls keeps the route.
     */
    static void releaseCallAudio()
    {
        if ((SciCall.getCallCount() <= 1) && !SciCall.existCSCall())
        {
            // SDK settings are saved and cleared before the saved system settings are restored.
            SciAudioManager.saveSdkCfg(CallApi2.appContext);
            SciAudioManager.clearSdkCfg(CallApi2.appContext);
            SciAudioManager.restoreSysCfg(appContext);
            CallApi2.audioManager.setMode(AudioManager.MODE_NORMAL);
            CallApi2.audioManager.abandonAudioFocus(null);
            SciLog.d(logTag, "exit RCS call set speaker phone off");
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Sends nothing when the session is null; otherwise broadcasts locally with the SIP details.
     */
    private static void notifyStatusChanged(CallSession session, int oldStatus, int newStatus)
    {
        if (null == session)
        {
            SciLog.d(logTag, "error:CallApi sent CallStatusChangedBroadcast invalid sessionId.");
            return;
        }

        Intent intent = new Intent("com.huawei.rcs.call.STATUS_CHANGED");
        intent.putExtra("call_session", session);
        intent.putExtra("old_status", oldStatus);
        intent.putExtra("new_status", newStatus);
        // The SIP details ride in reused session fields set at termination: connectTime holds the
        // cause, ringTime the status code, remoteName the reason and displayNumber the warning.
        intent.putExtra("sip_cause", session.getConnectTime());
        intent.putExtra("sip_status_code", session.getRingTime());
        intent.putExtra("sip_reason_text", session.getRemoteName());
        intent.putExtra("sip_warning_text", session.getDisplayNumber());
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);

        // The status names are used only in the log line; unknown numbers log as "unknown".
        String statusIdentification = "unknown";
        switch (newStatus)
        {
        case 0:
            statusIdentification = "idle";
            break;
        case 1:
            statusIdentification = "outgoing";
            break;
        case 2:
            statusIdentification = "incoming";
            break;
        case 3:
            statusIdentification = "alerting";
            break;
        case 4:
            statusIdentification = "connected";
            break;
        case 5:
            statusIdentification = "hold";
            break;
        case 6:
            statusIdentification = "held";
            break;
        case 7:
            statusIdentification = "forwarded";
            break;
        case 8:
            statusIdentification = "answering";
            break;
        default:
            break;
        }

        SciLog.logNty(logTag,
                "EVENT_CALL_STATUS_CHANGED: call " + statusIdentification + " " + "ID:"
                        + session.getCallId() + " " + "oldStatus:" + oldStatus + " "
                        + "newStatus:" + newStatus + "Sip StatusCode:" + session.getRingTime()
                        + "Sip ReasonText:" + session.getRemoteName() + " Sip WarningText:"
                        + session.getDisplayNumber());
    }

    /**
     * Broadcasts even for a null session; only the log is skipped.
     */
    static void notifyTypeChanged(CallSession session, int oldType, int newType)
    {
        Intent intent = new Intent("com.huawei.rcs.call.TYPE_CHANGED");
        intent.putExtra("call_session", session);
        intent.putExtra("old_type", oldType);
        intent.putExtra("new_type", newType);

        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session)
        {
            SciLog.d(logTag, "CallApi sent CallTypeChangedBroadcast invalid sessionId.");
            return;
        }

        String typeIdentification = "audio";
        // Any type other than 1 is logged as audio.
        if (newType == 1)
        {
            typeIdentification = "video";
        }
        SciLog.logNty(logTag,
                "EVENT_CALL_TYPE_CHANGED: switch to " + typeIdentification + " " + "ID: "
                        + session.getCallId() + " " + "oldType: " + oldType + " " + "newType: "
                        + newType);
    }

    /**
     * The broadcast goes out even for a null session.
     */
    private static void notifyCameraStarted(CallSession session)
    {
        Intent intent = new Intent("com.huawei.rcs.call.CAMERA_STARTED");
        intent.putExtra("call_session", session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (null == session)
        {
            SciLog.d(logTag, "CallApi sent CameraStartedBroadcast invalid sessionId.");
            return;
        }

        SciLog.logNty(logTag, "EVENT_CALL_CAMERA_STARTED: camera started " + "ID:"
                + session.getCallId());
    }

    /**
     * Passes 0, 1 and 2 through and maps anything else to 1. Example: 7 becomes 1.
     */
    static int mapScTerminatedCodeToSaNew(long scTerminatedCode)
    {
        int termiatedCode = 1;
        switch ((int) scTerminatedCode)
        {
        case 0:
            termiatedCode = 0;
            break;
        case 1:
            termiatedCode = 1;
            break;
        case 2:
            termiatedCode = 2;
            break;
        default:
            SciLog.d(logTag,
                    "CallApi mapScTerminatedCodeToSaNew: mapScTerminatedCodeToSaNew, Unknown code from SC");
            break;
        }
        return termiatedCode;
    }

    /**
     * True when SCO off-call is supported and the adapter is enabled; it does not check that a
     * device is connected.
     */
    public static boolean isBluetoothAvailable()
    {
        final String TAG_OPERATION = "isBluetoothAvailable";
        SciLog.d(logTag, TAG_OPERATION + ".");

        SciLog.d(logTag, "isBluetoothSupported.");
        // Build.VERSION.SDK is the string form of the API level; below 8, or with no audio
        // manager, it returns false.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) < 8 || audioManager == null
                || !audioManager.isBluetoothScoAvailableOffCall())
        {
            SciLog.d(logTag, TAG_OPERATION + ". " + "!isBluetoothSupported" + " ");
            return false;
        }

        BluetoothAdapter btAdapter = null;
        btAdapter = BluetoothAdapter.getDefaultAdapter();

        boolean ret = false;
        if (btAdapter != null)
        {
            ret = btAdapter.isEnabled();
        }
        return ret;
    }

    /**
     * Needs isBluetoothAvailable first; then true if any of the three profiles reports connected.
     */
    private static boolean isBluetoothConnected()
    {
        final String TAG_OPERATION = "isBluetoothConnected";

        if (!isBluetoothAvailable())
        {
            SciLog.d(logTag, TAG_OPERATION + ". " + "!isBluetoothAvailable" + " ");
            return false;
        }

        BluetoothAdapter bluetoothAdapter = null;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null)
        {
            SciLog.d(logTag, TAG_OPERATION + ". " + "bluetoothAdapter == null" + " ");
            return false;
        }

        // connected on any of the A2DP, headset or health profiles
        int state = BluetoothProfile.STATE_DISCONNECTED;

        state = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
        if (state == BluetoothProfile.STATE_CONNECTED)
        {
            return true;
        }

        state = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
        if (state == BluetoothProfile.STATE_CONNECTED)
        {
            return true;
        }

        state = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEALTH);
        if (state == BluetoothProfile.STATE_CONNECTED)
        {
            return true;
        }

        return false;
    }

    /**
     * Routes audio to Bluetooth SCO when Bluetooth is available; the `on` argument is not read, so
     * only turning SCO on happens here.
     */
    public static void turnBluetoothSco(boolean on)
    {
        final String TAG_OPERATION = "turnBluetoothSco";

        if (!isBluetoothAvailable())
        {
            SciLog.d(logTag, TAG_OPERATION + ". " + "!isBluetoothAvailable");
            return;
        }

        if (audioManager != null)
        {

            SciLog.d(logTag, TAG_OPERATION + ". " + "set on");
            audioManager.setBluetoothScoOn(true);
            try
            {
                // A NullPointerException from startBluetoothSco is caught and logged.
                audioManager.startBluetoothSco();
            }
            catch (java.lang.NullPointerException npe)
            {
                SciLog.d(logTag, "startBluetoothSco() failed. no bluetooth device connected.");
            }
        }
    }

    /**
     * Stops the call-wait tone and broadcasts the cancel with old and new types both 0, even when
     * the session is unknown.
     */
    static void receiveAddingVideoCanceled(long sessionId)
    {
        SciLog.d(logTag, "CallApi receiveAddingVideoCanceled: receiveAddingVideoCanceled, sessionId invalid: "
                + sessionId);
        stopCallWaitTone();
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.TYPE_CHANGE_CANCELED");
        intent.putExtra("call_session", session);
        intent.putExtra("old_type", 0);
        intent.putExtra("new_type", 0);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.d(logTag, "sent sendCallTypeChangeCanceledBroadcast invalid sessionId.");
        }
        else
        {
            SciLog.logNty(logTag, "EVENT_CALL_TYPE_CHANGED_CANCELED: reject add video ID:" + session.getCallId());
        }
    }

    /**
     * The speaker is turned off before the session lookup; the type goes back to audio and a
     * change from 1 to 0 is broadcast.
     */
    static void receiveVideoRemoved(long sessionId)
    {
        SciLog.d(logTag, "CallApi reveiveVideoRemoved: reveiveVideoRemoved, sessionId: " + sessionId);
        if (audioManager.isSpeakerphoneOn())
        {
            audioManager.setSpeakerphoneOn(false);
        }
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "receiveVideoRemoved session is null.");
        }
        else
        {
            session.setCallType(0);
            notifyTypeChanged((CallSession) callSessions.get(sessionId), 1, 0);
        }
    }

    /**
     * Broadcasts forwarded (7) with old status 1, whatever status the session had; the session's
     * own status is not changed.
     */
    static void receiveForwarded(long sessionId)
    {
        SciLog.d(logTag, "CallApi reveiveForwarded: reveiveForwarded, sessionId: " + sessionId);
        notifyStatusChanged((CallSession) callSessions.get(sessionId), 1, 7);
    }

    /**
     * Broadcasts only for a recorded session.
     */
    static void receiveCallCameraSwitched(long sessionId)
    {
        SciLog.d(logTag, "CallApi receiveCallCameraSwitched sessionId: " + sessionId);
        if ((CallSession) callSessions.get(sessionId) == null)
        {
            SciLog.d(logTag, "CallApi receiveCallCameraSwitched invalid sessionId");
        }
        else
        {
            CallSession session = (CallSession) callSessions.get(sessionId);
            Intent intent = new Intent("com.huawei.rcs.call.CAMERA_SWITCHED");
            intent.putExtra("call_session", session);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            if (session == null)
            {
                SciLog.d(logTag, "CallApi sent CameraSwitchedBroadcast invalid sessionId.");
            }
            else
            {
                SciLog.logNty(logTag, "EVENT_CALL_CAMERA_SWITCHED: camera switched ID:" + session.getCallId());
            }
        }
    }

    /**
     * Video start and camera start both end up as the same camera-started broadcast.
     */
    static void receiveCallVideoStarted(long sessionId)
    {
        SciLog.d(logTag, "CallApi receiveCallVideoStarted sessionId: " + sessionId);
        if ((CallSession) callSessions.get(sessionId) == null)
        {
            SciLog.d(logTag, "CallApi receiveCallVideoStarted invalid sessionId");
        }
        else
        {
            notifyCameraStarted((CallSession) callSessions.get(sessionId));
        }
    }

    static void receiveCallCameraStarted(long sessionId)
    {
        SciLog.d(logTag, "CallApi receiveCallCameraStarted sessionId: " + sessionId);
        if ((CallSession) callSessions.get(sessionId) == null)
        {
            SciLog.d(logTag, "CallApi receiveCallCameraStarted invalid sessionId");
        }
        else
        {
            notifyCameraStarted((CallSession) callSessions.get(sessionId));
        }
    }

    /**
     * Moves the video-share session to alerting (3) and broadcasts with only the status extras,
     * none of the SIP details.
     */
    static void receiveVideoSharingAlerted(long sessionId)
    {
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "receiveVideoSharingAlerted invalid sessionId");
        }
        else
        {
            int oldStatus = session.getSessionType();
            session.setSessionType(3);
            Intent intent = new Intent("com.huawei.rcs.call.STATUS_CHANGED");
            intent.putExtra("call_session", session);
            intent.putExtra("old_status", oldStatus);
            intent.putExtra("new_status", 3);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            SciLog.logNty(logTag, "EVENT_CALL_STATUS_CHANGED: video share alerting ID:" + sessionId);
        }
    }

    /**
     * Not tied to a session; only the volume type and warning level are sent.
     */
    static void receiveCallVolumeReport(int volumeType, int warningLevel)
    {
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_VOLUME_REPORT");
        intent.putExtra("call_volume_type", volumeType);
        intent.putExtra("call_volume_warning_level", warningLevel);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_VOLUME_REPORT iType: " + volumeType + ", iWarningLevel : " + warningLevel);
    }

    /**
     * Media errors are forwarded as a local broadcast without any session lookup.
     */
    static void receiveMediaError(int errCode, int mediaType, int errorType)
    {
        Intent intent = new Intent("com.huawei.rcs.call.MEDIA_ERROR");
        intent.putExtra("media_errcode", errCode);
        intent.putExtra("media_type", mediaType);
        intent.putExtra("media_error_type", errorType);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVNET_MEDIA_ERROR: error mediaType " + mediaType + " errCode " + errCode
                + " errorType " + errorType);
    }

    /**
     * Unknown ids are logged as errors and nothing is broadcast.
     */
    static void receiveCallDtmfEventReport(long sessionId, int dtmfType)
    {
        SciLog.d(logTag, "CallApi receiveCallDtmfEventReport sessionId: " + sessionId);
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.e(logTag, "CallApi receiveCallDtmfEventReport invalid sessionId: " + sessionId);
        }
        else
        {
            Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_DTMF_EVENT_REPORT");
            intent.putExtra("call_session", session);
            intent.putExtra("call_dtmf_event_result", dtmfType);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            SciLog.logNty(logTag, "sendDtmfEventReport: session ID:" + session.getCallId() + ", iDtmfType: "
                    + dtmfType);
        }
    }

    /**
     * Status type 0 sends a net status change; type 1 with net status 0 or 1 sends assistant video
     * stop or start; other combinations send nothing.
     */
    static void receiveNetStatusChange(long sessionId, int netStatus, int statusType)
    {
        if (statusType == 0)
        {
            CallSession session = (CallSession) callSessions.get(sessionId);
            Intent intent = new Intent("com.huawei.rcs.call.VIDEO_NET_STATUS_CHANGE");
            intent.putExtra("call_session", session);
            intent.putExtra("net_status", netStatus);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            if (session == null)
            {
                SciLog.d(logTag, "CallApi sent sendNetStatusChangeBroadcast invalid sessionId.");
            }
            else
            {
                SciLog.logNty(logTag, "EVENT_CALL_VIDEO_NET_STATUS_CHANGE: recv net status change:" + netStatus);
            }
        }
        else if (1 == statusType)
        {
            CallSession session = (CallSession) callSessions.get(sessionId);
            if (netStatus == 0)
            {
                Intent intent = new Intent("com.huawei.rcs.call.ASSIANT_VIDEO_STOP_MODE");
                intent.putExtra("call_session", session);
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            }
            else if (1 == netStatus)
            {
                Intent intent = new Intent("com.huawei.rcs.call.ASSIANT_VIDEO_START_MODE");
                intent.putExtra("call_session", session);
                LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            }
            if (session == null)
            {
                SciLog.d(logTag, "CallApi sent sendNetStatusChangeAssiantBroadcast invalid sessionId.");
            }
            else
            {
                SciLog.logNty(logTag, "sendNetStatusChangeAssiantBroadcast: recv assiant video mode:" + netStatus);
            }
        }
    }

    /**
     * Broadcasts the decoded video resolution even when the session is unknown.
     */
    static void receiveResolutionChange(long sessionId, int videoType, int width, int height)
    {
        SciLog.d(logTag,
                "CallApi receiveResolutionChange: Session video resolution change, session " + sessionId
                + " VideoType:" + videoType + " width:" + width + " height:" + height);
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.VIDEO_RESOLUTION_CHANGE");
        intent.putExtra("call_session", session);
        intent.putExtra("video_type", videoType);
        intent.putExtra("video_width", width);
        intent.putExtra("video_height", height);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.d(logTag, "CallApi sent sendResolutionChangeBroadcast invalid sessionId.");
        }
        else
        {
            SciLog.logNty(logTag, "EVENT_CALL_VIDEO_RESOLUTION_CHANGE: VideoType:" + videoType + " width:" + width
                    + " height:" + height);
        }
    }

    /**
     * Same as receiveResolutionChange but for the encoder, adding whether the camera must restart.
     */
    static void receiveEncodeResolutionChange(long sessionId, int videoType, int width, int height,
            boolean restartCamera)
    {
        SciLog.d(logTag,
                "CallApi receiveEncodeResolutionChange: Session video resolution change, session " + sessionId
                + " VideoType:" + videoType + " width:" + width + " height:" + height + " restartCamera:"
                + restartCamera);
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.VIDEO_ENCODERESOLUTION_CHANGE");
        intent.putExtra("call_session", session);
        intent.putExtra("video_type", videoType);
        intent.putExtra("video_width", width);
        intent.putExtra("video_height", height);
        intent.putExtra("video_restartcamera", restartCamera);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.d(logTag, "CallApi sent sendEncodeResolutionChangeBroadcast invalid sessionId.");
        }
        else
        {
            SciLog.logNty(logTag,
                    "EVENT_CALL_VIDEO_ENCODERESOLUTION_CHANGE: VideoType:" + videoType + " width:" + width
                    + " height:" + height + " restartCamera:" + restartCamera);
        }
    }

    /**
     * Forwards SIP INFO body and types; the broadcast result only goes to the log.
     */
    static void receiveCallSipInfo(long callId, int bodyType, int minorType, String body)
    {
        CallSession session = (CallSession) callSessions.get(callId);
        SciLog.d(logTag, "callSipInfo dwCallId:" + callId + "iBodyType:" + bodyType + "iMinorType" + minorType);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_CONN_INFO_REPORT");
        intent.putExtra("call_session", session);
        intent.putExtra("call_info_body", body);
        intent.putExtra("call_info_body_type", bodyType);
        intent.putExtra("call_info_body_minor_type", minorType);
        boolean sendBroadcast = LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_CONN_INFO_REPORT, callSipInfo result:" + sendBroadcast);
    }

    /**
     * Ignored during a conference. Result 0 sets hold (5); any other result broadcasts the
     * unchanged status as both old and new.
     */
    static void receiveCallSessionHoldResult(long sessionId, long result)
    {
        SciLog.d(logTag, "CallApi reveiveCallSessionHoldResult: reveiveCallSessionHoldResult, sessionId: "
                + sessionId);
        if (ConferenceApi.isInConference())
        {
            SciLog.d(logTag, "CallApi reveiveCallSessionUnholdResult: 3pty conference, sessionId: " + sessionId);
        }
        else
        {
            CallSession session = (CallSession) callSessions.get(sessionId);
            if (session == null)
            {
                SciLog.d(logTag, "updateCallSessionOnHoldResult session is null.");
            }
            else if (result == 0)
            {
                int oldStatus = session.getSessionType();
                session.setSessionType(5);
                notifyStatusChanged(session, oldStatus, 5);
            }
            else
            {
                int oldStatus = session.getSessionType();
                session.setSessionType(oldStatus);
                notifyStatusChanged(session, oldStatus, oldStatus);
            }
        }
    }

    /**
     * Sets idle, stores the status code in ringTime and removes the session; no locks or audio are
     * released here.
     */
    static void receiveVideoSharingTerminated(long sessionId, long statCode, long statusCode)
    {
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "CallApi receiveVideoSharingTerminated invalid sessionId");
        }
        else
        {
            int oldStatus = session.getSessionType();
            session.setSessionType(0);
            session.setRingTime(statusCode);
            Intent intent = new Intent("com.huawei.rcs.call.STATUS_CHANGED");
            intent.putExtra("call_session", session);
            intent.putExtra("old_status", oldStatus);
            intent.putExtra("new_status", 0);
            intent.putExtra("sip_status_code", session.getRingTime());
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            SciLog.logNty(logTag,
                    "EVENT_CALL_STATUS_CHANGED: video share term idle ID:" + sessionId + " statCode" + statCode
                    + "StatusCode" + statusCode);
            callSessions.remove(sessionId);
        }
    }

    /**
     * Handles only a session still in the map, so a repeated termination event returns at once.
     */
    static void receiveCallSessionTerminated(long sessionId, long reason, long sipCause, long statusCode,
            long q850Cause, String reasonText, String warningText)
    {
        SciLog.d(logTag,
                "CallApi receiveCallSessionTerminated: receiveCallSessionTerminated, sessionId: " + sessionId
                + " sipCause: " + sipCause);
        if (callSessions == null || !callSessions.containsKey(sessionId))
        {
            SciLog.d(logTag, "CallApi receiveCallSessionTerminated: the session has already termed ");
            return;
        }
        // Only logs; a conference with several calls is still torn down below.
        if (getCallSessionAmount() > 1 && inConference)
        {
            SciLog.d(logTag,
                    "CallApi receiveCallSessionTerminated: sessionId: " + sessionId + " getCallSessionAmount(): "
                    + getCallSessionAmount() + " isEnteredConference: " + inConference + ", now no return!!!!");
        }
        // All ring, ringback, call-wait and vibration alerts stop before deciding on a termination
        // tone.
        stopCallWaitTone();
        stopRingbackTone();
        stopRingTone();
        stopVibrate();
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "receiveCallSessionTerminated session is null.");
            return;
        }

        // play a termination tone only for an active call that had reached the network
        if (session.getSessionType() != 4 && session.getSessionType() != 6 && session.getSessionType() != 5
                && session.getSessionType() != 1 && session.getSessionType() != 3 || !session.isActive()
                || ConferenceApi.isInConference())
        {
            // && binds tighter than ||, so any one of these skips the tone: a status other than
            // connected, held, hold, outgoing or alerting; an inactive session; or a conference.
            // Example: an incoming call (2) ended before answer releases audio here.
            releaseCallAudio();
        }
        else
        {
            stopTerminateTone();
            // Without the speaker, the tone plays in in-call mode and goes to Bluetooth when
            // available.
            if (!audioManager.isSpeakerphoneOn())
            {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                if (isBluetoothAvailable())
                {
                    turnBluetoothSco(true);
                }
            }
            String packageName = appContext.getPackageName();
            int rawId = 0;
            // Reason 0 picks "term", 1 and 4 "call_failed", 2 "busy"; other reasons find no
            // resource and get no tone.
            switch ((int) reason)
            {
            case 0:
                rawId = appContext.getResources().getIdentifier("term", "raw", packageName);
                break;
            case 1:
            case 4:
                rawId = appContext.getResources().getIdentifier("call_failed", "raw", packageName);
                break;
            case 2:
                rawId = appContext.getResources().getIdentifier("busy", "raw", packageName);
                break;
            default:
                break;
            }
            boolean tonePlayed = false;
            // The player is made only when a resource exists and tones are enabled;
            // TerminateToneTask is posted terminateDelay ms later.
            if (rawId != 0 && playToneEnabled
                    && (terminatePlayer = createRingTonePlayer(appContext, rawId, 0)) != null)
            {
                terminatePlayer.start();
                handler.postDelayed(new TerminateToneTask(), terminateDelay);
                tonePlayed = true;
            }
            if (!tonePlayed)
            {
                // With no tone, audio is released now instead of after the tone.
                releaseCallAudio();
            }
        }
        // Reason 4 keeps its own error code; all other reasons report error 1.
        if (reason == 4)
        {
            SciLog.d(logTag, "receiveCallSessionTerminated reason:" + reason);
            session.setErrorCode(4);
        }
        else
        {
            SciLog.d(logTag, "receiveCallSessionTerminated old errcode:" + session.getErrorCode());
            session.setErrorCode(1);
        }
        // These setters store SIP termination data in reused session fields that
        // notifyStatusChanged and the call log read.
        session.setConnectTime(sipCause);
        session.setEndTime(q850Cause);
        session.setRemoteName(reasonText);
        session.setDisplayNumber(warningText);
        session.setRingTime(statusCode);
        // Locks are released only when the stack reports exactly one call.
        if (1 == SciCall.getCallCount())
        {
            if (!wakeLockSupported)
            {
                SciLog.d(logTag, "releaseKeyguardWakeWifiLocks is not Support WakeLock");
            }
            else
            {
                if (!keyguardDisabled && keyguardLock != null)
                {
                    keyguardLock.reenableKeyguard();
                    keyguardLock = null;
                }
                if (wakeLock != null && wakeLock.isHeld())
                {
                    wakeLock.release();
                    wakeLock = null;
                }
                if (wifiLock != null && wifiLock.isHeld())
                {
                    wifiLock.release();
                    wifiLock = null;
                }
            }
        }
        // Runs before the removal below, because it reads the session from the map.
        updateCallSessionOnTerm(sessionId);
        inConference = false;
        callSessions.remove(sessionId);
    }

    /**
     * Builds and records an incoming video-share request session under the stack id, then
     * broadcasts it.
     */
    static void receiveVideoShareRequestInvitation(long sessionId, String displayName, String number,
            String featureCapsUri, String referredByUri)
    {
        Address2 addr = new Address2(displayName, number);
        CallSession session = new CallSession(0, 2, 4, addr, sessionId, 2, true, false, false, false, null);
        recordCallSession(session);
        session.setRemoteInfo(featureCapsUri);
        session.setForwardNumber(referredByUri);
        Intent intent = new Intent("com.huawei.rcs.call.VIDEO_SHARE_REQUEST_INVITATION");
        intent.putExtra("call_session", session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_VIDEO_SHARE_REQUEST_INVITATION: video share request incoming ID:" + sessionId);
    }

    /**
     * Returns at once for a session that has been removed; otherwise stops all alerts and moves
     * the session to connected.
     */
    static void receiveCallSessionAccepted(long sessionId, boolean isVideoCall, String featureCapsUri)
    {
        SciLog.d(logTag,
                "CallApi receiveCallSessionAccepted: receiveCallSessionAccepted, sessionId: " + sessionId
                + "isVideoCall: " + isVideoCall + " pcFeatureCapsUri : " + featureCapsUri);
        if (!callSessions.containsKey(sessionId))
        {
            SciLog.d(logTag, "CallApi receiveCallSessionAccepted: the session is termed " + sessionId);
            return;
        }
        stopCallWaitTone();
        stopRingbackTone();
        stopRingTone();
        stopVibrate();
        // Two listed models get communication mode on API 11 and later, in-call mode before.
        if (Build.MODEL.equalsIgnoreCase("GT-I9103") || Build.MODEL.equalsIgnoreCase("M030"))
        {
            SciLog.d(logTag, "setAudioModeInComunication currrent device is " + Build.MODEL);
            if (Build.VERSION.SDK_INT >= 11)
            {
                SciLog.d(SciCallCb.class.getName(), "Android 11 or bigger");
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
            else
            {
                SciLog.d(SciCallCb.class.getName(), "Android smaller 11");
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
        }
        // On the answering side a video call without a wired headset uses the speaker; an audio
        // call turns it off.
        if (!SciCall.isCaller(sessionId))
        {
            if (1 == SciCall.getCallType(sessionId) && !audioManager.isWiredHeadsetOn())
            {
                audioManager.setSpeakerphoneOn(true);
            }
            else
            {
                audioManager.setSpeakerphoneOn(false);
            }
        }
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "updateCallSessionOnAccepted session is null.");
            return;
        }
        int oldStatus = session.getSessionType();
        // A call that was answering (8) is reported as coming from incoming (2).
        if (oldStatus == 8)
        {
            oldStatus = 2;
        }
        session.setSessionType(4);
        session.setStartTimestamp(System.currentTimeMillis());
        session.setRemoteInfo(featureCapsUri);
        // Example: 3 becomes 1 with audio; 5 becomes 2 with audio only when no video was agreed; 6
        // becomes 4 with video or 1 with audio, per isVideoCall.
        switch (session.getDirection())
        {
        case 3:
            session.setDirection(1);
            session.setCallType(0);
            break;
        case 5:
            if (!isVideoCall)
            {
                session.setDirection(2);
                session.setCallType(0);
            }
            break;
        case 6:
            session.setDirection(isVideoCall ? 4 : 1);
            session.setCallType(isVideoCall ? 1 : 0);
            break;
        default:
            break;
        }
        notifyStatusChanged(session, oldStatus, 4);
    }

    /**
     * Cancels the delayed local ring, plays ringback unless early media or an adapted phone, and
     * moves the session to alerting.
     */
    static void receiveCallSessionAlerted(long sessionId, boolean hasEarlyMedia, boolean isVideo)
    {
        SciLog.d(logTag, "CallApi receiveCallSessionAlerted: receiveCallSessionAlerted, sessionId: " + sessionId);
        if (!isAdaptedPhone())
        {
            SciLog.d(logTag, "receiveCallSessionAlerted currrent device is " + Build.MODEL);
            handler.removeCallbacks(localRingRunnable);
        }
        if (hasEarlyMedia)
        {
            stopRingbackTone();
            ringbackPlaying = false;
        }
        // ringbackPlaying stops a repeated alert without early media from restarting ringback.
        if (!hasEarlyMedia && !isAdaptedPhone() && !ringbackPlaying)
        {
            startRingbackTone();
            ringbackPlaying = true;
        }
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "updateCallSessionOnAlerted session is null.");
            return;
        }
        // Video wins; otherwise early media sets audio, and with neither the type is left as it
        // was.
        if (isVideo)
        {
            session.setCallType(1);
        }
        else if (hasEarlyMedia)
        {
            session.setCallType(0);
        }
        // The Q.850 cause is stored in endTime for later readers.
        long q850Cause = SciCall.getQ850Cause(sessionId);
        SciLog.i(logTag, "updateCallSessionOnAlerted sessionId : " + sessionId + ", sipQ850Cause : " + q850Cause);
        int oldStatus = session.getSessionType();
        session.setSessionType(3);
        session.setMediaActive(hasEarlyMedia);
        session.setEndTime(q850Cause);
        notifyStatusChanged(session, oldStatus, 3);
    }

    /**
     * Rejects the call during a conference; otherwise plays call-wait or rings, then records and
     * broadcasts the new session.
     */
    static void receiveCallSessionInvitation(long sessionId, boolean isVideo, boolean isChairman,
            boolean withSdp, String displayName, String sipNumber, String fromNumber, String featureCapsUri,
            String referredByUri)
    {
        SciLog.d(logTag,
                "CallApi receiveCallSessionInvitation: Receive call invitation from " + fromNumber
                + "isEnteredConference: " + inConference + " bWithSDP: " + withSdp + " pcFeatureCapsUri : "
                + featureCapsUri + "pcReferredByUri : " + referredByUri);
        if (inConference)
        {
            terminateCall(sessionId);
            return;
        }
        // With a foreground audio call the only alert is the call-wait tone, with no locks, ring
        // or vibration.
        if (SciCall.existFgAudioCall())
        {
            stopCallWaitTone();
            String packageName = appContext.getPackageName();
            int rawId = appContext.getResources().getIdentifier("callwait", "raw", packageName);
            if (rawId != 0 && (callWaitPlayer = createRingTonePlayer(appContext, rawId, 0)) != null)
            {
                callWaitPlayer.start();
            }
        }
        else
        {
            // pause music that is playing
            if (audioManager.isMusicActive())
            {
                // A result of 1 is AUDIOFOCUS_REQUEST_GRANTED; the pause broadcasts are sent
                // either way.
                if (1 == audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK))
                {
                    SciLog.d(logTag, "CallApi pausePlayingMusic: AudioManager Request Audio Success");
                }
                else
                {
                    SciLog.d(logTag, "CallApi pausePlayingMusic: AudioManager Request Audio Failed");
                }
                Intent pauseIntent = new Intent("com.android.music.musicservicecommand.togglepause");
                pauseIntent.putExtra("command", "pause");
                appContext.sendBroadcast(pauseIntent);
                Intent buttonIntent = new Intent(Intent.ACTION_MEDIA_BUTTON);
                buttonIntent.putExtra(Intent.EXTRA_KEY_EVENT,
                        new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_STOP));
                appContext.sendBroadcast(buttonIntent);
            }
            // Locks are taken before ringing so the screen comes on for the incoming call.
            acquireKeyguardWakeWifiLocks();
            stopTerminateTone();
            // System audio settings are saved so releaseCallAudio can restore them when the call
            // ends.
            SciAudioManager.saveSysCfg(appContext);
            if (ringEnabled)
            {
                switch (audioManager.getRingerMode())
                {
                case AudioManager.RINGER_MODE_SILENT:
                    stopVibrate();
                    stopRingTone();
                    break;
                case AudioManager.RINGER_MODE_VIBRATE:
                    startVibrate();
                    break;
                case AudioManager.RINGER_MODE_NORMAL:
                    startRingTone(sessionId);
                    if (audioManager.shouldVibrate(AudioManager.VIBRATE_TYPE_RINGER))
                    {
                        startVibrate();
                    }
                    break;
                // Any other ringer mode rings without vibration.
                default:
                    startRingTone(sessionId);
                    break;
                }
            }
        }
        Address2 addr = new Address2(displayName, fromNumber, sipNumber);
        CallSession session = new CallSession(0, isVideo ? 1 : 0, isVideo ? 6 : 3, addr, sessionId, 2, true,
                isChairman, !withSdp, false, null);
        session.setRemoteInfo(featureCapsUri);
        session.setForwardNumber(referredByUri);
        // History-info numbers are read by index; with none, the extra headers are set to null.
        int hiInfoCount = SciCall.getHiInfoCount(sessionId);
        session.setCallId(sessionId);
        List historyNumbers = null;
        if (hiInfoCount != 0)
        {
            historyNumbers = new ArrayList();
            for (int i = 0; i < hiInfoCount; i++)
            {
                historyNumbers.add(SciCall.getHiInfoNumber(sessionId, i));
            }
            SciLog.d(logTag, "CallApi receiveCallSessionInvitation:  History-info Numbers:  "
                    + historyNumbers.toString());
        }
        session.setExtraHeaders(historyNumbers);
        session.setAnswerMode(SciCall.getAnswerMode(sessionId));
        session.setNurse(SciCall.getNurse(sessionId));
        SciLog.d(logTag, "CallApi receiveCallSessionInvitation isNurse:" + session.isNurse());
        // Recorded before broadcasting, so receivers can look the session up by id.
        recordCallSession(session);
        Intent intent = new Intent("com.huawei.rcs.call.INVITATION");
        intent.putExtra("call_session", session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_INVITATION: call incoming ID:" + session.getCallId());
    }

    /**
     * Not tied to a recorded session; it only forwards the caller and time.
     */
    static void receiveMissCall(String caller, long time)
    {
        Intent intent = new Intent("com.huawei.rcs.call.MISS_CALL");
        intent.putExtra("caller", caller);
        intent.putExtra("time", time);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_MISS_CALL: caller " + caller);
    }

    /**
     * Unknown sessions and reports that fail the range check are logged and not broadcast.
     */
    static void receiveCallDiagnosesReport(long sessionId, int diagnosesResult, int diagnosesSrc)
    {
        SciLog.d(logTag, "CallApi receiveCallDiagnosesReport sessionId: " + sessionId);
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.e(logTag, "CallApi receiveCallDiagnosesReport invalid sessionId: " + sessionId);
            return;
        }
        boolean valid = true;
        // Results 0, 3, 4 and 5 accept any source; 1 needs a source from 0 to 10 and 2 one from 11
        // to 14. Example: result 2 with source 9 is rejected.
        switch (diagnosesResult)
        {
        case 0:
        case 3:
        case 4:
        case 5:
            break;
        case 1:
            if (diagnosesSrc < 0 || diagnosesSrc > 10)
            {
                valid = false;
            }
            break;
        case 2:
            if (diagnosesSrc < 11 || diagnosesSrc > 14)
            {
                valid = false;
            }
            break;
        default:
            valid = false;
            break;
        }
        if (!valid)
        {
            SciLog.e(logTag,
                    "CallApi receiveCallDiagnosesReport invalid diagnoses report { iDiagnosesResult: "
                    + diagnosesResult + ", iDiagnosesSrc: " + diagnosesSrc + " }.");
        }
        else
        {
            // The result is stored in state and the source in timeoutSeconds.
            session.setState(diagnosesResult);
            session.setTimeoutSeconds(diagnosesSrc);
            Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_DIAGNOSES_REPORT");
            intent.putExtra("call_session", session);
            intent.putExtra("call_diagnoses_result", diagnosesResult);
            intent.putExtra("call_diagnoses_src", diagnosesSrc);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            SciLog.logNty(logTag,
                    "EVENT_CALL_DIAGNOSES_REPORT: session ID:" + session.getCallId() + ", iDiagnosesResult: "
                    + diagnosesResult + ", iDiagnosesSrc: " + diagnosesSrc);
        }
    }

    /**
     * On success the status becomes hold (5). The mapped result tells receivers whether the
     * operation succeeded.
     */
    static void receiveCallHoldOperateResult(long sessionId, long result)
    {
        SciLog.d(logTag, "CallApi receiveCallHoldOperateResult sessionId: " + sessionId);
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "CallApi receiveCallHoldOperateResult invalid sessionId");
        }
        else
        {
            int operateResult = mapScTerminatedCodeToSaNew(result);
            int oldStatus = session.getSessionType();
            if (operateResult == 0)
            {
                session.setSessionType(5);
            }
            Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_HOLD_RESULT");
            intent.putExtra("call_session", session);
            intent.putExtra("call_operate_result", operateResult);
            intent.putExtra("old_status", oldStatus);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            SciLog.logNty(logTag, "EVENT_CALL_HOLD_RESULT: call hold result ID:" + session.getCallId());
        }
    }

    /**
     * Like receiveVideoShareRequestInvitation but with 7 in the third slot and the general
     * invitation action.
     */
    static void receiveVideoSharingInvitation(long sessionId, String displayName, String number,
            String featureCapsUri, String referredByUri)
    {
        Address2 addr = new Address2(displayName, number);
        CallSession session = new CallSession(0, 2, 7, addr, sessionId, 2, true, false, false, false, null);
        recordCallSession(session);
        session.setRemoteInfo(featureCapsUri);
        session.setForwardNumber(referredByUri);
        Intent intent = new Intent("com.huawei.rcs.call.INVITATION");
        intent.putExtra("call_session", session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_INVITATION: video share incoming ID:" + sessionId);
    }

    /**
     * Ignored during a conference. Result 0 sets connected (4); any other result broadcasts the
     * unchanged status.
     */
    static void receiveCallSessionUnholdResult(long sessionId, long result)
    {
        SciLog.d(logTag, "CallApi reveiveCallSessionUnholdResult: reveiveCallSessionUnholdResult, sessionId: "
                + sessionId);
        if (!ConferenceApi.isInConference())
        {
            CallSession session = (CallSession) callSessions.get(sessionId);
            if (session == null)
            {
                SciLog.d(logTag, "updateCallSessionOnUnholdResult session is null.");
            }
            else if (result == 0)
            {
                int oldStatus = session.getSessionType();
                session.setSessionType(4);
                notifyStatusChanged(session, oldStatus, 4);
            }
            else
            {
                int oldStatus = session.getSessionType();
                notifyStatusChanged(session, oldStatus, oldStatus);
            }
        }
    }

    /**
     * Moves the share session to connected (4) and stores the peer's feature caps.
     */
    static void receiveVideoSharingAccepted(long sessionId, String featureCapsUri)
    {
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "CallApi receiveVideoSharingAccepted invalid sessionId");
        }
        else
        {
            int oldStatus = session.getSessionType();
            session.setSessionType(4);
            session.setRemoteInfo(featureCapsUri);
            Intent intent = new Intent("com.huawei.rcs.call.STATUS_CHANGED");
            intent.putExtra("call_session", session);
            intent.putExtra("old_status", oldStatus);
            intent.putExtra("new_status", 4);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            SciLog.logNty(logTag, "EVENT_CALL_STATUS_CHANGED: video share connected:" + sessionId);
        }
    }

    /**
     * Sets connected (4) whatever the result; receivers read the mapped result to tell success
     * from failure.
     */
    static void receiveCallUnholdOperateResult(long sessionId, long result)
    {
        SciLog.d(logTag, "CallApi receiveCallUnholdOperateResult sessionId: " + sessionId);
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "CallApi receiveCallUnholdOperateResult invalid sessionId");
        }
        else
        {
            int operateResult = mapScTerminatedCodeToSaNew(result);
            int oldStatus = session.getSessionType();
            session.setSessionType(4);
            Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_UNHOLD_RESULT");
            intent.putExtra("call_session", session);
            intent.putExtra("call_operate_result", operateResult);
            intent.putExtra("old_status", oldStatus);
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
            SciLog.logNty(logTag, "EVENT_CALL_UNHOLD_RESULT: call unhold result ID:" + session.getCallId());
        }
    }

    /**
     * Forwards the audio delay without any session lookup.
     */
    static void receiveAudioDelay(int audioDelay)
    {
        Intent intent = new Intent("com.huawei.rcs.call.AUDIO_DELAY");
        intent.putExtra("audio_delay", audioDelay);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_AUDIO_DELAY:recv AudioDelay change: " + audioDelay);
    }

    /**
     * Sets inConference before anything else, so invitations during the broadcasts are already
     * rejected; then notifies ConferenceApi.
     */
    static void receiveConferenceEntered(long sessionId, long confId)
    {
        inConference = true;
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.CONFERENCE_ENTERED");
        intent.putExtra("call_session", session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.d(logTag, "CallApi sent ConferenceEnteredBroadcast invalid sessionId.");
        }
        else
        {
            SciLog.logNty(logTag, "EVENT_CALL_CONFERENCE_ENTERED: session id:" + session.getCallId());
        }
        ConferenceApi.sendConferenceJoinedBroadcast(sessionId, confId);
    }

    /**
     * The quality is cast to int as it is sent, without going through mapScNetworkQualityToSa.
     */
    static void receiveNetworkQualityNotification(long sessionId, long quality)
    {
        SciLog.d(logTag, "CallApi reveiveNetworkQualityNotification: Notify session network quality: " + quality);
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.QOS_REPORT");
        intent.putExtra("call_session", session);
        intent.putExtra("call_qos", (int) quality);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.d(logTag, "CallApi sent CallQosReportBroadcast invalid sessionId.");
        }
    }

    /**
     * Broadcasts the first video packet's payload type even when the session is unknown.
     */
    static void receiveVideoArrived(long sessionId, long payloadType)
    {
        SciLog.d(logTag, "CallApi reveiveVideoArrived: Session video arrived, payload is " + payloadType);
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.VIDEO_STREAM_ARRIVED");
        intent.putExtra("call_session", session);
        intent.putExtra("payload_type", payloadType);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.d(logTag, "CallApi sent VideoStreamArrivedBroadcast invalid sessionId.");
        }
        else
        {
            SciLog.logNty(logTag,
                    "EVENT_CALL_VIDEO_STREAM_ARRIVED: recv first video packet ID:" + session.getCallId()
                    + " payload type: " + payloadType);
        }
    }

    /**
     * Broadcasts the assistant status even for an unknown session.
     */
    static void receiveAssistantStatusChange(long sessionId, long status)
    {
        SciLog.d(logTag, "CallApi receiveAssistantStatusChange: receiveAssistantStatusChange, sessionId: "
                + sessionId);
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_ASSIST_STATUS_CHANGE");
        intent.putExtra("call_session", session);
        intent.putExtra("assist_status", status);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.logNty(logTag, "EVENT_CALL_ASSIST_STATUS_CHANGE: change assistant no session");
        }
        else
        {
            SciLog.logNty(logTag, "EVENT_CALL_ASSIST_STATUS_CHANGE: change assistant ID:" + session.getCallId()
                    + " status:" + status);
        }
    }

    /**
     * Same as receiveAssistantStatusChange, but sends the error status under its own extra key.
     */
    static void receiveAssistantErrorStatusChange(long sessionId, long status)
    {
        SciLog.d(logTag, "CallApi receiveAssistantStatusChange: receiveAssistantStatusChange, sessionId: "
                + sessionId);
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_ASSIST_ERROR_STATUS_CHANGE");
        intent.putExtra("call_session", session);
        intent.putExtra("error_assist__status", status);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.logNty(logTag, "EVENT_CALL_ASSIST_ERROR_STATUS_CHANGE: change assistant no session");
        }
        else
        {
            SciLog.logNty(logTag, "EVENT_CALL_ASSIST_ERROR_STATUS_CHANGE: change assistant ID:"
                    + session.getCallId() + " status:" + status);
        }
    }

    /**
     * Forwards the transfer status code; the send result only goes to the log.
     */
    static void receiveCallTransferResult(long callId, long statCode)
    {
        CallSession session = (CallSession) callSessions.get(callId);
        SciLog.d(logTag, "callTransferResult dwCallId:" + callId + " dwStatCode" + statCode);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_TRANSFER_RESULT");
        intent.putExtra("call_session", session);
        intent.putExtra("transfer_result", statCode);
        boolean sendBroadcast = LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_TRANSFER_RESULT, callTransferTermed result:" + sendBroadcast);
    }

    static void receiveCallTransferTermed(long callId, long sipRet)
    {
        CallSession session = (CallSession) callSessions.get(callId);
        SciLog.d(logTag, "callTransferTermed dwCallId:" + callId + "dwSipRet:" + sipRet);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_TRANSFER_TERMED");
        intent.putExtra("call_session", session);
        intent.putExtra("transfer_result", sipRet);
        boolean sendBroadcast = LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "EVENT_CALL_TRANSFER_TERMED, callTransferTermed result:" + sendBroadcast);
    }

    /**
     * Moves a recorded session to outgoing (1); checks for the missing map, unlike most handlers.
     */
    static void receiveCallSessionOutgoing(long sessionId)
    {
        SciLog.d(logTag, "CallApi receiveCallSessionOutgoing: receiveCallSessionOutgoing, sessionId: " + sessionId);
        if (callSessions == null)
        {
            SciLog.d(logTag, "updateCallSessionOnOutgoing callSessionsHash is null.");
            return;
        }
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "updateCallSessionOnOutgoing session is null.");
        }
        else
        {
            int oldStatus = session.getSessionType();
            session.setSessionType(1);
            notifyStatusChanged(session, oldStatus, 1);
        }
    }

    /**
     * Always returns true after setting the flag.
     */
    static boolean markRingbackPlaying()
    {
        ringbackPlaying = true;
        return true;
    }

    /**
     * Passes 0, 1, 2 and 4 through and maps anything else to 1. Example: 3 becomes 1, 4 stays 4.
     */
    static long mapScTerminatedCodeToSa(long scTerminatedCode)
    {
        long terminatedCode = 1;
        switch ((int) scTerminatedCode)
        {
        case 0:
            terminatedCode = 0;
            break;
        case 1:
            break;
        case 2:
            terminatedCode = 2;
            break;
        case 4:
            terminatedCode = 4;
            break;
        default:
            SciLog.d(logTag, "CallApi mapScTerminatedCodeToSa: mapScTerminatedCodeToSa, Unknown code from SC:"
                    + scTerminatedCode);
            break;
        }
        return terminatedCode;
    }

    static void sendMicAlreadyUse()
    {
        Intent intent = new Intent("com.huawei.rcs.call.MIC_ALREADYUSE");
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        SciLog.logNty(logTag, "sendMicAlreadyUse reports.");
    }

    /**
     * 0 stays 0; every other code becomes 1.
     */
    static long mapScResultCodeToSa(long scResultCode)
    {
        long resultCode = 1;
        switch ((int) scResultCode)
        {
        case 0:
            resultCode = 0;
            break;
        case 1:
            break;
        default:
            SciLog.d(logTag, "CallApi mapScResultCodeToSa: mapScResultCodeToSa, Unknown code from SC");
            break;
        }
        return resultCode;
    }

    /**
     * The peer put the call on hold, so the status becomes held (6).
     */
    static void receiveCallSessionHeld(long sessionId)
    {
        SciLog.d(logTag, "CallApi reveiveCallSessionHeld: reveiveCallSessionHeld, sessionId: " + sessionId);
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "updateCallSessionOnHeld session is null.");
        }
        else
        {
            int oldStatus = session.getSessionType();
            session.setSessionType(6);
            notifyStatusChanged(session, oldStatus, 6);
        }
    }

    /**
     * The peer resumed, so the status goes back to connected (4).
     */
    static void receiveCallSessionUnheld(long sessionId)
    {
        SciLog.d(logTag, "CallApi reveiveCallSessionUnheld:  reveiveCallSessionUnheld, sessionId: " + sessionId);
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "updateCallSessionOnUnheld session is null.");
        }
        else
        {
            int oldStatus = session.getSessionType();
            session.setSessionType(4);
            notifyStatusChanged(session, oldStatus, 4);
        }
    }

    /**
     * Maps 0 to 3 through and anything else to 1, but returns 2 whenever network quality is
     * disabled. Example: 3 with the feature off gives 2.
     */
    static long mapScNetworkQualityToSa(long scNetworkQuality)
    {
        long defaultQuality = 2;
        long networkQuality = 1;
        switch ((int) scNetworkQuality)
        {
        case 0:
            networkQuality = 0;
            break;
        case 1:
            break;
        case 2:
            networkQuality = 2;
            break;
        case 3:
            networkQuality = 3;
            break;
        default:
            SciLog.d(logTag, "CallApi mapScNetworkQualityToSa: mapScNetworkQualityToSa, Unknown code from SC");
            break;
        }
        return LoginApi.isNetworkQualityEnabled() ? networkQuality : defaultQuality;
    }

    /**
     * Broadcasts the first decoded video frame even when the session is unknown.
     */
    static void receiveFirstFrameArrived(long sessionId)
    {
        SciLog.d(logTag, "CallApi receiveFirstFrameArrived: Session frame arrived");
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.VIDEO_FIRST_FRAME_ARRIVED");
        intent.putExtra("call_session", session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.d(logTag, "CallApi sent sendVideoFirstFrameArrivedBroadcast invalid sessionId.");
        }
        else
        {
            SciLog.logNty(logTag, "EVENT_CALL_VIDEO_FIRST_FRAME_ARRIVED: recv first video frame ID:"
                    + session.getCallId());
        }
    }

    /**
     * Plays the call-wait tone for an add-video request and always broadcasts a change from 0 to
     * 1, even for an unknown session.
     */
    static void receiveAddingVideoInvitation(long sessionId)
    {
        SciLog.d(logTag, "CallApi reveiveAddingVideoInvitation: reveiveAddingVideoInvitation, sessionId: "
                + sessionId);
        stopCallWaitTone();
        String packageName = appContext.getPackageName();
        int rawId = appContext.getResources().getIdentifier("callwait", "raw", packageName);
        if (rawId != 0)
        {
            if ((callWaitPlayer = createRingTonePlayer(appContext, rawId, 0)) != null)
            {
                callWaitPlayer.start();
            }
            // CallWaitToneTask is posted only when the resource exists, even if the player could
            // not be made.
            handler.postDelayed(new CallWaitToneTask(), callWaitDelay);
        }
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.TYPE_CHANGE_INVITATION");
        intent.putExtra("call_session", session);
        intent.putExtra("old_type", 0);
        intent.putExtra("new_type", 1);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.logNty(logTag, "EVENT_CALL_TYPE_CHANGED_INVITATION: add video request no session");
        }
        else
        {
            SciLog.logNty(logTag, "EVENT_CALL_TYPE_CHANGED_INVITATION: add video request ID:"
                    + session.getCallId());
        }
    }

    /**
     * Forwards the stop-picture event without changing the session.
     */
    static void receiveStopPictureDisplayFinish(long sessionId)
    {
        SciLog.d(logTag, "CallApi receiveStopPictureDisplayfinish: receiveStopPictureDisplayfinish, sessionId: "
                + sessionId);
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_STOP_PICTURE_DISPLAY_FINISH");
        intent.putExtra("call_session", session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.logNty(logTag, "sendStopPictureDisplayfinishBroadcast:  no session");
        }
        else
        {
            SciLog.logNty(logTag, "sendStopPictureDisplayfinishBroadcast: session ID:" + session.getCallId());
        }
    }

    /**
     * Broadcasts the assistant add request even when the session is unknown.
     */
    static void receiveAssistantVideoAddReq(long sessionId)
    {
        SciLog.d(logTag, "CallApi receiveAssistantVideoAddReq: receiveAssistantVideoAddReq, sessionId: "
                + sessionId);
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_ADDASSITANT");
        intent.putExtra("call_session", session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.logNty(logTag, "EVENT_CALL_ADDASSITANT: add assistant no session");
        }
        else
        {
            SciLog.logNty(logTag, "EVENT_CALL_ADDASSITANT: add assistant ID:" + session.getCallId());
        }
    }

    /**
     * Broadcasts the assistant removal request even when the session is unknown.
     */
    static void receiveAssistantVideoRmvReq(long sessionId)
    {
        SciLog.d(logTag, "CallApi receiveAssistantVideoRmvReq: receiveAssistantVideoRmvReq, sessionId: "
                + sessionId);
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.EVENT_CALL_RMVASSITANT");
        intent.putExtra("call_session", session);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.logNty(logTag, "EVENT_CALL_RMVASSITANT: rmv assistant no session");
        }
        else
        {
            SciLog.logNty(logTag, "EVENT_CALL_RMVASSITANT: rmv assistant ID:" + session.getCallId());
        }
    }

    /**
     * Turns the speaker on only when no speaker, SCO or wired headset is in use, then marks the
     * call as video.
     */
    static void receiveAddingVideoAccepted(long sessionId)
    {
        SciLog.d(logTag, "CallApi reveiveAddingVideoAccepted: reveiveAddingVideoAccepted, sessionId: "
                + sessionId);
        stopCallWaitTone();
        if (!audioManager.isSpeakerphoneOn() && !audioManager.isBluetoothScoOn()
                && !audioManager.isWiredHeadsetOn())
        {
            audioManager.setSpeakerphoneOn(true);
        }
        CallSession session = (CallSession) callSessions.get(sessionId);
        if (session == null)
        {
            SciLog.d(logTag, "receiveAddingVideoAccepted session is null.");
        }
        else
        {
            session.setCallType(1);
            notifyTypeChanged(session, 0, 1);
        }
    }

    /**
     * Stops the call-wait tone and broadcasts the rejection with both types 0, even for an unknown
     * session.
     */
    static void receiveAddingVideoRejected(long sessionId)
    {
        SciLog.d(logTag, "CallApi reveiveAddingVideoRejected: reveiveAddingVideoRejected, sessionId invalid: "
                + sessionId);
        stopCallWaitTone();
        CallSession session = (CallSession) callSessions.get(sessionId);
        Intent intent = new Intent("com.huawei.rcs.call.TYPE_CHANGE_REJECTED");
        intent.putExtra("call_session", session);
        intent.putExtra("old_type", 0);
        intent.putExtra("new_type", 0);
        LocalBroadcastManager.getInstance(appContext).sendBroadcast(intent);
        if (session == null)
        {
            SciLog.d(logTag, "sent CallTypeChangeRejectBroadcast invalid sessionId.");
        }
        else
        {
            SciLog.logNty(logTag, "EVENT_CALL_TYPE_CHANGED_REJECTED: reject add video ID:" + session.getCallId());
        }
    }
}
