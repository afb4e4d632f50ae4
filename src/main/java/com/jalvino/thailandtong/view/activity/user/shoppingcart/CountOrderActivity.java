/*
 * Shows a checkout summary for the cart items passed in the launching intent, applies the best
 * usable coupon and hands the order to the payment screen. onCreate reads the cart, and initView
 * sums the item prices into scenicPrice before checkDiscount sends that sum to the server. The
 * coupon reply and later coupon events set mCoupon and rewrite allPrice, the formatted total that
 * pay passes on. The phone-binding state in telephone and the static BindPhone flag decides
 * whether the pay and coupon buttons act or instead open the binding dialog. A wallet lookup fills
 * in the top-up offer texts separately.
 */
package com.jalvino.thailandtong.view.activity.user.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.ImageLoader.core.MainImageLoader;
import com.jalvino.thailandtong.component.utils.data.SPUtil;
import com.jalvino.thailandtong.model.bean.CheckCoupon;
import com.jalvino.thailandtong.model.bean.request.CheckDiscountRequest;
import com.jalvino.thailandtong.model.bean.response.CartBean;
import com.jalvino.thailandtong.model.bean.response.PurseBeanResponse;
import com.jalvino.thailandtong.presenter.user.WalletManager;
import com.jalvino.thailandtong.presenter.view.KeyboardViewManager;
import com.jalvino.thailandtong.view.activity.user.BindPhoneActivity;
import com.jalvino.thailandtong.view.activity.user.MineWalletActivity;
import com.jalvino.thailandtong.view.widget.customdialog.BindPhoneDialog;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.user.model.Coupon;
import com.bratetra.basecomponet.user.model.CouponListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CountOrderActivity extends BaseActivity implements View.OnClickListener {
    private Activity activity;
    private ListView mListView;
    private TextView mDiscountTv;
    private TextView scenicPriceTv;
    private TextView mGotoPay;
    private EditText mPhoneEt;
    private MainImageLoader mImageloader;
    /**
     * Undiscounted sum of all cart item prices; every discounted total is computed from it.
     */
    private float scenicPrice = 0;
    private CountAdapter mAdapter;
    private ArrayList<CartBean> mCartList;
    private List<Coupon> mCouponList = new ArrayList<>();
    /**
     * Currently applied coupon, or null when no discount is applied.
     */
    private Coupon mCoupon;
    /**
     * Count of usable coupons reported by the server, reused for the label when a selection is
     * cleared.
     */
    private int mNumber = 0;
    private boolean isDiscount = false;
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Total actually charged, formatted to two decimals, and the amount pay hands to the payment
     * screen.
     */
    private String allPrice;
    private TextView haddiscount;
    private String mPhone;
    private boolean isShowBg = true;
    /**
     * Wallet helper whose listener fills the top-up texts once getPurse answers.
     */
    private WalletManager walletManager;    //钱包管理类
    private LinearLayout ll_goto_recharge;  // 钱包按钮
    private String telephone;
    /**
     * Static, so it is shared by every instance of this screen; it turns true after a successful
     * coupon check and gates the coupon picker.
     */
    public static boolean BindPhone = false;
    private TextView max_excharge;          //钱包充值金额
    private TextView max_give;              //充值后到账总额
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count_order);
        activity = this;
        walletManager = new WalletManager(this);
        walletManager.setPurseListener(new WalletManager.PurseListener() {
            @Override
            public void onSuccess(PurseBeanResponse purseBeanResponse) {    //获取钱包数据
                // A null reply leaves the top-up texts unchanged.
                if (purseBeanResponse==null){
                    return;
                }
                if (purseBeanResponse.getResult().getMax_purse_recharge()!=null){
                    float max = purseBeanResponse.getResult().getMax_purse_recharge().getExcharge();
                    // Total credited after a top-up is the charged amount plus the bonus, e.g. 100
                    // charged and 20 given gives 120.
                    float max_give_ress = purseBeanResponse.getResult().getMax_purse_recharge().getGive()+purseBeanResponse.getResult().getMax_purse_recharge().getExcharge();
                    // Pattern "0" prints whole numbers only, so the two amounts show without
                    // decimals.
                    DecimalFormat df  = new DecimalFormat("0");
                    max_excharge.setText(df.format(max));
                    max_give.setText(df.format(max_give_ress));
                }
            }
        });
        mImageloader = new MainImageLoader(activity, activity.getClass().getName());
        // The cart arrives as a serialized list under the "data" extra and is only read here.
        mCartList = (ArrayList<CartBean>) getIntent().getSerializableExtra("data");

        // initView must run first: it fills scenicPrice, which checkDiscount sends, and binds the
        // views the wallet listener writes to.
        initView();
        checkDiscount();
        walletManager.getPurse();
    }


    /**
     * Binds views, fills the list adapter and computes the subtotal that the rest of the screen
     * depends on.
     */
    private void initView() {
        View view = findViewById(R.id.activityRoot);
        KeyboardViewManager keyboardViewManager = new KeyboardViewManager();
        // Root view handed to the keyboard helper so it can show or hide the soft keyboard.
        keyboardViewManager.doShowHide(view);
        findViewById(R.id.iv_exit).setOnClickListener(this);
        mListView = (ListView) findViewById(R.id.lv_content);
        mPhoneEt = (EditText) findViewById(R.id.et_input_phone);
        mDiscountTv = (TextView) findViewById(R.id.tv_discount);
        scenicPriceTv = (TextView) findViewById(R.id.tv_all_price);
        mGotoPay = (TextView) findViewById(R.id.tv_count);
        haddiscount = (TextView) findViewById(R.id.haddiscount);
        ll_goto_recharge = (LinearLayout)findViewById(R.id.ll_goto_recharge);
        ll_goto_recharge.setOnClickListener(this);
        mDiscountTv.setOnClickListener(this);
        mGotoPay.setOnClickListener(this);
        mAdapter = new CountAdapter();
        mListView.setAdapter(mAdapter);
        // Adds each item's float price, e.g. 12.5 and 7.25 give 19.75, shown as "¥ 19.75".
        for (CartBean bean : mCartList) {
            scenicPrice = scenicPrice + bean.getFloatPrice();
        }
        // Until a coupon is applied the charged total equals the plain subtotal.
        allPrice = decimalFormat.format(scenicPrice);
        scenicPriceTv.setText("¥ " + decimalFormat.format(scenicPrice));
        mPhone = SPUtil.getWXPayPhone(activity);
        // Only a saved number of exactly 11 characters after trimming is prefilled.
        if (mPhone != null && mPhone.trim().length() == 11) {
            mPhoneEt.setText(mPhone);
        }

        // These are looked up after the earlier views but still before getPurse is called in
        // onCreate, so the wallet callback finds them set.
        max_excharge = (TextView)findViewById(R.id.max_excharge);
        max_give = (TextView)findViewById(R.id.max_give);
    }

    /**
     * Renders one row per cart item with its picture, name, place and price.
     */
    public class CountAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mCartList == null ? 0 : mCartList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the cart entry; rows read mCartList
            // directly.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycles row views: the holder is created once per inflated view and stored as its
            // tag.
            DHolder h = null;
            if (view == null) {
                view = LayoutInflater.from(activity).inflate(R.layout.item_discount_scenic, null);
                h = new DHolder();
                h.nameTv = (TextView) view.findViewById(R.id.tv_scenic_name);
                h.addressTv = (TextView) view.findViewById(R.id.tv_address);
                h.priceTv = (TextView) view.findViewById(R.id.tv_price);
                h.scenicIv = (ImageView) view.findViewById(R.id.iv_scenic);
                view.setTag(h);
            } else {
                h = (DHolder) view.getTag();
            }

            CartBean bean = mCartList.get(i);
            mImageloader.displayImage(bean.getIntro_pic_id(), h.scenicIv);
            h.priceTv.setText(bean.getPrice());
            // The city part is appended after a dot only when present, so a country alone shows
            // without a trailing separator.
            String cityName = TextUtils.isEmpty(bean.getCity_name()) ? "" : "·" + bean.getCity_name();
            h.addressTv.setText(bean.getCountry_name() + cityName);
            h.nameTv.setText(bean.getName());

            return view;
        }

        /**
         * Cached child views of one row, so each recycled row skips the lookups.
         */
        class DHolder {
            public ImageView scenicIv;
            public TextView nameTv;
            public TextView addressTv;
            public TextView priceTv;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                finish();
                break;
            case R.id.ll_goto_recharge: //前往充值界面
                startActivity(new Intent(activity,MineWalletActivity.class));
                break;
            case R.id.tv_count:

                // Since && binds tighter than ||, payment proceeds either when an 11-character
                // telephone is known or when the coupon label reads "0张可用"; otherwise the binding
                // dialog is shown.
                if (telephone != null && telephone.length() == 11 || mDiscountTv.getText().toString().trim().equals("0张可用")) {
                    pay();
                } else {
                    BindPhoneDialog dialog = new BindPhoneDialog(activity);
                    dialog.setDialogInterface(new BindPhoneDialog.DialogInterface() {
                        @Override
                        public void onConfirm() {
                            // Opens phone binding for the stored user; onResume then reloads
                            // telephone when the user returns.
                            BindPhoneActivity.open(activity, SharedPreference.getUserInfo(), -1);
                        }

                        // Declining to bind drops any coupon and restores the undiscounted
                        // subtotal, so the next pay tap passes the label check.
                        @Override
                        public void onCancel() {
                            mCoupon = null;
                            mDiscountTv.setText("0张可用");
                            mDiscountTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                            haddiscount.setText("已优惠 ¥ 0");
                            allPrice = decimalFormat.format(scenicPrice);
                            scenicPriceTv.setText("¥ " + decimalFormat.format(scenicPrice));
                        }
                    });
                    dialog.show();
                }


                break;
            case R.id.tv_discount:
                // Ignored until a coupon check has succeeded at least once.
                if (!BindPhone) {
                    return;
                }
                Intent intent = new Intent(activity, DiscountActivity.class);
                // The subtotal goes as a string so the coupon list can judge which coupons apply.
                intent.putExtra("price", scenicPrice + "");
                if (mCoupon != null) {
                    intent.putExtra("coupon", mCoupon);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * Validates the phone, remembers it, and opens the payment screen with the cart ids, coupon
     * and charged total.
     */
    private void pay() {
        mPhone = mPhoneEt.getText().toString().trim();
        // Stops with a toast unless the trimmed phone has exactly 11 characters.
        if (mPhone.length()!=11)
        {
            ToastUtil.showLongToast(this, R.string.phone_is_error);
            return ;
        }
        isShowBg = false;
        SPUtil.saveWXPayPhone(activity, mPhone);
        String proId = "";
        String productId = "";
        int obj_type = 1;
        // Joins object ids with commas and then cuts at the last comma, e.g. ids 5 and 8 give
        // "5,8," and then "5,8".
        for (CartBean bean : mCartList) {
            proId = proId + bean.getObj_id() + ",";
        }
        proId = proId.substring(0, proId.lastIndexOf(","));

        // Empty when no coupon is applied.
        String couponId = "";
        if (mCoupon != null) {
            couponId = String.valueOf(mCoupon.getId());
        }
        //only one product count pay
        if (mCartList.size() == 1)
        {
            // Defaults of obj_type 1 and an empty product number are replaced only for a
            // single-item cart.
            obj_type = mCartList.get(0).getObj_type();
            productId = mCartList.get(0).getProduct_no();
        }
        PayOrderActivity.open(this, PayOrderActivity.OPENTYPE_CART, allPrice, proId, mPhone, couponId, "", obj_type,productId);
    }

    /**
     * Runs on first show and on every return, e.g. after binding a phone, so the pay check sees
     * the latest number.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Fills an empty phone field from the binding dialog's number only when the stored user
        // telephone has 11 characters.
        if (mPhoneEt.getText().toString().trim().equals("") && SharedPreference.getUserInfo().getTelephone().toString().trim().length() == 11) {
            mPhoneEt.setText(BindPhoneDialog.bindPhone);

        }
        XLog.i("ycc","resmeee==111=="+SharedPreference.getUserInfo().getTelephone().toString().trim());
        // Refreshed each time so the check in onClick uses the current binding state.
        telephone = SharedPreference.getUserInfo().getTelephone().toString().trim();


    }

    /**
     * Sends the access token and subtotal, then applies the server's best usable coupon and coupon
     * count to the labels and total.
     */
    private void checkDiscount() {
        String url = APIURL.URL_CHECK_DISCOUNT();
        CheckDiscountRequest request = new CheckDiscountRequest(EncryptionManager.getAccessToken(), scenicPrice + "");
        JsonAbsRequest<CouponListBean> listRequest = new JsonAbsRequest<CouponListBean>(url, request) {
        };
        listRequest.setHttpListener(new HttpListener<CouponListBean>() {
            @Override
            public void onSuccess(CouponListBean couponListBean, Response<CouponListBean> response) {
                super.onSuccess(couponListBean, response);
                XLog.i("ycc","CountOrder=="+response);
                // Error code "1" is the only success case; any other code shows the server
                // message.
                if (couponListBean.getErrorCode().equals("1")) {
                    if (couponListBean.getResult().getTelephone() != null) {
                        telephone = couponListBean.getResult().getTelephone();
                        // A returned 11-character telephone fills the phone field only if the user
                        // left it empty.
                        if (telephone != null && telephone.length() == 11 && mPhoneEt.getText().toString().trim().equals("")) {
                            mPhoneEt.setText(telephone);
                        }
                    }
                    BindPhone = true;
                    // The list is replaced, not merged, so a repeated check leaves no stale
                    // coupons.
                    mCouponList.clear();
                    mCouponList.addAll(couponListBean.getResult().getCoupon());
                    mNumber = couponListBean.getResult().getCan_use_num();
                    if (mNumber == 0) {
                        mDiscountTv.setText(mNumber + "张可用");
                        mDiscountTv.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {
                        // Picks the coupon with status 1 and the largest discount, breaking ties
                        // by the higher limit price. With coupons (10, limit 50), (10, limit 100)
                        // and a status-0 one of 20, the second is chosen. A coupon already set by
                        // an earlier check is kept as the starting choice.
                        for (Coupon coupon : mCouponList) {
                            if (mCoupon == null)
                            {
                                if (coupon.getStatus() == 1)
                                {
                                    mCoupon = coupon;
                                }
                                continue;

                            }
                            if (coupon.getStatus() != 1)
                            {
                                continue;
                            }
                            if (coupon.getFloatDiscount() > mCoupon.getFloatDiscount()) {
                                mCoupon = coupon;
                            } else if (coupon.getFloatDiscount() == mCoupon.getFloatDiscount())
                            {
                                if (coupon.getFloatLimit_price() > mCoupon.getFloatLimit_price())
                                {
                                    mCoupon = coupon;
                                }
                            }
                        }
                        mDiscountTv.setText("-¥ " + mCoupon.getDiscount());
                        mDiscountTv.setTextColor(getResources().getColor(R.color.text_color_red));

                        haddiscount.setText("已优惠 ¥ " + mCoupon.getDiscount());


                        // Discount larger than the subtotal is clamped, e.g. 30 minus 50 gives -20
                        // and then "0.00".
                        float last = scenicPrice - mCoupon.getFloatDiscount();
                        if (last < 0) {
                            last = 0;
                        }
                        scenicPriceTv.setText("¥ " + decimalFormat.format(last));
                        allPrice = decimalFormat.format(last);
                    }
                } else {
                    ToastUtil.showLongToast(activity, couponListBean.getErrorMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<CouponListBean> response) {
                super.onFailure(e, response);
                // Any transport failure shows the same network message and leaves the labels
                // unchanged.
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(listRequest);
    }

    /**
     * Receives the coupon chosen on the picker screen; an id of 0 clears the selection and
     * restores the subtotal.
     */
    public void onEventMainThread(Coupon coupon) {
        if (coupon.getId() == 0) {
            mCoupon = null;
            mDiscountTv.setText(mNumber + "张可用");
            mDiscountTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            allPrice = decimalFormat.format(scenicPrice);
            scenicPriceTv.setText("¥ " + decimalFormat.format(scenicPrice));
            haddiscount.setText("已优惠 ¥ 0");
            return;
        }
        mCoupon = coupon;
        mDiscountTv.setText("-¥ " + mCoupon.getDiscount());
        mDiscountTv.setTextColor(getResources().getColor(R.color.text_color_red));
        haddiscount.setText("已优惠 ¥ " + mCoupon.getDiscount());

        // Same clamp as in checkDiscount, so the charged total never drops below zero.
        float last = scenicPrice - mCoupon.getFloatDiscount();
        if (last < 0) {
            last = 0;
        }
        allPrice = decimalFormat.format(last);
        scenicPriceTv.setText("¥ " + decimalFormat.format(last));
    }
    /**
     * Closes this screen once a payment event reports that the order was paid.
     */
    public void onEventMainThread(OrderEvent orderEvent) {
        if (orderEvent.getPay()) {
            this.finish();
        }
    }
    /**
     * Reruns the coupon check when another screen signals that coupons changed.
     */
    public void onEventMainThread(CheckCoupon couponUpdate) {
        if (couponUpdate.isCheck()) {
            checkDiscount();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
