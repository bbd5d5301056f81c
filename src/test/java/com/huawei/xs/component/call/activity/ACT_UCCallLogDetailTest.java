/*
 * Hosts the main tab frame in a bare FragmentActivity with the dial tab registered and four call
 * log records seeded, then drives the dial tab's call log: a missed-call notice arriving through
 * the IM callback, opening a number's detail from its row, calling back from the detail on a faked
 * Wi-Fi network, and deleting or clearing the log through its dialogs. The log list fills on a
 * thread of its own, so every step that changes it polls through waitForRows or a bounded loop of
 * sleeps and main-looper idles before asserting.
 */
package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallHistoryEntry;
import com.huawei.rcs.call.CallLogManager;
import com.huawei.rcs.call.CallLogQuery;
import com.huawei.rcs.call.CallRecord;
import com.huawei.rcs.call.CallSession;
import com.huawei.sci.SciImCb;
import com.huawei.xs.component.ComponentResourceIds;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.base.activity.FRA_UCMainCustomTabFrame;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.CallTestFixture;
import com.huawei.xs.component.messaging.MessagingTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The call log of the dial tab: the detail of one number opened from its row (its calls of that
 * kind, call back), and deleting one number's log or clearing the whole log.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ACT_UCCallLogDetailTest
{
    /**
     * Ann has three seeded records and Bob one; both numbers already carry the +86 country code.
     */
    private static final String ANN = "+8613900000001";
    private static final String BOB = "+8613900000002";

    private Application app;
    private FragmentActivity main;
    private FRA_UCMainCall dialTab;

    @Before
    public void start() throws Exception
    {
        app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        // Registers the dial tab so the tab frame built below holds it under the tag looked up
        // after the commit.
        CallComponent.registerDialTab(app);
        // Ann gets one audio incoming, one audio outgoing and one video incoming call, Bob one
        // audio outgoing; the times 1000 to 4000 fix their order, newest last.
        log(ANN, CallSession.TYPE_AUDIO_INCOMING, 25, 1000L);
        log(ANN, CallSession.TYPE_AUDIO_OUTGOING, 3725, 2000L);
        log(ANN, CallSession.TYPE_VIDEO_INCOMING, 10, 3000L);
        log(BOB, CallSession.TYPE_AUDIO_OUTGOING, 5, 4000L);

        main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_UCMainCustomTabFrame tabFrame = new FRA_UCMainCustomTabFrame();
        Bundle tabs = new Bundle();
        tabs.putSerializable("tab_para", AppBase.getInstance().tabFrame);
        tabFrame.setArguments(tabs);
        // commitNow runs the transaction at once, so the child fragment lookup that follows does
        // not wait on a pending commit.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabFrame).commitNow();
        dialTab = (FRA_UCMainCall) tabFrame.getChildFragmentManager().findFragmentByTag("KEYPAD_TAB_ID");
        // Four records give three rows, so the list merges some of a number's records into one
        // row.
        waitForRows(3);
    }

    @After
    public void stop()
    {
        // Setup registers the dial tab rather than calling onAppCreate, so teardown only logs out.
        CallTestFixture.stop();
    }

    private static void log(String number, int type, int seconds, long time)
    {
        // Each record gets a SIP address built from the number, an empty second argument and the
        // given type, duration in seconds and time.
        CallLogManager.getInstance().insertRichCallLogRecord(number, "", "sip:" + number + "@ims", type, seconds,
                time, null, null);
    }

    /** The list loads on a thread of its own and shows the rows on the main thread. */
    private ListAdapter waitForRows(int rows) throws InterruptedException
    {
        ListAdapter adapter = null;
        // Up to 250 rounds of 20 ms, about five seconds; each round idles the main looper first so
        // rows posted from the loading thread are applied before counting.
        for (int i = 0; i < 250; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            adapter = ((android.widget.ListView) dialTab.getView().findViewById(ResourceIds.calllog_record_list))
                    .getAdapter();
            // Only an exact count returns, so a list still filling or emptying keeps the loop
            // going.
            if (adapter != null && adapter.getCount() == rows)
            {
                return adapter;
            }
            Thread.sleep(20);
        }
        // The failure message gives the last count seen, or none when the list had no adapter.
        throw new AssertionError("rows: " + (adapter == null ? "none" : String.valueOf(adapter.getCount())));
    }

    private int rowOf(ListAdapter adapter, String number, int status)
    {
        for (int i = 0; i < adapter.getCount(); i++)
        {
            // Each item is a row's CallRecord; its status is the call type the row shows, and the
            // first row matching both number and type wins.
            CallRecord record = (CallRecord) adapter.getItem(i);
            if (number.equals(record.getAddress().getNumber()) && record.getStatus() == status)
            {
                return i;
            }
        }
        throw new AssertionError("no row " + number);
    }

    private static TextView findText(View root, String text)
    {
        // Unlike a plain text search this one needs the view itself visible, though not its
        // parents, and returns the view so it can be clicked; null means no visible match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.getVisibility() == View.VISIBLE)
        {
            return (TextView) root;
        }
        if (root instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
            {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null)
                {
                    return found;
                }
            }
        }
        return null;
    }

    private void onWifi()
    {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The Wi-Fi info gets its type name set by reflection, so code reading getTypeName sees
        // WIFI.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager networks = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The info is registered both as the active network and as the Wi-Fi entry, answering
        // either kind of query.
        shadowOf(networks).setActiveNetworkInfo(wifi);
        shadowOf(networks).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    @Test
    public void aMissedCallNoticeFromTheServerShowsInTheLog() throws Exception
    {
        // Messaging is opened first; the missed-call notice then comes in through the callback
        // held in SciImCb's static field, as the IM stack would deliver it.
        MessagingTestSupport.openMessaging();
        Field field = SciImCb.class.getDeclaredField("sCallback");
        field.setAccessible(true);
        ((SciImCb.Callback) field.get(null)).sciImCbRecvMissCall(0, "Carol", "sip:+8613900000003@rcs.local",
                "+8613900000003", "2026-12-16 10:00:00", 6000000L);
        // The notice adds a fourth row, and the record keeps the long argument, 6000000, as its
        // time rather than the date string.
        ListAdapter rows = waitForRows(4);
        CallRecord missed = (CallRecord) rows.getItem(rowOf(rows, "+8613900000003", CallSession.TYPE_AUDIO_MISSING));
        assertEquals(6000000L, missed.getTime());
    }

    @Test
    public void callBackFromTheDetailIsListedInIt() throws Exception
    {
        // a call dialled as a plain number (shorter than a mobile one); the log calls it back with the country code
        CallLogManager.getInstance().insertRichCallLogRecord("6025550147", "", null, CallSession.TYPE_AUDIO_OUTGOING,
                5, 5000L, null, null);
        ListAdapter rows = waitForRows(4);
        // Clicking the row's quick-call section makes the main activity start the detail; that
        // started intent is then used to build the detail screen.
        rows.getView(rowOf(rows, "6025550147", CallSession.TYPE_AUDIO_OUTGOING), null, new FrameLayout(app))
                .findViewById(ResourceIds.dial_quick_call_section).performClick();
        ACT_UCCallLogDetail detail = Robolectric.buildActivity(ACT_UCCallLogDetail.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // The sleep and idle give the detail's asynchronous load time to arrive, as the polling
        // loops elsewhere do.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        String shown = ((TextView) detail.findViewById(ResourceIds.txt_info)).getText().toString();
        assertEquals("+866025550147", shown);
        int listed = detail.logAdapter.getCount();
        // the row's own call, logged under the plain number, is listed under the number's one form
        assertEquals(1, listed);

        onWifi();
        detail.findViewById(ResourceIds.ibtn_calling).performClick();
        // 200 ms of main-looper time lets the call be placed; its peer URI uses the prefixed
        // number and the rcs.local domain, not the plain number it was logged under.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        CallSession call = CallApi.getCurrentCall();
        assertEquals("sip:+866025550147@rcs.local", call.getPeerAccount().getUri());
        call.terminate();
        // Polls, at most 250 times, until the ended call reaches the detail's list and the count
        // changes.
        for (int i = 0; i < 250 && detail.logAdapter.getCount() == listed; i++)
        {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // the call just made is listed
        assertEquals(listed + 1, detail.logAdapter.getCount());
        // Item 0 is the newest entry, the call just ended.
        assertEquals(CallSession.TYPE_AUDIO_OUTGOING, ((CallHistoryEntry) detail.logAdapter.getItem(0)).getCallType());
    }

    @Test
    public void detailOpenedFromARowListsThatNumbersCallsOfItsKindAndCallsBack() throws Exception
    {
        ListAdapter rows = waitForRows(3);
        View annIncoming = rows.getView(rowOf(rows, ANN, CallSession.TYPE_VIDEO_INCOMING), null, new FrameLayout(app));
        annIncoming.findViewById(ResourceIds.dial_quick_call_section).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The intent is resolved through the manifest to check that the row opens the detail
        // screen, not just any activity.
        assertEquals(ACT_UCCallLogDetail.class.getName(),
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);

        ACT_UCCallLogDetail detail = Robolectric.buildActivity(ACT_UCCallLogDetail.class, open).setup().get();
        // Polls until the detail's list fills, up to 250 rounds of 20 ms.
        for (int i = 0; i < 250 && detail.logAdapter.getCount() == 0; i++)
        {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Ann's two incoming calls (audio and video), newest first; her outgoing call is not listed
        assertEquals(2, detail.logAdapter.getCount());
        String incoming = app.getString(ComponentResourceIds.str_call_log_type_in_005_003);
        // First is the video call at time 3000, 10 s shown as 00:00:10; second the audio call at
        // time 1000, 25 s shown as 00:00:25.
        View first = detail.logAdapter.getView(0, null, new FrameLayout(app));
        assertEquals(incoming, ((TextView) first.findViewById(ResourceIds.call_type_text)).getText().toString());
        assertEquals("00:00:10", ((TextView) first.findViewById(ResourceIds.longtime)).getText().toString());
        View second = detail.logAdapter.getView(1, null, new FrameLayout(app));
        assertEquals("00:00:25", ((TextView) second.findViewById(ResourceIds.longtime)).getText().toString());
        // Ann's number already has the +86 prefix, so it is shown as stored.
        assertEquals(ANN, ((TextView) detail.findViewById(ResourceIds.txt_info)).getText().toString());

        // call back on Wi-Fi: the audio call screen opens on a call to Ann
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager networks = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(networks).setActiveNetworkInfo(wifi);
        shadowOf(networks).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        detail.findViewById(ResourceIds.ibtn_calling).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The call back starts the incoming-call action, which the manifest sends to the audio
        // call screen, on a call whose peer address holds Ann's number.
        assertEquals("com.huawei.unico.modules.call.ACTION_CALL_INCOMING",
                shadowOf(detail).getNextStartedActivity().getAction());
        assertTrue(CallApi.getCurrentCall().getPeerAccount().getAddress().contains(ANN));
    }

    @Test
    public void deleteRemovesOneNumbersLogAndClearEmptiesTheLog() throws Exception
    {
        ListAdapter rows = waitForRows(3);
        android.widget.ListView list = (android.widget.ListView) dialTab.getView().findViewById(
                ResourceIds.calllog_record_list);
        int bob = rowOf(rows, BOB, CallSession.TYPE_AUDIO_OUTGOING);
        // The long-click listener is called directly, with no row view and Bob's row index as both
        // position and id.
        list.getOnItemLongClickListener().onItemLongClick(list, null, bob, bob);
        Dialog choice = ShadowDialog.getLatestDialog();
        // the dialog's row holds the listener, its text the label
        ((View) findText(choice.getWindow().getDecorView(), app.getString(ComponentResourceIds.str_base_action_delete))
                .getParent()).performClick();
        // Only Bob's row goes: two rows are left, and Ann's three records all remain.
        waitForRows(2);
        assertTrue(CallLogQuery.getCallLogNumbers(BOB).isEmpty());
        assertEquals(3, CallLogQuery.getCallLogNumbers(ANN).size());

        // the title bar offers to clear the log; cancel keeps it, confirm empties it
        String clear = app.getString(ComponentResourceIds.str_messaging_notification_clear);
        findText(dialTab.titleBar, clear).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(ComponentResourceIds.str_messaging_delete_show_confirm_delete_all_016_001),
                ((TextView) confirm.findViewById(ResourceIds.alert_dialog_message)).getText().toString());
        // Button 1 cancels: the dialog closes and Ann's three records stay.
        confirm.findViewById(ResourceIds.alert_dialog_button_1).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(3, CallLogQuery.getCallLogNumbers(ANN).size());

        findText(dialTab.titleBar, clear).performClick();
        // Button 2 confirms: the list empties, no contact call logs remain and the clear action is
        // no longer visible in the title bar.
        ShadowDialog.getLatestDialog().findViewById(ResourceIds.alert_dialog_button_2).performClick();
        waitForRows(0);
        List left = CallLogQuery.getContactCallLogs(0, 0);
        assertTrue(left.isEmpty());
        assertTrue(CallLogQuery.getCallLogNumbers(ANN).isEmpty());
        assertEquals(null, findText(dialTab.titleBar, clear));

        // the next call logged brings the clear action back
        log(BOB, CallSession.TYPE_AUDIO_INCOMING, 5, 5000L);
        // One new record gives one row and makes the clear action visible and enabled again.
        waitForRows(1);
        TextView clearAgain = findText(dialTab.titleBar, clear);
        assertTrue(clearAgain != null && clearAgain.isEnabled());
    }
}
