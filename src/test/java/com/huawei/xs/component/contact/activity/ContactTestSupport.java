package com.huawei.xs.component.contact.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.rcs.message.MessagingApi;
import com.huawei.xs.component.contact.ContactComponent;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the contact component the way APP_UC does, after the messaging module: MessagingApi is
 * first loaded on the main thread, not by the contact component's background loaders.
 */
final class ContactTestSupport
{
    private ContactTestSupport()
    {
    }

    static void startComponent()
    {
        Application app = RuntimeEnvironment.getApplication();
        MessagingApi.init(app);
        ContactComponent.getInstance().onAppCreate(app);
    }

    /** A connected Wi-Fi network, as the screens check before they send. */
    static void connectWifi()
    {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
    }
}
