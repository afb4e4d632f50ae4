/*
 * Shows the message list by hosting a MessageListFragment, with an empty argument Bundle, under
 * the "消息" title bar.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.fragment.MessageListFragment;

/**
 * 我的消息：承载 MessageListFragment。
 */
public class MessageActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("消息");
        hostFragment(new MessageListFragment(), new Bundle());
    }
}
