/*
 * Shows the comments for a course-detail screen in an XRecyclerView that loads more pages on
 * demand but has pull-to-refresh turned off. Arguments read in onCreate pick the data source. When
 * from is 9, onCreateView starts an FmManager fetch; otherwise the host hands over the first page
 * and course id through passSearchArgument, and later pages come from CourseManager. Both
 * callbacks are registered in initListener before any view exists. They append to the beans list
 * shared with the adapter, switch between the list and the empty-state layout, and call setNoMore
 * with a -1 page counter once the last page is reached.
 */
package com.jalvino.thailandtong.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.CourseCommentBean;
import com.jalvino.thailandtong.model.bean.request.CourseCommentResponse;
import com.jalvino.thailandtong.presenter.course.CourseManager;
import com.jalvino.thailandtong.presenter.scenic.TransformBeanUtil;
import com.jalvino.thailandtong.view.adapter.CourseCommentRecyclerAdapter;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.bratetra.fmmodule.model.FmCommentListResponse;
import com.bratetra.fmmodule.presenter.FmManager;

import java.util.ArrayList;
import java.util.List;

public class CourseCommentFragment2 extends BaseFragment {

    CourseCommentRecyclerAdapter adapter;
    List<CourseCommentBean> beans = new ArrayList<>();
    String id;
    CourseManager courseManager;
    XRecyclerView rv_list;
    private FmManager fmManager;
    int from;
    boolean fromCourseDetail = false;
    private LinearLayout ll_nothing;
    int obj_type_id;
    /**
     * Starts at 1, but whenever arguments are present it is overwritten with the argument value,
     * or 0 if the key is absent.
     */
    int current_index = 1;
    String obj_id;
    int has_pay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPassedArguments();
        // The callbacks are registered here, before onCreateView, so they exist before the first
        // fetch that onCreateView may start.
        initListener();


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course_comment2, null);
        ll_nothing = (LinearLayout) view.findViewById(R.id.rl_nothing);
        initRecyclerView(view);
        // Only the FmManager source starts here; the CourseManager source waits for
        // passSearchArgument.
        if (from == 9) {
            fmManager.setPage_fromme(1);
            fmManager.getCommentList(obj_type_id, current_index, obj_id);
        }
        return view;
    }

    public void getPassedArguments() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            obj_type_id = bundle.getInt("obj_type_id");
            current_index = bundle.getInt("current_index");
            obj_id = bundle.getString("obj_id");
            from = bundle.getInt("from");
        }
    }

    private void initRecyclerView(View view) {
        rv_list = (XRecyclerView) view.findViewById(R.id.rv_course_comment);
        // The adapter is built over the shared beans list, so the callbacks' addAll calls appear
        // after notifyDataSetChanged. from has already been read in onCreate.
        adapter = new CourseCommentRecyclerAdapter(getActivity(), from, beans);
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv_list.setAdapter(adapter);
        // Pull refresh is disabled, which leaves the listener's onRefresh empty; only load-more
        // paging is used.
        rv_list.setPullRefreshEnabled(false);
        rv_list.setLoadingMoreEnabled(true);
        rv_list.setLoadingMoreProgressStyle(25);
        rv_list.setLimitNumberToCallLoadMore(4);
        rv_list.getDefaultFootView().setNoMoreHint("没有更多数据");
        rv_list.getDefaultFootView().setPadding(0,30,0,0);
        rv_list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Both branches are gated on CourseManager's loading flag and on its page counter
                // not being -1; from then chooses which manager fetches.
                if (from == 9) {
                    if (!courseManager.isLoading()) {
                        if (courseManager.getPage_fromme() != -1) {
                            fmManager.getCommentList(obj_type_id, current_index, obj_id);
                        }
                    }
                } else {
                    if (!courseManager.isLoading()) {
                        if (courseManager.getPage_fromme() != -1) {
                            courseManager.getCourseCommentList(id, from);
                        }
                    }
                }
            }
        });

    }


    /**
     * Receives the first page and the course id from the host and sets the CourseManager counter
     * to 2, so the next load-more asks for page 2. An empty list only shows the empty-state layout
     * and leaves the counter unchanged.
     */
    public void passSearchArgument(List<CourseCommentBean> currentSearchlist, String id, int totalPage) {
        this.id = id;
        if (currentSearchlist != null && currentSearchlist.size() > 0) {
            beans.clear();
            beans.addAll(currentSearchlist);
            courseManager.setPage_fromme(2);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        } else {
            ll_nothing.setVisibility(View.VISIBLE);
            rv_list.setVisibility(View.GONE);
        }
        judgeData(totalPage);

    }
    private void judgeData(int totalPage) {
            // Sets the counter to -1 when it is past totalPage, while the footer state below
            // depends only on totalPage. After a non-empty first page, totalPage 1 gives 2 >= 2, a
            // counter of -1 and setNoMore(true). totalPage 3 leaves the counter at 2 and calls
            // setNoMore(false).
            if (courseManager.getPage_fromme() >= totalPage + 1) {
                if (courseManager.getPage_fromme() - 1 == 1) {
                } else {
                }
                courseManager.setPage_fromme(-1);
            }
        if(totalPage>1){
            rv_list.setNoMore(false);
        }
        else{
            rv_list.setNoMore(true);
        }

    }

    private void initListener() {
        courseManager = new CourseManager(getActivity());
        courseManager.setiCourseCommentList(new CourseManager.ICourseCommentList() {
            @Override
            public void onSuccess(CourseCommentResponse response) {
                int total_pages = 0;
                try {
                    // If any level of the nested response is missing, total_pages stays 0, so any
                    // counter of 1 or more counts as past the end and load-more stops.
                    total_pages = response.getResult().getComment().getResult().getPagination().getTotal_pages();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (response == null || courseManager.getPage_fromme() >= total_pages + 1) {
                    rv_list.setNoMore(true);
                    courseManager.setPage_fromme(-1);
                }

                if (response != null) {
                    List<CourseCommentBean> contentBeenList = null;
                    try {
                        contentBeenList = response.getResult().getComment().getResult().getItems();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // An empty or missing item list adds nothing; the visibility check below
                        // still runs on what beans already holds.
                        if (contentBeenList != null && contentBeenList.size() > 0) {
                            beans.addAll(contentBeenList);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (beans != null && beans.size() > 0) {
                    ll_nothing.setVisibility(View.GONE);
                    rv_list.setVisibility(View.VISIBLE);
                } else {
                    ll_nothing.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }

            }

        });
        fmManager = new FmManager(getActivity());
        fmManager.setiFmCommentList(new FmManager.IFmCommentList() {
            @Override
            public void onSuccess(FmCommentListResponse response) {
                if (response != null) {
                    TransformBeanUtil tu = new TransformBeanUtil();
                    List<CourseCommentBean> contentBeenList =new ArrayList<>();
                    try {
                        // If the conversion throws, the preset empty list is kept, so no rows are
                        // added.
                        contentBeenList = tu.fmToCourseList(response.getResult().getItems());
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (contentBeenList != null) {
                        beans.addAll(contentBeenList);
                    }
                    adapter.notifyDataSetChanged();
                }
                if (beans != null && beans.size() > 0) {
                    ll_nothing.setVisibility(View.GONE);
                    rv_list.setVisibility(View.VISIBLE);
                } else {
                    ll_nothing.setVisibility(View.VISIBLE);
                    rv_list.setVisibility(View.GONE);
                }
                // Runs after the rows are added, and a null response also ends paging. With 2
                // total pages, the check passes once the counter reaches 3.
                if (response == null || fmManager.getPage_fromme() >= response.getResult().getPagination().getTotal_pages() + 1) {
                    rv_list.setNoMore(true);
                    fmManager.setPage_fromme(-1);
                }
            }
        });
    }
}
