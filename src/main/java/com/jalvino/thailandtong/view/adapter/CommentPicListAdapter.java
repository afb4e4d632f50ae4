/*
 * Shows a comment's pictures as rounded thumbnails in a grid and opens PhotoDetailActivity when
 * one is tapped. The click handler rebuilds the photo list from picList on each tap, skipping
 * entries whose URL is the marker "1". It also works out where the tapped picture falls in that
 * filtered list. setPicList replaces the data and refreshes the grid, while the constructor's list
 * is held by reference.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CommentListBean;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.basecomponet.showBigPhoto.PhotoDetailActivity;
import com.bratetra.basecomponet.showBigPhoto.PicBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @decritpion 评论的图片
 */

public class CommentPicListAdapter extends RecyclerView.Adapter<CommentPicListAdapter.ViewHolder> {
    
    private Context context;
    private List<CommentListBean.Result.ItemsBean.ImgsBean> picList;
    private GridLayoutManager layoutManager;
    private MainImageLoader imageLoader;

    public void setPicList(List<CommentListBean.Result.ItemsBean.ImgsBean> picList) {
        this.picList = picList;
        this.notifyDataSetChanged();
    }

    public CommentPicListAdapter(Context context, GridLayoutManager layoutManager, List<CommentListBean.Result.ItemsBean.ImgsBean> picList) {
        this.context = context;
        this.picList = picList;
        this.layoutManager = layoutManager;
        imageLoader = new MainImageLoader(context, context.getClass().getName());
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_pic, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.iv_pic.getLayoutParams();
        imageLoader.displayImageViewRound(picList.get(position).getImg_url(), holder.iv_pic,3);

        XLog.e("img_url",picList.get(position).getImg_url());

        // The lambda reads picList at click time rather than bind time, so a list swapped in by
        // setPicList is the one shown.
        holder.iv_pic.setOnClickListener(v -> {
            List<PicBean> mPhotos = new ArrayList<>();
            int photoPosition = 0;
            if (picList == null)
                throw new NullPointerException("缺少必须的参数");
            else {
                for (int i = 0; i < picList.size(); i++) {
                    // photoPosition counts the pictures kept before the tapped one: with URLs a,
                    // "1", b and a tap at position 2, one picture precedes it, so the viewer opens
                    // at index 1.
                    if (i == position)
                        photoPosition = mPhotos.size();
                    if (!picList.get(i).getImg_url().equals("1")) {

                        PicBean pictureBean = new PicBean();
                        pictureBean.setPic_url(picList.get(i).getImg_url());
                        mPhotos.add(pictureBean);//添加图片
                    }
                }
            }
            // A tap on a marker tile opens nothing, although the list is still built first.
            if (picList.get(position).getImg_url().equals("1"))
                return;
            Intent intent = new Intent(context, PhotoDetailActivity.class);
            // Sent as Serializable, so every PicBean in the list has to be serializable for the
            // extra to be written.
            intent.putExtra("photos", (Serializable) mPhotos);
            intent.putExtra("position", photoPosition);
            context.startActivity(intent);
        });
    }
    
    @Override
    public int getItemCount() {
        return picList.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_pic;

        public ViewHolder(View itemView) {
            super(itemView);

            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);;

        }
    }


}
