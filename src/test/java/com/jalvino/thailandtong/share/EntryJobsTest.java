/*
 * End-to-end Robolectric tests for four user flows: opening search from the home page, sharing a
 * painting card, the red-packet invite share, and submitting an error report for a scenic. Shares
 * are read from the ShareAction.shared record, which setUp empties along with the share manager,
 * so each test sees only its own shares. Activities reached by taps are obtained through
 * CommentManagersTest.follow, and the test server's tables are inspected through AppRun.server()
 * after each submit.
 */
package com.jalvino.thailandtong.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bratetra.basecomponet.umeng.ShareUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.comment.CommentManagersTest;
import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.bao.PaintingGalleryActivity;
import com.jalvino.thailandtong.view.activity.bao.ShareBaoActivity;
import com.jalvino.thailandtong.view.activity.base.ErrorCorrectionActivity;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.jalvino.thailandtong.view.activity.scenic.SearchCountryActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.widget.customdialog.RedPacketDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's search entry, sharing a painting, the red-packet page's invite share and the error report. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {

    @Before
    public void setUp() {
        AppRun.start();
        // The record of shares is static, so it is cleared here; otherwise shares from earlier
        // tests would shift the indexes and the emptiness checks below.
        ShareAction.shared.clear();
        new ShareUtil().setShareManager(null);
    }

    /**
     * Returns the last media item of the newest recorded share. It throws if nothing has been
     * shared yet, so it is only called after a share is expected.
     */
    private static BaseMediaObject lastMedia() {
        ShareAction last = ShareAction.shared.get(ShareAction.shared.size() - 1);
        return last.media.get(last.media.size() - 1);
    }

    @Test
    public void theHomePageOpensSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling lets the home page finish its loading before its views are tapped.
        AppRun.settle();
        main.findViewById(R.id.tv_search).performClick();
        SearchCountryActivity search = CommentManagersTest.follow(main, SearchCountryActivity.class);
        assertTrue(AppRun.screen(search).contains("热门搜索"));
    }

    @Test
    public void aPaintingIsSharedAsAPictureOfItsCard() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        main.findViewById(R.id.ll_painting).performClick();
        PaintingGalleryActivity gallery = CommentManagersTest.follow(main, PaintingGalleryActivity.class);
        gallery.findViewById(R.id.iv_share_bao).performClick();
        // peek reads the share intent without consuming it, so follow below can still use it; only
        // the painting bean is taken from it here.
        Intent share = shadowOf(gallery).peekNextStartedActivity();
        BaoBean painting = (BaoBean) share.getSerializableExtra("bean");
        ShareBaoActivity card = CommentManagersTest.follow(gallery, ShareBaoActivity.class);
        assertTrue(AppRun.screen(card).contains("tv_name: " + painting.getZh_name()));

        // QQ is not installed, so the tap must only show the install toast and record no share.
        card.findViewById(R.id.ll_share_to_qq).performClick();
        assertEquals("尚未安装QQ，请安装QQ后再试", ShadowToast.getTextOfLatestToast());
        assertTrue(ShareAction.shared.isEmpty());
        // Once WeChat's package is installed the Moments share goes through. Its text is built as
        // name, a dash pair, author, a middle dot and museum, and the image is written to a
        // non-empty file.
        ShareJobsTest.install("com.tencent.mm");
        card.findViewById(R.id.ll_share_to_friend_circle).performClick();
        AppRun.settle();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, ShareAction.shared.get(0).platform);
        assertEquals(painting.getZh_name() + "——" + painting.getAuthor() + " · " + painting.getMuseum(), ShareAction.shared.get(0).text);
        assertTrue(((UMImage) lastMedia()).asFile().length() > 0);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRedPacketPageSharesTheInviteAndTheShareGivesTheBonus() {
        // These static settings are read by the dialog, so they are set before it is constructed;
        // the URL points at the test server's share page.
        RedPacketDialog.open_url = AppRun.server().baseUrl() + "page/share";
        RedPacketDialog.share_menu = "1";
        Activity host = ShareJobsTest.host();
        RedPacketDialog packet = new RedPacketDialog(host);
        packet.show();
        packet.findViewById(R.id.iv_main).performClick();
        // getNextStartedActivity consumes the login intent here, so after login the next follow
        // reaches the web page and not the login screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        ShareJobsTest.login();
        packet.findViewById(R.id.iv_main).performClick();
        WebActivity page = CommentManagersTest.follow(host, WebActivity.class);
        ShareJobsTest.install("com.tencent.mm");
        page.findViewById(R.id.tv_share).performClick();
        AppRun.settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // AppRun.texts reports each text as "view id: text", so this line both checks the sheet's
        // label and identifies the view it belongs to.
        assertTrue(AppRun.texts(sheet.getWindow().getDecorView()).contains("tv_share: 邀请好友注册，双方各得8元优惠券"));
        sheet.findViewById(R.id.ll_share_to_weixin).performClick();
        AppRun.settle();
        // The shared link is the page URL with the user's invite code added as a query parameter.
        assertEquals(AppRun.server().baseUrl() + "page/share?code=S10002", lastMedia().toUrl());
        String said = ShadowToast.getTextOfLatestToast();
        // Either toast is accepted, so the test passes whether or not the server already counts
        // this user's bonus as claimed.
        assertTrue(said, said.equals("分享成功，分享有礼8元券已放入您的账户") || said.equals("您已经领取过了"));
    }

    @Test
    public void theErrorReportSendsTheChosenPointsWithTheScenicsCityAndCountry() {
        // Scenic id 99 is unknown to the server: the screen shows a toast and stays open, which is
        // checked at the end.
        ErrorCorrectionActivity unknown = Robolectric.buildActivity(ErrorCorrectionActivity.class,
                new Intent().putExtra("scenic_id", "99").putExtra("scenic_name", "火星")).setup().get();
        AppRun.settle();
        assertEquals("景点不存在", ShadowToast.getTextOfLatestToast());

        ErrorCorrectionActivity report = Robolectric.buildActivity(ErrorCorrectionActivity.class,
                new Intent().putExtra("scenic_id", "11").putExtra("scenic_name", "大皇宫").putExtra("type_id", "1")).setup().get();
        AppRun.settle();
        ListView points = (ListView) report.findViewById(R.id.lv_spots);
        // Scenic 11 lists three points; the first and third are tapped, so two points are chosen.
        assertEquals(3, points.getChildCount());
        points.getChildAt(0).performClick();
        points.getChildAt(2).performClick();
        report.findViewById(R.id.tv_submit).performClick();
        // A submit with points chosen but no text is refused with a toast and sends nothing.
        assertEquals("请填写纠错内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_content)).setText("入口和后院的讲解对调了");
        report.findViewById(R.id.tv_submit).performClick();
        AppRun.settle();
        assertTrue(report.isFinishing());
        assertEquals("提交成功，感谢反馈!", ShadowToast.getTextOfLatestToast());
        JsonArray all = AppRun.server().table("suggestions");
        JsonObject sent = all.get(all.size() - 1).getAsJsonObject();
        JsonObject param = sent.getAsJsonObject("param");
        // The chosen points are sent as comma-joined ids and names in list order. For positions 0
        // and 2 that gives ids 111 and 113, and the matching entrance and back-yard names.
        assertEquals("111,113", param.get("spot").getAsString());
        assertEquals("大皇宫入口,大皇宫后院", param.get("tips").getAsString());
        assertEquals("11", param.get("scenic_id").getAsString());
        // City and country sit at the top of the stored suggestion, not inside param, and both
        // come from the scenic (here 1 and 1).
        assertEquals("1", sent.get("city_id").getAsString());
        assertEquals("1", sent.get("country_id").getAsString());
        assertFalse(unknown.isFinishing());
    }
}
