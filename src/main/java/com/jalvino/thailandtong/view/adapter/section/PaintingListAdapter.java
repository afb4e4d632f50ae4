/*
 * Shows BaoBean entries grouped by date in a staggered grid, with one section per BaoListDataBean:
 * a full-width header shows the date, followed by its date_list entries drawn as
 * PaintingStaggerItem views. It matches BaoListAdapter except for the item view and the full-span
 * header. It needs a StaggeredGridLayoutManager, because header binding casts the layout params to
 * that type.
 */
package com.jalvino.thailandtong.view.adapter.section;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.model.bean.response.BaoBean;
import com.jalvino.thailandtong.model.bean.response.BaoListDataBean;
import com.jalvino.thailandtong.view.widget.layout.PaintingStaggerItem;

import java.util.ArrayList;
import java.util.List;

public class PaintingListAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, PaintingListAdapter.DescHolder, RecyclerView.ViewHolder> {
    private Activity mContext;
    private LayoutInflater mInflater;
    private List<BaoListDataBean> beens = new ArrayList<>();
    private SparseBooleanArray mBooleanMap;

    public PaintingListAdapter(Activity context, List<BaoListDataBean> beens) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
        this.beens = beens;
    }

    @Override
    protected int getSectionCount() {
        // A null list gives zero sections.
        return beens == null ? 0 : beens.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        int size = 0;
        // A null date_list or an out-of-range section counts as zero rows rather than throwing.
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
        return new HeaderHolder(mInflater.inflate(R.layout.date_title_item, parent, false));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Each row is a new PaintingStaggerItem built in code with the activity as its context,
        // not inflated from a layout.
        return new DescHolder(new PaintingStaggerItem(mContext));
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder viewHolder, int sectionPosition) {
        // section headers span the full width of the staggered grid
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) viewHolder.itemView.getLayoutParams();
        // This changes the params the staggered layout manager attached to the header; with any
        // other layout manager, the cast above throws ClassCastException.
        lp.setFullSpan(true);

        viewHolder.tv_hall_name.setText(beens.get(sectionPosition).getDate());
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder viewHolder, int sectionPosition) {

    }

    @Override
    protected void onBindItemViewHolder(DescHolder viewHolder, int sectionPosition, int itemPosition) {
        BaoListDataBean dateBean = beens.get(sectionPosition);
        // The cast assumes each date_list entry is a BaoBean; any other type fails here during
        // binding.
        viewHolder.contentView.setData((BaoBean) dateBean.getDate_list().get(itemPosition));
    }

    public class DescHolder extends RecyclerView.ViewHolder {
        public PaintingStaggerItem contentView;

        public DescHolder(PaintingStaggerItem itemView) {
            super(itemView);
            contentView = itemView;
        }
    }

}
