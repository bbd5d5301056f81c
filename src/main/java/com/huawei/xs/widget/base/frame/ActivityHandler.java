package com.huawei.xs.widget.base.frame;

import android.app.Activity;
import android.content.Intent;

/**
 * Work that ActivityRouter runs for the activity class it was registered under.
 */
public interface ActivityHandler {

    void handle(Activity activity, Intent intent);
}
