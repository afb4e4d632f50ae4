/*
 * Lists course chapters in a sectioned RecyclerView with one section per CourseBean: the section
 * title becomes its header and its chapters become rows, each drawn by a CourseListItem. setData
 * supplies the list, the payment flag and the detail-screen flag, then refreshes the whole list.
 * Both flags reach a CourseListItem only when its holder is created, so rows already built keep
 * the values they were made with.
 */
package com.jalvino.thailandtong.view.adapter.section;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ChapterBean;
import com.jalvino.thailandtong.model.bean.response.CourseBean;
import com.jalvino.thailandtong.view.widget.layout.CourseListItem;
import com.bratetra.basecomponet.common.utils.view.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseListAdapter extends SectionedRecyclerViewAdapter<CourseListAdapter.CourseHeaderHolder, CourseListAdapter.CourseDescHolder, RecyclerView.ViewHolder> {
    private Activity mContext;
    private LayoutInflater mInflater;
    private List<CourseBean> beens = new ArrayList<>();
    /**
     * Passed to each new CourseListItem; setFromCourseDetail changes only this field, not rows
     * already built.
     */
    boolean fromCourseDetail;
    private boolean isMustListenOn = false;
    /**
     * Payment state from setData, copied into each row item when its holder is created.
     */
    int has_pay;

    public CourseListAdapter(Activity context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Stores the given list, not a copy; a null list gives zero sections.
     */
    public void setData(List<CourseBean> beens, int haspay, boolean fromCourseDetail) {
        this.beens = beens;
        this.has_pay = haspay;
        this.fromCourseDetail = fromCourseDetail;
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return beens == null ? 0 : beens.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        int size = 0;
        // Missing chapters or an out-of-range section give zero rows instead of an exception.
        try {
            size = beens.get(section).getChapter().size();
        } catch (Exception e) {

        }
        return size;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected CourseHeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        return new CourseHeaderHolder(mInflater.inflate(R.layout.header_view_title_course_list, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected CourseDescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new CourseDescHolder(new CourseListItem(mContext, has_pay, fromCourseDetail));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(CourseHeaderHolder viewHolder, int sectionPosition) {
        String title = beens.get(sectionPosition).getTitle();
        // A null or empty title hides both the title and the divider, so the header takes no
        // visible space.
        if (title != null && !title.equals("")) {
            viewHolder.tv_course_title.setVisibility(View.VISIBLE);
            viewHolder.divider_view.setVisibility(View.VISIBLE);

            viewHolder.tv_course_title.setText(title);
            // Divider height depends on the section index: 0dp for section 0, 5dp for section 1
            // and 1dp for the rest, so section 3 with a title gets a 1dp line. Each branch
            // replaces the layout params, so a recycled header never keeps an old height.
            if (sectionPosition == 1) {
                //改变分割线宽度
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 5f));
                viewHolder.divider_view.setLayoutParams(layoutParams);
            } else if (sectionPosition == 0) {
                //改变分割线宽度
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 0f));
                viewHolder.divider_view.setLayoutParams(layoutParams);
            } else {
                //改变分割线宽度
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dip2px(mContext, 1f));
                viewHolder.divider_view.setLayoutParams(layoutParams);
            }
        } else {
            viewHolder.divider_view.setVisibility(View.GONE);
            viewHolder.tv_course_title.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder viewHolder, int sectionPosition) {

    }

    @Override
    protected void onBindItemViewHolder(CourseDescHolder viewHolder, int sectionPosition, int itemPosition) {
        try {
            // Each chapter is bound with its section's album id; a section without album info
            // passes an empty id.
            CourseBean courseBean = beens.get(sectionPosition);
            String albumId = "";
            if (courseBean.getAlbum_info() != null) {
                albumId = courseBean.getAlbum_info().getId();
            }
            viewHolder.contentView.setData((ChapterBean) courseBean.getChapter().get(itemPosition), albumId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isFromCourseDetail() {
        return fromCourseDetail;
    }

    public void setFromCourseDetail(boolean fromCourseDetail) {
        this.fromCourseDetail = fromCourseDetail;
    }

    /**
     * Keeps the CourseListItem typed so binding can call setData on it without casting.
     */
    public class CourseDescHolder extends RecyclerView.ViewHolder {
        public CourseListItem contentView;

        public CourseDescHolder(CourseListItem itemView) {
            super(itemView);
            contentView = itemView;
        }
    }

    /**
     * The header's title and divider views are looked up once, when the holder is created.
     */
    public class CourseHeaderHolder extends RecyclerView.ViewHolder {
        public TextView tv_course_title;
        public View divider_view;

        public CourseHeaderHolder(View itemView) {
            super(itemView);
            initView();
        }

        private void initView() {
            tv_course_title = (TextView) itemView.findViewById(R.id.tv_course_title);
            divider_view = itemView.findViewById(R.id.divider_view);

        }

    }
}
