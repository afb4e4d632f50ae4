/*
 * Inflates item_message once and caches three TextViews. setData copies the bean's title, content
 * and creation time into them unchanged.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.MessageBean;

/** One system message: title, text and time. */
public class MessageListItem extends LinearLayout {
    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_time;

    public MessageListItem(Activity activity) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.item_message, this, true);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_time = (TextView) findViewById(R.id.tv_time);
    }

    /**
     * The bean must not be null. The time string is shown exactly as received, so any reformatting
     * has to happen before the bean reaches this view.
     */
    public void setData(MessageBean bean) {
        tv_title.setText(bean.getTitle());
        tv_content.setText(bean.getContent());
        tv_time.setText(bean.getCreate_time());
    }
}
