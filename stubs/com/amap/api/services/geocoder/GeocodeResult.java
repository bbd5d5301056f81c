// Stand-in for the AMap map/location SDK (not shipped here): called members only.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
