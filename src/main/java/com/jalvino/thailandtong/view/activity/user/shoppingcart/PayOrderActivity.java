/*
 * Shows an amount and pays it with the chosen method through PayManager, either for a cart order
 * or for a wallet recharge, depending on the opentype extra. open packs every order field into the
 * Intent. The pay button sets the static PayManager.PAYTYPE from the radio group and then calls
 * the pay overload that fits the mode. The screen closes when an OrderEvent arrives that reports a
 * payment.
 */
package com.jalvino.thailandtong.view.activity.user.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.presenter.user.PayManager;

/**
 * 支付订单或钱包充值：显示金额，选择微信/钱包/支付宝后下单支付；支付成功（OrderEvent）后关闭。
 */
public class PayOrderActivity extends BaseActivity {

    /**
     * Modes read back in onCreate; a missing opentype extra falls back to OPENTYPE_CART.
     */
    public static final int OPENTYPE_CART = 1;
    public static final int OPENTYPE_RECHARGE = 2;

    public static void open(Activity activity, int opentype, String price, String proId, String phone, String couponId,
                            String outTradeNo, int obj_type, String productId) {
        Intent intent = new Intent(activity, PayOrderActivity.class);
        intent.putExtra("opentype", opentype);
        intent.putExtra("price", price);
        intent.putExtra("proId", proId);
        intent.putExtra("phone", phone);
        intent.putExtra("couponId", couponId);
        intent.putExtra("outTradeNo", outTradeNo);
        intent.putExtra("obj_type", obj_type);
        intent.putExtra("productId", productId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        final Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_price)).setText("¥ " + intent.getStringExtra("price"));
        final RadioGroup rgPayType = (RadioGroup) findViewById(R.id.rg_pay_type);
        final PayManager payManager = new PayManager(this);
        payManager.setOpentype(intent.getIntExtra("opentype", OPENTYPE_CART));
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int checked = rgPayType.getCheckedRadioButtonId();
                // The wallet and Alipay buttons map to their own types. Any other state, including
                // no checked button (-1), means WeChat. PAYTYPE is static, so every PayManager
                // shares it.
                PayManager.PAYTYPE = checked == R.id.rb_wallet ? PayManager.PAYTYPE_WALLET
                        : checked == R.id.rb_alipay ? PayManager.PAYTYPE_ALIPAY : PayManager.PAYTYPE_WECHAT;
                if (payManager.getOpentype() == OPENTYPE_RECHARGE) {
                    // Recharge sends the amount as an int, so "100" gives 100 and any decimal part
                    // is cut off ("99.9" gives 99).
                    payManager.pay((int) Float.parseFloat(intent.getStringExtra("price")), "钱包充值", "", intent.getStringExtra("productId"));
                    return;
                }
                // A missing obj_type extra is sent as 1.
                payManager.pay(intent.getStringExtra("price"), "", intent.getStringExtra("productId"), intent.getStringExtra("proId"),
                        intent.getStringExtra("outTradeNo"), intent.getIntExtra("obj_type", 1), "", "app", "");
            }
        });
    }

    public void onEventMainThread(OrderEvent orderEvent) {
        // An OrderEvent without a completed payment leaves the screen open.
        if (orderEvent.getPay()) {
            finish();
        }
    }
}
