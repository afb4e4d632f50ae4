/*
 * The type fixed at construction decides which screen a tap opens, and setData supplies the
 * TagBean whose ids are passed along. When a listener is given, it receives every tap instead and
 * no screen is opened here. A tap before setData does nothing.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.TagBean;
import com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.jalvino.thailandtong.view.activity.scenic.ScenicStategyActiviy;
import com.jalvino.thailandtong.view.adapter.SearchResultAdapter;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.fmmodule.view.activity.AudioDetailActivity;
import com.bratetra.fmmodule.view.activity.VideoDetailActivity;

/**
 * One search result. Type: 0 country, 1 city, 2 scenic, 3 FM audio, 4 video, 5 museum, 6 course.
 * A tap goes to the listener when one is set, else opens the result's page by its type.
 */
public class SearchResultItem extends LinearLayout {
    private Activity activity;
    /**
     * Types outside 0 to 6 hit the default branch, so a tap opens nothing.
     */
    private int type;
    private SearchResultAdapter.OnUserOperateListener listener;
    private ImageView iv_icon;
    private TextView tv_name;
    private TextView tv_desc;
    private TagBean bean;

    public SearchResultItem(Activity activity, int type, SearchResultAdapter.OnUserOperateListener listener) {
        super(activity);
        this.activity = activity;
        this.type = type;
        this.listener = listener;
        LayoutInflater.from(activity).inflate(R.layout.item_search_result, this, true);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean == null) {
                    return;
                }
                if (SearchResultItem.this.listener != null) {
                    SearchResultItem.this.listener.onCustomClick(bean);
                } else {
                    open();
                }
            }
        });
    }

    /**
     * Any parse failure, including a null string, yields 0, so "15" gives 15 and "abc" gives 0.
     */
    private static int toInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private void open() {
        switch (type) {
            // A country opens with its id, a city id of 0 and an empty name.
            case 0:
                ScenicStategyActiviy.open(activity, toInt(bean.getId()), 0, "", "");
                break;
            case 1:
                // A city passes its country id first, then its own id and name.
                ScenicStategyActiviy.open(activity, toInt(bean.getCountry_id()), toInt(bean.getId()), bean.getName(), "");
                break;
            case 2:
                // Scenic, museum and course targets take the id string as is; country, city, audio
                // and video targets convert it with toInt.
                ScenicIntroActivity.open(activity, bean.getId());
                break;
            case 3:
                // Audio also passes its album id together with ACTION_START and PLAY_LIST_ONLINE.
                AudioDetailActivity.open(activity, toInt(bean.getId()), bean.getAlbum_id(), AudioDetailActivity.ACTION_START, AudioDetailActivity.PLAY_LIST_ONLINE);
                break;
            case 4:
                VideoDetailActivity.open(activity, toInt(bean.getId()));
                break;
            case 5:
                MuseumActivity.open(activity, bean.getId());
                break;
            case 6:
                CourseDetailActivity.open(activity, bean.getId());
                break;
            default:
                break;
        }
    }

    public void setData(TagBean bean) {
        this.bean = bean;
        String pic = bean.getPic_url();
        // The icon is hidden when there is no picture URL, so a reused row does not show the
        // previous result's icon.
        iv_icon.setVisibility(pic == null || pic.equals("") ? GONE : VISIBLE);
        if (pic != null && !pic.equals("")) {
            MainImageLoader.displayImageViewRound_dp3(activity, pic, iv_icon, 3);
        }
        tv_name.setText(bean.getName());
        tv_desc.setText(bean.getDesc());
    }
}
