/*
 * Declares the typed handle for offline_help_item_layout: two public views taken from the layout,
 * with no bindable variables. Its static inflate and bind helpers all go through the data binding
 * framework with this layout id, and the shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ml.yunmonitord.databinding;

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

public abstract class OfflineHelpItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ImageView im;
  @NonNull
  public final TextView itemDialogMsgListSTxt;
    protected OfflineHelpItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView im
        , TextView itemDialogMsgListSTxt
    ) {
        // The view fields are final and set once here, so they always refer to the views of this
        // one inflated layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.itemDialogMsgListSTxt = itemDialogMsgListSTxt;
    }
    @NonNull
    public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal is given this layout's id.
        return (OfflineHelpItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offline_help_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static OfflineHelpItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must attach the
        // returned root view.
        return (OfflineHelpItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offline_help_item_layout, null, false, component);
    }
    public static OfflineHelpItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OfflineHelpItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return (OfflineHelpItemLayoutBinding)bind(component, view, R.layout.offline_help_item_layout);
    }
}
