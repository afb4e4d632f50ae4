/*
 * Shows the cart through an inner BaseAdapter over the carts list. That list is the one copy of
 * the cart that the rows, the empty message and checkout all read. CartManager loads the cart and
 * the item count at start. Each load, and each delete the server accepts, replaces carts through
 * show; a delete also reloads the count shown in the title. Checkout sends the whole list to
 * CountOrderActivity as the "data" extra.
 */
package com.jalvino.thailandtong.view.activity.user.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.ImageLoader.core.MainImageLoader;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.model.bean.response.AddCartResponse;
import com.jalvino.thailandtong.model.bean.response.CartBean;
import com.jalvino.thailandtong.model.bean.response.CartCountResponse;
import com.jalvino.thailandtong.model.bean.response.CartResponse;
import com.jalvino.thailandtong.presenter.user.CartListener;
import com.jalvino.thailandtong.presenter.user.CartManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 购物车：列出购物车中的商品（标题带件数），逐件删除，结算时把全部商品交给 CountOrderActivity。
 */
public class ShoppingCartActivity extends TitleActivity {

    /**
     * Declared as ArrayList so it can be put into the Intent as a Serializable extra.
     */
    private final ArrayList<CartBean> carts = new ArrayList<>();
    private CartManager cartManager;
    private BaseAdapter adapter;
    private MainImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initScreen(R.layout.activity_list_screen, "购物车");
        tvContent.setText("购物车是空的");
        // Created once and used by every row for the item pictures.
        imageLoader = new MainImageLoader(this, getClass().getName());
        adapter = new CartAdapter();
        ((ListView) findViewById(R.id.lv_list)).setAdapter(adapter);
        TextView tvAction = (TextView) findViewById(R.id.tv_action);
        tvAction.setText("结算");
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty cart opens nothing.
                if (carts.isEmpty()) {
                    return;
                }
                Intent intent = new Intent(ShoppingCartActivity.this, CountOrderActivity.class);
                // The current list itself is passed, so checkout receives every item in the cart.
                intent.putExtra("data", carts);
                startActivity(intent);
            }
        });
        cartManager = new CartManager(this, new CartListener() {
            @Override
            public void onAddSuccess(AddCartResponse response) {
            }

            @Override
            public void onGetSuccess(CartResponse response) {
                show(response.getResult());
            }

            @Override
            public void onDeleteSuccess(CartResponse response) {
                // deleteCart hands over any answer: only "1" carries the cart that is left.
                if ("1".equals(response.getErrorCode())) {
                    show(response.getResult());
                    // The count is fetched again only after a delete the server accepted.
                    cartManager.updateCartCount();
                } else {
                    ToastUtil.showLongToast(ShoppingCartActivity.this, response.getErrorMsg());
                }
            }
        });
        cartManager.setiGetCartCount(new CartManager.IGetCartCount() {
            @Override
            public void onSuccess(CartCountResponse response) {
                // Only error code "1" updates the title; a result of 3 shows "购物车(3)".
                if ("1".equals(response.getErrorCode())) {
                    ((TextView) findViewById(R.id.tv_title)).setText("购物车(" + response.getResult() + ")");
                }
            }

            @Override
            public void onError() {
            }
        });
        // The list and the count are requested separately, both with the current access token.
        cartManager.getCart(EncryptionManager.getAccessToken());
        cartManager.updateCartCount();
    }

    private void show(List<CartBean> result) {
        // Clearing before refilling means a shorter answer leaves no stale rows, and a null result
        // empties the cart.
        carts.clear();
        if (result != null) {
            carts.addAll(result);
        }
        adapter.notifyDataSetChanged();
        // The empty message shows exactly when there are no items.
        tvContent.setVisibility(carts.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private class CartAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return carts.size();
        }

        @Override
        public Object getItem(int position) {
            return carts.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            // Rows are recycled, so every field and the delete listener are set again below to
            // make a reused row show its current item.
            if (view == null) {
                view = LayoutInflater.from(ShoppingCartActivity.this).inflate(R.layout.item_cart, parent, false);
            }
            final CartBean bean = carts.get(position);
            // The address line below joins country and city with a middle dot.
            imageLoader.displayImage(bean.getIntro_pic_id(), (ImageView) view.findViewById(R.id.iv_scenic));
            ((TextView) view.findViewById(R.id.tv_scenic_name)).setText(bean.getName());
            ((TextView) view.findViewById(R.id.tv_address)).setText(bean.getCountry_name() + "·" + bean.getCity_name());
            ((TextView) view.findViewById(R.id.tv_price)).setText("¥ " + bean.getPrice());
            view.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes only this item's obj_id, sent as a one-element list. The screen
                    // changes only once onDeleteSuccess receives an answer.
                    cartManager.deleteCart(EncryptionManager.getAccessToken(), Collections.singletonList(bean.getObj_id()));
                }
            });
            return view;
        }
    }
}
