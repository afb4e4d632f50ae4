/*
 * Gives typed access to the views of the see_destination_fragment layout and exposes its single
 * ConstraintLayout as rootLayout. Callers get an instance by inflating the layout with one of the
 * inflate overloads, or by wrapping an already inflated view with bind. Both routes end in the
 * ViewDataBinding base class, which picks the binding for the layout id and casts it back to this
 * type. Overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.jalvino.thailandtong.databinding;

import com.jalvino.thailandtong.R;

public abstract class SeeDestinationFragmentBinding extends android.databinding.ViewDataBinding {
    public final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * The view is stored once and the field is final, so a binding always refers to the view tree
     * it was built for.
     */
    protected SeeDestinationFragmentBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public static com.jalvino.thailandtong.databinding.SeeDestinationFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.jalvino.thailandtong.databinding.SeeDestinationFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout parameters.
        return (com.jalvino.thailandtong.databinding.SeeDestinationFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.see_destination_fragment, root, attachToRoot, component);
    }
    public static com.jalvino.thailandtong.databinding.SeeDestinationFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.jalvino.thailandtong.databinding.SeeDestinationFragmentBinding inflate(android.view.LayoutInflater inflater, Object component) {
        // Without a parent, the tree is returned unattached and its root gets no layout parameters
        // from a container.
        return (com.jalvino.thailandtong.databinding.SeeDestinationFragmentBinding)android.databinding.ViewDataBinding.inflateInternal(inflater
            , R.layout.see_destination_fragment, null, false, component);
    }
    public static com.jalvino.thailandtong.databinding.SeeDestinationFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.jalvino.thailandtong.databinding.SeeDestinationFragmentBinding bind(android.view.View view, Object component) {
        return (com.jalvino.thailandtong.databinding.SeeDestinationFragmentBinding)bind(component, view, R.layout.see_destination_fragment);
    }
}
