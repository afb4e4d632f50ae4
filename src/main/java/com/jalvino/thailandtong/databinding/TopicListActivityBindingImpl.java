/*
 * Concrete binding for topic_list_activity. The layout has no variables or observed fields, so
 * each rebind only clears the dirty flag that invalidateAll set. Construction calls mapBindings
 * with a twenty-one-slot array: slot 0 receives the id-less root ConstraintLayout and slots 1 to
 * 20 receive the views listed in sViewsWithIds. The private constructor then casts each slot and
 * forwards it to the superclass.
 */
package com.jalvino.thailandtong.databinding;

import android.view.View;

import com.jalvino.thailandtong.R;

public class TopicListActivityBindingImpl extends TopicListActivityBinding {


    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the slot for each view id. For example, R.id.videoplayer maps to slot 3, which is
        // cast to MyJzvdStd and becomes the videoplayer field. Every index must stay below the 21
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.layout_top, 2);
        sViewsWithIds.put(R.id.videoplayer, 3);
        sViewsWithIds.put(R.id.ivHeaderPic2, 4);
        sViewsWithIds.put(R.id.tv_pic_count, 5);
        sViewsWithIds.put(R.id.tv_city_name, 6);
        sViewsWithIds.put(R.id.tv_weather, 7);
        sViewsWithIds.put(R.id.tvFqht, 8);
        sViewsWithIds.put(R.id.view_transparent, 9);
        sViewsWithIds.put(R.id.ll_guide, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.rl_header, 12);
        sViewsWithIds.put(R.id.iv_header, 13);
        sViewsWithIds.put(R.id.iv_exit, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.iv_fav, 16);
        sViewsWithIds.put(R.id.iv_share, 17);
        sViewsWithIds.put(R.id.play_scrollview, 18);
        sViewsWithIds.put(R.id.lltNothing, 19);
        sViewsWithIds.put(R.id.rvList, 20);
    }
    private final android.support.constraint.ConstraintLayout mboundView0;

    /**
     * With all bits set, hasPendingBindings reports true from the moment the object exists until
     * executeBindings first runs.
     */
    private long mDirtyFlags = -1L;
    public TopicListActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private TopicListActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not slot order, so ivExit takes slot 14 and
        // ivFav takes slot 16. A view whose layout type no longer matches its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.support.v4.widget.NestedScrollView) bindings[18]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[20]
            , (android.support.v7.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (com.bratetra.fmmodule.view.custom.MyJzvdStd) bindings[3]
            , (android.view.View) bindings[9]
        );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // invalidateAll narrows the flags to 0x1 and schedules the first executeBindings.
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
