/*
 * Shows the museum of the passed painting, under its Chinese name as the title, with a marker when
 * the hd flag was set.
 */
package com.jalvino.thailandtong.view.activity.bao;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 横屏看画：显示传入的画作，hd 表示已加载高清图。
 */
public class BaoHorizontalActivity extends TitleActivity {

    public static void open(Activity activity, BaoBean bean, boolean hd) {
        Intent intent = new Intent(activity, BaoHorizontalActivity.class);
        intent.putExtra("bean", bean);
        intent.putExtra("hd", hd);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaoBean bean = (BaoBean) getIntent().getSerializableExtra("bean");
        // A missing bean gives an empty title and no content.
        initScreen(bean == null ? "" : bean.getZh_name());
        if (bean != null) {
            // The flag defaults to false when absent, so no marker is added.
            showContent(bean.getMuseum() + (getIntent().getBooleanExtra("hd", false) ? "（高清）" : ""));
        }
    }
}
