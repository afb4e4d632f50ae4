/*
 * Shows a row of selectable titles backed by TitleSelect items, where the selected one is drawn
 * larger and bold with an indicator view. A click moves the selection to the tapped item, reports
 * its title through OnClickItem and redraws the whole list. The list comes from setList, which
 * does not notify, and the selection flags live in the caller's TitleSelect objects.
 */
package com.jalvino.thailandtong.view.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.TitleSelect;

import java.util.List;

public class DExhibitionTitleAdapter extends RecyclerView.Adapter<DExhibitionTitleAdapter.ViewHolder> {
    List<TitleSelect> lists;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_exhibitiontitle_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_scenic.setText(lists.get(position).getTitle());
        // Both branches set every styled property, so a recycled holder never keeps the previous
        // row's look; the selected row uses 18 sp bold with v_scenic visible, the rest 15 sp
        // normal with it gone.
        if(lists.get(position).isSelect()){
            holder.tv_scenic.setTextSize(18);
            holder.tv_scenic.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.v_scenic.setVisibility(View.VISIBLE);
            holder.tv_scenic.setTextColor(holder.itemView.getResources().getColor(R.color.text_wheel_checked));
        }else{
            holder.tv_scenic.setTextSize(15);
            holder.tv_scenic.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            holder.v_scenic.setVisibility(View.GONE);
            holder.tv_scenic.setTextColor(holder.itemView.getResources().getColor(R.color.text_title_color));

        }
        holder.ll_scenic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears every flag before setting the tapped one, so exactly one item is selected
                // afterwards; position is the one captured at bind time.
                for(int i=0;i<lists.size();i++){
                    lists.get(i).setSelect(false);
                }
                lists.get(position).setSelect(true);
                // onClickItem is used without a null check, so setOnclickItem must run before any
                // click.
                onClickItem.itemOnclick(lists.get(position).getTitle());
                notifyDataSetChanged();
            }
        });
    }




    @Override
    public int getItemCount() {
        // Stays at zero items until setList supplies a list, so nothing is bound before then.
        return null != lists ? lists.size() : 0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_scenic;
        LinearLayout ll_scenic;
        View v_scenic;
        public ViewHolder(View view) {
            super(view);
            this.ll_scenic=(LinearLayout) view.findViewById(R.id.ll_scenic);
            this.tv_scenic=(TextView)view.findViewById(R.id.tv_scenic);
            this.v_scenic=(View)view.findViewById(R.id.v_scenic);
        }
    }

    public interface OnClickItem{
        void itemOnclick(String title);
    }

    public List<TitleSelect> getList() {
        return lists;
    }

    public void setList(List<TitleSelect> lists) {
        this.lists = lists;
    }

    public OnClickItem onClickItem;

    public void setOnclickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }
}
