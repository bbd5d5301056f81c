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
import com.huawei.rcs.login.LoginApi;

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
    @Test
    public void logIsUploadedToTheConfiguredAddress() throws Exception
    {
        Application app = RuntimeEnvironment.getApplication();
        File logDir = new File(UpLogApi.getLogDir());
        logDir.mkdirs();
        FileWriter writer = new FileWriter(new File(logDir, "hrcs.log"));
        writer.write("login ok\n");
        writer.close();
        LocalBroadcasts results = new LocalBroadcasts(app, "com.huawei.rcs.log.UPLOAD_RESULT");
        SharedPreferences settings = app.getSharedPreferences("setting_config", Context.MODE_PRIVATE);

        // no upload address known: the upload fails at once
        settings.edit().remove("upload_log_url_tag").commit();
        LogHelper.uploadLog(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.last().getIntExtra("upload_result", -1));

        settings.edit().putString("upload_log_url_tag", "http://localhost:8080/uplog").commit();
        LogHelper.uploadLog(0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(900, results.last().getIntExtra("upload_result", -1));
        assertFalse(new File(UpLogApi.getUploadZipPath()).exists());
        assertFalse(settings.contains("upload_log_url_tag"));
        results.stop();
    }
}
