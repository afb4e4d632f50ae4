/*
 * Shows one topic with its voice replies, the hot topics for the same city, and a button for
 * replying by voice. It uses two ImpressionManager instances, each with its own callback, so the
 * two answers are handled apart: detailManager fetches the topic by topic_id and hotManager
 * fetches the city list by city_id. record toggles a MediaRecorder held in a field, and a finished
 * reply goes out through detailManager. initData runs both fetches and runs again on event 20001.
 */
package com.jalvino.thailandtong.view.activity.topic;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import com.bratetra.basecomponet.common.eventbean.MessageEvent;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivityEx;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.databinding.TopicItemActivityBinding;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.model.bean.topicReplyEventBean;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.adapter.HotTopicAdapter;
import com.jalvino.thailandtong.view.adapter.TopicItemReplyAdapter;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInitiateTopic;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 一个话题：内容与语音回复（TopicItemReplyAdapter：播放、点赞），录音回复，同城热门话题（HotTopicAdapter），
 * 我的话题、全部话题与发起话题的入口；按 topic_id 与 city_id 打开。
 */
public class TopicItemActivity extends BaseActivityEx<TopicItemActivityBinding> {

    private String topicId;
    private String cityId;
    private ImpressionManager detailManager;
    private ImpressionManager hotManager;
    private TopicItemReplyAdapter replyAdapter;
    private HotTopicAdapter hotAdapter;
    private TextView tvRecord;
    /**
     * The recorder is non-null only while a recording runs, and record uses that to tell a start
     * tap from a stop tap.
     */
    private MediaRecorder recorder;
    /**
     * The recording target lives in the cache dir under one fixed name, so each new recording
     * overwrites the last.
     */
    private File voice;
    /**
     * Wall-clock time in milliseconds when recording started, used to work out the reply length.
     */
    private long recordStart;

    public static void open(Activity activity, String topicId, String cityId) {
        Intent intent = new Intent(activity, TopicItemActivity.class);
        intent.putExtra("topic_id", topicId);
        intent.putExtra("city_id", cityId);
        activity.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.topic_item_activity;
    }

    @Override
    protected void initView() {
        topicId = getIntent().getStringExtra("topic_id");
        cityId = getIntent().getStringExtra("city_id");
        binding.ivback.setOnClickListener(v -> finish());
        binding.tvWdht.setText("我的话题");
        binding.tvWdht.setOnClickListener(v -> {
            // My topics needs a logged-in user; without one, the tap shows a toast, opens the
            // login screen and does nothing else.
            if (!SmuserManager.isLogin()) {
                ToastUtil.showLongToast(this, R.string.please_login_first);
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            MyTopicListActivity.open(this, cityId);
        });
        binding.tvTtj.setText("热门话题");
        binding.tvMuseumMore.setText("全部话题");
        binding.lltQbht.setOnClickListener(v -> TopicListActivity.open(this, cityId, ""));
        binding.tvFqht.setText("发起话题");
        binding.tvFqht.setOnClickListener(v -> new DialogInitiateTopic(this, cityId).show());
        replyAdapter = new TopicItemReplyAdapter(this);
        binding.rvList.setAdapter(replyAdapter);
        hotAdapter = new HotTopicAdapter(this);
        // Tapping a hot topic opens another TopicItemActivity on top of this one, with the same
        // city id.
        hotAdapter.setOnItemClickListener((view, position) -> open(this, hotAdapter.getTopic_list().get(position).getId(), cityId));
        binding.rvRmht.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRmht.setAdapter(hotAdapter);
        tvRecord = (TextView) findViewById(R.id.tv_record);
        tvRecord.setOnClickListener(v -> record());
        detailManager = new ImpressionManager(this);
        detailManager.setManagerInterfaceTop(new ImpressionManager.ManagerInterfaceTop() {
            @Override
            public void onloadTopicLIstData(Topic topic) {
                Topic.Result.Items item = topic.getResult().getItems().get(0);
                binding.tvTitle.setText(item.getContent());
                replyAdapter.setTopic_list(item.getReply_list());
            }
        });
        hotManager = new ImpressionManager(this);
        hotManager.setManagerInterfaceTop(new ImpressionManager.ManagerInterfaceTop() {
            @Override
            public void onloadTopicLIstData(Topic topic) {
                hotAdapter.setTopic_list(topic.getResult().getRecommend_topic().getResult().getItems());
            }
        });
    }

    @Override
    protected void initData() {
        detailManager.getTopic_detail(topicId);
        hotManager.getTopicList(cityId);
    }

    /** First tap records a voice reply, the second stops it and sends it with its length in seconds. */
    private void record() {
        if (recorder == null) {
            // Without microphone permission, the tap only asks for it with request code 1 and
            // recording does not start; a later tap after the grant starts it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                return;
            }
            voice = new File(getCacheDir(), "topic_reply.amr");
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder needs this order: source, then format, then encoder and output file,
            // then prepare and start.
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voice.getPath());
            try {
                new FileOutputStream(voice).close(); // the recorder writes into this file
                recorder.prepare();
            } catch (Exception e) {
                recorder.release();
                recorder = null;
                return;
            }
            recorder.start();
            recordStart = System.currentTimeMillis();
            tvRecord.setText("停止并发送");
            return;
        }
        try {
            // stop throws a RuntimeException when no valid audio was captured, for example after a
            // very quick second tap. In that case the recorder is released, the label is reset and
            // nothing is sent.
            recorder.stop();
        } catch (RuntimeException e) {
            recorder.release();
            recorder = null;
            tvRecord.setText("录音回复");
            return;
        }
        recorder.release();
        recorder = null;
        tvRecord.setText("录音回复");
        // The length is in whole seconds, rounded down, with a minimum of 1: 2.7 s gives 2, and
        // 0.4 s gives 1.
        long seconds = Math.max(1, (System.currentTimeMillis() - recordStart) / 1000);
        // The duration is sent as a string together with the path of the recorded file.
        detailManager.opic_reply(new topicReplyEventBean(topicId, "" + seconds, voice.getPath()));
    }

    /** 20001: a topic was started, a reply liked or a voice reply sent. */
    public void onEventMainThread(MessageEvent event) {
        if (event.getEventId() == 20001) {
            // Reruns both the topic detail request and the hot list request, so the replies and
            // the hot topics refresh together.
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // A recorder still held when the screen closes is released here, which frees the
        // microphone.
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
    }
}
