/*
 * Lists search-history strings in a RecyclerView and reports taps on a row or on its delete icon
 * through ItemOnclick. When isHide is true, only the first three entries are shown. showList
 * switches between the collapsed and the full list and refreshes it.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

import java.util.List;

public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.HistoryViewHolder>  {

    private Context context;
    /**
     * Holds the caller's list by reference, so the caller's changes to it appear on the next
     * refresh.
     */
    private List<String> data;
    private ItemOnclick itemOnclick;
    boolean isHide;

    public HistoryListAdapter(Context context, List<String > data,boolean isHide){
        this.context= context;
        this.data= data;
        this.isHide=isHide;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_history_list, parent,false);

        return new HistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryViewHolder holder, final int position) {

        holder.tv_historyname.setText(data.get(position));

        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemOnclick is used without a null check, so setItemOnclick must be called
                // before any tap. The position is the one captured at bind time.
                itemOnclick.deletthisdestory(position);

            }
        });

        holder.ll_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                itemOnclick.thisItem(position);

            }
        });

    }

    @Override
    public int getItemCount() {


        if (isHide){
            // For example, five entries give 3 rows while hidden and 5 when expanded, and two
            // entries give 2 rows either way.
            if(data.size() <3){
                return data.size();

            }else {
                return 3;
            }

        }else {
            // Expanded shows every entry.
            return data.size();


        }
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder{

        TextView tv_historyname;
        ImageView iv_delete;
        LinearLayout ll_history;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            tv_historyname=(TextView)itemView.findViewById(R.id.tv_historyname);
            iv_delete=(ImageView)itemView.findViewById(R.id.iv_delete);
            ll_history=(LinearLayout)itemView.findViewById(R.id.ll_history);

        }
    }

    public void setItemOnclick(ItemOnclick itemOnclick) {
        this.itemOnclick = itemOnclick;
    }
    public interface ItemOnclick{
        void deletthisdestory(int position);
        void thisItem(int position);

    }

    /**
     * Only refreshes the list. The entry must already have been removed from the shared list,
     * since this method does not touch data.
     */
    public void deleteItem(int position){

        notifyDataSetChanged();

    }

    public void showList(boolean isHide){
        this.isHide= isHide;
        notifyDataSetChanged();

    }
}
