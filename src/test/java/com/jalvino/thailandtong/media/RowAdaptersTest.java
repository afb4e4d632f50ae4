/*
 * Robolectric tests that bind one bean parsed from JSON into each of four horizontal row adapters,
 * lay it out in a real RecyclerView on a login-screen host, and check that every expected text is
 * set and still on screen. beans builds the typed lists through Gson, firstRow builds the strip
 * and returns its first child, and assertShown checks both the text and whether it is visible.
 * AppRun.start has to run before the host activity is built. Two tests check taps through a
 * position listener, and the other two check the album id carried by the started intent.
 */
package com.jalvino.thailandtong.media;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.HotCityBean;
import com.jalvino.thailandtong.model.bean.response.HotCountryBean;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.adapter.CityScrollAdapter;
import com.jalvino.thailandtong.view.adapter.ListenScrollAdapter;
import com.jalvino.thailandtong.view.adapter.ScrollAdapter;
import com.jalvino.thailandtong.view.adapter.WhjnScrollAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Row adapters whose fixed-size cards hid a line of their bean (each case failed before its layout was mended). */
@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {

    /**
     * A fresh LoginActivity is built for each test; it serves only as the context and window that
     * the strip is shown in.
     */
    private Activity host;
    /**
     * Collects the positions that the adapters' click listeners report. JUnit builds a new test
     * instance for each test, so a tapped first row is always at index 0.
     */
    private final List<Integer> taps = new ArrayList<Integer>();
    /**
     * A single audio item in which id (101) and album_id (1) differ, so the two album-opening
     * tests can tell which of the two fields each adapter puts into the intent. It has one image,
     * one editor voice and one category.
     */
    private static final String AUDIOS = "[{\"id\":101,\"album_id\":1,\"title\":\"大皇宫的前世今生\",\"clicks\":\"300\",\"imgs\":[{\"img_url\":\"image/fm/audio101.jpg\"}],"
            + "\"editors_voice\":[{\"nick_name\":\"小泰\"}],\"cates\":[{\"cate\":\"历史\"}],\"album_info\":[{\"id\":1,\"album_id\":1,\"title\":\"曼谷寺庙故事\"}]}]";

    @Before
    public void setUp() {
        AppRun.start();
        host = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * TypeToken.getParameterized supplies the element type that erasure would otherwise drop, so
     * Gson builds real T instances instead of maps.
     */
    private static <T> List<T> beans(Class<T> type, String json) {
        return new Gson().fromJson(json, TypeToken.getParameterized(ArrayList.class, type).getType());
    }

    /** Lays the adapter out in a horizontal strip, as the home page does, and answers its first row. */
    private View firstRow(RecyclerView.Adapter<?> adapter) {
        // The strip becomes the content view before the adapter is attached, so the settle step
        // can lay out real children. If nothing gets laid out, getChildAt(0) returns null and the
        // checks that follow fail on it.
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        host.setContentView(rv);
        rv.setAdapter(adapter);
        AppRun.settle();
        return rv.getChildAt(0);
    }

    /**
     * getGlobalVisibleRect returns false when the view is entirely clipped or has no size, so a
     * label that holds the right text but is pushed outside its fixed-size card still fails.
     */
    private static void assertShown(View row, int id, String text) {
        TextView tv = (TextView) row.findViewById(id);
        assertEquals(text, tv.getText().toString());
        assertTrue(text + " is cut off", tv.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void scrollAdapterShowsCountryNamesAndReportsTaps() {
        // The listener is passed to the constructor and records the reported position; tapping the
        // first row must report 0.
        View row = firstRow(new ScrollAdapter(host, beans(HotCountryBean.class, "[{\"name\":\"泰国\",\"en_name\":\"Thailand\"}]"), (v, p) -> taps.add(p)));
        assertShown(row, R.id.tv_name, "泰国");
        assertShown(row, R.id.tv_en_name, "Thailand");
        row.performClick();
        assertEquals(0, (int) taps.get(0));
    }

    @Test
    public void cityScrollAdapterShowsCityNamesAndReportsTaps() {
        CityScrollAdapter adapter = new CityScrollAdapter(host, beans(HotCityBean.class, "[{\"name\":\"曼谷\",\"en_name\":\"Bangkok\"}]"));
        // This adapter takes its listener through a setter, so the setter is called before layout
        // binds the row.
        adapter.setOnItemClickListener((v, p) -> taps.add(p));
        View row = firstRow(adapter);
        assertShown(row, R.id.tv_name_zh, "曼谷");
        assertShown(row, R.id.tv_name_en, "Bangkok");
        row.performClick();
        assertEquals(0, (int) taps.get(0));
    }

    @Test
    public void whjnScrollAdapterShowsTagAndTitleAndOpensTheAlbum() {
        View row = firstRow(new WhjnScrollAdapter(host, beans(FmAudioItemBean.class, AUDIOS)));
        assertShown(row, R.id.tv_tag, "历史");
        assertShown(row, R.id.tv_title, "大皇宫的前世今生");
        // The album opens from the ctl_parent child, not from the row itself. The intent carries
        // 101, which is the item's own id, not its album_id.
        row.findViewById(R.id.ctl_parent).performClick();
        assertEquals(101, shadowOf(host).getNextStartedActivity().getIntExtra("album_id", 0));
    }

    @Test
    public void listenScrollAdapterShowsSpeakerAndOpensTheAlbum() {
        ListenScrollAdapter adapter = new ListenScrollAdapter(host);
        adapter.setData(beans(FmAudioItemBean.class, AUDIOS));
        View row = firstRow(adapter);
        assertShown(row, R.id.tv_left, "小泰");
        assertShown(row, R.id.tv_right, "300");
        row.findViewById(R.id.layout_main).performClick();
        // Unlike the adapter above, this one sends album_id, so the expected value is 1.
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("album_id", 0));
        assertNotNull(((ImageView) row.findViewById(R.id.iv_cover)).getDrawable());
        // The same row view is rebound with an item whose imgs array is empty. The row is looked
        // up again after settling, so a cover left over from the first binding would make the null
        // check fail.
        adapter.setData(beans(FmAudioItemBean.class, AUDIOS.replace("[{\"img_url\":\"image/fm/audio101.jpg\"}]", "[]")));
        AppRun.settle();
        assertNull("a row without images shows no other cover", ((ImageView) row.findViewById(R.id.iv_cover)).getDrawable());
    }
}
