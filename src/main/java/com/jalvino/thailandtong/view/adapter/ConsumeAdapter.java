/*
 * Lists wallet log entries as a vertical timeline in a ListView. Each row shows the note, the time
 * and a signed amount. The connector lines, the circle colour and the dividers depend on where the
 * row sits in the list. All data is read straight from the PurseLogsBean on each call, so
 * getResult() and its log list must be non-null. After setRechargeDataBean, the caller must call
 * notifyDataSetChanged to redraw.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.PurseLogsBean;
import com.jalvino.thailandtong.view.adapter.holder.ConsumeItemHolder;

/**
 * @describe 消费记录列表适配器
 */
public class ConsumeAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater inflater;
    private PurseLogsBean purseLogsBean;//消费记录数据类

    public ConsumeAdapter(Context mContext, PurseLogsBean purseLogsBean) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.purseLogsBean = purseLogsBean;
    }

    public PurseLogsBean getRechargeDataBean() {
        return purseLogsBean;
    }

    /**
     * Only swaps the reference. The list view is not refreshed until notifyDataSetChanged is
     * called.
     */
    public void setRechargeDataBean(PurseLogsBean purseLogsBean) {
        this.purseLogsBean = purseLogsBean;
    }

    @Override
    public int getCount() {
        return purseLogsBean.getResult().getPurses_logs().size();
    }

    @Override
    public Object getItem(int position) {
        return purseLogsBean.getResult().getPurses_logs().get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the entry's hashCode, so two equal entries can share an id.
        return purseLogsBean.getResult().getPurses_logs().get(position).hashCode();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsumeItemHolder holder = null;
        // The holder pattern: views are looked up once when a row is inflated, stored as the tag,
        // and reused when Android passes back a recycled row.
        if (convertView == null) {
            holder = new ConsumeItemHolder();
            convertView = inflater.inflate(R.layout.item_consume, null);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_datetime = (TextView) convertView.findViewById(R.id.tv_datetime);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.lineTop = convertView.findViewById(R.id.lineTop);
            holder.lineBottom = convertView.findViewById(R.id.lineBottom);
            holder.circleGreen = (ImageView) convertView.findViewById(R.id.circleGreen);
            holder.circleGray = (ImageView) convertView.findViewById(R.id.circleGray);
            holder.viewDivider = convertView.findViewById(R.id.viewDivider);
            holder.viewDividerBottom = convertView.findViewById(R.id.viewDividerBottom);
            convertView.setTag(holder);
        } else {
            holder = (ConsumeItemHolder) convertView.getTag();
        }

        PurseLogsBean.PurseLogs bean = purseLogsBean.getResult().getPurses_logs().get(position);

        holder.tv_title.setText(bean.getNote());
        holder.tv_datetime.setText(bean.getCreate_time());

        String string = "";
        // An action of "1" is shown as income and any other value as spending. For example, action
        // "1" with money "20" shows "+20", and action "2" shows "-20".
        if (bean.getAction().equals("1")) {
            string = "+";
        } else {
            string = "-";
        }
        holder.tv_price.setText(string + bean.getMoney());

        int listSize = purseLogsBean.getResult().getPurses_logs().size();

        // Timeline rule: the first row has a green circle, no line above it, and the top divider.
        // The last row has a gray circle, only the line above it, and the bottom divider. Middle
        // rows get both lines and neither divider. With a single entry, the first-row branch wins,
        // so it shows no lines at all and only the top divider.
        if (position == 0) {
            holder.lineTop.setVisibility(View.GONE);//顶部线不可见
            if (listSize == 1) {//当仅有一个item时
                holder.lineBottom.setVisibility(View.GONE);
            } else {//当有多个消费item时
                holder.lineBottom.setVisibility(View.VISIBLE);
            }
            holder.circleGreen.setVisibility(View.VISIBLE);
            holder.circleGray.setVisibility(View.GONE);
            holder.viewDivider.setVisibility(View.VISIBLE);//顶部横分割线可见
            holder.viewDividerBottom.setVisibility(View.GONE);//底部横分割线不可见
        } else if (position == listSize - 1) {
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.GONE);
            holder.circleGreen.setVisibility(View.GONE);
            holder.circleGray.setVisibility(View.VISIBLE);
            holder.viewDivider.setVisibility(View.GONE);
            holder.viewDividerBottom.setVisibility(View.VISIBLE);//底部横分割线可见
        } else {
            holder.lineTop.setVisibility(View.VISIBLE);
            holder.lineBottom.setVisibility(View.VISIBLE);
            holder.circleGreen.setVisibility(View.GONE);
            holder.circleGray.setVisibility(View.VISIBLE);
            holder.viewDivider.setVisibility(View.GONE);
            holder.viewDividerBottom.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * Only delegates to BaseAdapter, which makes the list re-query getCount and getView.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
