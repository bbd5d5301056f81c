/*
 * Checks that clicking XSPSwitchButton flips its state and reports each new state to the listener,
 * while setSwitchState changes the state without reporting.
 */
package com.huawei.xs.component.base.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XSWSwitchWindowTest {

    @Test
    public void clickFlipsTheSwitchAndTellsTheListenerButCodeDoesNot() {
        XSPSwitchButton button = new XSPSwitchButton(RuntimeEnvironment.getApplication());
        // Records every state the listener hears, in order.
        final List<Boolean> heard = new ArrayList<Boolean>();
        button.setXSPSwitchStateChangedListenr(new CheckedChangeListener() {
            @Override
            public void onCheckedChanged(View view, boolean isChecked) {
                heard.add(isChecked);
            }
        });
        // A new button starts unchecked, so the first click must turn it on.
        assertFalse(button.isChecked());

        button.performClick();
        assertTrue(button.isChecked());
        button.performClick();
        assertFalse(button.isChecked());
        // Two clicks, two reports, in order: true, then false.
        assertEquals(2, heard.size());
        assertTrue(heard.get(0));
        assertFalse(heard.get(1));

        button.setSwitchState(true);
        assertTrue(button.isChecked());
        // The count stays at 2: the state set from code reached no listener.
        assertEquals(2, heard.size());
    }
}
