package com.jalvino.thailandtong.view.activity.base;

import android.os.Bundle;

/**
 * 已购内容。
 */
public class PurchasedActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("已购");
    }
}
