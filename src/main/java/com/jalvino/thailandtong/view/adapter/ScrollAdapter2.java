/*
 * Binds broadcast points to fixed-size cards with a rounded icon, a name, and lock and mask
 * overlays. hasPay is fixed at construction and decides how the overlays are handled. The list is
 * held by reference and must be non-null. The click listener is passed into each MyHolder3 when it
 * is created, so setOnItemClickListener must be called before the RecyclerView creates holders.
 * Holders made earlier keep the listener that was current then, possibly null.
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
import com.jalvino.thailandtong.model.bean.response.BroadCastPointBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.List;

public class ScrollAdapter2 extends RecyclerView.Adapter<MyHolder3> {
    private Context context;
    List<BroadCastPointBean> items;
    private MainImageLoader imageLoader;
    private MyItemClickListener mItemClickListener;
    /**
     * 1 is the only value binding treats specially.
     */
    int hasPay = 0;



    public ScrollAdapter2(Context context,List<BroadCastPointBean> items,int hasPay) {
        this.context = context;
        this.items=items;
        imageLoader = new MainImageLoader(context,context.getClass().getName());
        this.hasPay=hasPay;

    }

    @Override
    public MyHolder3 onCreateViewHolder(ViewGroup parent, int i) {
        // The view is inflated without a parent, so the card size is set here: 100 dp wide and 114
        // dp high.
        View view = LayoutInflater.from(context).inflate(R.layout.item_precious, null);
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        layoutParams.height = DisplayUtil.dip2px(context, 114);
        layoutParams.width = DisplayUtil.dip2px(context, 100);
        view.setLayoutParams(layoutParams);
        return new MyHolder3(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyHolder3 holder1, int position) {
        BroadCastPointBean item=items.get(position);
        String pic_url=item.getIcon_url();

        // Unlike ScrollAdapter, the icon url is passed on without a null check.
        imageLoader.displayImageViewRound(pic_url, holder1.imageView, 3);
        holder1.textView.setText(item.getName());
        // When hasPay is 1, both overlays are hidden without reading the point's can_listen value.
        if (hasPay==1){
            holder1.lock.setVisibility(View.GONE);
            holder1.mask.setVisibility(View.GONE);
        }else {
            try {
                if (item.getCan_listen() == 1) {
                    holder1.lock.setVisibility(View.GONE);
                    holder1.mask.setVisibility(View.GONE);
                } else {
                    holder1.lock.setVisibility(View.GONE);
                    holder1.mask.setVisibility(View.GONE);
                }
            }catch (Exception e){

            }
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
