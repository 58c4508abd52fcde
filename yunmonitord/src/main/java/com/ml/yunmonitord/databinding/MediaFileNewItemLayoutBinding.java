/*
 * Declares the binding for media_file_new_item_layout: four view references taken from the
 * inflated tree and one bindable MediaFileListBean whose setter is left to a subclass. Every
 * static inflate and bind method passes this layout id to ViewDataBinding and casts the result to
 * this type.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MediaFileListBean;

public abstract class MediaFileNewItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.support.v7.widget.RecyclerView rv;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.support.constraint.ConstraintLayout titleCl;
    @NonNull
    public final android.widget.ImageView toback;
    /**
     * Holds the bean last passed to setBean; getBean returns it, and it stays null until a bean is
     * set.
     */
    @Bindable
    protected MediaFileListBean mBean;

    /**
     * Subclasses pass the four views in this fixed order, along with the number of observable
     * slots they track.
     */
    protected MediaFileNewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.v7.widget.RecyclerView rv
        , android.widget.TextView time
        , android.support.constraint.ConstraintLayout titleCl
        , android.widget.ImageView toback
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rv = rv;
        this.time = time;
        this.titleCl = titleCl;
        this.toback = toback;
    }
    /**
     * Left abstract so the subclass can register the bean and mark it dirty.
     */
    public abstract void setBean(@Nullable MediaFileListBean Bean);
    @Nullable
    public MediaFileListBean getBean() {
        return mBean;
    }

    @NonNull
    public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the deprecated overload below takes an explicit
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MediaFileNewItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.media_file_new_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaFileNewItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the root view to a
        // container.
        return (MediaFileNewItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.media_file_new_item_layout, null, false, bindingComponent);
    }

    public static MediaFileNewItemLayoutBinding bind(@NonNull View view) {
        // The view must already hold this layout's inflated tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaFileNewItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from media_file_new_item_layout.
        return (MediaFileNewItemLayoutBinding)bind(bindingComponent, view, R.layout.media_file_new_item_layout);
    }

}
