/*
 * Lists topics for one destination. initView wires the adapter and an ImpressionManager callback,
 * and initData then asks the manager for the topic list by city_id. The callback takes the items
 * from the topic_list branch of the response, hands them to the adapter and shows the empty notice
 * when there are none. Tapping a row opens TopicItemActivity for that topic with the same city id.
 */
package com.jalvino.thailandtong.view.activity.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bratetra.basecomponet.common.view.activity.BaseActivityEx;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.databinding.MyTopicListActivityBinding;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.view.adapter.TopicMyAdapter;

import java.util.List;

/**
 * 我的话题：当前用户在该目的地发起的话题（topic_list，TopicMyHolder 行），点一条看它的语音回复；按 city_id 打开。
 */
public class MyTopicListActivity extends BaseActivityEx<MyTopicListActivityBinding> {

    private String cityId;
    private ImpressionManager manager;

    public static void open(Activity activity, String cityId) {
        activity.startActivity(new Intent(activity, MyTopicListActivity.class).putExtra("city_id", cityId));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.my_topic_list_activity;
    }

    @Override
    protected void initView() {
        cityId = getIntent().getStringExtra("city_id");
        binding.tvTitle.setText("我的话题");
        binding.tvNothing.setText("还没有发起过话题");
        binding.ivExit.setOnClickListener(v -> finish());
        final TopicMyAdapter adapter = new TopicMyAdapter(this);
        // The position indexes the adapter's current list at tap time, so the tap reads whatever
        // setTopics last stored.
        adapter.setOnItemClickListener((view, position) -> TopicItemActivity.open(this, adapter.getTopics().get(position).getId(), cityId));
        binding.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rvList.setAdapter(adapter);
        manager = new ImpressionManager(this);
        manager.setManagerInterfaceTop(new ImpressionManager.ManagerInterfaceTop() {
            @Override
            public void onloadTopicLIstData(Topic topic) {
                List<Topic.Result.Items> items = topic.getResult().getTopic_list().getResult().getItems();
                adapter.setTopics(items);
                // A null list and an empty list both show the 还没有发起过话题 notice; a non-empty result
                // hides it again.
                binding.lltNothing.setVisibility(items == null || items.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        manager.getTopicList(cityId);
    }
}
