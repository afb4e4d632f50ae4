/*
 * Lets the user pick a coupon for an order. It loads the coupon list through CouponManager and
 * shows each coupon with CouponActivity.couponText. A tap posts the chosen Coupon on the default
 * EventBus and closes the screen. A coupon is accepted only if its status is 1 and its minimum
 * price is not above the order price from the "price" extra. The action button posts a blank
 * Coupon to mean no coupon.
 */
package com.jalvino.thailandtong.view.activity.user.shoppingcart;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.user.model.Coupon;
import com.bratetra.basecomponet.user.model.CouponListBean;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.presenter.user.CouponManager;
import com.jalvino.thailandtong.view.activity.user.coupon.CouponActivity;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 选择优惠券：price 为订单金额；选中的券经 EventBus 发回结算页，"不使用优惠券" 发回 id 为 0 的券。
 */
public class DiscountActivity extends TitleActivity {

    /**
     * Kept in the same order as the adapter's rows, so a row position indexes this list directly.
     */
    private final List<Coupon> coupons = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_list_screen, "选择优惠券");
        tvContent.setText("订单金额 ¥ " + getIntent().getStringExtra("price"));
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = (ListView) findViewById(R.id.lv_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Coupon coupon = coupons.get(position);
                // With price "80", a status-1 coupon with limit 100 is refused and one with limit
                // 50 is chosen. If the price does not parse, the limit is compared with 0.
                if (coupon.getStatus() != 1 || coupon.getFloatLimit_price() > parsePrice()) {
                    ToastUtil.showLongToast(DiscountActivity.this, "该优惠券不可用");
                    return;
                }
                choose(coupon);
            }
        });
        TextView tvAction = (TextView) findViewById(R.id.tv_action);
        tvAction.setText("不使用优惠券");
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank Coupon goes through the same post-and-close path as a real one.
                choose(new Coupon());
            }
        });
        CouponManager couponManager = new CouponManager(this);
        couponManager.setICouponList(new CouponManager.ICouponList() {
            @Override
            public void onSuccess(CouponListBean couponListBean) {
                coupons.clear();
                coupons.addAll(couponListBean.getResult().getCoupon());
                adapter.clear();
                for (Coupon coupon : coupons) {
                    adapter.add(CouponActivity.couponText(coupon));
                }
            }
        });
        couponManager.getCouponList();
    }

    /**
     * Any parse failure, including a missing extra, gives 0.
     */
    private float parsePrice() {
        try {
            return Float.parseFloat(getIntent().getStringExtra("price"));
        } catch (Exception e) {
            return 0;
        }
    }

    private void choose(Coupon coupon) {
        // The receiver gets the Coupon object itself as the event, and the screen closes right
        // after.
        EventBus.getDefault().post(coupon);
        finish();
    }
}
