package com.jalvino.thailandtong.view.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.model.bean.request.CourseCommentResponse;
import com.jalvino.thailandtong.presenter.course.CourseManager;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.fragment.CourseCommentFragment;

/**
 * 团课详情：按团课 id 打开，下方是团课点评（from 10），首页点评由这里取回后交给点评页。
 */
public class TuanDetailActivity extends TitleActivity {

    public static final int FROM_TUAN = 10;

    public static void open(Activity activity, String id, String groupon_no) {
        Intent intent = new Intent(activity, TuanDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("groupon_no", groupon_no);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String id = getIntent().getStringExtra("id");
        initScreen("团课详情");
        showContent("团课 " + id);
        Bundle args = new Bundle();
        args.putInt("from", FROM_TUAN);
        final CourseCommentFragment commentFragment = hostFragment(new CourseCommentFragment(), args);
        CourseManager courseManager = new CourseManager(this);
        courseManager.setiCourseCommentList(new CourseManager.ICourseCommentList() {
            @Override
            public void onSuccess(CourseCommentResponse data) {
                if (data == null || data.getResult() == null || commentFragment.getView() == null) {
                    return;
                }
                CourseCommentResponse.CommentResult result = data.getResult().getComment().getResult();
                commentFragment.passSearchArgument(result.getItems(), id, result.getPagination().getTotal_pages());
            }
        });
        courseManager.getCourseCommentList(id, FROM_TUAN);
    }
}
