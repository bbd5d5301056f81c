/*
 * Provides the shared lifecycle for call screens. onCreate may force a fixed display density and
 * shows the window over the lock screen. It then runs the subclass hooks initViews, initData and
 * initListeners in that order, and registers a connectivity receiver that onDestroy unregisters.
 * Subclasses create mediaPlayer before playRingtone is used; stopRingtone and onDestroy stop or
 * release it. delayHandler and connectivityReceiver are built with this activity, and
 * delayToFinishUI queues message 1 on that handler at most once at a time.
 */
package com.huawei.xs.component.call.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.huawei.rcs.call.CallApi;
import com.huawei.rcs.call.CallSession;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.Tones;
import com.huawei.xs.widget.call.frame.XSCallActivity;

import java.io.IOException;

public abstract class ACT_CallBase extends XSCallActivity {
    /**
     * Owned by subclasses: this class never creates it, but playRingtone uses it and onDestroy
     * releases and nulls it.
     */
    protected MediaPlayer mediaPlayer;

    /**
     * Built with this activity, registered for CONNECTIVITY_ACTION in onCreate and unregistered in
     * onDestroy, so those two calls must stay paired.
     */
    private BroadcastReceiver connectivityReceiver = new CallBaseFinishReceiver(this);

    Handler delayHandler = new CallBaseNetworkHandler(this);

    /**
     * Schedules the delayed finish message unless one is already pending.
     */
    void delayToFinishUI() {
        LogHelper.logDebug("XSCallActivity", "delayToFinishUI");
        if (delayHandler.hasMessages(1)) {
            LogHelper.logDebug("XSCallActivity", "delayToFinishHandler hasMessages MESSAGE_DELAY_TO_FINISH");
        }
        else {
            // Delay of 20000 ms. The hasMessages check above keeps repeated calls from stacking
            // messages, so a later call does not restart the timer.
            delayHandler.sendEmptyMessageDelayed(1, 20000L);
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // True when density is above 1.5, or when the screen is under 720x1200 in both
        // orientations. Example: 1080x1920 at density 1.5 gives false, so the override below runs;
        // the same screen at density 3.0 gives true; 480x800 at density 1.0 gives true.
        boolean isNormalQhd = (metrics.density > 1.5f)
                || (!(metrics.widthPixels >= 720 && metrics.heightPixels >= 1200) && !(metrics.widthPixels >= 1200 && metrics.heightPixels >= 720));
        if (!isNormalQhd) {
            // Force a fixed density on large low-density screens
            Resources resources = activity.getResources();
            DisplayMetrics resetMetrics = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            // This check only logs; the override below is the same on every API level.
            if (Build.VERSION.SDK_INT >= 17) {
                LogHelper.logDebug("XSScreenDensityUtil", "Build.VERSION >= 17 ");
            }
            // The shared metrics object is changed in place and then pushed through
            // updateConfiguration. Resources loaded after this point, including the views built in
            // initViews, use these fixed values.
            resetMetrics.density = 1.7f;
            resetMetrics.xdpi = 272.0f;
            resetMetrics.ydpi = 272.0f;
            configuration.fontScale = 1.0f;
            resetMetrics.densityDpi = 272;
            resources.updateConfiguration(configuration, resetMetrics);
        }

        // Set before the subclass builds its views, so the call screen can show over the lock
        // screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        // Fixed order: views first so initData can fill them, then listeners on the finished
        // views.
        initViews();
        initData();
        initListeners();
        registerReceiver(this.connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected final void showNetworkDisconnectedPage() {
        Context ctx = activity;
        Intent intent = new Intent();
        intent.setClass(ctx, ACT_ShowNetworkDisconnectedErrorPage.class);
        // Value 1 makes the error page pick its call text; 2 selects the meeting text there.
        intent.putExtra("com.huawei.xs.component.call.activity.EXTRAS_FROM", 1);
        ctx.startActivity(intent);
        // This call screen closes as soon as the error page is started.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;

        // Back is consumed without calling super, so it never leaves the call screen; every other
        // key takes the default path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = true;
        }

        else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

    /**
     * Alert types 0 and 2 to 6 play their tone resource. Alert types not listed, such as 1, get the
     * system default ringtone. Both loop on the ring stream. mediaPlayer must already exist, because
     * nothing here checks it for null.
     */
    protected final void playRingtone(CallSession session) {
        int resId = 0;

        switch (session.getAlertType()) {
        case 0: {
            resId = Tones.ring;
            break;
        }
        case 2: {
            resId = Tones.pattern2;
            break;
        }
        case 3: {
            resId = Tones.pattern3;
            break;
        }
        case 4: {
            resId = Tones.pattern4;
            break;
        }
        case 5: {
            resId = Tones.pattern5;
            break;
        }
        case 6: {
            resId = Tones.pattern6;
            break;
        }
        default: {
            resId = 0;
        }
        }

        {
            // A zero resId picks the system default ringtone. Otherwise the tone is addressed by
            // an android.resource uri built from the package name and the resource id.
            Uri uri = (resId == 0) ? RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                    : Uri.parse("android.resource://" + getPackageName() + "/" + resId);

            try {
                mediaPlayer.setDataSource(this, uri);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
                mediaPlayer.setLooping(true);
                // Setup failures are only logged, and playback is then skipped.
                mediaPlayer.prepare();
                mediaPlayer.start();
            }

            catch (IllegalArgumentException e) {
                e.printStackTrace();
            }

            catch (SecurityException e) {
                e.printStackTrace();
            }

            catch (IllegalStateException e) {
                e.printStackTrace();
            }

            catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    protected static boolean isCallFeatureEnabled() {
        // Only the exact string "yes" counts as enabled; null or any other value gives false.
        return "yes".equals(CallApi.getSpeakerState(45));
    }

    protected final void stopRingtone() {
        if (mediaPlayer != null) {
            // On one named device model the player is released instead of stopped. On every other
            // model it is only stopped and stays allocated until onDestroy.
            if (!Build.MODEL.equals("HUAWEI eH880")) {
                mediaPlayer.stop();
            }
            else {
                mediaPlayer.release();
            }
        }
    }

    /**
     * Called from onCreate in the order initViews, initData, initListeners.
     */
    protected abstract void initViews();
    protected abstract void initData();
    protected abstract void initListeners();

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate, before the superclass teardown runs.
        unregisterReceiver(this.connectivityReceiver);
        super.onDestroy();

        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulled after release, so a later stopRingtone or onDestroy skips the released
            // player.
            mediaPlayer = null;
        }
    }
}
