/*
 * Checks that connectivity changes drive the login state: a connected user is disconnected when
 * the network is lost, then logged in again when a Wi-Fi network appears. The test logs in first,
 * using the helpers from LoginApiTest. It then swaps the shadow ConnectivityManager's active
 * network and calls NetworkChangeReceiver.onReceive directly with a connectivity intent, idling
 * the main looper before each status check.
 */
package com.huawei.rcs.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.RCSApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class NetworkChangeReceiverTest
{
    @Test
    public void lostNetworkDisconnectsAndRegainedNetworkLogsInAgain()
    {
        Application app = RuntimeEnvironment.getApplication();
        LoginApi.login(LoginApiTest.user("dave", "pw-dave"), LoginApiTest.cfg(true, false));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginApi.isLoggedIn());
        // The listener is created after the login, so only broadcasts caused by the network
        // changes are seen.
        LocalBroadcasts status = new LocalBroadcasts(app, "com.huawei.rcs.login.STATUS_CHANGED");

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the receiver sees as having no connectivity.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // The loss sends status 2 and ends the login.
        assertEquals(2, status.last().getIntExtra("new_status", -1));
        assertFalse(LoginApi.isLoggedIn());

        // This builds a connected Wi-Fi network, marked available, for the receiver to find as the
        // active network.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        new NetworkChangeReceiver().onReceive(app, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        // Regaining a network logs in again without another login call, using the saved account.
        assertEquals(1, status.last().getIntExtra("new_status", -1));
        assertTrue(LoginApi.isLoggedIn());
        status.stop();
    }
}
