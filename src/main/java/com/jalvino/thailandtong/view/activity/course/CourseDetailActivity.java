package com.jalvino.thailandtong.view.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.jalvino.thailandtong.model.bean.request.CourseCommentResponse;
import com.jalvino.thailandtong.presenter.course.CourseManager;
import com.jalvino.thailandtong.view.activity.base.TitleActivity;
import com.jalvino.thailandtong.view.fragment.CourseCommentFragment2;

/**
 * 课程详情：按课程 id 打开，下方是课程点评（from 11），首页点评由这里取回后交给点评页。
 */
public class CourseDetailActivity extends TitleActivity {

    public static final int FROM_COURSE = 11;

    public static void open(Activity activity, String id) {
        Intent intent = new Intent(activity, CourseDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String id = getIntent().getStringExtra("id");
        initScreen("课程详情");
        showContent("课程 " + id);
        Bundle args = new Bundle();
        args.putInt("from", FROM_COURSE);
        final CourseCommentFragment2 commentFragment = hostFragment(new CourseCommentFragment2(), args);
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
        courseManager.getCourseCommentList(id, FROM_COURSE);
    }
}
