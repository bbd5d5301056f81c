package com.huawei.xs.component.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.huawei.rcs.contact.ContactApi;
import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.pubgroup.GroupInfo;
import com.huawei.rcs.pubgroup.PubGroupApi;
import com.huawei.rcs.pubgroup.PubGroupDatabaseHelper;
import com.huawei.rcs.pubgroup.PublicGroup;
import com.huawei.rcs.pubgroup.TextPair;
import com.huawei.rcs.uportal.UportalApi;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Shared set-up of the group tests: a logged-in user, a fresh public-group database and groups
 * created through the group server stand-in.
 */
public final class GroupTestSupport
{
    private GroupTestSupport()
    {
    }

    private static final List<ActivityController> STARTED = new ArrayList<ActivityController>();

    /** Starts a screen as the system does; closeAll() ends it after the test. */
    public static <T extends Activity> ActivityController<T> start(Class<T> screen, Intent intent)
    {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        STARTED.add(controller);
        return controller;
    }

    /**
     * Ends the screens a test started, so that their receivers and windows do not outlive it
     * (the local broadcast manager and the looper are shared by the tests of the process).
     */
    public static void closeAll()
    {
        for (ActivityController controller : STARTED)
        {
            if (!((Activity) controller.get()).isDestroyed())
            {
                controller.pause().stop().destroy();
            }
        }
        STARTED.clear();
        idle();
    }

    public static void idle()
    {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs AsyncTask work at once on the calling thread; its results are still posted. */
    public static void runAsyncTasksInline()
    {
        ShadowPausedAsyncTask.overrideExecutor(new Executor()
        {
            @Override
            public void execute(Runnable command)
            {
                command.run();
            }
        });
    }

    /** Work handed to the app's thread pool posts its result: idles until the check holds. */
    public static void idleUntil(Callable<Boolean> check) throws Exception
    {
        long end = System.currentTimeMillis() + 5000;
        while (true)
        {
            idle();
            if (check.call().booleanValue() || System.currentTimeMillis() > end)
            {
                return;
            }
            Thread.sleep(10);
        }
    }

    /** Logs "user" in to the IMS and the portal, and gives the group API an empty database. */
    public static void loginWithEmptyGroups(Context context, String user) throws Exception
    {
        UserInfo info = new UserInfo();
        info.userName = user;
        info.passWord = "Secret123";
        LoginApi.login(info, new LoginCfg());
        UportalApi.init(context);
        UportalApi.login(user, "Secret123");
        idle();
        // a connected Wi-Fi network, as the screens check before they send
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        runAsyncTasksInline();
        // as the contact component does at the app's start
        ContactApi.init(context);
        PubGroupApi.initialize(context);
        // the DAOs keep the helper of the first test in this process: hand them this test's one
        PubGroupDatabaseHelper.reset();
        Method getInstance = PubGroupDatabaseHelper.class.getDeclaredMethod("getInstance", Context.class,
            String.class);
        getInstance.setAccessible(true);
        Object helper = getInstance.invoke(null, context, "group-ui-" + System.nanoTime() + ".db");
        for (String dao : new String[] {"com.huawei.rcs.pubgroup.PubGroupDao",
            "com.huawei.rcs.pubgroup.PubGroupMappingDao"})
        {
            Method set = Class.forName(dao).getDeclaredMethod("setDatabaseHelper", PubGroupDatabaseHelper.class);
            set.setAccessible(true);
            set.invoke(null, helper);
        }
    }

    /** Another user logs in; the groups stored so far stay. */
    public static void switchUser(Context context, String user)
    {
        UserInfo info = new UserInfo();
        info.userName = user;
        info.passWord = "Secret123";
        LoginApi.login(info, new LoginCfg());
        UportalApi.login(user, "Secret123");
        idle();
    }

    /** Creates a group owned by the logged-in user with the given members; returns it. */
    public static PublicGroup createGroup(String name, String description, String bulletin, int permitType,
        String... members)
    {
        List pairs = new ArrayList();
        for (String member : members)
        {
            TextPair pair = new TextPair();
            pair.setFirstText(member);
            pair.setSecondText(member);
            pairs.add(pair);
        }
        PubGroupApi.createGroup(name, description, bulletin, permitType, pairs);
        idle();
        for (Object info : PubGroupApi.getGroupList())
        {
            if (name.equals(((GroupInfo) info).getName()))
            {
                return PubGroupApi.queryGroupInfo(((GroupInfo) info).getGroupId());
            }
        }
        throw new AssertionError("group " + name + " was not stored");
    }
}
