/*
 * Shows a logout entry only when SmuserManager reports a logged-in user. Tapping it overwrites the
 * stored user with an empty AccountInfoBean, posts a UserEvent with logout set on the default
 * EventBus, and closes the screen.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.jalvino.thailandtong.model.bean.eventbean.UserEvent;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;

import de.greenrobot.event.EventBus;

/**
 * 设置：登录时可退出登录（清除保存的用户并通知个人中心）。
 */
public class SettingActivity extends TitleActivity {

    /**
     * Starts whatever activity class it is given; it does not have to be SettingActivity.
     */
    public static void open(Activity activity, Class<?> clazz) {
        activity.startActivity(new Intent(activity, clazz));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("设置");
        // A logged-out user sees only the title.
        if (!SmuserManager.isLogin()) {
            return;
        }
        showContent("退出登录");
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored user is cleared before the event is posted, so any subscriber that
                // reads SharedPreference afterward sees the empty user.
                SharedPreference.setUserInfo(new AccountInfoBean());
                UserEvent userEvent = new UserEvent();
                userEvent.setLogout(true);
                EventBus.getDefault().post(userEvent);
                finish();
            }
        });
    }
}
