/*
 * Declares the views and two variables of media_file_list_detailed_item_layout, together with
 * static factories that inflate or bind it. Besides a thumbnail and a duration text, it exposes
 * the item's root ConstraintLayout and a select image. The bean is a MediaFileNewBean and show is
 * an ObservableField<Boolean>. The subclass implements both setters, and the getters return the
 * stored fields. Factories without a component use DataBindingUtil.getDefaultComponent() and cast
 * what inflateInternal or bind returns to this type.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.MediaFileNewBean;

public abstract class MediaFileListDetailedItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ImageView im;

    @NonNull
    public final TextView mediaFileItemLayoutDuration;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView select;

    @Bindable
    protected MediaFileNewBean mBean;

    /**
     * Holds the ObservableField itself rather than its value; get() on it can still return null.
     */
    @Bindable
    protected ObservableField<Boolean> mShow;

    /**
     * Called by the concrete subclass with the views in this order; _localFieldCount is the number
     * of observed fields.
     */
    protected MediaFileListDetailedItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView im
        , TextView mediaFileItemLayoutDuration
        , ConstraintLayout rootView
        , AppCompatImageView select
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.mediaFileItemLayoutDuration = mediaFileItemLayoutDuration;
        this.rootView = rootView;
        this.select = select;
    }
    /**
     * Abstract, so the concrete subclass decides how the bean is stored and rebound.
     */
    public abstract void setBean(@Nullable MediaFileNewBean Bean);

    @Nullable
    public MediaFileNewBean getBean() {
        return mBean;
    }
    /**
     * Null is accepted, and a null wrapper is a different case from a wrapper that holds null.
     */
    public abstract void setShow(@Nullable ObservableField<Boolean> Show);

    @Nullable
    public ObservableField<Boolean> getShow() {
        return mShow;
    }

    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot go to inflateInternal unchanged, together with this layout's id.
        return (MediaFileListDetailedItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_file_list_detailed_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return (MediaFileListDetailedItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_file_list_detailed_item_layout, null, false, component);
    }
    public static MediaFileListDetailedItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaFileListDetailedItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already inflated rather than inflating a new one.
        return (MediaFileListDetailedItemLayoutBinding)bind(component, view, R.layout.media_file_list_detailed_item_layout);
    }
}
