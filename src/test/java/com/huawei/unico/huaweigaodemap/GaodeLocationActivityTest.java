/*
 * Tests GaodeLocationActivity, started with the ACTION_GAODE_MAP action.
 * AMapLocationClient.testLocation sets the fix the activity receives, and KnownPlaces sets the
 * places that search can find. forgetPlaces resets both static hooks after each test, so one
 * test's places never reach another. The cases cover sending the own position, rejecting a fix
 * that carries an error code, and searching for a place and marking it. They also cover viewing a
 * received place together with its description.
 */
package com.huawei.unico.huaweigaodemap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.KnownPlaces;
import com.huawei.rcs.resources2.ViewIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GaodeLocationActivityTest
{
    @After
    public void forgetPlaces()
    {
        AMapLocationClient.testLocation = null;
        KnownPlaces.clear();
    }

    @Test
    public void ownPositionIsShownAndSent()
    {
        // A successful fix carries an address, which is what the detail line shows and what Send
        // returns as the title.
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(31.2397);
        fix.setLongitude(121.4998);
        fix.setAddress("The Bund, Shanghai");
        AMapLocationClient.testLocation = fix;
        GaodeLocationActivity map = Robolectric.buildActivity(GaodeLocationActivity.class,
                new Intent("com.huawei.unico.huaweigaodemap.ACTION_GAODE_MAP")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The Bund, Shanghai", ((TextView) map.findViewById(ViewIds.location_detail)).getText().toString());
        // No is_location_view extra is given, and the view_location panel stays hidden.
        assertEquals(View.GONE, map.findViewById(ViewIds.view_location).getVisibility());

        // The title bar's Send sends the picked place back.
        TextView send = ((XSPTitlebarView) map.findViewById(ViewIds.titleLayout)).getRightLabelView();
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals("Send", send.getText().toString());
        send.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("The Bund, Shanghai", result.getStringExtra("key_title_name"));
        // Latitude returns as the string "31.2397".
        assertEquals("31.2397", result.getStringExtra("key_location_latitude"));
        assertTrue(map.isFinishing());
    }

    @Test
    public void failedFixIsNotTakenAsTheOwnPosition()
    {
        // the locating service answers without a position: no network
        AMapLocation failed = new AMapLocation("lbs");
        // The fix carries error code 4 and an error text, and no coordinates are set on it.
        failed.setErrorCode(4);
        failed.setErrorInfo("network error");
        AMapLocationClient.testLocation = failed;
        GaodeLocationActivity map = Robolectric.buildActivity(GaodeLocationActivity.class,
                new Intent("com.huawei.unico.huaweigaodemap.ACTION_GAODE_MAP")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // No latitude is stored, so a failed fix never becomes the own position to send.
        assertNull(map.locationInfo.get("key_location_latitude"));
    }

    @Test
    public void searchFindsThePlaceAndMovesTheMapThere()
    {
        // The only searchable place; its coordinates are where the map is expected to move.
        KnownPlaces.add("Oriental Pearl Tower", 31.2397, 121.4998);
        GaodeLocationActivity map = Robolectric.buildActivity(GaodeLocationActivity.class,
                new Intent("com.huawei.unico.huaweigaodemap.ACTION_GAODE_MAP")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        map.findViewById(ViewIds.head_search).performClick();
        EditText edit = (EditText) map.findViewById(ViewIds.search_bar).findViewById(ViewIds.search_edit);
        edit.setText("pearl");
        // The IME search action runs the search, and idling afterwards delivers the results and
        // the camera move.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        // Compared within 1e-9 because the latitude is a double.
        assertEquals(31.2397, map.aMap.getCameraPosition().target.latitude, 1e-9);
        // The map's new centre is named by reverse geocoding and becomes the choice.
        assertEquals("Oriental Pearl Tower", map.locationInfo.get("key_title_name"));
    }

    @Test
    public void foundPlaceStaysMarkedOnTheMap()
    {
        KnownPlaces.add("Oriental Pearl Tower", 31.2397, 121.4998);
        GaodeLocationActivity map = Robolectric.buildActivity(GaodeLocationActivity.class,
                new Intent("com.huawei.unico.huaweigaodemap.ACTION_GAODE_MAP")).setup().get();
        // searchPoi is called directly, without the search bar, and before idling, so the looper
        // then delivers the results.
        map.searchPoi("pearl");
        shadowOf(Looper.getMainLooper()).idle();

        // Exactly one marker appears on screen, titled with the found place's name.
        assertEquals(1, map.aMap.getMapScreenMarkers().size());
        assertEquals("Oriental Pearl Tower", map.aMap.getMapScreenMarkers().get(0).getTitle());
    }

    @Test
    public void viewedPlaceShowsItsDescriptionInTheMarkerWindow()
    {
        // With is_location_view set, the coordinates, address and geo_location_description extras
        // describe the place to show.
        Intent view = new Intent("com.huawei.unico.huaweigaodemap.ACTION_GAODE_MAP");
        view.putExtra("is_location_view", true);
        view.putExtra("latitude", "31.2397");
        view.putExtra("longitude", "121.4998");
        view.putExtra("address", "The Bund, Shanghai");
        view.putExtra("geo_location_description", "By the river gate");
        // The window is read straight after setup, without idling the main looper.
        GaodeLocationActivity map = Robolectric.buildActivity(GaodeLocationActivity.class, view).setup().get();

        // The address and the description go into separate text views inside the marker's info
        // window.
        View window = map.aMap.getInfoWindowView();
        assertEquals("The Bund, Shanghai",
                ((TextView) window.findViewById(ViewIds.location_detail_marker)).getText().toString());
        assertEquals("By the river gate",
                ((TextView) window.findViewById(ViewIds.location_detail_geo)).getText().toString());
    }
}
