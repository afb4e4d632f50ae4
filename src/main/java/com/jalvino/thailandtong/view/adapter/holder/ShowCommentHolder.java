/*
 * Caches five child views of a comment row, each found by id in the item view, so an adapter can
 * fill them without searching again.
 */
package com.jalvino.thailandtong.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

public class ShowCommentHolder extends RecyclerView.ViewHolder {

    public ShowCommentHolder(View itItemView) {
        super(itItemView);
        this.iv_headportrait = (ImageView) itItemView.findViewById(R.id.iv_headportrait);
        this.tv_nickname = (TextView) itItemView.findViewById(R.id.tv_nickname);
        this.tv_data = (TextView) itItemView.findViewById(R.id.tv_data);
        this.tv_content = (TextView) itItemView.findViewById(R.id.tv_content);
        this.tv_number = (TextView) itItemView.findViewById(R.id.tv_number);
    }

    /**
     * These fields are package-private, so only code in this package can read them.
     */
    ImageView iv_headportrait;
    TextView tv_nickname;
    TextView tv_data;
    TextView tv_content;
    TextView tv_number;
}
