/*
 * Feeds a RecyclerView of hot-city cards, each inflated from item_scroll_city and sized to 100 by
 * 88 dp. onBindViewHolder loads the city picture with rounded corners and fills in the name and
 * English name. The click listener is handed to each MyHolder11 when it is created. For that
 * reason setOnItemClickListener has to be called before the first layout, and holders made earlier
 * keep the listener that was set at that time.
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
import com.jalvino.thailandtong.model.bean.response.HotCityBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.List;

/**
 * @decritpion 热门城市滚动
 */

public class CityScrollAdapter extends RecyclerView.Adapter<MyHolder11> {

    private Context context;
    List<HotCityBean> items;
    /**
     * Null until setOnItemClickListener runs; passed into every holder as it is created rather
     * than read at click time.
     */
    private MyItemClickListener mItemClickListener;

    private MainImageLoader imageLoader;

    public CityScrollAdapter(Context context, List<HotCityBean> items) {
        this.context = context;
        this.items = items;
        imageLoader = new MainImageLoader(context, context.getClass().getName());
    }

    @Override
    public MyHolder11 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflating with a null parent drops the layout's root size, so explicit params are set
        // below, and dip2px turns the dp sizes into pixels for the current screen.
        View view = LayoutInflater.from(context).inflate(R.layout.item_scroll_city, null);
        ViewPager.LayoutParams params = new ViewPager.LayoutParams();
        params.height = DisplayUtil.dip2px(context, 88.0F);
        params.width = DisplayUtil.dip2px(context, 100.0F);
        view.setLayoutParams(params);
        return new MyHolder11(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyHolder11 viewHolder, final int position) {
        HotCityBean cityListBean = items.get(position);
        String pic_key = cityListBean.getPic_key();
        // The third argument is the corner rounding passed to the image loader for every card.
        imageLoader.displayImageViewRound(pic_key, viewHolder.imageView, 3);

        viewHolder.tv_name_zh.setText(cityListBean.getName());
        viewHolder.tv_name_en.setText(cityListBean.getEn_name());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(MyItemClickListener listener) {
        this.mItemClickListener = listener;
    }

}
