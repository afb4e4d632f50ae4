/*
 * Robolectric tests that drive the app's share sheet and share helpers, member invite and bonus
 * requests, collecting, error reports, the request auth value, device ids and analytics events,
 * then check the recorded shares, events, toasts and server tables. Each test resets static
 * recorders in setUp, so positional checks such as shared.get(0) and events.get(1) count from that
 * test's first action only. Tests that need an account call login first; later checks expect uid
 * 10002 (collect rows, the S10002 invite code, orderid=10002). After a click or request, each test
 * calls AppRun.settle before asserting on toasts, callbacks or server tables.
 */
package com.jalvino.thailandtong.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.utils.DESUtil;
import com.bratetra.basecomponet.umeng.MemberGetfreeBean;
import com.bratetra.basecomponet.umeng.MemberShareBean;
import com.bratetra.basecomponet.umeng.ShareDialog;
import com.bratetra.basecomponet.umeng.ShareManager;
import com.bratetra.basecomponet.umeng.ShareUtil;
import com.bratetra.basecomponet.user.model.ShareBean;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.Launch;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.base.EncryptionUtil;
import com.jalvino.thailandtong.component.utils.base.MD5Util;
import com.jalvino.thailandtong.component.utils.base.MiitHelper;
import com.jalvino.thailandtong.component.utils.base.UmengUtil;
import com.jalvino.thailandtong.component.utils.data.SPUtil;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.presenter.scenic.ErrorCorrectionManager;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.SettingActivity;
import com.jalvino.thailandtong.view.adapter.ReportWrongAdapter;
import com.jalvino.thailandtong.view.fragment.MineFragment;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The share sheet, share helpers and rewards, the error report, request auth and device id, analytics. */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {

    @Before
    public void setUp() {
        AppRun.start();
        // ShareAction.shared and MobclickAgent.events are static lists that outlive a test;
        // clearing both makes indexes like shared.get(1) and events.get(4) refer to the current
        // test's shares and events.
        ShareAction.shared.clear();
        MobclickAgent.events.clear();
        // ShareUtil holds its share manager and mShareBean statically, and
        // musicImageAndMiniProgramShares sets mShareBean to a miniprogram card; resetting both to
        // null means no test starts with another test's manager or card.
        new ShareUtil().setShareManager(null);
        ShareUtil.mShareBean = null;
    }

    /**
     * Tests install a platform package before opening a sheet so that platform counts as
     * installed; mineTab installs only com.tencent.mm and expects the Weibo row to answer with a
     * not-installed toast and no share.
     */
    static void install(String pkg) {
        Launch.install(pkg);
    }

    /** Logs in the way the login screen does (a user the other jobs of this issue share). */
    static void login() {
        // Types the shared test account into the login form and clicks tv_login, then settles so
        // the login request completes before the caller continues.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) login.findViewById(R.id.et_password)).setText("654321");
        login.findViewById(R.id.tv_login).performClick();
        AppRun.settle();
    }

    static FragmentActivity host() {
        // setup() takes the activity through create, start and resume, so dialogs and share calls
        // get a live FragmentActivity as their context.
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private static BaseMediaObject lastMedia() {
        // Takes the newest recorded share and its last media item; with nothing shared, size() - 1
        // is -1 and get throws, so call it only after a share has been recorded.
        List<BaseMediaObject> media = ShareAction.shared.get(ShareAction.shared.size() - 1).media;
        return media.get(media.size() - 1);
    }

    private static boolean shown(Dialog d, int id) {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both give false, and an id missing from
        // the dialog's layout would throw on the null view.
        return d.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static List<String> events() {
        // Collects just the event ids in recording order, so a test can compare the whole sequence
        // with one list equality.
        List<String> out = new ArrayList<String>();
        for (MobclickAgent.Event e : MobclickAgent.events) {
            out.add(e.id);
        }
        return out;
    }

    @Test
    public void mineTabSharesTheAppToWeChatAndAsksForMissingApps() {
        install("com.tencent.mm");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        // The fragment is found by type among the manager's fragments rather than by tag;
        // loadShareApp is what opens the app-share sheet checked below.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                ((MineFragment) f).loadShareApp();
            }
        }
        AppRun.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog && sheet.isShowing());
        // From the Mine tab the sheet hides the ll_other row.
        assertFalse(shown(sheet, R.id.ll_other));
        sheet.findViewById(R.id.ll_share_to_weixin).performClick();
        AppRun.settle();
        assertFalse(sheet.isShowing());
        // The click dismisses the sheet and records exactly one share; its platform is WEIXIN and
        // its last media is a UMWeb link.
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.shared.get(0).platform);
        UMWeb web = (UMWeb) lastMedia();
        // The link is the server's base URL plus "page/share", so it changes with whatever port
        // the server is bound to.
        assertEquals(AppRun.server().baseUrl() + "page/share", web.toUrl());
        assertEquals("泰国导览：听懂泰国的每一处风景", web.getTitle());
        assertEquals("曼谷、清迈、普吉岛中文语音讲解，一键收听。", web.getDescription());
        assertEquals(R.mipmap.icon_share_app, web.getThumbImage().getResId());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        // The dismissed sheet is shown again; Weibo was never installed here, so the click only
        // toasts and the share count stays at 1.
        sheet.show();
        sheet.findViewById(R.id.ll_share_to_sina).performClick();
        assertEquals("尚未安装微博，请安装微博后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShareAction.shared.size());
    }

    @Test
    public void otherShowTypesWeiboRulesCollectAndCancel() {
        install("com.sina.weibo");
        Activity a = host();
        ShareDialog course = new ShareDialog(a, ShareDialog.SHARE_COURSE, "分享课程得优惠", "", "http://x/c", "");
        course.show();
        assertEquals("分享课程得优惠", ((TextView) course.findViewById(R.id.tv_share)).getText().toString());
        // SHARE_COURSE shows the given prompt in tv_share and hides the Weibo, QQ and other rows.
        assertFalse(shown(course, R.id.ll_share_to_sina) || shown(course, R.id.ll_share_to_qq) || shown(course, R.id.ll_other));

        ShareBean ad = new ShareBean();
        // A ZDY_SHARE bean's channel list decides which rows appear; "wechat_moments" alone leaves
        // the WeChat and friend-circle rows and hides QQ and Weibo.
        ad.setChannel(Arrays.asList("wechat_moments"));
        ShareDialog zdy = new ShareDialog(a, ShareDialog.ZDY_SHARE, "t", "", "http://x/ad", "d", ad);
        zdy.show();
        assertTrue(shown(zdy, R.id.ll_share_to_weixin) && shown(zdy, R.id.ll_share_to_friend_circle));
        assertFalse(shown(zdy, R.id.ll_share_to_qq) || shown(zdy, R.id.ll_share_to_sina));

        // Weibo: no picture falls back to a link share whose empty description is the title; with one, a picture and text.
        ShareDialog noPic = new ShareDialog(a, ShareDialog.ALL, "曼谷三日游", "", "http://x/t/501", null);
        noPic.show();
        noPic.findViewById(R.id.ll_share_to_sina).performClick();
        assertEquals("曼谷三日游", ((UMWeb) lastMedia()).getDescription());
        ShareDialog pic = new ShareDialog(a, ShareDialog.ALL, "大皇宫", "http://x/p.png", "http://x/s/11", "金碧辉煌");
        pic.show();
        pic.findViewById(R.id.ll_share_to_sina).performClick();
        assertEquals("http://x/p.png", ((UMImage) lastMedia()).toUrl());
        // The picture share is the second recorded share, index 1, after noPic; its text starts
        // with title——description， and ends with the share URL.
        assertTrue(ShareAction.shared.get(1).text.startsWith("大皇宫——金碧辉煌，") && ShareAction.shared.get(1).text.endsWith("http://x/s/11"));

        ShareDialog collectOnly = new ShareDialog(a, ShareDialog.JUST_COLLECT, "", "", "", "");
        collectOnly.setScenicId(31);
        collectOnly.setCollectType(1);
        collectOnly.show();
        // JUST_COLLECT hides the whole ll_share block, leaving only the collect and cancel
        // controls.
        assertFalse(shown(collectOnly, R.id.ll_share));
        collectOnly.findViewById(R.id.iv_collect).performClick();
        // Collecting while logged out only toasts; no request is made before login.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        collectOnly.findViewById(R.id.ll_share_dialog_cancel).performClick();
        assertFalse(collectOnly.isShowing());

        login();
        ShareDialog logged = new ShareDialog(a, ShareDialog.SHARE_COLLECT, "", "", "", "");
        logged.setScenicId(31);
        logged.setCollectType(1);
        logged.show();
        AppRun.settle();
        logged.findViewById(R.id.iv_collect).performClick();
        AppRun.settle();
        // Collect toggles and the server keeps what was posted, so a row left by an earlier
        // collect makes the first click uncollect; clicking again then always ends in the "收藏成功"
        // state checked next.
        String said = ShadowToast.getTextOfLatestToast();
        if (said.equals("已取消收藏")) {
            logged.findViewById(R.id.iv_collect).performClick();
            AppRun.settle();
        }
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The check is a substring of the table's JSON text, so it depends on the key order uid,
        // type, fav_id and on all three being strings.
        assertTrue(AppRun.server().table("collects").toString().contains("\"uid\":\"10002\",\"type\":\"1\",\"fav_id\":\"31\""));
    }

    @Test
    public void memberInviteSharesPerPlatformAndTheBonusIsDecryptedByTheServer() {
        login();
        Activity a = host();
        // One-element arrays let the anonymous callbacks store their beans, since locals captured
        // by inner classes must be effectively final.
        final MemberShareBean[] invite = new MemberShareBean[1];
        final MemberGetfreeBean[] free = new MemberGetfreeBean[1];
        ShareManager manager = new ShareManager(a);
        manager.setMemberShareInterface(new ShareManager.MemberShareInterface() {
            @Override
            public void onGetSuccess(MemberShareBean bean) {
                invite[0] = bean;
            }
        });
        manager.setFreeUseInterface(new ShareManager.FreeUseInterface() {
            @Override
            public void onGetSuccess(MemberGetfreeBean bean) {
                free[0] = bean;
            }
        });
        manager.getMemberShare();
        manager.getFreeUse();
        // Both requests are sent before a single settle, and each callback fills its slot; reading
        // free[0] or invite[0] before settling could find null.
        AppRun.settle();
        assertEquals("7", free[0].getResult().getFree_days());
        install("com.tencent.mm");
        // The invite bean's info text becomes the sheet prompt, and its share_info supplies the
        // link and text used by every platform.
        ShareDialog sheet = new ShareDialog(a, ShareDialog.SHARE_INVITE_FRIEND, invite[0].getResult().getInfo(), "", "", "");
        sheet.setShareInfoAll(invite[0].getResult().getShare_info());
        sheet.show();
        assertEquals("邀请好友注册，双方各得8元优惠券", ((TextView) sheet.findViewById(R.id.tv_share)).getText().toString());
        // Calling shareToCircleFriend directly records a WEIXIN_CIRCLE share without a row click.
        sheet.shareToCircleFriend();
        AppRun.settle();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.shared.get(0).platform);
        assertEquals(AppRun.server().baseUrl() + "page/share?code=S10002", lastMedia().toUrl());
        // A friend-circle share logs two events in this order, and the second carries the platform
        // as the param "wechat_moments".
        assertEquals(Arrays.asList("share_fm_album", "share_fm_album_platform"), events());
        assertEquals("wechat_moments", MobclickAgent.events.get(1).params.get("platform"));

        ShareUtil.shareGiveBonuses(a, ShareUtil.QQ, "邀请", lastMedia().toUrl(), "注册即得8元优惠券", "");
        AppRun.settle();
        String said = ShadowToast.getTextOfLatestToast();
        // The server keeps coupons between runs, so a repeat run gets the already-received toast
        // instead; either message passes, but the user_coupons row for uid 10002 and coupon 3 must
        // exist afterwards.
        assertTrue(said, said.equals("分享成功，分享有礼8元券已放入您的账户") || said.equals("您已经领取过了"));
        boolean has = false;
        for (JsonElement c : AppRun.server().table("user_coupons")) {
            JsonObject o = c.getAsJsonObject();
            // The loop ORs over all rows, so one matching row anywhere in the table is enough.
            has |= o.get("uid").getAsString().equals("10002") && o.get("coupon_id").getAsString().equals("3");
        }
        assertTrue(has);
        ShareUtil.shareImage(a, ShareUtil.QQ, "看图", "/sdcard/plant.png");
        AppRun.settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void musicImageAndMiniProgramShares() {
        Activity a = host();
        ShareUtil.shareMusic(a, ShareUtil.WEIXIN, "http://x/a.mp3", "大皇宫的前世今生", "http://x/i.png", "讲解", "http://x/fm/101");
        UMusic music = (UMusic) lastMedia();
        // The music share keeps the page URL as its target URL, separate from the audio URL, and
        // logs share_fm_audio as this test's first event.
        assertEquals("http://x/fm/101", music.getmTargetUrl());
        assertEquals("share_fm_audio", MobclickAgent.events.get(0).id);
        ShareUtil.shareImage(a, ShareUtil.QQ, "看图", "/sdcard/plant.png");
        // A local path becomes a file-backed UMImage; this is the second share, index 1, on QQ.
        assertEquals("/sdcard/plant.png", ((UMImage) lastMedia()).asFile().getPath());
        assertEquals(SHARE_MEDIA.QQ, ShareAction.shared.get(1).platform);

        AppRun.settle();
        // Settling first and then resetting toasts clears any toast from the two shares above, so
        // assertNull sees only the miniprogram share's effect.
        ShadowToast.reset();
        ShareBean card = new ShareBean();
        card.setChannel(Arrays.asList("miniprogram"));
        card.setIcon(AppRun.server().baseUrl() + "image/card.png");
        ShareUtil.mShareBean = card;
        ShareUtil.shareUrl(a, "", ShareUtil.WEIXIN, "小程序", "http://x/m", "d", "");
        AppRun.settle();
        // With a miniprogram channel and an icon on the server, the share adds nothing to
        // ShareAction.shared and shows no toast, so the count stays at 2.
        assertEquals(2, ShareAction.shared.size());
        assertNull(ShadowToast.getLatestToast());
        card.setIcon(null);
        ShareUtil.shareUrl(a, "", ShareUtil.WEIXIN, "小程序", "http://x/m", "d", "");
        AppRun.settle();
        // A null icon also leaves the recorded shares at 2.
        assertEquals(2, ShareAction.shared.size());
    }

    @Test
    public void errorReportSendsTheSelectedPointsAndIsRefusedOffline() throws Exception {
        login();
        Activity a = host();
        ReportWrongAdapter adapter = new ReportWrongAdapter(a);
        List<BroadCastPointBean> points = new ArrayList<BroadCastPointBean>();
        for (int id : new int[]{1201, 1202, 1203}) {
            BroadCastPointBean p = new BroadCastPointBean();
            p.setId(id);
            p.setName("讲解点" + id);
            points.add(p);
        }
        adapter.setLs(points);
        ListView list = new ListView(a);
        List<View> rows = new ArrayList<View>();
        for (int i = 0; i < 3; i++) {
            rows.add(adapter.getView(i, null, list));
        }
        rows.get(0).performClick();
        rows.get(2).performClick();
        // Row 1 is clicked twice, which selects and then clears it; clicks 0, 2, 1, 1 leave ids
        // 1201 and 1203.
        rows.get(1).performClick();
        rows.get(1).performClick();
        assertEquals(Arrays.asList("1201", "1203"), adapter.getIds());
        File pic = File.createTempFile("wrong", ".jpg");
        File voice = File.createTempFile("say", ".amr");
        final int[] done = new int[1];
        ErrorCorrectionManager manager = new ErrorCorrectionManager(a);
        manager.setSubListener(new ErrorCorrectionManager.SubListerer() {
            @Override
            public void onSub() {
                done[0]++;
            }
        });
        // The selected ids are joined with commas into the spot parameter, e.g. "1201,1203"; the
        // picture list and voice path are the uploads.
        manager.postErrorCorrectionMsg("1", TextUtils.join(",", adapter.getIds()), "1", "讲解词有错字",
                Arrays.asList("位置不对"), "讲解点位置偏了", "1", "12", "13900000000", Arrays.asList(pic.getPath()), voice.getPath(), "");
        AppRun.settle();
        // The listener fires once on success, along with the thank-you toast.
        assertEquals(1, done[0]);
        assertEquals("提交成功，感谢反馈!", ShadowToast.getTextOfLatestToast());
        JsonArray all = AppRun.server().table("suggestions");
        // The newest suggestions row is this post; its param object holds the form fields and
        // app_advise.spots holds the ids as a JSON array.
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        JsonObject param = sent.getAsJsonObject("param");
        assertEquals("1", param.get("source").getAsString());
        assertEquals("1201,1203", param.get("spot").getAsString());
        assertEquals("讲解词有错字", param.get("tips").getAsString());
        assertEquals("12", param.get("scenic_id").getAsString());
        assertEquals("[\"1201\",\"1203\"]", param.getAsJsonObject("app_advise").get("spots").toString());
        assertEquals(pic.getName(), sent.get("imgs").getAsString());
        assertEquals(voice.getName(), sent.get("audio").getAsString());

        // With no active network, the second post is refused before any request: the listener
        // count stays 1, the table keeps its size, and the network_unusable toast shows.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        manager.postErrorCorrectionMsg("1", "", "1", "", new ArrayList<String>(), "又错了", "1", "12", "", null, null, "");
        AppRun.settle();
        assertEquals(1, done[0]);
        assertEquals(all.size(), AppRun.server().table("suggestions").size());
        assertEquals(a.getString(R.string.network_unusable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void authCodeCarriesTheDeviceIdAndDeviceIdsComeFromTheMsaService() throws Exception {
        TelephonyManager tm = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId("864000000000001");
        // The AUTH value is URL-encoded DES ciphertext of a JSON object; it is URL-decoded, then
        // decrypted, to read the imei field set on the telephony shadow.
        String auth = (String) EncryptionUtil.getLinkedHashMapAuth().get("AUTH");
        JsonObject plain = JsonParser.parseString(new DESUtil().decrypt(URLDecoder.decode(auth, "utf-8"))).getAsJsonObject();
        assertEquals("864000000000001", plain.get("imei").getAsString());
        // Without read-phone-state permission, getIMEI returns the same value as
        // getLocalMacAddress.
        shadowOf(tm).setReadPhoneStatePermission(false);
        assertEquals(EncryptionUtil.getLocalMacAddress(), EncryptionUtil.getIMEI());

        final String[] uuid = new String[1];
        // initCalls is compared with its value before the call, so earlier tests' inits don't
        // matter; getDeviceIds inits once and passes an empty id to the callback.
        int before = MdidSdkHelper.initCalls;
        new MiitHelper(new MiitHelper.UUIDUpdater() {
            @Override
            public void OnUUIDAvalid(String id) {
                uuid[0] = id;
            }
        }).getDeviceIds(host());
        assertEquals(before + 1, MdidSdkHelper.initCalls);
        assertEquals("", uuid[0]);
    }

    @Test
    public void analyticsEventsReachTheAnalyticsService() {
        login();
        Activity a = host();
        UmengUtil.statistics(a, "click_share");
        UmengUtil.setUserInfo();
        ActivateScenicBean scenic = new ActivateScenicBean();
        scenic.setId(11);
        scenic.setName("大皇宫");
        // 30 * 1024 * 1024 is 31457280 bytes, which the downloadStart value reports as "zip=30MB"
        // next to the scenic id and name.
        scenic.setZip_size(30 * 1024 * 1024);
        scenic.setData_url("http://x/11.zip");
        UmengUtil.setDownloadStart(scenic);
        // The three calls record three events in call order; setUserInfo's event id is userInfo.
        assertEquals(Arrays.asList("click_share", "userInfo", "downloadScenicData"), events());
        // After login the deviceInfo value ends with orderid=10002, the logged-in uid.
        assertTrue(MobclickAgent.events.get(1).params.get("deviceInfo").endsWith("#orderid=10002"));
        assertTrue(MobclickAgent.events.get(2).params.get("downloadStart").endsWith("#zip=30MB#scenicId=11#大皇宫"));
        // With mobile network info removed, the fourth event's deviceInfo carries empty sub and
        // name fields.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        UmengUtil.setUserInfo();
        assertTrue(MobclickAgent.events.get(3).params.get("deviceInfo").contains("#sub=#name=#"));

        // The device id and the phone reach the analytics service only hashed.
        SPUtil.saveWXPayPhone(a, "13800000000");
        ScenicDetailBean detail = new ScenicDetailBean();
        detail.setName("大皇宫");
        UmengUtil.autoGuideInSpotPlay(detail, "1", "主殿", "讲解", true, "play", "10", "60");
        String played = MobclickAgent.events.get(4).params.get("inSpotPlay");
        // inSpotPlay is the fifth event, index 4, and fields in it are separated by "###".
        assertTrue(played, played.contains("###Telephone=" + MD5Util.MD5Encode("13800000000") + "###"));
        assertTrue(played.contains("###Device=" + MD5Util.MD5Encode(EncryptionManager.getIMEI()) + "###"));
        // deviceInfo starts with did= followed by the MD5 of the IMEI, the same hash inSpotPlay
        // carries.
        assertTrue(MobclickAgent.events.get(3).params.get("deviceInfo").startsWith("did=" + MD5Util.MD5Encode(EncryptionManager.getIMEI()) + "#"));
    }
}
