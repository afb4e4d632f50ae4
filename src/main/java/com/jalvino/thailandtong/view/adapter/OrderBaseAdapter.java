/*
 * Turns an OrderListBean into order rows. getView inflates item_order only when no recycled view
 * is passed and keeps its child views in an OrderBaseHolder tag. On each call it rebinds name,
 * validity, phone and price and chooses the panels from pay_status and is_expire. Click listeners
 * are set again on every bind so they act on the current order: pay reopens checkout for this
 * order, rebuy sends a one-item cart to CountOrderActivity, and the download link opens the scenic
 * intro. The list object is kept as given, so a caller that changes it must notify the adapter.
 */
package com.jalvino.thailandtong.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.CartBean;
import com.jalvino.thailandtong.model.bean.response.OrderBean;
import com.jalvino.thailandtong.model.bean.response.OrderListBean;
import com.jalvino.thailandtong.model.bean.response.ScenicBean;
import com.jalvino.thailandtong.view.activity.base.ScenicIntroActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.CountOrderActivity;
import com.jalvino.thailandtong.view.activity.user.shoppingcart.PayOrderActivity;
import com.jalvino.thailandtong.view.adapter.holder.OrderBaseHolder;
import com.bratetra.basecomponet.common.view.widget.imageloader.MainImageLoader;

import java.util.ArrayList;

/**
 * Rows of the user's scenic orders: unpaid ones offer to pay, cancelled or expired ones to buy
 * again, paid ones show the validity and the phone that unlocks the audio.
 */
public class OrderBaseAdapter extends BaseAdapter {
    private Activity activity;
    private OrderListBean orders;
    /**
     * Set by the caller before the list draws; only when it is true can expired orders show the
     * download link.
     */
    private boolean showGotoDownload = false;

    public OrderBaseAdapter(Activity activity, OrderListBean orders) {
        this.activity = activity;
        this.orders = orders;
    }

    public void setShowGotoDownload(boolean showGotoDownload) {
        this.showGotoDownload = showGotoDownload;
    }

    @Override
    public int getCount() {
        // A missing list or result gives zero rows; when a result is present, it must carry a
        // non-null order list.
        return orders == null || orders.getResult() == null ? 0 : orders.getResult().getOrder().size();
    }

    @Override
    public Object getItem(int position) {
        return orders.getResult().getOrder().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderBaseHolder holder;
        // Child views are looked up once per inflated row and cached in the tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_order, parent, false);
            holder = new OrderBaseHolder();
            holder.divider = convertView.findViewById(R.id.divider);
            holder.iv_beoverdue = (ImageView) convertView.findViewById(R.id.iv_beoverdue);
            holder.scenicIv = (ImageView) convertView.findViewById(R.id.iv_scenic);
            holder.ln_info1 = (LinearLayout) convertView.findViewById(R.id.ln_info1);
            holder.ln_info2 = (LinearLayout) convertView.findViewById(R.id.ln_info2);
            holder.ln_nopay = (LinearLayout) convertView.findViewById(R.id.ln_nopay);
            holder.ln_hadpay = (LinearLayout) convertView.findViewById(R.id.ln_hadpay);
            holder.ln_hadcancel = (LinearLayout) convertView.findViewById(R.id.ln_hadcancel);
            holder.goto_download = (LinearLayout) convertView.findViewById(R.id.goto_download);
            holder.tv_scenic_name = (TextView) convertView.findViewById(R.id.tv_scenic_name);
            holder.tv_scenic_name1 = (TextView) convertView.findViewById(R.id.tv_scenic_name1);
            holder.tv_scenic_time = (TextView) convertView.findViewById(R.id.tv_scenic_time);
            holder.tv_scenic_time_title = (TextView) convertView.findViewById(R.id.tv_scenic_time_title);
            holder.tv_scenic_tel = (TextView) convertView.findViewById(R.id.tv_scenic_tel);
            holder.tv_allprice = (TextView) convertView.findViewById(R.id.tv_allprice);
            holder.tv_go_pay = (TextView) convertView.findViewById(R.id.tv_go_pay);
            holder.tv_rebuy = (TextView) convertView.findViewById(R.id.tv_rebuy);
            convertView.setTag(holder);
        } else {
            holder = (OrderBaseHolder) convertView.getTag();
        }
        final OrderBean bean = orders.getResult().getOrder().get(position);
        // Only the first object of the order supplies the picture; with none, the picture URL is
        // an empty string.
        final ScenicBean scenic = bean.getObj_info() != null && bean.getObj_info().size() > 0 ? bean.getObj_info().get(0) : null;
        final String picUrl = scenic != null && scenic.getPicUrl() != null ? scenic.getPicUrl() : "";
        MainImageLoader.displayImageViewRound_dp3(activity, picUrl, holder.scenicIv, 3);
        // Only the string "1" counts as expired; null or any other value means the order is still
        // valid.
        boolean expired = "1".equals(bean.getIs_expire());
        // The first row has no divider above it.
        holder.divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.tv_scenic_name.setText(bean.getObj_names());
        holder.tv_scenic_name1.setText(bean.getObj_names());
        // Two name views take turns: expired orders show tv_scenic_name1 next to the overdue mark,
        // and other orders show tv_scenic_name.
        holder.tv_scenic_name.setVisibility(expired ? View.GONE : View.VISIBLE);
        holder.tv_scenic_name1.setVisibility(expired ? View.VISIBLE : View.GONE);
        holder.iv_beoverdue.setVisibility(expired ? View.VISIBLE : View.GONE);
        holder.tv_scenic_time_title.setText("有效期：");
        // With no start date the line is blank; otherwise it reads the start date, 至, then the end
        // date.
        holder.tv_scenic_time.setText(bean.getValid_start_date() == null ? "" : bean.getValid_start_date() + " 至 " + bean.getValid_end_date());
        holder.tv_scenic_tel.setText(bean.getTelephone());
        holder.tv_allprice.setText("￥" + bean.getShould_pay());
        String status = bean.getPay_status();
        // Panels by state, for example: paid and not expired shows ln_hadpay and ln_info1; paid
        // but expired swaps ln_hadpay for ln_hadcancel while ln_info1 stays; cancelled shows
        // ln_hadcancel; unpaid shows ln_nopay, plus ln_hadcancel if expired.
        holder.ln_nopay.setVisibility(OrderBean.NOPAY.equals(status) ? View.VISIBLE : View.GONE);
        holder.ln_hadpay.setVisibility(OrderBean.HADPAY.equals(status) && !expired ? View.VISIBLE : View.GONE);
        holder.ln_hadcancel.setVisibility(OrderBean.HADCANCEL.equals(status) || expired ? View.VISIBLE : View.GONE);
        holder.ln_info1.setVisibility(OrderBean.HADPAY.equals(status) ? View.VISIBLE : View.GONE);
        // The phone line appears only for paid orders that have a phone number.
        holder.ln_info2.setVisibility(OrderBean.HADPAY.equals(status) && bean.getTelephone() != null ? View.VISIBLE : View.GONE);
        // Shown only when the caller has enabled it and the order has expired.
        holder.goto_download.setVisibility(showGotoDownload && expired ? View.VISIBLE : View.GONE);
        holder.goto_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the order's obj_id, so the intro opens even when obj_info is empty.
                ScenicIntroActivity.open(activity, bean.getObj_id());
            }
        });
        holder.tv_go_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The object type defaults to 1 when obj_type is null or not a number, for example
                // "abc".
                int objType = 1;
                try {
                    objType = Integer.parseInt(bean.getObj_type());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As checkout does: the pay screen chooses the pay type, then pays this order again by its out_trade_no.
                PayOrderActivity.open(activity, PayOrderActivity.OPENTYPE_CART, String.valueOf(bean.getShould_pay()), bean.getObj_id(),
                        bean.getTelephone(), "", bean.getOut_trade_no(), objType, bean.getProduct_no());
            }
        });
        holder.tv_rebuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same parse, with the same default of 1, as the pay button.
                int objType = 1;
                try {
                    objType = Integer.parseInt(bean.getObj_type());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Rebuy sends a single CartBean built from this order, with its unit price and the
                // picture URL found above, under the "data" extra key.
                ArrayList<CartBean> list = new ArrayList<>();
                list.add(new CartBean(bean.getObj_id(), bean.getObj_names(), "", "", picUrl,
                        String.valueOf(bean.getPrice()), objType, bean.getProduct_no()));
                Intent intent = new Intent(activity, CountOrderActivity.class);
                intent.putExtra("data", list);
                activity.startActivity(intent);
            }
        });
        return convertView;
    }
}
