/*
 * Sends shopping-cart requests asynchronously through the shared LiteHttp instance: add one item,
 * add several, delete, fetch the cart and fetch the item count. Add, delete and fetch results go
 * to the CartListener passed to the two-argument constructor. Those handlers call it without a
 * null check, so code that uses them must construct with a listener. The count result goes to
 * IGetCartCount, which must be set through its setter before updateCartCount completes. The
 * Activity is used only for toasts and the shared error handlers.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;

import com.jalvino.thailandtong.model.bean.request.AddCartRequest;
import com.jalvino.thailandtong.model.bean.request.DeleteCartRequest;
import com.jalvino.thailandtong.model.bean.response.AddCartResponse;
import com.jalvino.thailandtong.model.bean.response.CartCountResponse;
import com.jalvino.thailandtong.model.bean.response.CartResponse;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.BaseHttpManager;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

import java.util.Iterator;
import java.util.List;

/**
 * 购物车
 */
public class CartManager {
    /**
     * Null when the one-argument constructor is used. Every add, delete and fetch callback
     * dereferences it.
     */
    private CartListener cartListener;
    private Activity activity;

    public CartManager(Activity activity, CartListener cartListener) {
        this.cartListener = cartListener;
        this.activity = activity;
    }

    public CartManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Success means the server's error code is "1", which forwards the response to onAddSuccess.
     * Any other code only shows the server message in a toast, and the listener is not told. A
     * transport failure calls onAddFail, then the shared error handling.
     */
    public void addCart(String userId, String goodsId) {
        AddCartRequest addCartRequest = new AddCartRequest(userId, goodsId);


    // The empty anonymous subclass fixes AddCartResponse as the generic type, so the library can
    // parse the reply into it. The same pattern is used for every request in these files.
    JsonAbsRequest addCartReq = new JsonAbsRequest<AddCartResponse>(APIURL.URL_ADD_SHOPPING_CART(), addCartRequest) {};
    addCartReq.setHttpListener(new HttpListener<AddCartResponse>() {
        @Override
        public void onSuccess(AddCartResponse data, Response<AddCartResponse> response) {

            super.onSuccess(data, response);
            if (data.getErrorCode().equals("1")) {
                cartListener.onAddSuccess(data);
            } else {
                ToastUtil.showLongToast(CartManager.this.activity, data.getErrorMsg());
            }
        }

        @Override
        public void onFailure(HttpException e, Response<AddCartResponse> response) {
            super.onFailure(e, response);
            cartListener.onAddFail();
            BaseHttpManager.dealErrorResponse(CartManager.this.activity, response.toString());
        }

        @Override
        public void onEnd(Response<AddCartResponse> response) {
            super.onEnd(response);
        }
    });
        LiteHttpUtils.getInstance().executeAsync(addCartReq);
    }

    /**
     * 购物车加多个
     * @param userId
     * @param goodsIds
     */
    public void addCartMutil(String userId, List<String> goodsIds) {
        // Joins the ids with commas and no trailing separator: ["3","7","9"] becomes "3,7,9", one
        // id stays as is, and an empty list gives "". The joined string goes through the same
        // request type and endpoint as addCart, so the handling of the reply is identical.
        String idS = "";
        Iterator<String> iterator = goodsIds.iterator();
        while (iterator.hasNext()) {
            idS += iterator.next();
            if (iterator.hasNext()) {
                idS += ",";
            }
        }

        AddCartRequest addCartRequest = new AddCartRequest(userId, idS);
        JsonAbsRequest addCartReq = new JsonAbsRequest<AddCartResponse>(APIURL.URL_ADD_SHOPPING_CART(), addCartRequest) {};
        addCartReq.setHttpListener(new HttpListener<AddCartResponse>() {
            @Override
            public void onSuccess(AddCartResponse data, Response<AddCartResponse> response) {

                super.onSuccess(data, response);
                if (data.getErrorCode().equals("1")) {
                    cartListener.onAddSuccess(data);
                } else {
                    ToastUtil.showLongToast(CartManager.this.activity, data.getErrorMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<AddCartResponse> response) {
                super.onFailure(e, response);
                cartListener.onAddFail();
                BaseHttpManager.dealErrorResponse(CartManager.this.activity, response.toString());
            }

            @Override
            public void onEnd(Response<AddCartResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(addCartReq);
    }

    /**
     * The delete success path forwards the response without checking the error code, unlike add
     * and fetch. Failure calls onDeleteFail and does no shared error handling.
     */
    public void deleteCart(String userId, List<String> cartids) {
        DeleteCartRequest req = new DeleteCartRequest(userId,cartids);
        JsonAbsRequest deleteCartReq = new JsonAbsRequest<CartResponse>(APIURL.URL_DELETE_SHOPPING_CART(), req) {};
        deleteCartReq.setHttpListener(new HttpListener<CartResponse>() {
            @Override
            public void onSuccess(CartResponse data, Response<CartResponse> response) {
                super.onSuccess(data, response);
                cartListener.onDeleteSuccess(data);
            }

            @Override
            public void onFailure(HttpException e, Response<CartResponse> response) {
                super.onFailure(e, response);
                cartListener.onDeleteFail();
            }

            @Override
            public void onEnd(Response<CartResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(deleteCartReq);
    }

    /**
     * Returns silently when no user is logged in, so no listener callback fires in that case. The
     * token is appended directly to the URL.
     */
    public void getCart(String token) {
        if (!SmuserManager.isLogin()) {
            return;
        }
        JsonAbsRequest getCartReq = new JsonAbsRequest<CartResponse>(APIURL.URL_GET_SHOPPING_CART() + token) {};
        getCartReq.setHttpListener(new HttpListener<CartResponse>() {
            @Override
            public void onSuccess(CartResponse data, Response<CartResponse> response) {
                super.onSuccess(data, response);
                if (data.getErrorCode().equals("1")) {//获取成功
                    cartListener.onGetSuccess(data);
                } else {//错误处理
                    // A non-"1" code goes to the shared error handler with the whole response, and
                    // cartListener is not called.
                    BaseHttpManager.dealError(activity, data);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<CartResponse> response) {
                super.onFailure(e, response);
                cartListener.OnGetFail();
            }

            @Override
            public void onEnd(Response<CartResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(getCartReq);
    }

    /**
     * Receives the cart count. Set it before updateCartCount, because both callbacks use it
     * without a null check.
     */
    private IGetCartCount iGetCartCount;

    public void setiGetCartCount(IGetCartCount iGetCartCount) {
        this.iGetCartCount = iGetCartCount;
    }

    public interface IGetCartCount {
        void onSuccess(CartCountResponse response);

        void onError();
    }

    /**
     * Reads the access token itself instead of taking it as a parameter. Success forwards the
     * response without checking its error code.
     */
    public void updateCartCount() {
        String token = EncryptionManager.getAccessToken();
        JsonAbsRequest getCartCountReq = new JsonAbsRequest<CartCountResponse>(APIURL.URL_GET_SHOPPING_CART_COUNT() + token) {};
        XLog.i("ycc","Asdfasdfasdfafhhhh==");
        getCartCountReq.setHttpListener(new HttpListener<CartCountResponse>() {
            @Override
            public void onSuccess(CartCountResponse data, Response<CartCountResponse> response) {
                super.onSuccess(data, response);
                iGetCartCount.onSuccess(data);
            }

            @Override
            public void onFailure(HttpException e, Response<CartCountResponse> response) {
                super.onFailure(e, response);
                iGetCartCount.onError();
            }

            @Override
            public void onEnd(Response<CartCountResponse> response) {
                super.onEnd(response);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(getCartCountReq);
    }

}
