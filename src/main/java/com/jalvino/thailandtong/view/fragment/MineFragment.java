/*
 * Runs the user's "mine" page: it fills several grids with entry items through
 * MineHorizontalAdapter and MineVerticalAdapter, and shows the avatar, nickname, coin balance,
 * coupon count and unpaid-order badges. onCreate registers on EventBus and wires three managers,
 * whose success callbacks refresh the header, the vertical grids or the counters. Each onResume
 * reloads the user info and, when logged in, fetches the page numbers; when logged out it zeroes
 * them instead. A gated entry tapped while logged out opens login and records a jump_type code, so
 * a later JumpEvent can open that target. Other EventBus handlers reattach or rebuild grids when
 * badges, downloads, orders or the score entry change.
 */
package com.jalvino.thailandtong.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DialogUtil;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.config.event.RefreshCouponEvent;
import com.jalvino.thailandtong.config.event.UpdateMineScoreEvent;
import com.jalvino.thailandtong.model.bean.ShareAppBean;
import com.jalvino.thailandtong.model.bean.response.MineDataBean;
import com.jalvino.thailandtong.model.bean.response.OrderListBean;
import com.jalvino.thailandtong.model.bean.response.RechargeDataBean;
import com.jalvino.thailandtong.presenter.user.MineManager;
import com.jalvino.thailandtong.presenter.user.order.OrderManager;
import com.jalvino.thailandtong.view.activity.course.OrderCourseActivity;
import com.jalvino.thailandtong.view.activity.user.BindPhoneActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.MessageActivity;
import com.jalvino.thailandtong.view.activity.user.MineWalletActivity;
import com.jalvino.thailandtong.view.activity.user.PersonDataActivity;
import com.jalvino.thailandtong.view.activity.user.SettingActivity;
import com.jalvino.thailandtong.view.activity.user.coupon.CouponActivity;
import com.jalvino.thailandtong.view.activity.user.order.OrderActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.ShoppingCartActivity;
import com.jalvino.thailandtong.view.adapter.MineHorizontalAdapter;
import com.jalvino.thailandtong.view.adapter.MineVerticalAdapter;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInputActivecode;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.response.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.JumpEvent;
import com.bratetra.basecomponet.common.eventbean.MessageEvent;
import com.bratetra.basecomponet.common.eventbean.MineNumEvent;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.base.BaseApplication;
import com.bratetra.basecomponet.common.view.base.Displayer;
import com.bratetra.basecomponet.common.view.widget.NoScrollGridView;
import com.bratetra.basecomponet.download.DownloadEvent;
import com.bratetra.basecomponet.umeng.ShareDialog;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.bratetra.basecomponet.user.model.CouponListBean;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {
    /**
     * Request code passed by startActivityForResult(Context, Class), which opens
     * PersonDataActivity and BindPhoneActivity.
     */
    private static final int MINE_CODE = 1003;
    /**
     * These static flags are shared by every instance. Only the MessageEvent handler sets them to
     * true. Here only isNewMessage is ever cleared, when the ll_share entry is clicked.
     */
    public static boolean isNewMessage = false; // 是否有新消息

    public static boolean isNewComment; // 是否有新评论

    public static boolean isNewZan; // 是否有新点赞

    public static boolean isNewFeedback; // 是否有新意见反馈

    ImageView iv_head;

    TextView tv_uesrname;

    RelativeLayout panrent_view;

    NoScrollGridView gv_mine_horizontal1;

    NoScrollGridView gv_mine_horizontal2;

    NoScrollGridView gv_mine_horizontal3;

    NoScrollGridView gv_mine_vertical;

    NoScrollGridView gv_mine_vertical_tool;

    /**
     * Only the scenic and course badges get counts, in refreshNumUI. The cart badge is only
     * hidden, in refreshNumUI_not_login.
     */
    TextView topRightNum_scenic;

    TextView topRightNum_course;

    TextView topRightNum_cart;

    TextView topRightNum_unpay;


    RelativeLayout layout_cart;

    RelativeLayout layout_unpay;


    RelativeLayout layout_order;


    RelativeLayout layout_code;


    RelativeLayout layout_course;

    TextView tv_num_coin;


    TextView tv_num_coupon;


    LinearLayout layout_coin;


    LinearLayout layout_coupon;

    TextView mine_bindphone_tip;

    RelativeLayout rl_minedate;

    RelativeLayout mine_bindphone_wrap;

    NoScrollGridView gv_mine_vertical2;

    NoScrollGridView gv_mine_vertical3;

    /**
     * Each horizontal adapter is kept as a field so the event handlers can call resetPositionArr
     * and reattach it to its grid to force a redraw.
     */
    private MineHorizontalAdapter mineHorizontalAdapter1;
    private MineHorizontalAdapter mineHorizontalAdapter2;
    private MineHorizontalAdapter mineHorizontalAdapter3;

    private MineManager mineManager;
    /**
     * These two vertical adapters are fields because event handlers replace or reattach them. The
     * tool grid and bottom grid adapters stay local in initData and in the order callback.
     */
    MineVerticalAdapter mineVerticalAdapter;
    MineVerticalAdapter mineVerticalAdapter2;

    private DisplayImageOptions options;

    private SmuserManager smuserManager;

    private Activity activity;

    private boolean isLoadData = true;

    private OrderManager orderManager;
    /**
     * Wallet item of the second horizontal row, created in initData with the placeholder value
     * "0.00".
     */
    private MineHorizontalAdapter.Param param21;

    protected ShareDialog shareDialog;

    /**
     * Progress dialog created in onCreateView. It is shown while the share request in loadShareApp
     * runs and dismissed on both success and failure.
     */
    private DialogUtil dialog;

    /**
     * Runs before onCreateView, so the manager listeners exist before onResume first calls
     * loadUserInfo and getMyPageData. The activity captured here is used for toasts, intents and
     * dialogs throughout the class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        XLog.i("ycc","oncreatega===adgaga111");
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // The avatar is cached in memory and on disk. head_fail is shown both when loading fails
        // and when the URI is empty, which matches the drawable set for the logged-out state.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).showImageOnFail(R.mipmap.head_fail).showImageForEmptyUri(R.mipmap.head_fail).imageScaleType(ImageScaleType.NONE).displayer(new Displayer(0)).build();

        // Matched by unregister in onDestroy. Until then the onEventMainThread methods receive
        // events on the main thread.
        EventBus.getDefault().register(this);

        smuserManager = new SmuserManager(getActivity());
        smuserManager.setManagerInterface(new SmuserManager.ManagerInterface() {
            @Override
            public void loadUserInfoSuccess(AccountInfoBean bean) {
                // The fresh account info is cached first because refreshUI reads it back from
                // SharedPreference rather than from the bean. Exceptions are swallowed so that a
                // missing view or missing cached info cannot crash the callback.
                SharedPreference.setUserInfo(bean);
                try {
                    refreshUI();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        orderManager = new OrderManager(getActivity());
        orderManager.setListener(new OrderManager.Listener() {
            @Override
            public void onSuccess(OrderListBean bean) {
                MineVerticalAdapter.Param param = new MineVerticalAdapter.Param("mine_invite","邀请朋友", R.mipmap.icon_invite,"赚金币");
                MineVerticalAdapter.Param param1 = new MineVerticalAdapter.Param("mine_score","评价得5元",R.mipmap.icon_flower,"");
                MineVerticalAdapter.Param param2 = new MineVerticalAdapter.Param("mine_history","浏览记录",R.mipmap.icon_history,"");
                MineVerticalAdapter.Param param3 = new MineVerticalAdapter.Param("mine_tool","实用工具",R.mipmap.tool_icon,"天气、汇率、翻译");

                MineVerticalAdapter.Param param4 = new MineVerticalAdapter.Param("mine_kefu","联系客服", R.mipmap.icon_kefu_green,"");
                MineVerticalAdapter.Param param5 = new MineVerticalAdapter.Param("mine_use_help","使用帮助",R.mipmap.icon_use_help,"");
                MineVerticalAdapter.Param param6 = new MineVerticalAdapter.Param("mine_feedback","意见反馈",R.mipmap.icon_feedback,"");

                MineVerticalAdapter.Param param7 = new MineVerticalAdapter.Param("mine_pay_spec","收费说明",R.mipmap.icon_pay_spec,"");
                MineVerticalAdapter.Param param8 = new MineVerticalAdapter.Param("mine_bissness","商务合作",R.mipmap.icon_mine_bissness,"");

                List<MineVerticalAdapter.Param> params = new ArrayList<>();
                List<MineVerticalAdapter.Param> params2 = new ArrayList<>();
                List<MineVerticalAdapter.Param> params4 = new ArrayList<>();
                List<MineVerticalAdapter.Param> params5 = new ArrayList<>();
                params4.add(param2);
                params4.add(param3);

                params.add(param);
                    // The "评价得5元" score entry is added only while the user has not really scored
                    // the app and the isYYB flag is off.
                    if (!(SharedPreference.isScoredReal(activity)) && !BaseApplication.isYYB){
                        params.add(param1);// 评价5星
                    }
                params2.add(param4);
                params2.add(param5);
                params2.add(param6);

                params5.add(param7);
                params5.add(param8);
                mineVerticalAdapter = new MineVerticalAdapter(getActivity(), params);
                // An adapter is attached only to a grid that initView has already assigned. The
                // adapter itself is always created, so the field never goes back to null.
                if (gv_mine_vertical != null) {
                    gv_mine_vertical.setAdapter(mineVerticalAdapter);
                    mineVerticalAdapter.notifyDataSetChanged();
                }

                MineVerticalAdapter mineVerticalAdapter3 = new MineVerticalAdapter(getActivity(), params4);
                if (gv_mine_vertical_tool != null) {
                    gv_mine_vertical_tool.setAdapter(mineVerticalAdapter3);
                    mineVerticalAdapter3.notifyDataSetChanged();
                }

                mineVerticalAdapter2 = new MineVerticalAdapter(getActivity(), params2);
                if (gv_mine_vertical2 != null) {
                    gv_mine_vertical2.setAdapter(mineVerticalAdapter2);
                    mineVerticalAdapter2.notifyDataSetChanged();
                }

                MineVerticalAdapter mineVerticalAdapter4 = new MineVerticalAdapter(getActivity(), params5);
                if (gv_mine_vertical3 != null) {
                    gv_mine_vertical3.setAdapter(mineVerticalAdapter4);
                    mineVerticalAdapter4.notifyDataSetChanged();
                }

            }
        });


        mineManager = new MineManager(getActivity());
        mineManager.setListener(new MineManager.Listener() {
            @Override
            public void onSuccess(MineDataBean bean) {
                // A null bean is ignored and the previous numbers remain on screen.
                if (bean != null) {
                    refreshNumUI(bean);

                }
            }
        });
    }

    /**
     * Each section sits in its own try block, so a null nested result or a bad count in one
     * section does not stop the others. A failed coin or coupon section keeps its old text, while
     * a failed badge section hides that badge. Example: not_pay_num "3" shows "3", "0" hides the
     * badge, and null or "abc" throws, which is caught and the badge is hidden.
     */
    private void refreshNumUI(MineDataBean bean){
        try {
            refreshCoinUI(bean.getResult().getCharge_info());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            refrehCouponUI(bean.getResult().getCoupon_info());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            OrderListBean orderListBean = bean.getResult().getWaitpay_info();
            if(Integer.parseInt(orderListBean.getResult().getNot_pay_num()) < 1){
                topRightNum_scenic.setVisibility(View.GONE);
            } else {
                topRightNum_scenic.setVisibility(View.VISIBLE);
                topRightNum_scenic.setText(orderListBean.getResult().getNot_pay_num());
                // The text color is set on every update, not only once when the badge first
                // appears.
                topRightNum_scenic.setTextColor(activity.getResources().getColor(R.color.text_bg_fa));
            }
        } catch (Exception e) {
            e.printStackTrace();
            topRightNum_scenic.setVisibility(View.GONE);
        }
        try {
            OrderListBean orderListBean = bean.getResult().getCourse_waitpay_info();
            if(Integer.parseInt(orderListBean.getResult().getNot_pay_num()) < 1){
                topRightNum_course.setVisibility(View.GONE);
            } else {
                topRightNum_course.setVisibility(View.VISIBLE);
                topRightNum_course.setText(orderListBean.getResult().getNot_pay_num());
                topRightNum_course.setTextColor(activity.getResources().getColor(R.color.text_bg_fa));
            }
        } catch (Exception e) {
            e.printStackTrace();
            topRightNum_course.setVisibility(View.GONE);
        }
    }

    /**
     * DecimalFormat("0.00") always shows two decimals with at least one integer digit: 12.5
     * becomes "12.50" and 0 becomes "0.00". A null nested result throws, and refreshNumUI catches
     * it.
     */
    private void refreshCoinUI(RechargeDataBean rechargeDataBean) {
        DecimalFormat format = new DecimalFormat("0.00");
        String money = format.format(rechargeDataBean.getResult().getPurse().getMoney());
        XLog.i("ycc","waooqoboa=="+money);
        tv_num_coin.setText(money);
    }

    /**
     * A non-empty list shows its size, so three coupons give "3". A null coupon list throws, and
     * refreshNumUI catches it.
     */
    private void refrehCouponUI(CouponListBean couponListBean){
        // With an empty coupon list the text is set to "0".
        if(couponListBean.getResult().getCoupon().size()>0){
            tv_num_coupon.setText(couponListBean.getResult().getCoupon().size()+"");
        } else {
            tv_num_coupon.setText("0");
        }
    }

    /**
     * The steps run in this order on every resume: show any deferred activation dialog, clear both
     * jump codes, reload the user info, then refresh or zero the counters.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 登录后继续打开激活码输入框
        if(jump_type_dialog == 1){
            // jump_type_dialog is set to 1 only by the JumpEvent handler, for jump_type 4.
            new DialogInputActivecode(activity).show();
        }
        // Because jump_type is cleared here, a JumpEvent handled after this resume opens nothing.
        jump_type_dialog = 0;
        jump_type = 0;
        // Reloads the account info on every resume. On success, loadUserInfoSuccess caches it and
        // calls refreshUI.
        smuserManager.loadUserInfo();
        // 刷新各种数字
        if (SmuserManager.isLogin()) {
            mineManager.getMyPageData();
        } else {
            refreshNumUI_not_login();
        }
        // The immersion bar is applied only while the fragment is neither hidden nor marked
        // invisible. onHiddenChanged handles the case where the fragment is shown again without a
        // resume.
        if(mhidden == false && getUserVisibleHint()){
            openImmersionBar(panrent_view,true);
        }
        XLog.i("ycc","gaogssresoome==222");
    }

    /**
     * Last value passed to onHiddenChanged. onResume reads it to decide whether to apply the
     * immersion bar.
     */
    boolean mhidden = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mhidden = hidden;
        if(hidden == false){
            openImmersionBar(panrent_view,true);
        }
    }

    /**
     * Logged-out state: all three badges are hidden, coin and coupon show "0", and the name and
     * avatar fall back to the login prompt and head_fail. These views are used without null
     * checks, so initView must already have run.
     */
    private void refreshNumUI_not_login(){
        topRightNum_cart.setVisibility(View.GONE);
        topRightNum_scenic.setVisibility(View.GONE);
        topRightNum_course.setVisibility(View.GONE);
        tv_num_coin.setText("0");
        tv_num_coupon.setText("0");
        if (tv_uesrname != null) {
            tv_uesrname.setText(R.string.login_and_sign);
        }
        iv_head.setImageResource(R.mipmap.head_fail);
    }


    @Override
    public void onPause() {
        super.onPause();
        isLoadData = true;
        XLog.i("ycc","gaogssresoome==333");
    }

    @Override
    public void onDestroy() {
        // Unregistering first stops event handlers from reaching this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * initView must run before initData, because initData attaches adapters to the grids that
     * initView finds. refreshUI runs last, after every header view exists.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        XLog.i("ycc","oncreatega===adgaga222");
        dialog = new DialogUtil(activity);
        // Inflating with a null parent means the layout_ attributes of the root element in
        // fragment_mine are not applied.
        View view = inflater.inflate(R.layout.fragment_mine, null);

        initView(view);

        // Binds the @OnClick handler butterknifeOnItemClick. The view fields were already assigned
        // by initView.
        unbinder = ButterKnife.bind(this, view);

        XLog.i("ycc","gaoowoooao==111init");
        initData();
        AccountInfoBean info = SharedPreference.getUserInfo();
        // The bind tip is shown only when a cached telephone exists and its length is not 11. This
        // method never hides it, and refreshUI toggles only mine_bindphone_wrap.
        if(info != null && info.getTelephone() != null){
            if(info.getTelephone().length()!=11){
                mine_bindphone_tip.setVisibility(View.VISIBLE);
            }
        }
        try{
            refreshUI();
        }catch (Exception e){
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Finds every view and wires the seven gated entries. Each listener checks login first. When
     * logged out, it records a code in jump_type and returns, and checkLogin has already opened
     * LoginActivity.
     */
    private void initView(View view){
        panrent_view = view.findViewById(R.id.panrent_view);

        topRightNum_scenic = view.findViewById(R.id.topRightNum_scenic);
        topRightNum_course = view.findViewById(R.id.topRightNum_course);
        topRightNum_cart = view.findViewById(R.id.topRightNum_cart);
        topRightNum_unpay = view.findViewById(R.id.topRightNum_unpay);
        layout_cart = view.findViewById(R.id.layout_cart);
        layout_unpay = view.findViewById(R.id.layout_unpay);
        layout_order = view.findViewById(R.id.layout_order);
        layout_code = view.findViewById(R.id.layout_code);
        layout_course = view.findViewById(R.id.layout_course);
        // The jump_type codes are 1 cart, 2 orders "0", 3 orders "-1", 4 activation-code dialog, 5
        // course orders, 6 wallet and 7 coupons. The JumpEvent handler must use the same mapping.
        layout_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkLogin()){
                    jump_type = 1;
                    return;
                }
                Intent intent = new Intent(activity, ShoppingCartActivity.class);
                getActivity().startActivity(intent);
            }
        });

        layout_unpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkLogin()){
                    jump_type = 2;
                    return;
                }
                OrderActivity.open(activity, "0");
            }
        });

        layout_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkLogin()){
                    jump_type = 3;
                    return;
                }
                OrderActivity.open(activity, "-1");
            }
        });

        layout_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkLogin()){
                    jump_type = 4;
                    return;
                }
                new DialogInputActivecode(activity).show();
            }
        });

        layout_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkLogin()){
                    jump_type = 5;
                    return;
                }
                OrderCourseActivity.open(activity);
            }
        });

        tv_num_coin = view.findViewById(R.id.tv_num_coin);
        tv_num_coupon = view.findViewById(R.id.tv_num_coupon);
        layout_coin = view.findViewById(R.id.layout_coin);
        layout_coupon = view.findViewById(R.id.layout_coupon);
        layout_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkLogin()){
                    jump_type = 6;
                    return ;
                }
                Intent intent = new Intent(activity, MineWalletActivity.class);
                startActivity(intent);
            }
        });

        layout_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!checkLogin()){
                    jump_type = 7;
                    return;
                }
                Intent intent = new Intent(activity, CouponActivity.class);
                startActivity(intent);
            }
        });
        rl_minedate = view.findViewById(R.id.rl_minedate);
        // Only the APP_VEST value 7 changes the header background color.
        if(BaseApplication.APP_VEST == 7){
            rl_minedate.setBackgroundColor(getResources().getColor(R.color.color_709080));
        }
        mine_bindphone_wrap = view.findViewById(R.id.mine_bindphone_wrap);

        gv_mine_horizontal1 = view.findViewById(R.id.gv_mine_horizontal1);
        gv_mine_horizontal2 = view.findViewById(R.id.gv_mine_horizontal2);
        gv_mine_horizontal3 = view.findViewById(R.id.gv_mine_horizontal3);
        gv_mine_vertical = view.findViewById(R.id.gv_mine_vertical);
        gv_mine_vertical_tool = view.findViewById(R.id.gv_mine_vertical_tool);
        tv_uesrname = view.findViewById(R.id.tv_uesrname);
        iv_head = view.findViewById(R.id.iv_head);
        mine_bindphone_tip = view.findViewById(R.id.mine_bindphone_tip);

        gv_mine_vertical2 = view.findViewById(R.id.gv_mine_vertical2);
        gv_mine_vertical3 = view.findViewById(R.id.gv_mine_vertical3);
    }

    /**
     * Builds three horizontal rows, two image rows around one text row, and four vertical grids.
     * The text row starts at "0.00" and "0", and refreshNumUI overwrites those values through
     * tv_num_coin and tv_num_coupon.
     */
    private void initData() {

        //第一行
        MineHorizontalAdapter.Param param11;
            param11 = new MineHorizontalAdapter.Param("mine_allorder", "景区订单", "", R.mipmap.icon_scenic_mine);
        MineHorizontalAdapter.Param param12 = new MineHorizontalAdapter.Param("mine_courseorder", "课程订单", "", R.mipmap.icon_course_mine);
        MineHorizontalAdapter.Param param13 = new MineHorizontalAdapter.Param("mine_activate", "激活码激活", "", R.mipmap.icon_activate_mine);
        List<MineHorizontalAdapter.Param> params11 = new ArrayList<>();
        params11.add(param11);
        params11.add(param12);
        params11.add(param13);
        mineHorizontalAdapter1 = new MineHorizontalAdapter(getActivity(), params11, MineHorizontalAdapter.ITEMTYPE_IMAGE);
        if (gv_mine_horizontal1 != null) {
            gv_mine_horizontal1.setAdapter(mineHorizontalAdapter1);
        }
        // notifyDataSetChanged is called even when the grid is missing. The adapter always exists
        // at this point, so the call cannot fail on null.
        mineHorizontalAdapter1.notifyDataSetChanged();

        //第二行
        param21 = new MineHorizontalAdapter.Param("mine_wallet", "金币", "0.00", 0);
        MineHorizontalAdapter.Param param22;
            param22 = new MineHorizontalAdapter.Param("mine_coupon", "优惠券", "0", 0);

        List<MineHorizontalAdapter.Param> params2 = new ArrayList<>();
            params2.add(param21);
        params2.add(param22);
        mineHorizontalAdapter2 = new MineHorizontalAdapter(getActivity(), params2, MineHorizontalAdapter.ITEMTYPE_TEXT);
        if (gv_mine_horizontal2 != null) {
            gv_mine_horizontal2.setAdapter(mineHorizontalAdapter2);
        }
        mineHorizontalAdapter2.notifyDataSetChanged();

        //第三行
        MineHorizontalAdapter.Param param31 = new MineHorizontalAdapter.Param("mine_zan", "赞", "", R.mipmap.icon_zan_huang);
        MineHorizontalAdapter.Param param32 = new MineHorizontalAdapter.Param("mine_comment", "评论", "", R.mipmap.icon_pinlun_huang);
        MineHorizontalAdapter.Param param33 = new MineHorizontalAdapter.Param("mine_collect", "收藏", "", R.mipmap.icon_shoucang_huang);
        MineHorizontalAdapter.Param param34 = new MineHorizontalAdapter.Param("mine_notification", "关注", "", R.mipmap.icon_my_follow);
        MineHorizontalAdapter.Param param35 = new MineHorizontalAdapter.Param("mine_download", "下载", "", R.mipmap.icon_xiazai_huang);
        List<MineHorizontalAdapter.Param> params3 = new ArrayList<>();
            params3.add(param31);//赞
            params3.add(param32);//评论
            params3.add(param33);//收藏
            params3.add(param34);//关注
            params3.add(param35);//下载
        mineHorizontalAdapter3 = new MineHorizontalAdapter(getActivity(), params3, MineHorizontalAdapter.ITEMTYPE_IMAGE);
        if (gv_mine_horizontal3 != null) {
            gv_mine_horizontal3.setAdapter(mineHorizontalAdapter3);
        }
        mineHorizontalAdapter3.notifyDataSetChanged();
        XLog.i("ycc","gfffoeod===111==");

        // The same nine entries, in the same grouping, are built again in the orderManager
        // callback, so any change here must also be made there.
        MineVerticalAdapter.Param param = new MineVerticalAdapter.Param("mine_invite","邀请朋友", R.mipmap.icon_invite,"赚金币");
        MineVerticalAdapter.Param param1 = new MineVerticalAdapter.Param("mine_score","评价得5元",R.mipmap.icon_flower,"");
        MineVerticalAdapter.Param param2 = new MineVerticalAdapter.Param("mine_kefu","联系客服", R.mipmap.icon_kefu_green,"");
        MineVerticalAdapter.Param param3 = new MineVerticalAdapter.Param("mine_use_help","使用帮助",R.mipmap.icon_use_help,"");
        MineVerticalAdapter.Param param4 = new MineVerticalAdapter.Param("mine_feedback","意见反馈",R.mipmap.icon_feedback,"");
        MineVerticalAdapter.Param param5 = new MineVerticalAdapter.Param("mine_pay_spec","收费说明",R.mipmap.icon_pay_spec,"");
        MineVerticalAdapter.Param param6 = new MineVerticalAdapter.Param("mine_bissness","商务合作",R.mipmap.icon_mine_bissness,"");

        MineVerticalAdapter.Param param7 = new MineVerticalAdapter.Param("mine_history","浏览记录",R.mipmap.icon_history,"");
        MineVerticalAdapter.Param param8 = new MineVerticalAdapter.Param("mine_tool","实用工具",R.mipmap.tool_icon,"天气、汇率、翻译");

        List<MineVerticalAdapter.Param> params3_tmp = new ArrayList<>();
        params3_tmp.add(param7);
        params3_tmp.add(param8);

        List<MineVerticalAdapter.Param> params = new ArrayList<>();
        List<MineVerticalAdapter.Param> params2_vertical = new ArrayList<>();
        List<MineVerticalAdapter.Param> params4 = new ArrayList<>();
        params.add(param);
            // The same score-entry condition as in the order callback: only while not scored for
            // real and not isYYB.
            if (!(SharedPreference.isScoredReal(activity)) && !BaseApplication.isYYB){
                params.add(param1);// 评价5星
            }
        params2_vertical.add(param2);
        params2_vertical.add(param3);
        params2_vertical.add(param4);

        params4.add(param5);
        params4.add(param6);

        mineVerticalAdapter = new MineVerticalAdapter(getActivity(), params);
        if (gv_mine_vertical != null) {
            gv_mine_vertical.setAdapter(mineVerticalAdapter);
            mineVerticalAdapter.notifyDataSetChanged();
        }

        MineVerticalAdapter mineVerticalAdapter3 = new MineVerticalAdapter(getActivity(), params3_tmp);
        if (gv_mine_vertical_tool != null) {
            gv_mine_vertical_tool.setAdapter(mineVerticalAdapter3);
            mineVerticalAdapter3.notifyDataSetChanged();
        }


        mineVerticalAdapter2 = new MineVerticalAdapter(getActivity(), params2_vertical);
        if (gv_mine_vertical2 != null) {
            gv_mine_vertical2.setAdapter(mineVerticalAdapter2);
            mineVerticalAdapter2.notifyDataSetChanged();
        }

        MineVerticalAdapter mineVerticalAdapter4 = new MineVerticalAdapter(getActivity(), params4);
        if (gv_mine_vertical3 != null) {
            gv_mine_vertical3.setAdapter(mineVerticalAdapter4);
            mineVerticalAdapter4.notifyDataSetChanged();
        }
    }

    /**
     * Click handler bound by ButterKnife. Only the avatar and name entries check login; settings,
     * messages and the phone-binding views open without a login check.
     */
    @OnClick(value = {R.id.ll_setting, R.id.iv_head, R.id.tv_uesrname, R.id.ll_share, R.id.mine_bindphone_tip,R.id.mine_bindphone_close})
    void butterknifeOnItemClick(View view) {
        boolean hasLogin = SmuserManager.isLogin();
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.tv_uesrname:
                if (!hasLogin) {
                    LoginActivity.open(activity, LoginActivity.class);
                    return;
                }
                // When logged in, opens the person data screen with the cached account info and
                // MINE_CODE.
                startActivityForResult(activity, PersonDataActivity.class);
                break;
            case R.id.ll_setting:
                SettingActivity.open(activity, SettingActivity.class);
                break;
            case R.id.ll_share:
                Intent intent = new Intent(activity, MessageActivity.class);
                startActivity(intent);
                // Opening messages clears the new-message flag.
                isNewMessage = false;
                break;
            case R.id.mine_bindphone_tip:
                startActivityForResult(activity, BindPhoneActivity.class);
                break;
            case R.id.mine_bindphone_close:
                // Closing the bind tip sets the header to 150-19 = 131 dp, the same height
                // refreshUI uses when a bound phone exists, and hides the tip wrapper.
                rl_minedate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getActivity(),150-19f)));
                mine_bindphone_wrap.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * When the event asks for an update, all three horizontal rows are reset and reattached so
     * they redraw. getOrder("1") then makes the order listener rebuild the vertical grids. A false
     * flag does nothing.
     */
    public void onEventMainThread(MineNumEvent e) {
        XLog.i("ycc","Asdfasdfadaf=="+e.getIsUpdate());
        if(e.getIsUpdate()){
            mineHorizontalAdapter1.resetPositionArr();
            gv_mine_horizontal1.setAdapter(mineHorizontalAdapter1);

            mineHorizontalAdapter2.resetPositionArr();
            gv_mine_horizontal2.setAdapter(mineHorizontalAdapter2);

            mineHorizontalAdapter3.resetPositionArr();
            gv_mine_horizontal3.setAdapter(mineHorizontalAdapter3);
            orderManager.getOrder("1");
        }

    }

    /**
     * Sets the static flag that matches badge_loc, and for badge_loc 4 also reattaches the second
     * vertical grid. The third horizontal row is reattached for any badge_loc, including values
     * outside 1–4, whenever the red dot is shown.
     */
    public void onEventMainThread(MessageEvent e) {
        if (e.isShow_red_dot()) {
            // 点击三种消息 badgeLoc = 1 ；badgeLoc = 2,评论;badgeLoc = 3,点赞;badgeLoc = 4,意见反馈
            if (e.getBadge_loc() == 1) {
                MineFragment.isNewMessage = true;
            } else if (e.getBadge_loc() == 2) {
                MineFragment.isNewComment = true;
            } else if (e.getBadge_loc() == 3) {
                MineFragment.isNewZan = true;
            } else if (e.getBadge_loc() == 4) {
                MineFragment.isNewFeedback = true;
                gv_mine_vertical2.setAdapter(mineVerticalAdapter2);
            }
            mineHorizontalAdapter3.resetPositionArr();
            gv_mine_horizontal3.setAdapter(mineHorizontalAdapter3);
        }
    }

    /**
     * Replaces the top vertical grid with only the invite entry, which drops the score entry even
     * if it was shown. Any exception is swallowed.
     */
    public void onEventMainThread(UpdateMineScoreEvent e) {
        try {
        List<MineVerticalAdapter.Param> params = new ArrayList<>();
        MineVerticalAdapter.Param param1 = new MineVerticalAdapter.Param("mine_invite", "邀请朋友", R.mipmap.icon_invite, "赚金币");
        params.add(param1);
        mineVerticalAdapter = new MineVerticalAdapter(getActivity(), params);
            if (gv_mine_vertical != null) {
            gv_mine_vertical.setAdapter(mineVerticalAdapter);
            mineVerticalAdapter.notifyDataSetChanged();
        }
        } catch (Exception ex) {
        ex.printStackTrace();
        }
    }

    /**
     * Shows the progress dialog and sends the share request asynchronously. The dialog is
     * dismissed in both callbacks. A share dialog opens only when errorCode equals "1", while any
     * other code closes the progress dialog with no message. A network failure shows a toast.
     */
    public void loadShareApp() {
        dialog.show();

        JsonAbsRequest<ShareAppBean> request = new JsonAbsRequest<ShareAppBean>(APIURL.URL_APP_SHARE()) {
        };
        request.setHttpListener(new HttpListener<ShareAppBean>() {

            @Override
            public void onSuccess(ShareAppBean bean, Response<ShareAppBean> response) {
                super.onSuccess(bean, response);
                dialog.dismiss();
                if (bean.getErrorCode().equals("1")) {
                    ShareAppBean.Result result = bean.getResult();
                    shareDialog = new ShareDialog(getActivity(), 301, result.getShare_title(), "", result.getShare_url(), result.getShare_content());
                    shareDialog.show();
                }
            }

            @Override
            public void onFailure(HttpException e, Response<ShareAppBean> response) {
                super.onFailure(e, response);
                dialog.dismiss();
                ToastUtil.showLongToast(activity, R.string.network_unusable);
            }
        });
        LiteHttpUtils.getInstance().executeAsync(request);
    }

    /**
     * jump_type holds the code of the last gated entry tapped while logged out, and 0 means none.
     * jump_type_dialog set to 1 makes the next onResume show the activation-code dialog.
     */
    int jump_type = 0;
    int jump_type_dialog = 0;
    /**
     * Passes the cached user info as "info" and as "accountInfoBean" (what BindPhoneActivity reads) and uses
     * MINE_CODE as the request code.
     */
    public void startActivityForResult(Context context, Class clazz) {
        // The cached user info is put under both extra keys, and the screen is started from this
        // fragment, so its result returns to this fragment with MINE_CODE.
        Intent intent = new Intent(context, clazz);
        AccountInfoBean bean = SharedPreference.getUserInfo();
        intent.putExtra("info", bean);
        intent.putExtra("accountInfoBean", bean);
        startActivityForResult(intent, MINE_CODE);
    }

    /**
     * Updates the avatar and name from the cached account info, then sizes the header. Logged out,
     * the height is 132 dp with no bind wrapper. Logged in, a missing or non-11-character phone
     * gives 150 dp with the wrapper shown, and otherwise the height is 131 dp.
     */
    private void refreshUI() {
        AccountInfoBean userInfo = SharedPreference.getUserInfo();
        XLog.i("ycc","gqoalgl=="+new Gson().toJson(userInfo));
        if (SmuserManager.isLogin()) {
            // When logged in, userInfo is used without a null check, so cached user info must exist. A
            // null avatar path becomes "" and so resolves to API_IMAGE_HOST alone.
            if (userInfo.thirdImg == null) {
                userInfo.thirdImg = "";
            }
            // Any path that contains "http" is used as is. Otherwise the host is prefixed, so
            // "a/1.jpg" becomes API_IMAGE_HOST + "a/1.jpg".
            if(!userInfo.thirdImg.contains("http")){
                userInfo.thirdImg = APIURL.API_IMAGE_HOST + userInfo.thirdImg;
            }
            try {
                ImageLoader.getInstance().displayImage(userInfo.thirdImg, iv_head, options);
            } catch (Exception e){
                e.printStackTrace();
            }
            if (tv_uesrname != null) {
                tv_uesrname.setText(userInfo.nickName);
            }
        } else {
            // When logged out, the cache is overwritten with an empty AccountInfoBean, so later
            // reads of the user info do not return the previous account.
            SharedPreference.setUserInfo(new AccountInfoBean());
            if (tv_uesrname != null) {
                tv_uesrname.setText(R.string.login_and_sign);
            }
            iv_head.setImageResource(R.mipmap.head_fail);
        }
        XLog.i("ycc","ogogo99eouierio=="+new Gson().toJson(SharedPreference.getUserInfo()));
        if (!SmuserManager.isLogin()) {
            rl_minedate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getActivity(), 132)));
            mine_bindphone_wrap.setVisibility(View.GONE);
        } else{
            if(userInfo.getTelephone() == null || userInfo.getTelephone().length() != 11){
                rl_minedate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getActivity(),150f)));
                mine_bindphone_wrap.setVisibility(View.VISIBLE);
            } else {
                rl_minedate.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(getActivity(), 131)));
                mine_bindphone_wrap.setVisibility(View.GONE);
            }
        }
    }

    public void onEventMainThread(DownloadEvent event) {
        // 刷新下载数量
        if(event.getStatus() == 5){
            mineHorizontalAdapter3.resetPositionArr();
            gv_mine_horizontal3.setAdapter(mineHorizontalAdapter3);
        }
    }

    /**
     * Returns the current login state. When logged out, it also shows a toast and opens
     * LoginActivity, so callers only need to record their jump code and return.
     */
    private boolean checkLogin(){
        boolean hasLogin = SmuserManager.isLogin();
        if(!hasLogin){
            ToastUtil.showLongToast(activity, R.string.please_login_first);
            Intent intent = new Intent(activity, LoginActivity.class);
            getActivity().startActivity(intent);
        }
        return hasLogin;
    }


    /**
     * Re-fetches all of the page data, not just coupons, so coins and badges refresh as well. It
     * does nothing when logged out or before onCreate has created mineManager.
     */
    private void refreshCoupon() {
        if (SmuserManager.isLogin()) {
            if (mineManager != null) {
                mineManager.getMyPageData();
            }
        }
    }


    /**
     * Opens the screen recorded by the last gated tap while logged out. Code 4 does not open its
     * dialog here; it only sets jump_type_dialog so onResume shows it. The reset to 0 means each
     * recorded tap opens its target at most once.
     */
    public void onEventMainThread(JumpEvent e) {
        if(jump_type == 1){
            Intent intent = new Intent(activity, ShoppingCartActivity.class);
            getActivity().startActivity(intent);
        } else if(jump_type == 2){
            OrderActivity.open(activity, "0");
        } else if(jump_type == 3){
            OrderActivity.open(activity, "-1");
        } else if(jump_type == 5){
            OrderCourseActivity.open(activity);
        } else if(jump_type == 4){
            jump_type_dialog = 1;
        } else if(jump_type == 6){
            Intent intent = new Intent(activity, MineWalletActivity.class);
            startActivity(intent);
        } else if(jump_type == 7){
            Intent intent = new Intent(activity, CouponActivity.class);
            startActivity(intent);
        }
        jump_type = 0;
    }

    /**
     * 更新优惠券
     */
    public void onEventMainThread(RefreshCouponEvent e) {
            try {
                refreshCoupon();
            } catch (Exception e1) {
                e1.printStackTrace();
            }

    }
}
