// Stand-in for the Baidu map/location SDK (not shipped here): called members only.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
