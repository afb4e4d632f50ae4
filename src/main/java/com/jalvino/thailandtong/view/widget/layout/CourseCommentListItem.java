/*
 * Inflates item_course_comment once and caches its views. setData fills them from a
 * CourseCommentBean on each call. The `from` value, fixed at construction, decides whether the
 * source line or the star row is visible. The star row is rebuilt on every bind, so a reused row
 * never keeps stars from an earlier comment.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.CourseCommentBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;

/**
 * A course comment row (item_course_comment): avatar, name, time, text, star score and the
 * reply; with from 9 (my comments) the course title replaces the stars.
 */
public class CourseCommentListItem extends LinearLayout {
    private int from;
    private ImageView iv_headview;
    private TextView tv_name, tv_time, tv_comment, tv_reply_content, tv_from;
    private LinearLayout ll_stars;

    public CourseCommentListItem(Context context, AttributeSet attrs, int from) {
        super(context, attrs);
        this.from = from;
        LayoutInflater.from(context).inflate(R.layout.item_course_comment, this, true);
        iv_headview = (ImageView) findViewById(R.id.iv_headview);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        tv_reply_content = (TextView) findViewById(R.id.tv_reply_content);
        tv_from = (TextView) findViewById(R.id.tv_from);
        ll_stars = (LinearLayout) findViewById(R.id.ll_stars);
    }

    public void setData(CourseCommentBean bean) {
        if (bean.getHeadimg() != null) {
            ImageLoader.getInstance().displayImage(bean.getHeadimg(), iv_headview, DisplayImageOption.getCircleImageOptions());
        }
        tv_name.setText(bean.getNickname());
        tv_time.setText(bean.getMdate());
        tv_comment.setText(bean.getContent());
        // The reply line appears only for non-empty reply content. A null reply_user becomes an
        // empty string, so the text then starts directly with the reply label.
        if (bean.getReply_content() != null && !bean.getReply_content().equals("")) {
            tv_reply_content.setVisibility(VISIBLE);
            String name = bean.getReply_user() == null ? "" : bean.getReply_user();
            tv_reply_content.setText(name + "回复：" + bean.getReply_content());
        } else {
            tv_reply_content.setVisibility(GONE);
        }
        // Both views get an explicit visibility on every bind, and tv_from's text is set even
        // while it is hidden.
        tv_from.setVisibility(from == 9 ? VISIBLE : GONE);
        ll_stars.setVisibility(from == 9 ? GONE : VISIBLE);
        tv_from.setText("来源：" + bean.getObj_title());
        // Removing the old stars first matters because the loop below adds five more. Without it,
        // a second bind of the same row would show ten stars.
        ll_stars.removeAllViews();
        int stars = 0;
        // The score is parsed as a double and truncated, so "4.5" gives 4 yellow stars and 1
        // blank. A null or non-numeric score throws, is caught, and gives 0 stars. Scores above 5
        // still fill all five stars.
        try {
            stars = (int) Double.parseDouble(bean.getScore());
        } catch (Exception e) {
            stars = 0;
        }
        // Exactly five star views are always added, yellow for indexes below `stars` and blank for
        // the rest.
        for (int i = 0; i < 5; i++) {
            ImageView star = new ImageView(getContext());
            star.setImageResource(i < stars ? R.mipmap.icon_star_yellow : R.mipmap.icon_star_blank);
            ll_stars.addView(star);
        }
    }
}
