/*
 * Course detail screen. onCreate sets the title from the title() hook, hosts the comment fragment,
 * registers the CourseManager callbacks, wires the share, collect and buy buttons, and then calls
 * load(id). The detail callback hands the course to show, which stores it in course, fills the
 * header, intro and buy button, and then requests chapters and comments. The chapter and comment
 * callbacks read course, so they depend on show having run first. Subclasses change the flow
 * through title, from, load, hostComments, showComments, buyPriceType and buyText.
 */
package com.jalvino.thailandtong.view.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.umeng.ShareDialog;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.CourseCommentBean;
import com.jalvino.thailandtong.model.bean.request.CourseCommentResponse;
import com.jalvino.thailandtong.model.bean.response.ChapterResponse;
import com.jalvino.thailandtong.model.bean.response.TuanDetailBean;
import com.jalvino.thailandtong.model.bean.response.TuanResponse;
import com.jalvino.thailandtong.presenter.course.CourseManager;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.adapter.section.CourseListAdapter;
import com.jalvino.thailandtong.view.fragment.CourseCommentFragment2;
import com.jalvino.thailandtong.view.widget.layout.CourseListItemPrice;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 课程详情：按课程 id（或其专辑 id）打开，显示课程、章节（购买后解锁）、购买、分享与收藏，下方是课程点评（from 11）。
 */
public class CourseDetailActivity extends TitleActivity {

    /**
     * This value goes both into the comment fragment's "from" argument and into the comment list
     * request, so those two stay in step.
     */
    public static final int FROM_COURSE = 11;
    /** 收藏类型：课程（我的收藏的课程页）。 */
    private static final int COLLECT_COURSE = 17;

    protected CourseManager courseManager;
    /**
     * It stays null until the first detail response reaches show.
     */
    protected TuanDetailBean course;
    private CourseCommentFragment2 commentFragment;
    private CourseListAdapter chapterAdapter;

    public static void open(Activity activity, String id) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title() is called while the screen is being built, so an override only decides the
        // initial title; show later replaces it with the course title.
        initScreen(R.layout.activity_course_detail, title());
        // The fragment is hosted before any request is made, so showComments always has a fragment
        // to pass data to.
        hostComments();
        courseManager = new CourseManager(this);
        courseManager.setiTuanDetail(new CourseManager.ITuanDetail() {
            @Override
            public void onSuccess(TuanResponse data) {
                // A non-"1" code shows a toast; null data, or a result missing on success, is
                // ignored.
                if (data != null && !"1".equals(data.getErrorCode())) {
                    ToastUtil.showLongToast(CourseDetailActivity.this, data.getErrorMsg());
                } else if (data != null && data.getResult() != null) {
                    show(data.getResult());
                }
            }
        });
        courseManager.setiCourseCommentList(new CourseManager.ICourseCommentList() {
            @Override
            public void onSuccess(CourseCommentResponse data) {
                if (data == null || data.getResult() == null) {
                    return;
                }
                // The chain assumes the nested comment result and its pagination are present
                // whenever a result exists.
                CourseCommentResponse.CommentResult result = data.getResult().getComment().getResult();
                // The comment request is sent from show, so course is already set when this runs.
                showComments(result.getItems(), course.getId(), result.getPagination().getTotal_pages());
            }
        });
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openShareDialog(ShareDialog.SHARE_COURSE);
            }
        });
        findViewById(R.id.tv_collect).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openShareDialog(ShareDialog.JUST_COLLECT);
            }
        });
        findViewById(R.id.tv_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buy();
            }
        });
        // load is a hook: the base version sets up chapters and requests the detail, and
        // TuanDetailActivity replaces it with a group detail request.
        load(getIntent().getStringExtra("id"));
    }

    protected CharSequence title() {
        return "课程详情";
    }

    /** The comment list's source: 11 course comments. */
    protected int from() {
        return FROM_COURSE;
    }

    protected void load(String id) {
        RecyclerView rv_chapter = (RecyclerView) findViewById(R.id.rv_chapter);
        rv_chapter.setLayoutManager(new LinearLayoutManager(this));
        // chapterAdapter is only created here, so a subclass that skips this method leaves it
        // null, and show then skips the chapter request.
        chapterAdapter = new CourseListAdapter(this);
        rv_chapter.setAdapter(chapterAdapter);
        courseManager.setiChapterDetail(new CourseManager.IChapterDetail() {
            @Override
            public void onSuccess(ChapterResponse data) {
                if (data != null && data.getResult() != null) {
                    // The purchase state is passed along with the chapters, so the list can tell
                    // locked chapters from unlocked ones.
                    chapterAdapter.setData(data.getResult(), course.getHas_pay(), true);
                }
            }
        });
        // Only the detail is requested here; the chapter request waits for show because it needs
        // the course's album id.
        courseManager.getCourseDetail(id);
    }

    protected void hostComments() {
        Bundle args = new Bundle();
        args.putInt("from", from());
        // hostFragment replaces the contents of fl_container, and the args carry the comment
        // source.
        commentFragment = hostFragment(new CourseCommentFragment2(), args);
    }

    protected void showComments(List<CourseCommentBean> items, String id, int totalPages) {
        commentFragment.passSearchArgument(items, id, totalPages);
    }

    /** The course as loaded: its row (cover, title, tags, price), teacher and intro, the buy button, then its chapters and comments. */
    protected void show(TuanDetailBean course) {
        this.course = course;
        ((TextView) findViewById(R.id.tv_title)).setText(course.getTitle());
        CourseListItemPrice header = new CourseListItemPrice(this, 1);
        header.setData(course);
        ViewGroup fl_header = (ViewGroup) findViewById(R.id.fl_header);
        // Old views are cleared first, so loading again replaces the header instead of stacking a
        // second one.
        fl_header.removeAllViews();
        fl_header.addView(header);
        ((TextView) findViewById(R.id.tv_intro)).setText("讲师：" + course.getTeacher() + "\n" + course.getIntro());
        TextView tv_buy = (TextView) findViewById(R.id.tv_buy);
        tv_buy.setText(buyText());
        // The button is hidden once the course is paid (has_pay 1) or when price type is "0"; a
        // course with price type "1" that is unpaid keeps it visible.
        tv_buy.setVisibility(course.getHas_pay() == 1 || "0".equals(course.getPrice_type()) ? View.GONE : View.VISIBLE);
        // The null check skips the chapter request for subclasses whose load never created the
        // adapter.
        if (chapterAdapter != null) {
            courseManager.getChapterDetail(course.getId(), course.getAlbum_id());
        }
        courseManager.getCourseCommentList(course.getId(), from());
    }

    protected String buyText() {
        // A price of "99" gives "购买课程 ¥99".
        return "购买课程 ¥" + course.getPrice();
    }

    protected String buyPriceType() {
        // Price type "1" pays the regular price; TuanDetailActivity can return "2" to pay the
        // group price.
        return "1";
    }

    /** Buying goes through the course order payment (CoursePayActivity), after login. */
    private void buy() {
        // When nobody is logged in, the method posts an event naming LoginActivity and returns
        // without opening payment.
        if (!SmuserManager.isLogin()) {
            EventBus.getDefault().post(new ActivityEvent("open", "LoginActivity"));
            return;
        }
        String priceType = buyPriceType();
        // Price type "2" charges the group price and any other type the regular price. The product
        // number is "K" plus the id, so course 25 gives "K25", and the empty order id starts a new
        // order.
        CoursePayActivity.open(this, "2".equals(priceType) ? course.getGroupon_price() : course.getPrice(),
                SharedPreference.getUserInfo().getTelephone(), "K" + course.getId(), priceType, "");
    }

    /** SHARE_COURSE shares the course (WeChat only); JUST_COLLECT offers only the collect star for it. */
    private void openShareDialog(int showType) {
        // Clicks that come before the course has loaded are ignored.
        if (course == null) {
            return;
        }
        ShareDialog dialog = new ShareDialog(this, showType, course.getTitle(), course.getCover_img(), "", course.getShort_brief());
        // The course id must be numeric; parseInt throws on anything else.
        dialog.setScenicId(Integer.parseInt(course.getId()));
        dialog.setCollectType(COLLECT_COURSE);
        dialog.show();
    }
}
