/*
 * Declares the typed view fields and the bean and show variables for
 * media_play_new_list_item_layout, along with static helpers that inflate or bind that layout. A
 * concrete subclass implements the two setters and stores into mBean and mShow, and the getters
 * only return those fields. The non-deprecated helpers forward to the deprecated overloads with
 * the default binding component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;

public abstract class MediaPlayNewListItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView im;
    @NonNull
    public final TextView t2;
    /**
     * Assigned only by the subclass setter and read by getBean and by the subclass binding pass.
     */
    protected DeviceInfoBean mBean;
    protected ObservableField<Boolean> mShow;
    /**
     * _localFieldCount is the number of observable slots the subclass registers; the views arrive
     * already located and cast by the subclass.
     */
    protected MediaPlayNewListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView im, TextView t2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.t2 = t2;
    }
    public abstract void setBean(@Nullable DeviceInfoBean bean);

    @Nullable
    public DeviceInfoBean getBean() {
        return mBean;
    }

    public abstract void setShow(@Nullable ObservableField<Boolean> show);

    @Nullable
    public ObservableField<Boolean> getShow() {
        return mShow;
    }

    @NonNull
    public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the process-wide default binding component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MediaPlayNewListItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it; root and attachToRoot have
        // the same meaning as in LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.media_play_new_list_item_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MediaPlayNewListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.media_play_new_list_item_layout, null, false, component);
    }
    @Deprecated
    public static MediaPlayNewListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this same layout.
        return (MediaPlayNewListItemLayoutBinding)ViewDataBinding.bind(component, view, R.layout.media_play_new_list_item_layout);
    }
}
