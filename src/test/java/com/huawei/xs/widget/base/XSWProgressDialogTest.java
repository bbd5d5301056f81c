/*
 * Checks in Robolectric that an XSWProgressDialog shows the message it was given before show(): a
 * real activity is built, the dialog is made on it, the message is set and the dialog shown, and
 * then the text is read back from the view under the framework's message id.
 */
package com.huawei.xs.widget.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XSWProgressDialogTest {

    @Test
    public void shownDialogShowsItsMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // As the upgrade screen does: the message is set before the dialog is shown.
        XSWProgressDialog dialog = new XSWProgressDialog(activity);
        dialog.setMessage("Checking for updates");
        dialog.show();

        assertTrue(dialog.isShowing());
        // The message is looked up by android.R.id.message, so this check relies on the dialog
        // keeping that id on its text view; without it findViewById gives null and the cast line's
        // result fails with a NullPointerException.
        TextView message = (TextView) dialog.findViewById(android.R.id.message);
        assertEquals("Checking for updates", message.getText().toString());
    }
}
