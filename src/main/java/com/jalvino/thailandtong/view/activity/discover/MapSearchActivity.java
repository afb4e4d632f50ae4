/*
 * Offers the current location as a start or end point of a route. Tapping the line builds a
 * GoogleData from the text shown and the saved latitude and longitude, returns it under the key
 * "googleData" with result code 100, and closes the screen.
 */
package com.jalvino.thailandtong.view.activity.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.jalvino.thailandtong.model.bean.response.GoogleData;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;

/**
 * 选择路线的起点或终点；选定的地点以结果码 100 和 "googleData" 返回。
 */
public class MapSearchActivity extends TitleActivity {

    /**
     * Callers must check for this code rather than RESULT_OK.
     */
    public static final int RESULT_GOOGLE_DATA = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("选择地点");
        // This line is the screen's only choice and also the name the chosen place gets.
        showContent("使用我的位置");
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleData.Location location = new GoogleData.Location();
                // The coordinates come from the location last saved in SharedPreference, not from
                // a new location fix.
                location.setLat(SharedPreference.getLocationLat());
                location.setLng(SharedPreference.getLocationLng());
                GoogleData googleData = new GoogleData();
                googleData.setName(((TextView) v).getText().toString());
                googleData.setLocation(location);
                Intent data = new Intent();
                data.putExtra("googleData", googleData);
                // The result is set before finish, so the caller receives it in onActivityResult.
                setResult(RESULT_GOOGLE_DATA, data);
                finish();
            }
        });
    }
}
