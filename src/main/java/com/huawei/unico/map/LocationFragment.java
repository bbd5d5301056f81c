/*
 * Shows a Google map in one of two modes chosen by intent extras: viewing a given place, or
 * picking a place to hand back to the caller. In view mode onCreate puts a marker with the passed
 * address at the passed coordinates, and getInfoWindow shows that address as the marker's label.
 * In pick mode requestMyLocation subscribes to the network and GPS providers, and the first fix
 * moves the camera. Each later camera move starts a reverse-geocode thread, and search input
 * either jumps to typed coordinates or runs GeocodeTask behind a progress dialog. The chosen place
 * lives in locationData, which returnLocationResult packs into the result intent before finishing.
 * Static helpers take the activity as an argument and work on its package-visible fields.
 */
package com.huawei.unico.map;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import com.huawei.rcs.log.LogHelper;
import com.huawei.unico.DrawableResources;
import com.huawei.unico.LayoutResources;
import com.huawei.unico.StringResourceIds;
import com.huawei.unico.ViewIds;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * One instance serves as location listener, info window adapter, camera listener and marker-click
 * listener; initMap registers the last three on the map.
 */
public class LocationFragment extends FragmentActivity implements LocationListener, GoogleMap.InfoWindowAdapter, GoogleMap.OnCameraChangeListener, GoogleMap.OnMarkerClickListener {
    TextView detailText;
    ProgressBar progressBar;
    EditText addressEdit;
    XSPAlertDialog alertDialog;
    /**
     * Set only in geo mode, from the first location fix, and sent back as a string in the result.
     */
    float accuracy;
    /**
     * True when the activity was opened only to display a passed location; read from the intent in
     * onCreate.
     */
    private boolean locationView;
    /**
     * Set by requestMyLocation and cleared by the first fix, so only that fix places a marker and
     * moves the camera.
     */
    private boolean requestingLocation = false;
    BitmapDescriptor targetPositionIcon;
    boolean geoLocationMode = false;
    /**
     * Raw map from string keys to string values; saveLocation fills the title, subtitle and
     * coordinate entries.
     */
    HashMap locationData = new HashMap();
    private LocationManager locationManager = null;
    Handler handler = new LocationHandler(this);
    private SupportMapFragment mapFragment;
    GoogleMap googleMap;
    private View detailView;
    private XSPTitlebarView titleBar;
    private XSWSearchBar searchBar;
    private TextView editShowText;
    private ImageView requestButton;
    private RelativeLayout searchHead;
    ProgressDialog progressDialog = null;
    private View.OnClickListener positiveListener = new SubmitClickListener(this);
    private View.OnClickListener negativeListener = new ConfirmClickListener(this);
    private BitmapDescriptor currentPositionIcon;

    /**
     * Sets RESULT_OK and finishes only when the data is complete; otherwise it returns silently
     * and the activity stays open. In geo mode the description comes from the edit box, falling
     * back to the stored subtitle: an empty box with subtitle "Park" sends "Park". If both are
     * empty, nothing is returned.
     */
    static void returnLocationResult(LocationFragment fragment) {
        if (fragment.locationData != null && !fragment.locationData.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("key_location_latitude", (String) fragment.locationData.get("key_location_latitude"));
            intent.putExtra("key_location_longitude", (String) fragment.locationData.get("key_location_longitude"));
            intent.putExtra("is_geo_location_mode", fragment.geoLocationMode);
            LogHelper.logDebug("LocationFragment", "isGeoLocationMode = " + fragment.geoLocationMode + "latitude = " + (String) fragment.locationData.get("key_location_latitude") + " longitude = " + (String) fragment.locationData.get("key_location_longitude"));
            if (fragment.geoLocationMode) {
                String description = fragment.addressEdit.getText().toString();
                if (TextUtils.isEmpty(description)) {
                    description = (String) fragment.locationData.get("key_subtitle_name");
                }
                if (TextUtils.isEmpty(description)) {
                    return;
                }
                intent.putExtra("geo_location_description", description);
                intent.putExtra("geo_location_accuracy", String.valueOf(fragment.accuracy));
                LogHelper.logDebug("LocationFragment", "geo location description:" + description + "geo location accuracy:" + fragment.accuracy);
            } else {
                // Outside geo mode a title is required; the subtitle is sent even when empty.
                if (TextUtils.isEmpty((CharSequence) fragment.locationData.get("key_title_name"))) {
                    return;
                }
                intent.putExtra("key_title_name", (String) fragment.locationData.get("key_title_name"));
                intent.putExtra("key_subtitle_name", (String) fragment.locationData.get("key_subtitle_name"));
                LogHelper.logDebug("LocationFragment", "title name:" + (String) fragment.locationData.get("key_title_name") + "subtitle name:" + (String) fragment.locationData.get("key_subtitle_name"));
            }
            intent.setAction("com.huawei.rcs.map.action");
            fragment.setResult(Activity.RESULT_OK, intent);
            fragment.finish();
        }
    }

    /**
     * The text replaces the spinner shown during reverse geocoding.
     */
    static void showLocationDetail(LocationFragment fragment, String detail) {
        fragment.findViewById(ViewIds.ll_show_location).setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.detailText.setVisibility(View.VISIBLE);
        fragment.detailText.setText(detail);
    }

    /**
     * An empty address shows a toast and does nothing else.
     */
    static void searchLocation(LocationFragment fragment, String address) {
        if (TextUtils.isEmpty(address)) {
            Toast.makeText(fragment, fragment.getString(StringResourceIds.im_please_enter_address), Toast.LENGTH_SHORT).show();
        } else {
            double[] coordinates = new double[2];
            boolean needsGeocoding;
            // Input of the form "latitude,longitude" is shown directly; anything else is geocoded.
            try {
                // "31.2,121.5" splits into two numbers and is shown directly. "Main St" has no
                // parts[1], and "31.2,abc" fails to parse; both throw and fall through to
                // geocoding. With "1,2,3" only the first two parts are used.
                String[] parts = address.split(",");
                needsGeocoding = TextUtils.isEmpty(parts[0]) || TextUtils.isEmpty(parts[1]);
                coordinates[0] = Double.parseDouble(parts[0]);
                coordinates[1] = Double.parseDouble(parts[1]);
            } catch (Exception e) {
                needsGeocoding = true;
            }
            if (needsGeocoding) {
                // The dialog is built once and reused for later searches.
                if (fragment.progressDialog == null) {
                    fragment.progressDialog = new ProgressDialog(fragment);
                    fragment.progressDialog.setMessage(fragment.getString(StringResourceIds.message_location_obtaining));
                    fragment.progressDialog.setIndeterminate(false);
                    fragment.progressDialog.setCancelable(true);
                    fragment.progressDialog.setCanceledOnTouchOutside(false);
                    fragment.progressDialog.setOnCancelListener(new DialogCancelListener(fragment));
                }
                // A search started while the dialog is still up does not show it a second time.
                if (!fragment.progressDialog.isShowing()) {
                    fragment.progressDialog.show();
                }
                new GeocodeTask(fragment, address).execute(new String[]{address});
            } else {
                // Each direct search adds a new marker; markers from earlier searches stay on the
                // map.
                LatLng latLng = new LatLng(coordinates[0], coordinates[1]);
                CameraUpdate newLatLng = CameraUpdateFactory.newLatLng(latLng);
                fragment.googleMap.addMarker(new MarkerOptions().position(latLng).icon(fragment.targetPositionIcon));
                fragment.googleMap.animateCamera(newLatLng);
            }
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    static void dismissProgressDialog(LocationFragment fragment) {
        if (fragment.progressDialog != null && fragment.progressDialog.isShowing()) {
            fragment.progressDialog.dismiss();
        }
    }

    /**
     * NEW_TASK starts the settings screen in its own task. If no activity handles the
     * location-settings action, the general settings screen is tried, and a failure there is only
     * logged.
     */
    static void openLocationSettings(LocationFragment fragment) {
        Intent intent = new Intent();
        intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Fall back to the general settings screen
            intent.setAction("android.settings.SETTINGS");
            try {
                fragment.startActivity(intent);
            } catch (Exception e2) {
                LogHelper.logDebug("debug", e2.getMessage());
            }
        }
    }

    /**
     * Views and the map must be bound before listeners are attached and before the intent is read,
     * because view mode uses googleMap immediately.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(LayoutResources.location_fragment);
        this.titleBar = (XSPTitlebarView) findViewById(ViewIds.titleLayout);
        this.titleBar.setTitle(getString(StringResourceIds.map_title));
        this.requestButton = (ImageView) findViewById(ViewIds.request);
        this.progressBar = (ProgressBar) findViewById(ViewIds.location_progressBar);
        this.detailText = (TextView) findViewById(ViewIds.location_detail);
        this.addressEdit = (EditText) findViewById(ViewIds.location_edit);
        this.editShowText = (TextView) findViewById(ViewIds.location_edit_show);
        this.detailView = LayoutInflater.from(getApplicationContext()).inflate(LayoutResources.location_detail, null);
        this.searchBar = (XSWSearchBar) findViewById(ViewIds.search_bar);
        this.searchHead = (RelativeLayout) findViewById(ViewIds.head_search);
        this.mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(ViewIds.bmapView);
        this.currentPositionIcon = BitmapDescriptorFactory.fromResource(DrawableResources.im_map_current_position);
        this.targetPositionIcon = BitmapDescriptorFactory.fromResource(DrawableResources.im_map_target_position);
        initMap();
        this.titleBar.setOnTitleBarClickEvent(new SearchCallbackAdapter(this));
        this.searchHead.setOnClickListener(new RetryClickListener(this));
        this.searchBar.setOnActionChangedListener(new ActionChangedAdapter(this));
        this.searchBar.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.requestButton.setOnClickListener(new LocateClickListener(this));
        this.locationManager = (LocationManager) getApplicationContext().getSystemService("location");
        Intent intent = getIntent();
        this.locationView = intent.getBooleanExtra("is_location_view", false);
        String address = intent.getStringExtra("address");
        String geoDescription = intent.getStringExtra("geo_location_description");
        this.geoLocationMode = intent.getBooleanExtra("is_geo_location_mode", false);
        LogHelper.logDebug("LocationFragment", "isLoactionView = " + this.locationView + " isGeoLocationMode = " + this.geoLocationMode);
        if (this.locationView) {
            // 8 is the value of View.GONE.
            this.titleBar.setRightVisibility(8);
            findViewById(ViewIds.location_layout).setVisibility(View.GONE);
            this.searchHead.setVisibility(View.GONE);
            if (this.geoLocationMode) {
                this.editShowText.setVisibility(View.VISIBLE);
                this.editShowText.setText(geoDescription);
            }
        }
        // Only picking in geo mode shows the editable description box.
        if (this.geoLocationMode && !this.locationView) {
            this.addressEdit.setVisibility(View.VISIBLE);
            this.editShowText.setVisibility(View.GONE);
        }
        if (this.locationView) {
            // View mode needs "latitude" and "longitude" as numeric strings; a missing or
            // non-numeric extra throws here.
            double latitude = Double.valueOf(intent.getStringExtra("latitude")).doubleValue();
            double longitude = Double.valueOf(intent.getStringExtra("longitude")).doubleValue();
            LogHelper.logDebug("LocationFragment", "latitude = " + latitude + " longitude = " + longitude + " address = " + address);
            LatLng latLng = new LatLng(latitude, longitude);
            // The snippet carries the address that getInfoWindow shows, and the 0.5/0.5 anchor
            // centers the info window on the marker.
            this.googleMap.addMarker(new MarkerOptions().position(latLng).icon(this.currentPositionIcon).snippet(address).infoWindowAnchor(0.5f, 0.5f));
            CameraUpdate newLatLngZoom = CameraUpdateFactory.newLatLngZoom(latLng, 15.0f);
            this.googleMap.moveCamera(newLatLngZoom);
            this.locationData.put("geo_location_description", geoDescription);
            return;
        }
        // In pick mode the marker-click listener set by initMap is removed, so marker taps get the
        // map's default handling.
        requestMyLocation();
        this.googleMap.setOnMarkerClickListener(null);
    }

    /**
     * getMap can return null while the map is not ready; the null check lets onResume retry
     * without registering the listeners twice.
     */
    private void initMap() {
        if (this.googleMap == null) {
            this.googleMap = this.mapFragment.getMap();
            if (this.googleMap != null) {
                this.googleMap.setMyLocationEnabled(false);
                this.googleMap.setOnMarkerClickListener(this);
                this.googleMap.setOnCameraChangeListener(this);
                this.googleMap.setInfoWindowAdapter(this);
                this.googleMap.getUiSettings().setZoomControlsEnabled(false);
                this.googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                this.googleMap.animateCamera(CameraUpdateFactory.zoomTo(15.0f));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initMap();
    }

    /**
     * The same name is stored as both title and subtitle. Coordinates become strings by
     * concatenation, for example 31.2 becomes "31.2".
     */
    public final void saveLocation(String name, double latitude, double longitude) {
        this.locationData.put("key_title_name", name);
        this.locationData.put("key_subtitle_name", name);
        this.locationData.put("key_location_latitude", "" + latitude);
        this.locationData.put("key_location_longitude", "" + longitude);
    }

    /**
     * Swaps the search bar for the collapsed search header.
     */
    protected final void showSearchHead() {
        this.searchBar.setVisibility(View.GONE);
        this.searchHead.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the header for the search bar and opens its search input.
     */
    protected final void showSearchBar() {
        this.searchHead.setVisibility(View.GONE);
        this.searchBar.setVisibility(View.VISIBLE);
        this.searchBar.showSearch();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Unregisters this listener so the location manager keeps no reference to a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (this.locationManager != null) {
            this.locationManager.removeUpdates(this);
        }
        super.onDestroy();
    }

    /**
     * Both providers are registered with a 200 ms minimum interval and zero minimum distance, so
     * whichever fixes first wins; onLocationChanged then removes all updates. If neither provider
     * is enabled, an alert offers yes and no choices handled by positiveListener and
     * negativeListener.
     */
    final void requestMyLocation() {
        LogHelper.logDebug("LocationFragment", "requestMyLocation");
        this.requestingLocation = true;
        boolean networkEnabled = this.locationManager.isProviderEnabled("network");
        if (networkEnabled) {
            this.locationManager.requestLocationUpdates("network", 200, 0.0f, this);
            LogHelper.logDebug("LocationFragment", "isNetProviderEnabled = true requestLocationUpdates");
        }
        boolean gpsEnabled = this.locationManager.isProviderEnabled("gps");
        if (gpsEnabled) {
            this.locationManager.requestLocationUpdates("gps", 200, 0.0f, this);
            LogHelper.logDebug("LocationFragment", "isGpsProviderEnabled = true requestLocationUpdates");
        }
        if (!networkEnabled && !gpsEnabled) {
            this.alertDialog = new XSPAlertDialog(this);
            this.alertDialog.show(getApplicationContext().getString(StringResourceIds.map_title), getApplicationContext().getString(StringResourceIds.open_the_gps_alert), getApplicationContext().getString(StringResourceIds.yes), this.positiveListener, getApplicationContext().getString(StringResourceIds.no), this.negativeListener, false);
        }
    }

    /**
     * Fires on every camera move, including the animation after a location fix. In pick mode each
     * move shows the spinner and starts a new thread for the camera target.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (cameraPosition != null) {
            LogHelper.logDebug("LocationFragment", "onCameraChange position.target.latitude = " + cameraPosition.target.latitude + "position.target.longitude = " + cameraPosition.target.longitude);
            if (!this.locationView) {
                this.progressBar.setVisibility(View.VISIBLE);
                new ReverseGeocodeThread(this, 1, cameraPosition.target.latitude, cameraPosition.target.longitude).start();
            }
        }
    }

    /**
     * removeUpdates drops this listener from every provider, so the first fix ends location
     * tracking. The try block keeps a provider query failure from stopping the marker update
     * below.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            if (this.locationManager.isProviderEnabled("network")) {
                this.locationManager.removeUpdates(this);
            }
            if (this.locationManager.isProviderEnabled("gps")) {
                this.locationManager.removeUpdates(this);
            }
        } catch (Exception e) {
            LogHelper.logError("Location", "LocationFragment", "releaseLocationListener", e.toString());
        }
        // A fix that arrives after the flag is cleared only triggers removal again.
        if (this.requestingLocation) {
            LogHelper.logDebug("LocationFragment", "onLocationChanged location.getLatitude() = " + location.getLatitude() + "location.getLongitude() = " + location.getLongitude());
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            this.googleMap.addMarker(new MarkerOptions().position(latLng).icon(this.currentPositionIcon));
            this.googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
            if (this.geoLocationMode) {
                this.accuracy = location.getAccuracy();
            }
            this.requestingLocation = false;
        }
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Returns null for null or empty input and when the geocoder finds no match. On IOException it
     * falls back to GoogleMapUtils with the same name.
     */
    final LatLng getLatLngByAddress(String locationName) {
        if (locationName == null || locationName == "") {
            return null;
        }
        Geocoder geocoder = new Geocoder(this);
        try {
            List fromLocationName = geocoder.getFromLocationName(locationName, 1);
            if (fromLocationName == null || fromLocationName.isEmpty()) {
                return null;
            }
            Address address = (Address) fromLocationName.get(0);
            LogHelper.logDebug("LocationFragment", "getGeoPointByAddress tempAddress.getLatitude():" + address.getLatitude() + " tempAddress.getLongitude():" + address.getLongitude());
            return new LatLng(address.getLatitude(), address.getLongitude());
        } catch (IOException e) {
            LogHelper.logDebug("LocationFragment", e.getMessage());
            return GoogleMapUtils.getGeoPoint(GoogleMapUtils.getLocationInfo(locationName));
        }
    }

    /**
     * Returning true consumes the tap and suppresses the info window. The tap is passed on only in
     * view mode when the marker has a snippet, and that lets getInfoWindow show the address.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return !this.locationView || TextUtils.isEmpty(marker.getSnippet());
    }

    /**
     * Returning null in pick mode keeps the map's default window. View mode reuses one inflated
     * detailView for every marker and writes the marker's snippet into it.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        if (!this.locationView) {
            return null;
        }
        if (this.detailView == null) {
            this.detailView = LayoutInflater.from(getApplicationContext()).inflate(LayoutResources.location_detail, null);
        }
        View view = this.detailView;
        String snippet = marker.getSnippet();
        TextView textView = (TextView) view.findViewById(ViewIds.location_detail_marker);
        textView.setVisibility(View.VISIBLE);
        textView.setText(snippet);
        return this.detailView;
    }

    /**
     * Null keeps the default contents; the map uses them only when getInfoWindow returns null.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
