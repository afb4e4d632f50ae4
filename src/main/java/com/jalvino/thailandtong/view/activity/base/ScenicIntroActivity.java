package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 景区介绍，按景区 id 打开。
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
        showContent("景区 " + getIntent().getStringExtra("id"));
    }
}
