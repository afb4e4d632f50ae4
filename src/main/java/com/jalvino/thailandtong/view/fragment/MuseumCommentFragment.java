/*
 * Shows the comments for one object in an XListView, either page by page from NewCommentManager or
 * as one preloaded CommentListBean with no paging. onCreate reads the arguments (object ids, the
 * preloaded bean, the from code), registers with EventBus and installs the callback that appends
 * each fetched page to the shared list. onCreateView builds the list and either starts the first
 * fetch or fills it from the bean. The manager's page counter is reset to 1 before fetching and
 * set to -1 once the last page is reached, which blocks loads from scrolling and from the footer.
 * ReplyEvents whose from code matches this fragment open ReplyActivity.
 */
package com.jalvino.thailandtong.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.jalvino.thailandtong.presenter.user.NewCommentManager;
import com.jalvino.thailandtong.view.activity.user.ReplyActivity;
import com.jalvino.thailandtong.view.adapter.NewCommentAdapter;
import com.bratetra.basecomponet.audioPlayer.FmCommentItemBean;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.eventbean.CommentEvent;
import com.bratetra.basecomponet.common.eventbean.ReplyEvent;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.view.widget.listView.XListView;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public
class MuseumCommentFragment extends BaseFragment implements XListView.IXListViewListener {
    private XListView pListView;


    private NewCommentManager newCommentManager;
    private LinearLayout mNothingRl;

    private boolean isLoading = false;

    /**
     * When arguments exist, a missing key gives 0 from getInt, not this default.
     */
    int current_index = 1;
    String obj_id;

    int obj_type_id;

    /**
     * When non-null, the fragment shows only this bean and never requests pages.
     */
    CommentListBean bean;


    int position_digg;

    NewCommentAdapter newCommentAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read first because onCreateView later relies on from and bean.
        getPassedArguments();
        EventBus.getDefault().register(this);
        newCommentManager = new NewCommentManager(getActivity());

        newCommentManager.setiScenicCommentList(new NewCommentManager.IScenicCommentList() {
            @Override
            public void onSuccess(CommentListBean comment) {
                // A null result appends nothing, and the page check below then treats it as the
                // last page.
                if (comment != null) {
                    list.addAll(comment.getResult().getItems());
                    newCommentAdapter.setList(list);
                }
                if (list != null && list.size() > 0) {
                    mNothingRl.setVisibility(View.GONE);
                    pListView.setVisibility(View.VISIBLE);
                } else {
                    mNothingRl.setVisibility(View.VISIBLE);
                    pListView.setVisibility(View.GONE);
                }
                pListView.noMoreData(false,true);
                // The list is complete once the counter reaches total_pages + 1 (for example 4
                // when total_pages is 3). A counter of 2 here means total_pages is 0 or 1, which
                // gets a different footer state; setting -1 then stops further loads.
                if(comment==null || newCommentManager.getPage_fromme() >= comment.getResult().getPagination().getTotal_pages()+1) {
                    if(newCommentManager.getPage_fromme()-1 == 1){
                        pListView.noMoreData(true,false);
                    }else {
                        pListView.noMoreData(true,true);

                    }
                    XLog.i("ycc", "Gjoaoglwaaa==111");
                    newCommentManager.setPage_fromme(-1);
                }
                if (pListView.ismPullRefreshing()) {
                    pListView.stopRefresh();
                }
            }
        });
    }

    /**
     * Without arguments, every field keeps its declared default.
     */
    public void getPassedArguments() {
        Bundle args = getArguments();
        if (args != null) {
            obj_type_id = args.getInt("obj_type_id");
            current_index = args.getInt("current_index");
            obj_id = args.getString("obj_id");
            bean = (CommentListBean) args.getSerializable("bean");
            from = args.getInt("from");

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void notifyAdapter() {


    }

    int from;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_new_comment_list, null);
        mNothingRl = (LinearLayout) v.findViewById(R.id.rl_nothing);
        pListView = (XListView) v.findViewById(R.id.xlistview);
        // Pull refresh and auto-load are off, so new pages come only from onScroll and the
        // footer's onLoadMore.
        pListView.setPullRefreshEnable(false);
        pListView.setPullLoadEnable(true);
        pListView.setAutoLoadEnable(false);
        pListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        pListView.setXListViewListener(this);
        pListView.setHeaderDividersEnabled(false);
        newCommentAdapter = new NewCommentAdapter(getActivity(), from);
        pListView.setAdapter(newCommentAdapter);
        pListView.setOnScrollListener(new XListView.OnXScrollListener() {
            @Override
            public void onXScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                XLog.i("ycc", "gaoslal==" + firstVisibleItem + "##" + visibleItemCount + "##" + totalItemCount);
                // Loads when no request is running, paging is still open and the last visible row
                // is near the end. For example, 5 + 8 = 13 > 14 - 2 triggers a fetch.
                if (!newCommentManager.isLoading() && newCommentManager.getPage_fromme() != -1
                        && (firstVisibleItem + visibleItemCount) > totalItemCount - 2 ) {
                    XLog.i("ycc", "gaoslal==222==" + firstVisibleItem + "##" + visibleItemCount + "##" + totalItemCount);

                    newCommentManager.getCommentList(obj_type_id, current_index, obj_id);
                }
            }
        });
        // The counter is reset and the list cleared so a recreated view starts again from the
        // first page without duplicates.
        newCommentManager.setPage_fromme(1);
        list.clear();
        if(bean==null){
            newCommentManager.getCommentList(obj_type_id, current_index, obj_id);
        }else{
            // Bean mode sets the counter to -1 so scrolling never fetches. The bean itself goes to
            // index 0 ahead of its items, which is why a raw ArrayList is used.
            pListView.noMoreData(true,false);
            newCommentManager.setPage_fromme(-1);
            List<CommentListBean.Result.ItemsBean> temp = bean.getResult().getItems();
            ArrayList list = new ArrayList(temp);
            list.add(0, bean);
            this.list.addAll(list);
            newCommentAdapter.setList(list);
            newCommentAdapter.notifyDataSetChanged();
        }

        return v;
    }

    /**
     * Shared by the fetch callback, refreshData and the getters; in bean mode element 0 is the
     * bean.
     */
    List<CommentListBean.Result.ItemsBean> list = new ArrayList<CommentListBean.Result.ItemsBean>();

    @Override
    public void onNoMore() {


    }

    @Override
    public void onRefresh() {
        refreshData(null);
    }

    @Override
    public void onLoadMore() {
        // Footer loads happen only in paged mode and only while paging is open.
        if(bean==null) {
            if (newCommentManager.getPage_fromme() != -1) {
                newCommentManager.getCommentList(obj_type_id, current_index, obj_id);
            }
        }
    }

    /**
     * In paged mode this reloads from page 1 and ignores the argument. In bean mode it inserts the
     * new comment at index 1, right after the bean header; that needs the list to already hold the
     * bean.
     */
    public void refreshData(CommentListBean.Result.ItemsBean commentItemBean) {
        if(bean==null) {
            newCommentManager.setPage_fromme(1);
            list.clear();
            pListView.noMoreData(false, false);
            newCommentManager.getCommentList(obj_type_id, current_index, obj_id);
        }else{
            if(commentItemBean!=null) {
                list.add(1, commentItemBean);
                newCommentAdapter.setList(list);
                newCommentAdapter.notifyDataSetChanged();
            }
        }
    }

    public List<CommentListBean.Result.ItemsBean> getComment_list() {
        return list;
    }

    /**
     * The fetch callback and refreshData then work on the list given here.
     */
    public void setComment_list(List<CommentListBean.Result.ItemsBean> comment_list) {
        this.list = comment_list;
    }

    public NewCommentAdapter getAdapter() {
        return newCommentAdapter;
    }

    public void setAdapter(NewCommentAdapter adapter) {
        this.newCommentAdapter = adapter;
    }

    private void diggComment(FmCommentItemBean commentItemBean) {
        // A user who is not logged in gets a request to open LoginActivity posted on the bus, and
        // nothing else happens.
        if (!SmuserManager.isLogin()) {
            ActivityEvent event = new ActivityEvent("open", "LoginActivity");
            EventBus.getDefault().post(event);
            return;
        }
        if (commentItemBean != null) {
            int digg_status = commentItemBean.getIs_upvote();
            if (digg_status != 0) {
            }

        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate, so the bus keeps no reference after destruction.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(CommentEvent commentEvent) {

    }

    /**
     * The request goes through getActivity(), so the result arrives in the host activity, not in
     * this fragment.
     */
    private final int REQUEST_CODE = 111;

    public void onEventMainThread(ReplyEvent replyEvent) {
        // Only from codes 7 and 8 are handled, and only by the fragment whose own from code
        // matches, so just one of several registered fragments reacts.
        if (replyEvent.getFrom() == 7 || replyEvent.getFrom() == 8) {
            if (replyEvent.getFrom() ==from) {
                Intent in = new Intent(getActivity(), ReplyActivity.class);
                String nickname = replyEvent.getNickname();
                // This local obj_id comes from the event and shadows the field.
                String obj_id = replyEvent.getObj_id();
                String reply_comment_id = replyEvent.getReply_comment_id();
                in.putExtra("obj_id", obj_id);
                in.putExtra("reply_comment_id", reply_comment_id);
                in.putExtra("obj_type_id", replyEvent.getMain_obj_type_id());
                in.putExtra("nickname", nickname);
                getActivity().startActivityForResult(in, REQUEST_CODE);
            }
        }

    }
}
