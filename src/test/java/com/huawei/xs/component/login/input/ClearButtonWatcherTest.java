/*
 * Checks that the clear-button watcher links a field to its clear button. Typing shows the button
 * and selects the field; clicking it empties the field, hides the button and deselects the field.
 * The listener records each text in brackets so the order of notifications can be checked.
 */
package com.huawei.xs.component.login.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClearButtonWatcherTest
{
    @Test
    public void clearButtonFollowsTextAndEmptiesTheField()
    {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        ImageButton clear = new ImageButton(RuntimeEnvironment.getApplication());
        final StringBuilder seen = new StringBuilder();
        ClearButtonWatcher watcher = new ClearButtonWatcher(field, clear);
        watcher.setListener(new TextChangeListener()
        {
            @Override
            public void onTextChanged(String text)
            {
                seen.append('[').append(text).append(']');
            }
        });
        // The listener is set before attaching, so the first text change is reported.
        watcher.attach();
        field.requestFocus();

        field.setText("alice");
        assertEquals(View.VISIBLE, clear.getVisibility());
        // The selected state follows whether the field has text.
        assertTrue(field.isSelected());

        clear.performClick();
        assertEquals("", field.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertFalse(field.isSelected());
        // Exactly two notifications: the typed text, then the empty text after the clear.
        assertEquals("[alice][]", seen.toString());
    }
}
