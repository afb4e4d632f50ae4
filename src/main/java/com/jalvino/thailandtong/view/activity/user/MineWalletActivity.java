/*
 * Builds the wallet screen from two separate requests. getPurse fills the balance line and, when
 * the server offers a recharge tier, turns the action view into a recharge offer. getPurseLogs
 * fills the list through ConsumeAdapter. Tapping the offer opens PayOrderActivity in recharge
 * mode, with the tier amount used as the price and, with an "R" in front, as the product id.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.PurseBeanResponse;
import com.jalvino.thailandtong.model.bean.response.PurseLogsBean;
import com.jalvino.thailandtong.presenter.user.WalletManager;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.PayOrderActivity;
import com.jalvino.thailandtong.view.adapter.ConsumeAdapter;

import java.text.DecimalFormat;

/**
 * 我的钱包：余额与充值档位（WalletManager.getPurse），收支记录（ConsumeAdapter）；充值经支付页交给 PayManager 的充值。
 */
public class MineWalletActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_list_screen, "我的钱包");
        final TextView tvRecharge = (TextView) findViewById(R.id.tv_action);
        // Shared by the offer text and the payment amount: "0.##" drops trailing zeros, so 100.0
        // formats as "100" and 99.5 as "99.5".
        final DecimalFormat format = new DecimalFormat("0.##");
        WalletManager walletManager = new WalletManager(this);
        walletManager.setPurseListener(new WalletManager.PurseListener() {
            @Override
            public void onSuccess(PurseBeanResponse purseBeanResponse) {
                // The balance always shows two decimals, so 12.5 appears as "12.50".
                showContent("余额 ¥ " + new DecimalFormat("0.00").format(purseBeanResponse.getResult().getPurse().getMoney()));
                final PurseBeanResponse.MaxPurseRecharge offer = purseBeanResponse.getResult().getMax_purse_recharge();
                // Without an offer the action view keeps its text and gets no click listener, so
                // tapping it does nothing.
                if (offer == null) {
                    return;
                }
                tvRecharge.setText("充值" + format.format(offer.getExcharge()) + "元 送" + format.format(offer.getGive()) + "元");
                tvRecharge.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // For an offer of 100 this passes price "100" and product id "R100", with
                        // empty proId, coupon id and trade number, and obj_type 0.
                        String amount = format.format(offer.getExcharge());
                        PayOrderActivity.open(MineWalletActivity.this, PayOrderActivity.OPENTYPE_RECHARGE, amount, "",
                                SharedPreference.getUserInfo().getTelephone(), "", "", 0, "R" + amount);
                    }
                });
            }
        });
        walletManager.getPurse();
        // The log request does not wait for the balance request, and each answer it delivers sets
        // a new adapter on the list.
        walletManager.getPurseLogs(new WalletManager.PurseLogsListener() {
            @Override
            public void onSuccess(PurseLogsBean purseLogsBean) {
                ((ListView) findViewById(R.id.lv_list)).setAdapter(new ConsumeAdapter(MineWalletActivity.this, purseLogsBean));
            }
        });
    }
}
