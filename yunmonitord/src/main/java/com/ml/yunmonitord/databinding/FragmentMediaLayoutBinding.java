/*
 * Declares the binding for the media screen layout, exposing four views: a frame container, a
 * recycler list, a swipe-to-refresh wrapper and a select-style title bar. It has no bindable
 * variables, so the only state is these final view references handed in by a concrete subclass.
 * Static inflate and bind methods create or attach the binding for R.layout.fragment_media_layout,
 * using the default binding component unless one is passed.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForSelect;

public abstract class FragmentMediaLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final SwipeRefreshLayout sw;
    @NonNull
    public final TitleViewForSelect title;


    /**
     * _localFieldCount sizes the base class's observable slot table; the four views are stored as
     * final fields.
     */
    protected FragmentMediaLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         @NonNull FrameLayout fl,
            @NonNull RecyclerView rv,
            @NonNull SwipeRefreshLayout sw,
            @NonNull TitleViewForSelect title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fl = fl;
        this.rv = rv;
        this.sw = sw;
        this.title = title;
    }
    @NonNull
    public static FragmentMediaLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMediaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMediaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates into root, attaching only if attachToRoot is true, and casts the result to this
        // binding type.
        return (FragmentMediaLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentMediaLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching; the caller adds the root view itself.
        return (FragmentMediaLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_layout, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from fragment_media_layout; returns the binding for that view.
     */
    public static FragmentMediaLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMediaLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMediaLayoutBinding)bind(bindingComponent, view, R.layout.fragment_media_layout);
    }

}
