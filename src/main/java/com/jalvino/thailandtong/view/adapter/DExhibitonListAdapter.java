/*
 * Renders ScenicBean entries as image cards in one of two layouts chosen by iszZL, and opens a
 * detail screen for the tapped entry according to select_type. setList copies the given entries
 * into the adapter's own list and notifies. setIszZL and setSelect_type only store flags, so iszZL
 * takes effect on the next bind, while select_type is read when a card is clicked, not when it is
 * bound.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CateBean;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;
import com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.jalvino.thailandtong.view.activity.museum.ShowActivity;
import com.bratetra.basecomponet.common.utils.HtmlRegexpUtil;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.ArrayList;
import java.util.List;

public class DExhibitonListAdapter extends RecyclerView.Adapter<DExhibitonListAdapter.ViewHolder> {
    private Activity activity;
    private MainImageLoader imageLoader;
    /**
     * Owned by the adapter: setList replaces its contents rather than the reference, and getList
     * hands out this same list.
     */
    private  List<ScenicBean> list=new ArrayList<>();

    /**
     * When true, cards show a time range or status label, a tip tag and the writer; when false, an
     * HTML-stripped short intro and up to two category tags.
     */
    private boolean iszZL=false;
    private int select_type=0;

    public DExhibitonListAdapter(Activity activity,String path) {
          this.activity=activity;
        imageLoader = new MainImageLoader(activity, this.getClass().getName());
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_exhibitionlist_item, parent, false);

        return new ViewHolder(view);
    }

    public void setSelect_type(int select_type) {
        this.select_type = select_type;
    }

    public void setIszZL(boolean iszZL) {
        this.iszZL = iszZL;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ScenicBean bean= list.get(position);
        holder.tv_title.setText(bean.getName());
        String url="";
        // Both category tags are hidden first, since only the non-iszZL branch shows them and a
        // recycled holder may still have them visible.
        holder.tv_tag1.setVisibility(View.GONE);
        holder.tv_tag2.setVisibility(View.GONE);
        if(iszZL){
            // Either of these two fixed time_desc values is shown as a single label instead of a
            // start-end range.
            if(bean.getTime_desc().equals("常设")||bean.getTime_desc().equals("已结束")){
                holder.tvtag.setText(bean.getTime_desc());
                holder.tvtag.setVisibility(View.VISIBLE);
                holder.tv_timeend.setVisibility(View.GONE);
                holder.tv_timestar.setVisibility(View.GONE);
            }else{
                holder.tvtag.setVisibility(View.GONE);
                // The start time gets a trailing dash so the two views read as one range, e.g.
                // start A and end B show as "A-" and "B".
                holder.tv_timestar.setText(bean.getStart_time()+"-");
                holder.tv_timeend.setText(bean.getEnd_time());
                holder.tv_timeend.setVisibility(View.VISIBLE);
                holder.tv_timestar.setVisibility(View.VISIBLE);
            }
            if(!bean.getTag().equals("")){
            holder.tv_tip.setText(bean.getTag());
            holder.tv_tip.setVisibility(View.VISIBLE);
        }else{
                holder.tv_tip.setVisibility(View.GONE);
            }
            // Falls back to the main picture only when intro_pic_id is null; an empty id is still
            // used.
            if(bean.getIntro_pic_id()==null){
            url=bean.getMain_pic();
            }else{
                url=bean.getIntro_pic_id();
            }
            holder.tv_position.setText(bean.getWriter());
        }else {
            holder.tv_timeend.setVisibility(View.GONE);
            holder.tv_timestar.setVisibility(View.GONE);
            holder.tv_tip.setVisibility(View.GONE);
            holder.tvtag.setVisibility(View.GONE);
            url=bean.getIntro_pic_id();
            holder.tv_position.setText(HtmlRegexpUtil.filterHtml(bean.getShort_intro()));
            // Only the first two categories are shown, in tv_tag1 and tv_tag2; later ones are
            // skipped.
            for(int i=0;i<bean.getCate().size();i++){
                if(i==0){
                    holder.tv_tag1.setVisibility(View.VISIBLE);
                    holder.tv_tag1.setText(bean.getCate().get(i).getName());
                 }else if(i==1){
                    holder.tv_tag2.setVisibility(View.VISIBLE);
                    holder.tv_tag2.setText(bean.getCate().get(i).getName());
                }
                }
        }
        imageLoader.setCustomradiusImage(activity,url,holder.iv_img,3,3,3,3);
        // select_type 2 opens ShowActivity, 1 MuseumActivity and 0 ScenicIntroActivity, each given
        // the bean id as a string; any other value makes the click do nothing.
        holder.itemView.setOnClickListener((v) -> {
            if(select_type==2){
                ShowActivity.open( activity, bean.getId()+"");
            } else if (select_type == 1) {
                MuseumActivity.open( activity, bean.getId()+"");
            }else if (select_type==0){
                ScenicIntroActivity.open( activity, bean.getId()+"");
            }
        });
        }


    @Override
    public int getItemCount() {
        if(list!=null){
            return list.size();
        }
        return 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Refers to the same view the base holder keeps in its own itemView.
         */
        View itemView;
        TextView tv_title,tv_position,tv_timestar,tv_timeend,tvtag,tv_tip,tv_tag1,tv_tag2;
        ImageView iv_img;
        public ViewHolder(View itemView) {
            super(itemView);
           this.itemView=itemView;
            this.tv_title=(TextView) itemView.findViewById(R.id.tv_title);
            this.iv_img=(ImageView) itemView.findViewById(R.id.iv_img);
            this.tv_position=(TextView) itemView.findViewById(R.id.tv_position);
            this.tv_timestar=(TextView)itemView.findViewById(R.id.tv_timestar);
            this.tv_timeend=(TextView)itemView.findViewById(R.id.tv_timeend);
            this.tv_tag1=(TextView)itemView.findViewById(R.id.tv_tag1);
            this.tv_tag2=(TextView)itemView.findViewById(R.id.tv_tag2);
            this.tvtag=(TextView)itemView.findViewById(R.id.tvtag);
            this.tv_tip=(TextView)itemView.findViewById(R.id.tv_tip);
        }
    }

    /**
     * Copies the entries, so later changes to the passed list do not reach the adapter, then
     * redraws everything.
     */
    public void setList(List<ScenicBean>  list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public List<ScenicBean> getList(){
      return  list;
    }

}
