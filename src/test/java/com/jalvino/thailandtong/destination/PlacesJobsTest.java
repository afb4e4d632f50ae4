package com.jalvino.thailandtong.destination;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.common.bean.response.CityInfoBean;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.download.bean.AreaZip;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.google.gson.Gson;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.event.CitySelectEvent;
import com.jalvino.thailandtong.config.event.TabClickEvent;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.*;
import com.jalvino.thailandtong.presenter.scenic.LocalTileProvider;
import com.jalvino.thailandtong.presenter.scenic.MapNavigateManager;
import com.jalvino.thailandtong.presenter.scenic.MuseumManager;
import com.jalvino.thailandtong.presenter.scenic.NearbyScenicManager;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.discover.PlanPathActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.jalvino.thailandtong.view.activity.scenic.CitySelectActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.adapter.*;
import com.jalvino.thailandtong.view.widget.customdialog.*;
import com.jalvino.thailandtong.view.widget.layout.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 8, jobs 5-8: museum guide, home with its location fix, route planner, pickers and cards. */
@RunWith(RobolectricTestRunner.class)
public class PlacesJobsTest {
    private Activity host;
    private final List<Object> got = new ArrayList<Object>();

    @Before
    public void setUp() {
        AppRun.start();
        NearbyScenicDialog.SHOW_SCENICID = -1;
        SharedPreference.setUserInfo(new AccountInfoBean()); // stored settings outlive a test: start logged out
        host = Robolectric.buildActivity(MuseumActivity.class, new Intent().putExtra("id", "51")).setup().get();
    }

    /** What the pickers post, as the screens that subscribe receive it. */
    public void onEvent(CitySelectEvent e) {
        got.add(e.getCityBean().getName());
    }

    public void onEvent(TabClickEvent e) {
        got.add(e.getType() + ":" + e.getDestination_city_id());
    }

    static <T> List<T> beans(String json, Class<T[]> type) {
        return new ArrayList<T>(Arrays.asList(new Gson().fromJson(json.replace('\'', '"'), type)));
    }

    private static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    private static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    static void login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        AppRun.settle();
    }

    // ---------------------------------------------------------------- job 5: museum detail and offline guide

    @Test
    public void museumManagerAnswersDetailCommentsAndPraiseForTheirIds() {
        MuseumManager m = new MuseumManager(host, 51);
        m.setiMuseum(r -> got.add(r.getErrorCode() + r.getErrorMsg()));
        m.setiComment(new MuseumManager.IComment() {
            public void onSuccess(CommentResponse r) {
                got.add(r.getResult());
            }

            public void onFailure() {
            }
        });
        m.setiPraise(new MuseumManager.IPraise() {
            public void onSuccess(CommentResponse r, View v, boolean is, int position) {
                got.add(r.getErrorCode() + "@" + position);
            }

            public void onFailure() {
            }
        });
        m.getMuseumDetail();
        AppRun.settle();
        m.getMuseumDetail("11");
        AppRun.settle();
        m.getShowDetail("301");
        AppRun.settle();
        m.getCommentandpic("51");
        AppRun.settle();
        m.getShowCommentandpic("301");
        AppRun.settle();
        m.dopraise("804", null, false, 3);
        AppRun.settle();
        login();
        m.dopraise("804", null, false, 3);
        AppRun.settle();
        assertEquals(Arrays.asList("1成功", "0博物馆不存在", "1成功"), got.subList(0, 3));
        CommentResponse.Result museum = (CommentResponse.Result) got.get(3);
        assertEquals("文物很多，中文讲解很贴心。", museum.getComment_list().getResult().getItems().get(1).getContent());
        assertEquals(1, museum.getComment_imgs().getResult().getItems().size());
        assertEquals(2, ((CommentResponse.Result) got.get(4)).getZhanlan_comment_list().getResult().getItems().size());
        assertEquals(Arrays.asList("-1@3", "1@3"), got.subList(5, 7));
    }

    private static void write(String path, String text) throws IOException {
        new File(path).getParentFile().mkdirs();
        FileWriter w = new FileWriter(path);
        w.write(text.replace('\'', '"'));
        w.close();
    }

    @Test
    public void guideUsesTheOfflinePackageFilesElseLocksPaidSpotsOnline() throws IOException {
        String root = host.getExternalFilesDir("scenics") + "/scenic/51", net = "http://image.media-host.example/";
        for (String f : new String[]{"/road/map.jpg", "/road/a.mp3", "/spot/1.jpg", "/secret/spot/2.mp3"}) {
            write(root + f, "x");
        }
        write(root + "/51.json", "{'result':{'scenic':{'id':51,'new_scenic_info':{'result':{'museum_detail_poi':{'result':{'info':{'road_card_pic':'"
                + net + "road/card.jpg','road_card_map_pic':'" + net + "road/map.jpg','road_audio_id':'" + net + "road/a.mp3'}}}}}}}}");
        MuseumManager m = new MuseumManager(host, 51);
        m.setiMuseumDetail(got::add);
        m.loadScenicDataAsync(51);
        AppRun.settle();
        m.loadScenicDataAsync(53);
        AppRun.settle();
        ScenicInfoBean info = ((ScenicDetailBean) got.get(0)).getInfo();
        assertEquals(net + "road/card.jpg", info.getRoad_card_pic());
        assertEquals("file://" + root + "/road/map.jpg", info.getRoad_card_map_pic());
        assertEquals("file://" + root + "/road/a.mp3", info.getRoad_audio_id());
        List<BroadCastPointBean> online = ((ScenicDetailBean) got.get(1)).getInside_scenics().get(0).getBroadCastPointBeans();
        assertEquals(Arrays.asList(false, true), Arrays.asList(online.get(0).isLock(), online.get(1).isLock()));
        assertEquals(AppRun.server().baseUrl() + "audio/spot/532.mp3", online.get(1).getAudios().get(0).getAudio_url());
        List<BroadCastPointBean> spots = beans("[{'can_listen':1,'pic_url':'" + net + "spot/1.jpg'},{'can_listen':0,'audios':[{'audio_url':'"
                + net + "spot/2.mp3'}]}]", BroadCastPointBean[].class);
        m.spotToLocal(spots.get(0));
        m.spotToLocal(spots.get(1));
        assertEquals("file://" + root + "/spot/1.jpg", spots.get(0).getPic_url());
        assertEquals("file://" + root + "/secret//spot/2.mp3", spots.get(1).getAudios().get(0).getAudio_url());
    }

    // ---------------------------------------------------------------- job 6: home

    private static MainActivity homeAt(double lat, double lng) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(l);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        return main;
    }

    private static String nearbyPrompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof NearbyScenicDialog && d.isShowing()) {
                return text(d.getWindow().getDecorView(), R.id.tv_content);
            }
        }
        return null;
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp") // the rows below the search entry stay on screen
    public void homeLocatesTheUserThenShowsRowsAndTheNearbyScenicPrompt() {
        MainActivity main = homeAt(13.75, 100.4913);
        assertEquals("曼谷 1", SharedPreference.getLocationCityName() + " " + SharedPreference.getLocationCityId());
        assertTrue(AppRun.screen(main).contains("tv_scenic_name: 大皇宫"));
        assertEquals("您现在在大皇宫附近，是否打开景区讲解？", nearbyPrompt());
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NearbyScenicDialog).findFirst().get().findViewById(R.id.tv_confirm).performClick();
        assertEquals("ScenicIntroActivity", started());
        RecyclerView museums = (RecyclerView) main.findViewById(R.id.rv_museum);
        assertEquals(3, museums.getAdapter().getItemCount());
        museums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_layout).performClick();
        assertEquals("MuseumActivity", started());
        main.findViewById(R.id.tv_scenic_more).performClick();
        assertEquals("曼谷", shadowOf(main).getNextStartedActivity().getStringExtra("cityName"));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_main)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("WebActivity", started());
    }

    @Test
    public void homeElsewhereUsesTheCacheThenTheServerRefreshesAndContinuesAfterLogin() throws Exception {
        MainActivity main = homeAt(18.8048, 98.9216);
        assertEquals("清迈", SharedPreference.getLocationCityName());
        assertTrue(nearbyPrompt().contains("双龙寺"));
        NearbyScenicManager manager = new NearbyScenicManager(main);
        manager.setManagerInterface(new NearbyScenicManager.ManagerInterface() {
            public void loadHomeDataSuccess(HomeResponseBean data) {
                got.add(data.getResult().getScenic().getResult().getItems().get(0).getName());
            }

            public void loadScenicDataSuccess(SenicListBean data) {
            }

            public void onlocationChange() {
            }
        });
        manager.loadHomeData(false);
        assertEquals(Arrays.asList("大皇宫"), got);
        AppRun.settle();
        int loaded = got.size();
        manager.loadHomeData(true);
        assertEquals(loaded, got.size());
        AppRun.settle();
        assertEquals(loaded + 1, got.size());
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.refresh_layout);
        refresh.setRefreshing(true);
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppRun.settle();
        assertFalse(refresh.isRefreshing());
        main.findViewById(R.id.main_paid).performClick();
        assertEquals("LoginActivity", started());
        login();
        assertEquals("PurchasedActivity", started());
    }

    @Test
    public void olderHomeLayoutRotatesItsScenicCards() {
        MainItemLayout home = new MainItemLayout(host);
        home.setiRefresh(() -> got.add("loaded"));
        AppRun.settle();
        String first = text(home, R.id.tv_new_scenic_name2);
        home.findViewById(R.id.ll_refresh).performClick();
        assertNotEquals(first, text(home, R.id.tv_new_scenic_name2));
        home.findViewById(R.id.iv_new_scenic2).performClick();
        assertEquals("ScenicIntroActivity", started());
        home.findViewById(R.id.main_activate).performClick();
        assertEquals(Arrays.asList("LoginActivity", "loaded"), Arrays.asList(started(), got.get(0)));
    }

    // ---------------------------------------------------------------- job 7: route planner and route map

    @Test
    public void plannerTakesEndpointsFromTheSearchSwapsThemAndDrawsTheServersWalkingPath() {
        PlanPathActivity a = Robolectric.buildActivity(PlanPathActivity.class, new Intent().putExtra("startPosition",
                beans("[{'name':'大皇宫','lat':13.75,'lng':100.4913}]", PathResponseBean.Coordinate[].class).get(0))).setup().get();
        a.findViewById(R.id.tv_confirm).performClick();
        assertEquals("必须有一个起点和一个终点", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.et_end_point).performClick();
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(4097, search.getIntExtra("from", 0));
        GoogleData place = beans("[{'name':'卧佛寺','location':{'lat':13.7465,'lng':100.4927}}]", GoogleData[].class).get(0);
        shadowOf(a).receiveResult(search, 100, new Intent().putExtra("googleData", place));
        assertEquals("大皇宫 卧佛寺", text(a, R.id.et_start_point) + " " + text(a, R.id.et_end_point));
        a.findViewById(R.id.iv_exchange_location).performClick();
        a.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        AMap map = ((MapView) a.findViewById(R.id.map_view)).getMap();
        assertEquals(1, map.polylines.size());
        assertEquals(13.7465, map.markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(13.75, map.markers.get(1).getPosition().latitude, 1e-9);
        assertEquals("418米 5分钟", text(a, R.id.tv_distance) + " " + text(a, R.id.tv_time));
    }

    @Test
    public void scenicMapCentresOnTheScenicNumbersItsSpotsPicksTilesAndForwardsOnlyGoodFixes() {
        String img = AppRun.server().baseUrl() + "image/";
        ScenicDetailBean scenic = beans("[{'id':51,'lat':13.75,'lng':100.4913,'zoom':17,'titles':['17/1_2'],'markers':{'spots':["
                + "{'name':'正殿','index':'1','lat':13.7501,'lng':100.4914,'broadcast_points':[{'icon_url':'" + img + "spot/1.jpg'}]},"
                + "{'name':'回廊','index':'2','lat':13.7502,'lng':100.4916,'broadcast_points':[{},{}]}],"
                + "'pois':[{'pois_data':[{'name':'洗手间','lat':13.7504,'lng':100.4918,'icon_pic_url':'" + img + "poi/wc.png'}]}]}}]",
                ScenicDetailBean[].class).get(0);
        MapView view = new MapView(host);
        MapNavigateManager m = new MapNavigateManager(host, view, scenic);
        AMap map = view.getMap();
        for (long end = System.currentTimeMillis() + 5000; map.markers.size() < 3 && System.currentTimeMillis() < end; ) {
            AppRun.settle();
        }
        assertEquals("13.75,100.4913 17.0", map.getCameraPosition().target.latitude + "," + map.getCameraPosition().target.longitude
                + " " + map.getCameraPosition().zoom);
        List<String> marks = new ArrayList<String>();
        for (com.amap.api.maps.model.Marker k : map.markers) {
            marks.add(k.getTitle() + " " + k.getOptions().getAnchorV() + " " + text(k.getOptions().getIcon().view, R.id.indexText));
        }
        assertEquals(Arrays.asList("正殿 1.0 1", "回廊 0.5 2", "洗手间 1.0 "), marks);
        assertNotNull(map.getInfoWindowAdapter().getInfoContents(map.markers.get(0)));

        LocalTileProvider tiles = (LocalTileProvider) map.tileOverlays.get(0).getTileProvider();
        assertEquals(img + "scenic/51/map/17/1_2.png", tiles.getTileUrl(1, 2, 17));
        assertTrue(tiles.getTileUrl(3, 5, 16).endsWith("&x=3&y=5&z=16"));
        m.isOffline = true;
        assertNull(tiles.getTileUrl(1, 2, 17));

        MyApplication.mapSelectMarker = map.markers.get(1);
        map.markers.get(1).showInfoWindow();
        map.clickMap(new com.amap.api.maps.model.LatLng(13.7, 100.4));
        assertFalse(map.markers.get(1).isInfoWindowShown());

        List<Location> fixes = new ArrayList<Location>();
        m.activate(fixes::add);
        AMapLocation good = new AMapLocation(13.7501, 100.4914), bad = new AMapLocation(0, 0);
        bad.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
        AMapLocationClient.deliverToAll(good);
        AMapLocationClient.deliverToAll(bad);
        m.deactivate();
        AMapLocationClient.deliverToAll(good);
        assertEquals(Arrays.asList(good), fixes);
    }

    // ---------------------------------------------------------------- job 8: pickers

    @Test
    public void citySelectReturnsTheCityOrPostsItForMuseums() {
        Activity picker = Robolectric.buildActivity(CitySelectActivity.class).setup().get();
        List<CityInfoBean.CityBean> cities = beans("[{'name':'曼谷','museum_num':'2','zhanlan_num':'0'},{'name':'清迈','museum_num':'1','zhanlan_num':'1'}]",
                CityInfoBean.CityBean[].class);
        CitySelectItemAdapter museums = new CitySelectItemAdapter(picker, cities, "museum"), shows = new CitySelectItemAdapter(picker, cities, "zhanlan");
        assertEquals("2", text(museums.getView(0, null, null), R.id.tvcount));
        assertEquals("", text(shows.getView(0, null, null), R.id.tvcount));
        EventBus.getDefault().register(this);
        museums.setFromMuseum(true);
        museums.getView(1, null, null).performClick();
        assertEquals(Arrays.asList("清迈", false), Arrays.asList(got.get(0), picker.isFinishing()));
        shows.getView(0, null, null).performClick();
        assertEquals(Arrays.asList(true, 1), Arrays.asList(picker.isFinishing(), shadowOf(picker).getResultCode()));
        assertEquals("曼谷", new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("cityBean"), CityInfoBean.CityBean.class).getName());
    }

    @Test
    public void countryPickerOpensDestinationsAndCountriesAndFoldsLongGroups() {
        MyApplication.isShowList = new ArrayList<Boolean>(Arrays.asList(true, true));
        List<List<SingleCountryBean>> groups = new ArrayList<List<SingleCountryBean>>();
        groups.add(beans("[{'id':1,'continent':1,'is_destination':1},{'id':2,'level':'0'},{'id':3},{'id':4},{'id':5},{'id':6},{'id':7}]", SingleCountryBean[].class));
        groups.add(beans("[{'id':8,'name':'法国','continent':2}]", SingleCountryBean[].class));
        CountryAdapter adapter = new CountryAdapter(host);
        adapter.setAllLists(groups);
        View asia = adapter.getView(0, null, null);
        GridView grid = (GridView) asia.findViewById(R.id.gv_country);
        assertEquals("亚洲 6", text(asia, R.id.tv_name) + " " + grid.getAdapter().getCount());
        asia.findViewById(R.id.ll_look_more).performClick();
        assertEquals(7, grid.getAdapter().getCount());
        EventBus.getDefault().register(this);
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("4:1", 2), Arrays.asList(got.get(0), shadowOf(host).getNextStartedActivity().getIntExtra("countryId", 0)));
        assertEquals(View.GONE, asia.findViewById(R.id.ll_country_youwant_togo).getVisibility());
        adapter.getView(1, null, null).findViewById(R.id.ll_country_youwant_togo).performClick();
        assertEquals("WherePlayActivity", started());
    }

    // ---------------------------------------------------------------- job 8: scenic cards

    private static ActivateScenicBean scenic(int id, String museum, String audios) {
        return beans("[{'id':" + id + ",'name':'大皇宫','en_name':'Grand Palace','is_ai_available':'0','is_museum_online':'" + museum
                + "','areas':[{'name':'泰国'},{'name':'曼谷'}],'audios':" + audios + "}]", ActivateScenicBean[].class).get(0);
    }

    @Test
    public void scenicCardsOpenTheirPageKeepTwentyRecentAndPlayTheIntro() {
        ScenicScrollItem card = new ScenicScrollItem(host);
        for (int id = 1; id <= 22; id++) {
            card.setData(scenic(id == 22 ? 5 : id, id == 21 ? "1" : "0", "[]"));
            card.findViewById(R.id.main_layout).performClick();
        }
        assertEquals(Arrays.asList("ScenicIntroActivity", "MuseumActivity"), Arrays.asList(started(), started()));
        @SuppressWarnings("unchecked")
        List<ActivateScenicBean> recent = (List<ActivateScenicBean>) SharedPreference.getObject(host, "recent_click_scenic");
        assertEquals(Arrays.asList(20, 5, 21, 2), Arrays.asList(recent.size(), recent.get(0).getId(), recent.get(1).getId(), recent.get(19).getId()));

        ScenicItemLinearLayout row = new ScenicItemLinearLayout(host, false);
        row.setData(scenic(11, "0", "[{'audio_url':'" + AppRun.server().baseUrl() + "audio/scenic/11.mp3'}]"));
        assertEquals("大皇宫 Grand Palace 泰国·曼谷", text(row, R.id.tv_scenic_name) + " " + text(row, R.id.tv_scenic_address));
        row.findViewById(R.id.player_item).performClick();
        assertEquals("大皇宫简介", AudioService.getmMediaPlayer().getExplainAudioBean().getTitle());
        row.setData(scenic(12, "0", "[]"));
        row.findViewById(R.id.player_item).performClick();
        assertEquals("无语音文件可播放", ShadowToast.getTextOfLatestToast());
    }

    // ---------------------------------------------------------------- job 8: pop-ups

    @Test
    public void popupsReportTheChosenRouteOrAreaAndTheDialogOpensComments() {
        RoutePopWindow routes = new RoutePopWindow(host, new ArrayList<Route>(beans("[{'title':'经典线路'},{'title':'快速线路'}]", Route[].class)));
        routes.setOnItemClickListener((view, i) -> got.add("route " + i));
        routes.showAtLocation(host.getWindow().getDecorView(), 0, 0, 0);
        ListView list = (ListView) routes.getContentView().findViewById(R.id.lv_routes);
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertFalse(routes.isShowing());
        routes.getContentView().findViewById(R.id.ll_no_route).performClick();
        FilterPopupWindow areas = new FilterPopupWindow(host, beans("[{'id':3,'name':'老城区'}]", AreaZip[].class));
        areas.setOnFilterClickListener(new FilterPopupWindow.OnFilterClickListener() {
            public void onItemClick(AreaZip areaZip) {
                got.add("area " + areaZip.getId() + areaZip.getName());
            }

            public void onOpen() {
                got.add("open");
            }
        });
        areas.showAsDropDown(host.getWindow().getDecorView(), 0, 0);
        ListView areaList = (ListView) ((ViewGroup) areas.getContentView()).getChildAt(1);
        areaList.performItemClick(null, 0, 0);
        areaList.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("route 1", "route -1", "open", "area -1全部", "area 3老城区"), got);
        ScenicDetailDialog dialog = new ScenicDetailDialog(host, 11, null);
        dialog.show();
        dialog.findViewById(R.id.ll_comment).performClick();
        assertEquals(11, shadowOf(host).getNextStartedActivity().getIntExtra("parentId", 0));
    }
}
