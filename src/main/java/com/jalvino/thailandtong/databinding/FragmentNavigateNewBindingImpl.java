/*
 * Binds the navigate screen's views to typed fields. A static table gives each view id a slot in
 * an object array, and the public constructor has mapBindings fill that array from the root view.
 * The private constructor then hands each slot, cast to its widget type, to the superclass. One
 * long holds the dirty state: invalidateAll sets it to 1 and requests a rebind, hasPendingBindings
 * reports whether it is nonzero, and executeBindings clears it without writing to any view.
 */
package com.jalvino.thailandtong.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalvino.thailandtong.R;

public class FragmentNavigateNewBindingImpl extends FragmentNavigateNewBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view's resource id to its slot in the bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 38 and slot 0 is left for the root view, which is why the array
        // length passed to mapBindings is 39.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.ctbt, 2);
        sViewsWithIds.put(R.id.layout_top, 3);
        sViewsWithIds.put(R.id.videoplayer, 4);
        sViewsWithIds.put(R.id.iv_header_pic2, 5);
        sViewsWithIds.put(R.id.tv_pic_count, 6);
        sViewsWithIds.put(R.id.view_transparent, 7);
        sViewsWithIds.put(R.id.clcityname, 8);
        sViewsWithIds.put(R.id.img_icon, 9);
        sViewsWithIds.put(R.id.tv_city_name, 10);
        sViewsWithIds.put(R.id.tvQh, 11);
        sViewsWithIds.put(R.id.tv_weather, 12);
        sViewsWithIds.put(R.id.ll_guide, 13);
        sViewsWithIds.put(R.id.toolbar, 14);
        sViewsWithIds.put(R.id.rl_header, 15);
        sViewsWithIds.put(R.id.iv_header, 16);
        sViewsWithIds.put(R.id.iv_exit, 17);
        sViewsWithIds.put(R.id.tv_title, 18);
        sViewsWithIds.put(R.id.iv_fav, 19);
        sViewsWithIds.put(R.id.iv_share, 20);
        sViewsWithIds.put(R.id.play_scrollview, 21);
        sViewsWithIds.put(R.id.clmddjj, 22);
        sViewsWithIds.put(R.id.llt_jj, 23);
        sViewsWithIds.put(R.id.tv_audio_desc, 24);
        sViewsWithIds.put(R.id.layout_audio, 25);
        sViewsWithIds.put(R.id.iv_audio, 26);
        sViewsWithIds.put(R.id.tv_time, 27);
        sViewsWithIds.put(R.id.llt_jj_view, 28);
        sViewsWithIds.put(R.id.layout_intro, 29);
        sViewsWithIds.put(R.id.intro_text, 30);
        sViewsWithIds.put(R.id.view_gredient_white, 31);
        sViewsWithIds.put(R.id.ll_intro_more, 32);
        sViewsWithIds.put(R.id.tv_check_all, 33);
        sViewsWithIds.put(R.id.mddview, 34);
        sViewsWithIds.put(R.id.flt_listen, 35);
        sViewsWithIds.put(R.id.flt_see, 36);
        sViewsWithIds.put(R.id.flt_exhibiton, 37);
        // The highest slot, 38, must stay below the length passed to mapBindings, so a new entry
        // here also needs that length raised.
        sViewsWithIds.put(R.id.flt_impression, 38);
    }

    public FragmentNavigateNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 39-entry array (indices 0 to 38) from the root's view tree, then delegates to
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentNavigateNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, then every slot cast to the type its
        // superclass parameter expects. The order follows the parameter list, not slot numbers:
        // slot 1, the AppBarLayout, comes first, and slot 0, the root ConstraintLayout, sits in
        // the middle. If a cast does not match the view actually at that slot, construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[22]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.FrameLayout) bindings[29]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[34]
            , (android.support.v4.widget.NestedScrollView) bindings[21]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.support.v7.widget.Toolbar) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (com.jalvino.thailandtong.config.glide.JzvdStdVolumeAfterFullscreen) bindings[4]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[7]
            );
        // Clears the tag on layoutMain once the views have been mapped into the array.
        this.layoutMain.setTag(null);
        // Records this binding on the root view, so binding that same view again can find this
        // instance.
        setRootTag(root);
        // Marks the binding dirty so that a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under this object's lock, the same lock that hasPendingBindings and
        // executeBindings take, so all three see one consistent value.
        synchronized(this) {
                // Only bit 0 is ever set here; 1 means a pass is due.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones starting value that the
            // constructor's invalidateAll lowers to 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With 0 observed local fields handed to the superclass, no field change can request a rebind,
     * so this returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags and writes no view; after this, hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
