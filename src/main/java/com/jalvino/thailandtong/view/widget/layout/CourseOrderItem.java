/*
 * A course order row. setData shows the cover, course names, paid amount, order time and phone. It
 * switches between a paid block with a course status and an unpaid block with a pay button. The
 * pay button and the row both go to this view's single onClick, which opens the payment screen or
 * a course or group-buy page from the stored bean. The context is cast to Activity when opening
 * screens, so the view must be built with an Activity.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CourseOrderBean;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.activity.course.CoursePayActivity;
import com.jalvino.thailandtong.view.activity.course.TuanDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bratetra.basecomponet.common.view.base.DisplayImageOption;

/**
 * 课程订单item
 */

public class CourseOrderItem extends LinearLayout implements View.OnClickListener {
    private LinearLayout ln_nopay;
    TextView tv_go_pay;
    private LinearLayout ln_hadpay;
    private TextView tv_course_status;
    private ImageView iv_cover;
    private TextView tv_name;
    private TextView tv_allprice2;
    LinearLayout ll_main;
    TextView tv_cdate,tv_phone;

    private Context context;
    CourseOrderBean bean;

    public CourseOrderItem(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_course_order, this, true);
        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        ll_main.setOnClickListener(this);
        iv_cover = (ImageView) findViewById(R.id.iv_cover);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_allprice2 = (TextView) findViewById(R.id.tv_allprice2);
        ln_hadpay = (LinearLayout) findViewById(R.id.ln_hadpay);
        ln_nopay = (LinearLayout) findViewById(R.id.ln_nopay);
        tv_course_status = (TextView) findViewById(R.id.tv_course_status);
        tv_go_pay = (TextView) findViewById(R.id.tv_go_pay);
        tv_go_pay.setOnClickListener(this);
        tv_cdate = (TextView) findViewById(R.id.tv_cdate);
        tv_phone= (TextView) findViewById(R.id.tv_phone);
    }

    @Override
    public void onClick(View view) {
        // Only the pay button and the main row register this listener, so only these two ids reach
        // the switch.
        switch (view.getId()) {
            case R.id.tv_go_pay://去支付
                if (bean!=null){
                    // The payment screen gets the pay price, phone, product number, price type and
                    // order id.
                    CoursePayActivity.open((Activity) context,bean.getPay_price(),bean.getTelephone(),bean.getProduct_no(),bean.getPrice_type(),bean.getId());
                }
                break;
            case R.id.ll_main:
                if(bean!=null){
                    // A paid order (pay_status "1") with has_groupon "1" opens the course by
                    // obj_id. Any other paid order, and every unpaid one, opens the group-buy page
                    // by groupon_id. pay_status must be non-null here.
                    if(bean.getPay_status().equals("1")){
                        String groupon=bean.getHas_groupon();
                        if(groupon!=null&&groupon.equals("1")){
                            CourseDetailActivity.open((Activity)context,bean.getObj_id());
                        }else{
                            TuanDetailActivity.open((Activity)context,bean.getGroupon_id(),"");
                        }
                    }else{
                        TuanDetailActivity.open((Activity)context,bean.getGroupon_id(),"");
                    }
                }
                break;
        }
    }

    public void setData(CourseOrderBean bean) {
        // The bean is stored before the null check, so a null bean leaves taps doing nothing while
        // the old text stays on screen.
        this.bean = bean;
        if (bean != null) {
            String cover_img = bean.getCover_img();
            // A null or empty URL skips loading, so a reused row keeps its earlier cover.
            if(cover_img!=null && !cover_img.equals("")){
                ImageLoader.getInstance().displayImage(cover_img, iv_cover, DisplayImageOption.getSquareImageOptions());
            }
            tv_name.setText(bean.getObj_names());
            tv_allprice2.setText(bean.getPay_price());

            // pay_status is read without a null check and must be set. Values other than "0" and
            // "1" leave both blocks as they were.
            if (bean.getPay_status().equals("1")) {
                ln_hadpay.setVisibility(VISIBLE);
                ln_nopay.setVisibility(GONE);
                String status=bean.getCourse_status();
                // A null course status leaves the previous text and color. Otherwise the color
                // marks whether has_groupon is "1".
                if(status!=null){
                    tv_course_status.setText(status);
                    String groupon=bean.getHas_groupon();
                    if (groupon!=null&&groupon.equals("1")){
                        tv_course_status.setTextColor(context.getResources().getColor(R.color.text_color_4f));
                    }else{
                        tv_course_status.setTextColor(context.getResources().getColor(R.color.color_fenda));
                    }
                }
            } else if (bean.getPay_status().equals("0")) {
                ln_nopay.setVisibility(VISIBLE);
                ln_hadpay.setVisibility(GONE);
            }
            // Failures here are swallowed. Null values are concatenated as the text "null".
            try {
                tv_cdate.setText("下单时间："+bean.getCdate());
                tv_phone.setText("电话号码："+bean.getTelephone());
            }catch (Exception e){

            }
        }
    }

}
