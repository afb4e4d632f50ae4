/*
 * Lists audio items in a RecyclerView, each with a rounded cover, a title, the first editor's nick
 * name and a click count. setData swaps in a list and refreshes. A tap on a row opens
 * AlbumDetailActivity for the item's first album entry.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.bratetra.basecomponet.audioPlayer.EditorItemBean;
import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.fmmodule.view.activity.AlbumDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ListenScrollAdapter extends RecyclerView.Adapter<ListenScrollAdapter.WhjnMyHolder> {
    private List<FmAudioItemBean> items=new ArrayList<>();
    private Activity mContext;
    private MainImageLoader imageLoader;
    public ListenScrollAdapter(Activity mContext) {
        // The loader is keyed by the activity's class name and draws covers with a corner value of
        // 3.
        imageLoader = new MainImageLoader(mContext, mContext.getClass().getName());
        this.mContext = mContext;
    }
    @Override
    public WhjnMyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the item layout's own layout params are not applied
        // against the RecyclerView.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_course_list_listen, null);
        WhjnMyHolder whjnMyHolder = new WhjnMyHolder(itemView);
        return whjnMyHolder;
    }
    @Override
    public void onBindViewHolder(WhjnMyHolder holder, int position) {
        FmAudioItemBean bean = items.get(position);
        // With no images the cover is cleared, so a recycled holder does not keep its earlier
        // image.
        if (bean.getImgs().size() > 0) {
            FmAudioItemBean.ImgsItem imgsItem = bean.getImgs().get(0);
            imageLoader.displayImageViewRound(imgsItem.getImg_url(), holder.iv_cover,3);
        } else {
            holder.iv_cover.setImageDrawable(null);
        }
        holder.tv_title.setText(bean.getTitle());
        // The speaker is filled only when at least one editor exists.
        if (bean.getEditors_voice().size()>0) {
            EditorItemBean speaker = bean.getEditors_voice().get(0);
            holder.tv_left.setText(speaker.getNick_name());
        }
        holder.tv_right.setText(bean.getClicks());
        holder.layout_main.setOnClickListener(view -> {
            // Nothing happens on a tap when album_info is null or empty. Otherwise the first
            // entry's album id is opened.
            if (bean.getAlbum_info()!=null&& bean.getAlbum_info().size()>0){
                FmAudioItemBean albumInfoItem = bean.getAlbum_info().get(0);
                AlbumDetailActivity.open(mContext,albumInfoItem.getAlbum_id());
            }

        });
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
    class WhjnMyHolder extends RecyclerView.ViewHolder {
        ImageView iv_cover;
        TextView tv_title,tv_left,tv_right;
        LinearLayout layout_main;
        public WhjnMyHolder(View view) {
            super(view);
            tv_title=view.findViewById(R.id.tv_title);
            tv_left=view.findViewById(R.id.tv_left);
            tv_right=view.findViewById(R.id.tv_right);
            iv_cover=view.findViewById(R.id.iv_cover);
            layout_main=view.findViewById(R.id.layout_main);
        }
    }

    /**
     * Replaces the list by reference and redraws every row.
     */
    public void setData(List<FmAudioItemBean> items){
        this.items=items;
        this.notifyDataSetChanged();
    }

}
