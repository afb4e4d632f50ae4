/*
 * Sets the title and a fixed prompt inviting the user to say where they want to go; no list or
 * request is set up here.
 */
package com.jalvino.thailandtong.view.activity.discover;

import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 告诉我们你想去哪里玩。
 */
public class WherePlayActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("想去哪里玩");
        showContent("没有找到想去的地方？告诉我们吧");
    }
}
