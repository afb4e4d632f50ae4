/*
 * Groups the views of an order row in public fields; the class finds none of them itself, so the
 * code that inflates the row must assign each field before it is used.
 */
package com.jalvino.thailandtong.view.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Extends nothing, so unlike the other holders it carries no item view and no adapter position.
 */
public class OrderBaseHolder {
    public View divider;
    public ImageView iv_beoverdue;
    public ImageView scenicIv;
    public LinearLayout ln_info1;//服务时间
    public LinearLayout ln_info2;//服务时间可变
    public LinearLayout ln_nopay;//未支付
    public LinearLayout ln_hadpay;//已支付
    public LinearLayout ln_hadcancel;//已取消
    public LinearLayout goto_download;//已过期，跳转到下载语音包
    public TextView tv_scenic_name;//标题
    public  TextView tv_scenic_name1;//已过期的标题
    public  TextView tv_scenic_time;//有效期
    public  TextView tv_scenic_time_title;//有效期/服务名称
    public  TextView tv_scenic_tel;//控制语音包有效性的手机号
    public  TextView tv_allprice;//去支付的总价
    public  TextView tv_go_pay;//去支付
    public  TextView tv_rebuy;//重新购买
}
