/*
 * Inflates the guided-spot card once and caches its views. setData stores the GuiderBean and fills
 * them, and the click listener set in the constructor reads that stored bean to choose which
 * screen to open. Until setData has been called, taps do nothing. Subclasses such as
 * GuiderScenicListItem get the same layout, binding and click routing.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.GuiderBean;
import com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

/** Card of a guided scenic spot: picture, name, short intro and counts; a tap opens its guide. */
public class CardListItem extends LinearLayout {
    /**
     * Protected so that subclasses can reach the hosting Activity; the click listener uses it to
     * start the next screen.
     */
    protected Activity activity;
    private ImageView iv_cover;
    private TextView tv_name;
    private TextView tv_intro;
    private TextView tv_count;
    private GuiderBean bean;

    public CardListItem(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.item_guider_card, this, true);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_intro = (TextView) findViewById(R.id.tv_intro);
        tv_count = (TextView) findViewById(R.id.tv_count);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                // Only the exact string "1" in is_museum_online routes to MuseumActivity; any
                // other value, including null, goes to ScenicIntroActivity. The constant-first
                // equals avoids a NullPointerException on a null flag.
                if ("1".equals(bean.getIs_museum_online())) {
                    MuseumActivity.open(CardListItem.this.activity, bean.getId());
                } else {
                    ScenicIntroActivity.open(CardListItem.this.activity, bean.getId());
                }
            }
        });
    }

    public void setData(GuiderBean bean) {
        this.bean = bean;
        // A null picture id is replaced by an empty string before it reaches the image loader.
        MainImageLoader.displayImageViewRound_dp3(activity, bean.getIntro_pic_id() == null ? "" : bean.getIntro_pic_id(), iv_cover, 3);
        tv_name.setText(bean.getName());
        tv_intro.setText(bean.getShort_intro());
        // The count line is built only from the parts that are present. For example, Bpots_cnt 12
        // and Listen_cnt 300 give "12个讲解点 · 300人听过"; with only Listen_cnt 300 it is "300人听过" with
        // no leading separator; with neither it is empty.
        String count = "";
        if (bean.getBpots_cnt() != null) {
            count = bean.getBpots_cnt() + "个讲解点";
        }
        if (bean.getListen_cnt() != null) {
            count = count + (count.length() > 0 ? " · " : "") + bean.getListen_cnt() + "人听过";
        }
        tv_count.setText(count);
    }
}
