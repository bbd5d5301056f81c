package com.huawei.xs.component.messaging.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;

import com.huawei.xs.component.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Taking a video for a chat: Back after a take asks before the take is discarded.
 */
@RunWith(RobolectricTestRunner.class)
// the app's application gives RcsConfig.ROOT_DIR its root, in the test's storage under target/
@Config(application = com.huawei.rcs.RCSApplication.class)
public class TakeVideoTest
{
    @Test
    public void backAfterATakeAsksBeforeDiscardingIt()
    {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ACT_UCTakeVideo take = Robolectric.buildActivity(ACT_UCTakeVideo.class).setup().get();
        // the record button starts a take, and again stops it
        take.findViewById(ResourceIds.btnStartVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        take.findViewById(ResourceIds.btnStartVideo).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        take.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        take.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(take.isFinishing());
    }
}
