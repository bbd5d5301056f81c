package com.huawei.unico.modules.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.xs.component.ResourceIds;
import com.huawei.xs.component.setting.SettingResourceIds;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start under Robolectric (not a test of a job; the normal test run leaves it out).
 * It starts ACT_UCBegin under APP_UC as the launcher does and prints each screen it reaches: the
 * first run goes to the welcome pages and on to the login; a user logs in there through the login
 * screen; then the app is started again and reaches the main screen with the saved account.
 * Run: mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = APP_UC.class)
public class StartApp
{
    private static Intent launcherIntent()
    {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName("com.huawei.unico", ACT_UCBegin.class.getName());
        return intent;
    }

    private static void idle()
    {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    private static void collectTexts(View view, StringBuilder out)
    {
        if (view.getVisibility() != View.VISIBLE)
        {
            return;
        }
        if (view instanceof TextView)
        {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0)
            {
                out.append("    \"").append(text).append("\"\n");
            }
            else if (view instanceof EditText && hint != null && hint.length() > 0)
            {
                out.append("    [").append(hint).append("]\n");
            }
        }
        if (view instanceof ViewGroup)
        {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
            {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    private static void print(String step, Activity activity)
    {
        StringBuilder out = new StringBuilder();
        out.append("== ").append(step).append(": ").append(activity.getClass().getName())
                .append(activity.isFinishing() ? " (finishing)" : "").append('\n');
        collectTexts(activity.getWindow().getDecorView(), out);
        System.out.print(out);
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent)
    {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    /** Builds the activity that an intent names and prints it. */
    private static Activity follow(String step, Intent intent) throws ClassNotFoundException
    {
        if (intent == null)
        {
            System.out.println("== " + step + ": no activity started");
            return null;
        }
        Intent resolved = intent;
        if (intent.getComponent() == null)
        {
            resolved = new Intent(intent);
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
            resolved.setComponent(new ComponentName(info.packageName, info.name));
        }
        Class<? extends Activity> cls = Class.forName(resolved.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = open(cls, resolved);
        print(step, activity);
        return activity;
    }

    @Test
    public void start() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // The device is on Wi-Fi.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
        System.out.println("== application: " + app.getClass().getName());

        // First run: the launcher starts ACT_UCBegin.
        ACT_UCBegin begin = open(ACT_UCBegin.class, launcherIntent());
        print("first start", begin);
        Intent welcomeIntent = shadowOf(begin).getNextStartedActivity();
        Activity welcome = follow("first start goes to", welcomeIntent);

        // The welcome pages end with their start button; ACT_UCBegin gets their result.
        if (welcome != null)
        {
            View startButton = welcome.findViewById(SettingResourceIds.start_button);
            if (startButton != null)
            {
                startButton.performClick();
                idle();
            }
            shadowOf(begin).receiveResult(welcomeIntent, shadowOf(welcome).getResultCode(), shadowOf(welcome).getResultIntent());
            idle();
        }
        Activity login = follow("after the welcome pages", shadowOf(begin).getNextStartedActivity());

        // A user logs in on the login screen (portal, then IMS, as the app does); the app saves the account.
        if (login != null && login.findViewById(ResourceIds.login_edit_account) != null)
        {
            ((EditText) login.findViewById(ResourceIds.login_edit_account)).setText("alice");
            ((EditText) login.findViewById(ResourceIds.login_edit_password)).setText("Secret123");
            login.findViewById(ResourceIds.login_btn_login).performClick();
            idle();
            follow("after logging in", shadowOf(login).getNextStartedActivity());
        }

        // Second start with the saved, verified account.
        ACT_UCBegin again = open(ACT_UCBegin.class, launcherIntent());
        print("second start", again);
        follow("second start goes to", shadowOf(again).getNextStartedActivity());
    }
}
