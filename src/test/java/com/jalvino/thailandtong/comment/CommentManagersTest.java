/*
 * Robolectric tests for the likes list reached from the main screen and for the topic screens with
 * their voice replies. Screens are reached the way a user gets there: main() opens MainActivity on
 * a tab, tap() clicks the nearest clickable ancestor of a text, and follow() builds whatever
 * Activity the previous screen started, from its recorded Intent. Each step ends with
 * AppRun.settle() so requests finish before the asserts. Logging in and the text lookups are
 * borrowed from CommentJobsTest.
 */
package com.jalvino.thailandtong.comment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.topic.MyTopicListActivity;
import com.jalvino.thailandtong.view.activity.topic.TopicItemActivity;
import com.jalvino.thailandtong.view.activity.topic.TopicListActivity;
import com.jalvino.thailandtong.view.activity.user.DiggListActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.MyCommentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issues 6 and 17: the likes screen of the Mine tab, and the topic screens of the destination tab with their voice replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommentManagersTest {

    @Before
    public void setUp() {
        AppRun.start();
        SharedPreference.setUserInfo(new AccountInfoBean());
    }

    /** Starts the Activity the screen just started, with its Intent, and lets it load. */
    public static <T extends Activity> T follow(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the Intent from the shadow's queue, so every follow()
        // needs a new start from the screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        // setup() runs the screen to resumed; it is not tracked for teardown.
        T a = Robolectric.buildActivity(cls, next).setup().get();
        AppRun.settle();
        return a;
    }

    /**
     * tab is the ViewPager index. The tests use 2 for the likes entry and 1 for the topics entry.
     */
    private static MainActivity main(int tab) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
        AppRun.settle();
        return main;
    }

    /** Taps the entry that shows this text, as a finger would: its clickable parent takes the tap. */
    private static void tap(View root, String text) {
        View v = CommentJobsTest.viewWithText(root, text);
        // Climbs until a clickable view takes the tap, as the touch system would deliver it.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        AppRun.settle();
    }

    // ------------------------------------------------------------------ likes

    /** Logs out, then in as another user. */
    private static void loginAs(String phone, String password) {
        // Clearing the stored account first makes login() act on a logged-out app.
        SharedPreference.setUserInfo(new AccountInfoBean());
        CommentJobsTest.login(phone, password);
    }

    private static DiggListActivity likes(MainActivity main) {
        tap(main.getWindow().getDecorView(), "赞");
        // Reuses the same MainActivity, so a second call after switching users opens a fresh likes
        // screen.
        return follow(main, DiggListActivity.class);
    }

    @Test
    public void likesScreenListsWhoLikedMineAndWhatILikedSkippingACommentDeletedSince() {
        CommentJobsTest.login("13800000000", "123456");
        MainActivity main = main(2);
        DiggListActivity likes = likes(main);
        String shown = AppRun.screen(likes);
        // The first list shows likes on this user's comments. The next tap switches to what this
        // user liked.
        assertTrue(shown, shown.contains("卧佛真的很震撼！") && shown.contains("清迈的节奏很舒服。") && !shown.contains("曼谷的夜市是必去的。"));
        likes.findViewById(R.id.tv_digg_mine).performClick();
        AppRun.settle();
        shown = AppRun.screen(likes);
        assertTrue(shown, shown.contains("曼谷的夜市是必去的。") && shown.contains("声音很好听，讲得生动。") && !shown.contains("卧佛真的很震撼！"));

        // A different user deletes the comment "曼谷的夜市是必去的。", which the first user had liked.
        loginAs("13900000000", "654321");
        MyCommentActivity own = Robolectric.buildActivity(MyCommentActivity.class).setup().get();
        AppRun.settle();
        CommentJobsTest.viewWithText(CommentJobsTest.rowWithText(own, "曼谷的夜市是必去的。"), "删除").performClick();
        AppRun.settle();
        loginAs("13800000000", "123456");
        likes = likes(main);
        likes.findViewById(R.id.tv_digg_mine).performClick();
        AppRun.settle();
        shown = AppRun.screen(likes);
        // The deleted comment is skipped while the other liked item stays listed.
        assertTrue(shown, shown.contains("声音很好听，讲得生动。") && !shown.contains("曼谷的夜市是必去的。"));
    }

    // ------------------------------------------------------------------ topics

    private static TopicListActivity topics() {
        MainActivity main = main(1);
        // The "more" entry on tab 1 opens the topic list.
        main.findViewById(R.id.tvXMore).performClick();
        return follow(main, TopicListActivity.class);
    }

    @Test
    public void topicsAreListedStartedAnsweredByVoiceAndListedAsMine() {
        TopicListActivity list = topics();
        String shown = AppRun.screen(list);
        assertTrue(shown, shown.contains("tv_city_name: 曼谷") && shown.contains("大皇宫怎么避开人潮？") && shown.contains("你在曼谷吃过最好吃的一道菜是什么？"));

        // Logs in after the list is open, so the start-topic button works without reloading the
        // screen.
        CommentJobsTest.login("13700000000", "111111");
        list.findViewById(R.id.tvFqht).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_confirm).performClick();
        // An empty topic is rejected with the "暂无数据" toast and the dialog stays open for the next
        // try.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("曼谷哪家咖啡馆最安静？");
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        // A successful post closes the dialog.
        assertFalse(dialog.isShowing());
        assertTrue("20001 reloads the list", AppRun.screen(list).contains("曼谷哪家咖啡馆最安静？"));

        tap(list.getWindow().getDecorView(), "大皇宫怎么避开人潮？");
        TopicItemActivity topic = follow(list, TopicItemActivity.class);
        shown = AppRun.screen(topic);
        assertTrue(shown, shown.contains("tv_title: 大皇宫怎么避开人潮？") && shown.contains("tv_time: 15'") && shown.contains("你在曼谷吃过最好吃的一道菜是什么？"));
        topic.findViewById(R.id.tv_record).performClick();
        // The first tap only asks for RECORD_AUDIO, since it is not granted yet.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(topic).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // With the permission granted, the same button starts recording and relabels itself. A
        // third tap stops and sends.
        topic.findViewById(R.id.tv_record).performClick();
        assertEquals("停止并发送", ((TextView) topic.findViewById(R.id.tv_record)).getText().toString());
        topic.findViewById(R.id.tv_record).performClick();
        AppRun.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Two replies after the reload, counting the voice reply just sent.
        assertEquals("the reply is listed after a reload", 2, ((RecyclerView) topic.findViewById(R.id.rvList)).getAdapter().getItemCount());

        topic.findViewById(R.id.tvWdht).performClick();
        shown = AppRun.screen(follow(topic, MyTopicListActivity.class));
        // "My topics" lists only the topic this user started in this test.
        assertTrue(shown, shown.contains("tvName: 曼谷哪家咖啡馆最安静？") && !shown.contains("大皇宫怎么避开人潮？"));
    }

    @Test
    public void voiceRepliesPlayStopOnTheirEndAndLikeOnlyWhenLoggedIn() {
        // Every data source reports 1000 ms duration and no preparation delay, so idling 3 s below
        // runs past the clip's end.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        TopicListActivity list = topics();
        tap(list.getWindow().getDecorView(), "你在曼谷吃过最好吃的一道菜是什么？");
        TopicItemActivity topic = follow(list, TopicItemActivity.class);
        ViewGroup replies = (ViewGroup) topic.findViewById(R.id.rvList);

        View row = replies.getChildAt(0);
        // The row is fetched again afterwards, because playback may rebind it.
        row.findViewById(R.id.layout_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView wave = (ImageView) replies.getChildAt(0).findViewById(R.id.iv_audio);
        assertTrue(wave.getDrawable() instanceof AnimationDrawable);
        // Advances the looper clock by 3 s, letting the player complete and its completion handler
        // stop the wave.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse("the end of the clip stops the wave", wave.getDrawable() instanceof AnimationDrawable);

        row = replies.getChildAt(0);
        row.findViewById(R.id.iv_dianzan).performClick();
        // Logged out, a like shows a toast and opens LoginActivity.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
        String count = ((TextView) row.findViewById(R.id.tvDzs)).getText().toString();
        CommentJobsTest.login("13700000000", "111111");
        row.findViewById(R.id.iv_dianzan).performClick();
        AppRun.settle();
        // The count is read from the row at index 0 again, since the like rebinds it.
        assertEquals(Integer.parseInt(count) + 1 + "", ((TextView) replies.getChildAt(0).findViewById(R.id.tvDzs)).getText().toString());
        // The like is stored with the user, object type and object id as JSON fields, in this
        // order.
        assertTrue(AppRun.server().table("likes").toString().contains("\"uid\":\"10004\",\"obj_type_id\":\"21\",\"obj_id\":\"9011\""));
    }
}
