/*
 * Lists hot topics in a RecyclerView, showing each topic's header image, reply count and content
 * text. setTopic_list swaps in a new list and refreshes it. The DisplayImageOptions built when
 * holders are created are later used by onBindViewHolder to load the images. Row taps go to the
 * registered MyItemClickListener with the row's current position.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.Topic;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.bratetra.basecomponet.common.view.base.Displayer;

import java.util.ArrayList;
import java.util.List;

public class HotTopicAdapter extends RecyclerView.Adapter<HotTopicAdapter.ViewHolder> {
    private Context context;
    private MyItemClickListener mItemClickListener;
    private List<Topic.Result.Items> topic_list=new ArrayList<>();
    /**
     * Assigned in onCreateViewHolder, which runs before a holder is first bound, so it is set by
     * the time onBindViewHolder reads it.
     */
    private DisplayImageOptions options;

    public HotTopicAdapter(Context context) {
       this.context=context;
    }

    public List<Topic.Result.Items> getTopic_list() {
        return topic_list;
    }

    public void setTopic_list(List<Topic.Result.Items> topic_list) {
        this.topic_list = topic_list;
        notifyDataSetChanged();
    }

    public  interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(MyItemClickListener MyItemClickListener) {
        this.mItemClickListener = MyItemClickListener;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero topics instead of throwing.
        return topic_list==null?0:topic_list.size();
    }

    @Override
    public HotTopicAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.hot_topic_item, parent, false);
        // Images are cached in memory and on disk. A missing URL or a failed load shows head_fail.
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .showImageOnFail(R.mipmap.head_fail).showImageForEmptyUri(R.mipmap.head_fail)
                .imageScaleType(ImageScaleType.NONE)
                .displayer(new Displayer(0))
                .build();
        return new ViewHolder(itemView,mItemClickListener);

    }

    @Override
    public void onBindViewHolder(HotTopicAdapter.ViewHolder holder, int position) {

        Topic.Result.Items data=topic_list.get(position);
        ImageLoader.getInstance().displayImage(data.getHeaderimg(),holder.imgHead,options);
        // The empty-string concatenation turns the count into text, so it is shown as a number.
        holder.tvPls.setText(data.getReply_num()+"");
        holder.tvName.setText(data.getContent());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPls,tvName;
        ImageView imgHead;
        public ViewHolder(View view, final MyItemClickListener listener) {
            super(view);
            imgHead = (ImageView) view.findViewById(R.id.imgHead);
            tvPls = (TextView) view.findViewById(R.id.tvPls);
            tvName = (TextView) view.findViewById(R.id.tvName);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reads the adapter's mItemClickListener field at click time, so the listener
                    // can be set after the holders exist, but it must be set before a tap.
                    mItemClickListener.onItemClick(view, getPosition());
                }
            });
        }
    }


}
