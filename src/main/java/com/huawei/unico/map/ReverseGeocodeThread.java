/*
 * Runs the blocking reverse lookup on its own thread. It then posts the result to the fragment's
 * handler as a message carrying the name and the queried coordinates.
 */
package com.huawei.unico.map;

import android.os.Bundle;
import android.os.Message;

final class ReverseGeocodeThread extends Thread {
    final LocationFragment fragment;
    private int messageWhat = -1;
    private double latitude;
    private double longitude;

    public ReverseGeocodeThread(LocationFragment fragment, int what, double latitude, double longitude) {
        this.fragment = fragment;
        // The message code is always 1, whatever is passed
        this.messageWhat = 1;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void run() {
        // The name is never null: when the lookup fails, an empty name is still posted, so the
        // receiver is always notified.
        String name = GoogleMapUtils.reverseGeocode(latitude, longitude);
        Message message = fragment.handler.obtainMessage(messageWhat);
        Bundle bundle = new Bundle();
        bundle.putString("key_title_name", name);
        // The subtitle carries the same name as the title.
        bundle.putString("key_subtitle_name", name);
        bundle.putDouble("key_location_latitude", latitude);
        bundle.putDouble("key_location_longitude", longitude);
        message.setData(bundle);
        message.sendToTarget();
    }
}
