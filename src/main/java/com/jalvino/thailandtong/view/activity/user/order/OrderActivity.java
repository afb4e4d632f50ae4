/*
 * Shows orders of one type inside an OrderFragment. open puts the type into the Intent, and
 * onCreate hands it to the fragment through setOrderType rather than through arguments, hosting
 * the fragment with a null Bundle.
 */
package com.jalvino.thailandtong.view.activity.user.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.fragment.OrderFragment;

/**
 * 我的订单：承载 OrderFragment，type 为订单类型（"0" 待支付、"-1" 全部订单、"1" 已支付）。
 */
public class OrderActivity extends TitleActivity {

    public static void open(Activity activity, String type) {
        Intent intent = new Intent(activity, OrderActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen("我的订单");
        OrderFragment orderFragment = new OrderFragment();
        // A missing type extra reaches the fragment as null.
        orderFragment.setOrderType(getIntent().getStringExtra("type"));
        hostFragment(orderFragment, null);
    }
}
