package com.huawei.rcs.log2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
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
    private static LocalBroadcasts upload(Application app, boolean withLog) throws Exception
    {
        File logDir = new File(UpLogApi.getLogDir());
        logDir.mkdirs();
        File log = new File(logDir, "hrcs.log");
        if (withLog)
        {
            FileWriter writer = new FileWriter(log);
            writer.write("login ok\n");
            writer.close();
        }
        LocalBroadcasts results = new LocalBroadcasts(app, "com.huawei.rcs.log.UPLOAD_RESULT");
        LogHelper.uploadLog(0);
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    @Test
    public void logIsUploadedToTheLogServer() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        SharedPreferences settings = app.getSharedPreferences("setting_config", Context.MODE_PRIVATE);
        // no address handed over by a request: the stack's log server address is used
        settings.edit().remove("upload_log_url_tag").commit();

        LocalBroadcasts results = upload(app, true);

        assertEquals(900, results.last().getIntExtra("upload_result", -1));
        assertFalse(new File(UpLogApi.getUploadZipPath()).exists());
        results.stop();
    }

    @Test
    public void withNoLogToSendTheUploadFails() throws Exception
    {
        LocalBroadcasts results = upload(RuntimeEnvironment.getApplication(), false);

        assertEquals(1, results.last().getIntExtra("upload_result", -1));
        results.stop();
    }
}
