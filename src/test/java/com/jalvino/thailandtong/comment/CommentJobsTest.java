/*
 * Robolectric tests that drive the comment screens end to end against the server behind AppRun:
 * surveys, feedback with its replies, a user's own comments, the more-comments screen in its
 * modes, the comment lists on show, museum and course screens, messages, and the picture grid of
 * the comment editor. setUp gives each test a fresh AppRun.start() and an empty stored account,
 * and tests that need a user log in through the real login screen. Screens opened through start()
 * are recorded so tearDown can destroy them. Tests tap views found by their shown text and call
 * AppRun.settle() so requests and bus events finish before asserting on rendered text or on
 * AppRun.server() tables. login, viewWithText and rowWithText are static because
 * CommentManagersTest reuses them.
 */
package com.jalvino.thailandtong.comment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bratetra.basecomponet.showBigPhoto.PhotoDetailActivity;
import com.bratetra.basecomponet.showBigPhoto.PicBean;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CommentImgsBean;
import com.jalvino.thailandtong.view.activity.base.MoreCommentActivity;
import com.jalvino.thailandtong.view.activity.base.PictureGridActivity;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.activity.course.TuanDetailActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.jalvino.thailandtong.view.activity.museum.ShowActivity;
import com.jalvino.thailandtong.view.activity.user.FeedbackActivity;
import com.jalvino.thailandtong.view.activity.user.FeedbackReplyActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.MessageActivity;
import com.jalvino.thailandtong.view.activity.user.MyCommentActivity;
import com.jalvino.thailandtong.view.activity.user.OwnerCommentActivity;
import com.jalvino.thailandtong.view.activity.user.ReplyActivity;
import com.litesuits.http.LiteHttp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Survey, feedback, my comments, more comments, comment fragments, messages, comment pictures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommentJobsTest {

    /**
     * Controllers of every Activity opened through start(), kept so tearDown can end them. Screens
     * built directly, such as the one login() creates, are not in this list.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before every test. The empty AccountInfoBean is what the tests treat as logged out:
        // the survey test expects "请先登录" when no login() came first.
        AppRun.start();
        SharedPreference.setUserInfo(new AccountInfoBean());
    }

    /** Ends every screen the test started, so none stays subscribed to the bus for the next test. */
    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            try {
                // Follows the lifecycle order pause, stop, destroy. A screen that already finished
                // can throw here; that is ignored so the remaining controllers are still torn
                // down.
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    // ------------------------------------------------------------------ survey

    @Test
    public void surveyPagesThroughToSubmitAndShowsTheServersThanks() {
        // Log in first, because submitting logged out only gives a "请先登录" toast, as the next test
        // shows.
        login("13800000000", "123456");
        // Survey id 1 has more than one page, so page 0 shows 下一步 rather than 提交.
        FeedbackActivity first = start(FeedbackActivity.class, new Intent().putExtra("page", 0).putExtra("id", 1));
        String shown = AppRun.screen(first);
        assertTrue(shown, shown.contains("tv_title: 泰国导览用户调查") && shown.contains("tv_tips: 完成问卷可获得8元优惠券"));
        assertTrue(shown, shown.contains("1.你多久出国旅行一次？ *") && shown.contains("tv_confirm: 下一步"));
        clickText(first, "第一次");
        clickText(first, "清迈");
        clickText(first, "暹粒");
        first.findViewById(R.id.tv_confirm).performClick();
        // 下一步 does not submit anything. It starts another FeedbackActivity whose "page" extra is
        // 1.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("page", 0));

        // The recorded Intent is passed on unchanged, so the second page gets every extra the
        // first page put in it.
        FeedbackActivity second = start(FeedbackActivity.class, next);
        shown = AppRun.screen(second);
        assertTrue(shown, shown.contains("1.讲解内容是否满意？ *") && shown.contains("tv_confirm: 提交"));
        clickText(second, "一般");
        second.findViewById(R.id.tv_confirm).performClick();
        // Lets the submit request return and its bus event be delivered before the dialog and the
        // first page are checked.
        AppRun.settle();

        Dialog thanks = ShadowDialog.getLatestDialog();
        assertTrue(thanks.isShowing());
        assertTrue(AppRun.texts(thanks.getWindow().getDecorView()).toString().contains("提交成功"));
        assertTrue("the first page closes on the bus event", first.isFinishing());
        // The table's JSON text is searched, so the multi-choice answers appear as ["清迈","暹粒"] and
        // the single choice as ["一般"].
        String kept = AppRun.server().table("survey_answers").toString();
        assertTrue(kept, kept.contains("[\"清迈\",\"暹粒\"]") && kept.contains("[\"一般\"]"));
        // Confirming the thanks dialog closes the last page too.
        thanks.findViewById(R.id.tv_confirm).performClick();
        assertTrue(second.isFinishing());
    }

    @Test
    public void oneSurveyPageSubmitsAtOnceAndAnUnknownSurveyShowsTheServersMessage() {
        // Survey id 2 has a single page, so its first page already offers 提交. No login() is done
        // in this test.
        FeedbackActivity single = start(FeedbackActivity.class, new Intent().putExtra("page", 0).putExtra("id", 2));
        assertTrue(AppRun.screen(single).contains("tv_confirm: 提交"));
        clickText(single, "会");
        single.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        // The server refuses the logged-out submit. Its message comes back as a toast and the page
        // stays open.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertFalse(single.isFinishing());

        // Id 99 is unknown. Loading it shows the server's message and the screen finishes itself.
        FeedbackActivity unknown = start(FeedbackActivity.class, new Intent().putExtra("page", 0).putExtra("id", 99));
        assertEquals("问卷不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(unknown.isFinishing());
    }

    // ------------------------------------------------------------------ feedback and replies

    @Test
    public void feedbackIsSentAndListedWithTheReplies() {
        login("13800000000", "123456");
        FeedbackReplyActivity a = start(FeedbackReplyActivity.class, new Intent());
        String shown = AppRun.screen(a);
        // The screen loads the user's earlier feedback together with the customer-service reply.
        assertTrue(shown, shown.contains("希望增加清迈的夜市讲解。") && shown.contains("客服回复：感谢建议，已在制作中！"));

        a.findViewById(R.id.tv_send).performClick();
        // No settle() is needed here: the empty-content check answers at once with a toast, before
        // any request.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_content)).setText("离线地图能再快一点吗");
        a.findViewById(R.id.tv_send).performClick();
        AppRun.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<String> texts = AppRun.texts(a.getWindow().getDecorView());
        // Newest feedback must be listed above the older entry, so its index in the depth-first
        // text list is lower.
        assertTrue(texts.toString(), texts.indexOf("tv_content: 离线地图能再快一点吗") < texts.indexOf("tv_content: 希望增加清迈的夜市讲解。"));
        assertTrue(AppRun.server().table("feedback").toString().contains("离线地图能再快一点吗"));

        // Recreates the feedback screen, the last controller started. get() then returns the new
        // instance, which reloads its list.
        started.get(started.size() - 1).recreate();
        AppRun.settle();
        texts = AppRun.texts(started.get(started.size() - 1).get().getWindow().getDecorView());
        // First and last index are equal only when the new feedback appears at most once, so a
        // reload that appends a second copy fails here.
        assertEquals("one list after a recreate: " + texts, texts.indexOf("tv_content: 离线地图能再快一点吗"), texts.lastIndexOf("tv_content: 离线地图能再快一点吗"));
    }

    // ------------------------------------------------------------------ my comments

    @Test
    public void myCommentsListAndSwipeDeleteDownToTheEmptyView() throws Exception {
        login("13800000000", "123456");
        MyCommentActivity mine = start(MyCommentActivity.class, new Intent());
        String shown = AppRun.screen(mine);
        // The list holds only this user's comments. "一天都看不完。" is a museum comment that the museum
        // test finds on that screen, not here.
        assertTrue(shown, shown.contains("卧佛真的很震撼！") && shown.contains("清迈的节奏很舒服。") && !shown.contains("一天都看不完。"));

        // Switches to a second user who then writes two comments through the real editor.
        login("13700000000", "111111");
        postComment("13", "郑王庙", "scenicintro", "黄昏时最好看。");
        postComment("13", "郑王庙", "scenicintro", "瓷片在夕阳下发光。");
        MyCommentActivity one = start(MyCommentActivity.class, new Intent());
        assertTrue(AppRun.screen(one).contains("tv_comment: 黄昏时最好看。"));
        // Both deletes are tapped without settle() in between. Each row is looked up again, since
        // the first delete may rebuild the list.
        for (String quick : new String[]{"瓷片在夕阳下发光。", "黄昏时最好看。"}) { // the second tap comes before the first answer
            viewWithText(rowWithText(one, quick), "删除").performClick();
            // Polls at most 500 times 10 ms, about 5 s, until LiteHttp reports no pending request.
            // The main looper is not idled by this wait.
            for (int k = 0; k < 500 && LiteHttp.pending() > 0; k++) {
                Thread.sleep(10);
            }
        }
        AppRun.settle();
        String left = AppRun.screen(one);
        assertTrue(left, !left.contains("瓷片在夕阳下发光。") && !left.contains("黄昏时最好看。"));
        // Taps whatever 删除 is found first and settles, at most 20 rounds, until the empty view
        // rl_nothing shows. The bound makes a list that never empties fail at the next assert
        // instead of looping forever.
        for (int k = 0; k < 20 && one.findViewById(R.id.rl_nothing).getVisibility() != View.VISIBLE; k++) {
            clickText(one, "删除");
            AppRun.settle();
        }
        assertEquals(View.VISIBLE, one.findViewById(R.id.rl_nothing).getVisibility());
        // The server must no longer hold the deleted comment, not just the screen.
        assertFalse(AppRun.server().table("comments").toString().contains("黄昏时最好看。"));
    }

    // ------------------------------------------------------------------ more comments

    @Test
    public void moreCommentsInItsThreeModesLikeAndWriteReloadsTheList() {
        // The "from" extra picks the mode. scenicintro titles the screen "TA们眼中的" plus the name,
        // while show uses the fixed "TA们说".
        String scenic = AppRun.screen(more("11", "大皇宫", "scenicintro", null));
        assertTrue(scenic, scenic.contains("tv_title: TA们眼中的大皇宫") && scenic.contains("建议早上去，人少。"));
        String show = AppRun.screen(more("301", "素可泰王朝艺术展", "show", null));
        assertTrue(show, show.contains("tv_title: TA们说") && show.contains("素可泰的佛像太美了。"));
        // Spot 21 has no comments, so the placeholder text and the write button show.
        String none = AppRun.screen(more("21", "双龙寺", "scenicintro", null));
        assertTrue(none, none.contains("-: 还没有点评，快来写第一条吧") && none.contains("tv_dianping: 写点评"));
        // Unknown id with an empty name: the server's refusal must still close the loading dialog,
        // so no "[dialog]" entry is left in the screen text.
        String unknown = AppRun.screen(more("99", "", "show", null));
        assertFalse("the server's refusal closes the loading dialog: " + unknown, unknown.contains("[dialog]"));

        MoreCommentActivity museum = more("51", "曼谷国家博物馆", "museum", null);
        museum.findViewById(R.id.iv_dianzan).performClick();
        // A like tapped while logged out opens LoginActivity instead of sending a request.
        assertEquals(LoginActivity.class.getName(), shadowOf(museum).getNextStartedActivity().getComponent().getClassName());
        login("13700000000", "111111");
        // The count is read after login, so the only change expected is the one row the next tap
        // adds.
        int likes = AppRun.server().table("likes").size();
        museum.findViewById(R.id.iv_dianzan).performClick();
        AppRun.settle();
        assertEquals(likes + 1, AppRun.server().table("likes").size());

        museum.findViewById(R.id.tv_dianping).performClick();
        // The write button's Intent is started as is, so the editor gets the museum's id, name and
        // mode.
        OwnerCommentActivity write = start(OwnerCommentActivity.class, shadowOf(museum).getNextStartedActivity());
        write.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入点评内容", ShadowToast.getTextOfLatestToast());
        ((EditText) write.findViewById(R.id.et_content)).setText("佛像馆值得慢慢看。");
        write.findViewById(R.id.tv_submit).performClick();
        AppRun.settle();
        assertTrue(write.isFinishing());
        // The museum list shows the new comment without being restarted; the reload comes from the
        // bus message.
        assertTrue("MessageEvent 20003 reloads the list", AppRun.screen(museum).contains("tv_content: 佛像馆值得慢慢看。"));
    }

    @Test
    public void destinationCommentsTakeRepliesAndThePictureStripOpensTheGrid() {
        // Builds the commentImg extra by hand: one item whose URL points at the test server's
        // baseUrl, which fills the picture strip with one entry.
        CommentImgsBean imgs = new CommentImgsBean();
        imgs.setResult(new CommentImgsBean.Result());
        List<CommentImgsBean.Result.ItemsBean> items = new ArrayList<>();
        CommentImgsBean.Result.ItemsBean img = new CommentImgsBean.Result.ItemsBean();
        img.setImg_url(AppRun.server().baseUrl() + "image/comment/808.jpg");
        items.add(img);
        imgs.getResult().setItems(items);
        login("13700000000", "111111");
        // The "Destination" mode titles the screen "印象" plus the city name.
        MoreCommentActivity city = more("2", "清迈", "Destination", imgs);
        assertTrue(AppRun.screen(city).contains("tv_title: 印象清迈"));

        ViewGroup strip = (ViewGroup) city.findViewById(R.id.rv_comment_pic);
        strip.getChildAt(0).findViewById(R.id.iv_sharepic).performClick();
        Intent grid = shadowOf(city).getNextStartedActivity();
        assertEquals(PictureGridActivity.class.getName(), grid.getComponent().getClassName());
        // The strip opens PictureGridActivity with type 1.
        assertEquals(1, grid.getIntExtra("type", -1));

        ((ViewGroup) city.findViewById(R.id.rv_comment_list)).getChildAt(0).performClick();
        // Tapping a comment row opens a reply popup rather than an Activity, so its view comes
        // from the application's latest PopupWindow.
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_content)).setText("同感，慢生活。");
        popup.findViewById(R.id.tv_send).performClick();
        AppRun.settle();
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // Matching up to the following "mdate" key requires the stored content to equal the reply
        // exactly, not just contain it.
        assertTrue(AppRun.server().table("comments").toString().contains("\"content\":\"同感，慢生活。\",\"mdate\""));
    }

    // ------------------------------------------------------------------ comment fragments

    @Test
    public void exhibitionCommentsReplyThroughReplyActivityAndRefresh() {
        login("13700000000", "111111");
        // Show 302 has no comments, so only the empty view rl_nothing shows.
        ShowActivity show = start(ShowActivity.class, new Intent().putExtra("id", "302"));
        assertEquals(View.VISIBLE, show.findViewById(R.id.rl_nothing).getVisibility());
        show = start(ShowActivity.class, new Intent().putExtra("id", "301"));
        String shown = AppRun.screen(show);
        assertTrue(shown, shown.contains("素可泰的佛像太美了。") && shown.contains("展厅有空调，适合下午去。"));

        // Reads the upvote count as an integer so the +1 after the tap can be checked.
        TextView upvote = (TextView) rowWithText(show, "素可泰的佛像太美了。").findViewById(R.id.tv_upvote);
        int before = Integer.parseInt(upvote.getText().toString());
        upvote.performClick();
        AppRun.settle();
        // The row is looked up again after settle(), since the list may have been rebound.
        View row = rowWithText(show, "素可泰的佛像太美了。");
        assertEquals(before + 1 + "", ((TextView) row.findViewById(R.id.tv_upvote)).getText().toString());
        // Number of rows before replying. An equal count after the reload shows the list was
        // replaced rather than appended to.
        int rows = ((ViewGroup) row.getParent()).getChildCount();
        row.findViewById(R.id.tv_reply).performClick();
        // The reply is started for a result and carries the id of the tapped comment.
        Intent reply = shadowOf(show).getNextStartedActivityForResult().intent;
        assertEquals("806", reply.getStringExtra("reply_comment_id"));
        ReplyActivity r = start(ReplyActivity.class, reply);
        ((EditText) r.findViewById(R.id.et_content)).setText("同意，尤其是行走佛。");
        r.findViewById(R.id.tv_submit).performClick();
        AppRun.settle();
        // The latest toast is the failure message if the reply screen stays open.
        assertTrue(ShadowToast.getTextOfLatestToast(), r.isFinishing());
        assertTrue(AppRun.server().table("comments").toString().contains("\"content\":\"同意，尤其是行走佛。\",\"mdate\""));
        // Hands RESULT_OK back to the show screen for the same request, which makes it reload its
        // comments.
        shadowOf(show).receiveResult(reply, Activity.RESULT_OK, null);
        AppRun.settle();
        assertEquals("result 111 reloads the list afresh", rows, ((ViewGroup) rowWithText(show, "素可泰的佛像太美了。").getParent()).getChildCount());
    }

    @Test
    public void museumAndCourseCommentFragmentsListTheirComments() {
        // Each screen lists the comments of its own id.
        String museum = AppRun.screen(start(MuseumActivity.class, new Intent().putExtra("id", "51")));
        assertTrue(museum, museum.contains("文物很多，中文讲解很贴心。") && museum.contains("一天都看不完。"));
        String tuan = AppRun.screen(start(TuanDetailActivity.class, new Intent().putExtra("id", "1")));
        assertTrue(tuan, tuan.contains("课程干货很多。") && tuan.contains("老师讲得清楚。"));
        String course = AppRun.screen(start(CourseDetailActivity.class, new Intent().putExtra("id", "2")));
        // Course 2 must not show "课程干货很多。", which belongs to tuan 1.
        assertTrue(course, course.contains("跟团买很划算。") && !course.contains("课程干货很多。"));
    }

    // ------------------------------------------------------------------ messages

    @Test
    public void messagesListTheUsersOwnAndTheBroadcastOnes() {
        MessageActivity out = start(MessageActivity.class, new Intent());
        // Logged out, the messages screen shows only its empty view.
        assertEquals(View.VISIBLE, out.findViewById(R.id.rl_nothing).getVisibility());
        login("13800000000", "123456");
        String shown = AppRun.screen(start(MessageActivity.class, new Intent()));
        // Logged in, it shows that user's messages and broadcast ones, but not "评论回复".
        assertTrue(shown, shown.contains("新课程上线") && shown.contains("欢迎来到泰国导览") && !shown.contains("评论回复"));
    }

    // ------------------------------------------------------------------ comment pictures

    @Test
    public void commentPicturesAddDeleteAndPreviewTheRightOne() throws Exception {
        login("13700000000", "111111");
        OwnerCommentActivity write = start(OwnerCommentActivity.class, new Intent().putExtra("id", "13").putExtra("name", "郑王庙")
                .putExtra("from", "scenicintro"));
        // The grid ends with an add-picture cell. Each loop taps the current last child, so it
        // always hits that cell.
        ViewGroup grid = (ViewGroup) write.findViewById(R.id.rv_pics);
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.ll_addpic).performClick();
            Intent pick = shadowOf(write).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            // Answers the pick with a file: Uri to a small PNG written by picture().
            shadowOf(write).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(name))));
            AppRun.settle();
        }
        // Two pictures plus the add cell. The asserts below expect new pictures in front, so the
        // grid reads b, a, add.
        assertEquals(3, grid.getChildCount());
        // Deleting child 0 therefore drops b.jpg and leaves a.jpg first.
        grid.getChildAt(0).findViewById(R.id.iv_delete).performClick();
        AppRun.settle();
        assertEquals(2, grid.getChildCount());
        grid.getChildAt(0).findViewById(R.id.fl_pic).performClick();
        Intent preview = shadowOf(write).getNextStartedActivity();
        assertEquals(PhotoDetailActivity.class.getName(), preview.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        List<PicBean> pics = (List<PicBean>) preview.getSerializableExtra("photos");
        // "position" indexes the "photos" list and must point at the tapped picture, a.jpg.
        assertTrue(pics.get(preview.getIntExtra("position", -1)).getPic_url().endsWith("a.jpg"));

        ((EditText) write.findViewById(R.id.et_content)).setText("寺塔的瓷片很精致。");
        write.findViewById(R.id.tv_submit).performClick();
        AppRun.settle();
        JsonObject kept = lastComment();
        assertEquals("寺塔的瓷片很精致。", kept.get("content").getAsString());
        assertEquals("a.jpg", kept.getAsJsonArray("imgs").get(0).getAsJsonObject().get("name").getAsString());
        // Only the picture still in the grid is uploaded with the comment.
        assertEquals(1, kept.getAsJsonArray("imgs").size());
    }

    // ------------------------------------------------------------------ helpers

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass changes the passed Intent itself, so an Intent recorded from another screen
        // gets this component. setup() runs the screen up to resumed and visible, the controller
        // is recorded for tearDown, and settle() lets the first load finish.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup();
        started.add(c);
        AppRun.settle();
        return c.get();
    }

    /**
     * imgs may be null. Only the Destination test passes a filled CommentImgsBean.
     */
    private MoreCommentActivity more(String id, String name, String from, CommentImgsBean imgs) {
        return start(MoreCommentActivity.class, new Intent().putExtra("id", id).putExtra("name", name).putExtra("from", from)
                .putExtra("commentImg", imgs));
    }

    /** Logs in the way the login screen does. */
    static void login(String phone, String password) {
        // This login screen is built outside start(), so tearDown does not end it.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        a.findViewById(R.id.tv_login).performClick();
        // Settles up to five times until SmuserManager reports a login. If it still does not, the
        // assert fails the test.
        for (int k = 0; k < 5 && !SmuserManager.isLogin(); k++) {
            AppRun.settle();
        }
        assertTrue(SmuserManager.isLogin());
    }

    /**
     * Writes one comment through the real editor as the current user. The editor finishing shows
     * the server accepted it.
     */
    private void postComment(String id, String name, String from, String content) {
        OwnerCommentActivity write = start(OwnerCommentActivity.class, new Intent().putExtra("id", id).putExtra("name", name).putExtra("from", from));
        ((EditText) write.findViewById(R.id.et_content)).setText(content);
        write.findViewById(R.id.tv_submit).performClick();
        AppRun.settle();
        assertTrue(write.isFinishing());
    }

    /**
     * Returns the last entry in the table's iteration order. On an empty table last stays null and
     * getAsJsonObject throws NullPointerException.
     */
    private static JsonObject lastComment() {
        JsonElement last = null;
        for (JsonElement e : AppRun.server().table("comments")) {
            last = e;
        }
        return last.getAsJsonObject();
    }

    public static File picture(String name) throws Exception {
        // The file lives in the app's cache dir under the given name, so a second call with that
        // name overwrites it.
        File f = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        // ApiServer.png gets a 4 × 4 size and 16 flags, matching the pixel count.
        out.write(apiserver.ApiServer.png(4, 4, new boolean[16]));
        out.close();
        return f;
    }

    static void clickText(Activity a, String text) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
        // Only the main looper is idled here, not settle(), so a tap that sends a request still
        // needs AppRun.settle() afterwards.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View viewWithText(View v, String text) {
        // contentEquals compares characters, so a TextView whose text is a Spanned still matches
        // plain text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth-first, children in index order: the first match wins, which is why clickText(one,
        // "删除") hits the topmost row.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // No view with exactly this text.
        return null;
    }

    /** The list row (a direct child of a list) that shows the text. */
    static View rowWithText(Activity a, String text) {
        View v = viewWithText(a.getWindow().getDecorView(), text);
        // Climbs until the parent is an AbsListView such as ListView or GridView. RecyclerView
        // rows are not found this way.
        while (v != null && !(v.getParent() instanceof android.widget.AbsListView)) {
            v = (View) v.getParent();
        }
        assertNotNull(v);
        return v;
    }
}
