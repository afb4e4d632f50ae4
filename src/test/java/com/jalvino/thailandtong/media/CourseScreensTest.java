/*
 * Robolectric screen tests for the course and group-course pages, the FM and course tabs of
 * MainActivity, and collecting a course or an audio. The local helpers drive the screens: tap
 * clicks the first clickable ancestor of a text, follow builds the Activity the last screen
 * started with its own Intent, open builds one directly, and shown lays a view out at full size
 * before its texts are read. Logging in goes through FmCourseJobsTest.login, and every build or
 * click is followed by AppRun.settle so replies are in place.
 */
package com.jalvino.thailandtong.media;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bratetra.fmmodule.view.activity.AlbumDetailActivity;
import com.bratetra.fmmodule.view.activity.AudioDetailActivity;
import com.google.gson.JsonObject;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.activity.course.CoursePayActivity;
import com.jalvino.thailandtong.view.activity.course.TuanDetailActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.MyCollectActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The course and group course pages, the FM and course tabs, and collecting a course or an audio from its page. */
@RunWith(RobolectricTestRunner.class)
public class CourseScreensTest {

    @Before
    public void setUp() {
        AppRun.start();
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        return main;
    }

    /** Taps the shown text's clickable row, as a person taps it. */
    private static void tap(View root, String text) {
        ArrayList<View> found = new ArrayList<View>();
        // If nothing shows the text, found is empty and get(0) throws, failing the test at this
        // line.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The text often sits in a non-clickable TextView inside a clickable row. The walk goes up
        // through the parents and clicks only the first clickable one.
        for (View v = found.get(0); v != null; v = (View) v.getParent()) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
    }

    /** Starts the Activity the screen just started, with its Intent. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) throws ClassNotFoundException {
        // getNextStartedActivity removes the Intent from the queue, so each follow takes the next
        // started screen. The class comes from the Intent's component name, and the Intent itself
        // is passed so its extras reach the new Activity.
        Intent intent = shadowOf(from).getNextStartedActivity();
        T next = (T) Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        AppRun.settle();
        return next;
    }

    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        AppRun.settle();
        return a;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of a part of the screen laid out at full length, as a person scrolling it sees them. */
    private static String shown(View part) {
        // The view is measured at exactly 480 by 2000 and then laid out at that size. List rows
        // beyond the default size are created this way before AppRun.texts collects them.
        part.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        part.layout(0, 0, 480, 2000);
        return AppRun.texts(part).toString();
    }

    @Test
    public void homeCoursesOpenTheirCoursePagesWithChaptersCommentsAndBuying() throws Exception {
        // Logged in, the home card 泰语入门30讲 opens CourseDetailActivity. The logged-out test below
        // shows the same card opening TuanDetailActivity.
        FmCourseJobsTest.login("13800000000", "123456");
        MainActivity main = main();
        tap(main.getWindow().getDecorView(), "泰语入门30讲");
        CourseDetailActivity course = follow(main);
        assertEquals("11", course.getIntent().getStringExtra("id"));
        assertEquals("泰语入门30讲", text(course, R.id.tv_title));
        assertEquals(6, ((RecyclerView) course.findViewById(R.id.rv_chapter)).getAdapter().getItemCount());
        assertTrue(shown(course.findViewById(R.id.fl_container)).contains("老师讲得清楚。"));
        course.findViewById(R.id.tv_buy).performClick();
        // tv_buy starts CoursePayActivity. Its three string extras are joined as "K1 1 49".
        Intent pay = shadowOf(course).getNextStartedActivity();
        assertEquals(CoursePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("K1 1 49", pay.getStringExtra("product_no") + " " + pay.getStringExtra("price_type") + " " + pay.getStringExtra("pay_price"));

        tap(main.getWindow().getDecorView(), "看懂泰国寺庙");
        // main is still alive, so tapping its next card queues a fresh Intent for follow.
        assertEquals("看懂泰国寺庙", text(follow(main), R.id.tv_title));
    }

    @Test
    public void aCourseOpensByItsIdOrAlbumIdAndAnUnknownIdShowsTheServersMessage() {
        Intent byId = new Intent().putExtra("id", "1");
        assertEquals("泰语入门30讲", text(open(CourseDetailActivity.class, byId), R.id.tv_title));
        CourseDetailActivity unknown = open(CourseDetailActivity.class, new Intent().putExtra("id", "99"));
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
        // For an unknown id the toast holds the server's message and the title keeps its default
        // 课程详情.
        assertEquals("课程详情", text(unknown, R.id.tv_title));
        open(TuanDetailActivity.class, new Intent().putExtra("id", "99"));
        assertEquals("课程不存在", ShadowToast.getTextOfLatestToast());
        open(AlbumDetailActivity.class, new Intent().putExtra("album_id", 99));
        assertEquals("专辑不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedOutTheHomeCourseOpensItsGroupPageWhereJoiningAsksForLogin() throws Exception {
        MainActivity main = main();
        tap(main.getWindow().getDecorView(), "泰语入门30讲");
        TuanDetailActivity group = follow(main);
        assertEquals("泰语入门30讲", text(group, R.id.tv_title));
        // The logged-out group page shows the price and group size on the buy button.
        assertEquals("¥29 发起拼团（3人团）", text(group, R.id.tv_buy));
        assertTrue(shown(group.findViewById(R.id.fl_container)).contains("tv_comment: 老师讲得清楚。"));
        group.findViewById(R.id.tv_buy).performClick();
        // The Intent is read through main's shadow. Robolectric records started activities in one
        // shared place, so it returns the login screen started by the group page.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFmTabFromTheHomePageShowsRecommendationsAndAlbumsThatOpen() throws Exception {
        MainActivity main = main();
        // tv_fm_more switches view_pager to page 3, and tv_course_more below switches it to page
        // 4.
        main.findViewById(R.id.tv_fm_more).performClick();
        AppRun.settle();
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(shown(main.findViewById(R.id.fl_recom)).contains("tv_title: 大皇宫的前世今生"));
        assertTrue(shown(main.findViewById(R.id.gv_album)).contains("tv_title: 吴哥窟的晨光"));
        // The search for the text is limited to gv_album, so the album tile is clicked and not
        // another view showing the same title.
        tap(main.findViewById(R.id.gv_album), "清迈古城漫步");
        AlbumDetailActivity album = follow(main);
        assertEquals("清迈古城漫步", text(album, R.id.tv_title));
    }

    @Test
    public void theCourseTabShowsCategoriesAndHotCoursesAndACategoryListsItsCourses() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tv_course_more).performClick();
        AppRun.settle();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertTrue(shown(main.findViewById(R.id.gv_cate)).contains("-: 摄影"));
        GridView courses = (GridView) main.findViewById(R.id.gv_course);
        // Before a category is picked the grid holds 3 courses. Clicking the third category
        // (position 2) sets the list title to 摄影 and leaves 1 course in the same adapter.
        assertEquals(3, courses.getAdapter().getCount());
        GridView cates = (GridView) main.findViewById(R.id.gv_cate);
        cates.performItemClick(cates.getChildAt(2), 2, 2);
        AppRun.settle();
        assertEquals("摄影", text(main, R.id.tv_list_title));
        assertEquals(1, courses.getAdapter().getCount());
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.rv_hot);
        // The hot row at position 1 starts its course with the string id "2".
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aCourseAndAnAudioCollectedFromTheirPagesAreInMyCollection() {
        // A new user row goes into the server's users table with these credentials, so the login
        // below can succeed.
        JsonObject u = new JsonObject();
        u.addProperty("uid", "150001");
        u.addProperty("account", "16600150001");
        u.addProperty("password", "pw1234");
        u.addProperty("nickName", "收藏的人");
        u.addProperty("login_token", "lt-150001");
        AppRun.server().table("users").add(u);
        FmCourseJobsTest.login("16600150001", "pw1234");
        CourseDetailActivity course = open(CourseDetailActivity.class, new Intent().putExtra("id", "21"));
        course.findViewById(R.id.tv_collect).performClick();
        // Collecting happens in the dialog opened by tv_collect, which is reached through
        // ShadowDialog's latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_collect).performClick();
        AppRun.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        AudioDetailActivity audio = open(AudioDetailActivity.class, new Intent().putExtra("id", 105).putExtra("album_id", 2));
        // For an audio the collect icon sits in the dialog opened by tv_share.
        audio.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_collect).performClick();
        AppRun.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());

        MyCollectActivity mine = open(MyCollectActivity.class, new Intent());
        List<String> all = new ArrayList<String>();
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            // Each fragment's view is laid out at 480 by 2000 so its list rows are placed. The
            // texts of every tab are then gathered into one list.
            f.getView().layout(0, 0, 480, 2000);
            all.addAll(AppRun.texts(f.getView()));
        }
        // Both items must appear: the course collected by id "21" and the audio 105.
        assertTrue(all.toString(), all.toString().contains("看懂泰国寺庙") && all.toString().contains("契迪龙寺遗址"));
    }
}
