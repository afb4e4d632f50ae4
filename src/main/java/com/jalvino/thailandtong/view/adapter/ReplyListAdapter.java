/*
 * Feeds ReplyBean records to a list widget, and each row is drawn by a ReplyListItem. getView
 * reuses a row the list hands back and only pushes new data into it. setMessageBeans swaps the
 * list by reference and does not notify the widget.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.ReplyBean;
import com.jalvino.thailandtong.view.widget.layout.ReplyListItem;

import java.util.ArrayList;
import java.util.List;

public class ReplyListAdapter extends BaseAdapter {
    @Override
    public int getCount() {
        // A null list counts as empty.
        return messageBeans == null ? 0 : messageBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return messageBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the bean's hashCode, so ids depend on how ReplyBean defines hashCode.
        return messageBeans.get(position).hashCode();
    }

    private List<ReplyBean> messageBeans = new ArrayList<>();
    private Activity activity;
    int from;

    public ReplyListAdapter(Activity activity) {
        this.activity = activity;
        this.from = from;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // New rows are ReplyListItem views, and the cast below relies on recycled rows being
            // of that type too.
            convertView = new ReplyListItem(activity);
        }
        if (messageBeans != null) {
            final ReplyBean bean = messageBeans.get(position);
            // The row index is written into the bean before binding, so the bean carries its
            // current position when setData receives it.
            bean.setPosition(position);
            ((ReplyListItem) convertView).setData(bean);
        }
        return convertView;
    }

    public List<ReplyBean> getMessageBeans() {
        return messageBeans;
    }

    public void setMessageBeans(List<ReplyBean> messageBeans) {
        this.messageBeans = messageBeans;
    }
}
