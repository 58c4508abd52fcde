/*
 * Declares the four views and two variables of media_file_list_detailed_item_layout, and the
 * static entry points that inflate or bind it. The thumbnail, duration text, root container and
 * select icon are passed to the constructor and kept in public final fields. setBean and setShow
 * are abstract, and getBean and getShow return the protected fields mBean and mShow. The inflate
 * overloads without a component forward DataBindingUtil's default component to the overloads that
 * take one, and those call ViewDataBinding.inflateInternal with this layout's id.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;

public abstract class MediaFileListDetailedItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView im;
    @NonNull
    public final TextView mediaFileItemLayoutDuration;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView select;
    protected MediaFileNewBean mBean;
    /**
     * Declared as a raw ObservableField, while setShow and getShow use ObservableField<Boolean>,
     * so getShow returns it through an unchecked conversion.
     */
    protected ObservableField mShow;

    protected MediaFileListDetailedItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView im
        , TextView mediaFileItemLayoutDuration
        , ConstraintLayout rootView
        , androidx.appcompat.widget.AppCompatImageView select
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.mediaFileItemLayoutDuration = mediaFileItemLayoutDuration;
        this.rootView = rootView;
        this.select = select;
    }
    public abstract void setBean(@Nullable MediaFileNewBean Bean);

    @Nullable
    public MediaFileNewBean getBean() {
        return mBean;
    }
    public abstract void setShow(@Nullable ObservableField<Boolean> Show);

    @Nullable
    public ObservableField<Boolean> getShow() {
        return mShow;
    }

    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((MediaFileListDetailedItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.media_file_list_detailed_item_layout, root, attachToRoot, bindingComponent));
    }
    @NonNull
    @Deprecated
    public static MediaFileListDetailedItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root is not attached to any view group.
        return ((MediaFileListDetailedItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.media_file_list_detailed_item_layout, null, false, bindingComponent));
    }
    public static MediaFileListDetailedItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaFileListDetailedItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the binding found or created for a view already inflated from this layout.
        return (MediaFileListDetailedItemLayoutBinding)bind(bindingComponent, view, R.layout.media_file_list_detailed_item_layout);
    }
}
