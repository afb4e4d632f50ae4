package com.jalvino.thailandtong.view.activity.user;

import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 我的钱包。
 */
public class MineWalletActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("我的钱包");
    }
}
