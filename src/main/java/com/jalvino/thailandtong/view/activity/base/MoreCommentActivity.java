/*
 * Shows the comments for one item, chosen by the id and from extras that the static open methods
 * put in the launching Intent. initView reads those extras, builds the header photo grid and the
 * comment list, then asks CommentListManager for page 1. Its onSuccess callback picks the list by
 * from ("show" reads zhanlan_comment, other values read comment_list) and switches between the
 * list and the empty view. A ReplyEvent whose where is "Destination" opens a reply popup whose
 * text goes to ImpressionManager, and a successful reply resets page to 1 and reloads. The fields
 * id, from, page and activity are shared by all these callbacks.
 */
package com.jalvino.thailandtong.view.activity.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.databinding.ActivityCommentMoreBinding;
import com.jalvino.thailandtong.model.bean.response.CommentImgsBean;
import com.jalvino.thailandtong.model.bean.response.CommentResponse;
import com.jalvino.thailandtong.model.bean.response.NewCommentListResponse;
import com.jalvino.thailandtong.presenter.impression.ImpressionManager;
import com.jalvino.thailandtong.presenter.scenic.CommentListManager;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.OwnerCommentActivity;
import com.jalvino.thailandtong.view.adapter.CommentSharePicAdapter;
import com.jalvino.thailandtong.view.adapter.ShowCommentAdapter;
import com.jalvino.thailandtong.view.widget.customdialog.LoadingDialog;
import com.jalvino.thailandtong.view.widget.view.EditTextPopupWindow;
import com.bratetra.basecomponet.common.eventbean.ActivityEvent;
import com.bratetra.basecomponet.common.eventbean.MessageEvent;
import com.bratetra.basecomponet.common.eventbean.ReplyEvent;
import com.bratetra.basecomponet.common.utils.DialogUtil;
import com.bratetra.basecomponet.common.utils.KeyBoardUtil;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivityEx;
import com.bratetra.basecomponet.showBigPhoto.PicBean;
import com.bratetra.basecomponet.showBigPhoto.VideoBean;
import com.bratetra.basecomponet.umeng.BaseResponseBean;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity bound to ActivityCommentMoreBinding that also handles taps on the write-comment text
 * and the exit icon through onClick.
 */
public class MoreCommentActivity extends BaseActivityEx<ActivityCommentMoreBinding> implements View.OnClickListener {
    /**
     * Only message id 20003 acts: it re-requests the current page for the same id and from. Other
     * ids are ignored. ThreadMode.MAIN delivers the event on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        switch (event.getEventId()) {
            case 20003:
                commentListManager.getCommentList(id, "" + page, from);
                break;
        }
    }

    /**
     * Item decoration for the photo grid that pads each cell by space pixels on the left and right
     * only. With the 1dp used in setImpressionDestinationImg, neighbouring cells end up 2dp apart
     * and the outer edges get 1dp.
     */
    public class SpaceItemDecoration3 extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration3(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
        }
    }
    /**
     * Sends replies. It is created in initView, and the popup's send click skips the request while
     * it is still null.
     */
    ImpressionManager mImpressionManager;
    /**
     * Current reply popup, rebuilt for every accepted ReplyEvent and dismissed by the reply
     * success callback.
     */
    EditTextPopupWindow editTextPopupWindow;
    /**
     * Comment being replied to. It is set when the popup opens and cleared to an empty string
     * after a successful reply.
     */
    String reply_comment_id;

    /**
     * Only events whose where is "Destination" act. Logged-out users trigger an ActivityEvent
     * asking to open LoginActivity. Logged-in users get a popup whose hint is the reply prefix
     * followed by the event's nickname.
     */
    public void onEventMainThread(ReplyEvent replyEvent) {
        if (replyEvent.getWhere() != null) {
            if (replyEvent.getWhere().equals("Destination")) {
                if (!SmuserManager.isLogin()) {
                    ActivityEvent activityEvent = new ActivityEvent("open", "LoginActivity");
                    EventBus.getDefault().post(activityEvent);
                } else {
                    editTextPopupWindow = new EditTextPopupWindow(activity, binding.activityRoot, new EditTextPopupWindow.IListener() {
                        @Override
                        public void onClick(String content) {
                            // Sends only when ErrorCorrectionActivity.isFastClick() returns false,
                            // then shows the progress dialog that the reply success callback
                            // dismisses.
                            if (!ErrorCorrectionActivity.isFastClick()){
                            if (mImpressionManager != null) {
                                mDialogUtil.show();
                                mImpressionManager.replyComment(reply_comment_id, content);
                            }
                                }
                        }

                        @Override
                        public void onDismiss() {
                            // Moves focus to the root first, then forces the keyboard shut after a
                            // 100 ms delay posted on the root view.
                            binding.activityRoot.requestFocus();
                            binding.activityRoot.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    KeyBoardUtil.closeKeyboardForcely(activity);
                                }
                            }, 100);


                        }
                    }, "回复" + replyEvent.getNickname() + ":");
                    // Stored after the popup is built but before it is shown, so the send click
                    // uses this event's comment id.
                    reply_comment_id = replyEvent.getReply_comment_id();
                    editTextPopupWindow.show();
                }
            }
        }
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_comment_more;
    }

    /**
     * Order matters here: activity must be assigned before setImpressionDestinationImg, which
     * hands it to the grid layout manager and the picture adapter.
     */
    @Override
    protected void initView() {
        activity = this;
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        picurl = getIntent().getStringExtra("picurl");
        commentImg = (CommentImgsBean) getIntent().getSerializableExtra("commentImg");
        setImpressionDestinationImg(commentImg);
        from = getIntent().getStringExtra("from");
        vods = (List<VideoBean>) getIntent().getSerializableExtra("vods");
        pics = (List<PicBean>) getIntent().getSerializableExtra("photos");

        commentListManager = new CommentListManager(this);
        rv_comment_list = (RecyclerView) findViewById(R.id.rv_comment_list);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_dianping = (TextView) findViewById(R.id.tv_dianping);
        rl_nothing = (LinearLayout) findViewById(R.id.rl_nothing);
        iv_exit = (ImageView) findViewById(R.id.iv_exit);
        tv_dianping.setOnClickListener(this);
        iv_exit.setOnClickListener(this);
        swipeRefreshView = (SwipeRefreshLayout) findViewById(R.id.sw_refreshlayout);
        showCommentAdapter = new ShowCommentAdapter(activity,from);
        rv_comment_list.setLayoutManager(new LinearLayoutManager(activity));
        rv_comment_list.setAdapter(showCommentAdapter);
        // The loading dialog stays up until onSuccess with a non-null response or onFailure
        // dismisses it.
        LoadingDialog.DShow(activity);
        // The title depends on from. scenicintro and museum, Destination and show each get their
        // own text, and any other value, or null, keeps the layout's title.
        if (from!=null){
            if (from.equals("scenicintro")||from.equals("museum")) {
                tv_title.setText("TA们眼中的"+name);
            }else if (this.from.equals("Destination")){
                tv_title.setText("印象"+name);
            }
            else if (this.from.equals("show")){
                tv_title.setText("TA们说");
            }
        }
        // Requests page 1, with the page number sent as a string, for example "1".
        commentListManager.getCommentList(id, "" + page, from);
        // Likes require login. A logged-out user sees a toast and LoginActivity. Otherwise
        // dopraise receives the item id, its view, the current like state and the position.
        showCommentAdapter.setOnItemClick(new ShowCommentAdapter.OnItemClick() {
            @Override
            public void praise(int position, String id, View view, boolean islike) {
                if (!SmuserManager.isLogin()) {
                    ToastUtil.showLongToast(activity, R.string.please_login_first);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    commentListManager.dopraise(id, view, islike, position);
                }
            }
        });
        // Response handling branches on from: "show" reads zhanlan_comment, and every other value
        // reads comment_list. In each branch, page 1 either replaces the adapter data or clears it
        // and shows the empty view. Later pages append their results, and otherwise the adapter is
        // marked through setIsLoadMore.
        commentListManager.setiCommentList(new CommentListManager.ICommentList() {
            @Override
            public void onSuccess(NewCommentListResponse response) {
                if (response!=null){
                    if (from.equals("show")){
                        if (response.getResult().getZhanlan_comment().getResult().getItems().size()>0){
                            rl_nothing.setVisibility(View.GONE);
                            rv_comment_list.setVisibility(View.VISIBLE);
                            showCommentAdapter.setData(response.getResult().getZhanlan_comment().getResult().getItems());
                        }else {
                            rv_comment_list.setVisibility(View.GONE);
                            rl_nothing.setVisibility(View.VISIBLE);
                        }
                        // Page 1 with 0 items clears the adapter, hides the whole refresh layout
                        // and shows the empty view. Page 1 with items sets the data again and
                        // shows the refresh layout.
                        if (response.getResult().getZhanlan_comment().getResult().getItems().size() == 0 && page == 1) {
                            showCommentAdapter.clearAllList();
                            swipeRefreshView.setVisibility(View.GONE);
                            rl_nothing.setVisibility(View.VISIBLE);
                        } else if (page == 1) {
                            showCommentAdapter.setData(response.getResult().getZhanlan_comment().getResult().getItems());
                            swipeRefreshView.setVisibility(View.VISIBLE);
                            rl_nothing.setVisibility(View.GONE);
                        }

                        // Page 2 or later with items appends them. An empty later page, or any
                        // page 1 result, calls setIsLoadMore.
                        if (response.getResult().getZhanlan_comment().getResult().getItems().size() != 0 && page > 1) {
                            showCommentAdapter.add(response.getResult().getZhanlan_comment().getResult().getItems());
                        } else {
                            showCommentAdapter.setIsLoadMore();
                        }
                    }else {
                        if (from.equals("Destination")) {
                            if (response.getResult().getComment_list().getResult().getItems().size()>0){
                                rl_nothing.setVisibility(View.GONE);
                                rv_comment_list.setVisibility(View.VISIBLE);
                                showCommentAdapter.setData(response.getResult().getComment_list().getResult().getItems());
                                showCommentAdapter.notifyDataSetChanged();
                                // Each non-empty Destination response installs the same
                                // login-gated praise handler on the adapter again, replacing the
                                // one set in initView.
                                showCommentAdapter.setOnItemClick(new ShowCommentAdapter.OnItemClick() {
                                    @Override
                                    public void praise(int position, String id, View view, boolean islike) {
                                        if (!SmuserManager.isLogin()) {
                                            ToastUtil.showLongToast(activity, R.string.please_login_first);
                                            Intent intent = new Intent(activity, LoginActivity.class);
                                            activity.startActivity(intent);
                                        } else {
                                            commentListManager.dopraise(id, view, islike, position);
                                        }
                                    }
                                });

                            }else {
                                rv_comment_list.setVisibility(View.GONE);
                                rl_nothing.setVisibility(View.VISIBLE);
                            }

                            int m = response.getResult().getComment_list().getResult().getItems().size();
                            // Same page rules as the show branch, applied to comment_list: page 1
                            // with 0 items clears and shows the empty view, and page 1 with items
                            // sets data and shows the refresh layout.
                            if (response.getResult().getComment_list().getResult().getItems().size() == 0 && page == 1) {
                                showCommentAdapter.clearAllList();
                                swipeRefreshView.setVisibility(View.GONE);
                                rl_nothing.setVisibility(View.VISIBLE);
                            } else if (page == 1) {
                                showCommentAdapter.setData(response.getResult().getComment_list().getResult().getItems());
                                swipeRefreshView.setVisibility(View.VISIBLE);
                                rl_nothing.setVisibility(View.GONE);
                            }
                            if (response.getResult().getComment_list().getResult().getItems().size() != 0 && page > 1) {
                                showCommentAdapter.add(response.getResult().getComment_list().getResult().getItems());
                            } else {
                                showCommentAdapter.setIsLoadMore();
                            }
                        }else {
                            // A null item list dismisses the loading dialog and returns here.
                            if (response.getResult().getComment_list().getResult().getItems()==null) {
                                LoadingDialog.DDismiss();
                                return;
                            }
                            if (response.getResult().getComment_list().getResult().getItems().size()>0){
                                rl_nothing.setVisibility(View.GONE);
                                rv_comment_list.setVisibility(View.VISIBLE);
                                showCommentAdapter.setData(response.getResult().getComment_list().getResult().getItems());
                            }else {
                                rv_comment_list.setVisibility(View.GONE);
                                rl_nothing.setVisibility(View.VISIBLE);
                            }

                            if (response.getResult().getComment_list().getResult().getItems().size() == 0 && page == 1) {
                                showCommentAdapter.clearAllList();
                                swipeRefreshView.setVisibility(View.GONE);
                                rl_nothing.setVisibility(View.VISIBLE);
                            } else if (page == 1) {
                                showCommentAdapter.setData(response.getResult().getComment_list().getResult().getItems());
                                swipeRefreshView.setVisibility(View.VISIBLE);
                                rl_nothing.setVisibility(View.GONE);
                            }
                            // The append test here is page > 1 alone, because null lists already
                            // returned above. An empty later page is therefore appended instead of
                            // reaching setIsLoadMore.
                            if (response.getResult().getComment_list().getResult().getItems() != null&&page > 1){
                                showCommentAdapter.add(response.getResult().getComment_list().getResult().getItems());
                            } else {
                                showCommentAdapter.setIsLoadMore();
                            }
                        }
                    }

                        // In this callback the loading dialog shown in initView is dismissed only
                        // for a non-null response. onFailure dismisses it too.
                        LoadingDialog.DDismiss();
                }
            }

            @Override
            public void onFailure() {
                LoadingDialog.DDismiss();
            }
        });
        // Both praise callbacks are left empty.
        commentListManager.setiPraise(new CommentListManager.IPraise() {
            @Override
            public void onSuccess(CommentResponse commentResponse, View view, boolean islike, int position) {
            }

            @Override
            public void onFailure() {

            }
        });
        // The pull-to-refresh gesture is off. The layout is only shown or hidden by the list
        // callback.
        swipeRefreshView.setEnabled(false);
        mDialogUtil = new DialogUtil(activity);
        mImpressionManager = new ImpressionManager(activity);
        // Error code "1" hides the keyboard, closes the popup, clears reply_comment_id, shows a
        // success toast and reloads page 1. Any other code toasts the server's error message. Any
        // exception in this handler is printed and swallowed.
        mImpressionManager.setiCommentReply(new ImpressionManager.ICommentReply() {
            @Override
            public void onSuccess(BaseResponseBean responseBean) {
                try {
                    // Dismissed first, so the progress dialog closes whatever the result.
                    mDialogUtil.dismiss();
                    if (responseBean.getErrorCode().equals("1")) {
                        KeyBoardUtil.hideSystemKeyBoard(activity);
                        editTextPopupWindow.dismiss();
                        reply_comment_id = "";
                        ToastUtil.showLongToast(activity, "回复成功");
                        refreshData();
                    } else {
                        ToastUtil.showLongToast(activity, responseBean.getErrorMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    /**
     * tv_dianping opens OwnerCommentActivity for this item with id, name, picurl, the source value
     * and an empty last argument. iv_exit finishes the activity.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_dianping:
                if (from.equals("show")){
                    OwnerCommentActivity.open(activity, id, name, picurl, "show","");
                }else {
                    OwnerCommentActivity.open(activity, id, name, picurl, from,"");
                }
                break;
            case R.id.iv_exit:
                finish();
                break;
        }
    }

    /**
     * Starts this screen without a commentImg extra, so setImpressionDestinationImg receives null
     * and hides the photo strip.
     */
    public static void open(Activity activity, String id, String name, String picurl, String from, Serializable pics,Serializable vods) {
        Intent intent = new Intent(activity, MoreCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("picurl", picurl);
        intent.putExtra("from", from);
        intent.putExtra("photos", pics);
        intent.putExtra("vods", vods);
        activity.startActivity(intent);
    }
    /**
     * Same as the other open method, plus the CommentImgsBean that fills the header photo grid.
     */
    public static void open(Activity activity, String id, String name, String picurl, String from,CommentImgsBean commentImgsBean, Serializable pics,Serializable vods) {
        Intent intent = new Intent(activity, MoreCommentActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        intent.putExtra("picurl", picurl);
        intent.putExtra("commentImg",commentImgsBean);
        intent.putExtra("from", from);
        intent.putExtra("photos", pics);
        intent.putExtra("vods", vods);

        activity.startActivity(intent);
    }


    /**
     * Context for dialogs, adapters and launches, assigned to this at the start of initView.
     */
    Activity activity;
    String id = "";
    String name = "";
    String picurl = "";
    /**
     * Selects the title, which response list is read, and the picture type passed to
     * PictureGridActivity.
     */
    String from = "";
    RecyclerView rv_comment_list;
    LinearLayout rl_nothing;
    TextView tv_title;
    TextView tv_dianping;
    CommentListManager commentListManager;
    private ShowCommentAdapter showCommentAdapter;
    /**
     * Page number starting at 1. Page 1 replaces the list and higher pages append to it.
     * refreshData resets it to 1.
     */
    int page = 1;
    SwipeRefreshLayout swipeRefreshView;
    ImageView iv_exit;
    private DialogUtil mDialogUtil;


    private CommentImgsBean commentImg;
    /**
     * Grid entries: at most four images plus one placeholder whose img_url is "1", which acts as
     * the comment button.
     */
    List<CommentImgsBean.Result.ItemsBean> imgList = new ArrayList<>();
    CommentSharePicAdapter commentSharePicAdapter;
    /**
     * Filled from the photos and vods extras and forwarded to PictureGridActivity. A missing extra
     * makes getSerializableExtra return null, which replaces these empty defaults.
     */
    private List<PicBean> pics = new ArrayList<PicBean>();
    private List<VideoBean> vods = new ArrayList<VideoBean>();


    /**
     * Builds the five-column photo grid from commentImg, or hides the share-photo strip and
     * returns when it is null.
     */
    public void setImpressionDestinationImg(CommentImgsBean commentImg) {
        if (commentImg == null) {
            binding.llSharePhoto.setVisibility(View.GONE);
            return;
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 5);
        commentSharePicAdapter = new CommentSharePicAdapter(activity, gridLayoutManager, imgList);
        binding.rvCommentPic.setLayoutManager(gridLayoutManager);
        binding.rvCommentPic.addItemDecoration(new SpaceItemDecoration3(DisplayUtil.dip2px(getApplicationContext(), 1)));
        binding.rvCommentPic.setAdapter(commentSharePicAdapter);
        // A tap on the placeholder (img_url "1") sends logged-out users to login and opens
        // OwnerCommentActivity otherwise. A tap on a photo opens PictureGridActivity with a type
        // derived from from: scenicintro and museum give 0, Destination 1, show 2, and anything
        // else -1.
        commentSharePicAdapter.setOnItemClick(position -> {

            //点评按钮
            if (imgList.get(position).getImg_url().equals("1")) {
                if (!SmuserManager.isLogin()) {
                    ToastUtil.showLongToast(activity, R.string.please_login_first);
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                } else {
                    if (SmuserManager.isLogin()) {
                        OwnerCommentActivity.open(activity, id, name, picurl, from,"");
                    } else {
                        LoginActivity.open(activity, LoginActivity.class);
                    }
                }
            } else {
                int type = -1;
                if (from.equals("scenicintro")) {
                    type = 0;
                }else if (from.equals("museum")){
                    type = 0;
                }
                else if ("Destination".equals(from)) {
                    type = 1;
                } else if ("show".equals(from)) {
                    type = 2;
                }
                PictureGridActivity.open(activity, "" + id, (Serializable) pics, (Serializable) vods, type);
            }

        });
        // Copies the first four items, adds a placeholder at index 4 and drops the rest, then
        // appends a placeholder unless the list already holds 5 entries. For example, 2 items give
        // 2 photos plus a placeholder (3 entries), 4 items give 5, and 7 items give 4 photos plus
        // the index-4 placeholder (5, nothing appended). 0 items give a lone placeholder. Exactly
        // one placeholder results, and it is always last.
        if (commentImg.getResult() != null) {
            imgList.clear();
            for (int i = 0; i < commentImg.getResult().getItems().size(); i++) {
                if (i < 4) {
                    imgList.add(commentImg.getResult().getItems().get(i));
                } else {
                    if (i == 4) {
                        CommentImgsBean.Result.ItemsBean itemsBean = new CommentImgsBean.Result.ItemsBean();
                        itemsBean.setImg_url("1");
                        imgList.add(itemsBean);
                    }
                }
            }
            //添加点评按钮
            CommentImgsBean.Result.ItemsBean itemsBean = new CommentImgsBean.Result.ItemsBean();
            itemsBean.setImg_url("1");
            if (imgList.size() == 0 || imgList.size() != 5) {
                imgList.add(imgList.size(), itemsBean);
            }

            commentSharePicAdapter.setPic(imgList);
        }
    }

    /**
     * Restarts from the first page with the same id and from. The null check skips the request
     * until initView has created the manager.
     */
    private void refreshData() {
        page = 1;
        if (commentListManager!=null){
            commentListManager.getCommentList(id,""+page,from);
        }

    }
}
