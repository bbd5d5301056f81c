/*
 * Covers two flows. In the first, the video call screen opens on a call, a long press on the
 * signal icon shows the QoS panel, and quality reports fed directly into the stack's registered
 * callback change the icon and raise a warning toast. In the second, dialOnMobileNetwork sets up a
 * ready SIM and an active LTE network, then opens the call entrance page. The warning dialog that
 * appears must end the page without a call on cancel, and must start the call screen with a call
 * to the dialed number on confirm. Every click or report is followed by settle before its effects
 * are asserted.
 */
package com.huawei.xs.component.call.qos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.DrawableResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.CallTestFixture;
import com.huawei.xs.component.call.activity.ACT_CallVideoCall;
import com.huawei.xs.component.call.activity.ACT_UCCallTrance;
import com.huawei.xs.component.call.biz.CallEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;

/**
 * Call quality: the QoS panel of a call and the network quality reports of the stack, and the
 * warning before a call on a mobile network.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallQualityTest
{
    /**
     * Set in start; the popup window and string lookups are read from it.
     */
    private Application app;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        CallComponent.getInstance().onAppCreate(app);
        // Frames run only as settle moves the looper's clock, so the screen's animations cannot
        // keep the looper busy.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop()
    {
        // The paused flag is static, so it is cleared to keep it from reaching the next test.
        ShadowChoreographer.setPaused(false);
        CallComponent.getInstance().onAppTerminate(app);
        CallTestFixture.stop();
    }

    /**
     * Two separate advances, because work posted while the first one runs is reached only by the
     * second.
     */
    private static void settle()
    {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
    }

    /** The media engine reports the network quality of a call (0 good, 1 normal, 2 bad). */
    private static void stackReportsQuality(long callId, long quality) throws Exception
    {
        // Reads the callback held in the static field and calls it directly, as if the engine had
        // sent the report for that call id.
        Field field = Class.forName("com.huawei.sci.SciCallCb").getDeclaredField("sCallback");
        field.setAccessible(true);
        com.huawei.sci.SciCallCb.Callback callback = (com.huawei.sci.SciCallCb.Callback) field.get(null);
        callback.sciCallCbNetQuality(callId, quality);
    }

    private static String text(View root, int id)
    {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void qosPanelShowsTheCallFiguresAndTheSignalFollowsTheReports() throws Exception
    {
        // Type 102 with a number; the video screen places this call itself when it opens.
        Intent open = new Intent().putExtra("INTENT_PARAM_CALL_ENTITY", new CallEntity("+8613800000006", 102));
        ACT_CallVideoCall screen = Robolectric.buildActivity(ACT_CallVideoCall.class, open).setup().get();
        settle();
        ImageView signal = (ImageView) screen.findViewById(ResourceIds.iv_mobile_signal);
        // The reports below are addressed to this call's id.
        long callId = CallApi.getCurrentCall().getCallId();

        // a long press on the signal icon opens the panel with the video call's figures (the
        // stand-in call carries no media, so every measure is 0)
        assertTrue(signal.performLongClick());
        // The panel is found as the newest popup window recorded by the application's shadow.
        PopupWindow panel = shadowOf(app).getLatestPopupWindow();
        assertTrue(panel.isShowing());
        View figures = panel.getContentView();
        assertEquals(View.VISIBLE, figures.findViewById(ResourceIds.call_qos_video_extend).getVisibility());
        assertEquals("---", text(figures, ResourceIds.call_qos_delay));
        assertEquals("0 x 0", text(figures, ResourceIds.call_qos_imagesize));
        assertEquals("0.00+0.00kbps", text(figures, ResourceIds.call_qos_sendbitrate));

        // a bad network report turns the icon to no signal and warns once
        stackReportsQuality(callId, 2);
        settle();
        // The drawable is identified by the resource id it was created from. A report of 2 selects
        // the no-signal image.
        assertEquals(DrawableResourceIds.dial_audio_001_call_signal_no_06,
                shadowOf(signal.getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(ComponentResourceIds.str_call_qos_quality_bad_001_001),
                ShadowToast.getTextOfLatestToast());
        // A report of 0 selects the full-signal image, and the toast count stays at 1, so the good
        // report raises no toast.
        stackReportsQuality(callId, 0);
        settle();
        assertEquals(DrawableResourceIds.dial_audio_001_call_signal_05_06,
                shadowOf(signal.getDrawable()).getCreatedFromResId());
        assertEquals(1, ShadowToast.shownToastCount());

        // a second long press closes the panel
        assertTrue(signal.performLongClick());
        // The same long press that opened the panel now closes it.
        assertFalse(panel.isShowing());
    }

    private ACT_UCCallTrance dialOnMobileNetwork()
    {
        // the device's active network is the mobile one, with a SIM card
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // A ready SIM, together with an active LTE mobile network, is what makes the page show the
        // warning.
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        // newInstance takes no type name, so the field behind getTypeName is set directly.
        ReflectionHelpers.setField(mobile, "mTypeName", "MOBILE");
        ConnectivityManager networks = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(networks).setActiveNetworkInfo(mobile);
        shadowOf(networks).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // The entrance page is opened with the number to dial and call type 101.
        Intent dial = new Intent("com.huawei.xs.component.call.ACTION_CALL_ENTRANCE")
                .putExtra("peerNum", "+8613800000007").putExtra("call_type", 101);
        return Robolectric.buildActivity(ACT_UCCallTrance.class, dial).setup().get();
    }

    @Test
    public void mobileNetworkWarningCallsOnConfirmAndNotOnCancel()
    {
        ACT_UCCallTrance page = dialOnMobileNetwork();
        // The warning is already up after setup, before any call has been placed.
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(app.getString(ComponentResourceIds.str_base_non_wifi_environment_Statement),
                text(warning.getWindow().getDecorView(), ResourceIds.alert_dialog_message));
        // The two buttons are told apart by their text: button 1 is cancel and button 2 is
        // confirm.
        TextView cancel = (TextView) warning.findViewById(ResourceIds.alert_dialog_button_1);
        assertEquals(app.getString(ComponentResourceIds.str_base_action_cancel), cancel.getText().toString());
        cancel.performClick();
        settle();
        assertFalse(warning.isShowing());
        // On cancel the page closes, no call exists, and no activity is started.
        assertTrue(page.isFinishing());
        assertNull(CallApi.getCurrentCall());
        assertNull(shadowOf(page).getNextStartedActivity());

        // A second page and a new dialog; the newest dialog is now this one.
        page = dialOnMobileNetwork();
        warning = ShadowDialog.getLatestDialog();
        TextView confirm = (TextView) warning.findViewById(ResourceIds.alert_dialog_button_2);
        assertEquals(app.getString(ComponentResourceIds.str_base_action_confirm), confirm.getText().toString());
        confirm.performClick();
        settle();
        assertFalse(warning.isShowing());
        assertEquals("com.huawei.unico.modules.call.ACTION_CALL_INCOMING",
                shadowOf(page).getNextStartedActivity().getAction());
        // On confirm the current call goes to the number that was dialed.
        assertEquals("+8613800000007", CallApi.getCurrentCall().getPeerAccount().getAddress());
    }
}
