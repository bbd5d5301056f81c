// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.location;

import android.location.Location;

/** A location fix; error code 0 is a good fix. */
public class AMapLocation extends Location {
    private String address;
    private int errorCode;
    private String errorInfo = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String value) {
        address = value;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int value) {
        errorCode = value;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(String value) {
        errorInfo = value;
    }
}
