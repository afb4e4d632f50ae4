/*
 * Robolectric tests that drive the app's media screens through their real activities and adapters:
 * the full-screen photo pager, the painting-of-the-day gallery with its audio and HD tile
 * download, month-sectioned painting and bao lists, the course chapter list, the banner pager, and
 * data-bound layouts. setUp starts the AppRun harness, and most steps that start a request or
 * posted work are followed by AppRun.settle before anything is asserted. The shadow media player
 * gives every source the same length, and tearDown releases the shared AudioService player so
 * playback does not leak between tests. Small helpers build input lists (pics, banners),
 * synthesize gestures (swipe, tap) and read state back (text, savedHD, list).
 */
package com.jalvino.thailandtong.media;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.basecomponet.audioPlayer.AudioService;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.view.widget.bannerview.BannerAdapter;
import com.bratetra.basecomponet.common.view.widget.bannerview.BannerBean;
import com.bratetra.basecomponet.common.view.widget.bannerview.BannerView;
import com.bratetra.basecomponet.showBigPhoto.PhotoDetailActivity;
import com.bratetra.basecomponet.showBigPhoto.PicBean;
import com.jalvino.thailandtong.AppRun;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.databinding.*;
import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.model.bean.response.CourseBean;
import com.jalvino.thailandtong.model.bean.response.LocalHDBean;
import com.jalvino.thailandtong.presenter.course.CourseManager;
import com.jalvino.thailandtong.presenter.scenic.BaoManager;
import com.jalvino.thailandtong.view.activity.MainActivity;
import com.jalvino.thailandtong.view.activity.bao.BaoGalleryActivity;
import com.jalvino.thailandtong.view.activity.bao.BaoListActivity;
import com.jalvino.thailandtong.view.activity.bao.PaintingGalleryActivity;
import com.jalvino.thailandtong.view.activity.bao.PaintingListActivity;
import com.jalvino.thailandtong.view.activity.base.MoreCommentActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.adapter.section.CourseListAdapter;
import com.jalvino.thailandtong.view.adapter.section.PaintingListAdapter;
import com.jalvino.thailandtong.view.fragment.Navigate_NewFragmentold;
import com.jalvino.thailandtong.view.fragment.destination.DestinationExhibitionFragment;
import com.jalvino.thailandtong.view.fragment.destination.ImpressionDestinationFragment;
import com.jalvino.thailandtong.view.fragment.destination.ListenDestinationFragment;
import com.jalvino.thailandtong.view.fragment.destination.SeeDestinationFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Big-photo viewer, painting of the day, banners, sectioned lists, data-bound layouts. */
@RunWith(RobolectricTestRunner.class)
public class MediaJobsTest {

    @Before
    public void setUp() {
        AppRun.start();
        // Every data source reports a 60000 ms duration and a zero preparation delay, so audio
        // started by the painting gallery can reach the playing state under the shadow player.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    @After
    public void tearDown() {
        // Releases the shared player, so a track started in one test, such as the painting audio,
        // is not still loaded when the next test checks isPlaying.
        AudioService.release();
    }

    // Big-photo viewer

    private static ArrayList<PicBean> pics(String... urls) {
        // One PicBean per argument, in order, with only pic_url set. The result is an ArrayList
        // rather than a List because it goes straight into an Intent extra.
        ArrayList<PicBean> list = new ArrayList<PicBean>();
        for (String u : urls) {
            PicBean p = new PicBean();
            p.setPic_url(u);
            list.add(p);
        }
        return list;
    }

    /**
     * Synthesizes a horizontal drag at y = 100: DOWN at fromX, five MOVE events 10 ms apart in
     * equal steps, then UP at toX at t + 60. For 400 to 200 the moves land at 360, 320, 280, 240
     * and 200. A leftward drag asks the pager for the next page and a rightward one for the
     * previous page.
     */
    private static void swipe(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        // The intermediate MOVE events are what make this a drag rather than a tap; a DOWN
        // followed directly by an UP would be read as a click.
        for (int k = 1; k <= 5; k++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * k / 5, 100, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void photoViewerOpensAtPositionAndTapCloses() {
        // LoginActivity only serves as a host context whose shadow records the intent that open()
        // starts.
        Activity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Position 1 is the second of two photos, so the viewer starts on its last page.
        PhotoDetailActivity.open(host, pics(AppRun.server().baseUrl() + "image/a.jpg", AppRun.server().baseUrl() + "image/b.jpg"), 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        AppRun.settle();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp_photoFragment);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // A leftward swipe on the last page has nowhere to go, so the viewer shows its end-of-list
        // toast instead of moving.
        swipe(pager, 400, 200);
        assertEquals("已经是最后一张了", ShadowToast.getTextOfLatestToast());
        // The photo view is taken from the pager's last child; a tap on it must finish the viewer.
        View photo = pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.gi_photo);
        photo.performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void photoViewerPrefersPhotosResAndIgnoresPositionPastEnd() {
        // The intent is built by hand instead of through open(), so that both photo extras and an
        // out-of-range position can be set.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailActivity.class);
        intent.putExtra("photos", pics("image/a.jpg", "image/b.jpg", "image/c.jpg"));
        // When both extras are present the viewer shows photos_res, which is why the count is 1
        // and not 3.
        intent.putExtra("photos_res", pics("image/x.jpg"));
        // Position 5 lies past the single page; the pager falls back to item 0 instead of failing.
        intent.putExtra("position", 5);
        PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        AppRun.settle();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.vp_photoFragment);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // A rightward swipe on the first page produces the first-page toast.
        swipe(pager, 200, 400);
        assertEquals("已经是第一张了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoViewerKeepsItsPhotosWhenRecreated() {
        Activity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        PhotoDetailActivity.open(host, pics("image/a.jpg", "image/b.jpg"), 0);
        ActivityController<PhotoDetailActivity> viewer = Robolectric.buildActivity(PhotoDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        AppRun.settle();
        // After the destroy and re-create cycle, the pager must still hold both photos.
        viewer.recreate();
        AppRun.settle();
        assertEquals(2, ((ViewPager) viewer.get().findViewById(R.id.vp_photoFragment)).getAdapter().getCount());
    }

    @Test
    public void photoViewerShowsAPhotoWithoutUrl() {
        Activity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A single photo whose URL is empty; the viewer must still inflate its photo view.
        PhotoDetailActivity.open(host, pics(""), 0);
        PhotoDetailActivity viewer = Robolectric.buildActivity(PhotoDetailActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        AppRun.settle();
        assertNotNull(viewer.findViewById(R.id.gi_photo));
    }

    // Painting of the day

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Today's painting as BaoManager fetches it by date, opened the way the home page opens it (no list). */
    private static PaintingGalleryActivity openToday() {
        Activity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final List<BaoBean> got = new ArrayList<BaoBean>();
        BaoManager manager = new BaoManager(host);
        // The callback copies the day's painting list into got; the day argument is ignored.
        manager.setiBaoBeanList((response, day) -> got.addAll(response.getResult().getData()));
        // Today's date in yyyy-MM-dd form; the two trailing arguments are passed empty.
        manager.getPaintingList_byDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "", "");
        AppRun.settle();
        // got.get(0) throws if the request returned no painting for today, so the tests depend on
        // the server data holding one.
        PaintingGalleryActivity.open(host, got.get(0), null);
        // open() only records the intent on the host's shadow; the gallery is then built from that
        // intent.
        Intent intent = shadowOf(host).getNextStartedActivity();
        PaintingGalleryActivity gallery = Robolectric.buildActivity(PaintingGalleryActivity.class, intent).setup().get();
        AppRun.settle();
        return gallery;
    }

    @SuppressWarnings("unchecked")
    private static List<LocalHDBean> savedHD(Activity a) {
        // Reads the cached HD list stored under the LocalHDBean key. It returns null until a
        // download has saved an entry, which the HD test checks first.
        return (List<LocalHDBean>) SharedPreference.getObject(a, SharedPreference.LocalHDBean);
    }

    @Test
    public void paintingOfTheDayShowsPaintingAndPagesByDay() {
        PaintingGalleryActivity gallery = openToday();
        assertEquals("峇峇娘惹婚礼图", text(gallery, R.id.tv_title_bao));
        // The back-to-today link stays hidden while today's painting is showing.
        assertEquals(View.GONE, gallery.findViewById(R.id.tv_back_today).getVisibility());
        gallery.findViewById(R.id.iv_next_bao).performClick();
        // There is no painting after today, so the next button only shows a toast.
        assertEquals("明天再来吧...", ShadowToast.getTextOfLatestToast());
        gallery.findViewById(R.id.iv_prev_bao).performClick();
        // The previous button loads the day before, which needs a settle before the new title can
        // be seen.
        AppRun.settle();
        assertEquals("湄南河上的黎明", text(gallery, R.id.tv_title_bao));
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.tv_back_today).getVisibility());
        // No settle follows this tap, so today's painting must be restored at once from what was
        // already loaded.
        gallery.findViewById(R.id.tv_back_today).performClick();
        assertEquals("峇峇娘惹婚礼图", text(gallery, R.id.tv_title_bao));
        // back on a painting already seen, its thumbnail strip still holds its picture
        assertEquals(1, ((RecyclerView) gallery.findViewById(R.id.rv_painting)).getAdapter().getItemCount());

        // The intro button opens the ll_intro panel and iv_close hides it again.
        gallery.findViewById(R.id.iv_intro_bao).performClick();
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.ll_intro).getVisibility());
        gallery.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, gallery.findViewById(R.id.ll_intro).getVisibility());
    }

    @Test
    public void paintingAudioPlaysAndStops() {
        PaintingGalleryActivity gallery = openToday();
        gallery.findViewById(R.id.gi_photo).performClick(); // the overlay hides
        gallery.findViewById(R.id.gi_photo).performClick(); // and comes back with the audio button
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.layout_audio).getVisibility());
        // The first tap on layout_audio starts the painting's audio; the URL ends in 706, the same
        // id the HD cache stores for this painting.
        gallery.findViewById(R.id.layout_audio).performClick();
        AppRun.settle();
        assertTrue(AudioService.getmMediaPlayer().isPlaying());
        assertTrue(AudioService.getmMediaPlayer().getExplainAudioBean().getAudioUrl().endsWith("audio/bao/706.mp3"));
        // A second tap on the same button stops playback.
        gallery.findViewById(R.id.layout_audio).performClick();
        AppRun.settle();
        assertFalse(AudioService.getmMediaPlayer().isPlaying());
    }

    @Test
    public void hdTilesAreStitchedSavedAndAnOldEntryIsUpdatedNotDuplicated() {
        PaintingGalleryActivity gallery = openToday();
        // The HD button is offered before anything has been downloaded, and the cache is still
        // empty.
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.iv_load_gq).getVisibility());
        assertNull(savedHD(gallery));
        // The tap downloads the tiles, stitches them into one image, writes it to a file and saves
        // one cache entry keyed by the painting id.
        gallery.findViewById(R.id.iv_load_gq).performClick();
        AppRun.settle();
        List<LocalHDBean> saved = savedHD(gallery);
        assertEquals(1, saved.size());
        assertEquals("706", saved.get(0).getId());
        assertTrue(new File(saved.get(0).getLocalImg()).isFile());
        ImageView photo = (ImageView) gallery.findViewById(R.id.gi_photo);
        // The displayed drawable is the stitched image, 14 by 12 pixels.
        assertEquals(14, photo.getDrawable().getIntrinsicWidth());
        assertEquals(12, photo.getDrawable().getIntrinsicHeight());

        // the saved file is gone: showing the painting again fetches the tiles and keeps the new path in the one entry
        new File(saved.get(0).getLocalImg()).delete();
        // Going back a day and then returning to today reloads today's painting. That reload finds
        // the cached file missing and fetches the tiles again.
        gallery.findViewById(R.id.iv_prev_bao).performClick();
        AppRun.settle();
        gallery.findViewById(R.id.tv_back_today).performClick();
        AppRun.settle();
        saved = savedHD(gallery);
        // Only one entry remains after the new fetch: the entry for 706 is updated with the new
        // path, not appended.
        assertEquals(1, saved.size());
        assertTrue(new File(saved.get(0).getLocalImg()).isFile());
        // Once the HD image is shown the button becomes INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, gallery.findViewById(R.id.iv_load_gq).getVisibility());
    }

    // Sectioned lists

    private static RecyclerView list(Activity a) {
        // The list screens place their RecyclerView as the first child of fl_container.
        return (RecyclerView) ((ViewGroup) a.findViewById(R.id.fl_container)).getChildAt(0);
    }

    @Test
    public void paintingAndBaoListsShowMonthSectionsAndOpenTheirGallery() {
        // The painting data covers today and the five days before it, six paintings in all. If the
        // day five days back falls in the previous month, a second month header appears. Example:
        // on the 3rd, months is 2 and the count is 8; on the 20th, months is 1 and the count is 7.
        Calendar first = Calendar.getInstance();
        first.add(Calendar.DAY_OF_MONTH, -5);
        int months = first.get(Calendar.MONTH) == Calendar.getInstance().get(Calendar.MONTH) ? 1 : 2;
        PaintingListActivity paintings = Robolectric.buildActivity(PaintingListActivity.class).setup().get();
        AppRun.settle();
        RecyclerView rv = list(paintings);
        PaintingListAdapter adapter = (PaintingListAdapter) rv.getAdapter();
        assertEquals(6 + months, adapter.getItemCount());
        // Position 0 is the header for the current month, shown as yyyy-MM.
        assertTrue(adapter.isSectionHeaderPosition(0));
        assertEquals(new SimpleDateFormat("yyyy-MM").format(new Date()), ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_hall_name)).getText().toString());
        // Position 1 is the first painting under the header; tapping it opens the gallery with
        // that painting's bean, id 706.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(paintings).getNextStartedActivity();
        assertEquals(PaintingGalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("706", ((BaoBean) intent.getSerializableExtra("bean")).getId());

        BaoListActivity bao = Robolectric.buildActivity(BaoListActivity.class).setup().get();
        AppRun.settle();
        rv = list(bao);
        // In the bao grid, the header at position 0 takes two spans, and position 1 holds the
        // first bao.
        assertEquals(2, ((GridLayoutManager) rv.getLayoutManager()).getSpanSizeLookup().getSpanSize(0));
        assertEquals("峇峇娘惹婚礼图", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(BaoGalleryActivity.class.getName(), shadowOf(bao).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void courseChapterListFlattensSectionsAndRecomputesOnNotify() {
        Activity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final List<CourseBean> chapters = new ArrayList<CourseBean>();
        CourseManager manager = new CourseManager(host);
        // The callback collects the chapters returned for course "1"; the adapter is then fed that
        // list directly.
        manager.setiChapterDetail(data -> chapters.addAll(data.getResult()));
        manager.getChapterDetail("1", "");
        AppRun.settle();
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        CourseListAdapter adapter = new CourseListAdapter(host);
        rv.setAdapter(adapter);
        host.setContentView(rv);
        adapter.setData(chapters, 0, false);
        AppRun.settle();
        // Flattened order: 0 header, 1 and 2 lessons, 3 header, 4 and 5 lessons.
        assertEquals(6, adapter.getItemCount()); // two chapters of two lessons, each under its header
        assertTrue(adapter.isSectionHeaderPosition(3));
        assertEquals("第二章 旅行会话", ((TextView) rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_course_title)).getText().toString());
        // Position 2, the second lesson of chapter one, is locked and only shows the purchase
        // toast.
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("购买课程后即可收听", ShadowToast.getTextOfLatestToast());
        // Position 1, the first lesson, is open and starts an activity with its id "11".
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("11", shadowOf(host).getNextStartedActivity().getStringExtra("id"));

        // Passing only the second chapter makes the adapter recompute its flattened positions: one
        // header and two lessons, with "问路" at position 1.
        adapter.setData(chapters.subList(1, 2), 1, false);
        AppRun.settle();
        assertEquals(3, adapter.getItemCount());
        assertEquals("问路", ((TextView) rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_title)).getText().toString());
    }

    // Banners

    @Test
    public void homeBannerOpensTheTappedBannersPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        // The banner view's first child is its ViewPager.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner_main)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        ((View) pager.getAdapter().instantiateItem(pager, 2)).performClick();
        AppRun.settle();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertTrue(AppRun.describe(web), AppRun.describe(web).contains("page/ad/603"));
        ((View) pager.getAdapter().instantiateItem(pager, 0)).performClick();
        AppRun.settle();
        assertTrue(AppRun.describe(shadowOf(main).getNextStartedActivity()).contains("page/ad/601"));
    }

    private static List<BannerBean> banners(String... titles) {
        // The image URL is built from the title, so each banner gets a distinct path.
        List<BannerBean> list = new ArrayList<>();
        for (String t : titles) {
            BannerBean b = new BannerBean();
            b.setTitle(t);
            b.setImg_url("image/ad/" + t + ".jpg");
            list.add(b);
        }
        return list;
    }

    /**
     * Sets the page without animation, then sends a DOWN and an UP at the same point 50 ms apart,
     * a plain tap. Returns the index the single-touch listener received, or -1 if it never fired.
     */
    private static int tap(BannerView view, int page) {
        final int[] got = {-1};
        view.setOnSingleTouchListener(position -> got[0] = position);
        view.setCurrentItem(page, false);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        return got[0];
    }

    @Test
    public void bannerAdapterWrapsTheEndsAndBannerViewReportsTheBannerIndex() {
        Activity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BannerView view = new BannerView(host);
        host.setContentView(view);
        BannerAdapter adapter = new BannerAdapter(host);
        view.setAdapter(adapter);
        adapter.setmBannerList(banners("a", "b", "c"));
        adapter.notifyDataSetChanged();
        AppRun.settle();
        // With three banners the adapter adds a copy at each end. Traced: page 0 is the copy of c
        // and reports 2, page 1 is a and reports 0, page 3 is c and reports 2, and page 4 is the
        // copy of a and reports 0.
        assertEquals(5, adapter.getCount()); // c, a, b, c, a
        assertEquals(2, tap(view, 0));
        assertEquals(0, tap(view, 1));
        assertEquals(2, tap(view, 3));
        assertEquals(0, tap(view, 4));

        adapter.setmBannerList(banners("x"));
        adapter.notifyDataSetChanged();
        // A single banner gets no wrap copies, so there is one page and it reports index 0.
        assertEquals(1, adapter.getCount());
        assertEquals(0, tap(view, 0));
        assertEquals("the old pages leave the pager", 1, view.getChildCount());
        // A null list leaves the count at 1.
        adapter.setmBannerList(null);
        adapter.notifyDataSetChanged();
        assertEquals(1, adapter.getCount()); // an empty list keeps the pages shown
    }

    // Data-bound layouts

    private static void assertBound(ViewDataBinding binding, Class<?> type) throws Exception {
        // Checks the binding's type, then requires every public View field of the generated
        // binding to be non-null, so each view with an id in the layout was found. The failure
        // message names the field.
        assertTrue(String.valueOf(binding), type.isInstance(binding));
        for (Field f : binding.getClass().getFields()) {
            if (View.class.isAssignableFrom(f.getType())) {
                assertNotNull(type.getSimpleName() + "." + f.getName(), f.get(binding));
            }
        }
    }

    @Test
    public void dataBoundScreensOpenWithEveryBoundViewFound() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRun.settle();
        // Keeps the last Navigate_NewFragmentold among the fragments. If there is none,
        // destination stays null and the next line fails.
        Navigate_NewFragmentold destination = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            destination = f instanceof Navigate_NewFragmentold ? (Navigate_NewFragmentold) f : destination;
        }
        assertBound(DataBindingUtil.getBinding(destination.getView()), FragmentNavigateNewBinding.class);
        List<Class<?>> children = new ArrayList<Class<?>>();
        for (Fragment f : destination.getChildFragmentManager().getFragments()) {
            children.add(f.getClass());
            ViewDataBinding b = DataBindingUtil.getBinding(f.getView());
            // Compares each child's binding with its superclass, which assumes the object is a
            // generated subclass of the layout's binding class.
            assertBound(b, b.getClass().getSuperclass());
        }
        // The four destination tabs must all be among the child fragments; other children are
        // allowed.
        assertTrue(children.containsAll(java.util.Arrays.asList(ImpressionDestinationFragment.class, ListenDestinationFragment.class,
                SeeDestinationFragment.class, DestinationExhibitionFragment.class)));

        // The comment screen needs an id, a name and a source, given here as a destination.
        Intent intent = new Intent(main, MoreCommentActivity.class);
        intent.putExtra("id", "1");
        intent.putExtra("name", "曼谷");
        intent.putExtra("from", "Destination");
        MoreCommentActivity more = Robolectric.buildActivity(MoreCommentActivity.class, intent).setup().get();
        AppRun.settle();
        // The activity's binding is read from the first child of the content frame.
        assertBound(DataBindingUtil.getBinding(((ViewGroup) more.findViewById(android.R.id.content)).getChildAt(0)), ActivityCommentMoreBinding.class);

        LayoutInflater inflater = LayoutInflater.from(main);
        // These three layouts are inflated on their own with no parent, outside any activity.
        assertBound(DataBindingUtil.inflate(inflater, R.layout.my_topic_list_activity, null, false), MyTopicListActivityBinding.class);
        assertBound(DataBindingUtil.inflate(inflater, R.layout.topic_item_activity, null, false), TopicItemActivityBinding.class);
        assertBound(DataBindingUtil.inflate(inflater, R.layout.topic_list_activity, null, false), TopicListActivityBinding.class);
    }
}
