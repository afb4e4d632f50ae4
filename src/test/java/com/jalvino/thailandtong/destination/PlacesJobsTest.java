/*
 * Tests the museum guide manager, the home screen with a simulated location fix, scenic cards and
 * the area pop-up. setUp builds a MuseumActivity for museum 51 as the host context for the
 * managers and views under test. Callbacks append to got in arrival order, and assertions read it
 * by index, so the order of calls in a test matters. started() turns the next queued start into a
 * plain class name. login is also used by MuseumScreensTest.
 */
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
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.download.bean.AreaZip;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.google.gson.Gson;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.*;
import com.jalvino.thailandtong.presenter.scenic.MuseumManager;
import com.jalvino.thailandtong.presenter.scenic.NearbyScenicManager;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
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


import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Museum guide, home with its location fix, route planner, pickers and cards. */
@RunWith(RobolectricTestRunner.class)
public class PlacesJobsTest {
    /**
     * Context and parent for each manager, layout and pop-up built in a test.
     */
    private Activity host;
    /**
     * Results recorded by callbacks, in arrival order.
     */
    private final List<Object> got = new ArrayList<Object>();

    @Before
    public void setUp() {
        AppRun.start();
        // Set back to -1 before every test, so each one starts from the same value of this static
        // field.
        NearbyScenicDialog.SHOW_SCENICID = -1;
        SharedPreference.setUserInfo(new AccountInfoBean()); // stored settings outlive a test: start logged out
        host = Robolectric.buildActivity(MuseumActivity.class, new Intent().putExtra("id", "51")).setup().get();
    }

    /**
     * Swaps single quotes for double quotes so tests can write JSON without escaping. For example,
     * "[{'id':3}]" becomes "[{\"id\":3}]". Gson parses the array, and the result is copied into a
     * modifiable ArrayList.
     */
    static <T> List<T> beans(String json, Class<T[]> type) {
        return new ArrayList<T>(Arrays.asList(new Gson().fromJson(json.replace('\'', '"'), type)));
    }

    /**
     * Returns null when nothing was started. Otherwise the regex drops everything up to the last
     * dot, so ".view.activity.MainActivity" becomes "MainActivity".
     */
    private static String started() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /**
     * Accepts either an Activity or a View as the root to search. The found view must be a
     * TextView.
     */
    private static String text(Object in, int id) {
        View v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /**
     * Logs in through the real login screen with a fixed phone number and password, then settles.
     */
    static void login() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("123456");
        login.findViewById(R.id.tv_login).performClick();
        AppRun.settle();
    }

    // ---------------------------------------------------------------- museum detail and offline guide

    @Test
    public void museumManagerAnswersDetailCommentsAndPraiseForTheirIds() {
        MuseumManager m = new MuseumManager(host, 51);
        // Records error code and message joined. For example, a found museum gives "1成功".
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
        // Calls run in a fixed order, each followed by settle: three details (museum 51, unknown
        // museum 11, show 301) fill got[0] to got[2], and the museum and show comments fill got[3]
        // and got[4].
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
        // The first praise runs while still logged out and records "-1@3". After login() the same
        // call records "1@3".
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
        // Creates missing parent folders first. Then it writes the text with single quotes
        // swapped, as beans does.
        new File(path).getParentFile().mkdirs();
        FileWriter w = new FileWriter(path);
        w.write(text.replace('\'', '"'));
        w.close();
    }

    @Test
    public void guideUsesTheOfflinePackageFilesElseLocksPaidSpotsOnline() throws IOException {
        String root = host.getExternalFilesDir("scenics") + "/scenic/51", net = "http://image.media-host.example/";
        // Only the road map, the road audio and the two spot files exist locally. The road card
        // picture is absent, so it must stay remote.
        for (String f : new String[]{"/road/map.jpg", "/road/a.mp3", "/spot/1.jpg", "/secret/spot/2.mp3"}) {
            write(root + f, "x");
        }
        write(root + "/51.json", "{'result':{'scenic':{'id':51,'new_scenic_info':{'result':{'museum_detail_poi':{'result':{'info':{'road_card_pic':'"
                + net + "road/card.jpg','road_card_map_pic':'" + net + "road/map.jpg','road_audio_id':'" + net + "road/a.mp3'}}}}}}}}");
        MuseumManager m = new MuseumManager(host, 51);
        m.setiMuseumDetail(got::add);
        // Museum 51 has a package on disk and loads from it into got[0]. Museum 53 has none, so it
        // loads online into got[1].
        m.loadScenicDataAsync(51);
        AppRun.settle();
        m.loadScenicDataAsync(53);
        AppRun.settle();
        ScenicInfoBean info = ((ScenicDetailBean) got.get(0)).getInfo();
        assertEquals(net + "road/card.jpg", info.getRoad_card_pic());
        assertEquals("file://" + root + "/road/map.jpg", info.getRoad_card_map_pic());
        assertEquals("file://" + root + "/road/a.mp3", info.getRoad_audio_id());
        List<BroadCastPointBean> online = ((ScenicDetailBean) got.get(1)).getInside_scenics().get(0).getBroadCastPointBeans();
        // Loaded online, the first spot is open and the second is locked.
        assertEquals(Arrays.asList(false, true), Arrays.asList(online.get(0).isLock(), online.get(1).isLock()));
        assertEquals(AppRun.server().baseUrl() + "audio/spot/532.mp3", online.get(1).getAudios().get(0).getAudio_url());
        List<BroadCastPointBean> spots = beans("[{'can_listen':1,'pic_url':'" + net + "spot/1.jpg'},{'can_listen':0,'audios':[{'audio_url':'"
                + net + "spot/2.mp3'}]}]", BroadCastPointBean[].class);
        m.spotToLocal(spots.get(0));
        m.spotToLocal(spots.get(1));
        assertEquals("file://" + root + "/spot/1.jpg", spots.get(0).getPic_url());
        // A spot with can_listen 0 maps to the package's secret folder. The expected path keeps
        // the double slash the manager yields.
        assertEquals("file://" + root + "/secret//spot/2.mp3", spots.get(1).getAudios().get(0).getAudio_url());
    }

    // ---------------------------------------------------------------- home

    private static MainActivity homeAt(double lat, double lng) {
        // Grants fine location, enables GPS and feeds one fix before MainActivity is built, so the
        // home screen's first location read gets these coordinates.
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
        // Returns the text of the first showing NearbyScenicDialog, or null if none is shown.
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
        // These coordinates resolve to city 曼谷 with id 1.
        MainActivity main = homeAt(13.75, 100.4913);
        assertEquals("曼谷 1", SharedPreference.getLocationCityName() + " " + SharedPreference.getLocationCityId());
        assertTrue(AppRun.screen(main).contains("tv_scenic_name: 大皇宫"));
        assertEquals("您现在在大皇宫附近，是否打开景区讲解？", nearbyPrompt());
        // Confirming the nearby prompt opens the scenic intro.
        ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof NearbyScenicDialog).findFirst().get().findViewById(R.id.tv_confirm).performClick();
        assertEquals("ScenicIntroActivity", started());
        RecyclerView museums = (RecyclerView) main.findViewById(R.id.rv_museum);
        assertEquals(3, museums.getAdapter().getItemCount());
        museums.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_layout).performClick();
        assertEquals("MuseumActivity", started());
        main.findViewById(R.id.tv_scenic_more).performClick();
        // tv_scenic_more hands the located city's name to the next screen.
        assertEquals("曼谷", shadowOf(main).getNextStartedActivity().getStringExtra("cityName"));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_main)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals("WebActivity", started());
    }

    @Test
    public void homeElsewhereUsesTheCacheThenTheServerRefreshesAndContinuesAfterLogin() throws Exception {
        // Chiang Mai coordinates. The nearby prompt names 双龙寺.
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
        // With false, the cached home data arrives before any settle, so got already holds one
        // name.
        manager.loadHomeData(false);
        assertEquals(Arrays.asList("大皇宫"), got);
        AppRun.settle();
        int loaded = got.size();
        // With true, nothing arrives until settle, and then exactly one result is added.
        manager.loadHomeData(true);
        assertEquals(loaded, got.size());
        AppRun.settle();
        assertEquals(loaded + 1, got.size());
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.refresh_layout);
        refresh.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private field mListener. It is read by
        // reflection and invoked as a pull would invoke it.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        AppRun.settle();
        assertFalse(refresh.isRefreshing());
        // Logged out, main_paid opens login first. Once login() completes, the app continues to
        // PurchasedActivity.
        main.findViewById(R.id.main_paid).performClick();
        assertEquals("LoginActivity", started());
        login();
        assertEquals("PurchasedActivity", started());
    }

    @Test
    public void olderHomeLayoutRotatesItsScenicCards() {
        // Built on its own. iRefresh records "loaded" when it fires.
        MainItemLayout home = new MainItemLayout(host);
        home.setiRefresh(() -> got.add("loaded"));
        AppRun.settle();
        String first = text(home, R.id.tv_new_scenic_name2);
        // ll_refresh rotates the cards, so the name in the second slot changes.
        home.findViewById(R.id.ll_refresh).performClick();
        assertNotEquals(first, text(home, R.id.tv_new_scenic_name2));
        home.findViewById(R.id.iv_new_scenic2).performClick();
        assertEquals("ScenicIntroActivity", started());
        home.findViewById(R.id.main_activate).performClick();
        // main_activate while logged out opens login, and iRefresh has fired once by then.
        assertEquals(Arrays.asList("LoginActivity", "loaded"), Arrays.asList(started(), got.get(0)));
    }

    // ---------------------------------------------------------------- scenic cards

    private static ActivateScenicBean scenic(int id, String museum, String audios) {
        // Every bean is named 大皇宫 / Grand Palace with the areas 泰国 and 曼谷. Only the id, the museum
        // flag and the audio JSON vary.
        return beans("[{'id':" + id + ",'name':'大皇宫','en_name':'Grand Palace','is_ai_available':'0','is_museum_online':'" + museum
                + "','areas':[{'name':'泰国'},{'name':'曼谷'}],'audios':" + audios + "}]", ActivateScenicBean[].class).get(0);
    }

    @Test
    public void scenicCardsOpenTheirPageKeepTwentyRecentAndPlayTheIntro() {
        ScenicScrollItem card = new ScenicScrollItem(host);
        for (int id = 1; id <= 22; id++) {
            // Clicks ids 1 to 21 and then id 5 again. Only id 21 is flagged as an online museum.
            card.setData(scenic(id == 22 ? 5 : id, id == 21 ? "1" : "0", "[]"));
            card.findViewById(R.id.main_layout).performClick();
        }
        // started() returns the most recent start first. So the 22nd click (id 5, an ordinary
        // scenic) comes before the 21st (the museum).
        assertEquals(Arrays.asList("ScenicIntroActivity", "MuseumActivity"), Arrays.asList(started(), started()));
        @SuppressWarnings("unchecked")
        List<ActivateScenicBean> recent = (List<ActivateScenicBean>) SharedPreference.getObject(host, "recent_click_scenic");
        // The list is capped at 20, newest first, and a repeat click moves the id to the front.
        // Adding id 21 drops id 1, then id 5 moves up, giving 5, 21, 20 … 6, 4, 3, 2, where 2 is
        // the 20th entry.
        assertEquals(Arrays.asList(20, 5, 21, 2), Arrays.asList(recent.size(), recent.get(0).getId(), recent.get(1).getId(), recent.get(19).getId()));

        ScenicItemLinearLayout row = new ScenicItemLinearLayout(host, false);
        row.setData(scenic(11, "0", "[{'audio_url':'" + AppRun.server().baseUrl() + "audio/scenic/11.mp3'}]"));
        assertEquals("大皇宫 Grand Palace 泰国·曼谷", text(row, R.id.tv_scenic_name) + " " + text(row, R.id.tv_scenic_address));
        row.findViewById(R.id.player_item).performClick();
        // Playing uses the scenic's name plus "简介" as the audio title.
        assertEquals("大皇宫简介", AudioService.getmMediaPlayer().getExplainAudioBean().getTitle());
        row.setData(scenic(12, "0", "[]"));
        row.findViewById(R.id.player_item).performClick();
        // An empty audios list gives a toast instead of playback.
        assertEquals("无语音文件可播放", ShadowToast.getTextOfLatestToast());
        ActivateScenicBean bare = beans("[{'id':13,'name':'郑王庙','areas':[{'name':'泰国'}],'audios':[]}]", ActivateScenicBean[].class).get(0);
        row.setData(bare);
        assertTrue(text(row, R.id.tv_scenic_name).startsWith("郑王庙"));
        // With no en_name and only one area, the address is that area alone, with no "·"
        // separator.
        assertEquals("泰国", text(row, R.id.tv_scenic_address));
        card.setData(bare);
        assertEquals("泰国", text(card, R.id.tv_location));
    }

    // ---------------------------------------------------------------- area pop-up

    @Test
    public void areaPopupReportsTheChosenArea() {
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
        // The area list is the second child of the pop-up's content view.
        ListView areaList = (ListView) ((ViewGroup) areas.getContentView()).getChildAt(1);
        areaList.performItemClick(null, 0, 0);
        areaList.performItemClick(null, 1, 1);
        // Showing the pop-up reports "open". Position 0 is an added "全部" entry with id -1, and
        // position 1 is the area passed in.
        assertEquals(Arrays.asList("open", "area -1全部", "area 3老城区"), got);
    }
}
