package com.jalvino.thailandtong.view.activity.bao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 分享宝物/画作：显示要分享的条目。
 */
public class ShareBaoActivity extends TitleActivity {

    public static void open(Activity activity, BaoBean bean, String from) {
        Intent intent = new Intent(activity, ShareBaoActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("from", from);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("分享");
        BaoBean bean = (BaoBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            showContent("painting".equals(getIntent().getStringExtra("from")) ? bean.getZh_name() : bean.getTitle());
        }
    }
}
