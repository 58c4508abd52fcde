/*
 * Declares the binding base for the media_play_new_list_item_layout2 layout, with two view fields,
 * three bound variables with getters, and static factories. inflate goes through
 * ViewDataBinding.inflateInternal and bind through the library's bind with this layout id; the
 * overloads without a component argument use DataBindingUtil.getDefaultComponent(). The setters
 * are abstract, so storing a value and scheduling a rebind is left to a subclass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;

public abstract class MediaPlayNewListItemLayout2Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView im;
    @NonNull
    public final AppCompatTextView t2;
    /**
     * These fields are protected so subclass setters can store what the getters return; each is
     * null until its setter runs.
     */
    protected ObservableField mShow;
    protected ObservableField mChannelName;
    protected DeviceInfoBean mBean;
    /**
     * _localFieldCount is passed unchanged to ViewDataBinding, along with the component and root.
     */
    protected MediaPlayNewListItemLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView im
        , AppCompatTextView t2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.t2 = t2;
    }
    public abstract void setShow(@Nullable ObservableField<Boolean> show);
    @Nullable
    public ObservableField<Boolean> getShow() {
        return mShow;
    }
    public abstract void setChannelName(@Nullable ObservableField<String> channelName);
    @Nullable
    public ObservableField<String> getChannelName() {
        return mChannelName;
    }
    public abstract void setBean(@Nullable DeviceInfoBean bean);
    @Nullable
    public DeviceInfoBean getBean() {
        return mBean;
    }
    /**
     * The short overloads forward with the default component; the two deprecated ones take an
     * explicit component and inflate R.layout.media_play_new_list_item_layout2.
     */
    @NonNull
    public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<MediaPlayNewListItemLayout2Binding>inflateInternal(inflater, R.layout.media_play_new_list_item_layout2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<MediaPlayNewListItemLayout2Binding>inflateInternal(inflater, R.layout.media_play_new_list_item_layout2, null, false, bindingComponent);
    }
    /**
     * bind attaches to an already inflated view instead of inflating, and casts the result to this
     * type.
     */
    public static MediaPlayNewListItemLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaPlayNewListItemLayout2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MediaPlayNewListItemLayout2Binding)bind(bindingComponent, view, R.layout.media_play_new_list_item_layout2);
    }
}
