/*
 * Exercises the map activity in its two modes under Robolectric, with reverse geocoding answered
 * by a small HTTP server on the loopback address. Before each test the server starts on a free
 * port and the static GoogleMapUtils.reverseGeocodeUrl is pointed at it. After each test the
 * server is stopped, so each test gets its own. In picking mode the test feeds a GPS fix, waits
 * for the geocoded detail line, presses the title's right button and reads the returned result. In
 * viewing mode it checks the marker built from the intent's coordinates and address.
 */
package com.huawei.unico.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.huawei.unico.ViewIds;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationFragmentTest
{
    private HttpServer server;

    /** The geocoding service on this machine: knows one street at 48.137,11.575. */
    @Before
    public void startGeocodingService() throws IOException
    {
        // Port 0 lets the system pick a free port, which is read back below; backlog 0 means the
        // system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/geocode", new HttpHandler()
        {
            @Override
            public void handle(HttpExchange exchange) throws IOException
            {
                String query = exchange.getRequestURI().getQuery();
                // Only a query containing latlng=48.137,11.575 gets a result; anything else, such
                // as the map's opening position 0,0, gets an empty list. From this body the
                // picking test expects the detail line to be the formatted address, then ";", then
                // the street number component "1".
                String body = query.contains("latlng=48.137,11.575")
                        ? "{\"results\":[{\"formatted_address\":\"Marienplatz 1, Munich\","
                                + "\"address_components\":[{\"long_name\":\"1\",\"types\":[\"street_number\"]}]}]}"
                        : "{\"results\":[]}";
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                // The length is the UTF-8 byte count, not the string length, and the headers must
                // go out before the body is written; closing the stream ends the exchange.
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        // Set only after start() so getPort() returns the bound port; the field is static, so each
        // test's setup overwrites the previous test's URL.
        GoogleMapUtils.reverseGeocodeUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/geocode";
    }

    @After
    public void stopGeocodingService()
    {
        server.stop(0);
    }

    /** Runs posted work until the detail line shows the text (geocoding answers from a thread). */
    private static void waitForDetail(LocationFragment map, String text) throws InterruptedException
    {
        TextView detail = (TextView) map.findViewById(ViewIds.location_detail);
        // At most 200 rounds with 25 ms sleeps, about five seconds: idle() runs work the geocoding
        // thread posted to the main looper, and the sleep gives that thread time to answer.
        for (int i = 0; i < 200; i++)
        {
            shadowOf(Looper.getMainLooper()).idle();
            if (detail.getVisibility() == View.VISIBLE && text.equals(detail.getText().toString()))
            {
                return;
            }
            Thread.sleep(25);
        }
        // Reached only on timeout, to fail with the actual text; this check compares text alone,
        // without the visibility the loop requires.
        assertEquals(text, detail.getText().toString());
    }

    @Test
    public void pickedPositionIsNamedAndSent() throws InterruptedException
    {
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // Only GPS is enabled, matching the provider of the simulated fix below.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Intent intent = new Intent("com.huawei.unico.map.ACTION_GOOGLE_MAP");
        intent.putExtra("is_location_view", false);
        // setup() runs create, start and resume; is_location_view false selects picking mode.
        LocationFragment map = Robolectric.buildActivity(LocationFragment.class, intent).setup().get();
        // The map opens at 0,0, where the service knows no street.
        waitForDetail(map, "");

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.137);
        fix.setLongitude(11.575);
        // The fix goes to listeners registered with the shadow location manager; moving to
        // 48.137,11.575 triggers the one query the server answers with an address.
        shadowOf(locationManager).simulateLocation(fix);
        waitForDetail(map, "Marienplatz 1, Munich;1");

        // The right title button is found by its tag rather than an id; clicking it returns the
        // picked place.
        map.findViewById(ViewIds.titleLayout).findViewWithTag("tag_right_button").performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("Marienplatz 1, Munich;1", result.getStringExtra("key_title_name"));
        // Coordinates come back as string extras, not doubles.
        assertEquals("48.137", result.getStringExtra("key_location_latitude"));
        assertEquals("11.575", result.getStringExtra("key_location_longitude"));
        assertTrue(map.isFinishing());
    }

    @Test
    public void receivedLocationShowsItsAddressOnTheMarker()
    {
        Intent intent = new Intent("com.huawei.unico.map.ACTION_GOOGLE_MAP");
        // Viewing mode: coordinates and address arrive as string extras, and the test expects the
        // marker to show the given address unchanged.
        intent.putExtra("is_location_view", true);
        intent.putExtra("latitude", "48.137");
        intent.putExtra("longitude", "11.575");
        intent.putExtra("address", "Marienplatz 1");
        LocationFragment map = Robolectric.buildActivity(LocationFragment.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The picking detail panel is hidden in viewing mode.
        assertEquals(View.GONE, map.findViewById(ViewIds.location_layout).getVisibility());
        Marker marker = map.googleMap.getMarkers().get(0);
        assertEquals(48.137, marker.getPosition().latitude, 1e-9);
        // clickMarker() returns the info window view, whose text is then checked.
        View window = map.googleMap.clickMarker(marker);
        assertEquals("Marienplatz 1", ((TextView) window.findViewById(ViewIds.location_detail_marker)).getText().toString());
    }
}
