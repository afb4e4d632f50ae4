package com.jalvino.thailandtong.comment;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.eventbean.MessageEvent;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.bratetra.fmmodule.model.FmCommentListResponse;
import com.bratetra.fmmodule.presenter.FmManager;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.model.bean.topicReplyEventBean;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.presenter.user.DiggManager;
import com.jalvino.thailandtong.view.activity.base.PictureGridActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.adapter.TopicItemReplyAdapter;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInitiateTopic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6, managers and the voice-reply adapter: digg lists, impressions and topics, voice replies. */
@RunWith(RobolectricTestRunner.class)
public class CommentManagersTest {

    private Activity host;
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void setUp() {
        AppRun.start();
        SharedPreference.setUserInfo(new AccountInfoBean());
        host = Robolectric.buildActivity(PictureGridActivity.class).setup().get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(MessageEvent event) {
        events.add(event.getEventId());
    }

    // ------------------------------------------------------------------ job 7: digg lists

    @Test
    public void diggListsShowWhatILikedAndWhoLikedMine() {
        CommentJobsTest.login("13700000000", "111111");
        FmManager fm = new FmManager(host);
        fm.setiFmCommentLike(new FmManager.IFmCommentLike() {
            @Override
            public void onSuccess(com.bratetra.basecomponet.umeng.BaseResponseBean bean) {
            }
        });
        fm.like("807", 1, 5);
        AppRun.settle();
        List<FmCommentListResponse> got = new ArrayList<>();
        DiggManager mine = diggs(got);
        mine.getDiggList(16, 0);
        AppRun.settle();
        assertTrue(got.get(0).getResult().getItems().toString(), says(got.get(0), "展厅有空调，适合下午去。"));
        assertEquals(2, mine.getPage_fromme());

        CommentJobsTest.login("13800000000", "123456");
        got.clear();
        DiggManager toMe = diggs(got);
        toMe.getDiggList(-1, 1);
        toMe.getDiggList(16, 7);
        AppRun.settle();
        assertTrue("no list for a wrong type", got.isEmpty());
        toMe.getDiggList(16, 1);
        AppRun.settle();
        assertTrue(says(got.get(0), "新来的小陈"));
        toMe.setPage_fromme(-1);
        toMe.getDiggList(16, 1);
        assertNull("the end of the pages answers null", got.get(1));
    }

    /** Whether one of the listed comments has this content or was liked by this user. */
    private static boolean says(FmCommentListResponse response, String text) {
        for (com.bratetra.basecomponet.audioPlayer.FmCommentItemBean c : response.getResult().getItems()) {
            if (text.equals(c.getContent()) || text.equals(c.getReply_user())) {
                return true;
            }
        }
        return false;
    }

    private DiggManager diggs(final List<FmCommentListResponse> got) {
        DiggManager m = new DiggManager(host);
        m.setiFmAudioDiggList(new DiggManager.IFmAudioDiggList() {
            @Override
            public void onSuccess(FmCommentListResponse response) {
                got.add(response);
            }
        });
        return m;
    }

    // ------------------------------------------------------------------ job 7: impressions and topics

    @Test
    public void topicsAreListedStartedLikedAndAnsweredByVoice() throws Exception {
        final List<Topic> topics = new ArrayList<>();
        ImpressionManager m = new ImpressionManager(host);
        m.setManagerInterfaceTop(new ImpressionManager.ManagerInterfaceTop() {
            @Override
            public void onloadTopicLIstData(Topic topic) {
                topics.add(topic);
            }
        });
        m.getTopicList("1");
        AppRun.settle();
        assertEquals(2, topics.get(0).getResult().getItems().size());

        CommentJobsTest.login("13700000000", "111111");
        DialogInitiateTopic dialog = new DialogInitiateTopic(host, "2");
        dialog.show();
        dialog.findViewById(R.id.tv_confirm).performClick();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("清迈哪家咖啡馆最安静？");
        dialog.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        assertFalse(dialog.isShowing());
        m.getTopicList("2");
        AppRun.settle();
        assertTrue(topics.get(1).getResult().getItems().get(0).getContent().equals("清迈哪家咖啡馆最安静？"));

        m.setLikes("9021");
        AppRun.settle();
        File voice = new File(RuntimeEnvironment.getApplication().getCacheDir(), "reply.mp3");
        new FileOutputStream(voice).close();
        m.opic_reply(new topicReplyEventBean("903", "6", voice.getPath()));
        AppRun.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[20001, 20001, 20001]", events.toString());
        m.getTopic_detail("903");
        AppRun.settle();
        Topic.Result.Items topic = topics.get(2).getResult().getItems().get(0);
        assertEquals(6, topic.getReply_list().get(0).getAudio_time());
        m.getTopic_detail("902");
        AppRun.settle();
        assertEquals(1, topics.get(3).getResult().getItems().get(0).getReply_list().get(0).getIs_upvote());

        m.upvote_cnt("9999");
        AppRun.settle();
        assertEquals("回复不存在", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ job 8: voice replies

    @Test
    public void voiceRepliesPlayStopOnTheirEndAndLikeOnlyWhenLoggedIn() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        final List<Topic> topics = new ArrayList<>();
        ImpressionManager m = new ImpressionManager(host);
        m.setManagerInterfaceTop(new ImpressionManager.ManagerInterfaceTop() {
            @Override
            public void onloadTopicLIstData(Topic topic) {
                topics.add(topic);
            }
        });
        m.getTopic_detail("901");
        AppRun.settle();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        TopicItemReplyAdapter adapter = new TopicItemReplyAdapter(host);
        adapter.setTopic_list(topics.get(0).getResult().getItems().get(0).getReply_list());
        list.setAdapter(adapter);
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.getChildAt(0);
        row.findViewById(R.id.layout_audio).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ImageView wave = (ImageView) list.getChildAt(0).findViewById(R.id.iv_audio);
        assertTrue(wave.getDrawable() instanceof AnimationDrawable);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse("the end of the clip stops the wave", wave.getDrawable() instanceof AnimationDrawable);

        row = list.getChildAt(0);
        row.findViewById(R.id.iv_dianzan).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        String count = ((TextView) row.findViewById(R.id.tvDzs)).getText().toString();
        CommentJobsTest.login("13700000000", "111111");
        row.findViewById(R.id.iv_dianzan).performClick();
        AppRun.settle();
        assertEquals(Integer.parseInt(count) + 1 + "", ((TextView) row.findViewById(R.id.tvDzs)).getText().toString());
        assertTrue(AppRun.server().table("likes").toString().contains("\"uid\":\"10004\",\"obj_type_id\":\"21\",\"obj_id\":\"9011\""));
    }
}
