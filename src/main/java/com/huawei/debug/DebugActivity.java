/*
 * Shows one debug page chosen by the launching Intent's INTENT_ACT_STARTTYPE extra. onCreate
 * builds and attaches that DebugPage so it can draw its own views, and onDestroy detaches it. A
 * static field holds the latest created instance for finishCurrent.
 */
package com.huawei.debug;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class DebugActivity extends Activity {

    private DebugPage page = null;
    private static Activity currentActivity = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Intent intent = this.getIntent();
        int extra = intent.getIntExtra("INTENT_ACT_STARTTYPE", 0);
        // Any other value, including the default 0 when the extra is absent, leaves page null and
        // the screen empty.
        switch (extra) {
        case 1001:
            page = new LogEmailPage();
            break;
        case 1002:
            page = new ErrorLogView();
            break;
        case 1003:
            page = new PingPage();
            break;
        case 1004:
            page = new ZipPage();
            break;
        default:
            break;
        }
        if(page != null) {
            page.attach(this);
        }
        currentActivity = this;
    }

    @Override
    public void onDestroy() {
        // Clear the static reference only if it still points here, so destroying an older instance
        // cannot drop a newer one.
        if(this == currentActivity) {
            currentActivity = null;
        }
        if(page != null) {
            page.detach();
        }
        super.onDestroy();
    }
    
    public static void finishCurrent() {
        if(currentActivity != null) {
            currentActivity.finish();
            currentActivity = null;
        }
    }
}
