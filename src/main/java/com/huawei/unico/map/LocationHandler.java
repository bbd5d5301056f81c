/*
 * Receives reverse-geocode results on the looper of the thread that created this handler and
 * passes the name and coordinates to the fragment.
 */
package com.huawei.unico.map;

import android.os.Handler;
import android.os.Message;

final class LocationHandler
  extends Handler
{
  final LocationFragment fragment;
  
  LocationHandler(LocationFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
    default: 
      return;
    case 1: 
      // The keys match those that ReverseGeocodeThread writes; the subtitle key is not read.
      String title = msg.getData().getString("key_title_name");
      double latitude = msg.getData().getDouble("key_location_latitude");
      double longitude = msg.getData().getDouble("key_location_longitude");
      LocationFragment.showLocationDetail(fragment, title);
      fragment.saveLocation(title, latitude, longitude);
    }
  }
}
