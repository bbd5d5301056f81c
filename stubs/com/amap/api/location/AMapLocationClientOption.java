// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.location;

/** Location request options; kept, not acted on (the stand-in has no positioning). */
public class AMapLocationClientOption {
    static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;
    AMapLocationMode mode = AMapLocationMode.Hight_Accuracy;
    boolean onceLocation;
    long interval;

    public AMapLocationClientOption setLocationMode(AMapLocationMode value) {
        mode = value;
        return this;
    }

    /**
     * This stub drops the argument, as do the other setters here that only return this; the AMap
     * option stores each value for its getters.
     */
    public AMapLocationClientOption setNeedAddress(boolean value) {
        return this;
    }

    public AMapLocationClientOption setGpsFirst(boolean value) {
        return this;
    }

    public AMapLocationClientOption setLocationCacheEnable(boolean value) {
        return this;
    }

    public AMapLocationClientOption setOnceLocationLatest(boolean value) {
        return this;
    }

    public AMapLocationClientOption setSensorEnable(boolean value) {
        return this;
    }

    public AMapLocationClientOption setInterval(long value) {
        interval = value;
        return this;
    }

    public AMapLocationClientOption setHttpTimeOut(long value) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean value) {
        onceLocation = value;
        return this;
    }

    public static void setLocationProtocol(AMapLocationProtocol value) {
        protocol = value;
    }

    public enum AMapLocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }

    public enum AMapLocationProtocol {
        HTTP, HTTPS
    }
}
