/*
 * Concrete binding for topic_item_activity. Because the layout declares no variables or observed
 * fields, a rebind only moves the dirty flag from set to clear. Construction walks the view tree
 * with mapBindings into a twelve-slot array: slot 0 holds the id-less root LinearLayout and slots
 * 1 to 11 hold the views named in sViewsWithIds. The constructor then hands those slots to the
 * superclass.
 */
package com.jalvino.thailandtong.databinding;

import android.view.View;

import com.jalvino.thailandtong.R;

public class TopicItemActivityBindingImpl extends TopicItemActivityBinding {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot. For example, R.id.rvList goes to slot 5, which the
        // constructor casts to DiscreteRecyclerView and passes on as rvList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.ivback, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tvWdht, 4);
        sViewsWithIds.put(R.id.rvList, 5);
        sViewsWithIds.put(R.id.cltBottom, 6);
        sViewsWithIds.put(R.id.lltQbht, 7);
        sViewsWithIds.put(R.id.tv_ttj, 8);
        sViewsWithIds.put(R.id.tv_museum_more, 9);
        sViewsWithIds.put(R.id.rvRmht, 10);
        sViewsWithIds.put(R.id.tvFqht, 11);
    }
    /**
     * The root has no id in the map, so it is kept privately here instead of as a public field.
     */
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;
    public TopicItemActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TopicItemActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in field order, not slot order, so cltBottom takes slot 6 and ivback
        // takes slot 2. A view whose type in the layout differs from its cast fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (com.jalvino.thailandtong.view.widget.discreterecyclerview.DiscreteRecyclerView) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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

}
