/*
 * Holds one RecyclerView row for an error-correction picture, finding its add-picture container
 * and picture image once at creation.
 */
package com.jalvino.thailandtong.view.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvino.thailandtong.R;

public class ErroCorrectionPicHolder extends RecyclerView.ViewHolder {
    public ErroCorrectionPicHolder(View itemView) {
        super(itemView);
        // Both lookups search only this row's view, so the row layout needs both ids or the field
        // stays null.
        llAddpic = (LinearLayout) itemView.findViewById(R.id.ll_addpic);
        ivErrorpic = (ImageView) itemView.findViewById(R.id.iv_pic);
    }

    public LinearLayout llAddpic;
    public ImageView ivErrorpic;

}
