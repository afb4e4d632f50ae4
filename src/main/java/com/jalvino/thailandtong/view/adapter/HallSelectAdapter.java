/*
 * Lists hall names for a RecyclerView, with a fixed "all" entry in front of the halls. Row 0
 * stands for all halls and carries the tag 0, and each later row shows halls[p-1] and carries that
 * hall's id as its tag. The row whose tag equals cur_id is colored colorPrimary and every other
 * row text_color, so the host changes the highlight by calling setCur_id and then refreshing. Each
 * holder receives the click listener that is current when it is created.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.InsideScenicBean;
import com.bratetra.basecomponet.common.utils.data.XLog;

import java.util.ArrayList;
import java.util.List;

public class HallSelectAdapter extends RecyclerView.Adapter<MyHolder6> {
    private Context context;
    private MyItemClickListener mItemClickListener;
    private List<InsideScenicBean> halls=new ArrayList<InsideScenicBean>();
    /**
     * Starts at 0, which selects the leading all-halls row. Otherwise it holds a hall id, not a
     * row position.
     */
    private int cur_id=0;
    public HallSelectAdapter(Context context){
        this.context=context;
    }

    public int getCur_id() {
        return cur_id;
    }

    public void setCur_id(int cur_id) {
        this.cur_id = cur_id;
    }

    public List<InsideScenicBean> getHalls() {
        return halls;
    }

    public void setHalls(List<InsideScenicBean> halls) {
        this.halls = halls;
    }

    public MyHolder6 onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tvContent = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvContent.setTextSize(12);
        tvContent.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        tvContent.setGravity(Gravity.CENTER);
        tvContent.setTextColor(context.getResources().getColor(R.color.text_color));

        // mItemClickListener is read at creation time, so it must be set before holders are made
        // for the listener to reach them.
        return new MyHolder6(tvContent,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyHolder6 holder, int p) {
        XLog.i("ycc","gvy8RRRRio==111==");
        // Shifts past the extra leading row. For example, with halls [A, B, C], row 2 gives
        // position 1 and shows B.
        final int  position=p-1;
        if(p==0){
            holder.textView.setText("全部");
            if(cur_id==0){
                holder.textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.text_color));
            }
            holder.textView.setTag(0);
        }else {
            holder.textView.setText(halls.get(position).getName());
            // The color is reset to text_color before the match test, so a recycled holder that
            // was highlighted does not stay highlighted.
            holder.textView.setTextColor(context.getResources().getColor(R.color.text_color));
            holder.textView.setTag(halls.get(position).getId());
            if(halls.get(position).getId()==cur_id){
                holder.textView.setTextColor(context.getResources().getColor(R.color.colorPrimary));
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, not even the all-halls entry. Three halls give four
        // rows.
        return halls.size()==0?0:halls.size()+1;
    }

    public  interface MyItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(MyItemClickListener MyItemClickListener) {
        this.mItemClickListener = MyItemClickListener;
    }
}
