/*
 * Lists the user's coupons as text rows and shows the empty message when there are none.
 * CouponManager loads the list at start, and the action button asks it to claim a coupon. Each
 * RefreshCouponEvent reloads the list, and showCoupons rebuilds the rows every time. couponText
 * formats a single coupon and is also used by DiscountActivity.
 */
package com.jalvino.thailandtong.view.activity.user.coupon;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.user.model.Coupon;
import com.bratetra.basecomponet.user.model.CouponListBean;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.config.event.RefreshCouponEvent;
import com.jalvino.thailandtong.presenter.user.CouponManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券：列出优惠券，可领取新券，领取成功（RefreshCouponEvent）后重新加载。
 */
public class CouponActivity extends TitleActivity {

    private CouponManager couponManager;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_list_screen, "优惠券");
        tvContent.setText("暂无可用优惠券");
        // Starts empty; showCoupons refills it on every load.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        TextView tvAction = (TextView) findViewById(R.id.tv_action);
        tvAction.setText("领取优惠券");
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // couponManager is assigned further down in onCreate, before any click can arrive.
                couponManager.addCoupon();
            }
        });
        couponManager = new CouponManager(this);
        couponManager.setICouponList(new CouponManager.ICouponList() {
            @Override
            public void onSuccess(CouponListBean couponListBean) {
                showCoupons(couponListBean.getResult().getCoupon());
            }
        });
        couponManager.getCouponList();
    }

    private void showCoupons(List<Coupon> coupons) {
        adapter.clear();
        for (Coupon coupon : coupons) {
            adapter.add(couponText(coupon));
        }
        // The empty message is shown only when the server returns no coupons.
        tvContent.setVisibility(coupons.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static String couponText(Coupon coupon) {
        // For discount 10, limit 100 and status 1 this gives "¥ 10  满 100 可用"; any status other
        // than 1 adds the unusable mark.
        return "¥ " + coupon.getDiscount() + "  满 " + coupon.getFloatLimit_price() + " 可用" + (coupon.getStatus() == 1 ? "" : "（不可用）");
    }

    /**
     * EventBus calls this on the main thread, going by its onEventMainThread name, for each
     * RefreshCouponEvent while this activity is registered.
     */
    public void onEventMainThread(RefreshCouponEvent event) {
        couponManager.getCouponList();
    }
}
