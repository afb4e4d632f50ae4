/*
 * Shows the title and museum of the treasure passed in the intent, under the screen title 每日一宝.
 */
package com.jalvino.thailandtong.view.activity.bao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;

import java.io.Serializable;
import java.util.List;

/**
 * 每日一宝：显示传入的宝物。
 */
public class BaoGalleryActivity extends TitleActivity {

    public static void open(Activity activity, BaoBean bean, List<BaoBean> list) {
        Intent intent = new Intent(activity, BaoGalleryActivity.class);
        intent.putExtra("bean", bean);
        // The list is stored as one Serializable extra, so its runtime class must be serializable
        // or the cast fails.
        intent.putExtra("beanList", (Serializable) list);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("每日一宝");
        BaoBean bean = (BaoBean) getIntent().getSerializableExtra("bean");
        // Without a bean, only the screen title is shown.
        if (bean != null) {
            showContent(bean.getTitle() + "\n" + bean.getMuseum());
        }
    }
}
