/*
 * Subclasses must supply onAddSuccess; each of the five other hooks is an empty method that they
 * may override.
 */
package com.jalvino.thailandtong.presenter.user;

import com.jalvino.thailandtong.model.bean.response.AddCartResponse;
import com.jalvino.thailandtong.model.bean.response.CartResponse;

/** 购物车操作结果回调；除加入成功外其余回调默认不处理。 */
public abstract class CartListener {
    public abstract void onAddSuccess(AddCartResponse response);

    public void onAddFail() {
    }

    public void onDeleteSuccess(CartResponse response) {
    }

    public void onDeleteFail() {
    }

    public void onGetSuccess(CartResponse response) {
    }

    public void OnGetFail() {
    }
}
