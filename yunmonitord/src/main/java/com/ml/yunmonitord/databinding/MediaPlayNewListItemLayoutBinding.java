/*
 * Declares the typed handle for media_play_new_list_item_layout: the public im and t2 views, the
 * bindable bean and show variables with their getters, and abstract setters that
 * MediaPlayNewListItemLayoutBindingImpl implements. Every static inflate and bind method goes
 * through the data binding framework with this one layout id, and the shorter overloads pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;

public abstract class MediaPlayNewListItemLayoutBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView im;
  @NonNull
  public final TextView t2;
  @Bindable
    protected DeviceInfoBean mBean;

    protected MediaPlayNewListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView im
        , TextView t2
    ) {
        // _localFieldCount is the number of observable slots the subclass registers, which is 2 in
        // MediaPlayNewListItemLayoutBindingImpl.
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.t2 = t2;
    }
    /**
     * Implementations store the bean, mark it dirty and request a rebind, so the view updates
     * later, not during this call.
     */
    public abstract void setBean(@Nullable DeviceInfoBean Bean);
    @Bindable
    protected ObservableField<Boolean> mShow;
    public abstract void setShow(@Nullable ObservableField<Boolean> Show);

    @Nullable
    public ObservableField<Boolean> getShow() {
        return mShow;
    }

    @Nullable
    public DeviceInfoBean getBean() {
        return mBean;
    }

    @NonNull
    public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding object; the cast holds
        // because the layout id is fixed to this layout.
        return (MediaPlayNewListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_play_new_list_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root view is
        // detached and the caller must add it to a parent.
        return (MediaPlayNewListItemLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.media_play_new_list_item_layout, null, false, component);
    }
    public static MediaPlayNewListItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaPlayNewListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return (MediaPlayNewListItemLayoutBinding)bind(component, view, R.layout.media_play_new_list_item_layout);
    }
}
