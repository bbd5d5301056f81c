/*
 * Tests XSWDialKeyboard without inflating its layout. setUp builds a LinearLayout of twelve tagged
 * ImageButtons, writes it into the keyboard's inflatedView field by reflection, and only then
 * passes the tags to setKeyTags, so the tagged keys are already in that view. It then hands the
 * keyboard a display TextView and a backspace button. The tests press keys by tag and check the
 * display text after clicks, long presses, timed deletes, listener calls and pasted text.
 */
package com.huawei.xs.widget.call;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XSWDialKeyboardTest {

    /**
     * Digits 0 to 9 first, then star and hash; press finds a key by one of these tags.
     */
    private static final String[] TAGS = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "*", "#"};

    private XSWDialKeyboard keyboard;
    private LinearLayout keys;
    private TextView display;
    private ImageButton backspace;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        keyboard = new XSWDialKeyboard(activity);
        // The dial pad layout holds twelve keys, found by their tags.
        keys = new LinearLayout(activity);
        for (String tag : TAGS) {
            ImageButton key = new ImageButton(activity);
            key.setTag(tag);
            keys.addView(key);
        }
        // ReflectionHelpers writes the private field directly, so no layout resource is needed.
        ReflectionHelpers.setField(keyboard, "inflatedView", keys);
        keyboard.setKeyTags(TAGS);
        display = new TextView(activity);
        keyboard.setDisplayKeyboardInputTextView(display);
        backspace = new ImageButton(activity);
        keys.addView(backspace);
        keyboard.setBackspaceImageButton(backspace);
    }

    private void press(String tag) {
        keys.findViewWithTag(tag).performClick();
    }

    @Test
    public void keysTypeTheNumberAndLongZeroTypesPlus() {
        press("1");
        press("0");
        press("*");
        press("#");
        press("9");
        assertEquals("10*#9", display.getText().toString());

        // A long press on 0 adds a + to what is typed, not another 0.
        keys.findViewWithTag("0").performLongClick();
        assertEquals("10*#9+", display.getText().toString());
    }

    @Test
    public void deleteRemovesOneAndLongDeleteEmptiesTheNumberInSteps() {
        for (String tag : new String[] {"5", "5", "5", "0", "1", "2", "3"}) {
            press(tag);
        }
        backspace.performClick();
        assertEquals("555012", display.getText().toString());

        // A long press deletes one character at once and then more in timed steps on the main
        // looper: after 120 ms, three more are gone, taking 55501 to 555.
        backspace.performLongClick();
        assertEquals("55501", display.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(120));
        assertEquals("555", display.getText().toString());
        // The step at 150 ms clears what is left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("", display.getText().toString());

        // Pressing delete with nothing typed leaves the display empty.
        backspace.performLongClick();
        backspace.performClick();
        // With nothing typed, a long delete, a single delete and 200 ms of timed steps leave the
        // display empty.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("", display.getText().toString());
    }

    @Test
    public void clearingBeforeAnyKeyLeavesTheKeyboardUsable() {
        // clearInput before any key has been pressed must not throw, and typing afterwards still
        // reaches the display.
        keyboard.clearInput();
        press("5");
        assertEquals("5", display.getText().toString());
    }

    @Test
    public void theListenerIsToldOfEachKey() {
        final StringBuilder told = new StringBuilder();
        // The listener gets the whole text after each change, the backspace included, so the log
        // reads 1, then 12, then 1.
        keyboard.setOnInputTextChangedListener(text -> told.append(text).append('|'));
        press("1");
        press("2");
        backspace.performClick();
        assertEquals("1|12|1|", told.toString());
    }

    @Test
    public void pastedNumberKeepsOnlyDialCharacters() {
        press("0");
        keyboard.setKeyboardInputText("+1 (555) 12-34 ext. 7#");
        // Only digits, +, * and # of the pasted text are kept and added after the typed 0; spaces,
        // brackets, dashes, the dot and the letters are dropped, so "+1 (555) 12-34 ext. 7#" adds
        // +155512347#.
        assertEquals("0+15551234" + "7#", display.getText().toString());
    }
}
