/*
 * Robolectric tests of what plays freely and what needs a purchase, driven through the real
 * screens. They cover a museum spot that stays locked until a package code is redeemed, the
 * purchased list after redemption, free and locked course chapters, the FM video card, a listen
 * row that opens its album, and unknown audio or video ids. setUp starts the harness with a blank
 * user, and tests that need an account use helpers from other test classes to create or log in
 * one. Screens are driven by a shared tap helper that finds views by visible text or id name, and
 * by follow, which returns the activity of the given class that the last tap started.
 */
package com.jalvino.thailandtong.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.bratetra.fmmodule.view.activity.AlbumDetailActivity;
import com.bratetra.fmmodule.view.activity.AudioDetailActivity;
import com.bratetra.fmmodule.view.activity.VideoDetailActivity;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.Launch;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.commerce.CommerceJobsTest;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.base.PurchasedActivity;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.jalvino.thailandtong.view.activity.scenic.CityListenActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JzvdStd;

import static com.jalvino.thailandtong.comment.CommentManagersTest.follow;
import static com.jalvino.thailandtong.destination.ScenicCityJobsTest.start;
import static com.jalvino.thailandtong.destination.ScenicCityJobsTest.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Locked museum spots, the bought-scenic cache, course chapters, the FM video card, 听Ta讲 rows, an unknown audio. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackPurchaseTest {

    @Before
    public void setUp() {
        AppRun.start();
        // Each test begins with an empty AccountInfoBean stored as the user.
        SharedPreference.setUserInfo(new AccountInfoBean());
    }

    private static String playing() {
        // Returns the URL of the track loaded in the shared player; tests compare only its suffix.
        return AudioService.getmMediaPlayer().getExplainAudioBean().getAudioUrl();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Switches the main screen's pager to PAGE, as a tap on its tab does. */
    private static void tab(MainActivity main, int page) {
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(page, false);
        AppRun.settle();
    }

    /** A new user, logged in, and a code (test data) for the Bangkok package that holds 大皇宫 and the museum. */
    private static String bangkokCode() {
        CommerceJobsTest.newUser(true);
        return CommerceJobsTest.activationCode("C1");
    }

    /** Types the code into the showing activation dialog and sends it. */
    private static void redeem(Activity activity, String code) {
        ((EditText) Launch.find(activity, "et_code")).setText(code);
        // Confirms the code and asserts the success toast, so a rejected code fails here rather
        // than later.
        tap(activity, "tv_confirm");
        assertEquals("激活成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLockedMuseumSpotOffersTheMuseumAndPlaysOnceItIsOwned() {
        String code = bangkokCode();
        MainActivity main = start();
        tap(main, "曼谷国家博物馆");
        MuseumActivity museum = follow(main, MuseumActivity.class);
        tap(museum, "曼谷国家博物馆入口");
        // The museum entrance plays without any purchase.
        assertTrue(playing().endsWith("audio/spot/511.mp3"));
        // Tapping the locked back-yard spot keeps the same player object and opens a pay dialog
        // showing the museum's name and price.
        AudioService.Player before = AudioService.getmMediaPlayer();
        tap(museum, "曼谷国家博物馆后院");
        assertSame(before, AudioService.getmMediaPlayer());
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(pay.isShowing() && AppRun.texts(pay.getWindow().getDecorView()).containsAll(asList("tv_scenic_name: 曼谷国家博物馆", "tv_price: ￥9.9")));
        // The dialog's activate button leads to code entry; once redeemed, the same spot plays
        // track 513.
        tap(museum, "tv_activate");
        redeem(museum, code);
        tap(museum, "曼谷国家博物馆后院");
        assertTrue(playing().endsWith("audio/spot/513.mp3"));
    }

    @Test
    public void afterARedeemedCodePurchasedRowsHideThePrice() {
        String code = bangkokCode();
        MainActivity main = start();
        // The code entry sits on tab 2, and the 已购 (purchased) list is reached from tab 0.
        tab(main, 2);
        tap(main, "layout_code");
        redeem(main, code);
        tab(main, 0);
        tap(main, "已购");
        String bought = AppRun.screen(follow(main, PurchasedActivity.class));
        // The purchased list shows the Grand Palace without its per-copy price; the screen dump
        // serves as the failure message.
        assertTrue(bought, bought.contains("tv_scenic_name: 大皇宫 Grand Palace") && !bought.contains("¥ 19.9/份"));
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void aFreeChapterPlaysOnTheCoursePageAndALockedOneStaysLocked() {
        FmCourseJobsTest.login("13800000000", "123456");
        MainActivity main = start();
        tap(main, "泰语入门30讲");
        CourseDetailActivity course = follow(main, CourseDetailActivity.class);
        tap(course, "辅音与元音");
        assertTrue(playing().endsWith("audio/course/1-1.mp3"));
        // The locked chapter only shows the purchase toast, and the player keeps chapter 1-1.
        tap(course, "声调");
        assertEquals("购买课程后即可收听", ShadowToast.getTextOfLatestToast());
        assertTrue(playing().endsWith("audio/course/1-1.mp3"));
    }

    @Test
    public void theFmTabsVideoCardOpensTheVideo() {
        MainActivity main = start();
        tap(main, "tv_fm_more");
        // The video card is found by its title and opens a VideoDetailActivity whose player source
        // ends in video/fm/107.mp4.
        tap(main, "神仙半岛日落");
        VideoDetailActivity video = follow(main, VideoDetailActivity.class);
        assertEquals("神仙半岛日落", text(video, R.id.tv_title));
        assertTrue(((JzvdStd) video.findViewById(R.id.videoplayer)).jzDataSource.getCurrentUrl().toString().endsWith("video/fm/107.mp4"));
    }

    @Test
    public void aListenRowOfTheDestinationsChannelOpensItsAlbum() {
        MainActivity main = start();
        tab(main, 1);
        // From the destinations tab, tv_museum_more opens the city listen list, and a row there
        // opens its album.
        tap(main, "tv_museum_more");
        CityListenActivity listen = follow(main, CityListenActivity.class);
        tap(listen, "大皇宫的前世今生");
        assertEquals("曼谷寺庙故事", text(follow(listen, AlbumDetailActivity.class), R.id.tv_title));
    }

    @Test
    public void anUnknownAudioOrVideoShowsTheServersMessage() {
        // Id 999 is one the server does not know, and ACTION_START asks the screen to start
        // playback.
        Intent unknown = new Intent().putExtra("id", 999).putExtra("action", AudioDetailActivity.ACTION_START);
        AudioDetailActivity audio = Robolectric.buildActivity(AudioDetailActivity.class, unknown).setup().get();
        AppRun.settle();
        assertEquals("音频不存在", ShadowToast.getTextOfLatestToast());
        // The like count stays empty when the audio was not found.
        assertEquals("", text(audio, R.id.tv_like));
        // Clears the recorded toasts, so the next assertion can only match a toast from the video
        // screen.
        ShadowToast.reset();
        Robolectric.buildActivity(VideoDetailActivity.class, new Intent().putExtra("id", 999)).setup();
        AppRun.settle();
        // The video screen reports the same server message for an unknown id.
        assertEquals("音频不存在", ShadowToast.getTextOfLatestToast());
    }
}
