/*
 * Tests the location picker on LocationActivity. LocationClient.testLocation sets the fix the
 * activity receives, and KnownPlaces sets the places that lookups can find. Three paths are
 * covered: sending the own position, choosing a searched place, and viewing a received location
 * without a Send button. Both hooks are static, so forgetPlaces resets them after each test and no
 * place leaks into the next one.
 */
package com.huawei.unico.huaweibaidumap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.KnownPlaces;
import com.huawei.rcs.resources.ResourceIds;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocationActivityTest
{
    @After
    public void forgetPlaces()
    {
        LocationClient.testLocation = null;
        KnownPlaces.clear();
    }

    /**
     * Builds and sets up the activity, then idles the main looper so anything posted during setup
     * has run before the test reads the screen.
     */
    private static LocationActivity open()
    {
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class, new Intent()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return map;
    }

    private static String detail(LocationActivity map)
    {
        return ((TextView) map.findViewById(ResourceIds.location_detail)).getText().toString();
    }

    @Test
    public void ownPositionIsSentBack()
    {
        KnownPlaces.add("Tiananmen Square", "Beijing", 39.915, 116.404);
        LocationClient.testLocation = new BDLocation(39.915, 116.404, 30f, "Tiananmen Square", "Beijing");
        LocationActivity map = open();
        // The detail line names the own position once the fix has been delivered.
        assertEquals("Tiananmen Square", detail(map));

        // The title bar's Send sends the picked place back.
        TextView send = ((XSPTitlebarView) map.findViewById(ResourceIds.titleLayout)).getRightLabelView();
        assertEquals(View.VISIBLE, send.getVisibility());
        assertEquals("Send", send.getText().toString());
        send.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        assertEquals("Tiananmen Square", result.getStringExtra("key_title_name"));
        // Coordinates come back as strings, so latitude 39.915 is returned as "39.915".
        assertEquals("39.915", result.getStringExtra("key_location_latitude"));
        assertTrue(map.isFinishing());
    }

    @Test
    public void searchedPlaceBecomesTheChoice()
    {
        KnownPlaces.add("Beijing Zoo", "", 39.94, 116.33);
        LocationActivity map = open();

        // Opening search shows the bar that holds the edit field. The IME search action starts the
        // lookup, and idling lets its result arrive.
        map.findViewById(ResourceIds.head_search).performClick();
        EditText edit = (EditText) map.findViewById(ResourceIds.search_bar).findViewById(ResourceIds.search_edit);
        edit.setText("zoo");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Beijing Zoo", detail(map));
        // A found place becomes the pending result kept in resultData, not only the text shown on
        // screen.
        assertEquals("Beijing Zoo", map.resultData.get(LocationActivity.KEY_TITLE_NAME));
        assertEquals("39.94", map.resultData.get(LocationActivity.KEY_LOCATION_LATITUDE));
    }

    @Test
    public void receivedLocationShowsItsAddressWithoutSend()
    {
        Intent intent = new Intent();
        // With is_location_view set, the screen shows a received place; its coordinates arrive as
        // strings and its address labels the marker.
        intent.putExtra("is_location_view", true);
        intent.putExtra("latitude", "39.94");
        intent.putExtra("longitude", "116.33");
        intent.putExtra("address", "Beijing Zoo");
        LocationActivity map = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // In view mode the location panel and the Send label are hidden.
        assertEquals(android.view.View.GONE, map.findViewById(ResourceIds.location_layout).getVisibility());
        assertEquals(View.GONE, ((XSPTitlebarView) map.findViewById(ResourceIds.titleLayout)).getRightLabelView().getVisibility());
        TextView marker = (TextView) map.detailLayout.findViewById(ResourceIds.location_detail_marker);
        assertEquals("Beijing Zoo", marker.getText().toString());
        assertNotNull(map.baiduMap.getInfoWindow());
        // The map is centred on the received point; the string "39.94" is compared as a double
        // within 1e-9.
        assertEquals(39.94, map.baiduMap.getMapStatus().target.latitude, 1e-9);
    }
}
