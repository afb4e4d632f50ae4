/*
 * Builds a compact scroll-list card for a scenic spot from item_scenic_scroll, showing the
 * picture, local and English names and area. setData stores the bean, and tapping the card opens
 * the museum page or the scenic intro page for it, then records it in the same recent-clicks list
 * that ScenicItemLinearLayout maintains.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.ActivateScenicBean;
import com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity;
import com.jalvino.thailandtong.view.activity.museum.MuseumActivity;
import com.bratetra.basecomponet.common.utils.data.SharedPreference;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ScenicScrollItem extends LinearLayout {
    private Activity activity;
    LinearLayout main_layout;
    ImageView iv_image;
    ActivateScenicBean bean;
    TextView tv_location,tv_scenic_name_en;
    TextView tv_scenic_name;
    public ScenicScrollItem(Activity context) {
        super(context);
        this.activity  = context;
        initView();
    }


    /**
     * The click handler reads the bean field at tap time, so it always acts on the last item
     * passed to setData.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_scenic_scroll, this, true);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_location = (TextView) findViewById(R.id.tv_location);
        tv_scenic_name_en = (TextView) findViewById(R.id.tv_scenic_name_en);
        tv_scenic_name = (TextView) findViewById(R.id.tv_scenic_name);
        main_layout = (LinearLayout) findViewById(R.id.main_layout);
        main_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any setData does nothing.
                if(bean!=null){
                    ActivateScenicBean usersBean = bean;
                    if (usersBean.getIs_museum_online()!= null && usersBean.getIs_museum_online().equals("1")) {
                        MuseumActivity.open(activity, usersBean.getId() + "");
                    } else {
                        if(usersBean.getIs_simple_scenic() == 1){
                            ScenicIntroActivity.open(activity, usersBean.getId() + "");
                        }else {
                            ScenicIntroActivity.open(activity, usersBean.getId() + "");
                        }
                    }
                    recordHistory(bean);
                }
            }
        });

    }
    /**
     * Identical to the row layout's version: moves this spot to the front of the stored list,
     * removes any earlier entry with the same id, and caps the list at 20 by dropping the oldest.
     */
    public void recordHistory(ActivateScenicBean usersBean) {
        List<ActivateScenicBean> scenicBeanList = (List<ActivateScenicBean>) SharedPreference.getObject(activity, "recent_click_scenic");
        if (scenicBeanList == null) {
            scenicBeanList = new ArrayList<>();
        }
        for(int i=0;i<scenicBeanList.size();i++){
            if(scenicBeanList.get(i).getId()==usersBean.getId()){
                scenicBeanList.remove(i);
                break;
            }
        }
        if (scenicBeanList.size() == 20) {
            scenicBeanList.remove(scenicBeanList.get(scenicBeanList.size() - 1));
        }
        scenicBeanList.add(0,usersBean);
        try {
            SharedPreference.saveObject(activity, scenicBeanList, "recent_click_scenic");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * A null bean leaves the card unchanged, including the bean that taps will open.
     */
    public void setData(ActivateScenicBean usersBean) {
        if(usersBean!=null){


        // The bean is stored before the views are filled, so a failure part-way still leaves tap
        // navigation pointing at the new bean.
        try {
            bean = usersBean;
            String intro_pic_id = "";
            if (usersBean.getIntro_pic_id() != null) {
                intro_pic_id = usersBean.getIntro_pic_id();
            }

            MainImageLoader.displayImageViewRound_dp3(activity, intro_pic_id, iv_image, 3);
            tv_scenic_name.setText(usersBean.getName());
            tv_scenic_name_en.setText(usersBean.getEn_name());
            // The first two area names are joined with a middle dot, a single area is shown alone,
            // and with no areas the previous text stays.
            if (usersBean.getAreas() != null && usersBean.getAreas().size() > 0) {
                tv_location.setText(usersBean.getAreas().get(0).getName()+(usersBean.getAreas().size() > 1 ? "·"+usersBean.getAreas().get(1).getName() : ""));
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        }

    }
}
