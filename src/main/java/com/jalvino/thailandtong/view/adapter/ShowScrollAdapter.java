/*
 * Binds ActivityEntity exhibitions to item_hot_show cards of 200 by 127 dp. Each card shows a
 * rounded main picture and the name, and shows the time text and tag only when they are non-empty.
 * MyHolder4 reports a tap's position to the listener created with that holder; the listener
 * resolves it against the current list and opens ShowActivity with the exhibition id.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.ActivityEntity;
import com.jalvino.thailandtong.view.activity.museum.ShowActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Horizontal strip of exhibitions on the home page (item_hot_show cards); a tap opens the exhibition. */
public class ShowScrollAdapter extends RecyclerView.Adapter<MyHolder4> {
    private Activity activity;
    private List<ActivityEntity> items = new ArrayList<>();

    public ShowScrollAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Null becomes an empty list; nothing is notified.
     */
    public void setData(List<ActivityEntity> items) {
        this.items = items == null ? new ArrayList<ActivityEntity>() : items;
    }

    @Override
    public MyHolder4 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent ignores the root's layout_* attributes, so the card size is
        // set in code below.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_hot_show, null);
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        // The card is given a fixed size of 127 dp high by 200 dp wide, converted to pixels.
        layoutParams.height = DisplayUtil.dip2px(activity, 127);
        layoutParams.width = DisplayUtil.dip2px(activity, 200);
        view.setLayoutParams(layoutParams);
        return new MyHolder4(view, new MyItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // Positions outside the current list are ignored, so a stale or negative position
                // opens nothing.
                if (postion >= 0 && postion < items.size()) {
                    ShowActivity.open(activity, items.get(postion).getId() + "");
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(MyHolder4 holder, int position) {
        ActivityEntity bean = items.get(position);
        MainImageLoader.displayImageViewRound_dp3(activity, bean.getMain_pic(), holder.imageView, 3);
        holder.tv_name.setText(bean.getName());
        // A null or empty time text hides its view, so a recycled card does not keep a previous
        // exhibition's text; the tag below is handled the same way.
        if (bean.getTime_desc() != null && !bean.getTime_desc().equals("")) {
            holder.tv_desc.setVisibility(View.VISIBLE);
            holder.tv_desc.setText(bean.getTime_desc());
        } else {
            holder.tv_desc.setVisibility(View.GONE);
        }
        if (bean.getTag() != null && !bean.getTag().equals("")) {
            holder.tv_tag.setVisibility(View.VISIBLE);
            holder.tv_tag.setText(bean.getTag());
        } else {
            holder.tv_tag.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
