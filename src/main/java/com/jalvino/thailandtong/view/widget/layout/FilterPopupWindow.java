/*
 * A drop-down popup that lists area entries. The constructor copies the caller's list and, when
 * that list is non-empty, puts an "all" entry with id -1 in front. It then builds an arrow image
 * above a list view whose adapter reads the same list. Picking a row dismisses the popup and
 * passes that AreaZip to the listener. Showing it with showAsDropDown also calls onOpen. The
 * listener may be null or set after construction.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.bratetra.basecomponet.download.bean.AreaZip;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener{
    private Context context;
    /**
     * The popup's own list; later changes to the caller's list are not seen, though the AreaZip
     * objects are shared.
     */
    private List<AreaZip> areaZips=new ArrayList<>();
    private CustomListView customListView;
    private OnFilterClickListener listener;

    public FilterPopupWindow(Context context, List<AreaZip> areaZips) {
        super(context);
        this.areaZips.addAll(areaZips);
        // Example: [A, B] becomes [all, A, B], and position 0 reports the entry with id -1. An
        // empty input stays empty, so the list shows no rows and gets no "all" entry.
        if(this.areaZips.size()>0){
            AreaZip areaZip=new AreaZip();
            areaZip.setName(context.getResources().getString(R.string.all));
            areaZip.setId(-1);
            this.areaZips.add(0,areaZip);
        }
        this.context=context;
        init();
    }

    public void setOnFilterClickListener(OnFilterClickListener onFilterClickListener) {
        this.listener = onFilterClickListener;
    }

    public interface OnFilterClickListener{
        void onItemClick(AreaZip areaZip);
        void onOpen();
    }

    private void init(){
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background, together with outside-touchable and focusable, lets a
        // touch outside the popup dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setFocusable(true);
        customListView = new CustomListView(context);
        customListView.setBackgroundResource(R.drawable.white_cornor_bg);
        PopAdapter popAdapter = new PopAdapter();
        customListView.setAdapter(popAdapter);
        customListView.setOnItemClickListener(this);
        Drawable drawable=context.getResources().getDrawable(R.color.color_gray);
        customListView.setDivider(drawable);
        // The list's own divider is set to zero height. Separators come from each row's
        // divider_line instead.
        customListView.setDividerHeight(0);
        customListView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER);
        img.setImageResource(R.mipmap.icon_tip_indicator_up);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundResource(R.color.transparent);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(img);
        linearLayout.addView(customListView);
        setContentView(linearLayout);
        // Measuring with unspecified specs works out the content's natural size before the popup
        // is shown.
        linearLayout.measure(0,0);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        dismiss();
        if(listener!=null){
            listener.onItemClick(areaZips.get(position));
        }
    }

    private class PopAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return areaZips.size();
        }

        @Override
        public Object getItem(int position) {
            return areaZips.get(position);
        }

        @Override
        public long getItemId(int i) {
            return areaZips.get(i).hashCode();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Rows are reused when the list passes one back. Divider visibility is therefore set
            // in both branches so a reused last row doesn't stay hidden.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.layout_pop_city_item, null);
            }
            TextView cityName = (TextView) view.findViewById(R.id.city_name);
            View divider=view.findViewById(R.id.divider_line);
            // Only the final row hides its divider line.
            if(i==areaZips.size()-1){
                divider.setVisibility(View.GONE);
            }else{
                divider.setVisibility(View.VISIBLE);
            }
            cityName.setText(areaZips.get(i).getName());
            return view;
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        if(listener!=null){
            listener.onOpen();
        }
    }
}
