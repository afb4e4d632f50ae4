/*
 * Robolectric tests for global search and its saved history, the six-tab My Collection screen,
 * image sizing and shared bitmap counting, and several small helpers: clipboard, SMS, links, tags,
 * the file cache, bean transforms and pager adapters. Search is driven through openSearch and
 * enter, which type a keyword and press Enter. Collection tests first make items collected on the
 * test server through collect, then read every tab's texts. setUp clears the recorded analytics
 * events so that event indexes refer to the current test.
 */
package com.jalvino.thailandtong.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bratetra.basecomponet.collect.CollectView;
import com.bratetra.basecomponet.common.bean.response.CityInfoBean;
import com.bratetra.fmmodule.view.fragment.FmListFragment;
import com.android.internal.telephony.ISms;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.ImageLoader.SMImageLoader;
import com.jalvino.thailandtong.component.utils.ImageLoader.config.MILBitmap;
import com.jalvino.thailandtong.component.utils.ImageLoader.core.MainImageLoader;
import com.jalvino.thailandtong.component.utils.base.ClipboardUtil;
import com.jalvino.thailandtong.component.utils.base.ShareUtil;
import com.jalvino.thailandtong.component.utils.base.TagUtil;
import com.jalvino.thailandtong.component.utils.data.SharedPreferencesUtil;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.model.bean.response.AreaBean;
import com.jalvino.thailandtong.model.bean.response.CityEntity;
import com.jalvino.thailandtong.model.bean.response.ScenicDetailBean;
import com.jalvino.thailandtong.model.bean.response.TuanDetailBean;
import com.jalvino.thailandtong.presenter.base.AcacheManager;
import com.jalvino.thailandtong.presenter.scenic.TransformScenicbean;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.activity.scenic.SearchCountryActivity;
import com.jalvino.thailandtong.view.activity.user.MyCollectActivity;
import com.jalvino.thailandtong.view.adapter.PagerAdapter.CommentPagerAdapter;
import com.jalvino.thailandtong.view.adapter.PagerAdapter.PagerAdapter;
import com.jalvino.thailandtong.view.fragment.CourseCollectListFragment;
import com.jalvino.thailandtong.view.fragment.ScenicListFragment;
import com.jalvino.thailandtong.view.fragment.SearchStategyFragment;
import com.umeng.analytics.MobclickAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Global search with its history, my collection, image loading and the small utilities. */
@RunWith(RobolectricTestRunner.class)
public class SearchCollectJobsTest {

    @Before
    public void setUp() {
        AppRun.start();
        // The analytics event list is static; clearing it lets events.get(0) mean the first event
        // raised in this test.
        MobclickAgent.events.clear();
    }

    /**
     * Lets SearchCountryActivity.open build its own intent from a plain host, then starts the
     * search screen from that intent so the keyword arrives as an extra.
     */
    private static SearchCountryActivity openSearch(String keyword) {
        Activity host = ShareJobsTest.host();
        SearchCountryActivity.open(host, keyword);
        SearchCountryActivity a = Robolectric.buildActivity(SearchCountryActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AppRun.settle();
        return a;
    }

    /**
     * Both the down and the up Enter events are sent, as a keyboard would; settling afterwards
     * lets the search reply arrive.
     */
    private static void enter(SearchCountryActivity a, String keyword) {
        EditText field = (EditText) a.findViewById(R.id.autotext);
        field.setText(keyword);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        AppRun.settle();
    }

    /**
     * Counts exact matches, used to prove that a line appears once and is not duplicated.
     */
    private static int count(List<String> lines, String line) {
        return Collections.frequency(lines, line);
    }

    @Test
    public void searchShowsThreeRowsPerSectionAndUnfolds() {
        SearchCountryActivity a = openSearch("寺");
        // With a keyword given, the hot-tag block is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.layout_hot_tags).getVisibility());
        ListView scenic = (ListView) a.findViewById(R.id.lv_scenic);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_scenic).getVisibility());
        // "寺" matches four scenics, but only three show until the section is unfolded, after which
        // the unfold button is hidden.
        assertEquals(3, scenic.getAdapter().getCount());
        a.findViewById(R.id.tv_unfold_scenic).performClick();
        assertEquals(4, scenic.getAdapter().getCount());
        assertEquals(View.GONE, a.findViewById(R.id.tv_unfold_scenic).getVisibility());

        enter(a, "泰语");
        // A keyword with no scenic matches hides the whole scenic section while the course section
        // still lists its one match.
        assertEquals(View.GONE, a.findViewById(R.id.layout_scenic).getVisibility());
        assertEquals(1, ((ListView) a.findViewById(R.id.lv_course)).getAdapter().getCount());
        enter(a, "火星");
        assertEquals("搜索没有结果", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hotTagsOnceAndHistorySavedOnEnterDeletedAndCollapsedToThree() {
        SearchCountryActivity a = openSearch("");
        List<String> shown = AppRun.texts(a.getWindow().getDecorView());
        // Each hot-search label is expected exactly once, so a block that is filled twice fails
        // here.
        assertEquals(1, count(shown, "-: 热门搜索"));
        assertEquals(1, count(shown, "-: 泰语"));
        assertEquals(1, count(shown, "-: 大皇宫"));
        enter(a, " ");
        // A keyword of only a space counts as empty: the screen shows a toast and nothing is
        // saved.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        for (String k : new String[]{"曼谷", "寺", "清迈", "泰语", "海滩"}) {
            enter(a, k);
        }
        // History is kept newest first as one comma-joined string, so the five searches come back
        // in reverse order.
        assertEquals("海滩,泰语,清迈,寺,曼谷", SharedPreferencesUtil.getSearchHistory());

        a = openSearch("");
        RecyclerView history = (RecyclerView) a.findViewById(R.id.rv_historylist);
        // A reopened screen shows three history rows until ll_all expands all five and reveals the
        // clear-all button.
        assertEquals(3, history.getAdapter().getItemCount());
        a.findViewById(R.id.ll_all).performClick();
        AppRun.settle();
        assertEquals(5, history.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_clearall).getVisibility());
        // Rows are deleted one after another, so indexes shift. Removing row 1 (泰语) leaves 海滩, 清迈,
        // 寺, 曼谷, and row 3 is then 曼谷, which leaves the three names checked below.
        for (int row : new int[]{1, 3}) {
            history.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.iv_delete).performClick();
            AppRun.settle();
        }
        assertEquals(Arrays.asList("tv_historyname: 海滩", "tv_historyname: 清迈", "tv_historyname: 寺"),
                AppRun.texts(history));
        assertEquals("海滩,清迈,寺", SharedPreferencesUtil.getSearchHistory());

        // Tapping a history row searches it again: the keyword is logged as the first analytics
        // event and the city results are shown.
        history.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRun.settle();
        assertEquals("清迈", MobclickAgent.events.get(0).params.get("keyword"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_city).getVisibility());
        a.findViewById(R.id.ll_clearall).performClick();
        assertEquals("", SharedPreferencesUtil.getSearchHistory());
    }

    /**
     * CollectView.collect toggles the collected state. If the toast says the item was already
     * collected and has just been removed, a second call collects it again, so the item always
     * ends up collected. Resetting the toasts first means only this call's toast is checked.
     */
    private static void collect(Activity host, int type, int id) {
        ShadowToast.reset();
        new CollectView(host, id, type, new ImageView(host)).collect();
        AppRun.settle();
        if ("已取消收藏".equals(ShadowToast.getTextOfLatestToast())) {
            new CollectView(host, id, type, new ImageView(host)).collect();
            AppRun.settle();
        }
    }

    @Test
    public void myCollectionFillsAllSixTabsAndOpensACourse() {
        ShareJobsTest.login();
        Activity host = ShareJobsTest.host();
        // Pairs of {type, id} sent to collect; type 5 appears twice, so one tab holds two items.
        int[][] items = {{1, 22}, {14, 53}, {15, 32}, {17, 3}, {13, 104}, {5, 503}, {5, 304}};
        for (int[] item : items) {
            collect(host, item[0], item[1]);
        }
        MyCollectActivity a = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        AppRun.settle();
        List<String> all = new ArrayList<String>();
        CourseCollectListFragment courses = null;
        SearchStategyFragment strategies = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // Each fragment's view is given a fixed 480×2000 layout so its lists lay out rows
            // whose texts can be read.
            f.getView().layout(0, 0, 480, 2000);
            all.addAll(AppRun.texts(f.getView()));
            if (f instanceof CourseCollectListFragment) {
                courses = (CourseCollectListFragment) f;
            } else if (f instanceof SearchStategyFragment) {
                strategies = (SearchStategyFragment) f;
            }
        }
        for (String name : new String[]{"契迪龙寺", "清迈国家博物馆", "芭东海滩", "东南亚海岛摄影课", "塔佩门的清晨", "清迈古城寺庙一日游", "峇峇娘惹服饰展"}) {
            assertTrue(name + " in " + all, all.toString().contains(name));
        }
        assertTrue(AppRun.texts(strategies.getView()).toString().contains("清迈古城寺庙一日游"));
        ListView list = (ListView) courses.getView().findViewById(R.id.listview);
        // Finds the course row whose bean id is "3", taking the last match; the row's view comes
        // from the adapter so the item click carries a real view.
        int row = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("3".equals(((TuanDetailBean) list.getAdapter().getItem(i)).getId())) {
                row = i;
            }
        }
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("id"));
    }

    @Test
    public void myCollectionRefillsAfterARecreateAndShowsStrategiesWithoutTheScenicLoad() {
        ShareJobsTest.login();
        Activity host = ShareJobsTest.host();
        collect(host, 1, 22);
        collect(host, 5, 503);
        ActivityController<MyCollectActivity> c = Robolectric.buildActivity(MyCollectActivity.class).setup();
        AppRun.settle();
        // Recreating the screen after its first load must fill the tabs again.
        c.recreate();
        AppRun.settle();
        assertTrue(tabTexts(c.get()).contains("契迪龙寺"));

        // With no active network, a new collection screen is still expected to show the strategy
        // entry.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MyCollectActivity offline = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        AppRun.settle();
        assertTrue(tabTexts(offline).contains("清迈古城寺庙一日游"));
    }

    /**
     * Lays out every tab of the screen and returns all their texts as one string, for contains
     * checks.
     */
    private static String tabTexts(MyCollectActivity a) {
        List<String> all = new ArrayList<String>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            f.getView().layout(0, 0, 480, 2000);
            all.addAll(AppRun.texts(f.getView()));
        }
        return all.toString();
    }

    @Test
    public void imageOptionsAndLoadersShareBitmapsByCount() {
        FragmentActivity a = ShareJobsTest.host();
        int w = a.getResources().getDisplayMetrics().widthPixels;
        MILBitmap options = new MILBitmap(a);
        String pk = "com.jalvino.thailandtong";
        // Sizes are chosen by the caller's class name: a fifth of the screen width for the banner,
        // a fixed 300 for the photo page and two and a half widths for the plane map. At a width
        // of 480 these are 96, 300 and 1200.
        assertEquals(w / 5, options.getImageSize(pk + ".view.adapter.BannerAdapter").getWidth());
        assertEquals(300, options.getImageSize(pk + ".view.activity.scenic.scenicdetails.ScenicPhotoActivity").getWidth());
        assertEquals(w * 5 / 2, options.getImageSize(pk + ".view.activity.scenic.scenicdetails.PlaneNavigateManager").getWidth());
        assertTrue(options.getDisplayImageOption(pk + ".view.activity.scenic.navigate.ScenicSpotsActivity").shouldShowImageOnLoading());
        assertFalse(options.getDisplayImageOption(pk + ".view.activity.user.shoppingcart.ShoppingCartActivity").shouldShowImageOnLoading());
        assertFalse(options.getDisplayImageOption(pk + ".view.activity.user.MineFragment").isCacheInMemory());

        String url = AppRun.server().baseUrl() + "image/scenic/11.png";
        // The bitmap map is static, so it is emptied first; otherwise earlier loads would change
        // the counts below.
        SMImageLoader.bitmaps.clear();
        SMImageLoader first = new SMImageLoader(), second = new SMImageLoader();
        ImageView one = new ImageView(a), two = new ImageView(a), three = new ImageView(a);
        first.displayImage(url, options.getImageSize(pk + ".view.adapter.BannerAdapter"), options.getDisplayImageOption(pk + ".view.adapter.BannerAdapter"), one);
        new MainImageLoader(a, "test").displayImage(url, three);
        // Loading runs off the test thread, so the test settles up to 20 times until the URL
        // appears in the shared map.
        for (int i = 0; i < 20 && !SMImageLoader.bitmaps.containsKey(url); i++) {
            AppRun.settle();
        }
        // Loading the same URL into a second loader, even without size or options, reuses the
        // stored Bitmap and raises its count to 2.
        second.displayImage(url, null, null, two);
        assertSame(((BitmapDrawable) one.getDrawable()).getBitmap(), ((BitmapDrawable) two.getDrawable()).getBitmap());
        assertEquals(2, SMImageLoader.bitmaps.get(url).getCount());
        // Each clearBitmaps drops one count. When the count reaches zero the entry is removed and
        // the bitmap recycled, which the first view's drawable shows.
        second.clearBitmaps();
        assertEquals(1, SMImageLoader.bitmaps.get(url).getCount());
        first.clearBitmaps();
        assertFalse(SMImageLoader.bitmaps.containsKey(url));
        assertTrue(((BitmapDrawable) one.getDrawable()).getBitmap().isRecycled());
        // The other loader fills its own view separately, so the test again waits up to 20 settles
        // until a bitmap 8 pixels wide appears.
        for (int i = 0; i < 20 && !(three.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) three.getDrawable()).getBitmap().getWidth() == 8); i++) {
            AppRun.settle();
        }
        assertEquals(8, ((BitmapDrawable) three.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void clipboardSmsLinksAndTags() {
        FragmentActivity a = ShareJobsTest.host();
        // The helper is constructed before the clip is set; the test then expects its static msg
        // field to follow the system clipboard.
        new ClipboardUtil();
        ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "激活码 TG2024"));
        assertEquals("激活码 TG2024", ClipboardUtil.msg);
        assertEquals("激活码 TG2024", ClipboardUtil.paste());
        ClipboardUtil.clear();
        assertEquals("", ClipboardUtil.paste());

        // The host has no SMS service; give it one that answers like an idle phone so SmsManager can split.
        ReflectionHelpers.setStaticField(TelephonyManager.class, "sServiceHandleCacheEnabled", true);
        ReflectionHelpers.setStaticField(TelephonyManager.class, "sISms",
                ReflectionHelpers.createNullProxy(ISms.class));
        String shortText = "泰国导览邀请码 S10002";
        ShareUtil.sendMessageAuto(a, "13900000000", shortText);
        assertEquals(shortText, shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        // With 67 UCS-2 characters per part of a multipart SMS, 150 characters split as 67 + 67 +
        // 16, so the last part sent starts at index 134.
        String longText = new String(new char[150]).replace("\0", "泰");
        ShareUtil.sendMessageAuto(a, "13900000000", longText);
        assertEquals(longText.substring(134), shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());

        // Without a number, sendMessage opens the SMS app with an empty smsto: address and the
        // text in sms_body.
        ShareUtil.sendMessage(a, "来听泰国");
        Intent sms = shadowOf(a).getNextStartedActivity();
        assertEquals("smsto:", sms.getDataString());
        assertEquals("来听泰国", sms.getStringExtra("sms_body"));
        ShareUtil.OpenBySafari("www.example.com/th", a);
        assertEquals("http://www.example.com/th", shadowOf(a).getNextStartedActivity().getDataString());
        ShareUtil.OpenBySafari(null, a);
        assertNull(shadowOf(a).getNextStartedActivity());

        LinearLayout tags = new LinearLayout(a);
        // The tag is added as the first child view of the given layout.
        TagUtil.setTextView(a, "亲子", tags);
        TextView tag = (TextView) tags.getChildAt(0);
        assertEquals("亲子", tag.getText().toString());
    }

    @Test
    public void fileCacheBeanTransformAndPagers() {
        FragmentActivity a = ShareJobsTest.host();
        AcacheManager cache = new AcacheManager(a);
        CityInfoBean city = new CityInfoBean();
        city.setResult(new CityInfoBean.CityBean());
        city.getResult().setId("2");
        // A stored scenic list reads back by city id, and storing null afterwards makes the read
        // return null.
        cache.setScenicList("2", city);
        assertEquals("2", cache.getScenicListCity("2").getResult().getId());
        cache.setScenicList("2", null);
        assertNull(cache.getScenicListCity("2"));
        cache.setActivatedScenicRecords(3, new ArrayList<ActivateScenicBean>());
        cache.setActivatedCountryCitysSelector(3, new ArrayList<CityEntity>());
        // Activated records are written as JSON files under the app's external cache directory,
        // named by the id passed in (here 3).
        File dir = a.getExternalFilesDir("cache");
        assertTrue(new File(dir, "scenic_list/ACTIVATE_SCENIC_LIST_3.json").exists());
        assertTrue(new File(dir, "city_selete/ACTIVATE_COUNTRY_CITY_SELECTOR3.json").exists());

        TransformScenicbean transform = new TransformScenicbean();
        ScenicDetailBean detail = new ScenicDetailBean();
        detail.setId(41);
        detail.setName("吴哥窟");
        CityEntity country = new CityEntity();
        country.setId(2);
        country.setName("柬埔寨");
        CityEntity siemReap = new CityEntity();
        siemReap.setName("暹粒");
        detail.setCountry(country);
        detail.setCity(siemReap);
        detail.setAreas(new ArrayList<AreaBean>(Collections.singletonList(new AreaBean())));
        // The activate bean takes its country id from the detail. The country's name comes first
        // in its areas and the city's name second, ahead of the one area given.
        ActivateScenicBean activate = transform.ScenicDetailBeanToActivate(detail);
        assertEquals(2, activate.getCountryId());
        assertEquals("柬埔寨", activate.getAreas().get(0).getName());
        assertEquals("暹粒", activate.getAreas().get(1).getName());
        assertEquals("柬埔寨", transform.ScenicToActivate(transform.ActivateToScenic(activate)).getCountryName());
        // Null lists convert to empty lists in both directions.
        assertTrue(transform.ActivateToScenicList(null).isEmpty() && transform.ScenicToActivateList(null).isEmpty());

        // The fourth argument is the city id that the scenic tab receives as cityId, here 2.
        PagerAdapter tabs = new PagerAdapter(a.getSupportFragmentManager(), a, 1, 2, "清迈", "", null);
        tabs.setHasStrategy(true);
        tabs.setHasFm(true);
        assertEquals("景区,攻略,FM", tabs.getPageTitle(0) + "," + tabs.getPageTitle(1) + "," + tabs.getPageTitle(2));
        assertTrue(tabs.getItem(0) instanceof ScenicListFragment);
        assertEquals(2, tabs.getItem(0).getArguments().getInt("cityId"));
        // Turning the strategy tab off leaves two tabs, and the FM tab moves to index 1.
        tabs.setHasStrategy(false);
        assertEquals(2, tabs.getCount());
        assertTrue(tabs.getItem(1) instanceof FmListFragment);

        ViewPager pager = new ViewPager(a);
        // The pager needs a view id before its adapter can attach fragments, so one is generated.
        pager.setId(View.generateViewId());
        a.addContentView(pager, new ViewGroup.LayoutParams(480, 800));
        Fragment first = new Fragment(), second = new Fragment();
        CommentPagerAdapter comments = new CommentPagerAdapter(a.getSupportFragmentManager(),
                a, new ArrayList<Fragment>(Arrays.asList(first, second)), Arrays.asList("评论", "攻略评论"));
        pager.setAdapter(comments);
        AppRun.settle();
        assertTrue(first.isAdded());
        assertEquals("攻略评论", comments.getPageTitle(1));
        Fragment replacement = new Fragment();
        // Replacing the fragment list removes both old fragments after settling and adds the new
        // one.
        comments.setFragments(new ArrayList<Fragment>(Collections.singletonList(replacement)));
        AppRun.settle();
        assertFalse(first.isAdded() || second.isAdded());
        assertTrue(replacement.isAdded());
        // A null entry in the list still gives a non-null fragment from getItem.
        assertNotNull(new CommentPagerAdapter(a.getSupportFragmentManager(),
                a, Arrays.asList((Fragment) null), Arrays.asList("评论")).getItem(0));
    }
}
