// Stand-in for the Baidu map/location SDK (not shipped here): called members only.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
