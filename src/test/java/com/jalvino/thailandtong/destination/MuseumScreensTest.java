/*
 * Drives the museum-related screens under Robolectric. Each test starts an activity, usually from
 * the home screen, then taps rows or buttons and checks either the intent that was queued next or
 * the text the window shows. start builds and sets up an activity and then calls AppRun.settle().
 * follow takes the intent the previous screen queued, checks its target class and starts it, so a
 * test moves through screens the way a user would. Text is read through DestinationJobsTest.all,
 * whose lines take the form "view-id: text", as the assertions show.
 */
package com.jalvino.thailandtong.destination;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.base.MoreCommentActivity;
import com.jalvino.thailandtong.view.activity.base.PictureGridActivity;
import com.jalvino.thailandtong.view.activity.exhibition.ExhibitionActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumListActivity;
import com.jalvino.thailandtong.view.activity.museum.ShowActivity;
import com.jalvino.thailandtong.view.activity.scenic.CityListenActivity;
import com.jalvino.thailandtong.view.activity.user.MyCollectActivity;
import com.jalvino.thailandtong.view.fragment.Navigate_NewFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JzvdStd;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Museum and show pages, the museum and exhibition lists, the city channel and a guider's page, the picture grid. */
@RunWith(RobolectricTestRunner.class)
public class MuseumScreensTest {

    /**
     * Runs before every test. It calls AppRun.start() and then stores an empty AccountInfoBean in
     * place of any saved user, so a test that needs a user has to call PlacesJobsTest.login
     * itself.
     */
    @Before
    public void setUp() {
        AppRun.start();
        SharedPreference.setUserInfo(new AccountInfoBean());
    }

    /**
     * setup() takes the activity through create, start and resume. AppRun.settle() then runs
     * before the activity is returned, so callers only read the page after that step.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        AppRun.settle();
        return a;
    }

    /** Starts what A just started, as Android would, after checking it is CLS. */
    private static <T extends Activity> T follow(Activity a, Class<T> cls) {
        // Robolectric's getNextStartedActivity removes the intent it returns, so each queued start
        // is consumed once. If A started nothing, next is null and the getComponent call fails the
        // test.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    private static MainActivity home() {
        return start(MainActivity.class, new Intent());
    }

    /**
     * Gives every text line under the window's decor view, in the "id: text" form the page
     * assertions match against.
     */
    private static List<String> shown(Activity a) {
        return DestinationJobsTest.all(a.getWindow().getDecorView());
    }

    /**
     * The row at position must already be bound. findViewHolderForAdapterPosition returns null for
     * a row that is off screen or not yet laid out, and the click would then throw.
     */
    private static void tapRow(Activity a, int recyclerId, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(recyclerId);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        AppRun.settle();
    }

    // ---------------------------------------------------------------- museum and show pages

    @Test
    public void museumPageShowsItsGuideShowsAndCommentsPlaysASpotAndIsCollected() {
        // Logs in first, since setUp left the test with an empty account and the collect step at
        // the end acts as a user.
        PlacesJobsTest.login();
        MainActivity main = home();
        ((RecyclerView) main.findViewById(R.id.rv_museum)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.main_layout).performClick();
        // follow checks that the first museum row queued MuseumActivity, then starts it with that
        // same intent.
        MuseumActivity museum = follow(main, MuseumActivity.class);
        List<String> page = shown(museum);
        // containsAll ignores order and extra lines. Passing page.toString() as the message prints
        // the whole page when a line is missing.
        assertTrue(page.toString(), page.containsAll(asList("tv_title: 曼谷国家博物馆", "tv_content: 东南亚最大的博物馆之一，收藏泰国各朝代文物。",
                "tv_name: 曼谷国家博物馆入口", "tv_name: 曼谷国家博物馆后院", "tv_name: 素可泰王朝艺术展", "tv_more_comment: 点评 2 条 · 图片 1 张 >",
                "tv_content: 文物很多，中文讲解很贴心。")));
        // texts removes each "id: " prefix, so the hall strip is compared by its visible labels in
        // order: the "全部" entry first, then the museum's own hall.
        assertEquals(asList("全部", "曼谷国家博物馆"), texts(museum.findViewById(R.id.rv_hall)));

        // Tapping the first precious item starts audio. The check reads the URL of the bean the
        // player now holds rather than any view.
        tapRow(museum, R.id.rv_precious, 0);
        assertTrue(AudioService.getmMediaPlayer().getExplainAudioBean().getAudioUrl().endsWith("audio/spot/511.mp3"));
        tapRow(museum, R.id.rv_show, 1);
        // The second show row queues a start whose "id" extra is the show's id as a string.
        assertEquals("305", shadowOf(museum).getNextStartedActivity().getStringExtra("id"));
        museum.findViewById(R.id.tv_more_comment).performClick();
        Intent more = shadowOf(museum).getNextStartedActivity();
        assertEquals(MoreCommentActivity.class.getName(), more.getComponent().getClassName());
        // The comment page is told where it came from through the "from" extra; the show page
        // passes "show" instead.
        assertEquals("museum", more.getStringExtra("from"));

        // tv_share opens the share dialog, which collect() then uses.
        museum.findViewById(R.id.tv_share).performClick();
        assertTrue(collect().contains("曼谷国家博物馆"));
        // The collect is also checked on the server side: the collects table, serialized to JSON,
        // must hold type "14" directly followed by fav_id "51".
        assertTrue(AppRun.server().table("collects").toString().contains("\"type\":\"14\",\"fav_id\":\"51\""));
    }

    /** Test data: 21 comments on 普吉泰华博物馆, one more than a page; scrolling to the end of its list brings the 21st. */
    @Test
    public void museumCommentsPageOnThroughTheMuseumsOwnList() {
        // Copies the first existing comment 21 times. Each copy gets ids 95401 to 95421 and is
        // pointed at object type 14, id "54", so the museum with id 54 gains exactly these
        // comments.
        JsonArray all = AppRun.server().table("comments");
        for (int n = 1; n <= 21; n++) {
            JsonObject c = all.get(0).getAsJsonObject().deepCopy();
            c.addProperty("id", 95400 + n);
            c.addProperty("obj_type_id", 14);
            c.addProperty("obj_id", "54");
            c.addProperty("uid", "10099");
            all.add(c);
        }
        MuseumActivity museum = start(MuseumActivity.class, new Intent().putExtra("id", "54"));
        ListView comments = (ListView) museum.findViewById(R.id.xlistview);
        // Gives the ListView a 480 by 2000 frame, so it has visible positions to measure and
        // scroll.
        comments.layout(0, 0, 480, 2000);
        // Scrolls 1000 px per step until the last item is visible. The 20-step cap keeps the loop
        // finite if the end is never reached.
        for (int i = 0; i < 20 && comments.getLastVisiblePosition() < comments.getCount() - 1; i++) {
            comments.scrollListBy(1000);
        }
        AppRun.settle();
        // The adapter count includes two rows that are not comments. After the next page loads it
        // holds 23, and 23 - 2 = 21.
        assertEquals(21, comments.getAdapter().getCount() - 2);
    }

    /** Collects what the page's share dialog offers (again, if an earlier run had collected it), then what 我的收藏 lists. */
    private static String collect() {
        // done starts as "", so the dialog is always tapped at least once. After each tap the
        // latest toast is read, and tapping stops only once it reads "收藏成功". A first tap that
        // removes an item collected by an earlier run is followed by a second tap that collects it
        // again.
        for (String done = ""; !"收藏成功".equals(done); done = ShadowToast.getTextOfLatestToast()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_collect).performClick();
            AppRun.settle();
        }
        // Opens a fresh MyCollectActivity and merges the text of every fragment's view into one
        // string for a contains check.
        MyCollectActivity mine = start(MyCollectActivity.class, new Intent());
        List<String> all = new ArrayList<String>();
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            all.addAll(DestinationJobsTest.all(f.getView()));
        }
        return all.toString();
    }

    private static List<String> texts(View strip) {
        List<String> out = new ArrayList<String>();
        for (String line : DestinationJobsTest.all(strip)) {
            // Drops everything up to and including the first ": ". For example, "tv_name: 清迈"
            // becomes "清迈".
            out.add(line.substring(line.indexOf(": ") + 2));
        }
        return out;
    }

    @Test
    public void showPageFromTheMuseumShowsTheExhibitionItsCommentsAndIsCollected() {
        PlacesJobsTest.login();
        MuseumActivity museum = start(MuseumActivity.class, new Intent().putExtra("id", "51"));
        // The first show row on museum 51's page opens that show's page.
        tapRow(museum, R.id.rv_show, 0);
        ShowActivity show = follow(museum, ShowActivity.class);
        List<String> page = shown(show);
        // The show page's tv_content joins the date range, the hall and the intro, with a newline
        // before the intro.
        assertTrue(page.toString(), page.containsAll(asList("tv_title: 素可泰王朝艺术展",
                "tv_content: 2024-01-10 至 2026-12-31  曼谷国家博物馆二号展厅\n七百年前素可泰王朝的佛像与陶瓷。", "tv_more_comment: 点评 2 条 · 图片 0 张 >")));
        show.findViewById(R.id.tv_more_comment).performClick();
        assertEquals("show", follow(show, MoreCommentActivity.class).getIntent().getStringExtra("from"));
        show.findViewById(R.id.tv_share).performClick();
        assertTrue(collect().contains("素可泰王朝艺术展"));
    }

    @Test
    public void unknownIdsShowTheServersMessage() {
        // For an unknown id, each page puts the server's error message into tv_content, so the
        // checks read that one view.
        assertEquals("博物馆不存在", content(start(MuseumActivity.class, new Intent().putExtra("id", "999"))));
        assertEquals("展览不存在", content(start(ShowActivity.class, new Intent().putExtra("id", "999"))));
        assertEquals("城市不存在", content(start(MuseumListActivity.class, new Intent().putExtra("city_id", "99").putExtra("typeId", 7))));
        assertEquals("国家不存在", content(start(ExhibitionActivity.class, new Intent().putExtra("city_id", "99").putExtra("tType", 3))));
        assertEquals("讲解员不存在", content(start(CityListenActivity.class, new Intent().putExtra("guider_uid", "g9"))));
        // CityListenActivity with an unknown city_id reports the message as a toast, not in
        // tv_content, so this case is checked separately.
        start(CityListenActivity.class, new Intent().putExtra("city_id", "99"));
        assertEquals("城市不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("景点不存在", content(start(PictureGridActivity.class, new Intent().putExtra("id", "999").putExtra("type", 0))));
    }

    private static String content(Activity a) {
        return ((TextView) a.findViewById(R.id.tv_content)).getText().toString();
    }

    // ---------------------------------------------------------------- museum and exhibition lists

    @Test
    public void museumListFromTheHomeListsAllThenACitysMuseums() {
        MainActivity main = home();
        main.findViewById(R.id.tv_museum_more).performClick();
        MuseumListActivity list = follow(main, MuseumListActivity.class);
        // The city grid lists four cities in this order.
        assertEquals(asList("曼谷", "清迈", "普吉岛", "暹粒"), texts(list.findViewById(R.id.gv_city)));
        // Before a city is chosen, the list holds all five museums.
        assertEquals(5, names(list).size());
        DestinationJobsTest.click(list.findViewById(R.id.gv_city), "清迈");
        AppRun.settle();
        assertEquals(asList("清迈国家博物馆"), names(list));
        DestinationJobsTest.click(list.findViewById(R.id.list_view), "清迈国家博物馆");
        // Tapping a museum row queues its page, with the museum id passed as a string.
        assertEquals("53", shadowOf(list).getNextStartedActivity().getStringExtra("id"));

        // Mimics the destination page's intent: city_id "1" with typeId 7 opens the list already
        // filtered to that city, giving two museums.
        Intent fromDestination = new Intent().putExtra("city_id", "1").putExtra("typeId", 7);
        assertEquals(asList("曼谷国家博物馆", "曼谷艺术文化中心"), names(start(MuseumListActivity.class, fromDestination)));
    }

    private static List<String> names(Activity a) {
        List<String> out = new ArrayList<String>();
        for (String line : DestinationJobsTest.all(a.findViewById(R.id.list_view))) {
            // Only lines from tv_scenic_name or tv_title views are kept. This lets one helper read
            // both museum rows and exhibition rows.
            if (line.startsWith("tv_scenic_name: ") || line.startsWith("tv_title: ")) {
                out.add(line.substring(line.indexOf(": ") + 2));
            }
        }
        return out;
    }

    @Test
    public void exhibitionListFromTheHomeThenOfACity() {
        MainActivity main = home();
        main.findViewById(R.id.tv_show_more).performClick();
        ExhibitionActivity all = follow(main, ExhibitionActivity.class);
        assertEquals(5, names(all).size());
        // The exhibition list takes its filter as tType rather than typeId. City "1" gives three
        // shows.
        Intent fromDestination = new Intent().putExtra("city_id", "1").putExtra("tType", 7);
        assertEquals(asList("素可泰王朝艺术展", "当代泰国摄影展", "拉玛五世时代文物展"), names(start(ExhibitionActivity.class, fromDestination)));
    }

    // ---------------------------------------------------------------- city channel and a guider's page

    @Test
    public void cityChannelFromTheDestinationSwitchesArea() {
        MainActivity main = home();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        AppRun.settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The destination fragment has its own view with the id tv_museum_more, and the home
            // page has one too. Searching inside the Navigate_NewFragment's view makes the tap
            // reach the destination one, which opens the city channel.
            if (f instanceof Navigate_NewFragment) {
                f.getView().findViewById(R.id.tv_museum_more).performClick();
            }
        }
        CityListenActivity listen = follow(main, CityListenActivity.class);
        List<String> page = shown(listen);
        assertTrue(page.toString(), page.containsAll(asList("tv_title: 听Ta讲曼谷", "tv_title: 大皇宫的前世今生", "tv_title: 卧佛寺与泰式按摩")));
        // Tapping the city name anywhere in the window switches area. After that a Chiang Mai
        // title shows and a Bangkok title is gone.
        DestinationJobsTest.click(listen.getWindow().getDecorView(), "清迈");
        AppRun.settle();
        page = shown(listen);
        assertTrue(page.toString(), page.contains("tv_title: 塔佩门的清晨") && !page.contains("tv_title: 大皇宫的前世今生"));
    }

    @Test
    public void aGuiderFromTheHomeStripOpensTheirScenicCards() {
        MainActivity main = home();
        // Taps the second guider on the home strip, which opens the guider's page in
        // CityListenActivity.
        tapRow(main, R.id.rv_guiders, 1);
        CityListenActivity guider = follow(main, CityListenActivity.class);
        List<String> page = shown(guider);
        assertTrue(page.toString(), page.containsAll(asList("tv_title: 听Ta讲·讲解员小兰", "tv_content: 讲解员小兰 讲解的景区", "tv_name: 双龙寺", "tv_name: 清迈国家博物馆")));
        DestinationJobsTest.click(guider.findViewById(R.id.list_view), "清迈国家博物馆");
        // A museum card on the guider's page leads to MuseumActivity.
        assertEquals(MuseumActivity.class.getName(), shadowOf(guider).getNextStartedActivity().getComponent().getClassName());
    }

    // ---------------------------------------------------------------- picture grid

    @Test
    public void destinationPicturesOpenBigAndItsVideosPlay() {
        MainActivity main = home();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        AppRun.settle();
        // view_transparent on the destination page opens its picture grid.
        main.findViewById(R.id.view_transparent).performClick();
        PictureGridActivity grid = follow(main, PictureGridActivity.class);
        assertEquals("图片 15 张 · 视频 5 个", content(grid));
        ((RecyclerView) grid.findViewById(R.id.rv_pics)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_pic).performClick();
        // The tapped picture's adapter position, 2, is passed on as the "position" extra.
        assertEquals(2, shadowOf(grid).getNextStartedActivity().getIntExtra("position", -1));
        GridView videos = (GridView) grid.findViewById(R.id.gv_video);
        // Passes a null view with position 1 and id 0. The grid plays that video in place instead
        // of starting a new screen.
        videos.performItemClick(null, 1, 0);
        JzvdStd player = (JzvdStd) grid.findViewById(R.id.videoplayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.jzDataSource.getCurrentUrl().toString().endsWith(".mp4"));
    }

    @Test
    public void aMuseumsGridAddsItsOwnPicturesToTheHandedOnes() {
        // Starts the comment page with exactly the intent the museum page's comment line queued.
        MoreCommentActivity more = start(MoreCommentActivity.class, museumCommentLine());
        assertTrue(more.findViewById(R.id.iv_sharepic).isShown());
        more.findViewById(R.id.iv_sharepic).performClick();
        PictureGridActivity grid = follow(more, PictureGridActivity.class);
        // The grid counts more pictures than the single comment picture the museum page reported,
        // so it adds its own to those handed on.
        assertEquals("图片 3 张 · 视频 1 个", content(grid));
    }

    /** The intent the museum page's comment line starts. */
    private static Intent museumCommentLine() {
        MuseumActivity museum = start(MuseumActivity.class, new Intent().putExtra("id", "51"));
        museum.findViewById(R.id.tv_more_comment).performClick();
        return shadowOf(museum).getNextStartedActivity();
    }
}
