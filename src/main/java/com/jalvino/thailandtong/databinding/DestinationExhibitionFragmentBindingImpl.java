/*
 * Connects the destination_exhibition_fragment views to the fields of its base binding, then
 * tracks pending rebinds through one dirty flag. The public constructor asks mapBindings for a
 * fourteen-slot array. The private constructor casts each slot to its field's type, clears the
 * tags used to find views, registers itself on the root and requests a first rebind. Since nothing
 * is bound from data, executeBindings only resets the flag.
 */
package com.jalvino.thailandtong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvino.thailandtong.R;

public class DestinationExhibitionFragmentBindingImpl extends DestinationExhibitionFragmentBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2 to 13 are found by view id; slots 0 (rootLayout) and 1 (layoutList) are absent
        // here and are found by tag instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_nothing, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.llt_whjn, 4);
        sViewsWithIds.put(R.id.tv_modularname, 5);
        sViewsWithIds.put(R.id.flt, 6);
        sViewsWithIds.put(R.id.iv_map, 7);
        sViewsWithIds.put(R.id.rv_title, 8);
        sViewsWithIds.put(R.id.view, 9);
        sViewsWithIds.put(R.id.rv_type, 10);
        sViewsWithIds.put(R.id.rv_type2, 11);
        sViewsWithIds.put(R.id.rv_list, 12);
        sViewsWithIds.put(R.id.ll_checkall, 13);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    public DestinationExhibitionFragmentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indexes 0 through 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DestinationExhibitionFragmentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters run alphabetically by field name, not by slot: flt takes slot 6 while
        // layoutList takes slot 1. A wrong index here binds a field to the wrong view or fails the
        // cast; the 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (View) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (View) bindings[9]
            , (View) bindings[3]
            );
        this.layoutList.setTag(null);
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the library can find it again from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value; only bit 0 is ever set here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings has reset the flag to zero.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
