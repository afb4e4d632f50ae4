/*
 * Shows a map with the user's live location, zoom buttons, and a route drawn by drawPath from a
 * PathResponseBean leg. Each lifecycle call is forwarded to the MapView. initMapSetting registers
 * the fragment as the map's location source, so the map calls activate to start continuous
 * positioning and deactivate to stop it, and every fix is handed to the map's listener to move the
 * location dot. drawPath clears the map, re-adds the cached tile overlay, draws the path with
 * start and end markers, and one second later fits the camera to the route's two ends.
 */
package com.jalvino.thailandtong.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.AMapUtil;
import com.jalvino.thailandtong.model.bean.response.PathResponseBean;
import com.jalvino.thailandtong.presenter.scenic.LocalTileProvider;
import com.bratetra.basecomponet.common.utils.data.XLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MapNavigateFragment extends Fragment implements View.OnClickListener,LocationSource,
        AMapLocationListener {

    private View rootView;
    private MapView mapView;

    //地图设置相关,定位最为简单的Blue Dot
    private AMap aMap;
    /**
     * Callback supplied by the map in activate; it is null whenever the location source is
     * inactive, and onLocationChanged then drops fixes.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mLocationClient = null;
    //是否需要定位到自己的位置
    private boolean needMyLocation = false;


    private TextView distance;
    private TextView time;

    /**
     * Directory under the app's external files dir, shared by the tile provider and the overlay's
     * disk cache.
     */
    private File tileCacheFile;
    private Random random = null;
    private LocalTileProvider tileProvider = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_map_navigate_layout, null);
        distance = (TextView) rootView.findViewById(R.id.tv_distance);
        time = (TextView) rootView.findViewById(R.id.tv_time);
        mapView = (MapView) rootView.findViewById(R.id.map_view);
        // The MapView needs its onCreate call before initMapSetting asks it for the map.
        mapView.onCreate(savedInstanceState);
        initMapSetting();

        distance.setOnClickListener(this);
        time.setOnClickListener(this);
        rootView.findViewById(R.id.iv_up).setOnClickListener(this);
        rootView.findViewById(R.id.iv_down).setOnClickListener(this);
        rootView.findViewById(R.id.iv_location).setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    private void initMapSetting(){
        // UI settings are applied only when aMap is first obtained; the location style, tile
        // provider and location enabling below are redone on every call.
        if(aMap == null){
            aMap = mapView.getMap();
            aMap.setLocationSource(this);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            uiSettings.setRotateGesturesEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
        }
        // 自定义系统定位小蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.map_marker));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.WHITE);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.transparent_blue));// 设置圆形的填充颜色
        aMap.setMyLocationStyle(myLocationStyle);

        tileCacheFile = new File(getActivity().getExternalFilesDir(null)+"/cache/map");
        if(!tileCacheFile.exists()){
            tileCacheFile.mkdirs();
        }
        random=new Random();
        XLog.e("lu", "谷歌地图=============6");
        tileProvider = new LocalTileProvider(tileCacheFile.getAbsolutePath(), getActivity()) {
            @Override
            public String getTileUrl(int x, int y, int zoom) {
                XLog.i("henry123", "zoom:" + zoom);
                // Tiles are supplied only up to zoom 10, and null is returned above that. The
                // random index 0 to 2 spreads requests over the URL bases from AMapUtil; for x=3,
                // y=5, zoom=4 the suffix is "&x=3&y=5&z=4".
                if(zoom <= 10) {
                    String googleTileUrl =  AMapUtil.getGoogleMapTileUrl(random.nextInt(3)) + "&x=" + x + "&y=" + y + "&z=" + zoom;
                    XLog.i("henry", "googleTileUrl: " + googleTileUrl);
                    return googleTileUrl;
                }
                return null;
            }
        };
        aMap.setLocationSource(this);
        // Turning on my-location after the source is set makes the map call activate.
        aMap.setMyLocationEnabled(true);
    }

    private void addTileOverLay(){
        XLog.e("lu", "谷歌地图=============");
        // zIndex 0 keeps tiles below the route (1) and the markers (2).
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions().tileProvider(tileProvider)
                .diskCacheDir(tileCacheFile.getAbsolutePath()).diskCacheSize(5120).diskCacheEnabled(true).zIndex(0f);

        aMap.addTileOverlay(tileOverlayOptions);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_location:
                // Only sets a flag; the camera moves on the next successful fix in
                // onLocationChanged.
                needMyLocation = true;
                break;
            case R.id.iv_up:
                aMap.animateCamera(CameraUpdateFactory.zoomIn());
                break;
            case R.id.iv_down:
                aMap.animateCamera(CameraUpdateFactory.zoomOut());
                break;
            default:
                break;

        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            // Error code 0 means success; failed fixes are ignored and the dot stays where it was.
            if (aMapLocation.getErrorCode() == 0) {
                if(needMyLocation){
                    // Zoom 18 centres closely on the user, and clearing the flag makes this a
                    // single jump per button press.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude()),18));
                    needMyLocation = false;
                }
                mListener.onLocationChanged(aMapLocation);// 显示系统小蓝点
            }
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        mListener = onLocationChangedListener;
        // The client is created once per activation; deactivate destroys it and nulls the field,
        // so the next activate builds a fresh one.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getActivity());
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mLocationOption.setOnceLocation(false);
            mLocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为2000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mLocationClient.startLocation();
        }
    }


    @Override
    public void deactivate() {
        // mListener is cleared first so a late fix cannot reach the map.
        mListener = null;
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }



    /**
     * Must run after onCreateView, because it uses aMap and both text views.
     */
    public void drawPath(PathResponseBean.Leg leg){

        List<LatLng> points = new ArrayList<>();
        // Step polylines are joined in order into one point list and drawn as a single line.
        for(PathResponseBean.Step step : leg.getSteps()){
            for(PathResponseBean.Coordinate coordinate : step.getPolyline_points()){
                points.add(new LatLng(coordinate.getLat(),coordinate.getLng()));
            }
        }

        // Clearing removes the previous route, the markers and the tile overlay, so the overlay is
        // added back right after; the true argument keeps the my-location layer.
        aMap.clear(true);

        addTileOverLay();

        PolylineOptions pathOptions = new PolylineOptions();
        pathOptions.addAll(points).setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.fragment_path))
                .width(32f).zIndex(1);

        aMap.addPolyline(pathOptions);

        distance.setText(leg.getDistance().getText());
        time.setText(leg.getDuration().getText());

        PathResponseBean.Coordinate start_location = leg.getStart_location();
        PathResponseBean.Coordinate end_location = leg.getEnd_location();

        //起点 终点 text 点9 小图标
        addMarker(start_location,"起",R.drawable.icon_marker_green);
        addMarker(end_location,"终",R.drawable.icon_marker_red);

        // The bounds come from the start and end coordinates only.
        final LatLngBounds latLngBounds = AMapUtil.getLatLngBounds(start_location, end_location);

        // The camera fit waits 1000 ms, then animates to the bounds with 10 px padding.
        mapView.postDelayed(new Runnable() {
            @Override
            public void run() {
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBounds, 10);
                aMap.animateCamera(cameraUpdate);

            }
        },1 * 1000);

    }


    /**
     * The marker icon is rendered from an inflated layout holding the icon and a short label, such
     * as the start or end character.
     */
    public void addMarker(PathResponseBean.Coordinate coordinate , String text , int iconRes){
        View markerView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_map_marker, null);
        ImageView markerImage = (ImageView) markerView.findViewById(R.id.markerImage);
        markerImage.setImageResource(iconRes);
        TextView indexText = (TextView) markerView.findViewById(R.id.indexText);
        indexText.setText(text);
        indexText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        MarkerOptions markerOptions = new MarkerOptions()
                .zIndex(2)
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .position(new LatLng(coordinate.getLat(),coordinate.getLng()))
                .title("导航");

        Marker marker = aMap.addMarker(markerOptions);
        // The coordinate is attached to the marker so it can be read back from the marker later.
        marker.setObject(coordinate);
    }



}
