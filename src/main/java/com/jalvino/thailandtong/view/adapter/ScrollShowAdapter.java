/*
 * Binds show entries to 200 by 127 dp cards with a rounded main picture, a name, and optional
 * time-description and tag labels. Each optional label is shown only when its text is non-null and
 * non-empty. The list is held by reference and must be non-null. The click listener is passed into
 * each MyHolder4 when it is created, so setOnItemClickListener has to be called before holders
 * exist.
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
import com.jalvino.thailandtong.model.bean.response.ShowBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.List;

public class ScrollShowAdapter extends RecyclerView.Adapter<MyHolder4> {
    private Context context;
    List<ShowBean> items;
    private MainImageLoader imageLoader;
    private MyItemClickListener mItemClickListener;


    public ScrollShowAdapter(Context context,List<ShowBean> items) {
        this.context = context;
        this.items=items;
        imageLoader = new MainImageLoader(context,context.getClass().getName());
    }

    @Override
    public MyHolder4 onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hot_show, null);
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        // The view is inflated without a parent, so the card size is set here in code.
        layoutParams.height = DisplayUtil.dip2px(context, 127);
        layoutParams.width = DisplayUtil.dip2px(context, 200);
        view.setLayoutParams(layoutParams);
        return new MyHolder4(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyHolder4 holder1, int position) {
        ShowBean showBean=items.get(position);
        String main_pic=showBean.getMain_pic();

        imageLoader.displayImageViewRound(main_pic, holder1.imageView, 3);
        holder1.tv_name.setText(showBean.getName());

        // Both branches set visibility, so a recycled card that showed a label for an earlier show
        // hides it when this show has none. Null and "" are treated alike.
        if (showBean.getTime_desc()!=null&&!showBean.getTime_desc().equals("")) {
            holder1.tv_desc.setVisibility(View.VISIBLE);
            holder1.tv_desc.setText(showBean.getTime_desc());
        }else {
            holder1.tv_desc.setVisibility(View.GONE);
        }
        // The tag label follows the same rule as the time description.
        if (showBean.getTag()!=null&&!showBean.getTag().equals("")){
            holder1.tv_tag.setVisibility(View.VISIBLE);
            holder1.tv_tag.setText(showBean.getTag());
        }else {
            holder1.tv_tag.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener( MyItemClickListener mItemClickListener){
        this.mItemClickListener=mItemClickListener;
    }
}
