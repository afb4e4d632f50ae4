/*
 * Route planning screen. It hosts PlanPathNavigateFragment, which is given the start and end
 * positions from the intent, and MapNavigateFragment. requestPath asks the planning URL for a path
 * between two coordinates and passes the first result to the map fragment to draw.
 * onActivityResult forwards the two point-picker results to the plan fragment.
 */
package com.jalvino.thailandtong.view.activity.discover;

import android.content.Intent;
import android.os.Bundle;

import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.PathResponseBean;
import com.jalvino.thailandtong.view.fragment.MapNavigateFragment;
import com.jalvino.thailandtong.view.fragment.PlanPathNavigateFragment;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;

/**
 * 路线规划：上方选起点终点（PlanPathNavigateFragment），下方地图（MapNavigateFragment）画出服务器规划的步行路线。
 */
public class PlanPathActivity extends BaseActivity {

    private PlanPathNavigateFragment planFragment;
    private MapNavigateFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plan_path);
        Bundle args = new Bundle();
        // The positions are copied into the fragment's arguments unchanged; either one may be null
        // if the intent did not carry it.
        args.putSerializable("startPosition", getIntent().getSerializableExtra("startPosition"));
        args.putSerializable("endPosition", getIntent().getSerializableExtra("endPosition"));
        planFragment = new PlanPathNavigateFragment();
        planFragment.setArguments(args);
        mapFragment = new MapNavigateFragment();
        // Both fragments are placed in one transaction, so they are committed together.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_plan, planFragment)
                .replace(R.id.fl_map, mapFragment)
                .commit();
    }

    /** Asks the server for a walking path between the two points and draws its first leg on the map. */
    public void requestPath(PathResponseBean.Coordinate start, PathResponseBean.Coordinate end) {
        // A start of 13.7,100.5 and an end of 13.8,100.6 add
        // "?origin=13.7,100.5&destination=13.8,100.6" to the planning URL.
        String url = APIURL.URL_PLAN_PATH() + "?origin=" + start.getLat() + "," + start.getLng()
                + "&destination=" + end.getLat() + "," + end.getLng();
        // The empty body makes an anonymous subclass, so the request's class carries
        // PathResponseBean as its type argument.
        JsonAbsRequest<PathResponseBean> request = new JsonAbsRequest<PathResponseBean>(url) {
        };
        request.setHttpListener(new HttpListener<PathResponseBean>() {
            @Override
            public void onSuccess(PathResponseBean data, Response<PathResponseBean> response) {
                super.onSuccess(data, response);
                // The path is drawn only when the code is "1" and at least one result is present,
                // and only the first result is drawn; otherwise the server's message is shown.
                if ("1".equals(data.getErrorCode()) && !data.getResult().isEmpty()) {
                    mapFragment.drawPath(data.getResult().get(0));
                } else {
                    ToastUtil.showLongToast(PlanPathActivity.this, data.getErrorMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<PathResponseBean> response) {
                super.onFailure(e, response);
                // A transport failure shows the generic network message, and the map is left
                // unchanged.
                ToastUtil.showLongToast(PlanPathActivity.this, R.string.network_unusable);
            }
        });
        // The request runs asynchronously, so the listener's callbacks arrive after this method
        // has returned.
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for the start and end picker requests that come back with data are passed
        // to the plan fragment; everything else stops at super.
        if (data != null && (requestCode == PlanPathNavigateFragment.START_REQUEST_CODE
                || requestCode == PlanPathNavigateFragment.END_REQUEST_CODE)) {
            planFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
