/*
 * Builds a grid cell by inflating item_bao_grid into itself and keeping the last bound BaoBean.
 * setData loads the bean's small image through MainImageLoader and sets title and museum. The
 * click listener, set once in the constructor, reads the bean at tap time, so rebinding a recycled
 * cell changes what a tap opens.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.view.activity.bao.BaoGalleryActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

/** Grid cell of the "daily treasure" list: picture, title and museum; a tap opens the treasure. */
public class BaoGridItem extends LinearLayout {
    private Activity activity;
    private ImageView iv_cover;
    private TextView tv_title;
    private TextView tv_museum;
    private BaoBean bean;

    public BaoGridItem(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater.from(activity).inflate(R.layout.item_bao_grid, this, true);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_museum = (TextView) findViewById(R.id.tv_museum);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the first setData do nothing.
                if (bean != null) {
                    BaoGalleryActivity.open(BaoGridItem.this.activity, bean, null);
                }
            }
        });
    }

    public void setData(BaoBean bean) {
        this.bean = bean;
        // A missing image url is passed as an empty string; the bean itself must not be null.
        MainImageLoader.displayImageViewRound_dp3(activity, bean.getSmall_img() == null ? "" : bean.getSmall_img(), iv_cover, 3);
        tv_title.setText(bean.getTitle());
        tv_museum.setText(bean.getMuseum());
    }
}
