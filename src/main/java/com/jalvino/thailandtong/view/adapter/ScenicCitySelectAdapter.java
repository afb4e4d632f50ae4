/*
 * Shows cities as small centered text cells and colors the selected one with the primary color.
 * The selection is held as cityId, where 0 means the first entry counts as selected. The first
 * entry is always bold. The click listener is passed to each MyHolder2 when it is created, so
 * setOnItemClickListener must be called before the RecyclerView creates its holders.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CityEntity;
import com.bratetra.basecomponet.common.utils.data.XLog;

import java.util.ArrayList;
import java.util.List;

public class ScenicCitySelectAdapter extends RecyclerView.Adapter<MyHolder2> {
    private Context context;
    private List<CityEntity> mCitys = new ArrayList<>();
    /**
     * 0 means no specific city, and binding then highlights position 0.
     */
    private int cityId = 0;
    private MyItemClickListener mItemClickListener;

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public List<CityEntity> getmCitys() {
        return mCitys;
    }

    public void setmCitys(List<CityEntity> mCitys) {
        this.mCitys = mCitys;
    }

    public ScenicCitySelectAdapter(Context context){
        this.context = context;
    }

    @Override
    public MyHolder2 onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Cells are built in code: 12sp text at most 6 ems wide, with long names shortened in the
        // middle by an ellipsis.
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(12f);
        textView.setMaxEms(6);
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        textView.setTextColor(context.getResources().getColor(R.color.text_color));
        return new MyHolder2(textView, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyHolder2 viewHolder, int i) {
        XLog.i("ycc","gvy8RRRRio==111==");
        viewHolder.textView.setText(mCitys.get(i).getName());
        // The color is reset to normal first, because recycled holders keep the highlight from
        // their last item.
        viewHolder.textView.setTextColor(context.getResources().getColor(R.color.text_color));

        // The city id goes on the view's tag, so a click handler can read it from the clicked
        // view.
        viewHolder.textView.setTag(mCitys.get(i).getId());
        // Example: with cityId 0, only index 0 is highlighted. With cityId 15, the entry whose id
        // is 15 is highlighted, at whatever index it sits.
        if ((cityId==0 && i==0) || (mCitys.get(i).getId() == cityId)){

            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        // Bold is set and cleared explicitly for the same recycling reason.
        if (i==0){
            viewHolder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else {
            viewHolder.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    public int getItemCount() {
        return mCitys.size()==0?0:mCitys.size();
    }

    public void setOnItemClickListener( MyItemClickListener mItemClickListener){
        this.mItemClickListener=mItemClickListener;
    }

    /**
     * Inside this class, the name MyItemClickListener refers to this nested interface.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }
}
