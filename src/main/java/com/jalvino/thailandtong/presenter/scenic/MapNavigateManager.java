/*
 * Displays a scenic area on an AMap map. The constructor centres the camera on the scenic detail's
 * coordinates and zoom, then adds a tile overlay that serves the scenic's own tiles or falls back
 * to Google tiles, builds the location clients, and places markers for spots and points of
 * interest. The order matters because addMarkers needs the aMap that initMapView assigns. The
 * class also acts as the map's LocationSource: activate stores the map's listener and starts
 * continuous location, onLocationChanged passes successful fixes to that listener, and deactivate
 * releases the clients so a later activate rebuilds them.
 */
package com.jalvino.thailandtong.presenter.scenic;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.TileOverlayOptions;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.AMapUtil;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.MarkersBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.model.bean.response.ScenicSpotsBean;
import com.jalvino.thailandtong.view.adapter.ScenicInfoWindowAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.data.XLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MapNavigateManager implements AMap.OnCameraChangeListener,AMap.OnMarkerClickListener,AMap.OnMapClickListener,AMapLocationListener, LocationSource {

    private static final String TAG = PlaneNavigateManager.class.getName();
    /**
     * scenic command flag
     */
    public final static String BROADCAST_ACTION_SCENIC = "com.sanmao.map.navigate.scenic";

    /**
     * spot command flag
     */
    public final static String BROADCAST_ACTION_SPOT = "com.sanmao.map.navigate.spot";
    private MapView mapView;
    /**
     * -1 means no camera move has finished yet; onCameraChangeFinish overwrites it with the map's
     * real zoom.
     */
    private float currentZoom = - 1f;
    private Context context;
    private ScenicDetailBean scenicDetailBean;
    /**
     * Holds every marker added: spot markers during the constructor, POI markers only later as
     * their icons finish loading, so the list keeps growing after construction.
     */
    private List<Marker> mMarkers = new ArrayList<>();
    private RelativeLayout parentView;
    private LayoutInflater inflater;
    /**
     * Read on every tile request, so changing it affects tiles fetched afterwards; when true,
     * getTileUrl returns null for every tile and no URL is produced.
     */
    public boolean isOffline = false;
    /**
     * Built from the scenic's tile list and id on the first online tile request, then reused
     * unchanged.
     */
    private List<String> myTiles;
    /**
     * Same value as the tile overlay's zIndex.
     */
    private static final int MARKER_Z_INDEX = 1;

    /**
     * Does no setup: map, tiles, location clients and markers are only created by the other
     * constructor.
     */
    public MapNavigateManager(){}

    public MapNavigateManager(Context context, MapView mapView, ScenicDetailBean scenicDetailBean){
        this.context = context;
        this.mapView = mapView;
        this.scenicDetailBean = scenicDetailBean;
        inflater = LayoutInflater.from(context);
        initMapView();
        initLocation();
        addMarkers();
    }


    private void initMapView(){
        aMap = mapView.getMap();
        aMap.setOnCameraChangeListener(this);
        UiSettings uiSettings = aMap.getUiSettings();
        //禁止手势旋转,但是有一点控制偏斜的手势还是保留的
        uiSettings.setRotateGesturesEnabled(false);

        //去掉地图上默认提供的缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        //修改地图显示中心
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(scenicDetailBean.getLat(), scenicDetailBean.getLng()), scenicDetailBean.getZoom()));

        // The directory is created with any missing parents and serves both as the
        // LocalTileProvider root and as the overlay's disk cache.
        File file = new File(context.getCacheDir() + "/cache/" + "map");
        if (!file.exists()) {
            file.mkdirs();
        }

        final LocalTileProvider localTileProvider = new LocalTileProvider(file.getAbsolutePath(), context) {
            @Override
            public String getTileUrl(int x, int y, int z) {
                if (isOffline) {
                    return null;
                } else {
                    // use the scenic spot's own tile when it exists, otherwise fall back to a Google tile
                    String gdMapTileUrl = APIURL.API_IMAGE_HOST+"scenic/"+scenicDetailBean.getId()+"/map/"+z+"/"+x+ "_" + y+".png";
                    if (myTiles == null){
                        myTiles = AMapUtil.getMyTileList(scenicDetailBean.getTitles(),scenicDetailBean.getId());
                    }
                    if (myTiles.contains(gdMapTileUrl)){
                        return gdMapTileUrl;
                    }else{
                        // random.nextInt(3) yields 0, 1 or 2 and is passed to
                        // AMapUtil.getGoogleMapTileUrl; the coordinates are appended as query
                        // parameters, so the same example becomes "&x=100&y=200&z=15".
                        return AMapUtil.getGoogleMapTileUrl(random.nextInt(3)) + "&x=" + x + "&y=" + y + "&z=" + z;
                    }

                }
            }
        };
        //初始化离线图层
        XLog.e("lu","谷歌地图=============3");
        // Disk caching is enabled in the same cache directory, with a size of 5 * 1024 in the
        // library's unit.
        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions().tileProvider(localTileProvider)
                .diskCacheDir(file.getAbsolutePath())
                .diskCacheSize(5 * 1024).diskCacheEnabled(true)
                .zIndex(1);
        aMap.addTileOverlay(tileOverlayOptions);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        aMap.setInfoWindowAdapter(new ScenicInfoWindowAdapter(context));
    }


    //声明AMapLocationClient类对象
    private AMapLocationClient onceLocationClient = null;
    //声明mLocationOption对象
    private AMapLocationClientOption onceLocationOption = null;

    //声明AMapLocationClient类对象,定位发起端
    private AMapLocationClient locationClient = null;
    //声明mLocationOption对象,定位参数
    private AMapLocationClientOption locationOption = null;
    /**
     * Milliseconds between fixes of the continuous client, applied through setInterval.
     */
    private int timeInterval = 3000;
    /**
     * Used only to pick the Google tile host index.
     */
    Random random = new Random();
    private AMap aMap;

    private void initLocation(){
        // Single high-accuracy fix without address lookup; no listener is attached to this client
        // here.
        onceLocationClient = new AMapLocationClient(context);
        onceLocationOption = new AMapLocationClientOption();
        onceLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        onceLocationOption.setOnceLocation(true);
        onceLocationOption.setNeedAddress(false);
        onceLocationClient.setLocationOption(onceLocationOption);
        // The continuous client reports to this class's onLocationChanged every timeInterval.
        locationClient = new AMapLocationClient(context);
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        locationOption.setOnceLocation(false);
        locationClient.setLocationListener(this);
        locationOption.setInterval(timeInterval);
        locationClient.setLocationOption(locationOption);
    }

    /**
     * Needs locationClient to be non-null; after deactivate it stays null until activate rebuilds
     * it.
     */
    public void startCotinuonsLocation(){
        locationClient.startLocation();
    }
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only records the latest zoom; nothing else happens when the camera stops.
        if (currentZoom != cameraPosition.zoom){
            currentZoom = cameraPosition.zoom;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning true consumes the tap, so the map's default marker handling does not run.
        return true;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // MyApplication.mapSelectMarker is shared static state; tapping empty map hides that
        // marker's info window, and nothing happens when it is null.
        if (MyApplication.mapSelectMarker!=null)
            MyApplication.mapSelectMarker.hideInfoWindow();



    }

    private void addMarkers() {
        mMarkers.clear();
        // A one-element array so the anonymous image listener below can assign it while the
        // variable stays effectively final.
        final TextView[] indexText = {null};
        List<ScenicSpotsBean> spots = scenicDetailBean.getMarkers().getSpots();
        for (int i = 0; i < spots.size(); i++) {
            ScenicSpotsBean spotsBean = spots.get(i);
            View markerView;
            List<BroadCastPointBean> points = spotsBean.getBroadcast_points();
            // Spots with more than one broadcast point use the room layout without a name; the
            // others use layout_marker with the name filled in.
            if (points.size() > 1) {
                markerView = inflater.inflate(R.layout.layout_marker_room, null);

            }else{
                markerView = inflater.inflate(R.layout.layout_marker, null);
                TextView nameText = (TextView) markerView.findViewById(R.id.nameText);
                nameText.setText(spotsBean.getName());
            }

                // Both layouts must contain R.id.indexText, or the setText below fails on null.
                indexText[0] = (TextView) markerView.findViewById(R.id.indexText);

            indexText[0].setText(spotsBean.getIndex());
            MarkerOptions markerOption = new MarkerOptions()
                    .zIndex(MARKER_Z_INDEX)
                    .title(spotsBean.getName())
                    .position(new LatLng(spotsBean.getLat(), spotsBean.getLng()))
                    .icon(BitmapDescriptorFactory.fromView(markerView));
            // Room markers are centred on the coordinate, and single-point markers are anchored at
            // bottom centre so the pin's tip sits on it.
            if (points.size() > 1) {
                markerOption.anchor(0.5f, 0.5f);
            } else {
                markerOption.anchor(0.5f, 1.0f);
            }
            Marker marker = aMap.addMarker(markerOption);
            // Lets code holding the Marker recover the spot bean through getObject.
            marker.setObject(spotsBean);
            mMarkers.add(marker);
        }

        List<MarkersBean.ScenicPoint> poisList = scenicDetailBean.getMarkers().getPois();
        // A null POI list is treated as empty; the spot list has no such guard.
        if (poisList == null){
            poisList = new ArrayList<>();
        }
        for (int i = 0; i < poisList.size(); i++) {
            MarkersBean.ScenicPoint scenicPoint = poisList.get(i);
            for (int j = 0; j < scenicPoint.getPois_data().size(); j++) {
                final MarkersBean.ScenicPointData finalScenicPoi = scenicPoint.getPois_data().get(j);
                final View finalMarkerLayout = inflater.inflate(R.layout.layout_marker, null);
                final ImageView finalMarkerPic = (ImageView) finalMarkerLayout.findViewById(R.id.markerImage);
                final TextView finalNameText = (TextView) finalMarkerLayout.findViewById(R.id.nameText);
                // Each POI marker is created only inside onLoadingComplete, so a failed or
                // cancelled icon load leaves that POI without a marker, and markers are added in
                // completion order, not list order.
                ImageLoader.getInstance().loadImage(finalScenicPoi.getIcon_pic_url(), new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String s, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String s, View view, FailReason failReason) {
                    }

                    @Override
                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                        // The view must be filled before BitmapDescriptorFactory.fromView captures
                        // it as the icon.
                        finalMarkerPic.setImageBitmap(bitmap);
                        finalNameText.setText(finalScenicPoi.getName());
                        indexText[0] = (TextView) finalMarkerLayout.findViewById(R.id.indexText);
                        MarkerOptions breakMarker = new MarkerOptions()
                                .zIndex(MARKER_Z_INDEX)
                                .title(finalScenicPoi.getName())
                                .position(new LatLng(finalScenicPoi.getLat(), finalScenicPoi.getLng()))
                                .icon(BitmapDescriptorFactory.fromView(finalMarkerLayout))
                                .anchor(0.5f, 1.0f);
                        Marker marker = aMap.addMarker(breakMarker);
                        marker.setObject(finalScenicPoi);
                        mMarkers.add(marker);
                    }

                    @Override
                    public void onLoadingCancelled(String s, View view) {

                    }
                });

            }
        }

    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Fixes are only handled while the map has activated this source and the continuous client
        // still exists.
        if (mListener != null && locationClient != null){
            if (locationClient != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                mListener.onLocationChanged(aMapLocation);
            } else {
                // Failed fixes are logged with their error code and message and are not passed to
                // the map.
                String errText = "定位失败," + aMapLocation.getErrorCode() + ": "
                        + aMapLocation.getErrorInfo();
                Log.e("AmapErr",errText);
            }
        }

    }
    private LocationSource.OnLocationChangedListener mListener;

    /**
     * 激活定位
     */
    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is stored before starting, so the first fix can be delivered; clients
        // released by deactivate are rebuilt here.
        mListener = listener;
        if (locationClient == null) {
            initLocation();
        }
        startCotinuonsLocation();

    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // The listener is cleared first so no late fix reaches the map; both clients are destroyed
        // and set to null so activate knows to rebuild them.
        mListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
        if (onceLocationClient != null) {
            onceLocationClient.onDestroy();
            onceLocationClient = null;
        }

    }
}
