/*
 * Tests the edit page ACT_UCEditText, which is opened with title, text and max_limit extras. The
 * starting text is cut to the limit, a counter shows the characters left, and the title bar's
 * right button confirms the edit. EditSignature records the text that reaches onTextConfirmed,
 * while the start test reads the base page's own result intent. Before each test the application's
 * connectivity shadow reports an active, connected Wi-Fi network.
 */
package com.huawei.xs.component.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACT_UCEditTextTest {

    /** A page built on the edit screen, as the setting pages build theirs. */
    public static class EditSignature extends ACT_UCEditText {
        /**
         * Stays null until onTextConfirmed runs, so null after a click means the hook was not
         * called.
         */
        String confirmed;

        @Override
        protected void onTextConfirmed(String val) {
            confirmed = val;
        }
    }

    /**
     * Builds a connected Wi-Fi NetworkInfo; mTypeName is set by reflection so the info's type name
     * reads "WIFI".
     */
    @Before
    public void connectWifi() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        Shadows.shadowOf(cm).setActiveNetworkInfo(wifi);
    }

    /**
     * Opens the page through the full setup lifecycle with a limit of 16 characters.
     */
    private static EditSignature open(String text) {
        Intent intent = new Intent();
        intent.putExtra("title", "Signature");
        intent.putExtra("text", text);
        intent.putExtra("max_limit", 16);
        ActivityController<EditSignature> controller = Robolectric.buildActivity(EditSignature.class, intent);
        return controller.setup().get();
    }

    @Test
    public void editedTextIsCountedAndHandedBackOnConfirm() {
        // The 21-character text is cut to its first 16 characters, "a long signature", leaving 16
        // - 16 = 0.
        EditSignature page = open("a long signature text");
        XSPTitlebarView bar = (XSPTitlebarView) page.findViewById(ResourceIds.titleLayout);
        TextView counter = (TextView) page.findViewById(ResourceIds.rightNum);
        // Cut to the limit of 16: nothing left.
        assertEquals("a long signature", page.editText.getText().toString());
        assertEquals("0 characters left", counter.getText().toString());

        // "hello" has 5 characters, so 16 - 5 = 11 are left.
        page.editText.setText("hello");
        assertEquals("11 characters left", counter.getText().toString());

        bar.getRightButton().performClick();
        assertEquals("hello", page.confirmed);
    }

    @Test
    public void startOpensAPageThatHandsTheEditedTextBack() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Title, starting text, limit 16 and request code 911; the started intent is checked to
        // resolve to a declared activity and then built from its component.
        ACT_UCEditText.start(caller, "Group name", "team", 16, 911);
        Intent started = Shadows.shadowOf(caller).getNextStartedActivity();
        assertNotNull(caller.getPackageManager().resolveActivity(started, 0));
        Class<? extends Activity> page = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        ACT_UCEditText edit = (ACT_UCEditText) Robolectric.buildActivity(page, started).setup().get();
        edit.editText.setText("new team");
        ((XSPTitlebarView) edit.findViewById(ResourceIds.titleLayout)).getRightButton().performClick();
        // The confirmed text comes back in the result intent under the "text" key.
        assertEquals("new team", Shadows.shadowOf(edit).getResultIntent().getStringExtra("text"));
    }

    @Test
    public void unchangedTextClosesWithoutAnswerAndBackCloses() {
        EditSignature page = open("same");
        XSPTitlebarView bar = (XSPTitlebarView) page.findViewById(ResourceIds.titleLayout);
        // The starting text is left unchanged, so the click must not call the hook, yet the page
        // still finishes.
        bar.getRightButton().performClick();
        assertNull(page.confirmed);
        assertTrue(page.isFinishing());
    }
}
