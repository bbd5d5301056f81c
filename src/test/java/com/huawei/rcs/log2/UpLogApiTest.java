/*
 * Runs the log upload path through LogHelper.uploadLog and reads the outcome from a local result
 * broadcast. The helper writes a small log file into UpLogApi's log directory and stores an upload
 * address in shared preferences, or stores none. With another address the test expects a failure
 * result. With none, the upload goes to the stack's log server, whose folder under the temp
 * directory must then hold the zip, and the local zip must be gone.
 */
package com.huawei.rcs.log2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.huawei.rcs.LocalBroadcasts;
import com.huawei.rcs.RCSApplication;
import com.huawei.rcs.log.LogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
@Config(application = RCSApplication.class)
public class UpLogApiTest
{
    /** A log to upload, and the address a server's upload request handed over (null: none). */
    private static void logWithUploadAddress(String url) throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the address is stored before the upload reads the
        // preference.
        app.getSharedPreferences("setting_config", Context.MODE_PRIVATE).edit().putString("upload_log_url_tag", url)
                .commit();
        File logDir = new File(UpLogApi.getLogDir());
        // mkdirs creates the log directory if the test environment does not have it yet.
        logDir.mkdirs();
        FileWriter writer = new FileWriter(new File(logDir, "hrcs.log"));
        writer.write("login ok\n");
        writer.close();
    }

    @Test
    public void anUploadToAnotherAddressThanTheLogServerFails() throws Exception
    {
        logWithUploadAddress("http://localhost/elsewhere");
        LocalBroadcasts results = new LocalBroadcasts(RuntimeEnvironment.getApplication(),
                "com.huawei.rcs.log.UPLOAD_RESULT");

        LogHelper.uploadLog(0);
        shadowOf(Looper.getMainLooper()).idle();

        // The test expects result 1 when the address is not the log server.
        assertEquals(1, results.last().getIntExtra("upload_result", -1));
        results.stop();
    }

    @Test
    public void logIsUploadedToTheLogServer() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        // no address handed over by a request: the stack's log server address is used
        logWithUploadAddress(null);
        // The start time is rounded down to whole seconds, because file times may carry only
        // second precision. For example, 12345 ms becomes 12000, so a zip stamped within the same
        // second still counts.
        long start = System.currentTimeMillis() / 1000 * 1000;
        LocalBroadcasts results = new LocalBroadcasts(app, "com.huawei.rcs.log.UPLOAD_RESULT");

        LogHelper.uploadLog(0);
        shadowOf(Looper.getMainLooper()).idle();

        // The test expects result 900 after a completed upload to the log server.
        assertEquals(900, results.last().getIntExtra("upload_result", -1));
        // the log server keeps the upload in its folder
        boolean kept = false;
        String zipName = new File(UpLogApi.getUploadZipPath()).getName();
        for (File file : new File(System.getProperty("java.io.tmpdir"), "sci-uplog-server").listFiles())
        {
            // A file counts only if its name ends with the local zip's name and it was modified at
            // or after start. That keeps leftovers from earlier runs out of the check.
            kept |= file.getName().endsWith(zipName) && file.lastModified() >= start;
        }
        assertTrue(kept);
        // After a successful upload the local zip no longer exists.
        assertFalse(new File(UpLogApi.getUploadZipPath()).exists());
        results.stop();
    }
}
