/*
 * A video course tile that shows a rounded cover and a title from a HotCourseBean. A tap on the
 * view4click overlay chooses a page from login state and the has_groupon flag: the group-buy
 * detail page or the course detail page. setData and setBean both store the bean the click handler
 * reads, but only setData refreshes the views.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.HotCourseBean;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.activity.course.TuanDetailActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

public class CourseVideoItem extends LinearLayout {

    ImageView iv_image;
    TextView tv_name;

    private Activity activity;
    HotCourseBean bean;
    private MainImageLoader imageLoader;
    View view4click;

    public CourseVideoItem(Activity activity) {
        super(activity);
        this.activity = activity;
        imageLoader = new MainImageLoader(activity, activity.getClass().getName());
        initView();
    }

    private void initView() {
        LayoutInflater.from(activity).inflate(R.layout.item_course_video, this, true);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        tv_name = (TextView) findViewById(R.id.tv_name);
        view4click=findViewById(R.id.view4click);
        view4click.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Users who are not logged in get the group-buy page for the course id. Logged-in
                // users with has_groupon "1" get the course page by album id. All others get the
                // group-buy page. A tap before any bean is stored does nothing.
                if(bean!=null){
                    if(!SmuserManager.isLogin()){
                        //如果没有登录，跳转拼团详情
                        TuanDetailActivity.open(activity,bean.getId(),"");
                    }else{
                        if(bean.getHas_groupon()!=null&&bean.getHas_groupon().equals("1")){
                            //已经购买，跳转课程详情
                            CourseDetailActivity.open(activity,bean.getAlbum_id());
                        }else{
                            //没有购买，跳转拼团详情
                            TuanDetailActivity.open(activity,bean.getId(),"");

                        }
                    }
                }
            }
        });
    }
    public void setData(HotCourseBean bean){
        if(bean!=null){
            this.bean=bean;

            String img=bean.getCover_img();
            // A null or empty URL skips loading, so a reused tile keeps its earlier image.
            if(img!=null&&!img.equals("")){
                imageLoader.displayImageViewRound(img, iv_image,3);
            }
            tv_name.setText(bean.getTitle());

        }
    }

    public HotCourseBean getBean() {
        return bean;
    }

    /**
     * Changes only what the click handler uses; the cover and title shown stay as they were.
     */
    public void setBean(HotCourseBean bean) {
        this.bean = bean;
    }
}
