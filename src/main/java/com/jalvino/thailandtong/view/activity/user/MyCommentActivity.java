/*
 * Lists the signed-in user's own comments in a swipe-menu list, where a left swipe reveals a
 * single delete button. onCreate calls initView, which sets up the URLs, the list and its delete
 * menu and then reads the stored user info and access token. loadData then fetches the comments
 * into the shared comments list that AppAdapter renders. A delete removes the swiped entry from
 * that same list only after the server answers with error code "1", and it switches to the empty
 * view once nothing is left.
 */
package com.jalvino.thailandtong.view.activity.user;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.ImageLoader.core.MainImageLoader;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.request.CommentListRequest;
import com.jalvino.thailandtong.model.bean.request.DeleteCommentRsquest;
import com.jalvino.thailandtong.model.bean.response.CommentListResponse;
import com.jalvino.thailandtong.model.bean.response.CommentsEntity;
import com.jalvino.thailandtong.view.widget.swipemenulistview.SwipeMenu;
import com.jalvino.thailandtong.view.widget.swipemenulistview.SwipeMenuCreator;
import com.jalvino.thailandtong.view.widget.swipemenulistview.SwipeMenuItem;
import com.jalvino.thailandtong.view.widget.swipemenulistview.SwipeMenuListView;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.JsonAbsRequest;
import com.litesuits.http.request.content.JsonBody;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratetra.basecomponet.common.config.APIURL;
import com.bratetra.basecomponet.common.presenter.EncryptionManager;
import com.bratetra.basecomponet.common.tips.LoadingDialog;
import com.bratetra.basecomponet.common.utils.LiteHttpUtils;
import com.bratetra.basecomponet.common.utils.NetUtils;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.utils.view.ToastUtil;
import com.bratetra.basecomponet.common.view.activity.BaseActivity;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;
import com.bratetra.basecomponet.umeng.BaseResponseBean;
import com.bratetra.basecomponet.user.model.AccountInfoBean;

import java.util.ArrayList;
import java.util.List;

public class MyCommentActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mBackIv;
    private TextView mRightTv;
    private TextView mTitle;
    /**
     * Width of the delete button in pixels, converted from 70 dp in initView.
     */
    private int menuWidth;

    private String accessToken;
    private String mCommentListUrl;
    private String mDeleteUrl;
    private Activity activity;
    private AccountInfoBean info;

    private SwipeMenuListView smListview;
    private LinearLayout mNothingRl;

    private AppAdapter adapter;
    /**
     * One list instance is shared by the adapter, loadData and deleteComment; loadData refills it
     * in place rather than replacing it.
     */
    private List<CommentsEntity> comments;

    private MainImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before initView, because the menu creator, the adapter and the toasts all use
        // activity as their context.
        activity = this;
        setContentView(R.layout.activity_my_comment);
        imageLoader = new MainImageLoader(this, getClass().getName());
        initView();
        loadData();
    }

    private void initView() {
        mCommentListUrl = APIURL.URL_MY_COMMENT();
        mDeleteUrl = APIURL.URL_DELETE_COMMENT();
        menuWidth = DisplayUtil.dip2px(activity, 70);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mBackIv = (ImageView) findViewById(R.id.iv_exit);
        mBackIv.setOnClickListener(this);
        mTitle.setText(R.string.my_comment);
        mRightTv = (TextView) findViewById(R.id.tv_right);
        comments = new ArrayList<>();
        adapter = new AppAdapter();
        smListview = (SwipeMenuListView) findViewById(R.id.sm_listview);
        mNothingRl = (LinearLayout) findViewById(R.id.rl_nothing);

        // The creator adds only the delete item to each row's menu, so the click listener below
        // ignores the item index and always deletes.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem openItem = new SwipeMenuItem(activity);
                // set item background
                openItem.setBackground(R.color.delete_bg);
                // set item width
                openItem.setWidth(menuWidth);
                // set item title
                openItem.setTitle("删除");
                // set item title fontsize
                openItem.setTitleSize(14);
                // set item title font color
                openItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(openItem);
            }
        };
        // set creator
        smListview.setMenuCreator(creator);
        smListview.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        smListview.setAdapter(adapter);

        smListview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                deleteComment(position);
                return false;
            }
        });
        // Read here, before loadData runs, because the request needs accessToken and every row
        // shows the nickname and avatar from info.
        info = SharedPreference.getUserInfo();
        accessToken = EncryptionManager.getAccessToken();
    }

    private void deleteComment(final int position) {
        // The entity is captured now and later removed by object rather than by index, so if the
        // list changed while the request was in flight, the reply still removes the right comment.
        final CommentsEntity entity = comments.get(position);
        JsonAbsRequest<BaseResponseBean> deleteRequest = new JsonAbsRequest<BaseResponseBean>(mDeleteUrl) {

        };
        // A POST request whose JSON body is attached just below, before the request is executed.
        deleteRequest.setMethod(HttpMethods.Post)
                .setHttpListener(new HttpListener<BaseResponseBean>() {
                    @Override
                    public void onSuccess(BaseResponseBean baseResponseBean, Response<BaseResponseBean> response) {
                        super.onSuccess(baseResponseBean, response);
                        XLog.i("删除评论", baseResponseBean.toString());
                        // "1" marks success. Any other code shows the server's message and leaves
                        // the list unchanged.
                        if (baseResponseBean.getErrorCode().equals("1")) {
                            comments.remove(entity);
                            adapter.notifyDataSetChanged();
                            // After the last comment is deleted, the empty view replaces the list.
                            if (comments.size() == 0) {
                                mNothingRl.setVisibility(View.VISIBLE);
                                smListview.setVisibility(View.GONE);
                            }
                        } else {
                            ToastUtil.showLongToast(activity, baseResponseBean.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFailure(HttpException e, Response<BaseResponseBean> response) {
                        super.onFailure(e, response);
                    }
                });

        // The numeric id is turned into a string by concatenation with an empty string.
        DeleteCommentRsquest.Param param = new DeleteCommentRsquest.Param(entity.getId() + "");
        DeleteCommentRsquest deleteCommentRsquest = new DeleteCommentRsquest(accessToken, param);
        JsonBody jsonBody = new JsonBody(deleteCommentRsquest);
        deleteRequest.setHttpBody(jsonBody);

        //执行异步请求
        LiteHttpUtils.getInstance().executeAsync(deleteRequest);
    }

    private void loadData() {
        // The offline check returns before the dialog is shown, so there is nothing to dismiss.
        if (!NetUtils.isConnected()) {
            ToastUtil.showLongToast(activity, R.string.network_unusable);
            return;
        }
        LoadingDialog.DShow(activity);
        CommentListRequest request = new CommentListRequest(accessToken,"0");
        JsonAbsRequest<CommentListResponse> jsonRequest = new JsonAbsRequest<CommentListResponse>(mCommentListUrl, request) {
        };
        jsonRequest.setHttpListener(new HttpListener<CommentListResponse>() {
            @Override
            public void onSuccess(CommentListResponse baseBeanResponse, Response<CommentListResponse> response) {
                super.onSuccess(baseBeanResponse, response);
                if (baseBeanResponse.getErrorCode().equals("1")) {
                    // The dialog is dismissed for every error code and on failure.
                    LoadingDialog.DDismiss();
                    // A success with a null result or an empty comment list shows the empty view;
                    // otherwise the list contents are replaced.
                    if (baseBeanResponse.getResult() != null && baseBeanResponse.getResult().getComments().size() > 0) {
                        mNothingRl.setVisibility(View.INVISIBLE);
                        smListview.setVisibility(View.VISIBLE);
                        // clear followed by addAll keeps the same list object that the adapter and
                        // deleteComment read from.
                        comments.clear();
                        comments.addAll(baseBeanResponse.getResult().getComments());
                        adapter.notifyDataSetChanged();
                    } else {
                        mNothingRl.setVisibility(View.VISIBLE);
                        smListview.setVisibility(View.GONE);
                    }
                } else {
                    LoadingDialog.DDismiss();
                    ToastUtil.showLongToast(activity, baseBeanResponse.getErrorMsg());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<CommentListResponse> response) {
                super.onFailure(e, response);
                LoadingDialog.DDismiss();
            }
        });
        LiteHttpUtils.getInstance().executeAsync(jsonRequest);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                finish();
                break;
        }
    }

    class AppAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null list yields zero rows.
            return comments == null ? 0 : comments.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the comment, so any caller must read
            // comments.get(position) itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final CommentsEntity comment = comments.get(position);
            ViewHolder holder;
            // A row is inflated and its views are looked up only when no recycled view is offered;
            // a reused row gets its holder back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_my_comment, null);
                holder.headView = (ImageView) convertView.findViewById(R.id.iv_headview);
                holder.commentTv = (TextView) convertView.findViewById(R.id.tv_comment);
                holder.nameTv = (TextView) convertView.findViewById(R.id.tv_name);
                holder.timeTv = (TextView) convertView.findViewById(R.id.tv_time);
                holder.fromTv = (TextView) convertView.findViewById(R.id.tv_from);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // Every row's name comes from the stored user info rather than from the comment.
            holder.nameTv.setText(info.nickName);
            holder.timeTv.setText(comment.getCreate_time());
            holder.commentTv.setText(comment.getContent());
            // Type 5 is labelled as coming from a strategy; every other type is labelled as a
            // scenic area.
            if (comment.getType() == 5) {
                holder.fromTv.setText("来自：攻略");
            } else {
                holder.fromTv.setText("来自：景区");
            }


            // A null avatar path becomes "", and a path without "http" gets API_IMAGE_HOST
            // prefixed, e.g. "a.jpg" becomes API_IMAGE_HOST + "a.jpg". The result is written back
            // into info, so later rows test the already-prefixed value.
            info.thirdImg = info.thirdImg == null ? "" : info.thirdImg;
            if (!info.thirdImg.contains("http")) {
                info.thirdImg = APIURL.API_IMAGE_HOST + info.thirdImg;
            }
            ImageLoader.getInstance().displayImage(info.thirdImg, holder.headView, DisplayImageOption.getCircleImageOptions());
            return convertView;
        }
    }

    /**
     * Caches one row's views so getView can refill a recycled row without calling findViewById
     * again.
     */
    class ViewHolder {
        public ImageView headView;

        public TextView nameTv;

        public TextView timeTv;

        public TextView commentTv;

        public TextView fromTv;
    }
}
