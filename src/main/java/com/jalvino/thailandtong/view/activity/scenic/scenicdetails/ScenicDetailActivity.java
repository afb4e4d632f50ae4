package com.jalvino.thailandtong.view.activity.scenic.scenicdetails;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 景区详情，按景区 id 打开；spotId 为要定位的讲解点（0 为无），isFromPush 表示从推送打开。
 */
public class ScenicDetailActivity extends TitleActivity {

    public static void open(Activity activity, int scenicId, int spotId, boolean isFromPush) {
        Intent intent = new Intent(activity, ScenicDetailActivity.class);
        intent.putExtra("scenicId", scenicId);
        intent.putExtra("spotId", spotId);
        intent.putExtra("isFromPush", isFromPush);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("景区详情");
        showContent("景区 " + getIntent().getIntExtra("scenicId", 0));
    }
}
