/*
 * Talks to the web geocoding service in both directions and checks Google Play services. Reverse
 * lookup sends a GET for a coordinate and keeps the first result's formatted address and first
 * component name. Forward lookup posts an address and returns the raw JSON, and getGeoPoint pulls
 * the first result's location out of it. The methods share only the two endpoint fields. They
 * report failure through an empty string, an empty JSON object or null rather than by throwing.
 */
package com.huawei.unico.map;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;
import com.huawei.rcs.log.LogHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GoogleMapUtils {
    /**
     * Geocoding service addresses; the system properties point them elsewhere (tests: this machine).
     */
    static String reverseGeocodeUrl = System.getProperty("unico.map.reverse_geocode_url",
            "https://maps.googleapis.com/maps/api/geocode/json");
    static String geocodeUrl = System.getProperty("unico.map.geocode_url",
            "https://maps.google.com/maps/api/geocode/json");

    /**
     * Only reports the status code the Play services library gives for this context; nothing here
     * tries to install or update the services.
     */
    public static boolean isGooglePlayAvailable(Context context) {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
        LogHelper.logDebug("GoogleMapUtils", "isGooglePlayServicesAvailable = " + resultCode);
        // Any code other than SUCCESS counts as unavailable.
        return resultCode == ConnectionResult.SUCCESS;
    }

    /**
     * Returns the formatted address and first component name joined by ';', or an empty string on
     * failure, never null. It blocks on network I/O, so it belongs off the main thread, where
     * ReverseGeocodeThread calls it.
     */
    public static String reverseGeocode(double latitude, double longitude) {
        InputStreamReader inputStream = null;
        BufferedReader resultInput = null;
        HttpURLConnection connection;
        String localityName = "";

        // Only the language code is sent, and a bare Chinese code is mapped to simplified Chinese:
        // a zh_TW locale also yields "zh" and is sent as "zh-CN".
        String language = Locale.getDefault().getLanguage();
        if (language.equalsIgnoreCase("zh")) {
            language = "zh-CN";
        }
        try {
            // Coordinates use Java's default double text: 31.2 is sent as 31.2, but a value as
            // small as 0.0001 is sent as 1.0E-4.
            URL url = new URL(reverseGeocodeUrl + "?latlng=" + latitude + "," + longitude + "&language=" + language + "&key=YOUR_API_KEY&sensor=true");
            // The query carries the API key, so only the endpoint is logged
            LogHelper.logDebug("GoogleMapUtils", "reverseGeocode serverAddress: " + url.getProtocol() + "://" + url.getHost() + url.getPath());
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setDoOutput(true);
            // The read timeout is 59000 ms; no connect timeout is set, so the platform default
            // applies.
            connection.setReadTimeout(59000);
            connection.connect();
        } catch (Exception readError) {
            // If the connection cannot be built or opened, the method returns the still-empty name
            // without creating any reader.
            LogHelper.logDebug("GoogleMapUtils", "reverseGeocode GetCity.reverseGeocode() error");
            return localityName;
        }
        try {
            inputStream = new InputStreamReader(connection.getInputStream(), "UTF-8");
            resultInput = new BufferedReader(inputStream);
            String line = resultInput.readLine();
            StringBuilder sb = new StringBuilder();

            while (line != null) {
                sb.append(line);
                line = resultInput.readLine();
            }
            LogHelper.logDebug("GoogleMapUtils", "reverseGeocode get addres result = " + sb.toString());
            try {
                Iterator iterator;
                // The response is parsed twice, once per key, and each parse keeps one entry, so
                // each loop runs once. Example: formatted address "1 Main St, Springfield" with
                // first component "1" gives "1 Main St, Springfield;1".
                List<Map<String, String>> lstResult = (List<Map<String, String>>) parseGeocodeResponse(sb.toString()).get("results");
                for (iterator = lstResult.iterator(); iterator.hasNext();) {
                    localityName = localityName + ((Map<String, String>) iterator.next()).get("formatted_address");
                }
                List<Map<String, String>> lstType = (List<Map<String, String>>) parseGeocodeResponse(sb.toString()).get("address_components");
                for (iterator = lstType.iterator(); iterator.hasNext();) {
                    localityName = localityName + ";" + ((Map<String, String>) iterator.next()).get("long_name");
                }
            } catch (JSONException jsone) {
                // An empty results array or a missing field throws before anything is appended, so
                // the name stays empty; the readers are still closed below.
                LogHelper.logDebug("GoogleMapUtils", "reverseGeocode json data can't be parsed");
            }
            resultInput.close();
            inputStream.close();
            LogHelper.logDebug("GoogleMapUtils", "reverseGeocode localityName: " + localityName);
            return localityName;
        } catch (Exception getError) {
            // Read errors close whichever readers were opened and return the name built so far,
            // which is empty unless closing failed after parsing.
            try {
                if (resultInput != null) {
                    resultInput.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Exception stopError) {
                LogHelper.logDebug("GoogleMapUtils", "reverseGeocode GetCity.reverseGeocode() error");
                return localityName;
            }
            LogHelper.logDebug("GoogleMapUtils", "reverseGeocode can't get localityName.");
            return localityName;
        }
    }

    /**
     * Builds a map of two one-element lists: "results" holds the first result's formatted_address,
     * and "address_components" holds the long_name of that result's first component. Every lookup
     * uses a required getter, so an empty array or a missing key throws JSONException instead of
     * giving partial data.
     */
    private static Map parseGeocodeResponse(String encodeStr) throws JSONException {
        Map<String, List<Map<String, String>>> resultData = new HashMap();
        JSONObject jsonObj = new JSONObject(encodeStr);
        JSONArray JArray = jsonObj.getJSONArray("results");
        List<Map<String, String>> lstGeometry = new ArrayList();
        List<Map<String, String>> lstTypes = new ArrayList();
        Map<String, String> geoMap = new HashMap();
        JSONObject resultObj = JArray.getJSONObject(0);
        geoMap.put("formatted_address", resultObj.getString("formatted_address"));
        lstGeometry.add(geoMap);
        JSONArray typeArray = resultObj.getJSONArray("address_components");
        Map<String, String> typeMap = new HashMap();
        JSONObject subObj = typeArray.getJSONObject(0);

        String types = subObj.get("types").toString();
        String street = subObj.get("long_name").toString();
        LogHelper.logDebug("GoogleMapUtils", "reverseGeocode types:" + types + " street:" + street);

        typeMap.put("long_name", street);
        lstTypes.add(typeMap);
        resultData.put("results", lstGeometry);
        resultData.put("address_components", lstTypes);
        return resultData;
    }

    /**
     * Reads results[0].geometry.location into a LatLng, or returns null when any step is missing
     * or the array is empty; the 0.0 starting values are never returned.
     */
    public static LatLng getGeoPoint(JSONObject loc) {
        Double lon = new Double(0.0d);
        Double lat = new Double(0.0d);
        try {
            lon = Double.valueOf(((JSONArray) loc.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lng"));
            lat = Double.valueOf(((JSONArray) loc.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lat"));
            LogHelper.logDebug("GoogleMapUtils", "getGeoPoint lat:" + lat + "lon:" + lon);
            return new LatLng(lat.doubleValue(), lon.doubleValue());
        } catch (JSONException ex) {
            LogHelper.logDebug("GoogleMapUtils", ex.getMessage());
            return null;
        }
    }

    /**
     * Returns the parsed reply, or an empty JSONObject when the request fails or the body is not
     * JSON, so the result is never null.
     */
    public static JSONObject getLocationInfo(String address) {
        LogHelper.logDebug("GoogleMapUtils", "getLocationInfo address:" + address);
        StringBuilder stringBuilder = new StringBuilder();
        try {
            // URLEncoder form-encodes spaces as "+", so they are rewritten to "%20"; a literal
            // plus was already escaped to "%2B" and is untouched. Example: "Main St+1" becomes
            // "Main%20St%2B1".
            address = URLEncoder.encode(address, "UTF-8").replace("+", "%20");
            HttpPost post = new HttpPost(geocodeUrl + "?address=" + address + "&key=YOUR_API_KEY&sensor=false");
            HttpClient client = new DefaultHttpClient();
            stringBuilder = new StringBuilder();
            InputStream stream = client.execute(post).getEntity().getContent();
            // Copies the body one byte at a time, appending each byte as one char, until read
            // returns -1 at the end of the stream.
            while (true) {
                int b = stream.read();
                if (b == -1) {
                    break;
                }
                stringBuilder.append((char) b);
            }
        } catch (ClientProtocolException e) {
            // Protocol and I/O errors are only logged; whatever bytes were read are still parsed
            // below.
            LogHelper.logDebug("debug", e.getMessage());
        } catch (IOException e) {
            LogHelper.logDebug("debug", e.getMessage());
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject = new JSONObject(stringBuilder.toString());
        } catch (JSONException e) {
            LogHelper.logDebug("GoogleMapUtils", e.getMessage());
        }
        return jsonObject;
    }
}
