/*
 * Group course page that reuses CourseDetailActivity's flow. It hides the chapter list and loads
 * the group detail using the groupon_no extra, and that detail then goes through the parent's
 * callback into show. It hosts a CourseCommentFragment with source 10 and prices the purchase at
 * the group price when the course has a group.
 */
package com.jalvino.thailandtong.view.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvino.thailandtong.R;

import com.jalvino.thailandtong.model.bean.CourseCommentBean;
import com.jalvino.thailandtong.view.fragment.CourseCommentFragment;

import java.util.List;

/**
 * 团课详情：按课程 id 打开的拼团页，显示课程、拼团价与成团人数（发起拼团即按拼团价购买），下方是团课点评（from 10）。
 */
public class TuanDetailActivity extends CourseDetailActivity {

    public static final int FROM_TUAN = 10;

    /**
     * The parent's own fragment field is private, so this one holds the fragment hosted here, and
     * the overridden showComments passes data to it.
     */
    private CourseCommentFragment commentFragment;

    public static void open(Activity activity, String id, String groupon_no) {
        Intent intent = new Intent(activity, TuanDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("groupon_no", groupon_no);
        activity.startActivity(intent);
    }

    @Override
    protected CharSequence title() {
        return "团课详情";
    }

    @Override
    protected int from() {
        return FROM_TUAN;
    }

    @Override
    protected void load(String id) {
        // chapterAdapter is never created on this path, so show skips the chapter request as well.
        findViewById(R.id.rv_chapter).setVisibility(View.GONE);
        // The response comes back through the parent's ITuanDetail callback, which calls show.
        courseManager.getTuandDetail(id, getIntent().getStringExtra("groupon_no"));
    }

    @Override
    protected void hostComments() {
        Bundle args = new Bundle();
        args.putInt("from", FROM_TUAN);
        commentFragment = hostFragment(new CourseCommentFragment(), args);
    }

    @Override
    protected void showComments(List<CourseCommentBean> items, String id, int totalPages) {
        commentFragment.passSearchArgument(items, id, totalPages);
    }

    /** A group course is bought at its group price (price type 2); one without a group at its own price. */
    @Override
    protected String buyPriceType() {
        return "1".equals(course.getHas_groupon()) ? "2" : "1";
    }

    @Override
    protected String buyText() {
        // With a group price of 49 and a group size of 3 the button reads "¥49 发起拼团（3人团）"; a
        // course without a group keeps the parent's text.
        return "2".equals(buyPriceType()) ? "¥" + course.getGroupon_price() + " 发起拼团（" + course.getGroupon_size() + "人团）" : super.buyText();
    }
}
