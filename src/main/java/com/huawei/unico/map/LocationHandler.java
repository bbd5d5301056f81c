package com.huawei.unico.map;

import android.os.Handler;
import android.os.Message;

/**
 * Handles messages on the looper it was created on, so reverse-geocode results reach the fragment
 * there.
 */
final class LocationHandler
  extends Handler
{
  final LocationFragment fragment;
  
  LocationHandler(LocationFragment paramLocationFragment) {
    fragment = paramLocationFragment;
  }
  
  @Override
  public final void handleMessage(Message paramMessage) {
    // Only code 1 is handled, which ReverseGeocodeThread always sends; other codes are ignored.
    switch (paramMessage.what) {
    default: 
      return;
    case 1: 
      String str = paramMessage.getData().getString("key_title_name");
      double d1 = paramMessage.getData().getDouble("key_location_latitude");
      double d2 = paramMessage.getData().getDouble("key_location_longitude");
      LocationFragment.showLocationDetail(fragment, str);
      fragment.saveLocation(str, d1, d2);
    }
  }
}
