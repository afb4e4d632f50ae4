package com.jalvino.thailandtong.view.activity.scenic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bratetra.basecomponet.common.bean.response.CityInfoBean;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.google.gson.Gson;
import com.jalvino.thailandtong.R;

/**
 * 选择城市：点当前定位城市或输入城市名，以 JSON 形式在 "cityBean" 中返回 CityInfoBean.CityBean。
 */
public class CitySelectActivity extends BaseActivity implements View.OnClickListener {

    private EditText etCity;
    private TextView tvLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_select);
        etCity = (EditText) findViewById(R.id.et_city);
        tvLocation = (TextView) findViewById(R.id.tv_location_city);
        String located = SharedPreference.getLocationCityName();
        if (located == null || located.length() == 0) {
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setText(located);
        }
        tvLocation.setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String name = v.getId() == R.id.tv_location_city ? tvLocation.getText().toString() : etCity.getText().toString().trim();
        if (name.length() == 0) {
            return;
        }
        CityInfoBean.CityBean cityBean = new CityInfoBean.CityBean();
        cityBean.setName(name);
        cityBean.setCity(true);
        if (v.getId() == R.id.tv_location_city) {
            cityBean.setId(SharedPreference.getLocationCityId());
        }
        Intent data = new Intent();
        data.putExtra("cityBean", new Gson().toJson(cityBean));
        setResult(RESULT_OK, data);
        finish();
    }
}
