/*
 * The constructor fixes has_pay and fromCourseDetail, while setData supplies the chapter bean and
 * album id. isLocked combines has_pay with the chapter's is_free flag, and that one result drives
 * both the lock icon and the click handling, so the two always agree. A tap before setData does
 * nothing.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ChapterBean;
import com.jalvino.thailandtong.presenter.audio.AudioPlayManager;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;

/**
 * One chapter of a course: title, duration and a lock while the course is unpaid and the chapter
 * is not free to try. On the course page a tap on an unlocked chapter plays (or pauses) its audio;
 * outside it a tap opens the course.
 */
public class CourseListItem extends LinearLayout {
    private Activity activity;
    /**
     * Only the value 1 unlocks every chapter; any other value defers to each chapter's is_free
     * flag.
     */
    private int has_pay;
    private boolean fromCourseDetail;
    private TextView tv_title;
    private TextView tv_duration;
    private ImageView iv_lock;
    private ChapterBean bean;
    /**
     * setData may overwrite this with null, which is why the click path checks for both null and
     * empty.
     */
    private String albumId = "";

    public CourseListItem(Activity activity, int has_pay, boolean fromCourseDetail) {
        super(activity);
        this.activity = activity;
        this.has_pay = has_pay;
        this.fromCourseDetail = fromCourseDetail;
        LayoutInflater.from(activity).inflate(R.layout.item_course_chapter, this, true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_duration = (TextView) findViewById(R.id.tv_duration);
        iv_lock = (ImageView) findViewById(R.id.iv_lock);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                // The lock check comes first, so a locked chapter neither plays nor opens the
                // course, on any screen.
                if (isLocked()) {
                    ToastUtil.showLongToast(CourseListItem.this.activity, "购买课程后即可收听");
                } else if (CourseListItem.this.fromCourseDetail) {
                    // Passes the action string "toggle" with the chapter's title, duration and
                    // audio URL under TYPE_COURSE_FREE_LISTEN; all the numeric arguments are zero
                    // here.
                    AudioPlayManager.play(CourseListItem.this.activity, "toggle", 0, 0, 0, 0, 0, bean.getTitle(), "", "",
                            bean.getDuration(), bean.getAudio_url(), AudioPlayManager.TYPE_COURSE_FREE_LISTEN);
                } else if (albumId != null && !albumId.equals("")) {
                    CourseDetailActivity.open(CourseListItem.this.activity, albumId);
                }
            }
        });
    }

    /**
     * Requires a non-null bean, and both callers ensure that. For example, has_pay 0 with is_free
     * 1 is unlocked, has_pay 0 with is_free 0 is locked, and has_pay 1 is unlocked whatever
     * is_free holds.
     */
    private boolean isLocked() {
        return has_pay != 1 && bean.getIs_free() != 1;
    }

    public void setData(ChapterBean bean, String albumId) {
        // The bean must be assigned before the isLocked call below, which reads it.
        this.bean = bean;
        this.albumId = albumId;
        tv_title.setText(bean.getTitle());
        tv_duration.setText(bean.getDuration());
        iv_lock.setVisibility(isLocked() ? View.VISIBLE : View.GONE);
    }
}
