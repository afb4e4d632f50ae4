/*
 * Checks the red packet flow and the list rows of the course and wallet screens under Robolectric,
 * reusing the login and account helpers of CommerceJobsTest. The red packet manager fetches the
 * offer, the floating button opens its dialog, and the dialog sends the user to login or to a
 * share page. The course rows and the wallet adapter are filled from JSON parsed with Gson, and
 * their text, visibility and started intents are asserted. Static fields of FloatingShareButton
 * and RedPacketDialog are set inside tests, and tearDown resets the floating button ones.
 */
package com.jalvino.thailandtong.commerce;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.umeng.ShareUtil;
import com.bratetra.basecomponet.user.model.AccountInfoBean;
import com.google.gson.Gson;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.HotCourseBean;
import com.jalvino.thailandtong.model.bean.response.PurseLogsBean;
import com.jalvino.thailandtong.model.bean.response.RedPacketBean;
import com.jalvino.thailandtong.presenter.audio.FloatingShareButton;
import com.jalvino.thailandtong.presenter.user.CouponManager;
import com.jalvino.thailandtong.presenter.user.RedPacketManager;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.adapter.ConsumeAdapter;
import com.jalvino.thailandtong.view.widget.customdialog.RedPacketDialog;
import com.jalvino.thailandtong.view.widget.layout.CourseListItemListen;
import com.jalvino.thailandtong.view.widget.layout.CourseListItemPrice;
import com.jalvino.thailandtong.view.widget.layout.CourseVideoItem;
import com.jalvino.thailandtong.view.widget.layout.FloatShareButtonRelativeLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The red packet (manager, floating button, dialog) and the course price rows and wallet log rows. */
@RunWith(RobolectricTestRunner.class)
public class CommerceRowsTest {

    /**
     * One set-up activity per test hosts the rows and dialogs; its started intents are read by
     * opened().
     */
    private Activity host;

    @Before
    public void setUp() {
        AppRun.start();
        SharedPreference.setUserInfo(new AccountInfoBean());
        host = CommerceJobsTest.host();
    }

    @After
    public void tearDown() {
        // These statics outlive a test, so a hidden or configured button would otherwise carry
        // into the next one.
        FloatingShareButton.FloatShareIcon = null;
        FloatingShareButton.initGone = false;
    }

    private String opened(String extra) {
        Intent next = shadowOf(host).getNextStartedActivity();
        // The package is stripped from the class name, giving for example "TuanDetailActivity 1"
        // for the group detail screen with id "1".
        return next.getComponent().getShortClassName().replaceAll(".*\\.", "") + " " + next.getExtras().get(extra);
    }

    private static RedPacketBean.Result redPacket(Activity host) {
        final List<RedPacketBean> got = new ArrayList<RedPacketBean>();
        RedPacketManager manager = new RedPacketManager(host);
        manager.setRedPacketInterface(new RedPacketManager.RedPacketInterface() {
            @Override
            public void onGetSuccess(RedPacketBean bean) {
                got.add(bean);
            }
        });
        // Setting -1 first proves that getRedPacket itself writes 0 to the flag, since the
        // assertion below could not pass otherwise.
        ShareUtil.is_product_miniprogram = -1;
        manager.getRedPacket();
        AppRun.settle();
        assertEquals(0, ShareUtil.is_product_miniprogram);
        return got.get(0).getResult();
    }

    private static void tap(View v) {
        // A down and an up at (5, 5), 10 ms apart, go through dispatchTouchEvent, so the layout's
        // own touch handling must treat them as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
    }

    @Test
    public void redPacketButtonOpensTheDialogWhichGatesLoginSharesWithTheUidAndCanBeHidden() {
        // The dialog reads its message from this static bean, so the fetched offer has to be
        // stored here before it opens.
        RedPacketDialog.bean = redPacket(host);
        assertEquals("分享泰国导览给好友，即得8元优惠券", RedPacketDialog.bean.getMsg());
        // What the host would take from its settings: the share page, the menu kind and the button icon.
        RedPacketDialog.open_url = AppRun.server().baseUrl() + "page/redpacket";
        RedPacketDialog.share_menu = "1";
        FloatingShareButton.FloatShareIcon = AppRun.server().baseUrl() + "image/redpacket.gif";
        RelativeLayout fab = new RelativeLayout(host);
        // The icon gets the id that FloatingShareButton looks up inside the layout it is given.
        FloatShareButtonRelativeLayout icon = new FloatShareButtonRelativeLayout(host, null);
        icon.setId(R.id.player_audio_btn);
        fab.addView(icon);
        host.addContentView(fab, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FloatingShareButton button = new FloatingShareButton(host, fab);
        // The button starts hidden; show() makes it visible and the tap opens the red packet
        // dialog.
        assertEquals(View.GONE, fab.getVisibility());
        button.show();
        tap(fab);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RedPacketDialog && dialog.isShowing());

        dialog.findViewById(R.id.iv_main).performClick();
        // Logged out, tapping the picture only shows a toast and opens the login screen.
        assertEquals(host.getString(R.string.please_login_first), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        String uid = CommerceJobsTest.newUser(true);
        dialog.findViewById(R.id.iv_main).performClick();
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // Once logged in, the share page url gets the uid and a cpl parameter, and share_menu "1"
        // gives shareType 10.
        assertTrue(web.getStringExtra("url").startsWith(RedPacketDialog.open_url + "?share_uid=" + uid + "&cpl="));
        assertEquals(10, web.getIntExtra("shareType", 0));
        // When the url already has a query, the parameters are joined with "&" instead of "?", and
        // share_menu "0" gives shareType 0.
        RedPacketDialog.open_url = RedPacketDialog.open_url + "?from=app";
        RedPacketDialog.share_menu = "0";
        dialog.findViewById(R.id.iv_main).performClick();
        web = shadowOf(host).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").contains("?from=app&share_uid=" + uid + "&cpl="));
        assertEquals(0, web.getIntExtra("shareType", -1));

        // The no-show button closes the dialog, hides the floating button and sets initGone.
        dialog.findViewById(R.id.no_show).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, fab.getVisibility());
        assertTrue(FloatingShareButton.initGone);

        new CouponManager(host).addCoupon();
        AppRun.settle();
        // Once the share coupon has been received, the red packet offer returns a different
        // message.
        assertEquals("您已领取分享红包，快去使用吧", redPacket(host).getMsg());
    }

    private static HotCourseBean course(String json) {
        return new Gson().fromJson(json, HotCourseBean.class);
    }

    @Test
    public void courseRowsShowPriceKindsAndTapsFollowLoginAndGroupon() {
        // Tags hold a null between two names, price_type "2" marks group-buy pricing and
        // has_groupon "1" marks a group offer.
        HotCourseBean bought = course("{id:'1',album_id:'11',title:'泰语入门30讲',price:'49',price_type:'1',has_groupon:'1',history_buyer_total:'120',tags:['入门',null,'语言']}");
        HotCourseBean group = course("{id:'2',album_id:'21',title:'看懂泰国寺庙',price:'29',price_type:'2',has_groupon:'0',history_buyer_total:'8'}");
        HotCourseBean free = course("{id:'3',album_id:'31',title:'东南亚海岛摄影课',price:'0',price_type:'0',has_groupon:'0'}");
        // The second constructor argument picks the row kind; kinds 1 and 3 behave differently
        // below.
        CourseListItemPrice row = new CourseListItemPrice(host, 1);
        row.setData(bought);
        assertEquals("49", text(row, R.id.tv_price));
        assertEquals(View.GONE, row.findViewById(R.id.tv_qi).getVisibility());
        // The null tag is skipped, so two tag views are made out of three entries.
        assertEquals(2, ((ViewGroup) row.findViewById(R.id.ll_tag)).getChildCount());
        row.findViewById(R.id.layout_main).performClick();
        // Logged out, tapping a course that has a group offer opens the group detail with the
        // course id.
        assertEquals("TuanDetailActivity 1", opened("id"));
        row.setData(group);
        // The "from" marker is shown only for group-buy pricing, and rows without tags clear the
        // views left from the previous data.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_qi).getVisibility());
        assertEquals(0, ((ViewGroup) row.findViewById(R.id.ll_tag)).getChildCount());
        row.setData(free);
        // A zero price is shown as the word for free instead of "0", and a course without
        // price_type still shows its price.
        assertEquals("免费", text(row, R.id.tv_price));
        row.setData(course("{id:'4',album_id:'41',title:'泰式料理课',price:'19'}"));
        assertEquals("19", text(row, R.id.tv_price));

        CommerceJobsTest.login("13800000000", "123456");
        row.setData(bought);
        row.findViewById(R.id.layout_main).performClick();
        // Logged in, the same course opens the course detail with its album_id 11 instead of its
        // id.
        assertEquals("CourseDetailActivity 11", opened("id"));
        row.setData(group);
        row.findViewById(R.id.layout_main).performClick();
        assertEquals("TuanDetailActivity 2", opened("id"));
        // In kind 3 the buyer count is hidden, and a tap opens the group detail even for a
        // logged-in user.
        CourseListItemPrice plain = new CourseListItemPrice(host, 3);
        plain.setData(bought);
        assertEquals(View.GONE, plain.findViewById(R.id.tv_pay_num).getVisibility());
        plain.findViewById(R.id.layout_main).performClick();
        assertEquals("TuanDetailActivity 1", opened("id"));

        CourseVideoItem video = new CourseVideoItem(host);
        video.setData(bought);
        assertEquals("泰语入门30讲", text(video, R.id.tv_name));
        video.findViewById(R.id.view4click).performClick();
        // The video item follows the same split: album 11 for the group-offer course and the group
        // detail for the free one.
        assertEquals("CourseDetailActivity 11", opened("id"));
        video.setBean(free);
        video.findViewById(R.id.view4click).performClick();
        assertEquals("TuanDetailActivity 3", opened("id"));

        CourseListItemListen listen = new CourseListItemListen(host, 0);
        // The listen row shows title, first editor's nickname and clicks, and a tap opens the
        // album from the first album_info entry.
        listen.setData(new Gson().fromJson("{id:7,title:'曼谷一日',clicks:'356',imgs:[{img_url:'image/fm/7.jpg'}],"
                + "editors_voice:[{nick_name:'小泰'}],album_info:[{album_id:5}]}", FmAudioItemBean.class));
        assertEquals("曼谷一日 小泰 356", text(listen, R.id.tv_title) + " " + text(listen, R.id.tv_left) + " " + text(listen, R.id.tv_right));
        listen.findViewById(R.id.layout_main).performClick();
        assertEquals("AlbumDetailActivity 5", opened("album_id"));
    }

    @Test
    public void walletLogRowsSignTheAmountAndDrawTheTimeline() {
        // Action "1" is money in and action "2" is money out; the three logs are first, middle and
        // last on the timeline.
        PurseLogsBean logs = new Gson().fromJson("{errorCode:'1',result:{purses_logs:[{note:'充值',action:'1',money:'20',create_time:'2024-05-01 10:00'},"
                + "{note:'购买大皇宫',action:'2',money:'19.9',create_time:'2024-05-02 11:00'},{note:'购买卧佛寺',action:'2',money:'12.9',create_time:'2024-05-03 12:00'}]}}",
                PurseLogsBean.class);
        ConsumeAdapter adapter = new ConsumeAdapter(host, logs);
        FrameLayout parent = new FrameLayout(host);
        View first = adapter.getView(0, null, parent);
        View middle = adapter.getView(1, null, parent);
        // The last row reuses the first row's view as convertView, so getView must reset every
        // visibility it sets.
        View last = adapter.getView(2, adapter.getView(0, null, parent), parent);
        // The sign comes from the action: "+20" for the top-up and "-19.9" for a purchase.
        assertEquals("+20", text(first, R.id.tv_price));
        assertEquals("-19.9", text(middle, R.id.tv_price));
        assertEquals("购买卧佛寺", text(last, R.id.tv_title));
        int[] ids = {R.id.lineTop, R.id.lineBottom, R.id.circleGreen, R.id.circleGray, R.id.viewDivider, R.id.viewDividerBottom};
        // Flags follow ids in order: the first row has no top line and a green dot, the middle has
        // both lines and a gray dot, and the last has a top line, a gray dot and the bottom
        // divider.
        assertEquals("011010 110100 100101", shown(first, ids) + " " + shown(middle, ids) + " " + shown(last, ids));
        // After removing the last two logs, a single row has no lines at all but keeps the green
        // dot and divider.
        logs.getResult().getPurses_logs().subList(1, 3).clear();
        assertEquals("001010", shown(adapter.getView(0, null, parent), ids));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String shown(View row, int[] ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) {
            // Each view gives '1' when VISIBLE and '0' otherwise, so GONE and INVISIBLE read
            // alike.
            sb.append(row.findViewById(id).getVisibility() == View.VISIBLE ? '1' : '0');
        }
        return sb.toString();
    }
}
