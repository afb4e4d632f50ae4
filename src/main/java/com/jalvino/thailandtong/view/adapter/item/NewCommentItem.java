/*
 * Builds one comment row as a LinearLayout that inflates its own layout. The constructor inflates
 * the comment layout into the item and caches its child views, and setData then fills them from a
 * comment bean, so setData must come after construction. Tapping the like icon plays a frame
 * animation. Attached images go into a five-column grid run by CommentPicListAdapter, and a nested
 * decoration class gives each picture equal spacing.
 */
package com.jalvino.thailandtong.view.adapter.item;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.jalvino.thailandtong.view.adapter.CommentPicListAdapter;
import com.jalvino.thailandtong.view.adapter.NewCommentAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;

public class NewCommentItem extends LinearLayout {

    ImageView iv_headportrait;
    TextView tv_nickname;
    TextView tv_data;
    TextView tv_content;
    TextView tv_number;
    TextView tv_source;
    ImageView iv_dianzan;
    int position;
    int from;
    NewCommentAdapter newCommentAdapter;
    RecyclerView rv_imgs;
    private Activity activity;
    private CommentPicListAdapter commentPicListAdapter;

    public NewCommentItem(Activity activity, int position, int from, NewCommentAdapter newCommentAdapter) {
        super(activity);
        this.activity = activity;
        this.from = from;
        this.newCommentAdapter = newCommentAdapter;
        initView();
    }

    private void initView() {
        // With this item as root and attachToRoot true, the inflated layout becomes its child, so
        // the findViewById calls below search inside it.
        LayoutInflater.from(getContext()).inflate(R.layout.item_comment_show, this, true);
        this.iv_headportrait = (ImageView) findViewById(R.id.iv_headportrait);
        this.tv_nickname = (TextView) findViewById(R.id.tv_nickname);
        this.tv_data = (TextView) findViewById(R.id.tv_data);
        this.tv_content = (TextView) findViewById(R.id.tv_content);
        this.tv_number = (TextView) findViewById(R.id.tv_number);
        this.tv_source = (TextView) findViewById(R.id.tv_source);
        this.iv_dianzan = (ImageView) findViewById(R.id.iv_dianzan);
        rv_imgs = (RecyclerView) findViewById(R.id.rv_imgs);

    }

    public void setData(CommentListBean.Result.ItemsBean bean) {
        ImageLoader.getInstance().displayImage(bean.getHeadimg(), iv_headportrait, DisplayImageOption.getCircleImageOptions());
        tv_nickname.setText(bean.getNickname());
        tv_data.setText(bean.getCdate());
        tv_content.setText(bean.getContent());
        // Appending an empty string makes the value a String, so setText shows it as text; an int
        // argument would instead be read as a string resource id.
        tv_number.setText(bean.getUpvote_cnt() + "");
        // A null or empty source hides the source line instead of showing blank text.
        if (!TextUtils.isEmpty(bean.getFrom())) {
            tv_source.setText(bean.getFrom());
        } else {
            tv_source.setVisibility(GONE);
        }
        iv_dianzan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation resource is set as the background on each tap, and getBackground
                // then returns it for starting; the cast assumes the resource is an animation
                // list.
                iv_dianzan.setBackgroundResource(R.drawable.animation_dianzan);
                AnimationDrawable animationDrawable = (AnimationDrawable) iv_dianzan.getBackground();
                animationDrawable.start();

            }
        });
        // A null image list leaves the grid as it is, an empty one hides it, and otherwise a
        // five-column grid is built with a fresh adapter. For example, seven images fill one row
        // of five and a second row of two.
        if (bean.getImgs() != null) {
            if (bean.getImgs().size() > 0) {
                GridLayoutManager manager = new GridLayoutManager(activity, 5);
                commentPicListAdapter = new CommentPicListAdapter(activity, manager, bean.getImgs());
                rv_imgs.setLayoutManager(manager);
                // The spacing is 1dp converted to pixels and applied on every side, so
                // neighbouring pictures sit 2dp apart.
                rv_imgs.addItemDecoration(new SpacesItemDecoration2(DisplayUtil.dip2px(activity, 1f)));
                rv_imgs.setAdapter(commentPicListAdapter);
            } else {
                rv_imgs.setVisibility(GONE);
            }
        }
    }

    /**
     * Gives every grid cell the same inset, in pixels, on all four sides.
     */
    public class SpacesItemDecoration2 extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration2(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.top = space;
            outRect.bottom = space;

        }
    }
}
