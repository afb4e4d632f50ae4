/*
 * Lists DiscriptionTypeBean type names as tappable rows, colouring selected ones with
 * text_wheel_checked and the rest with text_tip_color. The list reference from the constructor is
 * kept as is, and a tap only forwards the row position to ItemOnClick, leaving selection changes
 * and refreshing to the handler.
 */
package com.jalvino.thailandtong.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.ImpressionResponse.DiscriptionTypeBean;

import java.util.List;

public class DiscriptionTypeListAdapter extends RecyclerView.Adapter<DiscriptionTypeListAdapter.DiscriptionTypeListViewHoder> {
    private Context context;
    private List<DiscriptionTypeBean> list;
    public DiscriptionTypeListAdapter(Context context, List<DiscriptionTypeBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public DiscriptionTypeListViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching lets the row take layout params from the
        // RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_discription_sceniclist, parent, false);
        DiscriptionTypeListViewHoder hoder = new DiscriptionTypeListViewHoder(view);
        return hoder;
    }

    @Override
    public void onBindViewHolder(DiscriptionTypeListViewHoder hoder, final int position) {
        hoder.tv_typename.setText(list.get(position).getTypename());
        // Both branches set a colour so a recycled row never keeps the previous highlight.
        if (list.get(position).isSelect()) {
            hoder.tv_typename.setTextColor(context.getResources().getColor(R.color.text_wheel_checked));
        } else {
            hoder.tv_typename.setTextColor(context.getResources().getColor(R.color.text_tip_color));
        }
        hoder.ll_typename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // itemOnClick must be set before any tap, as it is called without a null check.
                itemOnClick.onlick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the constructor must receive a non-null list.
        return list.size();
    }

    class DiscriptionTypeListViewHoder extends RecyclerView.ViewHolder {
        TextView tv_typename;
        LinearLayout ll_typename;
        public DiscriptionTypeListViewHoder(View itemView) {
            super(itemView);
            this.tv_typename = itemView.findViewById(R.id.tv_typename);
            this.ll_typename = itemView.findViewById(R.id.ll_typename);
        }
    }

    private ItemOnClick itemOnClick;

    public void setItemOnClick(ItemOnClick itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public interface ItemOnClick {
        void onlick(int position);
    }
}
