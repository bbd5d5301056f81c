/*
 * Tests the upgrade check against a server whose offered version and package are set through
 * system properties by hold(). checkNewVersion answers on CHECK_RESULT when the held version is
 * not newer, and on NEW_VERSION with an UpgradeInfo when it is; the offer's URL and MD5 are
 * checked by downloading the package and comparing. Each test gets a CHECK_RESULT listener from
 * start and stop, and the properties are cleared after each test so one test's version does not
 * carry into the next. The last test calls UpgradeManager directly to check how a failed check is
 * retried and then reported.
 */
package com.huawei.rcs.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.login.LoginApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class UpgradeApiTest
{
    private LocalBroadcasts results;

    @Before
    public void start()
    {
        Application app = RuntimeEnvironment.getApplication();
        results = new LocalBroadcasts(app, "com.huawei.rcs.upgrade.CHECK_RESULT");
    }

    @After
    public void stop()
    {
        results.stop();
    }

    /** The upgrade server holds this version and package; the client runs V1.2.88.21-02230000. */
    private static File hold(String version) throws Exception
    {
        // The package holds only a short text naming its version, which is enough to compare
        // length and checksum after download.
        File pkg = new File(RuntimeEnvironment.getApplication().getFilesDir(), "uc-" + version + ".apk");
        FileOutputStream out = new FileOutputStream(pkg);
        out.write(("package " + version).getBytes("UTF-8"));
        out.close();
        System.setProperty("sci.upgrade.version", version);
        System.setProperty("sci.upgrade.package", pkg.getPath());
        return pkg;
    }

    @After
    public void forgetTheHeldVersion()
    {
        System.clearProperty("sci.upgrade.version");
        System.clearProperty("sci.upgrade.package");
    }

    @Test
    public void aVersionThatIsNotNewerIsAnsweredAsCurrent() throws Exception
    {
        hold("V1.2.88.21-02230000");
        // Holding exactly the client version counts as not newer. The call's return of 0 means the
        // check started; a check_result of 0 is the answer that the client is current.
        assertEquals(0, UpgradeApi.checkNewVersion());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, results.last().getIntExtra("check_result", -1));
    }

    @Test
    public void aNewerVersionIsOfferedAndItsPackageDownloadsFromThisMachine() throws Exception
    {
        File pkg = hold("V1.2.89");
        LocalBroadcasts offers = new LocalBroadcasts(RuntimeEnvironment.getApplication(),
            "com.huawei.rcs.upgrade.NEW_VERSION");
        assertEquals(0, UpgradeApi.checkNewVersion());
        shadowOf(Looper.getMainLooper()).idle();

        UpgradeInfo offer = (UpgradeInfo) offers.last().getSerializableExtra("upgrade_info");
        assertEquals("V1.2.89", offer.getNewVersion());
        File downloaded = new File(RuntimeEnvironment.getApplication().getFilesDir(), "download.apk");
        // Copies until read returns 0 or less; -1 marks the end of the stream.
        InputStream in = new URL(offer.getFirstUrl()).openStream();
        FileOutputStream out = new FileOutputStream(downloaded);
        byte[] buf = new byte[1024];
        int n;
        while ((n = in.read(buf)) > 0)
        {
            out.write(buf, 0, n);
        }
        in.close();
        out.close();
        // The same length and a matching MD5 show that the download is the held package.
        assertEquals(pkg.length(), downloaded.length());
        assertTrue(com.huawei.xs.component.base.service.UpgradeManager.checkMD5(downloaded.getPath(), offer.getMd5()));
        offers.stop();
    }

    @Test
    public void firstFailureRetriesOnTheUpgradeServerAndSecondIsReported()
    {
        // The two configuration entries start with different addresses, so a swap can be seen.
        LoginApi.setConfig(1, Integer.MAX_VALUE, "dm.example.test");
        LoginApi.setConfig(91, Integer.MAX_VALUE, "upgrade.example.test");

        // After the first failure with code 7, the asserts show the two entries have traded
        // addresses.
        UpgradeManager.startUpgradeCheck(7);
        assertEquals("upgrade.example.test", LoginApi.getConfig(1, Integer.MAX_VALUE));
        assertEquals("dm.example.test", LoginApi.getConfig(91, Integer.MAX_VALUE));

        // The second failure with the same code is the one reported, and idling delivers its
        // broadcast.
        UpgradeManager.startUpgradeCheck(7);
        shadowOf(Looper.getMainLooper()).idle();

        boolean reported = false;
        // Any result carrying 7 is enough; the test does not require it to be the last one.
        for (Intent intent : results.received)
        {
            reported |= intent.getIntExtra("check_result", -1) == 7;
        }
        assertTrue(reported);
    }
}
