/*
 * Holds the hosting activity between attach and detach; subclasses build their views in attach.
 */
package com.huawei.debug;

import android.app.Activity;

public class DebugPage {
    protected Activity activity;

    public void attach(Activity activity) {
        this.activity = activity;
    }
    
    public void detach() {
        this.activity = null;
    }
}
