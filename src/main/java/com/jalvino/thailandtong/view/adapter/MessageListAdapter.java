/*
 * Fills a list with MessageListItem rows, one per MessageBean, and reuses rows offered by the
 * list. setMessageBeans replaces the data, and the caller then calls notifyDataSetChanged.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalvino.thailandtong.model.bean.response.MessageBean;
import com.jalvino.thailandtong.view.widget.layout.MessageListItem;

import java.util.ArrayList;
import java.util.List;

public class MessageListAdapter extends BaseAdapter{
    private Activity activity;
    private List<MessageBean> messageBeans=new ArrayList<MessageBean>();
     int from;

    public MessageListAdapter(Activity activity) {
        this.activity = activity;
        this.from = from;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no row is asked for.
        return messageBeans==null?0:messageBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return messageBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the bean's hashCode as the row id, so equal beans share an id.
        return messageBeans.get(position).hashCode();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if(convertView==null){
            // A new item is made only when no view is offered. Reused views are assumed to be
            // MessageListItem and get new data through setData.
            convertView=new MessageListItem(activity);
        }

        if(messageBeans!=null){
            MessageBean bean=messageBeans.get(position);
            ((MessageListItem)convertView).setData(bean);
        }
        return convertView;

    }
    public List<MessageBean> getMessageBeans() {
        return messageBeans;
    }

    public void setMessageBeans(List<MessageBean> messageBeans) {
        this.messageBeans = messageBeans;
    }
}
