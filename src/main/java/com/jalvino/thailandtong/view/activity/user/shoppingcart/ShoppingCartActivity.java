package com.jalvino.thailandtong.view.activity.user.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.model.bean.response.AddCartResponse;
import com.jalvino.thailandtong.model.bean.response.CartBean;
import com.jalvino.thailandtong.model.bean.response.CartResponse;
import com.jalvino.thailandtong.presenter.user.CartListener;
import com.jalvino.thailandtong.presenter.user.CartManager;

import java.util.ArrayList;

/**
 * 购物车：列出购物车中的商品，结算时把全部商品交给 CountOrderActivity。
 */
public class ShoppingCartActivity extends TitleActivity {

    private final ArrayList<CartBean> carts = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_list_screen, "购物车");
        tvContent.setText("购物车是空的");
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        TextView tvAction = (TextView) findViewById(R.id.tv_action);
        tvAction.setText("结算");
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (carts.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(ShoppingCartActivity.this, CountOrderActivity.class);
                intent.putExtra("data", carts);
                startActivity(intent);
            }
        });
        new CartManager(this, new CartListener() {
            @Override
            public void onAddSuccess(AddCartResponse response) {
            }

            @Override
            public void onGetSuccess(CartResponse response) {
                carts.clear();
                if (response.getResult() != null) {
                    carts.addAll(response.getResult());
                }
                adapter.clear();
                for (CartBean bean : carts) {
                    adapter.add(bean.getName() + "  ¥ " + bean.getPrice());
                }
                tvContent.setVisibility(carts.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }).getCart(EncryptionManager.getAccessToken());
    }
}
