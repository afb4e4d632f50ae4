/*
 * Shows TypeSelect categories as labels that are white on a green shape when selected and
 * grey-toned on a grey shape otherwise. A tap only reports the position through OnClickItem and
 * changes no selection flag itself, so any change of selection has to be made by the handler and
 * followed by a refresh. setList keeps the caller's list and notifies.
 */
package com.jalvino.thailandtong.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.TypeSelect;

import java.util.List;

/**
 * Desc: 所有分类
 */
public class DExhibitonTypeAdapter extends RecyclerView.Adapter<DExhibitonTypeAdapter.ViewHolder> {


    private List<TypeSelect> list;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_exhibitiontype_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The label is the name when it is present, otherwise the title.
        if(list.get(position).getName()!=null){
            holder.tv_type.setText(list.get(position).getName());
        }else{
            holder.tv_type.setText(list.get(position).getTitle());
        }


        if(list.get(position).isSelect()){
            holder.tv_type.setTextColor(holder.itemView.getResources().getColor(R.color.white));
            holder.tv_type.setBackground(holder.itemView.getResources().getDrawable(R.drawable.green_2point5_shape));
        }else{
            holder.tv_type.setTextColor(holder.itemView.getResources().getColor(R.color.seekbar_background));
            holder.tv_type.setBackground(holder.itemView.getResources().getDrawable(R.drawable.gray_2point5_shape));
        }
        holder.ll_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onClickItem must be set before a tap, as it is called without a null check; the
                // position is the one captured at bind time.
                onClickItem.onClickItem(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if(list!=null) {
            return list.size();
        }

            return  0;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_type;
        LinearLayout ll_type;
        public ViewHolder(View view) {
            super(view);
            this.tv_type=(TextView)view.findViewById(R.id.tv_type);
            this.ll_type=(LinearLayout)view.findViewById(R.id.ll_type);
        }
    }
    public interface OnClickItem{
        void onClickItem(int position);
    }

    public OnClickItem onClickItem;

    public void setOnClickItem(OnClickItem onClickItem) {
        this.onClickItem = onClickItem;
    }

    /**
     * Keeps the caller's list itself, so later edits by the caller show after a notify.
     */
    public void setList(List<TypeSelect> list){
         this.list=list;
        notifyDataSetChanged();
    }

    public List<TypeSelect> getList(){

        return  list;
    }
    /**
     * Removes the elements in place through removeAll on the list itself, changing the caller's
     * list too; no change notification is sent.
     */
    public void clearList(){
    if(list!=null) {
        list.removeAll(list);
    }
    }

    /**
     * Works on the list passed in, not necessarily the adapter's, and does not notify, so a
     * refresh is needed before the change shows.
     */
    public void setAllFalse(List<TypeSelect> title){
        for(int i=0;i<title.size();i++){
            title.get(i).setSelect(false);
        }
    }
}
