/*
 * Shows a paged list of comments for one object or, when a comment bean is passed in the
 * arguments, that single comment followed by its replies. In list mode, pages are fetched through
 * FmManager when the user scrolls near the end or asks for more, and each page is appended to
 * comment_list. Once the last page arrives, the manager's page counter is set to -1, which stops
 * further requests until refreshData resets it to 1. Like toggles and reply requests arrive as
 * EventBus events, so the fragment registers in onCreate and unregisters in onDestroy.
 */
package com.jalvino.thailandtong.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.activity.user.ReplyActivity;
import com.bratetra.basecomponet.audioPlayer.FmCommentItemBean;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.eventbean.CommentEvent;
import com.bratetra.basecomponet.common.eventbean.ReplyEvent;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.view.widget.listView.XListView;
import com.bratetra.basecomponet.umeng.BaseResponseBean;
import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.bratetra.fmmodule.model.FmCommentListResponse;
import com.bratetra.fmmodule.presenter.FmManager;
import com.bratetra.fmmodule.view.adapter.FmCommentListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:
 * 展览点评界面
 */

public class ExhibitionFragment extends BaseFragment implements XListView.IXListViewListener{

    private FmManager fmManager;
    private LinearLayout mNothingRl;
    private XListView pListView;
    private boolean isLoading = false;
    /**
     * Request parameters read from the arguments and passed unchanged to every getCommentList
     * call.
     */
    int obj_type_id;
    int current_index = 1;
    String obj_id;
    /**
     * Non-null means detail mode: the fragment shows this comment and its replies, requests no
     * pages, and refreshData inserts new replies instead of reloading.
     */
    FmCommentItemBean bean;
    /**
     * Source tag handed to the adapter and compared with ReplyEvent.getFrom, so only replies meant
     * for this instance open the reply screen.
     */
    int from;
    List<FmCommentItemBean> comment_list=new ArrayList<>();
    FmCommentListAdapter adapter;
    /**
     * Index and bean of the comment whose like is in flight; the CommentEvent handler sets them
     * and the like callback reads them back.
     */
    int position_digg;
    FmCommentItemBean cur_digg_bean;

    /**
     * The reply screen is started from the host activity, so its result comes back to the activity
     * under this code.
     */
    private final int REQUEST_CODE=111;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPassedArguments();
        EventBus.getDefault().register(this);
        fmManager = new FmManager(getActivity());
        fmManager.setiFmCommentList(new FmManager.IFmCommentList() {
            @Override
            public void onSuccess(FmCommentListResponse response) {
                if (response != null) {
                    int scroll_y=pListView.getScrollY();
                    comment_list.addAll(response.getResult().getItems());
                    adapter.setFmCommentItemBeans(comment_list);
                    adapter.notifyDataSetChanged();
                }
                // The empty placeholder replaces the list whenever nothing has been loaded,
                // including after a null first response.
                if (comment_list != null && comment_list.size() > 0) {
                    mNothingRl.setVisibility(View.GONE);
                    pListView.setVisibility(View.VISIBLE);
                } else {
                    mNothingRl.setVisibility(View.VISIBLE);
                    pListView.setVisibility(View.GONE);
                }
                pListView.noMoreData(false, true);
                // Last-page check: with 3 total pages, the block runs once the manager's counter
                // reads 4 or more. A null response is also treated as the end.
                if (response == null || fmManager.getPage_fromme() >= response.getResult().getPagination().getTotal_pages() + 1) {
                    // A counter of 2 means only one page was loaded, and that case gets a
                    // different noMoreData flag than a multi-page list.
                    if (fmManager.getPage_fromme() - 1 == 1) {
                        pListView.noMoreData(true, false);
                    } else {
                        pListView.noMoreData(true, true);
                    }
                    XLog.i("ycc", "Gjoaoglwaaa==111");
                    // The -1 sentinel makes onScroll and onLoadMore skip requests until
                    // refreshData sets the counter back to 1.
                    fmManager.setPage_fromme(-1);
                }
                if (pListView.ismPullRefreshing()) {
                    pListView.stopRefresh();
                }
            }
        });

        fmManager.setiFmCommentLike(new FmManager.IFmCommentLike() {
            @Override
            public void onSuccess(BaseResponseBean bean) {
                // Local state changes only on a success code. The count is a string, so it is
                // parsed, adjusted and written back: "12" with is_upvote 0 becomes "13" with
                // is_upvote 1.
                if (bean.getErrorCode().equals("1")&&cur_digg_bean!=null) {
                    int upvote_cnt=Integer.parseInt(cur_digg_bean.getUpvote_cnt());
                    if(cur_digg_bean.getIs_upvote()==0) {
                        upvote_cnt++;
                        cur_digg_bean.setIs_upvote(1);
                    }
                    else if(cur_digg_bean.getIs_upvote()==1)
                    {
                        upvote_cnt--;
                        cur_digg_bean.setIs_upvote(0);
                    }
                    cur_digg_bean.setUpvote_cnt(upvote_cnt+"");
                    // The bounds check covers the list having been cleared or shortened by a
                    // refresh while the like request was pending.
                    if(comment_list.size()>position_digg)
                    {
                        comment_list.set(position_digg,cur_digg_bean);
                        getAdapter().notifyDataSetChanged();
                    }
                }
            }
        });

    }

    /**
     * Without a bundle the fields keep their defaults (current_index 1, bean null, so list mode);
     * a bundle missing a key yields 0 or null for it.
     */
    public void getPassedArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            obj_type_id=bundle.getInt("obj_type_id");
            current_index=bundle.getInt("current_index");
            obj_id=bundle.getString("obj_id");
            bean= (FmCommentItemBean) bundle.getSerializable("bean");
            from=bundle.getInt("from");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_comment_list, null);
        mNothingRl = (LinearLayout) rootView.findViewById(R.id.rl_nothing);
        pListView = (XListView) rootView.findViewById(R.id.xlistview);
        pListView.setPullRefreshEnable(false);
        pListView.setPullLoadEnable(true);
        pListView.setAutoLoadEnable(false);
        pListView.setScrollBarStyle(ListView.SCROLLBARS_OUTSIDE_OVERLAY);
        pListView.setXListViewListener(this);
        pListView.setHeaderDividersEnabled(false);
        // The adapter is created before any request is sent, so the callbacks always have
        // something to fill.
        adapter=new FmCommentListAdapter(getActivity(),from);
        pListView.setAdapter(adapter);
        pListView.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                XLog.i("ycc", "gaoslal==" + firstVisibleItem + "##" + visibleItemCount + "##" + totalItemCount);
                // Auto-load runs only in list mode, with no request in flight and more pages left.
                // For example, first 8, visible 5 and total 14 gives 13 > 12, so the next page is
                // fetched.
                if (bean == null && !fmManager.isLoading() && fmManager.getPage_fromme() != -1) {
                    if (firstVisibleItem + visibleItemCount > totalItemCount - 2) {
                        XLog.i("ycc", "gaoslal==222==" + firstVisibleItem + "##" + visibleItemCount + "##" + totalItemCount);
                        fmManager.getCommentList(obj_type_id,current_index,obj_id);
                    }
                }
            }

            @Override
            public void onXScrolling(View view) {

            }
        });
        // Paging and the list are reset each time the view is created, so a recreated view does
        // not append to old items.
        fmManager.setPage_fromme(1);
        comment_list.clear();
        if(bean==null)
        {
                fmManager.getCommentList(obj_type_id,current_index,obj_id);
        }
        else {
            // Detail mode puts the root comment at index 0 with its replies after it, which is why
            // refreshData inserts a new reply at index 1. comment_list holds the same items so
            // like lookups by position work.
            pListView.noMoreData(true,false);
            ArrayList<FmCommentItemBean> temp=new ArrayList<>(bean.getReplys());
            temp.add(0,bean);
            comment_list.addAll(temp);
            adapter.setFmCommentItemBeans(temp);
            adapter.notifyDataSetChanged();
        }

        return rootView;
    }

    @Override
    public void onRefresh() {
        // Passing null reloads everything in list mode and does nothing in detail mode.
        refreshData(null);
    }

    @Override
    public void onLoadMore() {
        // Uses the same guards as the scroll listener, so manual load-more and auto-load share one
        // in-flight check and one end check.
        if(bean==null) {
            if (!fmManager.isLoading() && fmManager.getPage_fromme() != -1) {
                fmManager.getCommentList(obj_type_id, current_index, obj_id);
            }
        }
    }

    @Override
    public void notifyAdapter() {

    }

    public void refreshData(FmCommentItemBean bean)
    {
        // The parameter shadows the field: this.bean selects the mode, and bean is the new reply
        // to show.
        if (this.bean == null) {
            fmManager.setPage_fromme(1);
            comment_list.clear();
            pListView.noMoreData(false, false);
            fmManager.getCommentList(obj_type_id, current_index, obj_id);
        }
        else
        {
            if(bean!=null)
            {
                // Index 1 places the newest reply directly under the root comment; from here on
                // the adapter shows comment_list itself.
                comment_list.add(1,bean);
                adapter.setFmCommentItemBeans(comment_list);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onNoMore() {

    }

    public List<FmCommentItemBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<FmCommentItemBean> comment_list) {
        this.comment_list = comment_list;
    }

    public FmCommentListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FmCommentListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onEventMainThread(CommentEvent commentEvent)
    {
        if(commentEvent.getBean()!=null)
        {
            cur_digg_bean=commentEvent.getBean();
            position_digg=commentEvent.getPosition();
            // Events reach every registered instance, so the position must be in range and hold
            // the same comment id before this fragment sends a like.
            if(comment_list.size()>position_digg&&comment_list.get(position_digg).getId().equals(cur_digg_bean.getId()))
            {
                diggComment(cur_digg_bean);
            }
        }
    }

    private void diggComment(FmCommentItemBean bean)
    {
        // For a logged-out user, a request to open the login screen is posted instead of a like
        // call.
        if (!SmuserManager.isLogin()) {
            ActivityEvent activityEvent=new ActivityEvent("open","LoginActivity");
            EventBus.getDefault().post(activityEvent);
            return;
        }
        if (bean != null) {
            // Sends 1 for a comment not yet liked and 2 for a liked one; any other is_upvote value
            // sends nothing.
            if (bean.getIs_upvote() == 0) {
                fmManager.like(bean.getId(), 1, 5);
            } else if (bean.getIs_upvote() == 1) {
                fmManager.like(bean.getId(), 2, 5);
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(ReplyEvent replyEvent)
    {
        // Acts only when from is 7 or 8 and equals this fragment's own from, so only the matching
        // instance handles the event.
        if((replyEvent.getFrom()==7||replyEvent.getFrom()==8)&&replyEvent.getFrom()==from)
        {
            Intent intent=new Intent(getActivity(), ReplyActivity.class);
            intent.putExtra("obj_id", replyEvent.getObj_id());
            intent.putExtra("reply_comment_id", replyEvent.getReply_comment_id());
            intent.putExtra("obj_type_id", replyEvent.getMain_obj_type_id());
            intent.putExtra("nickname", replyEvent.getNickname());
            getActivity().startActivityForResult(intent, REQUEST_CODE);

        }
    }

}
