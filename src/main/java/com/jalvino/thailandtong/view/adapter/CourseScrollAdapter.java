/*
 * Binds HotCourseBean items into RecyclerView cards of a fixed 157 by 127 dp size, each showing a
 * rounded cover image and a title. Card views come from item_hot_course, and each MyHolder5
 * receives the click listener held when it is created.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.HotCourseBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.List;

public class CourseScrollAdapter extends RecyclerView.Adapter<MyHolder5>{
    List<HotCourseBean> items;
    private Context context;

    private MyItemClickListener mItemClickListener;
    private MainImageLoader imageLoader;
    public CourseScrollAdapter(Context context, List<HotCourseBean> items){
        this.context = context;
        this.items = items ;
        // The loader is built once per adapter, with the context's class name as its second
        // argument.
        imageLoader = new MainImageLoader(context, context.getClass().getName());
    }
    @Override
    public MyHolder5 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the view gets no params of its own; the
        // ViewPager.LayoutParams below supply the size, converted from dp to pixels by
        // DisplayUtil.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_course, null);
        ViewPager.LayoutParams params=new ViewPager.LayoutParams();
        params.height= DisplayUtil.dip2px(context,127);
        params.width = DisplayUtil.dip2px(context,157);
        view.setLayoutParams(params);
        MyHolder5 holder = new MyHolder5(view,mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder5 holder, int position) {
        HotCourseBean item = items.get(position);
        String url=item.getCover_img();
        imageLoader.displayImageViewRound(url,holder.imageView,3);
        holder.tv_name.setText(item.getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Set this before holders are created: the listener reaches a holder only through its
     * constructor, so holders made earlier keep the previous one.
     */
    public void setOnItemClickListener(MyItemClickListener MyItemClickListener) {
        this.mItemClickListener = MyItemClickListener;
    }


}
