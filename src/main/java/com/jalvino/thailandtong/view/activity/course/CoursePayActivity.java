/*
 * Shows the amount passed in. On tap it sets the shared pay type to WeChat and calls payCourse
 * with the phone, product number, price type and order id from the intent, plus "app". It receives
 * OrderEvent through the EventBus onEventMainThread method and closes once a payment is reported.
 */
package com.jalvino.thailandtong.view.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.presenter.user.PayManager;

import android.widget.TextView;

/**
 * 课程订单支付：显示金额，微信支付未付的课程订单，支付成功后关闭。
 */
public class CoursePayActivity extends BaseActivity {

    /**
     * An empty order_id, as CourseDetailActivity passes, pays for a new order.
     */
    public static void open(Activity activity, String pay_price, String telephone, String product_no, String price_type, String order_id) {
        Intent intent = new Intent(activity, CoursePayActivity.class);
        intent.putExtra("pay_price", pay_price);
        intent.putExtra("telephone", telephone);
        intent.putExtra("product_no", product_no);
        intent.putExtra("price_type", price_type);
        intent.putExtra("order_id", order_id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_pay);
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_price)).setText("¥ " + intent.getStringExtra("pay_price"));
        final PayManager payManager = new PayManager(this);
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PAYTYPE is a static field shared across the app, so it is set right before each
                // payCourse call.
                PayManager.PAYTYPE = PayManager.PAYTYPE_WECHAT;
                payManager.payCourse(intent.getStringExtra("telephone"), intent.getStringExtra("product_no"),
                        intent.getStringExtra("price_type"), intent.getStringExtra("order_id"), "app");
            }
        });
    }

    public void onEventMainThread(OrderEvent orderEvent) {
        // Only a paid event closes the screen; any other OrderEvent leaves it open so the user can
        // try again.
        if (orderEvent.getPay()) {
            finish();
        }
    }
}
