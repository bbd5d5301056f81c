/*
 * Dial keypad layout that wires twelve buttons to listeners, builds the dialed text in a
 * StringBuffer, and sends each key as DTMF on the current call. Each listener class holds a
 * reference back to this keyboard and reads or changes its package-private state: inputBuffer,
 * callSession, handler, backspaceButton and the two backspace runnables. Key buttons are bound
 * after inflation through setKeyIds or setKeyTags, and the backspace through bindBackspaceByTag.
 * Key presses, backspace and clear all end in refreshDisplay, which copies the buffer into the
 * display view if one is set. The tone utility is initialised in each constructor and released
 * when the view detaches.
 */
package com.huawei.xs.component.call.widget;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.widget.base.XSWDynamicAddLayout;
import com.huawei.xs.widget.base.util.DtmfToneUtil;
import com.huawei.xs.widget.base.util.PhoneUtil;

public class XSWDialKeyboard extends XSWDynamicAddLayout {

    private final String logTag = "XSPDialKeyboard";

    /**
     * Bound to the looper of the thread that constructs the keyboard. The backspace long press
     * posts its delayed runnables here, and lifting the finger removes them.
     */
    final Handler handler = new Handler();
    /**
     * A backspace tap deletes one character; a long press starts the timed delete-and-clear
     * sequence.
     */
    private View.OnClickListener backspaceClickListener = new BackspaceClickListener(this);
    private View.OnLongClickListener clearLongClickListener = new ClearInputLongClickListener(this);
    private View.OnClickListener key0ClickListener = new Key0ClickListener(this);
    /**
     * A long press on 0 enters + instead of the digit.
     */
    private View.OnLongClickListener key0LongClickListener = new PlusLongClickListener(this);
    private View.OnClickListener key1ClickListener = new Key1ClickListener(this);
    private View.OnClickListener key2ClickListener = new Key2ClickListener(this);
    private View.OnClickListener key3ClickListener = new Key3ClickListener(this);
    private View.OnClickListener key4ClickListener = new Key4ClickListener(this);
    private View.OnClickListener key5ClickListener = new Key5ClickListener(this);
    private View.OnClickListener key6ClickListener = new Key6ClickListener(this);
    private View.OnClickListener key7ClickListener = new Key7ClickListener(this);
    private View.OnClickListener key8ClickListener = new Key8ClickListener(this);
    private View.OnClickListener key9ClickListener = new Key9ClickListener(this);
    private View.OnClickListener keyStarClickListener = new KeyStarClickListener(this);
    private View.OnClickListener keyHashClickListener = new KeyHashClickListener(this);
    private InputTextListener inputTextListener;


    private TextView callWayView;
    private TextView displayView;
    /**
     * Package-private because the long-press handler installs its touch listener on this button.
     */
    ImageButton backspaceButton;

    private ImageButton key0Button;
    private ImageButton key1Button;
    private ImageButton key2Button;
    private ImageButton key3Button;
    private ImageButton key4Button;
    private ImageButton key5Button;
    private ImageButton key6Button;
    private ImageButton key7Button;
    private ImageButton key8Button;
    private ImageButton key9Button;
    private ImageButton keyStarButton;
    private ImageButton keyHashButton;

    /**
     * Filled by the first key press that finds a current call, then reused by every key listener
     * afterwards.
     */
    CallSession callSession;
    /**
     * Stays null until the first setKeyboardInputText call. Readers check for null or empty
     * first.
     */
    StringBuffer inputBuffer;

    /**
     * Used to start the call-way settings activity.
     */
    Context context;

    /**
     * DtmfToneUtil.init runs once per instance and is paired with release in onDetachedFromWindow.
     */
    public XSWDialKeyboard(final Context context) {
        super(context);
        this.context = context;
        DtmfToneUtil.init(context);
    }

    public XSWDialKeyboard(final Context context, int layoutId,
            ViewGroup father) {
        super(context, layoutId, father);
        this.context = context;
        DtmfToneUtil.init(context);
    }


    /**
     * Expects exactly 12 ids, ordered 0 to 9, then star, then hash; any other length, or null,
     * only logs and binds nothing. The ids are looked up in inflatedView, which must already be
     * set.
     */
    public void setKeyIds(int[] keys) {
        if (keys == null || keys.length != 12) {
            LogHelper.logDebug(logTag, "setKeyIds invalid keyIds");
        } else {
            View childView = this.inflatedView;
            key0Button = (ImageButton)childView.findViewById(keys[0]);
            key1Button = (ImageButton)childView.findViewById(keys[1]);
            key2Button = (ImageButton)childView.findViewById(keys[2]);
            key3Button = (ImageButton)childView.findViewById(keys[3]);
            key4Button = (ImageButton)childView.findViewById(keys[4]);
            key5Button = (ImageButton)childView.findViewById(keys[5]);
            key6Button = (ImageButton)childView.findViewById(keys[6]);
            key7Button = (ImageButton)childView.findViewById(keys[7]);
            key8Button = (ImageButton)childView.findViewById(keys[8]);
            key9Button = (ImageButton)childView.findViewById(keys[9]);
            keyStarButton = (ImageButton)childView.findViewById(keys[10]);
            keyHashButton = (ImageButton)childView.findViewById(keys[11]);
            bindKeyListeners();
        }
    }

    /**
     * Follows the same order and length rule as setKeyIds, but finds the buttons by tag instead of
     * id.
     */
    public void setKeyTags(Object[] keyTags) {
        if (keyTags == null || keyTags.length != 12) {
            LogHelper.logDebug(logTag, "setKeyTags invalid keyTags");
        } else {
            View childView = this.inflatedView;
            key0Button = (ImageButton)childView.findViewWithTag(keyTags[0]);
            key1Button = (ImageButton)childView.findViewWithTag(keyTags[1]);
            key2Button = (ImageButton)childView.findViewWithTag(keyTags[2]);
            key3Button = (ImageButton)childView.findViewWithTag(keyTags[3]);
            key4Button = (ImageButton)childView.findViewWithTag(keyTags[4]);
            key5Button = (ImageButton)childView.findViewWithTag(keyTags[5]);
            key6Button = (ImageButton)childView.findViewWithTag(keyTags[6]);
            key7Button = (ImageButton)childView.findViewWithTag(keyTags[7]);
            key8Button = (ImageButton)childView.findViewWithTag(keyTags[8]);
            key9Button = (ImageButton)childView.findViewWithTag(keyTags[9]);
            keyStarButton = (ImageButton)childView.findViewWithTag(keyTags[10]);
            keyHashButton = (ImageButton)childView.findViewWithTag(keyTags[11]);
            bindKeyListeners();
        }
    }

    /**
     * Empties any existing input without redrawing; the new view keeps its own text until the next
     * refreshDisplay.
     */
    public void setDisplayKeyboardInputTextView(TextView displayView) {
        if (!TextUtils.isEmpty(inputBuffer)) {
            int delCount = inputBuffer.length();
            inputBuffer.delete(0, delCount);
        }
        this.displayView = displayView;
    }

    /**
     * Like setDisplayKeyboardInputTextView, but finds the display by id in the inflated view and
     * returns it.
     */
    public final View findDisplayView(int id) {
        if (!TextUtils.isEmpty(inputBuffer)) {
            int delCount = inputBuffer.length();
            inputBuffer.delete(0, delCount);
        }
        View view = this.inflatedView;
        displayView = (TextView)view.findViewById(id);
        return displayView;
    }

    /**
     * Only stores the button and attaches no handlers, unlike bindBackspaceByTag; the long-press
     * handler still uses this field.
     */
    public void setBackspaceImageButton(ImageButton backspaceImageButton) {
        this.backspaceButton = backspaceImageButton;
    }

    /**
     * Attaches the tap and long-press handlers only when a view with the tag is found; otherwise
     * it returns null.
     */
    public final ImageButton bindBackspaceByTag(Object tag) {
        View view = this.inflatedView;
        backspaceButton = (ImageButton)view.findViewWithTag(tag);
        if (backspaceButton != null) {
            backspaceButton.setOnClickListener(backspaceClickListener);
            backspaceButton.setOnLongClickListener(clearLongClickListener);
        }

        return backspaceButton;
    }

    /**
     * The same callWay string is shown as the option's text and sent to the settings screen on
     * tap.
     */
    public final TextView addCallWayOption(int id, String callWay) {
        callWayView = (TextView)this.inflatedView.findViewById(id);
        callWayView.setText(callWay);
        callWayView.setOnClickListener(new CallWayClickListener(this,
                callWay));
        return callWayView;
    }

    /**
     * Does nothing until a display view is set; the buffer itself keeps changing regardless.
     */
    final void refreshDisplay() {
        if (displayView == null) {
            return;
        }
        displayView.setText(inputBuffer);
        if (inputTextListener != null) {
            StringBuffer text = inputBuffer;
        }
    }

    /**
     * Filters the text through PhoneUtil.extractDialDigits, then creates the buffer on first use
     * or appends to it, and redraws. For example, a buffer holding 12 plus filtered text 3 becomes
     * 123.
     */
    public void setKeyboardInputText(CharSequence str) {
        final CharSequence dialStr = PhoneUtil.extractDialDigits(str);
        if (inputBuffer == null) {
            inputBuffer = new StringBuffer(dialStr);
        } else {
            inputBuffer.append(dialStr);
        }

        refreshDisplay();
    }

    /**
     * A null buffer stays null. Otherwise the buffer is emptied in place; delete returns the same
     * StringBuffer, so listeners keep sharing one object.
     */
    public final void clearInput() {
        if (inputBuffer == null) {
            return;
        }
        final int delCount = inputBuffer.length();
        inputBuffer = inputBuffer.delete(0, delCount);
        refreshDisplay();
    }

    public void setOnInputTextChangedListener(InputTextListener listener) {
        inputTextListener = listener;
    }

    /**
     * Only the 0 key gets a long-press handler, which enters +.
     */
    private void bindKeyListeners() {
        key0Button.setOnClickListener(key0ClickListener);
        key0Button.setOnLongClickListener(key0LongClickListener);
        key1Button.setOnClickListener(key1ClickListener);
        key2Button.setOnClickListener(key2ClickListener);
        key3Button.setOnClickListener(key3ClickListener);
        key4Button.setOnClickListener(key4ClickListener);
        key5Button.setOnClickListener(key5ClickListener);
        key6Button.setOnClickListener(key6ClickListener);
        key7Button.setOnClickListener(key7ClickListener);
        key8Button.setOnClickListener(key8ClickListener);
        key9Button.setOnClickListener(key9ClickListener);
        keyStarButton.setOnClickListener(keyStarClickListener);
        keyHashButton.setOnClickListener(keyHashClickListener);
    }

    /**
     * Releases the tone resource set up by the constructor before the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        DtmfToneUtil.release();
        super.onDetachedFromWindow();
    }

    /**
     * Kept as single instances because removeCallbacks only removes the exact objects that the
     * long press posted.
     */
    Runnable backspaceRunnable = new BackspaceRepeatRunnable(this);
    Runnable clearRunnable = new ClearInputRunnable(this);

}
