/*
 * Loads one audio through FmManager, shows its title, intro, length, cover, like count and the
 * audios of its first album as a playlist, and drives playback through AudioPlayManager. The
 * startOnLoad flag links loading and playing: it is set from the intent's action or by a playlist
 * tap, and show() consumes it to play once the detail has arrived. AudioEvent messages update the
 * play button and the elapsed and total time, but only for the audio whose URL matches. A like
 * goes through FmManager and flips the local count on success, and share opens a dialog that also
 * offers collecting.
 */
package com.bratetra.fmmodule.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.audioPlayer.audio.AudioEvent;
import com.bratetra.basecomponet.audioPlayer.audio.AudioPlayManager;
import com.bratetra.basecomponet.common.base.DateUtil;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.umeng.ShareDialog;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.basecomponet.umeng.BaseResponseBean;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.bratetra.fmmodule.R;
import com.bratetra.fmmodule.model.FmAudioListResponse;
import com.bratetra.fmmodule.presenter.FmManager;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** One FM audio: plays it (at once with ACTION_START), shows its progress, likes, sharing and collecting, and its album's playlist. */
public class AudioDetailActivity extends BaseActivity {
    /**
     * Passed as the "action" extra; any other value, or none, opens the screen without auto-play.
     */
    public static final String ACTION_START = "start";
    public static final String PLAY_LIST_ONLINE = "online";
    /**
     * The playlist type is only forwarded to FmManager with each detail request; this class does
     * nothing else with it.
     */
    public static final String PLAY_LIST_DOWNLOADED = "downloaded";
    private static final int COLLECT_AUDIO = 13;

    private Activity activity;
    private FmManager fmManager;
    private int albumId;
    private String playListType;
    /**
     * One-shot flag: show() clears it right before playing, so later answers don't restart
     * playback.
     */
    private boolean startOnLoad;
    /**
     * Null until the first valid detail arrives; play, like, share and the event handler each
     * check it before use.
     */
    private FmAudioItemBean audio;
    /**
     * Audios of the album listed on screen; row positions index into this list.
     */
    private final List<FmAudioItemBean> playList = new ArrayList<>();
    private TextView tv_title, tv_play, tv_time, tv_like, tv_intro;
    private ImageView iv_cover;
    private ListView lv_audios;

    public static void open(Activity activity, int id, int album_id, String action, String playListType) {
        Intent intent = new Intent(activity, AudioDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("album_id", album_id);
        intent.putExtra("action", action);
        intent.putExtra("playListType", playListType);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_audio_detail);
        albumId = getIntent().getIntExtra("album_id", 0);
        playListType = getIntent().getStringExtra("playListType");
        // Falls back to the online list when the extra is absent.
        if (playListType == null) {
            playListType = PLAY_LIST_ONLINE;
        }
        startOnLoad = ACTION_START.equals(getIntent().getStringExtra("action"));
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_play = (TextView) findViewById(R.id.tv_play);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_like = (TextView) findViewById(R.id.tv_like);
        tv_intro = (TextView) findViewById(R.id.tv_intro);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        lv_audios = (ListView) findViewById(R.id.lv_audios);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string "toggle" is passed through to AudioPlayManager; the button text
                // changes only when an AudioEvent arrives.
                play("toggle");
            }
        });
        tv_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                like();
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share();
            }
        });
        lv_audios.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before the request so the tapped audio plays once its detail is shown; the
                // album id and playlist type stay unchanged.
                startOnLoad = true;
                // position indexes playList, which matches the adapter's titles because show()
                // builds both in the same order.
                fmManager.getFmAudioDetail(playList.get(position).getId(), albumId, playListType, true);
            }
        });
        // Created after the click listeners that use it, which is fine because those listeners
        // only run after onCreate has returned.
        fmManager = new FmManager(activity);
        fmManager.setiFmAudioDetail(new FmManager.IFmAudioDetail() {
            @Override
            public void onSuccess(FmAudioListResponse response) {
                show(response);
            }
        });
        fmManager.setiFmAudioLike(new FmManager.IFmAudioLike() {
            @Override
            public void onSuccess(BaseResponseBean response) {
                // Otherwise, meaning an error code or no audio loaded yet, the server message is
                // shown as a toast.
                if ("1".equals(response.getErrorCode()) && audio != null) {
                    // Example: a count of "10" that is not yet liked (0) becomes 11 with is_upvote
                    // 1, while a liked one becomes 9 with 0. An unparsable count starts from 0,
                    // and Math.max below keeps the result from going negative.
                    int count = parse(audio.getUpvote_cnt()) + (audio.getIs_upvote() == 0 ? 1 : -1);
                    audio.setIs_upvote(audio.getIs_upvote() == 0 ? 1 : 0);
                    audio.setUpvote_cnt("" + Math.max(count, 0));
                    showLike();
                } else {
                    ToastUtil.showLongToast(activity, response.getErrorMsg());
                }
            }
        });
        // First load; the id is 0 when the "id" extra is missing.
        fmManager.getFmAudioDetail(getIntent().getIntExtra("id", 0), albumId, playListType, true);
    }

    private void show(FmAudioListResponse response) {
        // Unlike the album screen, a null code is not treated as an error and falls through to the
        // data checks below.
        if (response != null && response.getErrorCode() != null && !"1".equals(response.getErrorCode())) {
            ToastUtil.showLongToast(activity, response.getErrorMsg());
            return;
        }
        // If any level is missing, the previous audio, views and playlist stay as they were.
        if (response == null || response.getResult() == null || response.getResult().getAudio_detail() == null
                || response.getResult().getAudio_detail().getData() == null) {
            return;
        }
        audio = response.getResult().getAudio_detail().getData();
        tv_title.setText(audio.getTitle());
        tv_intro.setText(audio.getIntro());
        tv_time.setText(audio.getAudio_time());
        MainImageLoader.displayImageViewRound_dp3(activity, audio.getCover(), iv_cover, 3);
        showLike();
        playList.clear();
        // Only the first entry of album_info feeds the playlist; with no entry, or no audios in
        // it, the list ends up empty.
        if (audio.getAlbum_info() != null && audio.getAlbum_info().size() > 0 && audio.getAlbum_info().get(0).getAudios() != null) {
            playList.addAll(audio.getAlbum_info().get(0).getAudios());
        }
        List<String> titles = new ArrayList<>();
        for (FmAudioItemBean item : playList) {
            titles.add(item.getTitle());
        }
        lv_audios.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, titles));
        if (startOnLoad) {
            startOnLoad = false;
            play("play");
        }
    }

    private void play(String action) {
        // Without a non-empty URL nothing is sent to the player; only a fixed toast is shown.
        if (audio == null || audio.getAudio_url() == null || audio.getAudio_url().equals("")) {
            ToastUtil.showLongToast(activity, "无语音文件可播放");
            return;
        }
        // The album id, audio id, texts and URL are sent with the TYPE_FM kind; the URL is what
        // onEventMainThread later matches incoming events against.
        AudioPlayManager.play(activity, action, 0, 0, albumId, 0, audio.getId(), audio.getTitle(), audio.getIntro(),
                audio.getCover(), audio.getAudio_time(), audio.getAudio_url(), AudioPlayManager.TYPE_FM);
    }

    private void like() {
        // A logged-out user gets an EventBus request to open the login screen instead of a like
        // call.
        if (!SmuserManager.isLogin()) {
            EventBus.getDefault().post(new ActivityEvent("open", "LoginActivity"));
            return;
        }
        if (audio != null) {
            // The second argument is 1 when the audio is not yet liked and 2 when it is; the third
            // argument, 1, is passed unchanged.
            fmManager.like("" + audio.getId(), audio.getIs_upvote() == 0 ? 1 : 2, 1);
        }
    }

    /** Shares the audio and offers its collect star (collect type 13, 我的收藏's audio page); an audio has no error report. */
    private void share() {
        if (audio == null) {
            return;
        }
        ShareDialog dialog = new ShareDialog(activity, ShareDialog.SHARE_COLLECT_SPOT_DETAIL, audio.getTitle(), audio.getCover(), audio.getAudio_url(), audio.getIntro());
        // The audio id is handed to the dialog through its setScenicId setter.
        dialog.setScenicId(audio.getId());
        dialog.setCollectType(COLLECT_AUDIO);
        dialog.show();
    }

    private void showLike() {
        // A null count shows as 0; is_upvote 1 picks one icon, and any other value picks the
        // other.
        tv_like.setText(audio.getUpvote_cnt() == null ? "0" : audio.getUpvote_cnt());
        tv_like.setCompoundDrawablesWithIntrinsicBounds(audio.getIs_upvote() == 1 ? R.mipmap.dianzan22 : R.mipmap.dianzan01, 0, 0, 0);
    }

    /**
     * Null or non-numeric counts are read as 0.
     */
    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * EventBus delivers AudioEvent here on the main thread through its onEventMainThread naming
     * convention.
     */
    public void onEventMainThread(AudioEvent event) {
        // Events for another audio, or those arriving before any detail has loaded, are ignored.
        // Matching is by URL, so two items with the same URL share the button state.
        if (audio == null || event.getExplainAudioBean() == null
                || audio.getAudio_url() == null || !audio.getAudio_url().equals(event.getExplainAudioBean().getAudioUrl())) {
            return;
        }
        int code = event.getCode();
        // PLAY_START and PLAYING show the pause label and refresh the time; every other code shows
        // the play label and leaves the time text as it was.
        if (code == AudioEvent.PLAY_START || code == AudioEvent.PLAYING) {
            tv_play.setText("暂停");
            showProgress();
        } else {
            tv_play.setText("播放");
        }
    }

    private void showProgress() {
        AudioService.Player player = AudioService.getmMediaPlayer();
        // With no player, or a duration of 0 or less, the time text keeps its last value, which at
        // first is the audio_time that show() set.
        if (player != null && player.getDuration() > 0) {
            tv_time.setText(DateUtil.getHHMMSS(player.getCurrentPosition()) + "/" + DateUtil.getHHMMSS(player.getDuration()));
        }
    }
}
