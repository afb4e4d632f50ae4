/*
 * Fills a list view with exhibition items using two row layouts: a large row at every fourth
 * position and a small row elsewhere. Each row type has its own holder class, stored in the row's
 * tag when the row is inflated and read back when the row is recycled. getView binds the image,
 * name, address and either a date range with a tag label or a permanent label. The item list is
 * kept by reference and changed in place by refreshItem, clearAllList and addItem, which notify
 * the list; setData replaces the reference without notifying.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ExhibitionMsgResponse;
import com.jalvino.thailandtong.model.bean.response.ExhibitionMsgResponse.Result.ZhanlanListTypeBean.ResultBean.ItemsBean;
import com.bratetra.basecomponet.common.utils.data.XLog;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.ArrayList;
import java.util.List;

public class XExhibitionAdapter extends BaseAdapter {
    int type;
    /**
     * The two view type values must stay within 0 to getViewTypeCount() minus one, that is 0 and
     * 1.
     */
    private final int btype = 1;
    private final int atype = 0;
    private int lastIndex = -1;

    private Activity activity;
    private List<ItemsBean> beanList = new ArrayList<>();
    private MainImageLoader imageLoader;
    /**
     * Starts at -1; it is only stored and returned here, and getView does not read it.
     */
    int position_museum_local = -1;

    public XExhibitionAdapter(Activity activty, List<ItemsBean> beanList) {
        this.activity = activty;
        // The caller's list is kept, not copied, so clearAllList, refreshItem and addItem also
        // change the caller's list.
        this.beanList = beanList;
        imageLoader = new MainImageLoader(activty, getClass().getName());
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's hashCode, so two items with equal hashes share an id.
        return beanList.get(position).hashCode();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: positions 0, 4 and 8 get the large row, and positions 1, 2, 3 and 5 get the
        // small one; position 0 already satisfies position % 4 == 0.
        if (position == 0 || position % 4 == 0) {
            return atype;
        } else {
            return btype;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ItemsBean bean = beanList.get(position);
        ViewHolder1 holder1 = null;
        ViewHolder2 holder2 = null;
        // A new row is inflated for its view type and its holder is set as the tag; the list hands
        // back a recycled row only for the same view type, so the tag casts in the else branch
        // match.
        if (convertView == null) {
            switch (type) {
                case atype:
                    holder1 = new ViewHolder1();
                    convertView = View.inflate(activity, R.layout.item_exhibition_list_big, null);
                    convertView.setTag(holder1);
                    holder1.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
                    holder1.tv_tip = (TextView) convertView.findViewById(R.id.tv_tip);
                    holder1.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    holder1.tv_position = (TextView) convertView.findViewById(R.id.tv_position);
                    holder1.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    holder1.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                    holder1.v_layer = convertView.findViewById(R.id.v_layer);

                    break;
                case btype:
                    holder2 = new ViewHolder2();
                    convertView = View.inflate(activity, R.layout.item_exhibition_list_smart, null);
                    convertView.setTag(holder2);
                    holder2.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
                    holder2.tv_tip = (TextView) convertView.findViewById(R.id.tv_tip);
                    holder2.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
                    holder2.tv_position = (TextView) convertView.findViewById(R.id.tv_position);
                    holder2.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
                    holder2.ll_item = (LinearLayout) convertView.findViewById(R.id.ll_item);
                    holder2.v_layer = convertView.findViewById(R.id.v_layer);
                    break;
            }

        } else {
            switch (type) {
                case atype:
                    holder1 = (ViewHolder1) convertView.getTag();
                    break;
                case btype:
                    holder2 = (ViewHolder2) convertView.getTag();
                    break;
            }
        }
        // An item with a null main_pic skips the loader call, and its ImageView is cleared so a
        // recycled row does not keep the picture it last showed.
        String img_url = "";

        switch (type) {
            case atype:
                img_url = "";
                if (null != bean.getMain_pic()) {
                    img_url = bean.getMain_pic();
                }
                if (null != bean.getMain_pic()) {
                    imageLoader.setCustomradiusImage(activity, img_url, holder1.iv_img, 3, 3, 0, 0);
                } else {
                    holder1.iv_img.setImageDrawable(null);
                }
                holder1.tv_title.setText(bean.getName());
                // TextUtils.isEmpty treats null and "" alike, so either hides the address row.
                if (!TextUtils.isEmpty(bean.getExhibition_address())) {
                    holder1.tv_position.setText(bean.getExhibition_address());
                    holder1.tv_position.setVisibility(View.VISIBLE);
                } else {
                    holder1.tv_position.setVisibility(View.GONE);
                }

                // getTag() must not be null, since equals is called on it. Both branches set the
                // time text and the visibility of the tip and layer, because a recycled row would
                // otherwise keep the tip shown for an earlier "临展" item.
                if (bean.getTag().equals("临展")) {
                    holder1.tv_time.setText(bean.getStart_time() + "-" + bean.getEnd_time());
                    holder1.tv_tip.setText(bean.getTag());
                    holder1.tv_tip.setVisibility(View.VISIBLE);
                    holder1.v_layer.setVisibility(View.VISIBLE);
                } else {
                    holder1.tv_time.setText("常设");
                    holder1.tv_tip.setVisibility(View.GONE);
                    holder1.v_layer.setVisibility(View.GONE);
                }
                // Each bind gives ll_item a listener whose onClick is empty, which makes ll_item
                // clickable and takes its taps with no action.
                holder1.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

                break;
            case btype:
                img_url = "";
                if (null != bean.getMain_pic()) {
                    img_url = bean.getMain_pic();
                }
                // This is the same holder object that was stored as the tag when the row was
                // inflated.
                ViewHolder2 viewHolder2 = (ViewHolder2) convertView.getTag();
                if (null != bean.getMain_pic()) {
                    imageLoader.setCustomradiusImage(activity, img_url, viewHolder2.iv_img, 3, 0, 3, 3);
                } else {
                    viewHolder2.iv_img.setImageDrawable(null);
                }
                viewHolder2.tv_title.setText(bean.getName());
                if (!TextUtils.isEmpty(bean.getExhibition_address())) {
                    viewHolder2.tv_position.setText(bean.getExhibition_address());
                    viewHolder2.tv_position.setVisibility(View.VISIBLE);
                } else {
                    viewHolder2.tv_position.setVisibility(View.GONE);
                }

                if (bean.getTag().equals("临展")) {
                    // Small rows join the dates with "至", while large rows join them with "-".
                    viewHolder2.tv_time.setText(bean.getStart_time() + "至" + bean.getEnd_time());
                    viewHolder2.tv_tip.setText(bean.getTag());
                    viewHolder2.tv_tip.setVisibility(View.VISIBLE);
                    viewHolder2.v_layer.setVisibility(View.VISIBLE);
                } else {
                    viewHolder2.tv_time.setText("常设");
                    viewHolder2.tv_tip.setVisibility(View.GONE);
                    viewHolder2.v_layer.setVisibility(View.GONE);
                }
                viewHolder2.ll_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                break;
        }
        return convertView;

    }

    public int getPosition_museum_local() {
        return position_museum_local;
    }

    public void setPosition_museum_local(int position_museum_local) {
        this.position_museum_local = position_museum_local;
        // Each new value is also written out through XLog.e.
        XLog.e("position_museum_local===", position_museum_local + "");
    }

    class ViewHolder1 {
        public ImageView iv_img;
        public TextView tv_tip;
        public TextView tv_title;
        public TextView tv_position;
        public TextView tv_time;
        public LinearLayout ll_item;
        public View v_layer;

    }

    class ViewHolder2 {
        public ImageView iv_img;
        public TextView tv_tip;
        public TextView tv_title;
        public TextView tv_position;
        public TextView tv_time;
        public LinearLayout ll_item;
        public View v_layer;

    }

    public void setData(List<ItemsBean> list) {
        // Only the reference is swapped and notifyDataSetChanged is not called; later calls to
        // refreshItem, clearAllList or addItem change the list passed here.
        this.beanList = list;
    }

    /**
     * Empties the current list in place, then copies. The argument is copied first, so passing
     * the adapter's own list keeps its items.
     */
    public void refreshItem(List<ExhibitionMsgResponse.Result.ZhanlanListTypeBean.ResultBean.ItemsBean> list) {
        List<ItemsBean> copy = new ArrayList<>(list);
        beanList.removeAll(beanList);
        beanList.addAll(copy);
        notifyDataSetChanged();
    }

    public void clearAllList() {
        // Removing the list from itself removes every element, leaving the same list object empty,
        // which also empties the caller's list.
        beanList.removeAll(beanList);
        notifyDataSetChanged();

    }

    /**
     * 添加新数据
     */
    public void addItem(List<ExhibitionMsgResponse.Result.ZhanlanListTypeBean.ResultBean.ItemsBean> list) {
        // Inserting at size() appends. Example: with 8 items and 4 new ones, the new items take
        // positions 8 to 11, and position 8 gets a large row because 8 % 4 == 0.
        beanList.addAll(beanList.size(), list);
        notifyDataSetChanged();
    }
}
