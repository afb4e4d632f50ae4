/*
 * Robolectric tests covering three areas: attaching a picture to a scenic's error report, the Mine
 * tab's store-rating and customer-service entries, and the command-line launcher driven through
 * system properties. The first two tests walk the real screens through ScenicCityJobsTest's start
 * and tap helpers and CommentManagersTest.follow. The launcher test runs Launch twice through the
 * launch helper, which sets the properties and always clears them afterwards. All three tests
 * check what reached the test server or the share record.
 */
package com.jalvino.thailandtong.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.Launch;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.comment.CommentJobsTest;
import com.jalvino.thailandtong.comment.CommentManagersTest;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.base.ErrorCorrectionActivity;
import com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.jalvino.thailandtong.view.activity.scenic.scenicdetails.ScenicDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.URL;
import java.util.Scanner;

import static com.jalvino.thailandtong.destination.ScenicCityJobsTest.start;
import static com.jalvino.thailandtong.destination.ScenicCityJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The error report's pictures, the Mine tab's store and page entries, and what the launcher answers for a user. */
@RunWith(RobolectricTestRunner.class)
public class PicturesMineLaunchJobsTest {

    @Before
    public void setUp() {
        AppRun.start();
        ShareAction.shared.clear();
        SharedPreference.setUserInfo(new AccountInfoBean()); // start logged out
    }

    @Test
    public void theScenicsCorrectionSendsThePickedPictureShownInItsCellWithItsSource() throws Exception {
        // The report is reached the way a user gets there: home page, the Grand Palace entry, its
        // intro, its detail page, then the correction button.
        MainActivity main = start();
        tap(main, "大皇宫");
        ScenicIntroActivity intro = CommentManagersTest.follow(main, ScenicIntroActivity.class);
        tap(intro, "iv_scenic");
        ScenicDetailActivity detail = CommentManagersTest.follow(intro, ScenicDetailActivity.class);
        tap(detail, "tv_correct");
        ErrorCorrectionActivity report = CommentManagersTest.follow(detail, ErrorCorrectionActivity.class);
        tap(report, "ll_addpic");
        // Adding a picture starts a pick-for-result. The test answers it with a file URI, as a
        // gallery would, and settles so the picked image can load into its cell.
        Intent pick = shadowOf(report).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = CommentJobsTest.picture("wrong_sign.png");
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppRun.settle();
        RecyclerView cells = (RecyclerView) report.findViewById(R.id.rv_pics);
        // After one pick the list holds the picture cell plus the add cell, and the add cell stays
        // visible so more pictures can be added.
        assertEquals(2, cells.getChildCount());
        assertNotNull(((ImageView) cells.getChildAt(0).findViewById(R.id.iv_pic)).getDrawable());
        assertEquals(View.VISIBLE, cells.getChildAt(1).findViewById(R.id.ll_addpic).getVisibility());
        ((EditText) report.findViewById(R.id.et_content)).setText("入口的指示牌写错了");
        tap(report, "tv_submit");
        assertTrue(report.isFinishing());
        JsonArray all = AppRun.server().table("suggestions");
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        // The suggestion stores the uploaded picture under its file name, and param.source is "1"
        // for a report started from the scenic detail page.
        assertEquals("wrong_sign.png", sent.get("imgs").getAsString());
        assertEquals("1", sent.getAsJsonObject("param").get("source").getAsString());
    }

    @Test
    public void mineEntriesRateTheAppInTheStoreAndOpenTheServersPages() throws Exception {
        // Logging in before the home page is built lets the Mine tab show the logged-in entries;
        // page index 2 is opened without scrolling.
        ShareJobsTest.login();
        MainActivity main = start();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        AppRun.settle();
        tap(main, "评价得5元");
        Intent store = shadowOf(main).getNextStartedActivity();
        // Action and data are joined into one string so a single assertion shows both when it
        // fails.
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.jalvino.thailandtong", store.getAction() + " " + store.getData());
        // Rating sets the scored flag, and the entry is then dropped from the Mine tab, so
        // Launch.find no longer finds its text.
        assertTrue(SharedPreference.isScoredReal(main));
        assertNull("the entry is dropped", Launch.find(main, "评价得5元"));
        tap(main, "联系客服");
        WebActivity page = CommentManagersTest.follow(main, WebActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(AppRun.server().baseUrl() + "page/kefu", url);
        // The page is fetched again from the test server; the \A delimiter makes Scanner return
        // the whole response as one token.
        assertTrue(new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next().contains("<h1>联系客服</h1>"));
    }

    @Test
    public void theLauncherInstallsWeChatForAShareAndAllowsAPermissionAskedByATap() throws Exception {
        launch("install=com.tencent.mm", "actions=click:ll_painting;follow;click:iv_share_bao;follow;click:ll_share_to_weixin");
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.shared.get(0).platform);
        // Keeps the reply list of the last topic whose id is "903". The test expects this array to
        // be the one the server changes in place, so its size can be read again after the second
        // launch.
        JsonArray replies = null;
        for (JsonElement t : AppRun.server().table("topics")) {
            replies = "903".equals(t.getAsJsonObject().get("id").getAsString()) ? t.getAsJsonObject().getAsJsonArray("reply_list") : replies;
        }
        int before = replies.size();
        // The second run logs in, opens the topic page with its extras and taps record three
        // times; exactly one new reply is expected.
        launch("login=13700000000:111111", "activity=topic.TopicItemActivity", "extras=topic_id=903;city_id=2",
                "actions=click:tv_record;click:tv_record;click:tv_record");
        assertEquals(before + 1, replies.size());
    }

    /** Runs the launcher with these name=value settings, as its -D options. */
    private static void launch(String... settings) throws Exception {
        // Each setting is split at its first '=', so values may contain '=' themselves. For
        // example, "extras=topic_id=903;city_id=2" sets extras to "topic_id=903;city_id=2".
        for (String s : settings) {
            System.setProperty(s.substring(0, s.indexOf('=')), s.substring(s.indexOf('=') + 1));
        }
        try {
            new Launch().run();
        } finally {
            // Clearing the properties in finally keeps a failed run from leaking its settings into
            // later launches or tests.
            for (String s : settings) {
                System.clearProperty(s.substring(0, s.indexOf('=')));
            }
        }
    }
}
