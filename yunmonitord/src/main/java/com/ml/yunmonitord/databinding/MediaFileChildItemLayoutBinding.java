/*
 * Declares the views and the bean variable of media_file_child_item_layout, plus static factories
 * that inflate or bind that layout. The image and the duration text arrive through the constructor
 * from the concrete subclass, which also implements setBean. getBean returns whatever is currently
 * in mBean. Factory overloads without a component use DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MediaFileNewBean;

public abstract class MediaFileChildItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView im;

    @NonNull
    public final TextView mediaFileItemLayoutDuration;

    @Bindable
    protected MediaFileNewBean mBean;

    /**
     * Called by the subclass with the views it has located; _localFieldCount is the number of
     * observables it watches.
     */
    protected MediaFileChildItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView im
        , TextView mediaFileItemLayoutDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.mediaFileItemLayoutDuration = mediaFileItemLayoutDuration;
    }
    /**
     * Null is accepted; MediaFileChildItemLayoutBindingImpl stores the bean, observes it and
     * requests a rebind.
     */
    public abstract void setBean(@Nullable MediaFileNewBean Bean);

    @Nullable
    public MediaFileNewBean getBean() {
        return mBean;
    }

    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and casts the binding created for it to this type.
        return (MediaFileChildItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_file_child_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent, so nothing is attached.
        return (MediaFileChildItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_file_child_item_layout, null, false, component);
    }
    public static MediaFileChildItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaFileChildItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated instead of inflating a new one.
        return (MediaFileChildItemLayoutBinding)bind(component, view, R.layout.media_file_child_item_layout);
    }
}
