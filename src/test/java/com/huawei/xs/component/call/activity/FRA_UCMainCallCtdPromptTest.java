/*
 * Checks the confirmation the dial tab shows when click-to-dial is the chosen call way: with the
 * call-ways preference set to CTD, the main tab frame is built with the registered dial tab, 10 is
 * keyed in and the frame's call button is pressed. The test reads the latest dialog's message and
 * its check-box label and expects them as whole sentences, so exact text is compared. Only the
 * fixture is stopped afterwards, since the call component is never created here.
 */
package com.huawei.xs.component.call.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.base.AppBase;
import com.huawei.xs.component.base.activity.FRA_UCMainCustomTabFrame;
import com.huawei.xs.component.base.util.PrefsHelper;
import com.huawei.xs.component.call.CallComponent;
import com.huawei.xs.component.call.CallTestFixture;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dial tab with click-to-dial chosen as the call way asks first, in plain words.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FRA_UCMainCallCtdPromptTest
{
    @After
    public void stop()
    {
        CallTestFixture.stop();
    }

    @Test
    public void clickToDialPromptReadsWithoutPlaceholders()
    {
        Application app = RuntimeEnvironment.getApplication();
        CallTestFixture.start(app);
        // The call-ways setting stores the chosen way here.
        PrefsHelper.init(app, "DEFAULT_APP_CALL_BACK_PREF");
        // The store is opened under this name first, and the way is written before the frame is
        // built and the call button pressed, so the click sees CTD.
        PrefsHelper.putString("SELECTED_CALLWAY", "CTD");
        CallComponent.registerDialTab(app);
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FRA_UCMainCustomTabFrame tabFrame = new FRA_UCMainCustomTabFrame();
        Bundle tabs = new Bundle();
        // The frame takes its tab list from the tab_para argument, here the AppBase list that
        // registerDialTab added the dial tab to.
        tabs.putSerializable("tab_para", AppBase.getInstance().tabFrame);
        tabFrame.setArguments(tabs);
        // commitNow attaches the frame synchronously, so its child fragments can be looked up
        // right after the idle.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tabFrame).commitNow();
        CallTestFixture.idle();
        // The dial tab is found by its KEYPAD_TAB_ID fragment tag in the frame's child fragment
        // manager, and its keys by view tag.
        View tab = tabFrame.getChildFragmentManager().findFragmentByTag("KEYPAD_TAB_ID").getView();

        tab.findViewWithTag("dial_button_one").performClick();
        tab.findViewWithTag("dial_button_zero").performClick();
        tabFrame.getView().findViewById(ResourceIds.btn_call).performClick();
        CallTestFixture.idle();

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("Your phone will ring first, then the number you dialled",
                ((TextView) prompt.findViewById(ResourceIds.textMsg)).getText().toString());
        assertEquals("Don't ask again", ((TextView) prompt.findViewById(ResourceIds.select_text)).getText().toString());
    }
}
