/*
 * Lists the user's course orders through CourseManager's order callback into CourseOrderAdapter.
 * load clears the shared orders list, resets paging to page 1 and requests again. It runs once
 * from onCreate and again whenever an OrderEvent reports a payment.
 */
package com.jalvino.thailandtong.view.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.model.bean.response.CourseOrderBean;
import com.jalvino.thailandtong.model.bean.response.CourseOrderResponse;
import com.jalvino.thailandtong.presenter.course.CourseManager;
import com.jalvino.thailandtong.view.adapter.CourseOrderAdapter;

import java.util.ArrayList;

/**
 * 课程订单：列出全部课程订单（CourseOrderAdapter，可去支付或查看课程），支付成功后重新加载。
 */
public class OrderCourseActivity extends TitleActivity {

    private final ArrayList<CourseOrderBean> orders = new ArrayList<>();
    private CourseOrderAdapter adapter;
    private CourseManager courseManager;

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, OrderCourseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_list_screen, "课程订单");
        // The empty-list text is set now, but whether it shows is only decided once a response
        // arrives.
        tvContent.setText("暂无课程订单");
        findViewById(R.id.tv_action).setVisibility(View.GONE);
        adapter = new CourseOrderAdapter(this, orders);
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        courseManager = new CourseManager(this);
        courseManager.setiCourseOrder(new CourseManager.ICourseOrder() {
            @Override
            public void onSuccess(CourseOrderResponse data) {
                if (data != null && data.getResult() != null && data.getResult().getItems() != null) {
                    // New items are appended to the list the adapter holds; a response with
                    // missing parts adds nothing and still updates the screen.
                    orders.addAll(data.getResult().getItems());
                }
                adapter.notifyDataSetChanged();
                // The empty text shows only when no orders exist after the response.
                tvContent.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        load();
    }

    private void load() {
        // The list is cleared first and paging goes back to page 1 before the request, so a reload
        // after payment replaces the orders instead of adding duplicates.
        orders.clear();
        adapter.notifyDataSetChanged();
        courseManager.setPage_fromme(1);
        courseManager.getCourseOrderList("");
    }

    public void onEventMainThread(OrderEvent orderEvent) {
        // Only paid events reload; the new list then shows the order's updated state.
        if (orderEvent.getPay()) {
            load();
        }
    }
}
