// Stand-in for the Baidu map/location SDK (not shipped here): called members only.
package com.baidu.mapapi;

import android.content.Context;

public final class SDKInitializer {
    private SDKInitializer() {
    }

    public static void initialize(Context context) {
    }
}
