/*
 * Runs a dial keypad over an inflated layout. setKeyIds or setKeyTags looks up twelve key buttons
 * and binds a listener to each. Key handlers such as DialKey3ClickListener and appendInput send
 * DTMF on a lazily found call session and append to the inputText buffer. refreshDisplay copies
 * the buffer to the display view and the InputTextChangedListener. Backspace works through
 * listeners and through runnables on handler that postDelayedDelete and removeDeleteCallbacks
 * manage.
 */
package com.huawei.xs.widget.call;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.XSWDynamicAddLayout;
import com.huawei.xs.widget.base.util.DtmfToneUtil;
import com.huawei.xs.widget.base.util.PhoneUtil;

/**
 * Dial number input keyboard for call.
 */

public class XSWDialKeyboard extends XSWDynamicAddLayout {

    private ImageButton keyButton0;

    private ImageButton keyButton1;

    private ImageButton keyButton2;
    private ImageButton keyButton3;
    private ImageButton keyButton4;
    private ImageButton keyButton5;
    private ImageButton keyButton6;
    private ImageButton keyButton7;
    private ImageButton keyButton8;
    private ImageButton keyButton9;
    private ImageButton keyButton10;
    private ImageButton keyButton11;
    /**
     * Created by the first setKeyboardInputText call; until then it is null, which clearInput,
     * deleteLastChar and setDisplayKeyboardInputTextView allow for.
     */
    StringBuffer inputText;
    ImageButton backspaceButton;

    private TextView displayTextView;
    private InputTextChangedListener inputTextChangedListener;
    /**
     * Cached call for DTMF, filled from CallApi.getCurrentCall by the first key press that finds a
     * call and reused afterwards.
     */
    CallSession session;

    private final String logTag = "XSPDialKeyboard";

    static void deleteLastChar(XSWDialKeyboard keyboard) {
        // TextUtils.isEmpty is true for null as well as empty, so backspace before any input does
        // nothing. For example, "123" has length 3, and delete(2, 3) leaves "12".
        if (!TextUtils.isEmpty(keyboard.inputText)) {
            int length = keyboard.inputText.length();
            keyboard.inputText.delete(length - 1, length);
            keyboard.refreshDisplay();
        }
    }

    // Posts the matching backspace runnable after the given delay in milliseconds.
    static void postDelayedDelete(XSWDialKeyboard keyboard, int delay) {
        // For example, 50 and 100 post deleteRepeatRunnable, 150 posts deleteLongPressRunnable,
        // and any other delay posts nothing.
        switch (delay) {
            case 50:
                keyboard.handler.postDelayed(keyboard.deleteRepeatRunnable, 50L);
                break;
            case 100:
                keyboard.handler.postDelayed(keyboard.deleteRepeatRunnable, 100L);
                break;
            case 150:
                keyboard.handler.postDelayed(keyboard.deleteLongPressRunnable, 150L);
                break;
            default:
                break;
        }
    }

    /**
     * Drops the delayed deletes that a long press posted and has not run yet.
     */
    static void removeDeleteCallbacks(XSWDialKeyboard keyboard) {
        // Both runnables are removed, since either may be pending depending on which delay was
        // posted last.
        keyboard.handler.removeCallbacks(keyboard.deleteRepeatRunnable);
        keyboard.handler.removeCallbacks(keyboard.deleteLongPressRunnable);
    }

    /**
     * Same steps as DialKey3ClickListener, but without the tone and for any key string.
     */
    static void appendInput(XSWDialKeyboard keyboard, String key) {
        // try to get a session if we have not
        if (null == keyboard.session) {
            keyboard.session = CallApi.getCurrentCall();
        }
        if (null != keyboard.session) {
            keyboard.session.sendDtmf(key);
        }
        keyboard.setKeyboardInputText(key);
    }

    static void enableBackspaceTouch(XSWDialKeyboard keyboard) {
        // backspaceButton must already be set through setBackspaceImageButton, otherwise this call
        // throws a NullPointerException.
        keyboard.backspaceButton.setOnTouchListener(new BackspaceTouchListener(keyboard));
    }

    public XSWDialKeyboard(Context context) {
        super(context);
        DtmfToneUtil.init(context);
    }

    /**
     * Set the ids (R.id.XXX) of the twelve dial keys.<br/>
     *
     * @param keyIds
     */
    public void setKeyIds(int[] keyIds) {
        // Exactly twelve ids are required; any other input only logs. Each id must find an
        // ImageButton inside inflatedView, because the casts and bindKeyClickListeners use every
        // button.
        if (null != keyIds && keyIds.length == 12) {
            View containView = inflatedView;
            // The position in the array decides the key. Index 0 gets Key0ClickListener plus
            // PlusKeyLongClickListener, index 3 gets DialKey3ClickListener, index 10 gets
            // StarKeyClickListener and index 11 gets HashKeyClickListener.
            keyButton0 = (ImageButton) containView.findViewById(keyIds[0]);
            keyButton1 = (ImageButton) containView.findViewById(keyIds[1]);
            keyButton2 = (ImageButton) containView.findViewById(keyIds[2]);
            keyButton3 = (ImageButton) containView.findViewById(keyIds[3]);
            keyButton4 = (ImageButton) containView.findViewById(keyIds[4]);
            keyButton5 = (ImageButton) containView.findViewById(keyIds[5]);
            keyButton6 = (ImageButton) containView.findViewById(keyIds[6]);
            keyButton7 = (ImageButton) containView.findViewById(keyIds[7]);
            keyButton8 = (ImageButton) containView.findViewById(keyIds[8]);
            keyButton9 = (ImageButton) containView.findViewById(keyIds[9]);
            keyButton10 = (ImageButton) containView.findViewById(keyIds[10]);
            keyButton11 = (ImageButton) containView.findViewById(keyIds[11]);
            bindKeyClickListeners();
        } else {
            LogHelper.logDebug(logTag, "setKeyIds invalid keyIds");
        }
    }

    /**
     * Set the dial keys' tags (android:tag) of the twelve dial keys.<br/>
     *
     * @param keyTags
     */
    public void setKeyTags(Object[] keyTags) {
        if (null != keyTags && keyTags.length == 12) {
            View containView = inflatedView;
            // Same twelve-entry order as setKeyIds, matched by android:tag instead of by id.
            keyButton0 = (ImageButton) containView.findViewWithTag(keyTags[0]);
            keyButton1 = (ImageButton) containView.findViewWithTag(keyTags[1]);
            keyButton2 = (ImageButton) containView.findViewWithTag(keyTags[2]);
            keyButton3 = (ImageButton) containView.findViewWithTag(keyTags[3]);
            keyButton4 = (ImageButton) containView.findViewWithTag(keyTags[4]);
            keyButton5 = (ImageButton) containView.findViewWithTag(keyTags[5]);
            keyButton6 = (ImageButton) containView.findViewWithTag(keyTags[6]);
            keyButton7 = (ImageButton) containView.findViewWithTag(keyTags[7]);
            keyButton8 = (ImageButton) containView.findViewWithTag(keyTags[8]);
            keyButton9 = (ImageButton) containView.findViewWithTag(keyTags[9]);
            keyButton10 = (ImageButton) containView.findViewWithTag(keyTags[10]);
            keyButton11 = (ImageButton) containView.findViewWithTag(keyTags[11]);
            bindKeyClickListeners();
        } else {
            LogHelper.logDebug(logTag, "setKeyTags invalid keyTags");
        }
    }

    public void setDisplayKeyboardInputTextView(TextView displayView) {
        // Clears the buffer without calling refreshDisplay, so the new view keeps its own text
        // until the next key press or clearInput.
        if (!TextUtils.isEmpty(inputText)) {
            inputText.delete(0, inputText.length());
        }
        displayTextView = displayView;
    }

    public void setBackspaceImageButton(ImageButton imgBtn) {
        // Must run before enableBackspaceTouch, which reads this field.
        backspaceButton = imgBtn;
        // Click deletes one character, long click deletes in steps.
        backspaceButton.setOnClickListener(key0ClickListener);
        backspaceButton.setOnLongClickListener(key0LongClickListener);
    }

    /**
     * Empties the input and redraws. Before the first key there is nothing to clear.
     */
    public final void clearInput() {
        if (null == inputText) {
            return;
        }
        // delete returns the same StringBuffer, so the assignment keeps the same object.
        inputText = inputText.delete(0, inputText.length());
        refreshDisplay();
    }

    /**
     * set the keyboard dial number, and trigger the display<br/>
     *
     * @param seq
     */
    public void setKeyboardInputText(CharSequence seq) {
        // Appends rather than replaces: the result of PhoneUtil.extractDialDigits goes onto the
        // end of the buffer, and the first call creates the buffer from it.
        CharSequence value = PhoneUtil.extractDialDigits(seq);
        if (inputText == null) {
            inputText = new StringBuffer(value);
        } else {
            inputText.append(value);
        }
        refreshDisplay();
    }

    public void setOnInputTextChangedListener(InputTextChangedListener listener) {
        this.inputTextChangedListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Releases the tone resources that DtmfToneUtil.init set up in the constructor.
        DtmfToneUtil.release();
        super.onDetachedFromWindow();
    }


    /**
     * Bound to the thread that builds the keyboard, so the delayed backspace runnables run there.
     */
    final Handler handler = new Handler();
    /**
     * key0ClickListener serves backspace, and each keyNClickListener is bound to keyButton(N-1),
     * as bindKeyClickListeners shows.
     */
    private View.OnClickListener key0ClickListener = new DeleteKeyClickListener(this);
    private View.OnClickListener key1ClickListener = new Key0ClickListener(this);
    private View.OnClickListener key2ClickListener = new Key1ClickListener(this);
    private View.OnClickListener key3ClickListener = new Key2ClickListener(this);
    private View.OnClickListener key4ClickListener = new DialKey3ClickListener(this);
    private View.OnClickListener key5ClickListener = new DialKey4ClickListener(this);
    private View.OnClickListener key6ClickListener = new DialKey5ClickListener(this);
    private View.OnClickListener key7ClickListener = new Key6ClickListener(this);
    private View.OnClickListener key8ClickListener = new Key7ClickListener(this);
    private View.OnClickListener key9ClickListener = new Key8ClickListener(this);
    private View.OnClickListener key10ClickListener = new Key9ClickListener(this);
    private View.OnClickListener key11ClickListener = new StarKeyClickListener(this);
    private View.OnClickListener key12ClickListener = new HashKeyClickListener(this);
    private View.OnLongClickListener key0LongClickListener = new DeleteKeyLongClickListener(this);
    /**
     * Only keyButton0 gets a long-click handler among the twelve keys; backspace uses
     * key0LongClickListener.
     */
    private View.OnLongClickListener key1LongClickListener = new PlusKeyLongClickListener(this);

    /**
     * With no display view nothing is shown and the listener is not told, but the buffer keeps
     * accumulating.
     */
    final void refreshDisplay() {
        if (null != displayTextView) {
            displayTextView.setText(inputText);
            if (inputTextChangedListener != null) {
                StringBuffer text = inputText;
                // The listener gets a String copy, so later edits to the buffer do not change what
                // it received.
                inputTextChangedListener.onInputTextChanged(text.toString());
            }
        }
    }

    /**
     * Posted by postDelayedDelete with 50 or 100 ms and removed by removeDeleteCallbacks.
     */
    Runnable deleteRepeatRunnable = new DeleteKeyRepeatRunnable(this);
    /**
     * Posted by postDelayedDelete with 150 ms.
     */
    Runnable deleteLongPressRunnable = new PressRepeatRunnable(this);

    private void bindKeyClickListeners() {
        keyButton0.setOnClickListener(key1ClickListener);
        keyButton0.setOnLongClickListener(key1LongClickListener);
        keyButton1.setOnClickListener(key2ClickListener);
        keyButton2.setOnClickListener(key3ClickListener);
        keyButton3.setOnClickListener(key4ClickListener);
        keyButton4.setOnClickListener(key5ClickListener);
        keyButton5.setOnClickListener(key6ClickListener);
        keyButton6.setOnClickListener(key7ClickListener);
        keyButton7.setOnClickListener(key8ClickListener);
        keyButton8.setOnClickListener(key9ClickListener);
        keyButton9.setOnClickListener(key10ClickListener);
        keyButton10.setOnClickListener(key11ClickListener);
        keyButton11.setOnClickListener(key12ClickListener);
    }
}
