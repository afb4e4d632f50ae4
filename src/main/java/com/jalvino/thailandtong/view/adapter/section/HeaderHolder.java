/*
 * Section header holder used by BaoListAdapter and PaintingListAdapter. It caches the hall-name
 * and spot-count text views found in the header layout.
 */
package com.jalvino.thailandtong.view.adapter.section;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

public class HeaderHolder extends RecyclerView.ViewHolder {
    public TextView tv_spot_count, tv_hall_name;

    public HeaderHolder(View itemView) {
        super(itemView);
        initView();
    }

    private void initView() {
        tv_hall_name = (TextView) itemView.findViewById(R.id.tv_hall_name);
        tv_spot_count = (TextView) itemView.findViewById(R.id.tv_spot_count);

    }
}
