/*
 * Horizontal list of audio album cards, each showing the first image, the first category as a
 * coloured tag and the title. Tapping the card's inner layout opens AlbumDetailActivity for that
 * album. The adapter keeps the list passed to its constructor and refills that same list in
 * setItems, so the caller's list changes as well. Each holder receives the item click listener
 * when the holder is created.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.fmmodule.view.activity.AlbumDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class WhjnScrollAdapter extends RecyclerView.Adapter<WhjnMyHolder5> {


    //数据
    List<FmAudioItemBean> items = new ArrayList<>();

    //上下文
    private Context context;
    //加载图片
    private MainImageLoader imageLoader;
    //点击事件
    private MyItemClickListener mItemClickListener;

    public WhjnScrollAdapter(Context context, List<FmAudioItemBean> items) {
        this.context = context;
        // Keeps the caller's list object, which setItems later clears and refills.
        this.items = items;
        imageLoader = new MainImageLoader(context, context.getClass().getName());
    }


    public List<FmAudioItemBean> getItems() {
        return items;
    }

    public void setItems(List<FmAudioItemBean> items) {
        // The new items are copied first, so passing the list already held keeps its items.
        List<FmAudioItemBean> copy = new ArrayList<>(items);
        this.items.clear();
        this.items.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public WhjnMyHolder5 onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_whjn, null);
        // Every card gets a fixed size of 130 by 90 dp, whatever the parent is.
        ViewGroup.LayoutParams layoutParams = new ViewPager.LayoutParams();
        layoutParams.height = DisplayUtil.dip2px(context, 90);
        layoutParams.width = DisplayUtil.dip2px(context, 130);
        view.setLayoutParams(layoutParams);
        // The holder stores the listener that is current when it is created, so
        // setOnItemClickListener must be called before holders are made for them to use it.
        return new WhjnMyHolder5(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(WhjnMyHolder5 holder, int position) {

        FmAudioItemBean audioItemBean = items.get(position);

        // getImgs must not be null. An empty list clears the image, so a recycled view does not
        // keep an old picture.
        if (audioItemBean.getImgs().size() > 0) {
            String url = audioItemBean.getImgs().get(0).getImg_url();
            imageLoader.displayImageViewRound(url, holder.imageView, 3);
        } else {
            holder.imageView.setImageDrawable(null);
        }
        // Each check guards the next, so the tag shows the first category only when the list
        // exists, is non-empty and has a non-null first entry, and is hidden otherwise.
        if (audioItemBean.getCates() != null && audioItemBean.getCates().size() > 0 && audioItemBean.getCates().get(0) != null) {
            holder.tv_tag.setText(audioItemBean.getCates().get(0).getCate());
            holder.tv_tag.setVisibility(View.VISIBLE);
        } else {
            holder.tv_tag.setVisibility(View.GONE);
        }

        // Tag backgrounds cycle in threes by position, so position 0 uses one, 1 uses two, 2 uses
        // three and 3 goes back to one.
        int h = (position + 1) % 3;

        if (h == 1) {
            holder.tv_tag.setBackground(context.getResources().getDrawable(R.drawable.bg_whjn_jb_one));
        } else if (h == 2) {
            holder.tv_tag.setBackground(context.getResources().getDrawable(R.drawable.bg_whjn_jb_two));
        } else if (h == 0) {
            holder.tv_tag.setBackground(context.getResources().getDrawable(R.drawable.bg_whjn_jb_three));
        }

        holder.tv_title.setText(audioItemBean.getTitle());
        // The cast requires context to be an Activity.
        holder.ctl_parent.setOnClickListener(v ->
                AlbumDetailActivity.open((Activity) context, audioItemBean.getId())
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }


}
