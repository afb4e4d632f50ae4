/*
 * Robolectric tests for the destination screens: the scenic list of a place with its map, city
 * row, packages and paging footer; the destination tab of the main screen; its exhibition section;
 * and the list managers that query the test server. The helpers read a screen as "id: text"
 * strings through all and shown, and tap by that same label through click, which walks up to a
 * clickable parent. pick posts a type 4 TabClickEvent on the default EventBus, the way a picked
 * destination reaches the main screen. destinationListManagers collects every manager answer in
 * got and reads the newest one with at and names as Gson tree paths. Some tests point APIURL.HOST
 * at an unreachable local port to drive the failure paths.
 */
package com.jalvino.thailandtong.destination;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.view.widget.listView.FListView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.event.TabClickEvent;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.presenter.Interface.IGetData;
import com.jalvino.thailandtong.presenter.scenic.CityListenManager;
import com.jalvino.thailandtong.presenter.scenic.CityManager;
import com.jalvino.thailandtong.presenter.scenic.ExhibitionManager;
import com.jalvino.thailandtong.presenter.scenic.GuiderInfoManager;
import com.jalvino.thailandtong.presenter.scenic.MuseumManager;
import com.jalvino.thailandtong.presenter.scenic.PictureGridManager;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.discover.GoodListActivity;
import com.jalvino.thailandtong.view.activity.exhibition.ExhibitionActivity;
import com.jalvino.thailandtong.view.activity.scenic.CityListenActivity;
import com.jalvino.thailandtong.view.activity.scenic.ScenicStategyActiviy;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.CountOrderActivity;
import com.jalvino.thailandtong.view.fragment.Navigate_NewFragment;
import com.jalvino.thailandtong.view.fragment.ScenicListFragment;
import com.jalvino.thailandtong.view.fragment.destination.DestinationExhibitionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scenic list of a place, the destination home, its exhibition section and the destination list managers. */
@RunWith(RobolectricTestRunner.class)
public class DestinationJobsTest {

    @Before
    public void setUp() {
        // Every test starts from AppRun.start(), so each one builds its own activities afresh.
        AppRun.start();
    }

    // ---------------------------------------------------------------- scenic list

    @Test
    public void scenicListOfACityWithMapCitiesPackagesAndFm() {
        // Country 1, city 1, named 曼谷; the row, marker, city and package checks below all come
        // from this one load.
        ScenicStategyActiviy a = openScenicList(1, 1, "曼谷");
        ScenicListFragment f = fragment(a.getSupportFragmentManager(), ScenicListFragment.class);
        assertEquals(asList("大皇宫", "卧佛寺", "郑王庙"), rows(f));
        // One map marker per row, labelled by its position in the list: 1 to 3 for three rows.
        assertEquals(asList("1", "2", "3"), markerLabels(f));
        View cityRow = f.getView().findViewById(R.id.ll_city_select);
        assertEquals(asList("-: 泰国", "-: 曼谷", "-: 清迈", "-: 普吉岛"), AppRun.texts(cityRow));
        List<String> all = all(f.getView());
        // all also reads list rows that are scrolled out of view, so the package rows and the FM
        // row can be checked.
        assertTrue(all.toString(), all.containsAll(asList("tv_sale_name: 泰国全国导览包", "tv_sale_name: 曼谷全城导览包", "tv_channel_title: 3段讲解")));
        // Three rows do not fill a page, so the load-more footer stays hidden; the 20-row case in
        // the next test shows it.
        assertEquals(View.GONE, ((FListView) f.getView().findViewById(R.id.list_view)).getmFooterView().getVisibility());

        // Choosing 清迈 in the city row reloads both the list and the markers, now two of each.
        click(cityRow, "清迈");
        AppRun.settle();
        assertEquals(asList("双龙寺", "契迪龙寺"), rows(f));
        assertEquals(asList("1", "2"), markerLabels(f));
        click(f.getView(), "tv_channel_title: 2段讲解");
        // started asserts the class and also consumes the intent, so the next started call reads
        // the following launch.
        Intent listen = started(a, CityListenActivity.class);
        assertEquals("2 听Ta讲清迈", listen.getStringExtra("city_id") + " " + listen.getStringExtra("title"));
        click(f.getView(), "tv_see_scenic_list");
        assertNotNull(started(a, GoodListActivity.class).getSerializableExtra("sp"));

        // Buying with no user opens login first; once logged in, the order screen is queued with
        // the one chosen package.
        click(f.getView(), "tv_sale_buy");
        started(a, LoginActivity.class);
        login();
        assertEquals(1, ((List<?>) started(a, CountOrderActivity.class).getSerializableExtra("data")).size());
    }

    @Test
    public void aFullPageShowsTheFooterWhoseTapAppendsTheNextPage() {
        // Country 3, city 5: a first page of exactly 20 rows, so the footer shows.
        ScenicListFragment f = fragment(openScenicList(3, 5, "琅勃拉邦").getSupportFragmentManager(), ScenicListFragment.class);
        FListView list = (FListView) f.getView().findViewById(R.id.list_view);
        assertEquals(20, rows(f).size());
        assertEquals(View.VISIBLE, list.getmFooterView().getVisibility());
        list.getmFooterView().performClick();
        AppRun.settle();
        // The footer tap fetches page two and adds 2 rows (20 + 2 = 22); that page is short, so
        // the footer hides again.
        assertEquals(22, rows(f).size());
        assertEquals(asList("琅勃拉邦小巷01", "琅勃拉邦小巷22"), asList(rows(f).get(0), rows(f).get(21)));
        assertEquals(View.GONE, list.getmFooterView().getVisibility());
    }

    @Test
    public void unknownPlacesShowNothingOrAskForBeijing() {
        // Country 99 with no city returns no rows, so the empty view ll_nothing shows.
        ScenicListFragment f = fragment(openScenicList(99, 0, "").getSupportFragmentManager(), ScenicListFragment.class);
        assertEquals(0, rows(f).size());
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.ll_nothing).getVisibility());

        f = fragment(openScenicList(5695, 0, "火星").getSupportFragmentManager(), ScenicListFragment.class);
        // The dialog's decor view lets all and click read and tap its message and buttons.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(all(dialog).contains("message: 暂无该城市的数据，是否前往北京？"));
        click(dialog, "取消");
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.ll_nothing).getVisibility());

        // Port 1 on localhost refuses the connection, so the request fails and no "go to Beijing"
        // dialog appears, only the empty view.
        APIURL.HOST = "http://127.0.0.1:1/";
        ScenicStategyActiviy offline = openScenicList(5695, 0, "清迈");
        f = fragment(offline.getSupportFragmentManager(), ScenicListFragment.class);
        assertEquals(View.VISIBLE, f.getView().findViewById(R.id.ll_nothing).getVisibility());
        assertEquals(null, AppRun.dialog(offline));
    }

    // ---------------------------------------------------------------- destination home

    @Test
    public void destinationHomeShowsTheCityPlaysItsIntroTakesRepliesAndSwitchesCity() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        Navigate_NewFragment nav = destinationTab(a);
        List<String> head = AppRun.texts(nav.getView());
        // The weather text keeps its exact spacing ("晴   33℃"), as the screen shows it.
        assertTrue(head.toString(), head.containsAll(asList("tv_city_name: 曼谷", "tv_weather: 晴   33℃", "tv_audio_desc: 一分钟听懂曼谷", "tv_time: 01:05")));
        // The impression answer is saved to SharedPreference here; the second start at the end of
        // this test depends on that cache.
        assertNotNull(SharedPreference.getObject(a, SharedPreference.getImpression_ImpressionResponse));
        List<String> sections = all(nav.getView());
        assertTrue(sections.toString(), sections.containsAll(asList("tv_modularname: 印象曼谷", "tv_ttj: 听Ta讲曼谷", "tv_gwx: 话题(2)", "tv_modularname: 曼谷旅图")));

        TextView intro = (TextView) nav.getView().findViewById(R.id.intro_text);
        intro.performClick();
        // Each tap on the intro toggles it between 100 lines and 3.
        assertEquals(100, intro.getMaxLines());
        intro.performClick();
        assertEquals(3, intro.getMaxLines());

        nav.getView().findViewById(R.id.layout_audio).performClick();
        AppRun.settle();
        // The first tap on layout_audio plays the city's intro clip and the second pauses it.
        assertTrue(AudioService.getmMediaPlayer().isPlaying());
        assertTrue(AudioService.getmMediaPlayer().getExplainAudioBean().getAudioUrl().endsWith("audio/city/1.mp3"));
        nav.getView().findViewById(R.id.layout_audio).performClick();
        AppRun.settle();
        assertTrue(!AudioService.getmMediaPlayer().isPlaying());

        // Replying needs a user: the first tap opens login, and the same tap after login opens the
        // reply popup.
        click(nav.getView(), "tv_content: 曼谷的夜市是必去的。");
        started(a, LoginActivity.class);
        login();
        click(nav.getView(), "tv_content: 曼谷的夜市是必去的。");
        // The reply box is a PopupWindow, found through the application shadow and not through the
        // activity.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.tv_send).performClick();
        // An empty reply is refused locally with a toast, so there is no settle before it is read.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.et_content)).setText("谢谢推荐");
        popup.findViewById(R.id.tv_send).performClick();
        AppRun.settle();
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // The sent reply must reach the server's comments table, not just the screen.
        assertTrue(AppRun.server().table("comments").toString().contains("谢谢推荐"));

        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(0, false);
        // The pick lands while the pager shows home; the destination page still switches to 清迈,
        // even though it is off screen.
        pick("2", "清迈", 2);
        assertTrue(all(nav.getView()).contains("tv_city_name: 清迈"));
        assertEquals(View.GONE, nav.getView().findViewById(R.id.iv_header_pic2).getVisibility());
        // For 清迈 the header picture is hidden and the video player is shown in its place.
        assertEquals(View.VISIBLE, nav.getView().findViewById(R.id.videoplayer).getVisibility());

        // The next start has the impression cached: the destination page gets it before its sections exist.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        assertTrue(all(destinationTab(next).getView()).containsAll(asList("tv_city_name: 曼谷", "tv_modularname: 曼谷旅图")));
    }

    @Test
    public void aRecreatedMainScreenStillSwitchesTheShownDestination() {
        // recreate() swaps in a new MainActivity; the test checks that its new destination
        // fragment still receives picked destinations.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.settle();
        MainActivity a = controller.recreate().get();
        AppRun.settle();
        Navigate_NewFragment nav = destinationTab(a);
        pick("2", "清迈", 2);
        assertTrue(all(nav.getView()).contains("tv_city_name: 清迈"));
    }

    // ---------------------------------------------------------------- exhibitions of the destination

    @Test
    public void exhibitionTabsSubMenusAndCheckAll() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        // 曼谷 is picked at level 2 before the exhibition fragment is looked up.
        pick("1", "曼谷", 2);
        Navigate_NewFragment nav = destinationTab(a);
        // The exhibition section is a child fragment, so it is found in nav's child manager, not
        // in the activity's.
        DestinationExhibitionFragment ex = fragment(nav.getChildFragmentManager(), DestinationExhibitionFragment.class);
        View v = ex.getView();

        click(v, "tv_scenic: 博物馆");
        // Each top tab has its own type row: rv_type for museums and rv_type2 for exhibitions.
        assertEquals(asList("tv_type: 全部", "tv_type: 历史博物馆", "tv_type: 艺术馆"), all(v.findViewById(R.id.rv_type)));
        assertEquals(asList("曼谷国家博物馆", "曼谷艺术文化中心"), titles(v));
        click(v, "tv_type: 艺术馆");
        AppRun.settle();
        // The 艺术馆 filter keeps one of the two museums.
        assertEquals(asList("曼谷艺术文化中心"), titles(v));

        click(v, "tv_scenic: 展览");
        assertEquals(asList("tv_type: 全部", "tv_type: 历史", "tv_type: 摄影"), all(v.findViewById(R.id.rv_type2)));
        assertEquals(3, titles(v).size());
        click(v, "tv_type: 摄影");
        AppRun.settle();
        // Three exhibitions under 全部, and one once 摄影 is chosen.
        assertEquals(asList("当代泰国摄影展"), titles(v));

        v.findViewById(R.id.ll_checkall).performClick();
        // With the 展览 tab selected, check all opens ExhibitionActivity with tType 7.
        assertEquals(7, started(a, ExhibitionActivity.class).getIntExtra("tType", 0));
        click(v, "tv_scenic: 景区");
        // A level 1 pick (province 101) on the 景区 tab makes check all open the scenic list by
        // province, with cityId 0.
        pick("101", "曼谷府", 1);
        v.findViewById(R.id.ll_checkall).performClick();
        Intent scenic = started(a, ScenicStategyActiviy.class);
        assertEquals("101", scenic.getStringExtra("province_id"));
        assertEquals(0, scenic.getIntExtra("cityId", -1));
    }

    // ---------------------------------------------------------------- the destination list managers

    private final List<Object> got = new ArrayList<Object>();

    @Test
    public void destinationListManagers() {
        // A real activity to host the managers; they get a context but no screen of their own.
        Activity host = Robolectric.buildActivity(CityListenActivity.class).setup().get();
        // Used by the managers that report through IGetData; onSuccess records each answer, and
        // failures add nothing.
        IGetData record = new IGetData() {
            @Override
            public void onSuccess(Object o) {
                got.add(o);
            }

            @Override
            public void onFailed(Object errorMsg) {
            }
        };
        ExhibitionManager shows = new ExhibitionManager(host);
        // got::add makes every answer land in got, and at and names read only the newest one.
        shows.setExhibitionMsg(got::add);
        // Different arguments give different item lists, as the two asserts show.
        shows.getExbitionMsg("1", "7", "1", 1);
        AppRun.settle();
        assertEquals(asList("素可泰王朝艺术展", "拉玛五世时代文物展"), names("result.zhanlan_list_type.result.items"));
        shows.getExbitionMsg("1", "3", "2", 1);
        AppRun.settle();
        assertEquals(asList("当代泰国摄影展", "峇峇娘惹服饰展"), names("result.zhanlan_list_type.result.items"));

        MuseumManager museums = new MuseumManager(host, 0);
        museums.setiMuseumList(got::add);
        museums.getMuseumList("2", true);
        AppRun.settle();
        assertEquals(asList("清迈国家博物馆"), names("result.museum_list_by_distance.result.items"));
        // Setting the page to 1 and passing false for the second argument makes the next call
        // return the following page's museum.
        museums.setPage_fromme(1);
        museums.getMuseumList("2", false);
        AppRun.settle();
        assertEquals(asList("吴哥国家博物馆"), names("result.museum_list_by_distance.result.items"));
        museums.setiGetData(record);
        // The (0, "zhanlan") call and the (2, "museum") call list different places.
        museums.getCityList(0, "zhanlan");
        AppRun.settle();
        assertEquals(asList("曼谷", "清迈", "普吉岛"), names("result"));
        museums.getCityList(2, "museum");
        AppRun.settle();
        assertEquals(asList("泰国", "柬埔寨"), names("result"));
        museums.setiMuseumNewsList(got::add);
        // News for "51" answers with errorCode "1", and "11" answers with the missing-museum
        // message.
        museums.getNewsList("51", 0);
        AppRun.settle();
        assertEquals("1", at("errorCode").getAsString());
        museums.getNewsList("11", 1);
        AppRun.settle();
        assertEquals("博物馆不存在", at("errorMsg").getAsString());

        CityManager cities = new CityManager(host);
        cities.setMuseumIndex(got::add);
        cities.getFirstEnterInfo();
        AppRun.settle();
        assertEquals(5, names("result.museum_list_by_distance.result.items").size());
        cities.setiGetData(record);
        cities.getCityInfo("清迈");
        AppRun.settle();
        assertEquals("1", at("result.pid").getAsString());
        // got is cleared, so the read right after the repeat call shows what that call itself
        // handed on.
        got.clear();
        cities.getCityInfo("清迈");
        // There is no settle before this read: the repeat request for the same city hands its
        // answer on at once.
        assertEquals("清迈", at("result.name").getAsString());
        cities.getCityInfo("火星");
        AppRun.settle();
        assertEquals("城市不存在", at("errorMsg").getAsString());
        // The unreachable host makes getFirstEnterInfo hand on null; HOST is then set back to the
        // test server for the rest of the test.
        APIURL.HOST = "http://127.0.0.1:1/";
        cities.getFirstEnterInfo();
        AppRun.settle();
        assertEquals(null, got.get(got.size() - 1));
        APIURL.HOST = AppRun.server().baseUrl();

        CityListenManager listen = new CityListenManager(host);
        listen.setListener(got::add);
        listen.getData("1", "1", "");
        AppRun.settle();
        assertEquals(asList("大皇宫的前世今生", "玉佛寺里的翡翠佛", "卧佛寺与泰式按摩"), names("result.items"));
        // With page -1, getData hands on null at once, without a settle.
        listen.setPage_fromme(-1);
        listen.getData("1", "1", "");
        assertEquals(null, got.get(got.size() - 1));

        GuiderInfoManager guider = new GuiderInfoManager(host);
        guider.setiGuiderHome(got::add);
        // Guide "g1" exists and "g9" returns the missing-guide message.
        guider.getGuiderInfo("g1", 1, 10);
        AppRun.settle();
        assertEquals("导游阿泰", at("result.guider_info.nick_name").getAsString());
        guider.getGuiderInfo("g9", 1, 10);
        AppRun.settle();
        assertEquals("讲解员不存在", at("errorMsg").getAsString());
        // Scenic "11" has three pictures and "999" returns the missing-scenic message.
        PictureGridManager pictures = new PictureGridManager(host, "11");
        pictures.setiPic(got::add);
        pictures.getScenicInfo("11");
        AppRun.settle();
        assertEquals(3, at("result.pics").getAsJsonArray().size());
        pictures.getScenicInfo("999");
        AppRun.settle();
        assertEquals("景点不存在", at("errorMsg").getAsString());
    }

    /** The value at the dotted path of the last answer a manager handed on. */
    private JsonElement at(String path) {
        // Gson turns the newest answer into a tree, and each dotted key steps one object down; for
        // example "result.pid" reads result and then pid. A missing key gives null, and the next
        // step then throws.
        JsonElement e = new Gson().toJsonTree(got.get(got.size() - 1));
        for (String k : path.split("\\.")) {
            e = e.getAsJsonObject().get(k);
        }
        return e;
    }

    private List<String> names(String path) {
        List<String> out = new ArrayList<String>();
        for (JsonElement e : at(path).getAsJsonArray()) {
            // Rows are labelled by their "name" field when it is present, and by "title"
            // otherwise.
            out.add(e.getAsJsonObject().get(e.getAsJsonObject().has("name") ? "name" : "title").getAsString());
        }
        return out;
    }

    // ---------------------------------------------------------------- helpers

    private static ScenicStategyActiviy openScenicList(int countryId, int cityId, String cityName) {
        // The same extras the scenic list screen reads; the keyword is always empty here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScenicStategyActiviy.class);
        intent.putExtra("countryId", countryId);
        intent.putExtra("cityId", cityId);
        intent.putExtra("cityName", cityName);
        intent.putExtra("keyword", "");
        ScenicStategyActiviy a = Robolectric.buildActivity(ScenicStategyActiviy.class, intent).setup().get();
        AppRun.settle();
        return a;
    }

    /** Shows the destination tab (the pager jumps there; its smooth scroll needs drawing, which Robolectric does not do). */
    private static Navigate_NewFragment destinationTab(MainActivity a) {
        ((ViewPager) a.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Settles after the jump so the fragment's view and data are ready before it is returned.
        AppRun.settle();
        return fragment(a.getSupportFragmentManager(), Navigate_NewFragment.class);
    }

    /** A destination picked elsewhere (the country picker's featured destinations): the main screen switches to it. */
    private static void pick(String id, String name, int level) {
        TabClickEvent event = new TabClickEvent();
        // Type 4 with a level: cities are picked at level 2 here, and province 101 at level 1.
        event.setType(4);
        event.setDestination_city_id(id);
        event.setTitle_name(name);
        event.setLevel(level);
        EventBus.getDefault().post(event);
        AppRun.settle();
    }

    private static Intent started(Activity a, Class<?> cls) {
        // Each call takes the next intent from the queue, so calls must follow the order in which
        // screens were started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Logs in through the login screen, as a person would. */
    private static void login() {
        // Always the same account, the one the cart and reply checks expect.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        AppRun.settle();
    }

    private static <T> T fragment(FragmentManager fm, Class<T> cls) {
        // Returns the first fragment of the class; with none, it throws an AssertionError that
        // names it.
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    private static List<String> rows(ScenicListFragment f) {
        ListView lv = (ListView) f.getView().findViewById(R.id.list_view);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Only ActivateScenicBean items count as scenic rows; any other adapter item is
            // skipped.
            if (lv.getAdapter().getItem(i) instanceof ActivateScenicBean) {
                out.add(((ActivateScenicBean) lv.getAdapter().getItem(i)).getName());
            }
        }
        return out;
    }

    private static List<String> markerLabels(ScenicListFragment f) {
        List<String> out = new ArrayList<String>();
        for (Marker m : f.getMapView().getMap().markers) {
            // Each marker's label is read from the indexText of the view used as its icon.
            out.add(((TextView) m.getOptions().getIcon().view.findViewById(R.id.indexText)).getText().toString());
        }
        return out;
    }

    /** The exhibition section's list: its rows' titles. */
    private static List<String> titles(View exhibition) {
        List<String> out = new ArrayList<String>();
        for (String t : all(exhibition.findViewById(R.id.rv_list))) {
            if (t.startsWith("tv_title: ")) {
                // substring(10) drops the prefix "tv_title: ", which is exactly 10 characters
                // long.
                out.add(t.substring(10));
            }
        }
        return out;
    }

    /** The shown texts below v as "id: text", also those scrolled out of the window (list rows included). */
    static List<String> all(View v) {
        List<String> out = new ArrayList<String>();
        for (View t : shown(v, new ArrayList<View>())) {
            // Empty TextViews are skipped, so blank fields add no "id: " entries.
            if (t instanceof TextView && ((TextView) t).getText().length() > 0) {
                out.add(AppRun.idName(t) + ": " + ((TextView) t).getText());
            }
        }
        return out;
    }

    private static List<View> shown(View v, List<View> out) {
        // An invisible or gone view is skipped with all of its subtree; the result is in
        // depth-first order.
        if (v.getVisibility() == View.VISIBLE) {
            out.add(v);
            if (v instanceof ListView) {
                for (int i = 0; i < ((ListView) v).getAdapter().getCount(); i++) {
                    // List rows are built fresh from the adapter with a null convertView, so rows
                    // outside the window are included too.
                    shown(((ListView) v).getAdapter().getView(i, null, (ListView) v), out);
                }
            } else if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    shown(((ViewGroup) v).getChildAt(i), out);
                }
            }
        }
        return out;
    }

    /** Taps what shows "id: text", the text, or the view with that id name, through its nearest clickable parent, as a finger would. */
    static void click(View root, String what) {
        for (View hit : shown(root, new ArrayList<View>())) {
            String text = hit instanceof TextView ? ((TextView) hit).getText().toString() : null;
            // A view matches by id name, by its text, or by "id: text"; the first match in
            // depth-first order wins.
            if (what.equals(AppRun.idName(hit)) || what.equals(text) || what.equals(AppRun.idName(hit) + ": " + text)) {
                // Climbs from a plain label to the nearest clickable ancestor, since the listener
                // usually sits on the row.
                while (!hit.isClickable() && hit.getParent() instanceof View) {
                    hit = (View) hit.getParent();
                }
                hit.performClick();
                // Runs the work the tap posted before the test reads the result.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("nothing shows " + what);
    }
}
