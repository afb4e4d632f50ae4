/*
 * Shows BaoBean entries grouped by date in a sectioned RecyclerView. Each BaoListDataBean becomes
 * one section: its header shows the date, and its rows are the date_list entries, each drawn by a
 * new BaoGridItem. Sections never have footers. The constructor stores the list it is given, not a
 * copy.
 */
package com.jalvino.thailandtong.view.adapter.section;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.model.bean.response.BaoListDataBean;
import com.jalvino.thailandtong.view.widget.layout.BaoGridItem;

import java.util.ArrayList;
import java.util.List;

public class BaoListAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, BaoListAdapter.DescHolder, RecyclerView.ViewHolder> {
    private Activity mContext;
    private LayoutInflater mInflater;
    private List<BaoListDataBean> beens = new ArrayList<>();
    private SparseBooleanArray mBooleanMap;

    public BaoListAdapter(Activity context, List<BaoListDataBean> beens) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        this.beens = beens;
    }

    @Override
    protected int getSectionCount() {
        // A null list counts as zero sections.
        return beens == null ? 0 : beens.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        int size = 0;
        // Any exception, such as a null date_list or a section index out of range, yields zero
        // rows for that section instead of a crash.
        try {
            size = beens.get(section).getDate_list().size();
        } catch (Exception e) {

        }
        return size;
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        // Headers use the date title layout, and binding fills only the hall-name text with the
        // section date.
        return new HeaderHolder(mInflater.inflate(R.layout.date_title_item, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return new DescHolder(new BaoGridItem(mContext));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder viewHolder, int sectionPosition) {
        viewHolder.tv_hall_name.setText(beens.get(sectionPosition).getDate());
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder viewHolder, int sectionPosition) {

    }

    @Override
    protected void onBindItemViewHolder(DescHolder viewHolder, int sectionPosition, int itemPosition) {
        BaoListDataBean dateBean = beens.get(sectionPosition);
        // The cast assumes every date_list entry is a BaoBean; any other type throws
        // ClassCastException during binding.
        viewHolder.contentView.setData((BaoBean) dateBean.getDate_list().get(itemPosition));
    }

    public class DescHolder extends RecyclerView.ViewHolder {
        public BaoGridItem contentView;

        public DescHolder(BaoGridItem itemView) {
            super(itemView);
            contentView = itemView;
        }
    }
}
