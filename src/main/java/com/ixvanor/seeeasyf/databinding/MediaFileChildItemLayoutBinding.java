/*
 * Declares the views and the bean variable that media_file_child_item_layout binds, and the static
 * entry points that create or attach a binding for it. The inflate overloads without a component
 * pass DataBindingUtil's default component on to the overloads that take one, and those inflate
 * the layout through ViewDataBinding.inflateInternal. bind does the same for a view that is
 * already inflated. setBean is left to the subclass, which stores the bean in the protected field
 * that getBean returns.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileNewBean;

public abstract class MediaFileChildItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView im;
    @NonNull
    public final TextView mediaFileItemLayoutDuration;
    /**
     * Holds the last bean handed to setBean, and is null until one is stored.
     */
    protected MediaFileNewBean bean;

    protected MediaFileChildItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView im
        , TextView mediaFileItemLayoutDuration
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.mediaFileItemLayoutDuration = mediaFileItemLayoutDuration;
    }
    public abstract void setBean(@Nullable MediaFileNewBean Bean);

    @Nullable
    public MediaFileNewBean getBean() {
        return bean;
    }

    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // R.layout.media_file_child_item_layout selects which binding is created, and the cast
        // holds only when the layout's root is bound by a subclass of this class.
        return ((MediaFileChildItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.media_file_child_item_layout, root, attachToRoot, bindingComponent));
    }
    @NonNull
    @Deprecated
    public static MediaFileChildItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((MediaFileChildItemLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.media_file_child_item_layout, null, false, bindingComponent));
    }
    public static MediaFileChildItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaFileChildItemLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Finds or creates the binding for a view already inflated from
        // media_file_child_item_layout.
        return (MediaFileChildItemLayoutBinding)bind(bindingComponent, view, R.layout.media_file_child_item_layout);
    }
}
