/*
 * Concrete binding for the impression destination fragment. A static table gives nine view ids the
 * slots 1 to 9, the public constructor fills a 10-entry array from the root view, and the private
 * one passes the slots to the superclass and keeps the root NestedScrollView. Dirty state is one
 * long: invalidateAll sets it, hasPendingBindings reads it, and executeBindings clears it without
 * touching any view.
 */
package com.jalvino.thailandtong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;

public class ImpressionDestinationFragmentBindingImpl extends ImpressionDestinationFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, which is why nine ids need an array length of 10 below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 1);
        sViewsWithIds.put(R.id.llt_whjn, 2);
        sViewsWithIds.put(R.id.tv_modularname, 3);
        sViewsWithIds.put(R.id.ll_more, 4);
        sViewsWithIds.put(R.id.rv_comment_pic, 5);
        sViewsWithIds.put(R.id.rv_comment, 6);
        sViewsWithIds.put(R.id.ll_none, 7);
        sViewsWithIds.put(R.id.tv_dianping, 8);
        sViewsWithIds.put(R.id.ll_comment, 9);
    }
    // views
    @NonNull
    private final NestedScrollView mboundView0;

    public ImpressionDestinationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills indices 0 to 9 from the root's tree, then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ImpressionDestinationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, so slot 9 (ll_comment) goes first and
        // slot 1 (view1) last; every cast must match the view type in the layout.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (View) bindings[1]
            );
        // Slot 0 is the root NestedScrollView, kept here because the superclass takes no parameter
        // for it; its tag is cleared afterwards.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only flag value set, meaning a pass is due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a pass is due; the all-ones starting value also counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, because the local field count passed up was 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags and writes no view, so pending state ends here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
