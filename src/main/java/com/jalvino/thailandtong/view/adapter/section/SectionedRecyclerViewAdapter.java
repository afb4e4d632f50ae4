/*
 * Flattens sections into one run of adapter positions: each section gives a header, its items,
 * then a footer if hasFooterInSection is true. setupIndices queries the subclass's section
 * callbacks and fills four parallel arrays indexed by adapter position. getItemViewType and
 * onBindViewHolder read these arrays to route each position, with its section and in-section
 * index, to the header, item or footer hooks. A data observer registered in the constructor
 * rebuilds the arrays on every notify, so subclasses must notify after changing data or the counts
 * go stale.
 */
package com.jalvino.thailandtong.view.adapter.section;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * RecyclerView adapter of sections, each a header, its items and an optional footer, flattened
 * into adapter positions; the flat index is rebuilt whenever the data is notified as changed.
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected static final int TYPE_SECTION_HEADER = -1;
    protected static final int TYPE_SECTION_FOOTER = -2;
    protected static final int TYPE_ITEM = -3;

    /**
     * Parallel arrays indexed by adapter position, null until first built; count is their shared
     * length.
     */
    private int[] sectionForPosition = null;
    private int[] positionWithinSection = null;
    private boolean[] isHeader = null;
    private boolean[] isFooter = null;
    private int count = 0;

    public SectionedRecyclerViewAdapter() {
        super();
        // Every change notification triggers a full rebuild, whatever its range; the positions
        // passed in are not used.
        registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                setupIndices();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                setupIndices();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                setupIndices();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Builds the index lazily on the first query, which can come before any notify.
        if (sectionForPosition == null) {
            setupIndices();
        }
        return count;
    }

    private void setupIndices() {
        int total = 0;
        int sections = getSectionCount();
        for (int s = 0; s < sections; s++) {
            // Example: sections with 2 and 0 items, with a footer only in the first, give
            // (1+2+1)+(1+0+0) = 5 positions.
            total += 1 + getItemCountForSection(s) + (hasFooterInSection(s) ? 1 : 0);
        }
        count = total;
        sectionForPosition = new int[total];
        positionWithinSection = new int[total];
        isHeader = new boolean[total];
        isFooter = new boolean[total];
        int index = 0;
        for (int s = 0; s < sections; s++) {
            // Headers and footers store index 0, and only items carry a real in-section index. In
            // the example above: 0 is the header of section 0, 1 and 2 are its items 0 and 1, 3 is
            // its footer, and 4 is the header of section 1.
            setPrecomputedItem(index++, true, false, s, 0);
            int items = getItemCountForSection(s);
            for (int i = 0; i < items; i++) {
                setPrecomputedItem(index++, false, false, s, i);
            }
            if (hasFooterInSection(s)) {
                setPrecomputedItem(index++, false, true, s, 0);
            }
        }
    }

    private void setPrecomputedItem(int index, boolean header, boolean footer, int section, int position) {
        isHeader[index] = header;
        isFooter[index] = footer;
        sectionForPosition[index] = section;
        positionWithinSection[index] = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Routing uses only the view type, so the create hooks are never told the section.
        if (isSectionHeaderViewType(viewType)) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        } else if (isSectionFooterViewType(viewType)) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the arrays without a lazy build; it relies on getItemCount or getItemViewType
        // having built them before RecyclerView binds.
        int section = sectionForPosition[position];
        int index = positionWithinSection[position];
        if (isSectionHeaderPosition(position)) {
            // Unchecked casts: the holder must be the H, F or VH that the matching create hook
            // returned for this position's type.
            onBindSectionHeaderViewHolder((H) holder, section);
        } else if (isSectionFooterPosition(position)) {
            onBindSectionFooterViewHolder((F) holder, section);
        } else {
            onBindItemViewHolder((VH) holder, section, index);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (sectionForPosition == null) {
            setupIndices();
        }
        // The position must be below count, or the array access throws.
        int section = sectionForPosition[position];
        int index = positionWithinSection[position];
        if (isSectionHeaderPosition(position)) {
            return getSectionHeaderViewType(section);
        } else if (isSectionFooterPosition(position)) {
            return getSectionFooterViewType(section);
        }
        return getSectionItemViewType(section, index);
    }

    /**
     * A subclass that overrides any type getter must keep isSectionHeaderViewType and
     * isSectionFooterViewType in step, or onCreateViewHolder sends that type to the wrong create
     * hook.
     */
    protected int getSectionHeaderViewType(int section) {
        return TYPE_SECTION_HEADER;
    }

    protected int getSectionFooterViewType(int section) {
        return TYPE_SECTION_FOOTER;
    }

    protected int getSectionItemViewType(int section, int position) {
        return TYPE_ITEM;
    }

    /**
     * Builds the index lazily like getItemCount; true only for the first position of each section.
     */
    public boolean isSectionHeaderPosition(int position) {
        if (isHeader == null) {
            setupIndices();
        }
        return isHeader[position];
    }

    /**
     * True only for the last position of a section whose hasFooterInSection was true at the last
     * rebuild.
     */
    public boolean isSectionFooterPosition(int position) {
        if (isFooter == null) {
            setupIndices();
        }
        return isFooter[position];
    }

    protected boolean isSectionHeaderViewType(int viewType) {
        return viewType == TYPE_SECTION_HEADER;
    }

    protected boolean isSectionFooterViewType(int viewType) {
        return viewType == TYPE_SECTION_FOOTER;
    }

    /**
     * The section callbacks are read only during a rebuild, and each is called more than once per
     * section, so their answers must not change between notifies.
     */
    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    /**
     * position is the zero-based index of the item within its section.
     */
    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
