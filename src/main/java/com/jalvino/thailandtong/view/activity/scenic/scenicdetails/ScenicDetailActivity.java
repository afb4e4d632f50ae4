/*
 * Loads a scenic by id through ScenicDetailManager. When the answer arrives, show stores the
 * scenic, draws it on the map through MapNavigateManager, centres on the requested point and makes
 * ll_actions visible. Every action in onClick reads the stored scenic, so the actions rely on show
 * having run first. The MapView gets its lifecycle calls forwarded from this activity's onCreate,
 * onResume, onPause and onDestroy.
 */
package com.jalvino.thailandtong.view.activity.scenic.scenicdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.umeng.ShareDialog;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.PathResponseBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.model.bean.response.ScenicSpotsBean;
import com.jalvino.thailandtong.presenter.scenic.MapNavigateManager;
import com.jalvino.thailandtong.presenter.scenic.ScenicDetailManager;
import com.jalvino.thailandtong.view.activity.base.ErrorCorrectionActivity;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.activity.discover.PlanPathActivity;
import com.jalvino.thailandtong.view.widget.customdialog.RoutePopWindow;
import com.jalvino.thailandtong.view.widget.customdialog.ScenicDetailDialog;

/**
 * 景区详情，按景区 id 打开；spotId 为要定位的讲解点（0 为无），isFromPush 表示从推送打开。
 * 景区地图（MapNavigateManager）上标出讲解点；可选线路、规划到景区的路线、收藏、纠错，更多里有点评。
 */
public class ScenicDetailActivity extends TitleActivity implements View.OnClickListener {

    private MapView mapView;
    /**
     * This field is set only by show and is null until the detail response arrives.
     */
    private ScenicDetailBean scenic;
    /**
     * The window is created on the first route tap and then reused, so its item listener is
     * attached once.
     */
    private RoutePopWindow routePopWindow;

    public static void open(Activity activity, int scenicId, int spotId, boolean isFromPush) {
        Intent intent = new Intent(activity, ScenicDetailActivity.class);
        intent.putExtra("scenicId", scenicId);
        intent.putExtra("spotId", spotId);
        intent.putExtra("isFromPush", isFromPush);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_scenic_detail, "景区详情");
        mapView = (MapView) findViewById(R.id.map_view);
        // The MapView must receive onCreate with the saved state before it is used; the lifecycle
        // overrides at the end forward the remaining calls.
        mapView.onCreate(savedInstanceState);
        // All five action views share this activity as their click listener, and onClick tells
        // them apart by id.
        for (int id : new int[]{R.id.tv_route, R.id.tv_plan_path, R.id.tv_collect, R.id.tv_correct, R.id.tv_more}) {
            findViewById(id).setOnClickListener(this);
        }
        ScenicDetailManager manager = new ScenicDetailManager(this);
        // An unknown id leaves the screen empty; the manager shows the server's message.
        manager.setIGetScenicDetail(response -> {
            if (response != null) {
                show(response.getResult().getScenic());
            }
        });
        manager.getScenicDetail(getIntent().getIntExtra("scenicId", 0), 1);
    }

    private void show(ScenicDetailBean scenic) {
        this.scenic = scenic;
        ((TextView) findViewById(R.id.tv_title)).setText(scenic.getName());
        // No reference to the MapNavigateManager is kept here.
        new MapNavigateManager(this, mapView, scenic);
        // The map centres on the spot that holds the point to locate.
        int spotId = getIntent().getIntExtra("spotId", 0);
        // Each spot whose broadcast points include the requested id moves the camera to that spot
        // at the scenic's zoom. With the default spotId 0, the camera moves only if some point has
        // id 0.
        for (ScenicSpotsBean spot : scenic.getMarkers().getSpots()) {
            for (BroadCastPointBean point : spot.getBroadcast_points()) {
                if (point.getId() == spotId) {
                    mapView.getMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(spot.getLat(), spot.getLng()), scenic.getZoom()));
                }
            }
        }
        // The route button is hidden when the scenic has no routes, so onClick never builds a
        // RoutePopWindow from an empty list.
        findViewById(R.id.tv_route).setVisibility(scenic.getRoutes().isEmpty() ? View.GONE : View.VISIBLE);
        findViewById(R.id.ll_actions).setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_route:
                if (routePopWindow == null) {
                    // The window is built from the routes of the scenic that is loaded at the time
                    // of the first tap.
                    routePopWindow = new RoutePopWindow(this, scenic.getRoutes());
                    // A negative index resets the button label to 线路; any other index shows the
                    // title of the chosen route.
                    routePopWindow.setOnItemClickListener(new RoutePopWindow.OnRouteItemClickListener() {
                        @Override
                        public void setOnItemClick(View view, int i) {
                            ((TextView) findViewById(R.id.tv_route)).setText(i < 0 ? "线路" : scenic.getRoutes().get(i).getTitle());
                        }
                    });
                }
                // The window is shown at the bottom of the window's decor view on every tap.
                routePopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_plan_path:
                // From the user's located position, when there is one, to the scenic.
                Intent path = new Intent(this, PlanPathActivity.class);
                // A stored latitude of 0 counts as no known position, so no start is passed and
                // PlanPathActivity receives only the end point.
                if (SharedPreference.getLocationLat() != 0) {
                    path.putExtra("startPosition", coordinate("我的位置", SharedPreference.getLocationLat(), SharedPreference.getLocationLng()));
                }
                path.putExtra("endPosition", coordinate(scenic.getName(), scenic.getLat(), scenic.getLng()));
                startActivity(path);
                break;
            case R.id.tv_collect:
                // Opens the share dialog in its collect-spot mode with the scenic's name, intro
                // picture id and intro text. The scenic id and collect type 1 are set before show.
                ShareDialog shareDialog = new ShareDialog(this, ShareDialog.SHARE_COLLECT_SPOT_DETAIL, scenic.getName(),
                        scenic.getIntro_pic_id(), "", scenic.getIntro());
                shareDialog.setScenicId(scenic.getId());
                shareDialog.setCollectType(1);
                shareDialog.show();
                break;
            case R.id.tv_correct:
                Intent correct = new Intent(this, ErrorCorrectionActivity.class);
                // ErrorCorrectionActivity receives the id as a string, and type_id is always "1".
                correct.putExtra("scenic_id", String.valueOf(scenic.getId()));
                correct.putExtra("scenic_name", scenic.getName());
                correct.putExtra("type_id", "1");
                startActivity(correct);
                break;
            case R.id.tv_more:
                new ScenicDetailDialog(this, scenic.getId(), scenic).show();
                break;
        }
    }

    /**
     * Builds a named point, used here for PlanPathActivity's start and end extras.
     */
    private static PathResponseBean.Coordinate coordinate(String name, double lat, double lng) {
        PathResponseBean.Coordinate coordinate = new PathResponseBean.Coordinate();
        coordinate.setName(name);
        coordinate.setLat(lat);
        coordinate.setLng(lng);
        return coordinate;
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
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
