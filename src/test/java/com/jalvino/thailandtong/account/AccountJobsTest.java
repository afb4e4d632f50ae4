/*
 * Drives the account screens end to end under Robolectric: one-click login, binding a phone after
 * another-platform login, the Mine tab, the login gate, and each platform's entry on the login
 * screen. Each test builds real activities, types into their fields and clicks their views through
 * small helpers, then reads the toasts, started intents, result codes and stored user info. Login
 * notices posted on the default EventBus are collected by one registered listener. Static state
 * that a test changes, such as the carrier token, the Mine tab's new-comment flag and the login
 * gate, is restored or cleared around every test so that the tests can run in any order.
 */
package com.jalvino.thailandtong.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.eventbean.JumpEvent;
import com.bratetra.basecomponet.common.eventbean.LoginEvent;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.Launch;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.base.LoginUtils;
import com.jalvino.thailandtong.presenter.user.EventManager;
import com.jalvino.thailandtong.presenter.user.OtherLoginManager;
import com.jalvino.thailandtong.presenter.user.PicVerifycodeManager;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.course.OrderCourseActivity;
import com.jalvino.thailandtong.view.activity.user.BindPhoneActivity;
import com.jalvino.thailandtong.view.activity.user.FastLoginActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.MessageActivity;
import com.jalvino.thailandtong.view.activity.user.MineWalletActivity;
import com.jalvino.thailandtong.view.activity.user.PersonDataActivity;
import com.jalvino.thailandtong.view.activity.user.SettingActivity;
import com.jalvino.thailandtong.view.activity.user.coupon.CouponActivity;
import com.jalvino.thailandtong.view.activity.user.order.OrderActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.ShoppingCartActivity;
import com.jalvino.thailandtong.view.fragment.MineFragment;
import com.jalvino.thailandtong.view.widget.customdialog.DialogInputActivecode;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account jobs: one-click login, bind phone, the Mine tab, the login gate, other-platform login. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** The login notices the screens post, as the app's subscribers receive them. */
    public static class Heard {
        /**
         * Events are kept in the order they arrive, and tests compare only the count.
         */
        final List<Object> events = new ArrayList<Object>();

        public void onEvent(LoginEvent e) {
            events.add(e);
        }

        public void onEvent(JumpEvent e) {
            events.add(e);
        }
    }

    /**
     * This listener is registered in setUp and unregistered in tearDown, so it collects only the
     * events posted during one test.
     */
    private final Heard heard = new Heard();
    /**
     * The carrier token is captured when the test instance is built so that tearDown can put it
     * back after a test overwrites it.
     */
    private final String carrierToken = PhoneNumberAuthHelper.token;

    @Before
    public void setUp() {
        AppRun.start();
        EventBus.getDefault().register(heard);
        // The login gate is cleared both before and after each test, so no test sees a gate left
        // behind by another.
        LoginUtils.clear();
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(heard);
        // This undoes the refused token set by fastLoginShowsTheRefusalAndOffersTheOtherWay.
        PhoneNumberAuthHelper.token = carrierToken;
        // mineNumEventRedrawsTheTabBadges sets this static flag to true, so it is reset here.
        MineFragment.isNewComment = false;
        LoginUtils.clear();
    }

    /** Logs in as the login screen does: phone + password through the server's login route. */
    private static void login(String phone, String password) {
        // A fresh login screen is built on every call, so calling this a second time logs in again
        // or switches to another user.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_login);
    }

    /** Signs in with a platform through its entry on the login screen: the platform's profile goes on to bind a phone. */
    private static BindPhoneActivity loginThirdParty(LoginActivity login, int entry) {
        // The tap must finish the login screen and start the bind-phone screen, which
        // openBindPhone then checks and builds.
        click(login, entry);
        assertTrue(login.isFinishing());
        return openBindPhone(login);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Every click is followed by a settle, so the toasts, results and stored state that the click
     * produces are in place before the caller asserts on them.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        AppRun.settle();
    }

    private static String toast() {
        // Only the most recent toast is returned, so a test has to read it before the next click
        // replaces it.
        return ShadowToast.getTextOfLatestToast();
    }

    /** The launcher with its Mine tab shown (the pager moved as a tap on the "我的" tab moves it). */
    private static MainActivity mineTab() {
        // The activity is built and settled before the tab is allowed and the page is moved, so
        // the fragments exist first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        // Launch.allow is given the activity after it has settled and before the pager moves.
        Launch.allow(main);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // Passing false to setCurrentItem skips the scroll animation, and page 2 is the tab
        // labelled "我的" in MainActivityTest.
        AppRun.settle();
        return main;
    }

    private static View mine(MainActivity main) {
        // The fragment manager is searched for the MineFragment because the pager's fragments have
        // no fixed lookup; an AssertionError is thrown if none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The picture code as a person reads it off the image the screen loaded (the server issued it for the key). */
    private static String pictureCode(BindPhoneActivity b) throws Exception {
        // The private picVerifycodeManager field is read through reflection to get the key for
        // which the server issued the picture code.
        Field f = BindPhoneActivity.class.getDeclaredField("picVerifycodeManager");
        f.setAccessible(true);
        String key = ((PicVerifycodeManager) f.get(b)).getVerify_code_key();
        // The loop settles up to 50 times while no code has been issued for the key, and then
        // returns whatever has been issued, which is null if none ever was.
        for (int i = 0; i < 50 && ApiServer.issued(key) == null; i++) {
            AppRun.settle();
        }
        return ApiServer.issued(key);
    }

    private static BindPhoneActivity openBindPhone(Activity host) {
        // The next started intent must target BindPhoneActivity, and the screen is built from that
        // same intent so that its type and accountInfoBean extras carry over.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
    }

    private static void askSmsCode(BindPhoneActivity b, String phone) throws Exception {
        type(b, R.id.et_phone_number, phone);
        // The picture code must be filled in before the get-code tap, because a wrong picture code
        // is refused with "图片验证码错误".
        type(b, R.id.et_pic_verifycode, pictureCode(b));
        click(b, R.id.tv_get_auth_code);
    }

    // ------------------------------------------------------------------ 1. one-click login

    @Test
    public void fastLoginSendsTheCarrierTokenAndLogsIn() {
        // With the token left unchanged, the carrier token that was captured at construction is
        // accepted.
        FastLoginActivity a = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        click(a, R.id.bt_fastlogin);
        assertEquals("登录成功", toast());
        // Success shows up in four ways: the result code, finishing the screen, the stored
        // nickname, and being logged in.
        assertEquals(FastLoginActivity.LOGIN_SUCCESS, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
        assertEquals("旅行者小王", SharedPreference.getUserInfo().getNickName());
        assertTrue(SmuserManager.isLogin());
        assertTrue(PhoneNumberAuthHelper.authPageQuit);
        // Exactly two notices reach Heard during the successful one-click login.
        assertEquals(2, heard.events.size());
    }

    @Test
    public void fastLoginShowsTheRefusalAndOffersTheOtherWay() {
        // Setting this token makes the one-click login fail, so the screen stays open and offers
        // the other way to log in.
        PhoneNumberAuthHelper.token = "gateway-token-13100000000";
        FastLoginActivity a = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        click(a, R.id.bt_fastlogin);
        assertEquals("一键登录失败，请使用其他方式登录", toast());
        assertFalse(a.isFinishing());
        assertFalse(SmuserManager.isLogin());
        // The "other way" entry starts LoginActivity and finishes this screen.
        click(a, R.id.tv_other);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void fastLoginGoesOnOnceThePhonePermissionIsAnswered() {
        // The count before the test is recorded, because earlier tests may already have raised
        // envChecks.
        int checks = PhoneNumberAuthHelper.envChecks;
        FastLoginActivity granted = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(granted).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        // Creating the screen only asks for READ_PHONE_STATE, and no environment check runs until
        // the answer comes back.
        assertEquals(checks, PhoneNumberAuthHelper.envChecks);
        shadowOf(granted.getApplication()).grantPermissions(asked.requestedPermissions);
        granted.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // A granted answer runs exactly one environment check, so the count goes from checks to
        // checks + 1.
        assertEquals(checks + 1, PhoneNumberAuthHelper.envChecks);

        // The permissions are denied before the second screen is built, so it asks again.
        shadowOf(granted.getApplication()).denyPermissions(asked.requestedPermissions);
        FastLoginActivity denied = Robolectric.buildActivity(FastLoginActivity.class).setup().get();
        asked = shadowOf(denied).getLastRequestedPermission();
        denied.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals("请允许相关权限", toast());
        // A denied answer shows the prompt and runs no check, so the count stays at checks + 1.
        assertEquals(checks + 1, PhoneNumberAuthHelper.envChecks);
    }

    // ------------------------------------------------------------------ 2. bind phone

    @Test
    public void otherPlatformLoginFromTheMineTabBindsAPhoneAndLogsIn() throws Exception {
        MainActivity main = mineTab();
        // While logged out, tapping the username on the Mine tab starts LoginActivity, and that
        // intent is used to build the login screen.
        mine(main).findViewById(R.id.tv_uesrname).performClick();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        BindPhoneActivity b = loginThirdParty(login, R.id.tv_login_weixin);
        assertEquals(OtherLoginManager.WEIXIN, b.getIntent().getIntExtra("type", 0));
        // The user is not logged in yet, because another-platform login ends on the bind-phone
        // screen.
        assertFalse(SmuserManager.isLogin());
        askSmsCode(b, "13600000000");
        assertEquals("验证码已发送", toast());
        // After the SMS code is sent, the get-code button is disabled.
        assertFalse(b.findViewById(R.id.tv_get_auth_code).isEnabled());
        // The SMS code the server issued for the phone number is read back and typed in.
        type(b, R.id.et_auth_code, ApiServer.issued("13600000000"));
        type(b, R.id.et_password, "abc123");
        click(b, R.id.tv_confirm);
        assertEquals("绑定手机成功", toast());
        // Binding succeeds with result code 108, and the stored user joins the bound phone with
        // the platform's nickname and platType.
        assertEquals(108, shadowOf(b).getResultCode());
        assertTrue(b.isFinishing());
        AccountInfoBean me = SharedPreference.getUserInfo();
        assertEquals("13600000000 WEIXIN weixin", me.getTelephone() + " " + me.getNickName() + " " + me.platType);
        assertTrue(SmuserManager.isLogin());
        // As with one-click login, exactly two notices are heard.
        assertEquals(2, heard.events.size());
    }

    @Test
    public void bindPhoneChecksItsFieldsAndShowsTheRefusals() throws Exception {
        BindPhoneActivity b = loginThirdParty(Robolectric.buildActivity(LoginActivity.class).setup().get(), R.id.tv_login_qq);
        assertEquals("qq", ((AccountInfoBean) b.getIntent().getSerializableExtra("accountInfoBean")).platType);
        // The confirm checks run in order: phone, then SMS code, then password length, then the
        // SMS code against the server. Each click here fills in one more field.
        click(b, R.id.tv_confirm);
        assertEquals("请输入手机号", toast());
        type(b, R.id.et_phone_number, "13900000000");
        click(b, R.id.tv_confirm);
        assertEquals("验证码不能为空", toast());
        type(b, R.id.et_auth_code, "12345");
        type(b, R.id.et_password, "abc");
        click(b, R.id.tv_confirm);
        // A 3-character password such as "abc" is outside the 6-to-18 range.
        assertEquals("密码长度须为6到18位", toast());
        type(b, R.id.et_password, "abc123");
        click(b, R.id.tv_confirm);
        // "12345" was never issued for this number, so the server refuses it.
        assertEquals("短信验证码错误", toast());

        // A wrong picture code is refused before any SMS code is sent.
        type(b, R.id.et_pic_verifycode, "x");
        click(b, R.id.tv_get_auth_code);
        assertEquals("图片验证码错误", toast());
        askSmsCode(b, "13900000000");
        type(b, R.id.et_auth_code, ApiServer.issued("13900000000"));
        click(b, R.id.tv_confirm);
        // For this number, a correct confirm opens a dialog instead of finishing the screen, and
        // the dialog's button offers a direct login with the number.
        Dialog bound = ShadowDialog.getLatestDialog();
        assertTrue(bound.isShowing());
        assertEquals("直接登录13900000000", ((TextView) bound.findViewById(R.id.tv_confirm)).getText().toString());
        assertFalse(b.isFinishing());
        bound.findViewById(R.id.tv_confirm).performClick();
        // The button starts LoginActivity with the phone number already filled in, and the user is
        // still logged out.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(b).getNextStartedActivity()).setup().get();
        assertEquals("13900000000", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        assertFalse(SmuserManager.isLogin());
    }

    // ------------------------------------------------------------------ 3. the Mine tab

    @Test
    public void mineTabLoggedOutSendsEachEntryToLoginAndGoesOnAfterIt() {
        MainActivity main = mineTab();
        View tab = mine(main);
        assertEquals("登录/注册", text(tab, R.id.tv_uesrname));
        assertEquals("0", text(tab, R.id.tv_num_coin));
        assertEquals("0", text(tab, R.id.tv_num_coupon));
        // The bind-phone prompt is hidden while logged out.
        assertFalse(tab.findViewById(R.id.mine_bindphone_wrap).isShown());
        // Every entry is gated: tapping the cart shows "请先登录" and starts only LoginActivity.
        tab.findViewById(R.id.layout_cart).performClick();
        assertEquals("请先登录", toast());
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // The second call returns null, which proves the cart was not opened before login.
        assertNull(shadowOf(main).getNextStartedActivity());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login, R.id.et_phone, "13800000000");
        type(login, R.id.et_password, "123456");
        // After the login, the deferred action runs and the cart opens from the launcher.
        click(login, R.id.tv_login);
        assertEquals(ShoppingCartActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineTabLoggedInShowsTheAccountAndOpensEachEntry() {
        login("13800000000", "123456");
        MainActivity main = mineTab();
        View tab = mine(main);
        assertEquals("旅行者小王", text(tab, R.id.tv_uesrname));
        // The wallet value is shown with two decimals, and the coupon count only has to be
        // positive.
        assertEquals("58.00", text(tab, R.id.tv_num_coin));
        assertTrue(Integer.parseInt(text(tab, R.id.tv_num_coupon)) > 0);
        assertFalse(tab.findViewById(R.id.mine_bindphone_wrap).isShown());

        // Each pair maps an entry's view id to the activity it must start.
        Object[][] entries = {{R.id.layout_cart, ShoppingCartActivity.class}, {R.id.layout_unpay, OrderActivity.class},
                {R.id.layout_order, OrderActivity.class}, {R.id.layout_course, OrderCourseActivity.class},
                {R.id.layout_coin, MineWalletActivity.class}, {R.id.layout_coupon, CouponActivity.class},
                {R.id.ll_setting, SettingActivity.class}, {R.id.ll_share, MessageActivity.class},
                {R.id.iv_head, PersonDataActivity.class}, {R.id.mine_bindphone_tip, BindPhoneActivity.class}};
        for (Object[] entry : entries) {
            tab.findViewById((Integer) entry[0]).performClick();
            // The main looper is idled after each click so the next started intent is there before
            // it is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), next.getComponent().getClassName());
            // The bind-phone entry also passes the current user, whose uid is "10001", as its
            // accountInfoBean.
            if (entry[1] == BindPhoneActivity.class) {
                assertEquals("10001", ((AccountInfoBean) next.getSerializableExtra("accountInfoBean")).getUid());
            }
        }
        // The activation-code entry opens a DialogInputActivecode instead of starting an activity.
        tab.findViewById(R.id.layout_code).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogInputActivecode);
    }

    @Test
    public void mineTabShowsZeroForAUserWithoutCoupons() {
        login("13700000000", "111111");
        View tab = mine(mineTab());
        // The user 13700000000 has no coupons, so the badge reads "0".
        assertEquals("新来的小陈", text(tab, R.id.tv_uesrname));
        assertEquals("0", text(tab, R.id.tv_num_coupon));
    }

    @Test
    public void mineTabCouponCountFollowsASwitchToAUserWithoutCoupons() {
        login("13800000000", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppRun.settle();
        ((ViewPager) controller.get().findViewById(R.id.view_pager)).setCurrentItem(2, false);
        AppRun.settle();
        assertTrue(Integer.parseInt(text(mine(controller.get()), R.id.tv_num_coupon)) > 0);
        login("13700000000", "111111");
        // Pausing and resuming the same activity makes the tab refresh for the user who is now
        // logged in, which is 13700000000 after the second login.
        controller.pause().resume();
        AppRun.settle();
        assertEquals("新来的小陈", text(mine(controller.get()), R.id.tv_uesrname));
        assertEquals("0", text(mine(controller.get()), R.id.tv_num_coupon));
    }

    @Test
    public void mineNumEventRedrawsTheTabBadges() {
        GridView row = (GridView) mine(mineTab()).findViewById(R.id.gv_mine_horizontal3);
        MineFragment.isNewComment = true;
        // Setting the flag does not redraw the view at position 1 on its own, so its red dot stays
        // GONE.
        assertEquals(View.GONE, row.getAdapter().getView(1, null, row).findViewById(R.id.red_dot).getVisibility());
        // Only posting the update through EventManager makes the adapter show the red dot.
        EventManager.updateMineNum();
        assertEquals(View.VISIBLE, row.getAdapter().getView(1, null, row).findViewById(R.id.red_dot).getVisibility());
    }

    // ------------------------------------------------------------------ 4. the login gate

    @Test
    public void loginGateRunsTheActionNowOrOnceLoggedIn() {
        // The counter is an array so the anonymous action can increment it.
        final int[] ran = {0};
        LoginUtils.ILogin action = new LoginUtils.ILogin() {
            @Override
            public void onlogin() {
                ran[0]++;
            }
        };
        Activity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // While logged out, the gate defers the action and starts LoginActivity from the host.
        LoginUtils.setIlogin(action, host);
        assertEquals(0, ran[0]);
        Intent toLogin = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        type(login, R.id.et_phone, "13900000000");
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        // Logging in through the gate's login screen runs the action exactly once.
        assertEquals(1, ran[0]);
        login("13900000000", "654321");
        // A later, unrelated login does not run it again, so the gate keeps a deferred action for
        // only one login.
        assertEquals(1, ran[0]);

        // Once logged in, the gate runs the action at once and starts no activity.
        LoginUtils.setIlogin(action, host);
        assertEquals(2, ran[0]);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ 5. other-platform login

    @Test
    public void eachPlatformEntryHandsItsProfileOnWithItsType() {
        int[] entries = {R.id.tv_login_weixin, R.id.tv_login_qq, R.id.tv_login_sina};
        String[] platforms = {"weixin", "qq", "sina"};
        for (int k = 0; k < entries.length; k++) {
            BindPhoneActivity b = loginThirdParty(Robolectric.buildActivity(LoginActivity.class).setup().get(), entries[k]);
            // The type extra is the entry's position plus one: weixin is 1, qq is 2 and sina is 3.
            // platType carries the lower-case platform name.
            assertEquals(k + 1, b.getIntent().getIntExtra("type", 0));
            assertEquals(platforms[k], ((AccountInfoBean) b.getIntent().getSerializableExtra("accountInfoBean")).platType);
        }
    }
}
