package com.jalvino.thailandtong.view.activity.discover;

import android.content.Intent;
import android.os.Bundle;

import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.PathResponseBean;
import com.jalvino.thailandtong.view.fragment.MapNavigateFragment;
import com.jalvino.thailandtong.view.fragment.PlanPathNavigateFragment;

/**
 * 路线规划：上方选起点终点（PlanPathNavigateFragment），下方地图（MapNavigateFragment）标出所选两点。
 */
public class PlanPathActivity extends BaseActivity {

    private PlanPathNavigateFragment planFragment;
    private MapNavigateFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_path);
        Bundle args = new Bundle();
        args.putSerializable("startPosition", getIntent().getSerializableExtra("startPosition"));
        args.putSerializable("endPosition", getIntent().getSerializableExtra("endPosition"));
        planFragment = new PlanPathNavigateFragment();
        planFragment.setArguments(args);
        mapFragment = new MapNavigateFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_plan, planFragment)
                .replace(R.id.fl_map, mapFragment)
                .commit();
    }

    public void requestPath(PathResponseBean.Coordinate start, PathResponseBean.Coordinate end) {
        mapFragment.addMarker(start, "起", R.drawable.icon_marker_green);
        mapFragment.addMarker(end, "终", R.drawable.icon_marker_red);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && (requestCode == PlanPathNavigateFragment.START_REQUEST_CODE
                || requestCode == PlanPathNavigateFragment.END_REQUEST_CODE)) {
            planFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
