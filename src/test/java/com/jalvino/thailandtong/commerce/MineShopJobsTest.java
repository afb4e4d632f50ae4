/*
 * Robolectric tests that drive the Mine tab's shop jobs (cart, wallet recharge, paying an unpaid
 * order again, the purchased list with activation codes, and the floating red packet button) from
 * the main screen. A test logs in with the shared helpers from CommerceJobsTest, builds
 * MainActivity on a tab through mainOn, taps an entry, checks the screen class its intent names,
 * and then starts that screen with start. The main field is shared state: mainOn sets it, and
 * fromMineTab and the intent reads depend on it, so mainOn must run first. setUp gives every test
 * a blank account, and tearDown resets FloatingShareButton's static fields so one test's button
 * state does not reach the next.
 */
package com.jalvino.thailandtong.commerce;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.Launch;
import com.jalvino.thailandtong.MyApplication;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CartBean;
import com.jalvino.thailandtong.presenter.audio.FloatingShareButton;
import com.jalvino.thailandtong.presenter.user.PayManager;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.base.PurchasedActivity;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.MineWalletActivity;
import com.jalvino.thailandtong.view.activity.user.order.OrderActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.CountOrderActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.PayOrderActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.ShoppingCartActivity;
import com.jalvino.thailandtong.view.fragment.MineFragment;
import com.jalvino.thailandtong.view.widget.customdialog.RedPacketDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import apiserver.ApiServer;

import static com.jalvino.thailandtong.commerce.CommerceJobsTest.login;
import static com.jalvino.thailandtong.commerce.CommerceJobsTest.start;
import static com.jalvino.thailandtong.commerce.CommerceJobsTest.text;
import static com.jalvino.thailandtong.commerce.CommerceJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart, wallet, unpaid order, purchased and red packet jobs as reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MineShopJobsTest {

    /**
     * Set only by mainOn; fromMineTab and the started-intent checks read activities launched from
     * this instance.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        AppRun.start();
        // A fresh AccountInfoBean means no user is logged in; tests that need one call login
        // themselves.
        SharedPreference.setUserInfo(new AccountInfoBean());
    }

    @After
    public void tearDown() {
        // These are static, so they outlive the activity; without the reset, a button hidden by
        // no_show in one test would carry into the next.
        FloatingShareButton.FloatShareIcon = null;
        FloatingShareButton.initGone = false;
    }

    /** The launcher on the given tab (0 home, 2 mine), as a tap on the tab shows it. */
    private MainActivity mainOn(int tab) {
        // setup() runs the activity through create, start and resume, so its views and tab
        // fragments exist before the pager is moved.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        Launch.allow(main);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(tab, false);
        AppRun.settle();
        return main;
    }

    /** Taps an entry of the Mine tab and starts the screen it opens. */
    private <T extends Activity> T fromMineTab(int entry, Class<T> screen) {
        // If no MineFragment is found, tab stays null and the findViewById below fails with a
        // NullPointerException; mainOn(2) must have shown the Mine tab first.
        View tab = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            tab = f instanceof MineFragment ? f.getView() : tab;
        }
        tab.findViewById(entry).performClick();
        // Runs the work the click posted to the main looper, so the started intent is queued
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Checks the class before starting, so a tap that opens the wrong screen fails here and
        // not later on a missing view.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return start(screen, next);
    }

    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.lv_list);
    }

    @Test
    public void cartListsDeletesCountsAndChecksOut() {
        // This account's cart holds two items: 大皇宫, and 双龙寺 checked below.
        login("13800000000", "123456");
        mainOn(2);
        ShoppingCartActivity cart = fromMineTab(R.id.layout_cart, ShoppingCartActivity.class);
        assertEquals("购物车(2)", text(cart, R.id.tv_title));
        assertEquals(2, list(cart).getAdapter().getCount());
        assertTrue(AppRun.screen(cart).contains("tv_scenic_name: 大皇宫"));
        // Deleting the first row (大皇宫) should drop the title count from 2 to 1 and remove that
        // name from the screen.
        list(cart).getChildAt(0).findViewById(R.id.tv_delete).performClick();
        AppRun.settle();
        assertEquals("购物车(1)", text(cart, R.id.tv_title));
        assertFalse(AppRun.screen(cart).contains("大皇宫"));
        cart.findViewById(R.id.tv_action).performClick();
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(CountOrderActivity.class.getName(), checkout.getComponent().getClassName());
        // The "data" extra is read as the ArrayList<CartBean> that checkout passes; the one item
        // left is the second of the two.
        CartBean left = ((ArrayList<CartBean>) checkout.getSerializableExtra("data")).get(0);
        // Four fields joined into one string, so a single assertion reports every mismatch at
        // once.
        assertEquals("21 双龙寺 9.9 S21", left.getObj_id() + " " + left.getName() + " " + left.getPrice() + " " + left.getProduct_no());

        // A second account with an empty cart; its cart screen is started directly and not through
        // the Mine tab.
        login("13700000000", "111111");
        ShoppingCartActivity empty = start(ShoppingCartActivity.class, new Intent(main, ShoppingCartActivity.class));
        assertEquals("购物车是空的", text(empty, R.id.tv_content));
        empty.findViewById(R.id.tv_action).performClick();
        // Null means the tap on an empty cart started no activity.
        assertEquals(null, shadowOf(empty).getNextStartedActivity());
    }

    @Test
    public void walletShowsBalanceAndLogAndItsRechargeStaysUnpaid() {
        login("13800000000", "123456");
        mainOn(2);
        MineWalletActivity wallet = fromMineTab(R.id.layout_coin, MineWalletActivity.class);
        assertEquals("余额 ¥ 58.00", text(wallet, R.id.tv_content));
        // Three rows in the wallet log, one of which is the -9.90 spend.
        assertEquals(3, list(wallet).getAdapter().getCount());
        assertTrue(AppRun.screen(wallet).contains("tv_price: -9.90"));
        assertEquals("充值100元 送20元", text(wallet, R.id.tv_action));
        wallet.findViewById(R.id.tv_action).performClick();
        Intent recharge = shadowOf(wallet).getNextStartedActivity();
        // getIntExtra returns the default 0 when the extra is missing, so this checks the recharge
        // mode was really passed.
        assertEquals(PayOrderActivity.OPENTYPE_RECHARGE, recharge.getIntExtra("opentype", 0));
        PayOrderActivity pay = start(PayOrderActivity.class, recharge);
        pay.findViewById(R.id.rb_wallet).performClick();
        // Wallet payment is refused with a toast, and the test then switches to WeChat.
        pay.findViewById(R.id.tv_pay).performClick();
        AppRun.settle();
        assertEquals("钱包支付暂未开通，请选择微信或支付宝", toast());
        pay.findViewById(R.id.rb_wechat).performClick();
        pay.findViewById(R.id.tv_pay).performClick();
        AppRun.settle();
        assertEquals("未能打开微信，充值未完成", toast());
        // WeChat cannot be opened under Robolectric, so the recharge stays unfinished and the pay
        // screen stays open.
        assertFalse(pay.isFinishing());

        // An account with no balance and no log, so both read zero.
        login("13900000000", "654321");
        wallet = start(MineWalletActivity.class, new Intent(main, MineWalletActivity.class));
        assertEquals("余额 ¥ 0.00", text(wallet, R.id.tv_content));
        assertEquals(0, list(wallet).getAdapter().getCount());
    }

    @Test
    public void unpaidOrderRowPaysAgainWithThePayTypeChosenOnThePayScreen() {
        login("13900000000", "654321");
        mainOn(2);
        OrderActivity orders = fromMineTab(R.id.layout_unpay, OrderActivity.class);
        assertTrue(AppRun.screen(orders).contains("tv_scenic_name: 双龙寺"));
        // PAYTYPE is static; it is set to wallet before the tap, so the wechat value checked
        // afterwards must come from the pay screen's own choice.
        PayManager.PAYTYPE = PayManager.PAYTYPE_WALLET;
        orders.findViewById(R.id.tv_go_pay).performClick();
        Intent again = shadowOf(orders).getNextStartedActivity();
        // Price, order number and product id are joined to compare the whole re-pay intent in one
        // assertion.
        assertEquals("9.9 TG20240602090000002 S21", again.getStringExtra("price") + " " + again.getStringExtra("outTradeNo") + " " + again.getStringExtra("productId"));
        PayOrderActivity pay = start(PayOrderActivity.class, again);
        pay.findViewById(R.id.tv_pay).performClick();
        AppRun.settle();
        assertEquals(PayManager.PAYTYPE_WECHAT, PayManager.PAYTYPE);
        assertEquals("请稍候…", toast());
        assertEquals("TG20240602090000002", MyApplication.out_code);
        // The order number is stored in MyApplication.out_code, but the server still reports it
        // unpaid after the tap.
        assertFalse(ApiServer.isPaid(MyApplication.out_code));
    }

    @Test
    public void purchasedOpensAfterLoginAndListsWhatWasBought() {
        // No user is logged in, so tapping the purchased entry on the home tab opens login first.
        mainOn(0).findViewById(R.id.main_paid).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        login.findViewById(R.id.tv_login).performClick();
        AppRun.settle();
        // After login, the purchased screen is queued on main and not on the login screen, so the
        // job resumes where it began.
        Intent purchased = shadowOf(main).getNextStartedActivity();
        assertEquals(PurchasedActivity.class.getName(), purchased.getComponent().getClassName());
        assertEquals("还没有已购内容", text(start(PurchasedActivity.class, purchased), R.id.tv_content));

        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        AppRun.settle();
        main.findViewById(R.id.layout_code).performClick();
        // The latest dialog is the code dialog that layout_code opened.
        Dialog code = ShadowDialog.getLatestDialog();
        ((EditText) code.findViewById(R.id.et_code)).setText("TG2024BKK");
        code.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        // The first code is rejected with a toast; the second comes from
        // CommerceJobsTest.activationCode("C1").
        assertEquals("激活码无效", toast());
        ((EditText) code.findViewById(R.id.et_code)).setText(CommerceJobsTest.activationCode("C1"));
        code.findViewById(R.id.tv_confirm).performClick();
        AppRun.settle();
        // Starting again from the same intent reloads the list, which now has five rows after the
        // activation.
        PurchasedActivity bought = start(PurchasedActivity.class, purchased);
        assertEquals(5, list(bought).getAdapter().getCount());
        assertTrue(AppRun.screen(bought).contains("tv_scenic_name: 大皇宫 Grand Palace"));

        // Clearing the user makes the purchased screen toast "请先登录" instead of listing.
        SharedPreference.setUserInfo(new AccountInfoBean());
        start(PurchasedActivity.class, purchased);
        assertEquals("请先登录", toast());
    }

    @Test
    public void redPacketButtonFloatsOverTheMainScreenAndOpensTheDialog() {
        login("13800000000", "123456");
        View fab = mainOn(2).findViewById(R.id.rl_float_share);
        assertTrue(fab.isShown());
        // obtain takes (downTime, eventTime, action, x, y, metaState); a DOWN and an UP at the
        // same point 10 ms apart count as a tap and open the dialog.
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RedPacketDialog && dialog.isShowing());
        dialog.findViewById(R.id.iv_main).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The share link is built on the test server's base URL and carries share_uid=10001.
        assertTrue(web.getStringExtra("url").startsWith(AppRun.server().baseUrl() + "page/share?share_uid=10001&"));
        // no_show closes the offer and hides the floating button.
        dialog.findViewById(R.id.no_show).performClick();
        assertFalse(fab.isShown());
    }

    @Test
    public void redPacketButtonFollowsTheFingerAndStaysWhereDropped() {
        login("13800000000", "123456");
        View fab = mainOn(2).findViewById(R.id.rl_float_share);
        int left = fab.getLeft(), top = fab.getTop();
        // Finger goes down at (200, 200) and moves to (100, 150): dx = -100 and dy = -50.
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 200, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 150, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 150, 0));
        // A new layout pass runs after the drop, so the asserts check that the offset survives
        // relayout and is not lost.
        fab.requestLayout();
        AppRun.settle();
        assertEquals(left - 100, fab.getLeft());
        // For example, a top of 500 before the drag should read 450 afterwards.
        assertEquals(top - 50, fab.getTop());
    }
}
