/*
 * Shows the nickname and phone number from the AccountInfoBean passed as the "info" extra under a
 * fixed title.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.os.Bundle;

import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 个人资料：显示传入（"info"）的用户昵称与手机号。
 */
public class PersonDataActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("个人资料");
        AccountInfoBean info = (AccountInfoBean) getIntent().getSerializableExtra("info");
        // Without the extra nothing is shown, and a null nickname prints as blank.
        if (info != null) {
            showContent("昵称：" + (info.getNickName() == null ? "" : info.getNickName()) + "\n手机：" + info.getTelephone());
        }
    }
}
