package com.huawei.rcs.message;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.message.provider.JoynMessageProvider;
import com.huawei.rcs.message.provider.MessageProvider;
import com.huawei.rcs.message.provider.RcsDatabaseHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Sets up the message stores as the app does without the system SMS store: the two providers
 * over a fresh database, the SMS uris pointed at the provider, and no manager left over from an
 * earlier test.
 */
final class MessagingFixture
{
    private MessagingFixture()
    {
    }

    static void forget(Class<?> type, String field) throws Exception
    {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    static Context open() throws Exception
    {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefs.preferences = null;
        SharedPrefs.editor = null;
        SharedPrefs.open(context, "MessageApi");
        SmsUriConfig.setSystemSmsInit(false);
        SmsUriConfig.initSmsUris();
        RcsDatabaseHelper.reset();
        // MessagingApi.init gives each provider the authority the manifest declares
        JoynMessageProvider.setAuthority("org.gsma.joyn.chat");
        Robolectric.setupContentProvider(MessageProvider.class, "com.huawei.rcs.messaging");
        Robolectric.setupContentProvider(JoynMessageProvider.class, "org.gsma.joyn.chat");
        MessagingApi.context = context;
        MessageDao.init(context);
        forget(MessagingManager.class, "instance");
        forget(ServiceLocator.class, "chatManager");
        forget(ServiceLocator.class, "groupDataManager");
        forget(TopConversations.class, "singleTopMap");
        forget(TopConversations.class, "groupTopMap");
        return context;
    }

    /** The messaging manager with its chat and file engines, as MessagingApi.init starts it. */
    static MessagingManager start(Context context) throws Exception
    {
        // the app's messaging module lists messages by date
        MessagingApi.setConfig(222, Integer.MAX_VALUE, "1");
        return MessagingManager.getInstance(context);
    }

    /** Logs the user in through the login API and waits for the server's answer. */
    static void logIn(String user)
    {
        UserInfo info = new UserInfo();
        info.userName = user;
        info.passWord = "pw-" + user;
        LoginApi.login(info, new LoginCfg());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs out through the login API and waits for the server's answer. */
    static void logOut()
    {
        LoginApi.logout();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
