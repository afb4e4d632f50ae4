/*
 * Inflates item_reply once and caches its name, content and time views. setData fills them from a
 * ReplyBean, choosing the displayed name by the bean's position.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ReplyBean;

/** One entry of a feedback conversation: the user's message first, then the replies. */
public class ReplyListItem extends LinearLayout {
    private TextView tv_name;
    private TextView tv_content;
    private TextView tv_time;

    public ReplyListItem(Activity activity) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.item_reply, this, true);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    public void setData(ReplyBean bean) {
        // Position 0 is labelled "我" (me) instead of a nickname; every other position shows the
        // bean's nickname.
        tv_name.setText(bean.getPosition() == 0 ? "我" : bean.getNickname());
        tv_content.setText(bean.getContent());
        tv_time.setText(bean.getCreate_time());
    }
}
