/*
 * Robolectric tests that call FmManager and CourseManager directly, with a LoginActivity as their
 * host, and check what they deliver to their listeners. Every listener is got::add, so each
 * callback, including a null one, is appended to got in call order, and the assertions read
 * results by index. Network calls answer only after AppRun.settle, while cached or end-of-list
 * answers arrive at once. login signs in through the real login screen, and offline removes the
 * active network so the managers take their offline paths.
 */
package com.jalvino.thailandtong.media;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.download.database.ScenicZipDao;
import com.bratetra.basecomponet.umeng.BaseResponseBean;
import com.bratetra.fmmodule.model.FmAlbumDetailResponse;
import com.bratetra.fmmodule.model.FmAlbumResponse;
import com.bratetra.fmmodule.model.FmAudioListResponse;
import com.bratetra.fmmodule.model.FmAudioResponse;
import com.bratetra.fmmodule.model.FmCateResponse;
import com.bratetra.fmmodule.model.FmCommentListResponse;
import com.bratetra.fmmodule.model.FmMainResponse;
import com.bratetra.fmmodule.presenter.FmManager;
import com.bratetra.fmmodule.view.activity.AudioDetailActivity;
import com.google.gson.JsonElement;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.request.CourseCommentResponse;
import com.jalvino.thailandtong.model.bean.response.ChapterResponse;
import com.jalvino.thailandtong.model.bean.response.CourseHomeResponse;
import com.jalvino.thailandtong.model.bean.response.CourseListResponse;
import com.jalvino.thailandtong.model.bean.response.CourseOrderResponse;
import com.jalvino.thailandtong.model.bean.response.TuanResponse;
import com.jalvino.thailandtong.presenter.course.CourseManager;
import com.jalvino.thailandtong.presenter.user.PayManager;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The FM module's requests (FmManager) and the course requests (CourseManager) against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FmCourseJobsTest {

    private Activity host;
    /**
     * Collects the callbacks in the order they arrive; an index such as got.get(3) means the
     * fourth callback in the test.
     */
    private final List<Object> got = new ArrayList<Object>();

    @Before
    public void setUp() {
        AppRun.start();
        host = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** Logs in as the login screen does (phone + password through the server's login route). */
    static void login(String phone, String password) {
        // Logging in through the screen stores the user as the app would. The closing check stops
        // a test at once if the login failed.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
        AppRun.settle();
        assertEquals(phone, SharedPreference.getUserInfo().account);
    }

    private static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active NetworkInfo the device reports no connection. The album detail call then
        // answers with network_unusable.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    // FM

    @Test
    public void fmMainShowsTheCachedPageFirstAndStoresTheFreshOne() {
        // On the first load there is no cache, so the single callback comes from the network after
        // settle.
        FmManager first = new FmManager(host);
        first.setiFmMain(got::add);
        first.getFmMain();
        AppRun.settle();
        assertEquals(1, got.size());
        assertTrue(((FmMainResponse) got.get(0)).getResult().getItems().size() > 0);

        got.clear();
        FmManager again = new FmManager(host);
        again.setiFmMain(got::add);
        again.getFmMain();
        assertEquals(1, got.size()); // the cached page, at once
        AppRun.settle();
        assertEquals(1, got.size()); // the network page is stored, not shown
        again.getFmMain();
        AppRun.settle();
        assertEquals(2, got.size()); // a refresh shows the network page
    }

    @Test
    public void fmListsPageAndEndWithNull() {
        FmManager m = new FmManager(host);
        m.setiFmAudio(got::add);
        m.getFmAudio();
        AppRun.settle();
        m.setiFMCateList(got::add);
        // After the first page the page counter moves to 2. Setting it to -1 marks the end, and
        // the next call delivers null at once, before any settle; the album list below does the
        // same.
        m.getFmCateList(0, 0, 0, 0, 2, 0, 0);
        AppRun.settle();
        assertTrue(((FmAudioResponse) got.get(0)).getResult().getItems().size() > 1);
        assertEquals("塔佩门的清晨", ((FmCateResponse) got.get(1)).getResult().getItems().get(0).getTitle());
        assertEquals(2, m.getPage_fromme());
        m.setPage_fromme(-1);
        m.getFmCateList(0, 0, 0, 0, 2, 0, 0);
        assertNull(got.get(2));

        got.clear();
        m.setiFmAlbum(got::add);
        m.getFmAlbum(1, "清迈");
        AppRun.settle();
        assertEquals("清迈古城漫步", ((FmAlbumResponse) got.get(0)).getResult().getItems().get(0).getTitle());
        assertEquals(2, m.getAlbumListPage());
        m.setAlbumListPage(-1);
        m.getFmAlbum(1, "清迈");
        assertNull(got.get(1));
    }

    @Test
    public void fmAlbumAndAudioDetailOnlineAndOffline() {
        FmManager m = new FmManager(host);
        m.setiFmAlbumDetail(got::add);
        m.setiFmAudioDetail(got::add);
        m.getFmAlbumDetail(2);
        AppRun.settle();
        // The audio detail also carries the album info, so its title can be checked against the
        // album fetched just before.
        m.getFmAudioDetail(104, 2, AudioDetailActivity.PLAY_LIST_ONLINE, true);
        AppRun.settle();
        FmAlbumDetailResponse album = (FmAlbumDetailResponse) got.get(0);
        assertEquals("清迈古城漫步", album.getResult().getAlbum().getTitle());
        assertTrue(album.getResult().getAlbum().getAudios().size() > 0);
        FmAudioListResponse audio = (FmAudioListResponse) got.get(1);
        assertEquals("塔佩门的清晨", audio.getResult().getAudio_detail().getData().getTitle());
        assertEquals("清迈古城漫步", audio.getResult().getAudio_detail().getData().getAlbum_info().get(0).getTitle());

        // the downloaded playlist: only what was downloaded of the album
        m.getFmAudioDetail(104, 2, AudioDetailActivity.PLAY_LIST_DOWNLOADED, true);
        AppRun.settle();
        // Nothing of album 2 is downloaded yet, so the downloaded playlist lists 0 audios.
        assertEquals(0, ((FmAudioListResponse) got.get(2)).getResult().getAudio_detail().getData().getAlbum_info().get(0).getAudios().size());

        // offline: the album detail gets null and a toast, the audio comes from the download records
        ContentValues row = new ContentValues();
        // A download row of type fm with status 5 whose json holds the audio. The offline audio
        // detail reads its URL and playlist from this row.
        row.put("type", "fm");
        row.put("scenic_id", 104);
        row.put("album_id", 2);
        row.put("download_status", 5);
        row.put("json", "{\"id\":104,\"album_id\":2,\"title\":\"塔佩门的清晨\",\"audio_url\":\"file:///sdcard/104.mp3\"}");
        ScenicZipDao.getInstance().getWritableDatabase().insert("scenic_zip", null, row);
        offline();
        got.clear();
        m.getFmAlbumDetail(2);
        // Offline, the album detail delivers null at once, before any settle, along with the
        // network toast.
        assertNull(got.get(0));
        assertEquals(host.getString(R.string.network_unusable), ShadowToast.getTextOfLatestToast());
        m.getFmAudioDetail(104, 2, AudioDetailActivity.PLAY_LIST_ONLINE, false);
        AppRun.settle();
        FmAudioListResponse local = (FmAudioListResponse) got.get(1);
        assertEquals("file:///sdcard/104.mp3", local.getResult().getAudio_detail().getData().getAudio_url());
        // The playlist built from download records has exactly the one inserted audio.
        assertEquals(1, local.getResult().getAudio_detail().getData().getAlbum_info().get(0).getAudios().size());
    }

    @Test
    public void fmLikeCommentAndReplyReachTheLists() {
        login("13800000000", "123456");
        FmManager m = new FmManager(host);
        m.setiFmAudioLike(got::add);
        m.setiFmAudioComment(got::add);
        m.like("101", 1, 1);
        AppRun.settle();
        m.addComment("101", "讲得真好", "", 1);
        AppRun.settle();
        // Both the like and the comment answer errorCode "1".
        assertEquals("1", ((BaseResponseBean) got.get(0)).getErrorCode());
        assertEquals("1", ((BaseResponseBean) got.get(1)).getErrorCode());
        boolean liked = false;
        for (JsonElement e : AppRun.server().table("likes")) {
            // The like must show up as a row with obj_id 101 and uid 10001 in the likes table, not
            // only as a callback.
            liked |= e.getAsJsonObject().get("obj_id").getAsString().equals("101") && e.getAsJsonObject().get("uid").getAsString().equals("10001");
        }
        assertTrue(liked);

        m.setiFmCommentList(got::add);
        // The newest comment comes first, and its id is used as the parent of the reply below.
        m.getCommentList(1, -1, "101");
        AppRun.settle();
        FmCommentListResponse list = (FmCommentListResponse) got.get(2);
        assertEquals("讲得真好", list.getResult().getItems().get(0).getContent());
        String commentId = list.getResult().getItems().get(0).getId();

        // a reply is sent as obj_type_id 5 whatever type is given, and its like goes to the comment listener
        m.setiFmCommentLike(got::add);
        m.addComment("101", "同意", commentId, 1);
        AppRun.settle();
        m.like(commentId, 1, 5);
        AppRun.settle();
        assertEquals("1", ((BaseResponseBean) got.get(3)).getErrorCode());
        assertEquals("1", ((BaseResponseBean) got.get(4)).getErrorCode());
        // The page is set back to 1 before listing, so the reply is read from the first page.
        m.setPage_fromme(1);
        m.getCommentList(5, 0, null);
        AppRun.settle();
        assertEquals("同意", ((FmCommentListResponse) got.get(5)).getResult().getItems().get(0).getContent());
        m.addComment("101", "好听&实用", "", 1);
        AppRun.settle();
        // The ampersand reaches the stored content unchanged, so the request carries it without
        // splitting the field.
        assertTrue(AppRun.server().table("comments").toString().contains("\"content\":\"好听&实用\""));
    }

    // Courses

    @Test
    public void courseHomeListDetailAndChapters() {
        // Every call is settled before the next, so got holds home, list, course detail, group 1,
        // group 99 and chapters at indexes 0 to 5.
        CourseManager m = new CourseManager(host);
        m.setiCourseHome(got::add);
        m.setiCourseList(got::add);
        m.setiTuanDetail(got::add);
        m.setiChapterDetail(got::add);
        m.getCourseHome();
        AppRun.settle();
        m.getCourseList("3");
        AppRun.settle();
        // The course detail arrives through the group-detail listener as a TuanResponse, which is
        // why it sits at index 2.
        m.getCourseDetail("2");
        AppRun.settle();
        m.getTuandDetail("1", "");
        AppRun.settle();
        m.getTuandDetail("99", "");
        AppRun.settle();
        m.getChapterDetail("1", "12");
        AppRun.settle();
        assertEquals(2, ((CourseHomeResponse) got.get(0)).getResult().getItems().size());
        assertEquals("东南亚海岛摄影课", ((CourseListResponse) got.get(1)).getResult().getItems().get(0).getTitle());
        assertEquals("看懂泰国寺庙", ((TuanResponse) got.get(2)).getResult().getTitle());
        assertEquals("泰语入门30讲", ((TuanResponse) got.get(3)).getResult().getTitle());
        // An unknown group id still calls back, with the server's message in errorMsg.
        assertEquals("课程不存在", ((TuanResponse) got.get(4)).getErrorMsg());
        ChapterResponse chapters = (ChapterResponse) got.get(5);
        assertEquals(1, chapters.getResult().size());
        assertEquals("第二章 旅行会话", chapters.getResult().get(0).getTitle());
    }

    @Test
    public void courseOrderCommentAndCommentList() {
        login("13900000000", "654321");
        CourseManager m = new CourseManager(host);
        // Paying creates the K1 order for this user, so the order list below has an item.
        // PayManager has no listener here, so nothing is added to got.
        new PayManager(host).payCourse("13900000000", "K1", "1", "", "");
        AppRun.settle();
        m.setiCourseOrder(got::add);
        m.getCourseOrderList("0");
        AppRun.settle();
        CourseOrderResponse orders = (CourseOrderResponse) got.get(0);
        assertEquals("K1", orders.getResult().getItems().get(0).getProduct_no());

        m.setiAddComment(got::add);
        m.addCourseComment(orders.getResult().getItems().get(0).getId(), "5", "发音讲得很清楚", "好课");
        AppRun.settle();
        // Commenting on an order id that does not exist answers 订单不存在 rather than failing
        // silently.
        m.addCourseComment("999999", "5", "没有这个订单", "");
        AppRun.settle();
        assertEquals("1", ((BaseResponseBean) got.get(1)).getErrorCode());
        assertEquals("订单不存在", ((BaseResponseBean) got.get(2)).getErrorMsg());

        m.setPage_fromme(1);
        m.setiCourseCommentList(got::add);
        m.getCourseCommentList("1", 10);
        AppRun.settle();
        CourseCommentResponse comments = (CourseCommentResponse) got.get(3);
        assertEquals("发音讲得很清楚", comments.getResult().getComment().getResult().getItems().get(0).getContent());
        // After the page-1 list the counter moves on to 2, ready for the next page.
        assertEquals(2, m.getPage_fromme());
    }
}
