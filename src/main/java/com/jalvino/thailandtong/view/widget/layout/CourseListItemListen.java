/*
 * A list row for one audio course. The constructor inflates the row layout and binds its views.
 * setData then fills the cover, title, first editor's nickname and click count from an
 * FmAudioItemBean. A tap on the main layout opens the album page for that item's first album
 * entry. The click handler reads the item that setData stored, so taps before the first non-null
 * setData do nothing.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.bratetra.basecomponet.audioPlayer.FmAudioItemBean;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.fmmodule.view.activity.AlbumDetailActivity;

/**
 * 课程item，听课程
 */

public class CourseListItemListen extends LinearLayout {
    TextView tv_title,tv_left,tv_right;
    ImageView iv_cover;
    int from;
    LinearLayout layout_main;
    /**
     * Built per row and tagged with the host activity's class name, so each activity gets its own
     * loader name.
     */
    private MainImageLoader imageLoader;
    private Activity context;
    FmAudioItemBean bean;
    private FmAudioItemBean fmAudioItemBean;

    public CourseListItemListen(Activity context,int from) {
        super(context);
        this.context = context;
        imageLoader = new MainImageLoader(context, context.getClass().getName());
        this.from=from;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_course_list_listen, this, true);
        tv_title= (TextView) findViewById(R.id.tv_title);
        tv_left= (TextView) findViewById(R.id.tv_left);
        tv_right= (TextView) findViewById(R.id.tv_right);
        iv_cover= (ImageView) findViewById(R.id.iv_cover);
        layout_main= (LinearLayout) findViewById(R.id.layout_main);
        // The item is read at tap time, not when the listener is set. The album page opens only
        // when album_info has at least one entry, and only the first entry's album id is used.
        layout_main.setOnClickListener(v -> {
            if(fmAudioItemBean != null){
                if(fmAudioItemBean.getAlbum_info() != null && fmAudioItemBean.getAlbum_info().size()>0){
                    AlbumDetailActivity.open(context,fmAudioItemBean.getAlbum_info().get(0).getAlbum_id());
                }
            }
        });
    }
    /**
     * A null item is ignored and the row keeps what it showed before. An empty image list clears
     * the cover; an empty editor list leaves the left text from the previous item.
     */
    public void setData(FmAudioItemBean fmAudioItemBean){
        if(fmAudioItemBean!=null){
            this.fmAudioItemBean=fmAudioItemBean;
            // getImgs and getEditors_voice are dereferenced directly, so the item must carry
            // non-null lists, even if they are empty.
            if (fmAudioItemBean.getImgs().size()>0){
                iv_cover.setTag(fmAudioItemBean.getImgs().get(0).getImg_url());
                // Only the first image is shown. The same URL is also put on the view as its tag
                // just before loading.
                imageLoader.displayImageViewRound(fmAudioItemBean.getImgs().get(0).getImg_url(), iv_cover,3);
            } else {
                iv_cover.setImageDrawable(null);
            }
            tv_title.setText(fmAudioItemBean.getTitle());
            if(fmAudioItemBean.getEditors_voice().size()>0){
                tv_left.setText(fmAudioItemBean.getEditors_voice().get(0).getNick_name());
            }
            // The click count is set as is, with no null check, unlike the editor text above.
            tv_right.setText(fmAudioItemBean.getClicks());
        }
    }
}
