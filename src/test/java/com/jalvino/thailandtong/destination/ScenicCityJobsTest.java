/*
 * Robolectric tests that drive the app from MainActivity to the scenic intro and scenic map
 * screens, the destination city picker and the start-up location request, and check each screen
 * through the text dump from AppRun.screen. start builds MainActivity and answers its location
 * request. tap finds a view by id name or text, taps it and settles. follow builds whichever
 * Activity the previous screen just started, so every step reads the Intent that the last tap
 * queued. setUp puts shared static and stored state back to a known start before each test,
 * because that state outlives a single test.
 */
package com.jalvino.thailandtong.destination;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.bratetra.basecomponet.common.bean.response.CityInfoBean;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.google.gson.Gson;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.Launch;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.PathResponseBean;
import com.jalvino.thailandtong.presenter.scenic.LocalTileProvider;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.scenic.CitySelectActivity;
import com.jalvino.thailandtong.view.activity.user.MyCollectActivity;
import com.jalvino.thailandtong.view.widget.customdialog.NearbyScenicDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static com.jalvino.thailandtong.comment.CommentManagersTest.follow;
import static org.robolectric.Shadows.shadowOf;

/** The scenic intro and its map screen, switching the destination city, asking for location. */
@RunWith(RobolectricTestRunner.class)
public class ScenicCityJobsTest {

    @Before
    public void setUp() {
        AppRun.start();
        // A static field keeps its value from the last test that set it, so it is written back to
        // -1 here to give every test the same starting value.
        NearbyScenicDialog.SHOW_SCENICID = -1;
        SharedPreference.setUserInfo(new AccountInfoBean()); // stored settings outlive a test: start logged out
    }

    /** The app's start; the location request is answered as a user who allows it, at the given position (or none). */
    public static MainActivity start(String... latLng) {
        // Called with no coordinates, locate is skipped and the app gets no position. When
        // coordinates are given they are set before the Activity is built, so they are in place
        // when MainActivity's startup request is answered.
        if (latLng.length > 0) {
            Launch.locate(latLng);
        }
        // setup() runs create, start and resume. settle then lets the queued work finish, so the
        // permission request made during startup exists before Launch.allow answers it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        Launch.allow(main);
        return main;
    }

    /** Taps what shows the id name or text, as the launcher does. */
    public static void tap(Activity a, String what) {
        // Launch.find can return null. The assertion names the missing target instead of letting
        // Launch.tap fail with a bare exception.
        View v = Launch.find(a, what);
        assertNotNull("nothing shows " + what, v);
        Launch.tap(v);
        // Every tap is followed by a settle, so replies, popups and started Intents are already in
        // place for the next lookup or assertion.
        AppRun.settle();
    }

    private static String screen(Activity a) {
        return AppRun.screen(a);
    }

    /**
     * Goes from a home card to its intro screen, then from the intro's iv_scenic to the map. Each
     * follow takes the Intent the previous screen queued, so the two taps must come in this order.
     */
    private static Activity scenicMap(MainActivity main, String card) {
        tap(main, card);
        Activity intro = follow(main, com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity.class);
        tap(intro, "iv_scenic");
        return follow(intro, com.jalvino.thailandtong.view.activity.scenic.scenicdetails.ScenicDetailActivity.class);
    }

    // ---------------------------------------------------------------- scenic intro and map

    @Test
    public void homeCardsOpenTheirScenicIntroAndAnUnknownIdShowsTheServersMessage() {
        MainActivity main = start();
        tap(main, "大皇宫");
        // follow pops the Intent queued by the card tap, so each card's intro is read before the
        // next card is tapped.
        String palace = screen(follow(main, com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity.class));
        assertTrue(palace, palace.contains("tv_scenic_name: 大皇宫 Grand Palace\n  tv_scenic_address: 泰国·曼谷"));
        assertTrue(palace, palace.contains("tv_content: 曼谷王朝的皇宫，泰国建筑艺术的精华。"));
        tap(main, "郑王庙");
        String arun = screen(follow(main, com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity.class));
        assertTrue(arun, arun.contains("tv_scenic_name: 郑王庙") && arun.contains("3个讲解点"));

        // Built directly with an id the server does not know. The toast carries the server's
        // message, and the intro shows no scenic name at all.
        Activity unknown = Robolectric.buildActivity(com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity.class,
                new Intent().putExtra("id", "99")).setup().get();
        AppRun.settle();
        assertEquals("景点不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(screen(unknown).contains("tv_scenic_name"));
    }

    @Test
    public void scenicMapShowsTheSpotsTilesRoutesAndTheMenuWithComments() {
        Activity detail = scenicMap(start(), "大皇宫");
        AMap map = ((MapView) detail.findViewById(R.id.map_view)).getMap();
        // Markers arrive asynchronously, so the loop keeps settling for up to 5 seconds until five
        // are present. If time runs out, the count check below fails instead of the loop hanging.
        for (long end = System.currentTimeMillis() + 5000; map.markers.size() < 5 && System.currentTimeMillis() < end; ) {
            AppRun.settle();
        }
        // The camera target and zoom are joined as "lat,lng zoom". Zoom is a float, so it prints
        // as 16.0, giving "13.75,100.4913 16.0".
        assertEquals("13.75,100.4913 16.0", map.getCameraPosition().target.latitude + "," + map.getCameraPosition().target.longitude
                + " " + map.getCameraPosition().zoom);
        List<String> marks = new ArrayList<String>();
        for (Marker k : map.markers) {
            // Each marker is described as its title, its vertical anchor and the number in its
            // icon's indexText view, for example "大皇宫入口 1.0 1".
            marks.add(k.getTitle() + " " + k.getOptions().getAnchorV() + " " + ((TextView) k.getOptions().getIcon().view.findViewById(R.id.indexText)).getText());
        }
        // Only the first three markers are the numbered spots, checked in order; the total of five
        // is checked separately.
        assertEquals(Arrays.asList("大皇宫入口 1.0 1", "大皇宫主殿 1.0 2", "大皇宫后院 1.0 3"), marks.subList(0, 3));
        assertEquals(5, marks.size());
        assertNotNull(map.getInfoWindowAdapter().getInfoContents(map.markers.get(0)));
        // The map click is expected to hide the info window of MyApplication.mapSelectMarker, so
        // that marker is set and its window shown before the click.
        MyApplication.mapSelectMarker = map.markers.get(1);
        map.markers.get(1).showInfoWindow();
        map.clickMap(new LatLng(13.7, 100.4));
        assertFalse(map.markers.get(1).isInfoWindowShown());
        LocalTileProvider tiles = (LocalTileProvider) map.tileOverlays.get(0).getTileProvider();
        // One provider gives two URL forms. Tile (51, 30, 16) maps to a path under baseUrl ending
        // in 16/51_30.png, while (3, 5, 16) gives a URL ending in x, y and z query parameters.
        assertEquals(AppRun.server().baseUrl() + "image/scenic/11/map/16/51_30.png", tiles.getTileUrl(51, 30, 16));
        assertTrue(tiles.getTileUrl(3, 5, 16).endsWith("&x=3&y=5&z=16"));

        tap(detail, "tv_route");
        // tv_route opens a popup with the prompt and the first route. Choosing 快速线路 closes the
        // popup, and 不使用路线 puts the label back to 线路.
        assertTrue(screen(detail), screen(detail).contains("[popup]\n    tv_choose: 请选择游览路线\n    tv_route_title: 经典线路"));
        tap(detail, "快速线路");
        assertNull(AppRun.popup(detail));
        tap(detail, "tv_route");
        tap(detail, "不使用路线");
        assertEquals("线路", ((TextView) detail.findViewById(R.id.tv_route)).getText().toString());

        tap(detail, "tv_more");
        tap(detail, "评论");
        // The 评论 menu item starts the comment screen with parentId 11, the id of this scenic.
        Intent comments = shadowOf(detail).getNextStartedActivity();
        assertEquals(11, comments.getIntExtra("parentId", 0));

        // Opened to locate a point, the map centres on the spot that holds it.
        Activity located = Robolectric.buildActivity(detail.getClass(), new Intent().putExtra("scenicId", 11).putExtra("spotId", 112)).setup().get();
        // A second map is read from the Activity opened with spotId 112. The same wait for five
        // markers applies before its camera is read.
        map = ((MapView) located.findViewById(R.id.map_view)).getMap();
        for (long end = System.currentTimeMillis() + 5000; map.markers.size() < 5 && System.currentTimeMillis() < end; ) {
            AppRun.settle();
        }
        // The target differs from the default 13.75,100.4913 seen above, so the spot's own
        // coordinates decide where the camera sits.
        assertEquals("13.7496,100.4911", map.getCameraPosition().target.latitude + "," + map.getCameraPosition().target.longitude);
    }

    @Test
    public void aScenicWithoutRoutesHidesTheRouteEntryAndAnUnknownIdShowsOnlyTheMessage() {
        Activity detail = scenicMap(start(), "郑王庙");
        // 郑王庙 has no routes, so its route entry is GONE rather than showing an empty popup.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_route).getVisibility());
        assertTrue(screen(detail).contains("tv_title: 郑王庙"));
        Activity unknown = Robolectric.buildActivity(com.jalvino.thailandtong.view.activity.scenic.scenicdetails.ScenicDetailActivity.class,
                new Intent().putExtra("scenicId", 99)).setup().get();
        AppRun.settle();
        assertEquals("景点不存在", ShadowToast.getTextOfLatestToast());
        // For an unknown scenicId only the toast appears: the action row ll_actions stays GONE.
        assertEquals(View.GONE, unknown.findViewById(R.id.ll_actions).getVisibility());
    }

    @Test
    public void theMapsRouteEntryPlansTheWalkFromTheLocatedUserToTheScenic() {
        // The user is located at 13.7563, 100.5018 before the app starts, so the plan screen can
        // start from 我的位置.
        Activity detail = scenicMap(start("13.7563", "100.5018"), "大皇宫");
        tap(detail, "tv_plan_path");
        Activity plan = follow(detail, com.jalvino.thailandtong.view.activity.discover.PlanPathActivity.class);
        assertTrue(screen(plan), screen(plan).contains("et_start_point: 我的位置\n  et_end_point: 大皇宫"));
        tap(plan, "tv_confirm");
        AMap map = ((MapView) plan.findViewById(R.id.map_view)).getMap();
        // Confirming draws exactly one polyline. Marker 1 holds a Coordinate whose latitude 13.75
        // matches the scenic's camera target checked in the map test.
        assertEquals(1, map.polylines.size());
        assertEquals(13.75, ((PathResponseBean.Coordinate) map.markers.get(1).getObject()).getLat(), 1e-9);
        assertTrue(screen(plan), screen(plan).contains("tv_distance: 1.3公里"));
    }

    @Test
    public void theMapCollectsTheScenicForMyCollectionAndOpensItsCorrection() {
        Activity detail = scenicMap(start(), "大皇宫");
        // Login happens after the map is already open, so the collect action must read the stored
        // user at tap time.
        PlacesJobsTest.login();
        tap(detail, "tv_collect");
        tap(detail, "iv_collect");
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        Activity mine = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        AppRun.settle();
        // A freshly built MyCollectActivity has to list the scenic, showing the collection was
        // stored rather than only toasted.
        assertTrue(screen(mine), DestinationJobsTest.all(mine.getWindow().getDecorView()).toString().contains("大皇宫"));
        // 取消 closes the collect dialog first, so tv_correct is reachable.
        tap(detail, "取消");
        tap(detail, "tv_correct");
        Intent correct = shadowOf(detail).getNextStartedActivity();
        // Both extras are strings, joined as "11 大皇宫".
        assertEquals("11 大皇宫", correct.getStringExtra("scenic_id") + " " + correct.getStringExtra("scenic_name"));
    }

    // ---------------------------------------------------------------- switching the destination city

    @Test
    @Config(qualifiers = "h1000dp") // the country groups below the hot cities stay on screen
    public void theDestinationsCityNameOpensThePickerWhosePicksSwitchTheDestination() {
        MainActivity main = start();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Page 1 of view_pager holds the destination tab, whose tv_city_name opens the picker.
        AppRun.settle();
        tap(main, "tv_city_name");
        CitySelectActivity picker = follow(main, CitySelectActivity.class);
        String shown = screen(picker);
        // The 亚洲 group lists its countries first, then its cities, then 查看更多.
        assertTrue(shown, shown.contains("tv_name: 亚洲\n  -: 泰国\n  -: 柬埔寨\n  -: 老挝\n  -: 曼谷\n  -: 清迈\n  -: 普吉岛\n  -: 查看更多"));
        // A city row is tapped inside lv_country. Afterwards main's destination shows 清迈 and a
        // videoplayer view.
        Launch.tap(Launch.find(picker.findViewById(R.id.lv_country), 0, "清迈"));
        AppRun.settle();
        assertTrue(screen(main), screen(main).contains("tv_city_name: 清迈"));
        assertNotNull(Launch.find(main, "videoplayer"));

        tap(picker, "泰国");
        // Tapping a country starts another screen with countryId 1 instead of switching the city.
        assertEquals(1, shadowOf(picker).getNextStartedActivity().getIntExtra("countryId", 0));
        tap(picker, "查看更多");
        assertTrue(screen(picker).contains("-: 琅勃拉邦"));
        // Here the picker was not started for a result, so it stays open, yet the pick still
        // switches main's destination.
        Launch.tap(Launch.find(picker.findViewById(R.id.lv_city), 0, "普吉岛"));
        AppRun.settle();
        assertFalse(picker.isFinishing());
        assertTrue(screen(main), screen(main).contains("tv_city_name: 普吉岛"));
    }

    @Test
    public void thePickerOpenedForAResultReturnsThePickedCity() {
        ActivityController<CitySelectActivity> controller = Robolectric.buildActivity(CitySelectActivity.class);
        // The calling activity is set before setup, so the picker sees itself as started for a
        // result. A pick then finishes it and returns the city.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(RuntimeEnvironment.getApplication(), MainActivity.class));
        CitySelectActivity picker = controller.setup().get();
        AppRun.settle();
        assertTrue(screen(picker).contains("tv_name_zh: 曼谷\n  tv_name_en: Bangkok"));
        Launch.tap(Launch.find(picker.findViewById(R.id.rv_hot_city), 0, "清迈"));
        assertTrue(picker.isFinishing());
        // The result carries the city as JSON under cityBean, parsed back with Gson to give "2
        // 清迈".
        CityInfoBean.CityBean city = new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("cityBean"), CityInfoBean.CityBean.class);
        assertEquals("2 清迈", city.getId() + " " + city.getName());
    }

    // ---------------------------------------------------------------- location

    @Test
    public void theStartAsksForLocationAndAnAllowedFixShowsTheLocatedDestination() {
        // 18.7883, 98.9853 resolves to the stored city 清迈 at level 2. The request asks for fine,
        // then coarse location, in that order.
        MainActivity main = start("18.7883", "98.9853");
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions));
        assertEquals("清迈 2", SharedPreference.getLocationCityName() + " " + SharedPreference.getLocationlevel());
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        AppRun.settle();
        assertTrue(screen(main), screen(main).contains("tv_city_name: 清迈"));
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        // Back on page 0, tv_scenic_more passes the located city name on as cityName.
        tap(main, "tv_scenic_more");
        assertEquals("清迈", shadowOf(main).getNextStartedActivity().getStringExtra("cityName"));
    }

    @Test
    public void aDeniedRequestLeavesTheUserUnlocated() {
        // The position is set but Launch.allow is not called. The answer is delivered by hand with
        // request code 1 and a grant result of -1, which is PERMISSION_DENIED.
        Launch.locate(new String[]{"18.7883", "98.9853"});
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{-1});
        AppRun.settle();
        // After a denial nothing is stored: the city name stays null and the level stays 0.
        assertNull(SharedPreference.getLocationCityName());
        assertEquals(0, SharedPreference.getLocationlevel());
    }
}
