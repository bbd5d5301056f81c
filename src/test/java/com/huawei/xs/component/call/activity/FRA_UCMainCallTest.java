/*
 * Builds the main tab frame inside a plain FragmentActivity with the dial tab that
 * CallComponent.registerDialTab adds, then drives the tab's keypad and the frame's own call
 * button. Setup passes the AppBase tab list to the frame through its tab_para argument and
 * attaches it with commitNow before idling, so the tab's views exist when a test starts. Unlike
 * the audio-screen tests, onAppCreate is not run; only the fixture is started and stopped.
 */
package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.huawei.rcs.call.CallApi;
import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.base.activity.FRA_UCMainCustomTabFrame;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.CallTestFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The dial tab that CallComponent registers in the main tab frame: the keypad fills in the
 * number, and the frame's call button dials it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FRA_UCMainCallTest
{
    private Application app;
    private FragmentActivity main;
    private FRA_UCMainCustomTabFrame tabFrame;

    @Before
    public void start()
    {
        app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        CallComponent.registerDialTab(app);
        main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tabFrame = new FRA_UCMainCustomTabFrame();
        Bundle tabs = new Bundle();
        // The tab list travels as a serialised argument; the frame builds its tabs from it once
        // attached.
        tabs.putSerializable("tab_para", AppBase.getInstance().tabFrame);
        tabFrame.setArguments(tabs);
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabFrame).commitNow();
        CallTestFixture.idle();
    }

    @After
    public void stop()
    {
        CallTestFixture.stop();
    }

    /**
     * Returns the dial tab's view, looked up by its KEYPAD_TAB_ID fragment tag in the frame's
     * child fragment manager.
     */
    private View dialTab()
    {
        return tabFrame.getChildFragmentManager().findFragmentByTag("KEYPAD_TAB_ID").getView();
    }

    @Test
    public void callButtonDialsTheEnteredNumberButNotAnEmptyOne()
    {
        View tab = dialTab();
        TextView entered = (TextView) tab.findViewById(ResourceIds.dial_keyboard_entered);

        // The call button belongs to the frame, not the tab, so it is found on the frame's view;
        // with nothing entered it must place no call and start nothing.
        tabFrame.getView().findViewById(ResourceIds.btn_call).performClick();
        CallTestFixture.idle();
        assertNull(CallApi.getCurrentCall());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Keys are found by view tag and each click appends its digit, so one, zero, eight give
        // 108 in the entered field.
        tab.findViewWithTag("dial_button_one").performClick();
        tab.findViewWithTag("dial_button_zero").performClick();
        tab.findViewWithTag("dial_button_eight").performClick();
        assertEquals("108", entered.getText().toString());

        tabFrame.getView().findViewById(ResourceIds.btn_call).performClick();
        CallTestFixture.idle();
        Intent dial = shadowOf(main).getNextStartedActivity();
        // The tab does not place the call itself: it starts the entrance intent with the typed
        // text in peerNum, which the package manager routes to ACT_UCCallTrance.
        assertEquals("com.huawei.xs.component.call.ACTION_CALL_ENTRANCE", dial.getAction());
        assertEquals("108", dial.getStringExtra("peerNum"));
        assertEquals("com.huawei.xs.component.call.activity.ACT_UCCallTrance",
                app.getPackageManager().resolveActivity(dial, 0).activityInfo.name);
    }
}
