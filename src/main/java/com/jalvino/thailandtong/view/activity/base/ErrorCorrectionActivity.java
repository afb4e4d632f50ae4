package com.jalvino.thailandtong.view.activity.base;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.presenter.scenic.ErrorCorrectionManager;

import java.util.ArrayList;

/**
 * 纠错：填写问题和电话后提交；isFastClick 供各处防止一秒内重复提交。
 */
public class ErrorCorrectionActivity extends BaseActivity {

    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_error_correction);
        final EditText etContent = (EditText) findViewById(R.id.et_content);
        final EditText etPhone = (EditText) findViewById(R.id.et_phone);
        final ErrorCorrectionManager manager = new ErrorCorrectionManager(this);
        manager.setSubListener(new ErrorCorrectionManager.SubListerer() {
            @Override
            public void onSub() {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_submit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etContent.getText().toString().trim();
                if (content.length() == 0) {
                    ToastUtil.showLongToast(ErrorCorrectionActivity.this, "请填写纠错内容");
                    return;
                }
                if (isFastClick()) {
                    return;
                }
                manager.postErrorCorrectionMsg(getExtra("type_id"), "", getExtra("city_id"), "", new ArrayList<String>(),
                        content, getExtra("country_id"), "", etPhone.getText().toString().trim(), null, null, "");
            }
        });
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
