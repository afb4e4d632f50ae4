/*
 * Binds HotCourseBean items into RecyclerView cards from item_hot_course2, each showing a rounded
 * cover image and a title. Only the card width is fixed, at 100 dp, and each MyHolder16 receives
 * the click listener held when it is created.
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

public class CourseScrollAdapter2 extends RecyclerView.Adapter<MyHolder16>{
    List<HotCourseBean> items;
    private Context context;

    private MyItemClickListener mItemClickListener;
    private MainImageLoader imageLoader;
    public CourseScrollAdapter2(Context context, List<HotCourseBean> items){
        this.context = context;
        this.items = items ;
        // The loader is built once per adapter, with the context's class name as its second
        // argument.
        imageLoader = new MainImageLoader(context, context.getClass().getName());
    }
    @Override
    public MyHolder16 onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the params set below, with only the width converted from
        // dp to pixels, are the ones the card gets.
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_course2, null);
        ViewPager.LayoutParams params=new ViewPager.LayoutParams();
        params.width = DisplayUtil.dip2px(context,100);
        view.setLayoutParams(params);
        MyHolder16 holder = new MyHolder16(view,mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder16 holder, int position) {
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
