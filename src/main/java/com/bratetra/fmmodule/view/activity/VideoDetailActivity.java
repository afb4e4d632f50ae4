/*
 * Shows one FM video by id. open() starts the activity with the id as an extra, and onCreate binds
 * the views and asks FmManager for that item's detail. The success callback either toasts the
 * server's error message or hands the item to show(), which fills in the title, intro, player url
 * and cover. Playback follows the page's lifecycle: onPause releases every Jzvd player, and a back
 * press goes to Jzvd first and only closes the page when Jzvd does not consume it.
 */
package com.bratetra.fmmodule.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.fmmodule.R;
import com.bratetra.fmmodule.model.FmAudioListResponse;
import com.bratetra.fmmodule.presenter.FmManager;
import com.bratetra.fmmodule.view.custom.MyJzvdStd;

import cn.jzvd.Jzvd;

/** One FM video: loads its detail and plays vod_url in the page's video player; an unknown one shows the server's message. */
public class VideoDetailActivity extends BaseActivity {
    private Activity activity;
    private MyJzvdStd videoplayer;
    private TextView tv_title, tv_intro;

    /**
     * The id is read back in onCreate with a default of 0, so a start that skips this method
     * requests item 0.
     */
    public static void open(Activity activity, int id) {
        Intent intent = new Intent(activity, VideoDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept in a field so that the anonymous callbacks below can reach the activity.
        activity = this;
        setContentView(R.layout.activity_video_detail);
        videoplayer = (MyJzvdStd) findViewById(R.id.videoplayer);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_intro = (TextView) findViewById(R.id.tv_intro);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        FmManager fmManager = new FmManager(activity);
        fmManager.setiFmAudioDetail(new FmManager.IFmAudioDetail() {
            @Override
            public void onSuccess(FmAudioListResponse response) {
                // Any non-null error code other than "1" counts as a failure. A response with no
                // error code at all falls through to the data check. A null response or missing
                // data does nothing, which leaves the page blank.
                if (response != null && response.getErrorCode() != null && !"1".equals(response.getErrorCode())) {
                    ToastUtil.showLongToast(activity, response.getErrorMsg());
                } else if (response != null && response.getResult() != null && response.getResult().getAudio_detail() != null
                        && response.getResult().getAudio_detail().getData() != null) {
                    show(response.getResult().getAudio_detail().getData());
                }
            }
        });
        // The listener is registered before this call, so the response always has a receiver.
        fmManager.getFmAudioDetail(getIntent().getIntExtra("id", 0), 0, AudioDetailActivity.PLAY_LIST_ONLINE, true);
    }

    private void show(FmAudioItemBean video) {
        tv_title.setText(video.getTitle());
        tv_intro.setText(video.getIntro());
        // A missing or empty vod_url leaves the player unset, but the title, intro and cover are
        // still shown.
        if (video.getVod_url() != null && !video.getVod_url().equals("")) {
            videoplayer.setUp(video.getVod_url(), video.getTitle(), Jzvd.SCREEN_NORMAL);
        }
        // The cover is drawn into the player's own thumbnail view rather than into a separate
        // image.
        MainImageLoader.displayImageViewRound_dp3(activity, video.getCover(), videoplayer.thumbImageView, 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops playback whenever the page leaves the foreground, not only when it
        // is destroyed.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }
}
