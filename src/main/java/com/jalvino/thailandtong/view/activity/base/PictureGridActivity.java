package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.List;

/**
 * 图片与视频：显示传入的图片和视频数量；type 0 景区/博物馆，1 目的地，2 展览。
 */
public class PictureGridActivity extends TitleActivity {

    public static void open(Activity activity, String id, Serializable pics, Serializable vods, int type) {
        Intent intent = new Intent(activity, PictureGridActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("pics", pics);
        intent.putExtra("vods", vods);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("图片");
        Serializable pics = getIntent().getSerializableExtra("pics");
        Serializable vods = getIntent().getSerializableExtra("vods");
        int picCount = pics instanceof List ? ((List) pics).size() : 0;
        int vodCount = vods instanceof List ? ((List) vods).size() : 0;
        showContent("图片 " + picCount + " 张，视频 " + vodCount + " 个");
    }
}
