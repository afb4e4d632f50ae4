/*
 * Backs a ListView with FeedbackListBean entries supplied through setMessageBeans. getView
 * recycles rows and rebinds content, time and the reply line on every call. A null list is allowed
 * and counts as zero rows.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvino.thailandtong.model.bean.response.FeedbackListBean;
import com.jalvino.thailandtong.R;

import java.util.ArrayList;
import java.util.List;

/** The user's feedback history, newest first: each entry with its time and the service's reply. */
public class FeedbackListAdapter extends BaseAdapter {
    private Activity activity;
    private List<FeedbackListBean> messageBeans = new ArrayList<>();

    public FeedbackListAdapter(Activity activity) {
        this.activity = activity;
    }

    /** Keeps the caller's list; call notifyDataSetChanged after changing it. */
    public void setMessageBeans(List<FeedbackListBean> messageBeans) {
        this.messageBeans = messageBeans;
    }

    @Override
    public int getCount() {
        // Null is checked here because setMessageBeans stores whatever it receives, null included.
        return messageBeans == null ? 0 : messageBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return messageBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_feedback, parent, false);
        }
        FeedbackListBean bean = messageBeans.get(position);
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(bean.getContent());
        ((TextView) convertView.findViewById(R.id.tv_time)).setText(bean.getCreate_time());
        TextView tv_reply = (TextView) convertView.findViewById(R.id.tv_reply);
        String reply = bean.getReply_content();
        // The reply line is hidden when there is no reply text, either null or empty; because this
        // is set on every bind, a recycled row that showed a reply is hidden again.
        tv_reply.setVisibility(reply == null || reply.equals("") ? View.GONE : View.VISIBLE);
        // The text is set even when the line is hidden, so a null reply yields the prefix followed
        // by "null", which is never shown.
        tv_reply.setText("客服回复：" + reply);
        return convertView;
    }
}
