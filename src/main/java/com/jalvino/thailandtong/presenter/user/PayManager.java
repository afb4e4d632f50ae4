/*
 * Runs the purchase flow for one Activity. It turns a scenic spot or sales package picked in
 * WeixinPayDialog into a one-item cart for CountOrderActivity, holding that cart in static fields
 * when login must come first. It posts payment orders to the server and passes the returned
 * signing data to either the WeChat SDK PayReq or PayBuilder. Afterwards it checks payments with
 * the server and broadcasts order events over EventBus. Callers set the static PAYTYPE and
 * opentype before pay or payCourse, and the values stored in MyApplication let the flow carry on
 * after the SDK hand-off.
 */
package com.jalvino.thailandtong.presenter.user;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.constant.WxPaytype;
import com.jalvino.thailandtong.model.bean.Good;
import com.jalvino.thailandtong.model.bean.SalesPackage;
import com.jalvino.thailandtong.model.bean.request.CheckIsPayRequest;
import com.jalvino.thailandtong.model.bean.request.PayCourseRequest;
import com.jalvino.thailandtong.model.bean.request.WeixinPayRequest;
import com.jalvino.thailandtong.model.bean.response.AreaBean;
import com.jalvino.thailandtong.model.bean.response.CartBean;
import com.jalvino.thailandtong.model.bean.response.CheckIsPayResponse;
import com.jalvino.thailandtong.model.bean.response.CoursePayResponse;
import com.jalvino.thailandtong.model.bean.response.PrePayInfo;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailResponseBean;
import com.jalvino.thailandtong.model.bean.response.WeixinResponse;
import com.jalvino.thailandtong.presenter.pay.PayBuilder;
import com.jalvino.thailandtong.presenter.scenic.ScenicDetailManager;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.jalvino.thailandtong.view.activity.course.OrderCourseActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.order.OrderActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.CountOrderActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.PayOrderActivity;
import com.jalvino.thailandtong.view.widget.customdialog.WeixinPayDialog;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.ClearMyDataEvent;
import com.bratetra.basecomponet.common.eventbean.JumpEvent;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.presenter.BaseHttpManager;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.presenter.EventManager;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.DialogUtil;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.umeng.BaseResponseBean;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.tencent.mm.opensdk.modelpay.PayReq;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PayManager {

    /**
     * Static, so it is shared by every instance and read by pay and payCourse both for the request
     * body and to choose the hand-off; callers must set it beforehand. Its default of 0 matches no
     * constant, and in pay any value other than wallet or Alipay takes the WeChat branch.
     */
    public static int PAYTYPE;   //1是微信， 3 是钱包支付， 5 是支付宝


    public static int PAYTYPE_WALLET = 3;
    public static int PAYTYPE_WECHAT = 1;
    public static int PAYTYPE_ALIPAY = 5;

    /**
     * Receives the outcome of checkIsPay; it is called on success with the parsed response and on
     * failure with null, so it must be set before checkIsPay runs.
     */
    private CheckPayListener checkPayListener;
    /**
     * Static and written by setOpentype, so a value set through one instance affects all of them.
     * It is passed to PayBuilder, and checkPay compares it with PayOrderActivity.OPENTYPE_RECHARGE
     * to skip opening the order center after a recharge.
     */
    public static int opentype;

    private PayInterface payInterface;
    /**
     * Each dialog's onActivateClick is forwarded here; it may stay null, in which case those
     * clicks are dropped.
     */
    ClickListener clickListner;

    /**
     * Built in the constructor.
     */
    private WeixinPayManager mWXPayManager;

    /**
     * Holds the one-item cart from the latest onEnterPay. It is static, so when login has to come
     * first the cart is still here when onEventMainThread reopens CountOrderActivity.
     */
    private static ArrayList<CartBean> list;

    private Activity activity;
    private Good goods;
    /**
     * The value 1 marks a cart waiting behind the login screen; it is set by the onEnterPay
     * handlers and cleared by the constructor and by onEventMainThread.
     */
    private static int jump_type=0;

    /**
     * Created in the constructor and reused by showWeixinPay, while showPayDialog swaps in a new
     * instance on every call.
     */
    private WeixinPayDialog mWeixinPayDialog;
    DialogUtil mDialogUtil;
    private boolean fromWeb = false;

    /**
     * Resets the static jump_type, so a login redirect left pending by an earlier instance is
     * dropped. Registering with EventBus is what lets onEventMainThread receive JumpEvent after
     * the user logs in.
     */
    public PayManager(Activity activity){
        jump_type = 0;
        this.activity = activity;
        mWXPayManager = new WeixinPayManager();
        mWeixinPayDialog = new WeixinPayDialog(activity);
        mDialogUtil = new DialogUtil(activity);
        // 登录事件的接受
        EventBus.getDefault().register(this);
    }

    public boolean isFromWeb() {
        return fromWeb;
    }

    public void setFromWeb(boolean fromWeb) {
        this.fromWeb = fromWeb;
    }

    public int getOpentype() {
        return opentype;
    }

    /**
     * Writes the static field, not per-instance state.
     */
    public void setOpentype(int opentype) {
        PayManager.opentype = opentype;
    }

    public void setListener(PayInterface payInterface) {

        this.payInterface = payInterface;
    }

    public void setCheckPayListener(CheckPayListener checkPayListener){
        this.checkPayListener=checkPayListener;
    }

    public void setClickListner(ClickListener clickListner) {

        this.clickListner = clickListner;
    }

    /**
     * Callback for checkIsPay; data is null when the HTTP request failed.
     */
    public interface CheckPayListener {
        void onSuccess(CheckIsPayResponse data);
    }

    /**
     * Raised through sendMessage when the server rejects a pay or payCourse order; a network
     * failure shows a toast instead and does not reach it.
     */
    public interface PayInterface {
        void onFail();
    }

    /**
     * Relays the location passed by the dialog's own onActivateClick.
     */
    public interface ClickListener {
        void onActivateClick(int location);
    }

    /**
     * Builds no payment request itself: it creates a fresh WalletManager for the activity and
     * hands it all four arguments through rechargeAdd.
     */
    public void pay(int amount, String body, String orderId, String product_no) {
        WalletManager mWalletManager = new WalletManager(activity);
        mWalletManager.rechargeAdd(amount, body, orderId, product_no);

    }

    /**
     * @param product_no  商品编码.
     * @param orderId 订单ID.
     */
    public void pay(final String price, String product_name, String product_no, final String orderId,String outTradeNo,int obj_type,String pic_url,String biz_from,String url) {

        // Posts a JSON WeixinPayRequest carrying the static PAYTYPE, the access token and the
        // product and order fields. The response decides the path: completed with no external
        // payment, handed to Alipay or WeChat, or reported as a failure.
        String request_url_pay = APIURL.URL_PAY();
        JsonAbsRequest<WeixinResponse> request_payOrder = new JsonAbsRequest<WeixinResponse>(request_url_pay) {
        };
        WeixinPayRequest.Param param = new WeixinPayRequest.Param(PAYTYPE, EncryptionManager.getAccessToken(), price, product_name, product_no, orderId,obj_type,pic_url,biz_from,url);
        // outTradeNo is left unset when it is null or empty, so only a real value reaches the
        // request.
        if (outTradeNo!=null&&!outTradeNo.equals("")) {
            param.setOutTradeNo(outTradeNo);
        }

        XLog.i("fxp", param.toString());
        request_payOrder.setMethod(HttpMethods.Post).setHttpBody(new JsonBody(new WeixinPayRequest(param)))
                .setHttpListener(new HttpListener<WeixinResponse>() {
                    @Override
                    public void onSuccess(WeixinResponse data, Response<WeixinResponse> response) {
                        super.onSuccess(data, response);
                        XLog.i("ycc", "Adfasdfafaaa==" + response);
                        // Logs the response text starting at its "httpBody" part, to show the raw
                        // server reply.
                        int index = response.toString().indexOf("httpBody");
                        XLog.i("ycc", "wechaaasd==" + response.toString().substring(index));
                        if (data == null) {
                            sendMessage();
                            return;
                        }

                        // Error code "507" is shown with R.string.already_paid and reported as a
                        // failure, so the caller leaves the pay flow.
                        if (data.getErrorCode().equals("507")) {
                            ToastUtil.showLongToast(activity, R.string.already_paid);
                            sendMessage();
                            return;
                        }

                        // Starts at -1 so an unparseable price never counts as free. For example,
                        // "0.00" parses to 0.0 and is treated as a completed purchase even when
                        // the error code is not "1", while "12.5" continues only if the error code
                        // is "1".
                        float price_int = -1;
                        try {
                            price_int = Float.parseFloat(price);
                            Log.e("price_int", price_int + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (data.getErrorCode().equals("1") || price_int == 0) {
                            WeixinResponse.Result result = data.getResult();
                            // Wallet or free orders need no external payment, so the purchase is
                            // announced at once, the MyData cache is cleared, and checkPay
                            // confirms the trade number with the server and broadcasts the order
                            // events.
                            if (PAYTYPE == PAYTYPE_WALLET || price_int == 0) {
                                ToastUtil.showLongToast(activity, "购买成功");
                                new MyDataManager(activity).clearMyDataCache();
                                //其他购买方式支付成功后通知服务器
                                checkPay(result.getOut_trade_no());
                            } else {
                                ToastUtil.showLongToast(activity, R.string.waiting);
                                // The out trade number is stored in MyApplication.out_code before
                                // PayBuilder starts with the server's sign and the current
                                // opentype.
                                if (PAYTYPE == PAYTYPE_ALIPAY) {
                                    MyApplication.out_code = result.getOut_trade_no();
                                    PayBuilder.getObj(activity, PAYTYPE_ALIPAY, opentype).start(result.getSign());
                                } else {
                                    // 支付型号 微信
                                    PayReq request = new PayReq();
                                    // Every PayReq field is copied from the server result; extData
                                    // carries the out trade number back with the SDK request.
                                    request.appId = result.getAppid();
                                    request.partnerId = result.getPartnerid();
                                    request.prepayId = result.getPrepayid();
                                    request.nonceStr = result.getNoncestr();
                                    request.timeStamp = result.getTimestamp();
                                    request.packageValue = result.getPackageX();
                                    request.sign = result.getSign();
                                    request.extData = result.getOut_trade_no();
                                    // The trade number and the BUYSCENICORCOUNTRY flow type are
                                    // stored in MyApplication before sendReq, because this method
                                    // keeps no record of the trade once it returns.
                                    MyApplication.out_code = result.getOut_trade_no();

                                    MyApplication.wx_paytype = WxPaytype.BUYSCENICORCOUNTRY;
                                    MyApplication.getApi().sendReq(request);
                                }
                            }

                        } else {
                            // Any other error code shows the server's own message and reports the
                            // failure.
                            ToastUtil.showLongToast(activity, data.getErrorMsg());
                            sendMessage();
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<WeixinResponse> response) {
                        super.onFailure(e, response);
                        // A transport failure only shows R.string.network_unusable;
                        // PayInterface.onFail is not called on this path.
                        ToastUtil.showLongToast(activity, R.string.network_unusable);
                    }

                });
        XLog.i("fxp", request_payOrder.getHttpBody().toString());
        LiteHttpUtils.getInstance().executeAsync(request_payOrder);
    }

    /**
     * 课程的支付
     *
     * @param phone        用户phone
     * @param product_no   商品编号
     * @param price_type   价格类型
     */
    public void payCourse(final String phone, String product_no, String price_type, String order_id,String biz_from) {

        // Builds a PayCourseRequest from the phone, product number, price type, static PAYTYPE,
        // order id and biz_from. In the reply, the signing data sits at result, then unifiedorder,
        // then result, then prepay_info.
        String request_url_pay = APIURL.URL_COURSE_PAY();
        PayCourseRequest request = new PayCourseRequest();
        request.setPhone(phone);
        request.setPrice_type(price_type);
        request.setProduct_no(product_no);
        request.setPay_type(PAYTYPE);
        request.setOrder_id(order_id);
        request.setBiz_from(biz_from);
        JsonAbsRequest<CoursePayResponse> requestPay = new JsonAbsRequest<CoursePayResponse>(request_url_pay, request) {
        };


        requestPay.setHttpListener(new HttpListener<CoursePayResponse>() {
            @Override
            public void onSuccess(CoursePayResponse data, Response<CoursePayResponse> response) {
                super.onSuccess(data, response);
                XLog.i("ycc", "Adfasdfafaaa==" + response);
                int index = response.toString().indexOf("httpBody");
                XLog.i("ycc", "wechaaasd==" + response.toString().substring(index));
                if (data == null) {
                    sendMessage();
                    return;
                }

                if (data.getErrorCode().equals("507")) {
                    ToastUtil.showLongToast(activity, R.string.already_paid);
                    sendMessage();
                    return;
                }

                if (data.getErrorCode().equals("1")) {

                    PrePayInfo prepay_info = null;
                    try {
                        // A missing inner unifiedorder result shows its error message and stops.
                        // Any exception while walking the nested result is caught and leaves
                        // prepay_info null, which the check below turns into a format-error toast.
                        // Neither path calls onFail.
                        if (data.getResult().getUnifiedorder().getResult()==null){
                            ToastUtil.showLongToast(activity, data.getResult().getUnifiedorder().getErrorMsg());
                            return;
                        }
                        prepay_info = data.getResult().getUnifiedorder().getResult().getPrepay_info();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    if (prepay_info == null) {
                        ToastUtil.showLongToast(activity, "服务器返回字段格式错误");
                        return;
                    }
                    // 有PrePayInfo
                    ToastUtil.showLongToast(activity, R.string.waiting);

                    // For Alipay only the sign goes to PayBuilder, together with opentype.
                    if (PAYTYPE == PAYTYPE_ALIPAY) {
                        PayBuilder.getObj(activity, PAYTYPE_ALIPAY, opentype).start(prepay_info.getSign());

                    } else {
                        // 支付型号 微信
                        PayReq request = new PayReq();
                        request.appId = prepay_info.getAppid();
                        request.partnerId = prepay_info.getPartnerid();
                        request.prepayId = prepay_info.getPrepayid();
                        request.nonceStr = prepay_info.getNoncestr();
                        request.timeStamp = prepay_info.getTimestamp();
                        request.packageValue = prepay_info.getPackageX();
                        request.sign = prepay_info.getSign();
                        request.extData = prepay_info.getOut_trade_no();

                        // Both the order id and the trade number are kept, and the PAY_COURSE type
                        // separates this flow from scenic purchases; checkPayCourse later reads
                        // MyApplication.out_code for its OrderEvent.
                        MyApplication.order_id = prepay_info.getOrder_id();
                        MyApplication.out_code = prepay_info.getOut_trade_no();

                        MyApplication.wx_paytype = WxPaytype.PAY_COURSE;
                        MyApplication.getApi().sendReq(request);
                    }
                } else {
                    ToastUtil.showLongToast(activity, data.getErrorMsg());
                    sendMessage();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<CoursePayResponse> response) {
                super.onFailure(e, response);
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(requestPay);
    }


    /*景区的*/
    public void showWeixinPay(final int scenicId, final String scenicPrice, ScenicDetailBean bean) {
        XLog.i("ycc", "Gaoqgshow==" + scenicId + "###" + scenicPrice);

        if (bean != null) {
            showScenicPayDialog(scenicId, scenicPrice, null, bean);
        } else {
            if (!(NetUtils.isConnected())) {
                ToastUtil.showLongToast(activity, R.string.network_unusable);
                return;
            }
            if (mDialogUtil != null && !mDialogUtil.isShowing()) {
                mDialogUtil.show();
            }

            ScenicDetailManager mScenicDetailManager = new ScenicDetailManager(activity);
            mScenicDetailManager.setIGetScenicDetail(new ScenicDetailManager.IGetScenicDetail() {
                @Override
                public void onFinish(ScenicDetailResponseBean mScenicDetailResponseBean) {
                    mDialogUtil.dismiss();
                    showScenicPayDialog(scenicId, scenicPrice, mScenicDetailResponseBean, null);
                }
            });
            mScenicDetailManager.getScenicDetail(scenicId, 0);
        }


    }

    /**
     * Uses the passed bean when there is one, and otherwise takes result.scenic from the response.
     * It returns silently when the response, its result or its scenic is missing, so no dialog
     * appears. Any LoadingDialog still up is dismissed first.
     */
    private void showScenicPayDialog(int scenicId, String scenicPrice, ScenicDetailResponseBean mScenicDetailResponseBean, ScenicDetailBean mScenicDetailBean) {
        LoadingDialog.DDismiss();
        if(mScenicDetailBean==null) {
            if(mScenicDetailResponseBean == null || mScenicDetailResponseBean.getResult() == null || mScenicDetailResponseBean.getResult().getScenic() == null)
                return;
            mScenicDetailBean = mScenicDetailResponseBean.getResult().getScenic();
        }
        mWeixinPayDialog.setScenicId(scenicId);
        mWeixinPayDialog.setPrice(scenicPrice);
        mWeixinPayDialog.setScenicName(mScenicDetailBean.getName());
        mWeixinPayDialog.setBpots_cnt(mScenicDetailBean.getBpots_cnt());
        mWeixinPayDialog.setGoods(mScenicDetailBean.getGoods());
        // Holds the resolved bean in a final local, because the anonymous listener cannot capture
        // the parameter after it has been reassigned.
        ScenicDetailBean finalMScenicDetailBean = mScenicDetailBean;
        mWeixinPayDialog.setListener(new WeixinPayDialog.OnEnterPayListener() {

            @Override
            public void onEnterPay(SalesPackage goods) {
                mWeixinPayDialog.dismiss();
                CartBean cartBean;
                // With no package picked, the whole scenic spot is sold at scenicPrice, with its
                // city, country and intro picture, the fixed value 1 in the slot the package
                // branch fills with getObj_type(), and an empty product number.
                if(goods == null){
                    cartBean = new CartBean(finalMScenicDetailBean.getId()+"",
                            finalMScenicDetailBean.getName(), finalMScenicDetailBean.getCity().getName(),
                            finalMScenicDetailBean.getCountry().getName(),
                            finalMScenicDetailBean.getIntro_pic_id(), scenicPrice, 1, "");

                }else {
                    cartBean = new CartBean(
                            goods.getObj_id()+"",
                            goods.getProduct_name(),
                            "",
                            finalMScenicDetailBean.getCountry().getName(),
                            goods.getPic_url(),
                            goods.getPrice(),
                            goods.getObj_type(),
                            goods.getProduct_no());
                }
                // Replaces the static list with this single item. If no user is logged in,
                // jump_type is set to 1 and LoginActivity opens instead, and onEventMainThread
                // later starts CountOrderActivity with this same list.
                list = new ArrayList<>();
                list.add(cartBean);
                Intent intent = new Intent(activity, CountOrderActivity.class);
                intent.putExtra("data", list);
                if (!SmuserManager.isLogin()) {
                    jump_type=1;
                    LoginActivity.open(activity, LoginActivity.class);
                    return;
                }
                activity.startActivity(intent);
            }

            @Override
            public void onActivateClick(int location) {
                if (clickListner != null) {
                    clickListner.onActivateClick(location);
                }
            }
        });
        // The dialog is shown only if it is not already up and the activity is not finishing,
        // since showing a dialog for a finishing activity can fail on Android.
        if (!mWeixinPayDialog.isShowing() && !activity.isFinishing()) {
            mWeixinPayDialog.show();
        }
    }

    /**
     * Under the greenrobot EventBus naming rule this runs on the main thread. It acts only when a
     * cart is pending (jump_type 1) and resets the flag first, so a repeated JumpEvent does not
     * open the order screen twice.
     */
    public void onEventMainThread(JumpEvent jumpEvent) {
        if(jump_type==1){
            jump_type=0;
            Intent intent = new Intent(activity, CountOrderActivity.class);
            intent.putExtra("data", list);
            activity.startActivity(intent);
        }

    }


    /**
     * Used only by showPayDialog as the package list for the dialog.
     */
    public void setGoods(Good goods) {
        this.goods=goods;
    }
    public void showPayDialog(final ScenicDetailBean scenicDetailBean) {
        // A new dialog is made on each call, unlike showWeixinPay(Good, String), which reuses the
        // one from the constructor.
        mWeixinPayDialog=new WeixinPayDialog(activity);
        mWeixinPayDialog.setScenicId(scenicDetailBean.getId());
        mWeixinPayDialog.setPrice(scenicDetailBean.getPrice());
        mWeixinPayDialog.setBpots_cnt(scenicDetailBean.getBpots_cnt());
        mWeixinPayDialog.setScenicName(scenicDetailBean.getName());
        mWeixinPayDialog.setGoods(goods);
        mWeixinPayDialog.setListener(new WeixinPayDialog.OnEnterPayListener() {

            @Override
            public void onEnterPay(SalesPackage salesPackage) {
                mWeixinPayDialog.dismiss();
                CartBean cartBean;
                if(salesPackage == null){
                    String countryName="";

                    // Areas are read by position, with index 0 as the country and index 1 as the
                    // city. For example, a single-area list yields that name as the country and an
                    // empty city, and a null or empty list leaves both empty.
                    List<AreaBean> allArea = scenicDetailBean.getAreas();
                    if(allArea!=null&&allArea.size()>0){
                        countryName = allArea.get(0).getName();//国家
                    }
                    String cityName="";
                    if(allArea!=null&&allArea.size()>1){
                        cityName = allArea.get(1).getName();//城市
                    }
                     cartBean = new CartBean(scenicDetailBean.getId()+"",
                            scenicDetailBean.getName(),
                            cityName,
                            countryName,
                            scenicDetailBean.getIntro_pic_id(),
                            scenicDetailBean.getPrice(), 1, "");

                }else {
                    String countryName="";
                    // In the package branch only the country is filled, from getCountry when it is
                    // non-null; the city is left empty.
                    if (scenicDetailBean.getCountry() != null){
                        countryName = scenicDetailBean.getCountry().getName();//国家
                    }
                     cartBean = new CartBean(
                             salesPackage.getObj_id()+"",
                             salesPackage.getProduct_name(),
                             "",
                             countryName,
                             salesPackage.getPic_url(),
                             salesPackage.getPrice(),
                             salesPackage.getObj_type(),
                             salesPackage.getProduct_no());
                }

                Intent intent = new Intent(activity, CountOrderActivity.class);
                list=new ArrayList<>();
                list.add(cartBean);
                intent.putExtra("data", list);
                if (!SmuserManager.isLogin()) {
                    jump_type=1;
                    LoginActivity.open(activity, LoginActivity.class);
                    return;
                }
                activity.startActivity(intent);
            }

            @Override
            public void onActivateClick(int location) {
                if (clickListner != null) {
                    clickListner.onActivateClick(location);
                }
            }
        });
        if (!mWeixinPayDialog.isShowing() && !activity.isFinishing()) {
            mWeixinPayDialog.show();
        }
    }

    /**
     * Reuses the existing dialog and sets only its goods, so any scenic id, price or name from an
     * earlier setup stays on it. The cart item is built purely from the chosen package, with an
     * empty city and picture and the caller's country name.
     */
    public void showWeixinPay(Good goods,final String countryName) {
        mWeixinPayDialog.setGoods(goods);

        mWeixinPayDialog.setListener(new WeixinPayDialog.OnEnterPayListener() {

            @Override
            public void onEnterPay(SalesPackage salesPackage) {
                mWeixinPayDialog.dismiss();
                CartBean cartBean;
                    cartBean = new CartBean(salesPackage.getObj_id()+"",
                            salesPackage.getProduct_name(),
                            "",
                            countryName,
                            "",
                            salesPackage.getPrice(), salesPackage.getObj_type(), salesPackage.getProduct_no());

                Intent intent = new Intent(activity, CountOrderActivity.class);
                list=new ArrayList<>();
                list.add(cartBean);
                intent.putExtra("data", list);
                if (!SmuserManager.isLogin()) {
                    jump_type=1;
                    LoginActivity.open(activity, LoginActivity.class);
                    return;
                }
                activity.startActivity(intent);
            }

            @Override
            public void onActivateClick(int location) {

                if (clickListner != null) {
                    clickListner.onActivateClick(location);
                }
            }
        });
        if (!mWeixinPayDialog.isShowing() && !activity.isFinishing()) {
            mWeixinPayDialog.show();
        }
    }


    // 网络请求 微信 获取 result
    public void checkPay(final String out_trade_no) {
        // Shows LoadingDialog and asks the server about the trade number appended to the check
        // URL. On "1" it posts ClearMyDataEvent and a successful OrderEvent carrying the trade
        // number, then refreshes the counts through EventManager. Recharges stop there; other
        // purchases open the order center with "1" unless WebActivity.isPayFromWeb is set.
        LoadingDialog.DShow(activity);
        String request_url = APIURL.URL_CHECK_WEIXIN_PAY() + out_trade_no;
        XLog.i("ycc", "wwwxxxpa==" + request_url);
        JsonAbsRequest<BaseResponseBean> checkOrder = new JsonAbsRequest<BaseResponseBean>(request_url) {

        };

        checkOrder.setHttpListener(new HttpListener<BaseResponseBean>() {
            @Override
            public void onSuccess(final BaseResponseBean data, Response<BaseResponseBean> response) {
                super.onSuccess(data, response);
                XLog.i("ycc", "zfffff111bbb" + response);
                LoadingDialog.DDismiss();
                if (data.getErrorCode().equals("1")) {
                    XLog.i("测试微信支付", data.toString());
                    //清空发现缓存
                    ClearMyDataEvent suiteInfoEvent = new ClearMyDataEvent();
                    EventBus.getDefault().post(suiteInfoEvent);

                    OrderEvent mOrderEvent = new OrderEvent(true);
                    mOrderEvent.setOut_trade_no(out_trade_no);
                    EventBus.getDefault().post(mOrderEvent);

                    EventManager.updateMineNum();

                    if (opentype == PayOrderActivity.OPENTYPE_RECHARGE)
                        return;

                    //支付成功之后,重定向,打开用户订单中心
                    if (!WebActivity.isPayFromWeb) {
                        OrderActivity.open(activity, "1");
                    }

                } else {

                    ToastUtil.showLongToast(activity, data.getErrorMsg());
                }

            }

            @Override
            public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                super.onFailure(e, response);
                // Errors go to BaseHttpManager.dealErrorResponse along with the raw response text.
                BaseHttpManager.dealErrorResponse(activity, response.toString());
            }
        });

        LiteHttpUtils.getInstance().executeAsync(checkOrder);
    }
    // 网络请求 微信 获取 result
    public void checkPayCourse(final String order_id) {
        // The order id is added as an id query parameter only when it is non-empty; otherwise the
        // bare detail URL is requested.
        String request_url = APIURL.URL_COURSE_ORDER_DETAIL();
        if (order_id!=null&&!order_id.equals("")){
            request_url+="?id="+order_id;
        }
        JsonAbsRequest<BaseResponseBean> checkOrder = new JsonAbsRequest<BaseResponseBean>(request_url) {
        };
        checkOrder.setHttpListener(new HttpListener<BaseResponseBean>() {


            @Override
            public void onSuccess(final BaseResponseBean data, Response<BaseResponseBean> response) {
                super.onSuccess(data, response);
                XLog.i("ycc", "zfffff111bbb" + response);
                // A null body still sends the user to the course order screen, unless
                // WebActivity.isPayFromWeb is set, but posts no OrderEvent.
                if (data==null){
                    //支付成功之后,重定向,打开用户订单中心
                    if (!WebActivity.isPayFromWeb) {
                        OrderCourseActivity.open(activity);
                    }
                    return;
                }

                if (data.getErrorCode().equals("1")) {
                    XLog.i("测试微信支付", data.toString());

                    OrderEvent mOrderEvent = new OrderEvent(true);
                    // The trade number comes from MyApplication.out_code, which the WeChat branch
                    // of payCourse stores, and the order id comes from the caller.
                    mOrderEvent.setOut_trade_no(MyApplication.out_code);
                    //添加order_id
                    mOrderEvent.setOrder_id(order_id);
                    EventBus.getDefault().post(mOrderEvent);

                    EventManager.updateMineNum();

                    //支付成功之后,重定向,打开用户订单中心
                    if (!WebActivity.isPayFromWeb) {
                        OrderCourseActivity.open(activity);
                    }

                } else {

                    ToastUtil.showLongToast(activity, data.getErrorMsg());
                }


            }

            @Override
            public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                super.onFailure(e, response);
                BaseHttpManager.dealErrorResponse(activity, response.toString());
            }
        });

        LiteHttpUtils.getInstance().executeAsync(checkOrder);
    }

    // 微信支付 失败
    private void sendMessage() {
        // Does nothing when no PayInterface has been set.
        if (payInterface != null) {
            payInterface.onFail();
        }
    }
    public void checkIsPay(String out_trade_no) {
        // The URL is built as the check URL plus the trade number plus "/pay_status/v2", and the
        // body carries only the access token.
        String request_url_pay = APIURL.URL_CHECK_PAY()+out_trade_no+"/pay_status/v2";
        CheckIsPayRequest request = new CheckIsPayRequest(EncryptionManager.getAccessToken());
        JsonAbsRequest<CheckIsPayResponse> requestPay = new JsonAbsRequest<CheckIsPayResponse>(request_url_pay, request) {
        };
        requestPay.setHttpListener(new HttpListener<CheckIsPayResponse>() {
            @Override
            public void onSuccess(CheckIsPayResponse data, Response<CheckIsPayResponse> response) {
                super.onSuccess(data, response);
                checkPayListener.onSuccess(data);
            }

            @Override
            public void onFailure(HttpException e, Response<CheckIsPayResponse> response) {
                super.onFailure(e, response);
                BaseHttpManager.dealErrorResponse(activity, response.toString());
                // Failure is reported both through dealErrorResponse and as a null result to the
                // listener, so the caller always gets a callback.
                checkPayListener.onSuccess(null);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(requestPay);
    }


    public DialogUtil getmDialogUtil() {
        return mDialogUtil;
    }

    public void setmDialogUtil(DialogUtil mDialogUtil) {
        // Replaces the spinner that showWeixinPay shows while it fetches scenic details; a null
        // value skips the show call there.
        this.mDialogUtil = mDialogUtil;
    }
}
