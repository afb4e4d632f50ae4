/*
 * Concrete binding for the listen destination fragment. The static table gives sixteen view ids
 * the slots 1 to 16, and the public constructor fills a 17-entry array from the root view. The
 * private constructor passes the slots to the superclass, keeps the root RLScrollView, tags the
 * root and marks the binding dirty. invalidateAll, hasPendingBindings and executeBindings share
 * one dirty long under this object's lock; because no variables or fields are bound,
 * executeBindings only clears it.
 */
package com.jalvino.thailandtong.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvino.thailandtong.R;
import com.jalvino.thailandtong.view.widget.BarrageView;
import com.kd.easybarrage.BarrageView_Lu;

public class ListenDestinationFragmentBindingImpl extends ListenDestinationFragmentBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 holds the root, so the highest slot, 16, sets the array length at 17.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llt_whjn, 1);
        sViewsWithIds.put(R.id.rv_whjn, 2);
        sViewsWithIds.put(R.id.view1, 3);
        sViewsWithIds.put(R.id.llt_learn, 4);
        sViewsWithIds.put(R.id.tv_gwx, 5);
        sViewsWithIds.put(R.id.tvXMore, 6);
        sViewsWithIds.put(R.id.cltgwx, 7);
        sViewsWithIds.put(R.id.imgBarBg, 8);
        sViewsWithIds.put(R.id.barrageViewnew, 9);
        sViewsWithIds.put(R.id.barrageView, 10);
        sViewsWithIds.put(R.id.tv_fqht, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.llt_listen, 13);
        sViewsWithIds.put(R.id.tv_ttj, 14);
        sViewsWithIds.put(R.id.tv_museum_more, 15);
        sViewsWithIds.put(R.id.rv_listen, 16);
    }
    // views
    @NonNull
    private final com.bratetra.basecomponet.common.view.widget.RLScrollView mboundView0;

    public ListenDestinationFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 17-entry array (indices 0 to 16), then delegates to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListenDestinationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers: slot 10 (barrageView) comes
        // first, then slot 9 (barrageViewnew), and slot 12 (view2) comes last. A wrong cast fails
        // with ClassCastException during construction.
        super(bindingComponent, root, 0
            , (BarrageView_Lu) bindings[10]
            , (BarrageView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[16]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[11]
            , (TextView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[6]
            , (View) bindings[3]
            , (View) bindings[12]
            );
        // Slot 0 is the root, an RLScrollView, held here because the superclass has no parameter
        // for it; its tag is then cleared.
        this.mboundView0 = (com.bratetra.basecomponet.common.view.widget.RLScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag bit 0, the only one used, to mark a pass as due.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any nonzero value, including the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Keeps nothing and returns true whatever id is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: 0 local fields were registered, so nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags and updates no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
