/*
 * Builds a list row by inflating item_big_shot into itself and keeping the last bound BigShotBean.
 * setData loads the avatar through MainImageLoader, passing 30 as the last argument, and sets name
 * and intro. The constructor's click listener reads the current bean when tapped and opens its url
 * in WebActivity, titled with the name.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BigShotBean;
import com.jalvino.thailandtong.view.activity.base.WebActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

/** Row of the home page's "big shot" list: avatar, name and introduction; a tap opens their page. */
public class BigShotItem extends LinearLayout {
    private Activity activity;
    private ImageView iv_avatar;
    private TextView tv_name;
    private TextView tv_intro;
    private BigShotBean bean;

    public BigShotItem(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.item_big_shot, this, true);
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_intro = (TextView) findViewById(R.id.tv_intro);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens only when a bean is bound and its url is neither null nor empty; otherwise
                // the tap is ignored.
                if (bean != null && bean.getUrl() != null && !bean.getUrl().equals("")) {
                    WebActivity.open(BigShotItem.this.activity, bean.getName(), bean.getUrl(), 0);
                }
            }
        });
    }

    public void setData(BigShotBean bean) {
        this.bean = bean;
        // A null avatar url becomes an empty string; the bean itself must not be null.
        MainImageLoader.displayImageViewRound_dp3(activity, bean.getAvatar() == null ? "" : bean.getAvatar(), iv_avatar, 30);
        tv_name.setText(bean.getName());
        tv_intro.setText(bean.getIntro());
    }
}
