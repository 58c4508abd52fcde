/*
 * Declares the abstract binding for the media_play_new_list_item_layout2 list item. It exposes an
 * image view and a text view, and three bindable variables: a Boolean show flag, a channel name
 * and a DeviceInfoBean. A concrete subclass supplies the setters. The static inflate and bind
 * methods create or attach the binding through ViewDataBinding, using either the default component
 * or an explicit one.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.model.DeviceInfoBean;

public abstract class MediaPlayNewListItemLayout2Binding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView im;
    @NonNull
    public final AppCompatTextView t2;
    /**
     * Holds the variables that concrete setters store. Getters return the current reference, which
     * may be null.
     */
    @Bindable
    protected ObservableField<Boolean> mShow;
    @Bindable
    protected ObservableField<String> mChannelName;
    @Bindable
    protected DeviceInfoBean mBean;

    /**
     * _localFieldCount tells the base class how many observable slots the concrete subclass
     * registers.
     */
    protected MediaPlayNewListItemLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView im
        , AppCompatTextView t2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.im = im;
        this.t2 = t2;
    }
    public abstract void setShow(@Nullable ObservableField<Boolean> Show);
    @Nullable
    public ObservableField<Boolean> getShow() {
        return mShow;
    }
    public abstract void setChannelName(@Nullable ObservableField<String> ChannelName);
    @Nullable
    public ObservableField<String> getChannelName() {
        return mChannelName;
    }
    public abstract void setBean(@Nullable DeviceInfoBean Bean);
    @Nullable
    public DeviceInfoBean getBean() {
        return mBean;
    }
    @NonNull
    public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MediaPlayNewListItemLayout2Binding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.media_play_new_list_item_layout2, root, attachToRoot, component);
    }
    @NonNull
    public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and does not attach, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaPlayNewListItemLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<MediaPlayNewListItemLayout2Binding>inflateInternal(inflater, com.ml.yunmonitord.R.layout.media_play_new_list_item_layout2, null, false, component);
    }
    /**
     * Attaches to a view already inflated from this layout. The result is cast to this class, so
     * the view must come from media_play_new_list_item_layout2.
     */
    public static MediaPlayNewListItemLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaPlayNewListItemLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        return (MediaPlayNewListItemLayout2Binding)bind(component, view, com.ml.yunmonitord.R.layout.media_play_new_list_item_layout2);
    }
}
