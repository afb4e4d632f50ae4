/*
 * Shows a destination's comment pictures and comments, which the host pushes in through setters
 * that may run before or after the view exists. Each setter that changes what is drawn stores its
 * value and calls refresh(). refresh() does nothing until initView has created binding and both
 * adapters, and initView calls it last, so values set earlier appear once the view is built. The
 * city id, area and media setters only store values that the click handlers read later. initData
 * is empty because nothing is loaded here.
 */
package com.jalvino.thailandtong.view.fragment.destination;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.bratetra.basecomponet.user.presenter.SmuserManager;
import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.databinding.ImpressionDestinationFragmentBinding;
import com.jalvino.thailandtong.model.bean.response.CommentImgsBean;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Area;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Media;
import com.jalvino.thailandtong.view.activity.base.MoreCommentActivity;
import com.jalvino.thailandtong.view.activity.user.LoginActivity;
import com.jalvino.thailandtong.view.activity.user.OwnerCommentActivity;
import com.jalvino.thailandtong.view.adapter.CommentSharePicAdapter;
import com.jalvino.thailandtong.view.adapter.ShowCommentAdapter;
import com.jalvino.thailandtong.view.fragment.BaseFragmentEx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 印象目的地：点评图片与点评，"更多"打开全部点评，"写点评"发表目的地点评，点一条点评可回复；数据由 Navigate_NewFragmentold 传入。
 */
public class ImpressionDestinationFragment extends BaseFragmentEx<ImpressionDestinationFragmentBinding> {

    /**
     * Passed as the origin tag to both the all-comments and the write-comment screens.
     */
    private static final String FROM = "Destination";
    private String cityname = "";
    private String destination_city_id = "";
    private Area.Data area;
    private Media.Result media;
    private CommentImgsBean commentImgsBean;
    private CommentSharePicAdapter picAdapter;
    /**
     * Final and refilled in place, so commentAdapter is always handed this same list instance.
     */
    private final List<CommentListBean.Result.ItemsBean> comments = new ArrayList<>();
    private ShowCommentAdapter commentAdapter;

    @Override
    public int initContentView() {
        return R.layout.impression_destination_fragment;
    }

    @Override
    protected void initView() {
        // Five pictures per row. The same manager is also handed to picAdapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        binding.rvCommentPic.setLayoutManager(gridLayoutManager);
        picAdapter = new CommentSharePicAdapter(getActivity(), gridLayoutManager, new ArrayList<CommentImgsBean.Result.ItemsBean>());
        binding.rvCommentPic.setAdapter(picAdapter);
        binding.rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        commentAdapter = new ShowCommentAdapter(getActivity(), "DestinationHome");
        binding.rvComment.setAdapter(commentAdapter);
        binding.llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null media or media data sends null for both pictures and videos, and picUrl()
                // falls back to "" without an area.
                MoreCommentActivity.open(getActivity(), destination_city_id, cityname, picUrl(), FROM, commentImgsBean,
                        media == null || media.getData() == null ? null : (Serializable) media.getData().getPics(),
                        media == null || media.getData() == null ? null : (Serializable) media.getData().getVods());
            }
        });
        binding.tvDianping.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap only opens login. This handler does not go on to the comment
                // screen afterwards.
                if (!SmuserManager.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                OwnerCommentActivity.open(getActivity(), destination_city_id, cityname, picUrl(), FROM, "");
            }
        });
        refresh();
    }

    @Override
    protected void initData() {
    }

    private String picUrl() {
        return area == null ? "" : area.getPic_url();
    }

    public void setCityname(String cityname) {
        // Null becomes "", so the heading reads "印象" alone rather than "印象null".
        this.cityname = cityname == null ? "" : cityname;
        refresh();
    }

    public void setDestination_city_id(String destination_city_id) {
        // No refresh here: nothing drawn depends on the id, which only the click handlers read.
        this.destination_city_id = destination_city_id;
    }

    public void setArea_Result(Area.Data area) {
        this.area = area;
    }

    public void setMedia_Result(Media.Result media) {
        this.media = media;
    }

    public void setImpressionDestinationImg(CommentImgsBean commentImgsBean) {
        this.commentImgsBean = commentImgsBean;
        refresh();
    }

    public void setImpressionDestinationComment(CommentListBean commentListBean) {
        // Cleared first, so each call replaces the comments rather than appending to them.
        comments.clear();
        // commentListBean itself must be non-null. A missing result or item list leaves comments
        // empty, which shows llNone.
        if (commentListBean.getResult() != null && commentListBean.getResult().getItems() != null) {
            comments.addAll(commentListBean.getResult().getItems());
        }
        refresh();
    }

    /** Shows the data handed in so far; the setters may run before the view exists. */
    private void refresh() {
        if (binding == null) {
            return;
        }
        binding.tvModularname.setText("印象" + cityname);
        // Pictures are replaced only when a full image result exists. Otherwise picAdapter keeps
        // what it already shows.
        if (commentImgsBean != null && commentImgsBean.getResult() != null && commentImgsBean.getResult().getItems() != null) {
            picAdapter.setPic(commentImgsBean.getResult().getItems());
        }
        commentAdapter.setData(comments);
        // For example, 0 comments show llNone and hide rvComment, while 3 comments do the
        // opposite.
        binding.llNone.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvComment.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
