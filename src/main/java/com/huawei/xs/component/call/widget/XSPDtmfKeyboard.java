/*
 * A DTMF keypad view: it inflates a twelve-key layout, wires each key found by tag to its own
 * click listener, and shows the typed digits in a text view watched by a TextWatcher. playTone
 * plays a short local tone only when the system dial-tone setting is on and the ringer is in
 * normal mode. sendDtmf picks a call session, records the digit and hands the actual sending to a
 * background HandlerThread. The tone generator and the send thread are created in the constructor
 * and torn down in onDetachedFromWindow. toneLock keeps tone playback and release from
 * overlapping.
 */
package com.huawei.xs.component.call.widget;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.xs.component.LayoutResources;

import java.util.List;

public class XSPDtmfKeyboard extends RelativeLayout {
    final String className = this.getClass().getName();

    // String of the exact digits entered.
    StringBuffer enteredDigits;
    /**
     * Cast to Activity in playTone and initToneGenerator, so the view must be created with an
     * Activity context or those calls throw ClassCastException.
     */
    Context context;
    
    /**
     * Null when creation failed in initToneGenerator or after onDetachedFromWindow released it;
     * playTone then stays silent.
     */
    ToneGenerator toneGenerator;
    /**
     * Guards every access that creates, plays or releases toneGenerator, so a tone cannot start on
     * a generator that is being released on another thread.
     */
    Object toneLock = new Object();

    /**
     * Runs the DtmfSendRunnable jobs posted by sendDtmf off the UI thread; it is started in the
     * constructor and its looper is quit on detach.
     */
    HandlerThread sendThread;
    Handler sendHandler;

    private ImageButton zeroButton;
    private ImageButton oneButton;
    private ImageButton twoButton;
    private ImageButton threeButton;
    private ImageButton fourButton;
    private ImageButton fiveButton;
    private ImageButton sixButton;
    private ImageButton sevenButton;
    private ImageButton eightButton;
    private ImageButton nineButton;
    private ImageButton starButton;
    private ImageButton sharpButton;
    
    TextView enteredText;

    private OnClickListener zeroKeyListener = new DtmfZeroKeyListener(this);
	
    private OnClickListener oneKeyListener = new DtmfOneKeyListener(this);
	
    private OnClickListener twoKeyListener = new DtmfTwoKeyListener(this);
	
    private OnClickListener threeKeyListener = new DtmfThreeKeyListener(this);
	
    private OnClickListener fourKeyListener = new DtmfFourKeyListener(this);
		
    private OnClickListener fiveKeyListener = new DtmfFiveKeyListener(this);
	
    private OnClickListener sixKeyListener = new DtmfSixKeyListener(this);
			
    private OnClickListener sevenKeyListener = new DtmfSevenKeyListener(this);

    private OnClickListener eightKeyListener = new DtmfEightKeyListener(this);
	
    private OnClickListener nineKeyListener = new DtmfNineKeyListener(this);
		
    private OnClickListener starKeyListener = new DtmfStarKeyListener(this);
		
    private OnClickListener sharpKeyListener = new DtmfSharpKeyListener(this);

    private TextWatcher digitTextWatcher = new DialpadTextWatcher(this);

    public XSPDtmfKeyboard(Context context) {
        this(context, null);
    }

    public XSPDtmfKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        // Inflated with attachToRoot true, so the keys become children of this view and
        // findViewWithTag below can reach them; each tag must be present in the layout or the
        // following setOnClickListener call fails on null.
        LayoutInflater.from(this.context).inflate(LayoutResources.call_xsp_005_dtmf_keyboard, this, true);

        zeroButton = (ImageButton) findViewWithTag("dial_button_zero");
        zeroButton.setOnClickListener(zeroKeyListener);

        oneButton = (ImageButton) findViewWithTag("dial_button_one");
        oneButton.setOnClickListener(oneKeyListener);

        twoButton = (ImageButton) findViewWithTag("dial_button_two");
        twoButton.setOnClickListener(twoKeyListener);

        threeButton = (ImageButton) findViewWithTag("dial_button_three");
        threeButton.setOnClickListener(threeKeyListener);

        fourButton = (ImageButton) findViewWithTag("dial_button_four");
        fourButton.setOnClickListener(fourKeyListener);

        fiveButton = (ImageButton) findViewWithTag("dial_button_five");
        fiveButton.setOnClickListener(fiveKeyListener);

        sixButton = (ImageButton) findViewWithTag("dial_button_six");
        sixButton.setOnClickListener(sixKeyListener);

        sevenButton = (ImageButton) findViewWithTag("dial_button_seven");
        sevenButton.setOnClickListener(sevenKeyListener);

        eightButton = (ImageButton) findViewWithTag("dial_button_eight");
        eightButton.setOnClickListener(eightKeyListener);

        nineButton = (ImageButton) findViewWithTag("dial_button_nine");
        nineButton.setOnClickListener(nineKeyListener);

        starButton = (ImageButton) findViewWithTag("dial_button_star");
        starButton.setOnClickListener(starKeyListener);

        sharpButton = (ImageButton) findViewWithTag("dial_button_sharp");
        sharpButton.setOnClickListener(sharpKeyListener);

        enteredText = (TextView) findViewWithTag("dial_keyboard_entered");
        enteredText.addTextChangedListener(digitTextWatcher);
        
        // Done after the views are found; a failure here only leaves toneGenerator null rather
        // than failing construction.
        initToneGenerator();

        sendThread = new HandlerThread("thread_name_send_dtmf");
        sendThread.start();
        // The handler is bound to the new thread's looper, so everything posted through
        // sendHandler runs in order, one digit after another, on that thread.
        sendHandler = new Handler(sendThread.getLooper());
    }

    /**
     * Plays the given DTMF tone if dial tones are enabled and the ringer is in normal mode.
     */
    void playTone(int tone) {
        // Reads the system setting dtmf_tone and treats an absent value as 1 (enabled); a value of
        // 0 or a null generator skips the tone.
        if (Settings.System.getInt(((Activity) context).getContentResolver(), "dtmf_tone", 1) == 1
                && toneGenerator != null) {
            int ringerMode = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getRingerMode();
            // Only RINGER_MODE_NORMAL passes this check; silent and vibrate modes stay quiet.
            if (ringerMode != AudioManager.RINGER_MODE_SILENT && ringerMode != AudioManager.RINGER_MODE_VIBRATE) {
                synchronized (toneLock) {
                    // Plays for 150 ms; the lock keeps this call from racing with release in
                    // onDetachedFromWindow.
                    toneGenerator.startTone(tone, 150);
                }
            }
        }
    }

    /**
     * Shows the digit and sends it on the current call session, or on one of the known sessions.
     */
    void sendDtmf(String digit) {
        // Prefers the current call and otherwise falls back to the call list: with one session it
        // takes index 0, and with two or more it takes index 1, the second entry. With no session
        // at all, the digit is neither shown nor sent.
        CallSession session = CallApi.getCurrentCall();
        if (session == null) {
            List sessions = CallApi.getCallList();
            if (sessions != null && sessions.size() != 0) {
                if (sessions.size() <= 1) {
                    session = (CallSession) sessions.get(0);
                } else {
                    session = (CallSession) sessions.get(1);
                }
            }
        }
        if (session != null) {
            // Created lazily on the first digit sent, so it stays null until a session has been
            // found at least once.
            if (enteredDigits == null) {
                enteredDigits = new StringBuffer(digit);
            } else {
                enteredDigits.append(digit);
            }
            enteredText.setText(enteredDigits);
            // The digit is shown before it is sent, and the send itself runs later on sendThread;
            // once onDetachedFromWindow has quit that looper, posts are no longer run.
            sendHandler.post(new DtmfSendRunnable(this, session, digit));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (sendThread != null) {
            // Quitting the looper ends sendThread and drops any messages still queued.
            sendThread.getLooper().quit();
        }

        // Release happens under toneLock and the field is nulled, so a later playTone sees null
        // and does nothing.
        synchronized (toneLock) {
            if (toneGenerator != null) {
                toneGenerator.release();
                toneGenerator = null;
            }
        }

        super.onDetachedFromWindow();
    }

    private void initToneGenerator() {
        synchronized (toneLock) {
            // Creates the generator only when none exists, so a repeat call does nothing.
            if (toneGenerator == null) {
                try {
                    // using the music stream
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC,
                            ToneGenerator.MAX_VOLUME / 2);
                    // the volume keys control the same stream
                    ((Activity) context).setVolumeControlStream(AudioManager.STREAM_MUSIC);
                } 
                catch (RuntimeException e) {
                    // The ToneGenerator constructor throws RuntimeException when the audio system
                    // cannot provide a generator; the view then runs without tones, and the volume
                    // stream is left unchanged.
                    toneGenerator = null;
                }
            }
        }
    }
}
