/*
 * setData stores an ActivityEntity and shows its cover, name and time description. The click
 * listener, set once in the constructor, uses that stored bean to choose between a web page and
 * ShowActivity. A tap before setData does nothing.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ActivityEntity;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.jalvino.thailandtong.view.activity.museum.ShowActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

/** Article ("bowen") row: cover, title and date; a tap opens the article page, or the exhibition. */
public class NewsListItem extends LinearLayout {
    private Activity activity;
    private ImageView iv_cover;
    private TextView tv_title;
    private TextView tv_desc;
    private ActivityEntity bean;

    public NewsListItem(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.item_news, this, true);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                // A non-empty URL opens WebActivity with the entity's name and that URL; otherwise
                // ShowActivity opens with the id. Concatenating with "" turns the id into a
                // String, so id 42 becomes "42".
                if (bean.getUrl() != null && !bean.getUrl().equals("")) {
                    WebActivity.open(NewsListItem.this.activity, bean.getName(), bean.getUrl(), 0);
                } else {
                    ShowActivity.open(NewsListItem.this.activity, bean.getId() + "");
                }
            }
        });
    }

    public void setData(ActivityEntity bean) {
        this.bean = bean;
        // A null main picture becomes an empty string before it reaches the image loader.
        MainImageLoader.displayImageViewRound_dp3(activity, bean.getMain_pic() == null ? "" : bean.getMain_pic(), iv_cover, 3);
        tv_title.setText(bean.getName());
        tv_desc.setText(bean.getTime_desc());
    }
}
