/*
 * Shows the comments for a course-detail screen in a pull-to-refresh list that loads further pages
 * on demand. The from argument picks one of two managers. When from is 9, the fragment fetches
 * from FmManager as soon as its view is built; otherwise the host supplies the first page and
 * course id through passSearchArgument, and later pages come from CourseManager. Both success
 * callbacks append into the beans list shared with the adapter, switch between the list and the
 * empty-state layout, and mark the end of paging by setting the manager's page counter to -1,
 * which onLoadMore checks.
 */
package com.jalvino.thailandtong.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.CourseCommentBean;
import com.jalvino.thailandtong.model.bean.request.CourseCommentResponse;
import com.jalvino.thailandtong.presenter.course.CourseManager;
import com.jalvino.thailandtong.presenter.scenic.TransformBeanUtil;
import com.jalvino.thailandtong.view.adapter.CourseCommentListAdapter;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.view.widget.listView.NoScrollXListView;
import com.bratetra.basecomponet.common.view.widget.listView.XListView;
import com.bratetra.fmmodule.model.FmCommentListResponse;
import com.bratetra.fmmodule.presenter.FmManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：课程详情---点评界面
 */
public class CourseCommentFragment extends BaseFragment implements XListView.IXListViewListener {

    CourseCommentListAdapter adapter;
    private boolean isLoading = false;
    private LinearLayout ll_nothing;
    List<CourseCommentBean> beans = new ArrayList<>();
    /**
     * Set only by passSearchArgument; the CourseManager requests in onRefresh and onLoadMore send
     * it.
     */
    String id;
    private NoScrollXListView pListView;
    CourseManager courseManager;
    int from;
    int obj_type_id;
    int current_index = -1;
    String obj_id;
    private FmManager fmManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the arguments before the managers are built and before onCreateView, which needs
        // from to choose the adapter style and the data source.
        getPassedArguments();

        fmManager = new FmManager(getActivity());
        fmManager.setiFmCommentList(new FmManager.IFmCommentList() {
            @Override
            public void onSuccess(FmCommentListResponse response) {
                if (response != null) {
                    TransformBeanUtil tu = new TransformBeanUtil();
                    List<CourseCommentBean> contentBeenList =new ArrayList<>();
                    try {
                        // If the conversion throws, the preset empty list is kept, so nothing is
                        // added but the adapter is still notified.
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
                    pListView.setVisibility(View.VISIBLE);
                } else {
                    ll_nothing.setVisibility(View.VISIBLE);
                    pListView.setVisibility(View.GONE);
                }
                pListView.noMoreData(false, true);
                // End-of-paging check: a counter at or beyond total_pages + 1 means the last page
                // has been fetched, and a null response ends paging too. With 3 total pages, a
                // counter of 4 meets 4 >= 3 + 1. With 1 total page, a counter of 2 meets it and,
                // since 2 - 1 == 1, takes the first noMoreData branch. Setting -1 afterwards stops
                // onLoadMore.
                if (response == null || fmManager.getPage_fromme() >= response.getResult().getPagination().getTotal_pages() + 1) {
                    if (fmManager.getPage_fromme() - 1 == 1) {
                        pListView.noMoreData(true, false);
                    } else {
                        pListView.noMoreData(true, true);
                    }
                    XLog.i("ycc", "Gjoaoglwaaa==111");
                    fmManager.setPage_fromme(-1);
                }
                if (pListView.ismPullRefreshing()) {
                    pListView.stopRefresh();
                }
            }
        });

        courseManager = new CourseManager(getActivity());
        courseManager.setiCourseCommentList(new CourseManager.ICourseCommentList() {
            @Override
            public void onSuccess(CourseCommentResponse response) {
                // During a pull refresh the old rows are dropped here before the new page is
                // appended, so a refresh replaces the list instead of extending it.
                if (pListView.ismPullRefreshing()) {
                    pListView.stopRefresh();
                    if (beans != null) {
                        beans.clear();
                    }
                }
                int total_pages = 0;
                pListView.noMoreData(false, true);
                try {
                    // If any level of the nested response is missing, total_pages stays 0, which
                    // makes the end check below true for any counter of 1 or more.
                    total_pages = response.getResult().getComment().getResult().getPagination().getTotal_pages();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Applies the same end-of-paging rule as the FmManager callback, using the total
                // taken from the nested comment result.
                if (response == null || courseManager.getPage_fromme() >= total_pages + 1) {
                    if (courseManager.getPage_fromme() - 1 == 1) {
                        pListView.noMoreData(true, false);
                    } else {
                        pListView.noMoreData(true, true);
                    }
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
                        // An empty or missing item list adds nothing and skips the adapter
                        // refresh; the visibility check below still runs on what beans already
                        // holds.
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
                    pListView.setVisibility(View.VISIBLE);
                } else {
                    ll_nothing.setVisibility(View.VISIBLE);
                    pListView.setVisibility(View.GONE);
                }

            }

        });
    }

    public void getPassedArguments() {
        Bundle bundle = this.getArguments();
        if (bundle!=null) {
            obj_type_id = bundle.getInt("obj_type_id");
            current_index=bundle.getInt("current_index");
            obj_id = bundle.getString("obj_id");
            from = bundle.getInt("from");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);




    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_course_detail_comment, null);
        ll_nothing = (LinearLayout) view.findViewById(R.id.rl_nothing);
        pListView = (NoScrollXListView) view.findViewById(R.id.xlistview);
        // Labels the footer, when the list provides one, with a prompt to click for more.
        if (pListView.getmFooterView() != null)
            pListView.getmFooterView().setFooter_text_view("点击加载更多");
        // 允许下拉刷新
        pListView.setPullRefreshEnable(true);
        // 允许更多加载
        pListView.setPullLoadEnable(true);
        // 允许自动加载
        pListView.setAutoLoadEnable(true);

        pListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_INSET);
        pListView.setXListViewListener(this);

        pListView.setHeaderDividersEnabled(false);

        // The adapter is built over the same beans list, so later addAll and clear calls show up
        // after notifyDataSetChanged.
        adapter = new CourseCommentListAdapter(getActivity(), beans, from);
        pListView.setAdapter(adapter);
        beans.clear();
        // Only the FmManager source starts loading here; the CourseManager source waits for
        // passSearchArgument to supply its first page and id.
        if (from == 9) {
            fmManager.setPage_fromme(1);
            fmManager.getCommentList(obj_type_id, current_index, obj_id);
        }


        return view;
    }



    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 and empties the list for whichever source from selects. The
        // return keeps the CourseManager path from also running.
        if (from == 9) {
            fmManager.setPage_fromme(1);
            beans.clear();
            pListView.noMoreData(false, false);
            fmManager.getCommentList(obj_type_id, current_index, obj_id);
            return;
        }
        courseManager.setPage_fromme(1);
        beans.clear();
        pListView.noMoreData(false, false);
        courseManager.getCourseCommentList(id, from);

    }

    @Override
    public void onLoadMore() {
        if (from == 9) {
            // Skips the request while one is already in flight or after paging has ended, which
            // the -1 page counter marks.
            if (!fmManager.isLoading()) {
                if (fmManager.getPage_fromme() != -1) {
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

    @Override
    public void notifyAdapter() {

    }

    /**
     * Takes the first page of results and the course id from the host. Because that page is
     * already shown, the CourseManager counter is set to 2 so the next load-more asks for page 2.
     * With an empty list the counter is left as it was.
     */
    public void passSearchArgument(List<CourseCommentBean> currentSearchlist, String id, int totalPage) {
        this.id = id;
        if (currentSearchlist != null && currentSearchlist.size() > 0) {
            ll_nothing.setVisibility(View.GONE);
            pListView.setVisibility(View.VISIBLE);
            beans.clear();
            beans.addAll(currentSearchlist);
            courseManager.setPage_fromme(2);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        } else {
            ll_nothing.setVisibility(View.VISIBLE);
            pListView.setVisibility(View.GONE);
        }
        judgeData(totalPage);

    }

    private void judgeData(int totalPage) {
        pListView.noMoreData(false, true);
        // After a non-empty first page with totalPage 1, 2 >= 1 + 1 holds and 2 - 1 == 1, so the
        // single-page form of noMoreData is used and the counter becomes -1.
        if (courseManager.getPage_fromme() >= totalPage + 1) {
            if (courseManager.getPage_fromme() - 1 == 1) {
                pListView.noMoreData(true, false);
            } else {
                pListView.noMoreData(true, true);
            }
            courseManager.setPage_fromme(-1);
        }
    }

    @Override
    public void onNoMore() {

    }



}
