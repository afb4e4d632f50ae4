package com.jalvino.thailandtong.view.activity.bao;

import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 每日说画列表。
 */
public class PaintingListActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("每日说画");
    }
}
