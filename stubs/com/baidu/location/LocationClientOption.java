// Stand-in for the Baidu map/location SDK (not shipped here): called members only.
package com.baidu.location;

/** Location request options; kept, not acted on (the stand-in has no positioning). */
public class LocationClientOption {
    boolean openGps;
    String addrType;
    String coorType;
    int scanSpan;

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setAddrType(String type) {
        addrType = type;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setScanSpan(int span) {
        scanSpan = span;
    }

    public void disableCache(boolean disable) {
    }

    public void setPoiNumber(int number) {
    }

    public void setPoiDistance(float distance) {
    }

    public void setPoiExtraInfo(boolean extra) {
    }
}
