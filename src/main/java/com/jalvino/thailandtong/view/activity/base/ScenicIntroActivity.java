/*
 * Loads one scenic spot by the id extra with ScenicDetailManager. show then builds a
 * ScenicItemLinearLayout card from it, adds the card to fl_container and puts the intro text in
 * the content line. Tapping the card opens ScenicDetailActivity for the same spot.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.presenter.scenic.ScenicDetailManager;
import com.jalvino.thailandtong.presenter.scenic.TransformScenicbean;
import com.jalvino.thailandtong.view.activity.scenic.scenicdetails.ScenicDetailActivity;
import com.jalvino.thailandtong.view.widget.layout.ScenicItemLinearLayout;

/**
 * 景区介绍，按景区 id 打开：景区卡片（名称、地区、价格、标签、讲解点数，可播放简介）和简介文字；
 * 点景区图片进入景区详情地图。
 */
public class ScenicIntroActivity extends TitleActivity {

    public static void open(Activity activity, String id) {
        Intent intent = new Intent(activity, ScenicIntroActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("景区介绍");
        ScenicDetailManager manager = new ScenicDetailManager(this);
        // An unknown id leaves the screen empty; the manager shows the server's message.
        manager.setIGetScenicDetail(response -> {
            // A null response is ignored; a non-null one is expected to carry a result with a
            // scenic.
            if (response != null) {
                show(response.getResult().getScenic());
            }
        });
        // The id extra must be a decimal string, because Integer.parseInt throws on null or on
        // non-numeric text.
        manager.getScenicDetail(Integer.parseInt(getIntent().getStringExtra("id")), 0);
    }

    private void show(final ScenicDetailBean scenic) {
        // Each call adds a new card to the container without clearing it first, so show is
        // expected to run once per screen.
        ScenicItemLinearLayout scenicItem = new ScenicItemLinearLayout(this, false);
        scenicItem.setListener(new ScenicItemLinearLayout.UserOperationListener() {
            @Override
            public void onUserClick() {
                ScenicDetailActivity.open(ScenicIntroActivity.this, scenic.getId(), 0, false);
            }
        });
        // TransformScenicbean converts the detail bean into the data type the card's setData
        // takes.
        scenicItem.setData(new TransformScenicbean().ScenicDetailBeanToActivate(scenic));
        ((ViewGroup) findViewById(R.id.fl_container)).addView(scenicItem);
        // An empty or null intro hides the content line and leaves only the card.
        showContent(scenic.getIntro());
    }
}
