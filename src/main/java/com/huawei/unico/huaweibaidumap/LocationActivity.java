/*
 * Lets the user pick a place on a Baidu map and returns it to the caller, or shows a place passed
 * in the intent when is_location_view is set. Location fixes, reverse geocoding and keyword POI
 * searches each write their latest choice into resultData under the KEY_ constants. sendLocation
 * turns that map into the result intent. The listener objects built in onCreate receive this
 * activity and call its static helpers. pendingLocate and forceLocate decide whether a fix moves
 * the map, and isGeoLocationMode adds a typed description and an accuracy to the result.
 */
package com.huawei.unico.huaweibaidumap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import android.widget.Toast;
import android.widget.ZoomControls;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfigeration;
import com.baidu.mapapi.map.MyLocationConfigeration.LocationMode;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.huawei.rcs.resources.DrawableIds;
import com.huawei.rcs.resources.LayoutIds;
import com.huawei.rcs.resources.ResourceIds;
import com.huawei.rcs.resources.StringRes;
import com.huawei.xs.component.base.widget.XSPTitlebarView;

import java.util.HashMap;
import java.util.List;

public class LocationActivity extends Activity implements
		OnGetGeoCoderResultListener, OnGetPoiSearchResultListener {

	private XSPTitlebarView titleBar;

	// map view
	private BitmapDescriptor currentMarkerIcon;
	private BitmapDescriptor targetMarkerIcon;
	MapView mapView;
	BaiduMap baiduMap;
	
	/**
	 * searchPoi takes its search city from this fix and uses an empty city while it is null.
	 */
	BDLocation location;
	private LocationClient locationClient;
	private LocationReceiver locationListener = new LocationReceiver(this);
	GeoCoder geoCoder = null;
	PoiSearch poiSearch = null;
	/**
	 * True until the first fix is applied, or in location view until the first reverse geocode
	 * answer, so later fixes don't recenter the map.
	 */
	boolean pendingLocate = true;
	private ImageView requestButton;
	ProgressBar progressBar;
	private TextView detailView;
	EditText editText;
	private TextView editShowView;
	
	private XSWSearchBar searchBar;
	private RelativeLayout searchHead;
	/**
	 * Makes the next updateLocation apply its fix even in location view; that call then resets it.
	 */
	boolean forceLocate = false;
	
	// Geo location description info
	boolean isGeoLocationMode = false;
	
	// Shows a given location instead of picking one; the right button is hidden then
	boolean isLocationView;
	int pageNum = 0;
	/**
	 * Maps each marker's LatLng to the name shown for it; it is cleared and rebuilt for every POI
	 * result.
	 */
	HashMap latLngNames = new HashMap();
	/**
	 * The place that sendLocation returns, overwritten by the latest applied fix, reverse geocode
	 * answer or first POI result.
	 */
	HashMap resultData = new HashMap();
	/**
	 * Radius of the last fix, recorded only in geo location mode and sent as
	 * geo_location_accuracy.
	 */
	float accuracy;	

	static void showMarkerText(LocationActivity activity, View view, String text) {
		TextView tv = (TextView) view.findViewById(ResourceIds.location_detail_marker);
		tv.setVisibility(View.VISIBLE);
		tv.setText(text);
	}

	// Moves the map to a new location fix while a locate is pending or forced
	static void updateLocation(LocationActivity activity, BDLocation bdLocation) {
		if (bdLocation != null && activity.mapView != null) {
			// The direction is fixed at 100 rather than taken from the fix.
			MyLocationData locationData = new MyLocationData.Builder()
					.accuracy(bdLocation.getRadius()).direction(100.0f)
					.latitude(bdLocation.getLatitude())
					.longitude(bdLocation.getLongitude()).build();
			boolean locationView = activity.getIntent().getBooleanExtra(
					"is_location_view", false);
			if (activity.isGeoLocationMode) {
				activity.accuracy = bdLocation.getRadius();
			}
			// && binds before ||, so forceLocate applies a fix even in location view, while
			// pendingLocate applies one only when picking. In picking mode the first fix recenters
			// the map, and later fixes only refresh accuracy.
			if (!locationView && activity.pendingLocate || activity.forceLocate) {
				// The fix's address fills both title and subtitle, and coordinates are stored as
				// strings by concatenation with "".
				activity.resultData.put(KEY_TITLE_NAME, bdLocation.getAddrStr());
				activity.resultData.put(KEY_SUBTITLE_NAME, bdLocation.getAddrStr());
				activity.resultData.put(KEY_LOCATION_LATITUDE,
						bdLocation.getLatitude() + "");
				activity.resultData.put(KEY_LOCATION_LONGITUDE,
						bdLocation.getLongitude() + "");
				activity.baiduMap.setMyLocationData(locationData);
				activity.pendingLocate = false;
				activity.forceLocate = false;
				MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
						.newLatLng(new LatLng(bdLocation.getLatitude(),
								bdLocation.getLongitude()));
				activity.baiduMap.animateMapStatus(mapStatusUpdate);
				activity.showAddress(bdLocation.getAddrStr());
				activity.baiduMap.hideInfoWindow();
			}
		}
	}

	// Searches the keyword in the city of the current location
	static void searchPoi(LocationActivity activity, String keyword) {
		String city;
		if (activity.location == null) {
			city = "";
		} else {
			city = activity.location.getCity();
		}
		// A null city becomes an empty one; pageNum picks the result page, starting at 0.
		activity.poiSearch.searchInCity(new PoiCitySearchOption()
				.city(city == null ? "" : city).keyword(keyword)
				.pageNum(activity.pageNum));
	}

	/**
	 * The relocate argument does not change anything; the call always sets forceLocate and returns
	 * true.
	 */
	static boolean requestRelocate(LocationActivity activity, boolean relocate) {
		activity.forceLocate = true;
		return true;
	}

	// Returns the chosen location to the caller and closes the activity
	static void sendLocation(LocationActivity activity) {
		// While resultData is empty, nothing has been located, so the activity stays open without
		// a result.
		if (activity.resultData != null && !activity.resultData.isEmpty()) {
			Intent intent = new Intent();
			intent.putExtra(KEY_LOCATION_LATITUDE,
					(String) activity.resultData.get(KEY_LOCATION_LATITUDE));
			intent.putExtra(KEY_LOCATION_LONGITUDE,
					(String) activity.resultData.get(KEY_LOCATION_LONGITUDE));
			intent.putExtra("is_geo_location_mode", activity.isGeoLocationMode);
			if (activity.isGeoLocationMode) {
				// Typed text wins and the subtitle is the fallback; if both are empty, the method
				// returns without setting a result.
				String description = activity.editText.getText().toString();
				if (TextUtils.isEmpty(description)) {
					description = (String) activity.resultData.get(KEY_SUBTITLE_NAME);
				}
				if (TextUtils.isEmpty(description)) {
					return;
				}
				intent.putExtra("geo_location_description", description);
				intent.putExtra("geo_location_accuracy",
						String.valueOf(activity.accuracy));
			} else {
				// Outside geo mode a place title is required; without one, the activity stays
				// open.
				if (TextUtils.isEmpty((CharSequence) activity.resultData
						.get(KEY_TITLE_NAME))) {
					return;
				}
				intent.putExtra(KEY_TITLE_NAME,
						(String) activity.resultData.get(KEY_TITLE_NAME));
				intent.putExtra(KEY_SUBTITLE_NAME,
						(String) activity.resultData.get(KEY_SUBTITLE_NAME));
			}
			intent.setAction("com.huawei.rcs.map.action");
			activity.setResult(RESULT_OK, intent);
			activity.finish();
		}
	}

	// Create map view
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Baidu's SDK must be initialized before setContentView inflates the MapView.
		SDKInitializer.initialize(getApplicationContext());
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutIds.activity_location);
	
		// Set up title bar	
		titleBar = (XSPTitlebarView) findViewById(ResourceIds.titleLayout);
		titleBar.setTitle(getString(StringRes.map_title));
        
		requestButton = (ImageView) findViewById(ResourceIds.request);
		
		progressBar = (ProgressBar) findViewById(ResourceIds.location_progressBar);
		detailView = (TextView) findViewById(ResourceIds.location_detail);
		editText = (EditText) findViewById(ResourceIds.location_edit);
		editShowView = (TextView) findViewById(ResourceIds.location_edit_show);

		// Create detailLayout
		Context mContext = getApplicationContext();
		// Inflated without a parent because it becomes the info window content that
		// showLocationTexts fills.
		detailLayout = LayoutInflater.from(mContext).inflate(
				LayoutIds.location_detail, null);
		searchBar = (XSWSearchBar) findViewById(ResourceIds.search_bar);
		searchHead = (RelativeLayout) findViewById(ResourceIds.head_search);

		mapView = (MapView) findViewById(ResourceIds.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMyLocationEnabled(true);
		currentMarkerIcon = BitmapDescriptorFactory
				.fromResource(DrawableIds.im_map_current_position);
		targetMarkerIcon = BitmapDescriptorFactory
				.fromResource(DrawableIds.im_map_target_position);
		baiduMap.setMyLocationConfigeration(new MyLocationConfigeration(
				LocationMode.NORMAL, true, currentMarkerIcon));

		// Hide zoom buttons
		View zoom = null;
		// Hides the first ZoomControls child of the MapView; if there is none, nothing changes.
		for (int i = 0, zoomCount = mapView.getChildCount(); i < zoomCount; i++) {
			View child = mapView.getChildAt(i);
			if (child instanceof ZoomControls) {
				zoom = child;
				break;
			}
		}
		if (zoom != null) {
			zoom.setVisibility(View.GONE);
		}
		MapStatusUpdate msU = MapStatusUpdateFactory.zoomTo(15.0f);
		baiduMap.setMapStatus(msU);
		// Map view end 
		
		// Set location 
		locationClient = new LocationClient(this);
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);//Open GPS
		option.setAddrType("all");
		option.setCoorType("bd09ll"); 
		// Requests a fix every 1000 ms, with GPS on, addresses included and coordinates in Baidu's
		// bd09ll latitude/longitude system.
		option.setScanSpan(1000);
		option.disableCache(true);
		option.setPoiNumber(5);
		option.setPoiDistance(1000);
		option.setPoiExtraInfo(true);
		locationClient.setLocOption(option);
		// From here on, fixes go to locationListener, a LocationReceiver that holds this activity.
		locationClient.start();
		// Set location end 

		// Search baidu API
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);
		poiSearch = PoiSearch.newInstance();
		poiSearch.setOnGetPoiSearchResultListener(this);
		// Search baidu API end

		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("permission check error");
		intentFilter.addAction("network error");

		// Add correlation listener
		baiduMap.setOnMapStatusChangeListener(new MapStatusListener(this));
		baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
		baiduMap.setOnMyLocationClickListener(new MyLocationClickListener(this));
		requestButton.setOnClickListener(new RelocateClickListener(this));
		titleBar.setOnTitleBarClickEvent(new TitleBarClickListener(this));
		searchHead.setOnClickListener(new SearchClickListener(this));
		searchBar.setOnActionChangedListener(new SearchActionListener(this));
		searchBar.setOnEditorActionListener(new GeocodeEditorActionListener(this));
		// Add correlation listener end

		// Handle new location view
		Intent intent = getIntent();
		isLocationView = intent.getBooleanExtra("is_location_view", false);
		String address = intent.getStringExtra("address");
		String geoLocationDescription  = intent.getStringExtra("geo_location_description"); 
		isGeoLocationMode = intent.getBooleanExtra("is_geo_location_mode", false);

		// Location view is read-only: the title bar's right button, the location layout and the
		// search header are hidden.
		if (isLocationView) {
			titleBar.setRightVisibility(View.GONE);
			findViewById(ResourceIds.location_layout).setVisibility(View.GONE);
			searchHead.setVisibility(View.GONE);
			baiduMap.setMyLocationConfigeration(new MyLocationConfigeration(
					LocationMode.NORMAL, true, null));
			if (isGeoLocationMode) {
				editShowView.setVisibility(View.VISIBLE);
				editShowView.setText(geoLocationDescription);
			}
		}

		// The description can be edited only when picking in geo mode; the read-only copy is
		// hidden.
		if (isGeoLocationMode && !isLocationView) {
			editText.setVisibility(View.VISIBLE);
			editShowView.setVisibility(View.GONE);
		}

		if (isLocationView) {
			// Both extras must hold decimal strings; a missing or unparsable one makes
			// Double.valueOf throw, and onCreate fails.
			double latitude = Double.valueOf(intent.getStringExtra("latitude"));
			double longitude = Double.valueOf(intent.getStringExtra("longitude"));

			final LatLng latLng = new LatLng(latitude, longitude);
			MarkerOptions overlayOptions = new MarkerOptions().position(latLng)
					.icon(currentMarkerIcon).anchor(0.5f, 0.2f).zIndex(0);
			baiduMap.addOverlay(overlayOptions);
			MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
					.newLatLng(latLng);
			baiduMap.setMapStatus(mapStatusUpdate);
			// The answer arrives in onGetReverseGeoCodeResult; until then, the info window shows
			// the "address" extra.
			geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
			// Kept in resultData so the info window can be rebuilt with the description when the
			// geocode answer arrives.
			resultData.put("geo_location_description", geoLocationDescription);
			latLngNames.put(latLng, address);
			showLocationTexts(detailLayout, getIntent().getStringExtra("address"),
					(String) resultData.get("geo_location_description"));
			InfoWindow infoWindow = new InfoWindow(detailLayout, latLng, null);
			baiduMap.showInfoWindow(infoWindow);
		}
		// Handle new location view end
	}

	/**
	 * Swaps the progress bar for the address text once an address is known.
	 */
	final void showAddress(String resultAddress) {
		findViewById(ResourceIds.ll_show_location).setVisibility(View.VISIBLE);
		progressBar.setVisibility(View.GONE);
		detailView.setVisibility(View.VISIBLE);
		detailView.setText(resultAddress);
	}

	/**
	 * A line is filled only if its text is non-empty, so a missing address or description leaves
	 * that TextView untouched.
	 */
	private static void showLocationTexts(View detailLayout, String markerString,
			String geoLocationDescription) {
		if (!TextUtils.isEmpty(markerString)) {
			TextView tv = (TextView) detailLayout
					.findViewById(ResourceIds.location_detail_marker);
			tv.setVisibility(View.VISIBLE);
			tv.setText(markerString);
		}

		if (!TextUtils.isEmpty(geoLocationDescription)) {
			TextView tv = (TextView) detailLayout
					.findViewById(ResourceIds.location_detail_geo);
			tv.setVisibility(View.VISIBLE);
			tv.setText(geoLocationDescription);
		}
	}

	protected final void showHeadSearch() {
		searchBar.setVisibility(View.GONE);
		searchHead.setVisibility(View.VISIBLE);
	}

	protected final void showSearchBar() {
		searchHead.setVisibility(View.GONE);
		searchBar.setVisibility(View.VISIBLE);
		searchBar.open();
	}

	@Override
	protected void onPause() {
		// The MapView needs the activity's pause and resume forwarded to it, and onDestroy
		// forwards destruction the same way.
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Location updates stop before the map and search objects are destroyed; both marker icons
		// are recycled last.
		locationClient.stop();
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		poiSearch.destroy();
		geoCoder.destroy();
		mapView = null;
		if (currentMarkerIcon != null) {
			currentMarkerIcon.recycle();
		}
		if (targetMarkerIcon != null) {
			targetMarkerIcon.recycle();
		}
		super.onDestroy();
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseResult) {
		// An answer without a location is dropped, and resultData stays as it was.
		if (reverseResult == null || reverseResult.getLocation() == null) {
			return;
		}
		// Get reverse location
		resultData.put(KEY_TITLE_NAME, reverseResult.getAddress());
		resultData.put(KEY_SUBTITLE_NAME, reverseResult.getAddress());
		resultData.put(KEY_LOCATION_LATITUDE, reverseResult
				.getLocation().latitude + "");
		resultData.put(KEY_LOCATION_LONGITUDE, reverseResult
				.getLocation().longitude + "");
		// In location view, only the answer that arrives while pendingLocate is still true redraws
		// the info window at the geocoded point. When picking, every answer updates the address
		// text.
		if (isLocationView) {
			if (pendingLocate) {
				pendingLocate = false;
				showLocationTexts(detailLayout, getIntent()
						.getStringExtra("address"),
						(String) resultData.get("geo_location_description"));
				InfoWindow infoWindow = new InfoWindow(detailLayout, reverseResult
						.getLocation(), null);
				baiduMap.showInfoWindow(infoWindow);
			}
		} else {
			showAddress(reverseResult.getAddress());
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {
	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		// A null result or RESULT_NOT_FOUND shows a not-found toast and keeps the current markers.
		if (result == null
				|| result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		List allPoi = result.getAllPoi();
		if (allPoi == null) {
			Toast.makeText(this, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		// Old markers and names are cleared before the new ones are drawn, so an empty result list
		// leaves the map without markers.
		baiduMap.clear();
		latLngNames.clear();
		int size = allPoi.size();
		for (int i = 0; i < size; i++) {
			PoiInfo poiInfo = (PoiInfo) allPoi.get(i);
			if (poiInfo == null) {
				continue;
			}
			// Add a marker for each result
			LatLng latLng = poiInfo.location;
			String address = poiInfo.name;
			latLngNames.put(latLng, address);
			// zIndex follows the result order: 0 for the first, 1 for the second, and so on.
			MarkerOptions overlayOptions = new MarkerOptions().position(latLng)
					.icon(targetMarkerIcon).anchor(0.5f, 0.2f).zIndex(i);
			baiduMap.addOverlay(overlayOptions);

			// Only index 0 is selected; if that entry is null, resultData and the map position
			// stay unchanged.
			if (i == 0) {
				// Select the first result
				resultData.put(KEY_TITLE_NAME, poiInfo.name);
				resultData.put(KEY_SUBTITLE_NAME, poiInfo.name);
				resultData.put(KEY_LOCATION_LATITUDE, poiInfo.location.latitude
						+ "");
				resultData.put(KEY_LOCATION_LONGITUDE,
						poiInfo.location.longitude + "");

				MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
						.newLatLng(latLng);
				baiduMap.setMapStatus(mapStatusUpdate);
				showAddress(address);
				baiduMap.hideInfoWindow();
			}
		}
	}

	// Location and search result key value define.
	static final String KEY_TITLE_NAME = "key_title_name";
	/**
	 * These keys name the entries of resultData and also the extras in the returned intent.
	 */
	static final String KEY_SUBTITLE_NAME = "key_subtitle_name";
	static final String KEY_LOCATION_LATITUDE = "key_location_latitude";
	static final String KEY_LOCATION_LONGITUDE = "key_location_longitude";

	/**
	 * Info-window content, inflated once in onCreate and reused for every window shown.
	 */
	View detailLayout;
}
