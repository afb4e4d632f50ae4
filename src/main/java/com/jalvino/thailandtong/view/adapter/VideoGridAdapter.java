/*
 * Grid adapter that shows one rounded thumbnail for each video bean. getView reuses recycled views
 * through a holder stored in the view's tag, so findViewById runs only when a view is first
 * inflated. It then loads the bean's pic_url into the holder's image.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalvino.thailandtong.R;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.basecomponet.showBigPhoto.VideoBean;

import java.util.ArrayList;
import java.util.List;

public class VideoGridAdapter extends BaseAdapter {

    private List<VideoBean> vods = new ArrayList<>();

    private MainImageLoader imageLoader;

    private Activity activity;

    public VideoGridAdapter(Activity activity, List<VideoBean> vlist) {
        this.activity = activity;
        vods = vlist;
        // The image loader is keyed with the activity's class name.
        imageLoader = new MainImageLoader(activity, activity.getClass().getName());
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Inflates only when no recycled view is offered, since a reused view already carries its
        // holder in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_grid_video, null);
            holder = new ViewHolder();
            holder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String imgPath = vods.get(position).getPic_url();
        imageLoader.displayImageViewRound(imgPath, holder.iv_image, 5);

        return convertView;
    }

    @Override
    public int getCount() {
        if (vods == null) {
            return 0;
        }
        return vods.size();
    }

    @Override
    public Object getItem(int position) {
        return vods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the bean's hashCode, so two beans with equal hashes share an id.
        return vods.get(position).hashCode();
    }

    class ViewHolder {
        public ImageView iv_image;
    }

}
