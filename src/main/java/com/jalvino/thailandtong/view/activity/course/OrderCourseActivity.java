package com.jalvino.thailandtong.view.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CourseOrderBean;
import com.jalvino.thailandtong.model.bean.response.CourseOrderResponse;
import com.jalvino.thailandtong.presenter.course.CourseManager;
import com.jalvino.thailandtong.view.adapter.CourseOrderAdapter;

import java.util.ArrayList;

/**
 * 课程订单：列出全部课程订单（CourseOrderAdapter，可去支付或查看课程），支付成功后重新加载。
 */
public class OrderCourseActivity extends BaseActivity {

    private final ArrayList<CourseOrderBean> orders = new ArrayList<>();
    private CourseOrderAdapter adapter;
    private CourseManager courseManager;
    private TextView tvContent;

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, OrderCourseActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_screen);
        ((TextView) findViewById(R.id.tv_title)).setText("课程订单");
        tvContent = (TextView) findViewById(R.id.tv_content);
        tvContent.setText("暂无课程订单");
        findViewById(R.id.tv_action).setVisibility(View.GONE);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new CourseOrderAdapter(this, orders);
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        courseManager = new CourseManager(this);
        courseManager.setiCourseOrder(new CourseManager.ICourseOrder() {
            @Override
            public void onSuccess(CourseOrderResponse data) {
                if (data != null && data.getResult() != null && data.getResult().getItems() != null) {
                    orders.addAll(data.getResult().getItems());
                }
                adapter.notifyDataSetChanged();
                tvContent.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
        load();
    }

    private void load() {
        orders.clear();
        courseManager.setPage_fromme(1);
        courseManager.getCourseOrderList("");
    }

    public void onEventMainThread(OrderEvent orderEvent) {
        if (orderEvent.getPay()) {
            load();
        }
    }
}
