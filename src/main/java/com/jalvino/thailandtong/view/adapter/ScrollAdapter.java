/*
 * Binds hot-country entries to fixed-size cards that show a rounded picture, a name and an English
 * name. The list and the click listener are both given to the constructor, and the listener is
 * passed to each MyHolder when it is created. The list is held by reference and must be non-null,
 * because getItemCount reads its size directly.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.ImageLoader.core.MainImageLoader;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.HotCountryBean;

import java.util.List;

public class ScrollAdapter extends RecyclerView.Adapter<MyHolder> {

    private List<HotCountryBean> hotCountryList;
    private Context context;
    private MyItemClickListener mItemClickListener;
    private MainImageLoader imageLoader;

    public ScrollAdapter(Context context, List<HotCountryBean> hotCountryList, MyItemClickListener mItemClickListener) {
        this.context = context;
        this.hotCountryList = hotCountryList;
        this.mItemClickListener = mItemClickListener;
        imageLoader = new MainImageLoader(context, getClass().getName());
    }

    @Override
    public int getItemCount() {
        return hotCountryList.size();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The view is inflated without a parent, so the card size is set here in code: 159 by 89
        // dp, converted to pixels by DisplayUtil.
        View view = LayoutInflater.from(context).inflate(R.layout.viable_country_item, null);
        ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
        layoutParams.width = DisplayUtil.dip2px(context, 159);
        layoutParams.height = DisplayUtil.dip2px(context, 89);
        view.setLayoutParams(layoutParams);
        return new MyHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyHolder holder1, int position) {
        HotCountryBean hotCountry=hotCountryList.get(position);
        String pic_url;
        // A missing picture url becomes an empty string, so the loader always receives a non-null
        // url.
        if (hotCountry.getPic_url()!=null){
            pic_url=hotCountry.getPic_url();
        }else {
            pic_url="";
        }

        // The fully qualified name selects the static method of the basecomponet loader. The
        // MainImageLoader imported at the top of this file is a different class.
        com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader.displayImageViewRound_dp3(context, pic_url, holder1.imageView, 3);
        holder1.nameTv.setText(hotCountry.getName());
        holder1.enNameTv.setText(hotCountry.getEn_name());
    }

}
