/*
 * Builds the course tab: a category grid, a horizontal strip of hot courses, and a grid of courses
 * in the chosen category. One CourseManager serves both loads. Its home callback fills the
 * categories and the hot strip, and its list callback fills the course grid. onCreateView sets
 * both callbacks before it starts the home request and the first list load. Tapping a category
 * retitles the list and reloads page one of that category through the same manager.
 */
package com.jalvino.thailandtong.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CourseHomeResponse;
import com.jalvino.thailandtong.model.bean.response.CourseListResponse;
import com.jalvino.thailandtong.model.bean.response.HotCourseBean;
import com.jalvino.thailandtong.model.bean.response.TagsBean;
import com.jalvino.thailandtong.presenter.course.CourseManager;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.activity.course.TuanDetailActivity;
import com.jalvino.thailandtong.view.adapter.CourseCateGridAdapter;
import com.jalvino.thailandtong.view.adapter.CourseGridAdapter;
import com.jalvino.thailandtong.view.adapter.CourseScrollAdapter;
import com.jalvino.thailandtong.view.adapter.MyItemClickListener;

import java.util.List;

/**
 * 课程标签页：课程首页的分类与热门课程，下方是所选分类的课程（默认全部）；点分类换列表。
 */
public class CourseHomeFragment extends BaseFragment {

    /**
     * Created once in onCreateView and used by every later load, including the category taps that
     * go through loadList.
     */
    private CourseManager courseManager;
    private CourseCateGridAdapter cateAdapter;
    private CourseGridAdapter courseAdapter;
    /**
     * Kept as a field because showHot, run from the home callback, sets its adapter after the
     * views are found.
     */
    private RecyclerView rv_hot;
    private TextView tv_list_title;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_course_home, container, false);
        final Activity activity = getActivity();
        tv_list_title = (TextView) view.findViewById(R.id.tv_list_title);
        rv_hot = (RecyclerView) view.findViewById(R.id.rv_hot);
        // Horizontal, not reversed, so the hot courses scroll sideways in response order.
        rv_hot.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        GridView gv_cate = (GridView) view.findViewById(R.id.gv_cate);
        cateAdapter = new CourseCateGridAdapter(activity);
        gv_cate.setAdapter(cateAdapter);
        gv_cate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The tapped position indexes straight into cateAdapter.getBeans(), so the grid
                // must show exactly that list, which the home callback sets.
                TagsBean tag = cateAdapter.getBeans().get(position);
                tv_list_title.setText(tag.getName());
                loadList(tag.getId());
            }
        });
        courseAdapter = new CourseGridAdapter(activity);
        ((GridView) view.findViewById(R.id.gv_course)).setAdapter(courseAdapter);
        courseManager = new CourseManager(activity);
        courseManager.setiCourseHome(new CourseManager.ICourseHome() {
            @Override
            public void onSuccess(CourseHomeResponse data) {
                // A null response or result leaves the categories and hot strip as they were.
                if (data != null && data.getResult() != null) {
                    cateAdapter.setBeans(data.getResult().getTags());
                    cateAdapter.notifyDataSetChanged();
                    // showHot returns early on null items, so a home result without items only
                    // fills the categories.
                    showHot(data.getResult().getItems());
                }
            }
        });
        courseManager.setiCourseList(new CourseManager.ICourseList() {
            @Override
            public void onSuccess(CourseListResponse data) {
                if (data != null && data.getResult() != null) {
                    courseAdapter.setHotCourseBeans(data.getResult().getItems());
                    courseAdapter.notifyDataSetChanged();
                }
            }
        });
        // Both requests start here together, so the category grid and the course list can fill in
        // either order.
        courseManager.getCourseHome();
        loadList("");
        return view;
    }

    /** The first page of a category's courses ("" for all). */
    private void loadList(String cateId) {
        // Resets the manager's page to 1 first, so a category switch starts from its first page
        // rather than wherever the previous load left off.
        courseManager.setPage_fromme(1);
        courseManager.getCourseList(cateId);
    }

    /** Hot courses open as everywhere else: the group page when logged out or not in a group, else the course by its album. */
    private void showHot(final List<HotCourseBean> items) {
        if (items == null) {
            return;
        }
        // Builds a new adapter for each home response. The final items list is the one both the
        // adapter and the click handler read, so a position maps to the item shown.
        CourseScrollAdapter hotAdapter = new CourseScrollAdapter(getActivity(), items);
        hotAdapter.setOnItemClickListener(new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HotCourseBean item = items.get(position);
                // Both conditions must hold for the album page. For example, a logged-out user
                // tapping an item whose has_groupon is "1" still lands on TuanDetailActivity.
                if (SmuserManager.isLogin() && "1".equals(item.getHas_groupon())) {
                    CourseDetailActivity.open(getActivity(), item.getAlbum_id());
                } else {
                    TuanDetailActivity.open(getActivity(), item.getId(), "");
                }
            }
        });
        rv_hot.setAdapter(hotAdapter);
    }
}
