package com.jalvino.thailandtong.view.activity.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailResponseBean;
import com.jalvino.thailandtong.model.bean.response.ScenicSpotsBean;
import com.jalvino.thailandtong.presenter.scenic.ErrorCorrectionManager;
import com.jalvino.thailandtong.presenter.scenic.ScenicDetailManager;
import com.jalvino.thailandtong.view.adapter.ReportWrongAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 纠错：按 scenic_id（与 scenic_name）打开，列出该景区的讲解点（ReportWrongAdapter）供勾选，填写问题和电话后连同景区、
 * 城市和国家提交；isFastClick 供各处防止一秒内重复提交。
 */
public class ErrorCorrectionActivity extends BaseActivity {

    private static long lastClickTime;

    private ScenicDetailBean scenic;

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
        final String scenicId = getExtra("scenic_id");
        ((TextView) findViewById(R.id.tv_title)).setText("纠错 " + getExtra("scenic_name"));
        final ReportWrongAdapter adapter = new ReportWrongAdapter(this);
        ((ListView) findViewById(R.id.lv_spots)).setAdapter(adapter);
        ScenicDetailManager detailManager = new ScenicDetailManager(this);
        detailManager.setIGetScenicDetail(new ScenicDetailManager.IGetScenicDetail() {
            @Override
            public void onFinish(ScenicDetailResponseBean response) {
                if (response == null || response.getResult() == null || response.getResult().getScenic() == null) {
                    return;
                }
                scenic = response.getResult().getScenic();
                List<BroadCastPointBean> points = new ArrayList<>();
                for (ScenicSpotsBean spot : scenic.getMarkers().getSpots()) {
                    points.addAll(spot.getBroadcast_points());
                }
                adapter.setLs(points);
                adapter.notifyDataSetChanged();
            }
        });
        detailManager.getScenicDetail(scenicId.isEmpty() ? 0 : Integer.parseInt(scenicId), 1);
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
                // The chosen points go by id (select) and by name (other_select), with the scenic's city and country.
                List<String> names = new ArrayList<>();
                for (BroadCastPointBean point : adapter.getSpots()) {
                    if (adapter.getIds().contains("" + point.getId())) {
                        names.add(point.getName());
                    }
                }
                String cityId = scenic == null ? "" : scenic.getCity_id();
                String countryId = scenic == null || scenic.getCountry() == null ? "" : "" + scenic.getCountry().getId();
                manager.postErrorCorrectionMsg(getExtra("type_id"), TextUtils.join(",", adapter.getIds()),
                        cityId, TextUtils.join(",", names), new ArrayList<String>(), content, countryId, scenicId,
                        etPhone.getText().toString().trim(), null, null, "");
            }
        });
    }

    private String getExtra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}
