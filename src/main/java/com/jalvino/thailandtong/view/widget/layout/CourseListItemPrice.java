/*
 * A course card whose look depends on the `from` mode fixed at construction. setData fills the
 * title, cover and tag chips, then per mode (0 to 3) resizes the card, shows a short brief or a
 * price block, or hides parts. A tap on the main layout opens the group-buy detail page or the
 * course detail page, chosen from login state, mode and the course's has_groupon flag. Taps do
 * nothing until setData stores a bean. Any exception while binding is caught and printed, which
 * can leave the row partly filled.
 */
package com.jalvino.thailandtong.view.widget.layout;

import android.app.Activity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.component.utils.view.DisplayUtil;
import com.jalvino.thailandtong.model.bean.response.HotCourseBean;
import com.jalvino.thailandtong.view.activity.course.CourseDetailActivity;
import com.jalvino.thailandtong.view.activity.course.TuanDetailActivity;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;
import com.bratetra.basecomponet.user.presenter.SmuserManager;

/**
 * 课程item
 */

public class CourseListItemPrice extends LinearLayout {
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    private static long lastClickTime;
    TextView  tv_short_brief,tv_price,tv_pay_num,tv_qi,tv_name;
    ImageView iv_cover;
    LinearLayout ll_tag,layout_price,layout_main;
    /**
     * Mode chosen once per instance, so a given row always takes the same setData branch. Values
     * other than 0 to 3 keep the inflated layout's default visibility.
     */
    int from;
    private MainImageLoader imageLoader;
    private Activity context;
    HotCourseBean bean;

    public CourseListItemPrice(Activity context,int from) {
        super(context);
        this.context = context;
        imageLoader = new MainImageLoader(context, context.getClass().getName());
        this.from=from;
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_course_list_price, this, true);
        tv_qi= (TextView) findViewById(R.id.tv_qi);
        tv_name= (TextView) findViewById(R.id.tv_name);
        iv_cover= (ImageView) findViewById(R.id.iv_cover);
        ll_tag= (LinearLayout) findViewById(R.id.ll_tag);
        layout_price= (LinearLayout) findViewById(R.id.layout_price);
        tv_short_brief= (TextView) findViewById(R.id.tv_short_brief);
        tv_price= (TextView) findViewById(R.id.tv_price);
        tv_pay_num= (TextView) findViewById(R.id.tv_pay_num);
        layout_main= (LinearLayout) findViewById(R.id.layout_main);
        layout_main.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Routing order: a user who is not logged in always gets the group-buy page for
                // the course id, and so does mode 3. Otherwise has_groupon "1" opens the course
                // detail page by album id. Any other value, including null, opens the group-buy
                // page. Example: logged in, mode 1, has_groupon "0" opens TuanDetailActivity with
                // getId().
                if(bean!=null){
                    if(!SmuserManager.isLogin()){
                        //如果没有登录，跳转拼团详情
                        TuanDetailActivity.open(context,bean.getId(),"");
                    }else{
                        if(from==3){
                            TuanDetailActivity.open(context,bean.getId(),"");
                            return;
                        }
                        if(bean.getHas_groupon()!=null&&bean.getHas_groupon().equals("1")){
                            //已经拼团，跳转课程详情
                            CourseDetailActivity.open(context,bean.getAlbum_id());
                        }else{
                            //没有拼团，跳转拼团详情
                            TuanDetailActivity.open(context,bean.getId(),"");
                        }
                    }
                }
            }
        });
    }
    public void setData(HotCourseBean bean){
        if(bean!=null){
            try {
                this.bean=bean;
                tv_name.setText(bean.getTitle());
                String img=bean.getCover_img();
                // A null or empty URL skips loading, so a reused row keeps whatever cover it
                // showed before.
                if(img!=null&&!img.equals("")){
                    imageLoader.displayImageViewRound(img, iv_cover,3);
                }

                // Old chips are cleared first so a reused row doesn't pile up tags from earlier
                // beans. Null tag entries are skipped.
                ll_tag.removeAllViews();
                String[] tags=bean.getTags();
                if(tags!=null&&tags.length>0){
                    for(String s:tags){
                        if(s!=null){
                            setTextView(s,ll_tag);
                        }
                    }
                }

                // Mode 0 is a fixed-width card: 325 dp wide, no padding, brief shown, price
                // hidden. A null brief leaves the previous text in place.
                if(from==0){
                    layout_main.setPadding(0,0,0,0);
                    LinearLayout.LayoutParams params_parent=new LinearLayout.LayoutParams(DisplayUtil.dip2px(context,325), LinearLayout.LayoutParams.WRAP_CONTENT);
                    layout_main.setLayoutParams(params_parent);

                    tv_short_brief.setVisibility(VISIBLE);
                    layout_price.setVisibility(GONE);

                    if(bean.getShort_brief()!=null){
                        tv_short_brief.setText(bean.getShort_brief());
                    }
                }else if(from==1){

                    tv_short_brief.setVisibility(GONE);
                    layout_price.setVisibility(VISIBLE);

                    // Mode 1 shows the price block with the buyer count.
                    tv_pay_num.setText(bean.getHistory_buyer_total());

                    // Price type "0" shows the free label and hides tv_qi. Type "1" hides tv_qi
                    // but shows the price. Any other value, null included, shows tv_qi next to the
                    // price. Example: null fails the first check, and "1".equals(null) is false,
                    // so tv_qi becomes visible.
                    if(bean.getPrice_type()!=null&&bean.getPrice_type().equals("0")){
                        tv_qi.setVisibility(GONE);
                        tv_price.setText("免费");
                    }else{
                        if("1".equals(bean.getPrice_type())){
                            tv_qi.setVisibility(GONE);
                        }else{
                            tv_qi.setVisibility(VISIBLE);
                        }
                        tv_price.setText(bean.getPrice());
                    }
                }else if(from==2){

                    // Mode 2 is a compact card: a 165 x 88 dp cover and a 13 dp title, with both
                    // brief and price hidden. The brief text is still written even though it is
                    // not shown.
                    LinearLayout.LayoutParams ivlp=new LinearLayout.LayoutParams(DisplayUtil.dip2px(context,165), DisplayUtil.dip2px(context,88));
                    iv_cover.setLayoutParams(ivlp);

                    tv_name.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);

                    tv_short_brief.setVisibility(GONE);
                    layout_price.setVisibility(GONE);

                    if(bean.getShort_brief()!=null) {
                        tv_short_brief.setText(bean.getShort_brief());
                    }
                }else if(from==3){
                    // Mode 3 also hides the buyer count and the tag row. The chips were already
                    // rebuilt above but stay invisible.
                    tv_short_brief.setVisibility(GONE);
                    layout_price.setVisibility(GONE);
                    tv_pay_num.setVisibility(GONE);
                    ll_tag.setVisibility(GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one tag chip and appends it. The right margin is twice the 3 dp pixel value, and the
     * bottom padding is a third of it using integer division. Example: if dip2px gives 6, the
     * margin is 12 px, side padding 6 px and bottom padding 2 px. The single-argument setTextSize
     * uses sp, so the text is 9 sp.
     */
    private void setTextView(String tag,ViewGroup viewGroup) {
        int padding=DisplayUtil.dip2px(context,3);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0,0,padding*2,0);
        TextView textView=new TextView(context);
        textView.setLayoutParams(params);
        textView.setText(tag);
        textView.setTextSize(9);
        textView.setSingleLine(true);
        textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        textView.setBackgroundResource(R.drawable.bg_text_green2);
        textView.setPadding(padding,0,padding,padding/3);
        viewGroup.addView(textView);
    }
}
