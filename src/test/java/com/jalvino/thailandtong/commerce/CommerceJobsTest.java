/*
 * Runs the cart, checkout, payment, coupon and order screens and managers against the local server
 * from AppRun.server(), under Robolectric. Each test creates or logs in an account, drives
 * activities or managers, and calls AppRun.settle() after every request so that callbacks, toasts
 * and started intents can be asserted. The helpers below build accounts, activation codes,
 * checkout intents and listeners, and CommerceRowsTest reuses them. setUp must run first: it
 * starts the app, replaces the default EventBus and clears the saved account.
 */
package com.jalvino.thailandtong.commerce;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.eventbean.OrderEvent;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.bratetra.basecomponet.user.model.Coupon;
import com.bratetra.basecomponet.user.model.CouponListBean;
import com.google.gson.JsonObject;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.config.event.RefreshCouponEvent;
import com.jalvino.thailandtong.model.bean.response.AddCartResponse;
import com.jalvino.thailandtong.model.bean.response.CartBean;
import com.jalvino.thailandtong.model.bean.response.CartCountResponse;
import com.jalvino.thailandtong.model.bean.response.CartResponse;
import com.jalvino.thailandtong.model.bean.response.CheckIsPayResponse;
import com.jalvino.thailandtong.model.bean.response.MyDataResponse;
import com.jalvino.thailandtong.presenter.user.CartListener;
import com.jalvino.thailandtong.presenter.user.CartManager;
import com.jalvino.thailandtong.presenter.user.CouponManager;
import com.jalvino.thailandtong.presenter.user.MyDataManager;
import com.jalvino.thailandtong.presenter.user.PayManager;
import com.jalvino.thailandtong.view.activity.course.CoursePayActivity;
import com.jalvino.thailandtong.view.activity.course.OrderCourseActivity;
import com.jalvino.thailandtong.view.activity.user.BindPhoneActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.order.OrderActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.CountOrderActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.DiscountActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.PayOrderActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.ShoppingCartActivity;
import com.jalvino.thailandtong.view.fragment.OrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cart, checkout, payment and its checks, coupons, purchase check and orders, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CommerceJobsTest {

    @Before
    public void setUp() throws Exception {
        AppRun.start();
        // PayManagers never unregister: a fresh default bus keeps those of earlier tests from taking this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // A blank AccountInfoBean means each test starts logged out, so only the login inside the
        // test decides who the account is.
        SharedPreference.setUserInfo(new AccountInfoBean());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in through the login screen, as a person does. */
    static void login(String phone, String password) {
        // setup() drives the screen through create, start and resume, so the fields and the login
        // button exist before they are filled and tapped.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_password)).setText(password);
        a.findViewById(R.id.tv_login).performClick();
        AppRun.settle();
    }

    /** Adds an activation code of PRODUCT_NO to the stand-in, which holds none of its own (test data), and returns it. */
    public static String activationCode(String productNo) {
        JsonObject code = new JsonObject();
        // Appending System.nanoTime() makes each code unique, so repeated calls for the same
        // product never collide on the code value.
        code.addProperty("code", "TEST" + productNo + System.nanoTime());
        code.addProperty("product_no", productNo);
        code.addProperty("used_by", "");
        // The row is added straight into the server's activate_codes table, so it can be redeemed
        // at once; an empty used_by leaves it unused.
        AppRun.server().table("activate_codes").add(code);
        return code.get("code").getAsString();
    }

    /** Test data: a new account held by the stand-in (with or without a bound phone, with one 5-yuan coupon), logged in. */
    public static String newUser(boolean boundPhone) {
        // The phone number is "166" followed by eight digits taken from nanoTime in microseconds
        // modulo 100000000, which gives an 11-digit number; %08d keeps leading zeros.
        String phone = "166" + String.format("%08d", (System.nanoTime() / 1000) % 100000000L);
        // When nanoTime is non-negative the uid falls between 200000 and 899999, and it also
        // serves as the coupon row's id below.
        String uid = String.valueOf(200000 + (int) (System.nanoTime() % 700000));
        JsonObject u = new JsonObject();
        u.addProperty("uid", uid);
        u.addProperty("account", phone);
        u.addProperty("password", "pw1234");
        u.addProperty("telephone", boundPhone ? phone : "");
        u.addProperty("nickName", "测试用户" + uid);
        u.addProperty("login_token", "lt-" + uid);
        u.addProperty("overageMoney", "0.00");
        AppRun.server().table("users").add(u);
        JsonObject c = new JsonObject();
        // The coupon row's id equals the uid, so each new account gets a coupon id of its own.
        c.addProperty("id", Integer.parseInt(uid));
        c.addProperty("uid", uid);
        c.addProperty("coupon_id", 1);
        c.addProperty("name", "新人立减5元");
        c.addProperty("discount", "5");
        c.addProperty("limit_price", "10");
        c.addProperty("status", 1);
        c.addProperty("end_time", "2099-12-31");
        AppRun.server().table("user_coupons").add(c);
        // Logging in through the screen, not by setting preferences, leaves the token and user
        // info exactly as the app stores them after a real login.
        login(phone, "pw1234");
        return uid;
    }

    static Activity host() {
        // Any fully set-up activity can serve as the context for managers and dialogs; the cart
        // screen is used only as a host.
        return Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        // Settling after setup lets the requests fired while the screen is created finish before
        // the caller reads its views.
        AppRun.settle();
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent checkoutIntent(CartBean... beans) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CountOrderActivity.class);
        // The checkout screen reads its items as a Serializable ArrayList under "data", so the
        // varargs are copied into one.
        i.putExtra("data", new ArrayList<CartBean>(Arrays.asList(beans)));
        return i;
    }

    static CartBean scenic(String id, String name, String price) {
        // Each item is a count-1 scenic spot whose product number is "S" plus its id, which the
        // payment intent later carries as productId.
        return new CartBean(id, name, "曼谷", "泰国", "image/scenic/" + id + ".jpg", price, 1, "S" + id);
    }

    /**
     * Serves as both pay listeners: onSuccess keeps the pay_status of the latest check response,
     * null when the response or its result is missing, and onFail counts failures.
     */
    static final class Checks implements PayManager.CheckPayListener, PayManager.PayInterface {
        String payStatus;
        int fails;

        @Override
        public void onSuccess(CheckIsPayResponse data) {
            payStatus = data == null || data.getResult() == null ? null : data.getResult().getPay_status();
        }

        @Override
        public void onFail() {
            fails++;
        }
    }

    static PayManager payManager(Activity a, Checks checks) {
        // Both listeners must be set before any call, otherwise check results and failures are not
        // recorded in Checks.
        PayManager pm = new PayManager(a);
        pm.setCheckPayListener(checks);
        pm.setListener(checks);
        return pm;
    }

    static int cartCount(CartManager cm) {
        // A one-element array lets the anonymous callback write the result; -1 stays if no success
        // callback arrives before settle returns.
        final int[] n = {-1};
        cm.setiGetCartCount(new CartManager.IGetCartCount() {
            @Override
            public void onSuccess(CartCountResponse response) {
                n[0] = response.getResult();
            }

            @Override
            public void onError() {
            }
        });
        cm.updateCartCount();
        AppRun.settle();
        // The count is read only after settling, because updateCartCount answers through the
        // callback and not through a return value.
        return n[0];
    }

    // ------------------------------------------------------------------ 1. cart

    @Test
    public void cartKeepsWhatIsAddedAndDeletedAndTheCountFollows() {
        newUser(true);
        String token = EncryptionManager.getAccessToken();
        final List<String> got = new ArrayList<String>();
        CartManager cm = new CartManager(host(), new CartListener() {
            @Override
            public void onAddSuccess(AddCartResponse r) {
                got.add("added");
            }

            @Override
            public void onDeleteSuccess(CartResponse r) {
                got.add("left " + r.getResult().size());
            }

            @Override
            public void onGetSuccess(CartResponse r) {
                for (CartBean b : r.getResult()) {
                    got.add(b.getName() + " " + b.getPrice() + " " + b.getProduct_no());
                }
            }
        });
        // A fresh account starts with an empty cart: 0, then 2 after adding 12 and 13, then 1
        // after deleting 12.
        assertEquals(0, cartCount(cm));
        cm.addCartMutil(token, Arrays.asList("12", "13"));
        AppRun.settle();
        assertEquals(2, cartCount(cm));
        cm.deleteCart(token, Arrays.asList("12"));
        AppRun.settle();
        assertEquals(1, cartCount(cm));
        cm.getCart(token);
        AppRun.settle();
        // The list of callbacks proves their order: one add callback for the two ids, a delete
        // callback reporting one item left, then the remaining item 13 with its name, price and
        // product number.
        assertEquals(Arrays.asList("added", "left 1", "郑王庙 9.9 S13"), got);
        cm.addCart(token, "999");
        AppRun.settle();
        // An unknown product only shows the server's error as a toast: no callback is added to got
        // and the count stays at 1.
        assertEquals("商品不存在", toast());
        assertEquals(3, got.size());
        assertEquals(1, cartCount(cm));
    }

    // ------------------------------------------------------------------ 2. checkout

    @Test
    public void checkoutTakesTheBestCouponLetsThePickerChangeItAndPaysTheJoinedIds() {
        // This existing account has several coupons, unlike the single 5-yuan coupon of newUser.
        login("13800000000", "123456");
        CountOrderActivity a = start(CountOrderActivity.class, checkoutIntent(scenic("41", "吴哥窟", "29.9"),
                scenic("11", "大皇宫", "19.9"), scenic("12", "卧佛寺", "12.9")));
        // The best coupon is applied on opening: items totalling 29.9 + 19.9 + 12.9 = 62.70, minus
        // 10, give 52.70.
        assertEquals("-¥ 10", text(a, R.id.tv_discount));
        assertEquals("¥ 52.70", text(a, R.id.tv_all_price));
        assertEquals("100", text(a, R.id.max_excharge));

        // Tapping the discount opens the coupon picker with the undiscounted total 62.7 as its
        // price extra.
        a.findViewById(R.id.tv_discount).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(62.7f, Float.parseFloat(pick.getStringExtra("price")), 0.001f);
        DiscountActivity picker = start(DiscountActivity.class, pick);
        picker.findViewById(R.id.tv_action).performClick();
        AppRun.settle();
        // The picker's action button drops the coupon, so the label turns to the count of usable
        // coupons and the total returns to 62.70.
        assertEquals("2张可用", text(a, R.id.tv_discount));
        assertEquals("¥ 62.70", text(a, R.id.tv_all_price));
        Coupon big = new Coupon();
        big.setId(99);
        big.setDiscount("80");
        // A coupon posted on the bus is applied directly; its 80 exceeds the 62.70 total and the
        // shown price stops at 0.00 instead of going negative.
        EventBus.getDefault().post(big);
        assertEquals("¥ 0.00", text(a, R.id.tv_all_price));
        // Posting an empty Coupon clears the choice again, which is why the payment intent below
        // carries the full price and an empty couponId.
        EventBus.getDefault().post(new Coupon());

        a.findViewById(R.id.tv_count).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("62.70", pay.getStringExtra("price"));
        // Item ids are joined with commas in cart order, so the payment screen receives all three
        // spots in one proId.
        assertEquals("41,11,12", pay.getStringExtra("proId"));
        assertEquals("", pay.getStringExtra("couponId"));
        assertEquals("13800000000", pay.getStringExtra("phone"));

        // With a single 19.9 item only the 5-yuan coupon is picked by default.
        CountOrderActivity one = start(CountOrderActivity.class, checkoutIntent(scenic("11", "大皇宫", "19.9")));
        assertEquals("-¥ 5", text(one, R.id.tv_discount));
        one.findViewById(R.id.tv_discount).performClick();
        DiscountActivity small = start(DiscountActivity.class, shadowOf(one).getNextStartedActivity());
        ((ListView) small.findViewById(R.id.lv_list)).performItemClick(null, 1, 1);
        assertEquals("该优惠券不可用", toast());
        one.findViewById(R.id.tv_count).performClick();
        pay = shadowOf(one).getNextStartedActivity();
        // 19.90 - 5 = 14.90; with one item productId is that item's "S" product number, and the
        // coupon id is sent.
        assertEquals("14.90", pay.getStringExtra("price"));
        assertEquals("1001", pay.getStringExtra("couponId"));
        assertEquals("S11", pay.getStringExtra("productId"));
    }

    @Test
    public void checkoutWithoutABoundPhoneHandsTheAccountToBindPhoneOrPaysWithoutTheCoupon() {
        // An account without a bound phone still gets its coupon applied on screen: 19.90 - 5
        // shows 14.90.
        String uid = newUser(false);
        CountOrderActivity a = start(CountOrderActivity.class, checkoutIntent(scenic("11", "大皇宫", "19.9")));
        assertEquals("¥ 14.90", text(a, R.id.tv_all_price));
        a.findViewById(R.id.tv_count).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Confirming the dialog passes the account to the bind-phone screen, together with a type
        // extra of -1.
        dialog.findViewById(R.id.tv_confirm).performClick();
        Intent bind = shadowOf(a).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(uid, ((AccountInfoBean) bind.getSerializableExtra("accountInfoBean")).getUid());
        assertEquals(-1, bind.getIntExtra("type", 0));

        a.findViewById(R.id.tv_count).performClick();
        // Cancelling drops the coupon instead, so the total goes back to 19.90 and the typed phone
        // number becomes required.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        assertEquals("¥ 19.90", text(a, R.id.tv_all_price));
        ((EditText) a.findViewById(R.id.et_input_phone)).setText("1350000");
        a.findViewById(R.id.tv_count).performClick();
        assertEquals(a.getString(R.string.phone_is_error), toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        ((EditText) a.findViewById(R.id.et_input_phone)).setText("13500000000");
        a.findViewById(R.id.tv_count).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals("19.90", pay.getStringExtra("price"));
        assertEquals("", pay.getStringExtra("couponId"));
    }

    // ------------------------------------------------------------------ 3. payment

    @Test
    public void weChatPayLeavesTheOrderUnpaidUntilTestCodeMarksItPaid() {
        // The intent extras copy what checkout passes for one cart item; an empty outTradeNo has
        // the screen create a new order.
        newUser(true);
        PayOrderActivity p = start(PayOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), PayOrderActivity.class)
                .putExtra("opentype", PayOrderActivity.OPENTYPE_CART).putExtra("price", "9.90").putExtra("proId", "13")
                .putExtra("productId", "S13").putExtra("obj_type", 1).putExtra("outTradeNo", ""));
        p.findViewById(R.id.tv_pay).performClick();
        AppRun.settle();
        assertEquals("请稍候…", toast());
        // The order number of the payment just made is read from this static field in
        // MyApplication.
        String no = MyApplication.out_code;
        Checks checks = new Checks();
        PayManager pm = payManager(p, checks);
        pm.checkIsPay(no);
        AppRun.settle();
        // Until the server marks it paid the order reports pay_status "0", and checkPay only
        // toasts without leaving the screen.
        assertEquals("0", checks.payStatus);
        pm.checkPay(no);
        AppRun.settle();
        assertEquals("订单尚未支付", toast());
        assertNull(shadowOf(p).getNextStartedActivity());
        assertFalse(p.isFinishing());

        // markPaid changes the order's state on the server, as a completed payment would.
        AppRun.server().markPaid(no);
        pm.checkIsPay(no);
        AppRun.settle();
        assertEquals("1", checks.payStatus);
        pm.checkPay(no);
        AppRun.settle();
        // Once the order is paid, checkPay closes the payment screen and opens the order list on
        // its paid tab (type "1").
        assertTrue(p.isFinishing());
        Intent orders = shadowOf(p).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("1", orders.getStringExtra("type"));

        // PAYTYPE is a static field, so it stays set for later calls and tests until it is
        // assigned again.
        PayManager.PAYTYPE = PayManager.PAYTYPE_WECHAT;
        pm.pay("9.90", "郑王庙", "S13", "13", "", 1, "", "app", "");
        AppRun.settle();
        // Paying again for a product already bought is refused by the server with a toast and one
        // onFail call.
        assertEquals(p.getString(R.string.already_paid), toast());
        assertEquals(1, checks.fails);
    }

    @Test
    public void alipayWalletAndFreePathsPassNoPurchaseCheckThatOnlyATestPaymentPasses() {
        // The new account has a balance of 0.00, so the wallet payment below must fail.
        newUser(true);
        Activity a = host();
        Checks checks = new Checks();
        PayManager pm = payManager(a, checks);
        MyDataManager data = new MyDataManager(a);
        final List<Boolean> has = new ArrayList<Boolean>();
        data.setHasPayListener(new MyDataManager.HasPayListener() {
            @Override
            public void onSuccess(Boolean hasPay) {
                has.add(hasPay);
            }
        });

        PayManager.PAYTYPE = PayManager.PAYTYPE_ALIPAY;
        pm.pay("9.90", "双龙寺", "S21", "21", "", 1, "", "app", "");
        AppRun.settle();
        assertEquals("无法连接支付宝，支付未完成", toast());
        // The Alipay attempt still creates an order on the server; its number is kept and marked
        // paid later.
        String alipayOrder = MyApplication.out_code;
        // The wallet path fails with onFail, as the count of 1 shows.
        PayManager.PAYTYPE = PayManager.PAYTYPE_WALLET;
        pm.pay("9.90", "契迪龙寺", "S22", "22", "", 1, "", "app", "");
        AppRun.settle();
        assertEquals(1, checks.fails);
        PayManager.PAYTYPE = PayManager.PAYTYPE_WECHAT;
        // A zero-price order on the WeChat path is created but stays unpaid, so it too leaves no
        // purchase behind.
        pm.pay("0", "契迪龙寺", "S22", "22", "", 1, "", "app", "");
        AppRun.settle();
        assertEquals("订单尚未支付", toast());
        // Each check answers through the listener, so each is settled before the next; both spots
        // report not bought.
        data.checkHasPayScenic("21");
        AppRun.settle();
        data.checkHasPayScenic("22");
        AppRun.settle();
        assertEquals(Arrays.asList(false, false), has);

        AppRun.server().markPaid(alipayOrder);
        // The cached answer does not reflect the server's change until the cache is cleared.
        assertFalse(data.hasPayScenic_cacheData("21"));
        data.clearMyDataCache();
        data.checkHasPayScenic("21");
        AppRun.settle();
        data.checkHasPayScenic("22");
        AppRun.settle();
        // Only spot 21, whose order was marked paid, ever answers true, and only after the cache
        // was cleared.
        assertEquals(Arrays.asList(false, false, false, true, false), has);
    }

    @Test
    public void payDialogBehindTheLoginGateResumesCheckoutAfterLogin() {
        // No login here: the pay dialog must send the user to the login screen first.
        Activity a = host();
        PayManager pm = new PayManager(a);
        // Passing only the scenic id and price is enough: the dialog looks up and shows the spot's
        // name.
        pm.showWeixinPay(11, "19.9", null);
        AppRun.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(dialog.getWindow().getDecorView()).contains("tv_scenic_name: 大皇宫"));
        dialog.findViewById(R.id.tv_pay).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Tapping pay while logged out starts the login screen once and nothing else.
        assertNull(shadowOf(a).getNextStartedActivity());

        login("13800000000", "123456");
        // After login the checkout screen opens by itself with the item the dialog was showing, as
        // scenic type 1.
        Intent checkout = shadowOf(a).getNextStartedActivity();
        assertEquals(CountOrderActivity.class.getName(), checkout.getComponent().getClassName());
        CartBean bean = ((ArrayList<CartBean>) checkout.getSerializableExtra("data")).get(0);
        assertEquals("11 大皇宫 19.9 1", bean.getObj_id() + " " + bean.getName() + " " + bean.getPrice() + " " + bean.getObj_type());

        pm.showWeixinPay(11, "19.9", null);
        AppRun.settle();
        dialog = ShadowDialog.getLatestDialog();
        ViewGroup packages = (ViewGroup) dialog.findViewById(R.id.ll_packages);
        // The second child of the package list selects a package instead of the single spot, so
        // checkout receives type 2 and product C1.
        packages.getChildAt(1).performClick();
        dialog.findViewById(R.id.tv_pay).performClick();
        bean = ((ArrayList<CartBean>) shadowOf(a).getNextStartedActivity().getSerializableExtra("data")).get(0);
        assertEquals("曼谷全城导览包 39.9 2 C1", bean.getName() + " " + bean.getPrice() + " " + bean.getObj_type() + " " + bean.getProduct_no());
    }

    @Test
    public void coursePayAndItsCheckFollowTheCourseOrderRow() {
        // The course payment screen receives price, product, price type and an empty order id,
        // which makes it create a new order.
        newUser(true);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CoursePayActivity.class).putExtra("pay_price", "39")
                .putExtra("product_no", "K2").putExtra("price_type", "1").putExtra("order_id", "");
        CoursePayActivity pay = start(CoursePayActivity.class, start);
        pay.findViewById(R.id.tv_pay).performClick();
        AppRun.settle();
        // The created course order's id is read from MyApplication.order_id.
        String orderId = MyApplication.order_id;
        OrderCourseActivity list = start(OrderCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderCourseActivity.class));
        View row = ((ListView) list.findViewById(R.id.lv_list)).getChildAt(0);
        assertTrue(AppRun.texts(row).contains("tv_name: 看懂泰国寺庙"));
        assertEquals(View.VISIBLE, row.findViewById(R.id.ln_nopay).getVisibility());
        // An unpaid row shows its pay-now bar, and tapping it reopens payment with the same order
        // id and product.
        row.findViewById(R.id.tv_go_pay).performClick();
        Intent again = shadowOf(list).getNextStartedActivity();
        assertEquals(orderId, again.getStringExtra("order_id"));
        assertEquals("K2", again.getStringExtra("product_no"));
        start(CoursePayActivity.class, again).findViewById(R.id.tv_pay).performClick();
        AppRun.settle();
        // Paying from the reopened screen reuses the existing order, so order_id keeps the same
        // value.
        assertEquals(orderId, MyApplication.order_id);

        // Any activity can host the manager; pay is the screen that must close when the course is
        // paid.
        PayManager pm = new PayManager(pay);
        pm.checkPayCourse(orderId);
        AppRun.settle();
        assertEquals("订单尚未支付", toast());
        // The course check follows the order's payment state, which markPaid changes through the
        // last out_code.
        AppRun.server().markPaid(MyApplication.out_code);
        pm.checkPayCourse(orderId);
        AppRun.settle();
        assertTrue(pay.isFinishing());
        assertEquals(OrderCourseActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        // The list is read again without restarting: the same row now shows the course as bought.
        row = ((ListView) list.findViewById(R.id.lv_list)).getChildAt(0);
        assertTrue(AppRun.texts(row).contains("tv_course_status: 已购买"));
        row.findViewById(R.id.ll_main).performClick();
        // Tapping a bought row opens the course by its id, "2".
        assertEquals("2", shadowOf(list).getNextStartedActivity().getStringExtra("id"));
    }

    // ------------------------------------------------------------------ 4. coupons

    @Test
    public void couponListAndTheSharedCouponGivenOnce() {
        newUser(true);
        Activity a = host();
        final List<String> names = new ArrayList<String>();
        CouponManager cm = new CouponManager(a);
        cm.setICouponList(new CouponManager.ICouponList() {
            @Override
            public void onSuccess(CouponListBean bean) {
                names.clear();
                for (Coupon c : bean.getResult().getCoupon()) {
                    names.add(c.getName());
                }
            }
        });
        // Refreshed counts RefreshCouponEvent posts, which tell coupon screens to reload.
        Refreshed refreshed = new Refreshed();
        EventBus.getDefault().register(refreshed);
        cm.getCouponList();
        AppRun.settle();
        assertEquals(Arrays.asList("新人立减5元"), names);
        // The first addCoupon grants the share coupon and posts one refresh event; the list then
        // holds both coupons in order.
        cm.addCoupon();
        AppRun.settle();
        assertEquals(1, refreshed.events);
        cm.getCouponList();
        AppRun.settle();
        assertEquals(Arrays.asList("新人立减5元", "分享有礼8元券"), names);
        // A second addCoupon is refused with a toast and posts no further event, so the count
        // stays at 1.
        cm.addCoupon();
        AppRun.settle();
        assertEquals("您已经领取过了", toast());
        assertEquals(1, refreshed.events);
    }

    /**
     * greenrobot EventBus finds onEvent methods by name on public classes, so the class and method
     * must stay public.
     */
    public static final class Refreshed {
        int events;

        public void onEvent(RefreshCouponEvent e) {
            events++;
        }
    }

    // ------------------------------------------------------------------ 7. orders

    @Test
    public void orderListReloadsOnOrderEventAndOnPullToRefresh() {
        // The adapter holds two rows beyond the orders, which is why each count below subtracts 2.
        newUser(true);
        OrderActivity orders = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", "0"));
        ListView list = (ListView) orders.findViewById(R.id.list_view);
        assertEquals(0, list.getAdapter().getCount() - 2);
        Checks checks = new Checks();
        PayManager.PAYTYPE = PayManager.PAYTYPE_WECHAT;
        payManager(orders, checks).pay("6.90", "芭东海滩", "S32", "32", "", 1, "", "app", "");
        AppRun.settle();
        // Creating an order does not change the open list by itself; posting an OrderEvent makes
        // it reload and show the new row.
        assertEquals(0, list.getAdapter().getCount() - 2);
        EventBus.getDefault().post(new OrderEvent(false));
        AppRun.settle();
        assertEquals(1, list.getAdapter().getCount() - 2);
        assertTrue(AppRun.screen(orders).contains("tv_scenic_name: 芭东海滩"));

        payManager(orders, checks).pay("6.90", "清迈国家博物馆", "S53", "53", "", 1, "", "app", "");
        AppRun.settle();
        // Calling onRefresh on the first fragment reloads the list as a pull-to-refresh would, and
        // the second order appears.
        Fragment f = orders.getSupportFragmentManager().getFragments().get(0);
        ((OrderFragment) f).onRefresh();
        AppRun.settle();
        assertEquals(2, list.getAdapter().getCount() - 2);
        assertTrue(AppRun.screen(orders).contains("tv_scenic_name: 清迈国家博物馆"));

        // The paid tab (type "1") shows no rows, because neither order was paid.
        OrderActivity paid = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", "1"));
        assertEquals(0, ((ListView) paid.findViewById(R.id.list_view)).getAdapter().getCount() - 2);
    }

    @Test
    public void orderListClosesItsLoadingDialogWhenTheServerCannotBeReached() {
        login("13800000000", "123456");
        // APIURL.HOST is static; pointing it at a port that cannot be reached makes every request
        // fail.
        APIURL.HOST = "http://127.0.0.1:1/";
        OrderActivity orders = start(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class).putExtra("type", "0"));
        assertEquals("网络请求失败，请稍后重试", toast());
        // After the failure a toast is shown and the loading dialog has been closed, so the screen
        // has no dialog left.
        assertNull(AppRun.dialog(orders));
    }
}
