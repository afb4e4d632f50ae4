/*
 * Lists all topics of one destination. initView stores city_id, shows city_name as given, and
 * attaches an ImpressionManager callback that reads the topic_all branch of the response into a
 * HotTopicAdapter. initData makes the first request by city id, and event 20001 repeats the same
 * request. Tapping a row opens TopicItemActivity with that topic's id and the same city id, and
 * the 发起话题 button opens DialogInitiateTopic for this city.
 */
package com.jalvino.thailandtong.view.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bratetra.basecomponet.common.eventbean.MessageEvent;
import com.bratetra.basecomponet.common.view.activity.BaseActivityEx;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.databinding.TopicListActivityBinding;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.view.adapter.HotTopicAdapter;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInitiateTopic;

import java.util.List;

/**
 * 话题：一个目的地的全部话题（HotTopicAdapter），点一条看它的语音回复，可发起话题；按 city_id（与 city_name）打开。
 */
public class TopicListActivity extends BaseActivityEx<TopicListActivityBinding> {

    private String cityId;
    private ImpressionManager manager;
    private HotTopicAdapter adapter;

    public static void open(Activity activity, String cityId, String cityName) {
        Intent intent = new Intent(activity, TopicListActivity.class);
        intent.putExtra("city_id", cityId);
        intent.putExtra("city_name", cityName);
        activity.startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.topic_list_activity;
    }

    @Override
    protected void initView() {
        cityId = getIntent().getStringExtra("city_id");
        binding.tvTitle.setText("话题");
        // A missing city_name leaves the label empty, because setText shows nothing for null.
        binding.tvCityName.setText(getIntent().getStringExtra("city_name"));
        binding.ivExit.setOnClickListener(v -> finish());
        binding.tvFqht.setOnClickListener(v -> new DialogInitiateTopic(this, cityId).show());
        adapter = new HotTopicAdapter(this);
        // The row is looked up in the adapter's list at tap time, so it matches the rows last set
        // by the callback.
        adapter.setOnItemClickListener((view, position) -> TopicItemActivity.open(this, adapter.getTopic_list().get(position).getId(), cityId));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        manager = new ImpressionManager(this);
        manager.setManagerInterfaceTop(new ImpressionManager.ManagerInterfaceTop() {
            @Override
            public void onloadTopicLIstData(Topic topic) {
                List<Topic.Result.Items> items = topic.getResult().getTopic_all().getResult().getItems();
                adapter.setTopic_list(items);
                // Null and empty both show the empty notice; any other result hides it, including
                // a refresh that brings topics back.
                binding.lltNothing.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        manager.getTopicList(cityId);
    }

    /** 20001: a topic was started, liked or answered. */
    public void onEventMainThread(MessageEvent event) {
        if (event.getEventId() == 20001) {
            // Sends the same request as initData, and the callback then sets the adapter's list
            // anew.
            manager.getTopicList(cityId);
        }
    }
}
