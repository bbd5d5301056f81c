package com.huawei.xs.component.meeting;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.huawei.rcs.login.LoginApi;
import com.huawei.rcs.login.LoginCfg;
import com.huawei.rcs.login.UserInfo;
import com.huawei.rcs.meeting.MeetingBaseApi;
import com.huawei.rcs.uportal.UportalApi;

import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** Shared set-up of the meeting screens' tests. */
public final class MeetingTestSupport
{
    private MeetingTestSupport()
    {
    }

    /** Logs "user" in to the IMS and the portal on a connected Wi-Fi network, as the screens check. */
    public static void logIn(Context context, String user)
    {
        UserInfo info = new UserInfo();
        info.userName = user;
        info.passWord = "Secret123";
        LoginApi.login(info, new LoginCfg());
        UportalApi.init5(context);
        UportalApi.login(user, "Secret123");
        MeetingBaseApi.initialize(context);
        shadowOf(Looper.getMainLooper()).idle();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }
}
