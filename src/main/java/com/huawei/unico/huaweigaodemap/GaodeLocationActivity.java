/*
 * Shows an AMap 2D map in one of two modes, chosen by the is_location_view extra: viewing a
 * location passed in the launch intent, or picking a location to send back. onCreate builds the
 * views, the map settings and a one-shot location client, then attaches listener objects that call
 * back into the static helpers and package-visible fields here. In pick mode, saveLocation records
 * a name and coordinates in locationInfo, and sendResult packs them into the result intent. In
 * view mode, onCreate centres the map on the intent's coordinates and opens the marker's info
 * window, which getInfoWindow supplies from detailLayout.
 */
package com.huawei.unico.huaweigaodemap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.huawei.rcs.resources2.DrawableIds;
import com.huawei.rcs.resources2.LayoutIds;
import com.huawei.rcs.resources2.ViewIds;
import com.huawei.rcs.resources2.ResourceIds;
import com.huawei.rcs.log.LogHelper;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

import java.util.HashMap;

/**
 * Acts as its own AMap LocationSource and info window adapter; activate feeds fixes from
 * locationClient to the map's my-location layer.
 */
public class GaodeLocationActivity extends Activity implements AMapLocationListener, AMap.InfoWindowAdapter,
		LocationSource {
	View viewLocation;
	AMap aMap;
	private MapView mapView;
	private UiSettings uiSettings;
	private LocationSource.OnLocationChangedListener onLocationChangedListener;
	private AMapLocationClient locationClient;
	private AMapLocationClientOption locationOption;
	PoiResult poiResult;
	PoiSearch.Query poiQuery;
	private PoiSearch poiSearch;
	private XSPTitlebarView titleBar;
	TextView locationDetail;
	ProgressBar progressBar;
	private EditText locationEdit;
	private TextView locationEditShow;
	private View detailLayout;
	private XSWSearchBar searchBar;
	private RelativeLayout headSearch;
	private ImageView requestButton;
	/**
	 * True when the activity is launched only to view a location from the intent; false means
	 * pick-and-send mode.
	 */
	boolean isLocationView;
	private Intent launchIntent;
	LatLng currentLatLng;
	private int pageNum = 0;
	/**
	 * Copied from the intent in onCreate and echoed back in the result.
	 */
	boolean isGeoLocationMode = false;
	/**
	 * String-keyed record of the chosen place. sendResult reads its title, subtitle, latitude and
	 * longitude keys, and view mode also stores the geo description in it.
	 */
	HashMap locationInfo = new HashMap<>();
	/**
	 * Marker names keyed by LatLng position; onCreate adds the viewed position in view mode.
	 */
	private HashMap latLngNames = new HashMap<>();
	boolean isFirstLocation = true;
	int counter = 0;
	/**
	 * onCreate sets this listener on locationClient, while activate sets this activity as the
	 * client's listener instead, so whichever of the two calls runs last receives fixes.
	 */
	AMapLocationListener locationListener = new LocationChangeListener(this);

	/**
	 * 将选中的位置信息作为结果返回，仅在有地址名时关闭页面
	 * @param activity 当前页面
	 */
	static void sendResult(GaodeLocationActivity activity) {
		// Nothing is returned while locationInfo is empty.
		if (activity.locationInfo != null && !activity.locationInfo.isEmpty()) {
			Intent intent = new Intent();
			intent.putExtra("key_location_latitude", (String) activity.locationInfo.get("key_location_latitude"));
			intent.putExtra("key_location_longitude", (String) activity.locationInfo.get("key_location_longitude"));
			intent.putExtra("is_geo_location_mode", activity.isGeoLocationMode);
			// Without a title name, the extras are built but the activity neither sets a result
			// nor finishes, so the user stays on the map.
			if (!TextUtils.isEmpty((CharSequence) activity.locationInfo.get("key_title_name"))) {
				intent.putExtra("key_title_name", (String) activity.locationInfo.get("key_title_name"));
				intent.putExtra("key_subtitle_name", (String) activity.locationInfo.get("key_subtitle_name"));
				intent.setAction("com.huawei.rcs.map.action");
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			}
		}
	}

	/**
	 * 异步查询经纬度对应的地址
	 * @param activity 当前页面
	 * @param latitude 纬度
	 * @param longitude 经度
	 */
	static void regeocode(GaodeLocationActivity activity, double latitude, double longitude) {
		GeocodeSearch geocodeSearch = new GeocodeSearch(activity);
		LatLonPoint point = new LatLonPoint(latitude, longitude);
		// A new GeocodeSearch is made for each call. The query covers 200 metres around the point
		// in the autonavi coordinate type.
		geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200.0F, "autonavi"));
		// RegeocodeListener receives the result together with the original coordinates.
		geocodeSearch.setOnGeocodeSearchListener(new RegeocodeListener(activity, latitude, longitude));
	}

	/**
	 * Reveals the location bar and swaps the progress bar for the detail text.
	 */
	static void showLocationDetail(GaodeLocationActivity activity, String detail) {
		activity.findViewById(ViewIds.ll_show_location).setVisibility(View.VISIBLE);
		activity.progressBar.setVisibility(View.GONE);
		activity.locationDetail.setVisibility(View.VISIBLE);
		activity.locationDetail.setText(detail);
	}

	/**
	 * Only reveals the location bar.
	 */
	static void showLocationLayout(GaodeLocationActivity activity, String detail, boolean flag) {
		activity.findViewById(ViewIds.ll_show_location).setVisibility(View.VISIBLE);
	}

	/**
	 * Marks the first fix as handled and returns false whatever flag is.
	 */
	static boolean clearFirstLocation(GaodeLocationActivity activity, boolean flag) {
		activity.isFirstLocation = false;
		return false;
	}

	/**
	 * Recentres without changing the zoom, since changeLatLng moves only the target.
	 */
	static void moveCamera(GaodeLocationActivity activity, double latitude, double longitude) {
		activity.aMap.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(latitude, longitude)));
	}

	/**
	 * Markers accumulate, because nothing in this class removes earlier ones except the clear in
	 * view mode.
	 */
	static void addPositionMarker(GaodeLocationActivity activity, double latitude, double longitude) {
		MarkerOptions options = new MarkerOptions()
				.icon(BitmapDescriptorFactory.fromResource(DrawableIds.im_map_current_position))
				.position(new LatLng(latitude, longitude));
		activity.aMap.addMarker(options);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Must come before setContentView, after which window features can no longer be requested.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.activity_location_gaode);
		mapView = (MapView) findViewById(ViewIds.bmapView);
		// MapView needs each lifecycle call forwarded; onResume, onPause, onSaveInstanceState and
		// onDestroy below do the same.
		mapView.onCreate(bundle);
		locationClient = new AMapLocationClient(this);
		locationOption = new AMapLocationClientOption();
		launchIntent = getIntent();
		isLocationView = launchIntent.getBooleanExtra("is_location_view", false);
		titleBar = (XSPTitlebarView) findViewById(ViewIds.titleLayout);
		titleBar.setTitle(getString(ResourceIds.map_title));
		requestButton = (ImageView) findViewById(ViewIds.request);
		progressBar = (ProgressBar) findViewById(ViewIds.location_progressBar);
		locationDetail = (TextView) findViewById(ViewIds.location_detail);
		this.locationEdit = (EditText) findViewById(ViewIds.location_edit);
		locationEditShow = (TextView) findViewById(ViewIds.location_edit_show);
		this.detailLayout = LayoutInflater.from(getApplicationContext()).inflate(LayoutIds.location_detail, null);
		viewLocation = findViewById(ViewIds.view_location);
		this.headSearch = (RelativeLayout) findViewById(ViewIds.head_search);
		searchBar = (XSWSearchBar) findViewById(ViewIds.search_bar);
		// aMap is null on a fresh instance, so the map and its UI settings are fetched once here.
		if (aMap == null) {
			aMap = mapView.getMap();
			uiSettings = aMap.getUiSettings();
		}
		if (!isLocationView) {
			viewLocation.setVisibility(View.VISIBLE);
		}
		MyLocationStyle style = new MyLocationStyle();
		style.myLocationIcon(BitmapDescriptorFactory.fromResource(DrawableIds.im_map_current_position));
		aMap.setMyLocationStyle(style);
		// Registering this activity as the location source lets the map call activate when the
		// my-location layer is enabled, which happens only in pick mode, just below.
		aMap.setLocationSource(this);
		if (!isLocationView) {
			aMap.setMyLocationEnabled(true);
		}
		uiSettings.setLogoPosition(0);
		uiSettings.setScaleControlsEnabled(false);
		uiSettings.setScrollGesturesEnabled(true);
		uiSettings.setZoomGesturesEnabled(true);
		uiSettings.setZoomControlsEnabled(false);
		uiSettings.setMyLocationButtonEnabled(false);
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		locationOption.setNeedAddress(true);
		locationOption.setGpsFirst(true);
		locationOption.setLocationCacheEnable(true);
		locationOption.setOnceLocationLatest(false);
		locationOption.setSensorEnable(true);
		// With once-location on, each startLocation yields a single fix; the interval is 2000 ms
		// and the HTTP timeout 30000 ms.
		locationOption.setInterval(2000L);
		locationOption.setHttpTimeOut(30000L);
		locationOption.setOnceLocation(true);
		AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
		locationClient.setLocationOption(locationOption);
		locationClient.setLocationListener(locationListener);
		locationClient.startLocation();
		titleBar.setOnTitleBarClickEvent(new NavigationListener(this));
		aMap.setOnMapLoadedListener(new MapLoadedListener(this));
		aMap.setOnCameraChangeListener(new CameraChangeListener(this));
		aMap.setInfoWindowAdapter(this);
		requestButton.setOnClickListener(new LocateClickListener(this));
		this.headSearch.setOnClickListener(new ActivityActionClickListener(this));
		searchBar.setOnActionChangedListener(new SearchActionAdapter(this));
		searchBar.setOnEditorActionListener(new SearchSubmitListener(this));
		// address labels the viewed marker; geo_location_description is shown in view mode and
		// stored for its info window.
		String address = launchIntent.getStringExtra("address");
		String geoDescription = launchIntent.getStringExtra("geo_location_description");
		isGeoLocationMode = launchIntent.getBooleanExtra("is_geo_location_mode", false);
		// View mode hides the sending UI (the right title button, the location layout and the head
		// search) and shows the description only in geo mode.
		if (isLocationView) {
			titleBar.setRightVisibility(View.GONE);
			findViewById(ViewIds.location_layout).setVisibility(View.GONE);
			this.headSearch.setVisibility(View.GONE);
			if (isGeoLocationMode) {
				locationEditShow.setVisibility(View.VISIBLE);
				locationEditShow.setText(geoDescription);
			}
		}
		// Pick mode in geo mode offers an editable description field instead of the read-only one.
		if (isGeoLocationMode && !isLocationView) {
			this.locationEdit.setVisibility(View.VISIBLE);
			locationEditShow.setVisibility(View.GONE);
		}
		// 查看位置模式：将地图移动到传入的坐标并显示标识
		if (isLocationView) {
			// The intent must carry latitude and longitude as decimal strings; a missing value or
			// one that does not parse throws here.
			double latitude = Double.valueOf(launchIntent.getStringExtra("latitude"));
			double longitude = Double.valueOf(launchIntent.getStringExtra("longitude"));
			LatLng position = new LatLng(latitude, longitude);
			locationInfo.put("geo_location_description", geoDescription);
			latLngNames.put(position, address);
			// Removes any overlays before the single viewed marker is added.
			aMap.clear();
			// Zoom 18, with tilt 30 and bearing 30 degrees, around the viewed point.
			aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 18.0F, 30.0F, 30.0F)));
			View detailView = this.detailLayout;
			String markerAddress = getIntent().getStringExtra("address");
			String description = (String) locationInfo.get("geo_location_description");
			// Each detail line is shown only when its text is non-empty, so detailLayout may show
			// one line, both or neither.
			if (!TextUtils.isEmpty(markerAddress)) {
				TextView markerText = (TextView) detailView.findViewById(ViewIds.location_detail_marker);
				markerText.setVisibility(View.VISIBLE);
				markerText.setText(markerAddress);
			}
			if (!TextUtils.isEmpty(description)) {
				TextView geoText = (TextView) detailView.findViewById(ViewIds.location_detail_geo);
				geoText.setVisibility(View.VISIBLE);
				geoText.setText(description);
			}
			// The marker title is the address, but in view mode getInfoWindow ignores it and
			// returns detailLayout.
			MarkerOptions options = new MarkerOptions()
					.icon(BitmapDescriptorFactory.fromResource(DrawableIds.im_map_pin)).position(position)
					.title(getIntent().getStringExtra("address"));
			// Showing the window calls getInfoWindow, which returns detailLayout in view mode.
			aMap.addMarker(options).showInfoWindow();
		}
	}

	/**
	 * 按关键字搜索POI，只取第一条结果
	 * @param keyword 搜索关键字
	 */
	protected final void searchPoi(String keyword) {
		// The progress bar replaces the detail text while the asynchronous search runs.
		progressBar.setVisibility(View.VISIBLE);
		locationDetail.setVisibility(View.GONE);
		pageNum = 0;
		poiQuery = new PoiSearch.Query(keyword, "", "");
		// One result per page on page 0, so only the top match is fetched.
		poiQuery.setPageSize(1);
		poiQuery.setPageNum(pageNum);
		// Each call makes a fresh PoiSearch with a new PoiResultListener bound to this activity.
		poiSearch = new PoiSearch(this, poiQuery);
		poiSearch.setOnPoiSearchListener(new PoiResultListener(this));
		poiSearch.searchPOIAsyn();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle bundle) {
		super.onSaveInstanceState(bundle);
		mapView.onSaveInstanceState(bundle);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		// deactivate, called after the map is destroyed, stops and releases the location client.
		deactivate();
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Fixes are ignored until activate has supplied a map listener, and again once deactivate
		// clears it.
		if (onLocationChangedListener != null && location != null) {
			// Error code 0 means success; any other code is logged and shown as "code: info" in
			// the detail text instead of reaching the map.
			if (location != null && location.getErrorCode() == 0) {
				onLocationChangedListener.onLocationChanged(location);
			} else {
				String errorText = location.getErrorCode() + ": " + location.getErrorInfo();
				LogHelper.logError("GaodeLocationActivity", "errText\uff1a" + errorText);
				locationDetail.setText(errorText);
			}
		}
	}

	@Override
	public void activate(LocationSource.OnLocationChangedListener listener) {
		// Stores the map's listener and makes this activity the client's listener before starting
		// the client again.
		this.onLocationChangedListener = listener;
		locationClient.setLocationListener(this);
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		locationClient.setLocationOption(locationOption);
		locationClient.startLocation();
	}

	@Override
	public void deactivate() {
		// Clearing the listener first stops onLocationChanged from forwarding fixes; the client is
		// then stopped, destroyed and dropped.
		onLocationChangedListener = null;
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		locationClient = null;
		locationOption = null;
	}

	/**
	 * Title and subtitle both get the full address, and the coordinates are kept as strings, so
	 * 39.9 becomes "39.9".
	 */
	public final void saveLocation(AMapLocation location) {
		locationInfo.put("key_title_name", location.getAddress());
		locationInfo.put("key_subtitle_name", location.getAddress());
		locationInfo.put("key_location_latitude", "" + location.getLatitude());
		locationInfo.put("key_location_longitude", "" + location.getLongitude());
	}

	/**
	 * Uses the same keys as the AMapLocation overload, for a place chosen by name.
	 */
	public final void saveLocation(String name, double latitude, double longitude) {
		locationInfo.put("key_title_name", name);
		locationInfo.put("key_subtitle_name", name);
		locationInfo.put("key_location_latitude", "" + latitude);
		locationInfo.put("key_location_longitude", "" + longitude);
	}

	/**
	 * Returns from the search bar to the collapsed head search view.
	 */
	protected final void showHeadSearch() {
		searchBar.setVisibility(View.GONE);
		headSearch.setVisibility(View.VISIBLE);
	}

	/**
	 * Swaps the head search view for the full search bar and starts it.
	 */
	protected final void showSearchBar() {
		headSearch.setVisibility(View.GONE);
		searchBar.setVisibility(View.VISIBLE);
		searchBar.startSearch();
	}

	/**
	 * Always returns null; every window view comes from getInfoWindow.
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public View getInfoWindow(Marker marker) {
		// View mode shows detailLayout, filled in onCreate with the address and description.
		if (isLocationView) {
			return detailLayout;
		}
		// Pick mode inflates a fresh view for each marker on the map background and shows the
		// title only when it is non-empty.
		View infoView = getLayoutInflater().inflate(LayoutIds.location_detail_gaode, null);
		infoView.setBackgroundResource(DrawableIds.im_map_bg);
		String title = marker.getTitle();
		if (!TextUtils.isEmpty(title)) {
			TextView titleText = (TextView) infoView.findViewById(ViewIds.title);
			titleText.setVisibility(View.VISIBLE);
			titleText.setText(title);
		}
		return infoView;
	}
}
