/*
 * Keeps the Activity to inflate cells, load round avatars and start the next screen. setData swaps
 * the backing list, and onBindViewHolder fills one AvatarHolder from one bean and sets its tap
 * action. getItemCount follows the list's size.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.GuiderInfoBean;
import com.jalvino.thailandtong.view.activity.scenic.CityListenActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.ArrayList;
import java.util.List;

/** Horizontal strip of guider avatars with their names on the home page; a tap opens the guider's page (CityListenActivity). */
public class AvatarScrollAdapter extends RecyclerView.Adapter<AvatarScrollAdapter.AvatarHolder> {
    private Activity activity;
    /**
     * Starts empty, so the count is 0 until setData is called.
     */
    private List<GuiderInfoBean> items = new ArrayList<>();

    public AvatarScrollAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<GuiderInfoBean> items) {
        // null becomes an empty list. A non-null list is kept as given, not copied, so later
        // changes to it show up on the next bind.
        this.items = items == null ? new ArrayList<GuiderInfoBean>() : items;
    }

    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AvatarHolder(LayoutInflater.from(activity).inflate(R.layout.item_avatar_scroll, parent, false));
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {
        final GuiderInfoBean bean = items.get(position);
        MainImageLoader.displayImageViewRound_dp3(activity, bean.getAvatar(), holder.iv_avatar, 30);
        holder.tv_name.setText(bean.getNick_name());
        // The listener is set on every bind, so a recycled cell opens the guider it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, CityListenActivity.class);
                intent.putExtra("guider_uid", bean.getUid());
                // The next screen's title is "听Ta讲·" followed by the guider's nickname.
                intent.putExtra("title", "听Ta讲·" + bean.getNick_name());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class AvatarHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_name;

        /**
         * The views are looked up once per holder, so binding does not search the layout again.
         */
        AvatarHolder(View itemView) {
            super(itemView);
            iv_avatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
