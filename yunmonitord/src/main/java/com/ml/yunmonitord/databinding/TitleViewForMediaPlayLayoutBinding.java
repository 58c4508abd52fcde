/*
 * Declares the binding shape for a media-play title bar: a back area, an image on the right and a
 * title text. It also holds observable fields for the title string and a Boolean named
 * mImrightshow. A subclass must supply the views in the constructor's parameter order and
 * implement both setters. The static inflate and bind overloads build an instance for
 * title_view_for_media_play_layout, using DataBindingUtil's default component when none is given.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public abstract class TitleViewForMediaPlayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout back;
    @NonNull
    public final ImageView imRight;
    @NonNull
    public final TextView title;
    // variables
    @Bindable
    protected ObservableField<String> mTitle;
    /**
     * Wraps a Boolean that may be null; the getter hands back the field object, and the abstract
     * setter decides how it reaches the views.
     */
    @Bindable
    protected ObservableField<Boolean> mImrightshow;

    protected TitleViewForMediaPlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout back
        , ImageView imRight
        , TextView title
    ) {
        // _localFieldCount goes straight to the base class; the three views are stored unchanged
        // in the public final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.imRight = imRight;
        this.title = title;
    }
    public abstract void setTitle(@Nullable ObservableField<String> title);
    /**
     * Returns the field object rather than its string, and null until a subclass stores one.
     */
    @Nullable
    public ObservableField<String> getTitle() {
        return mTitle;
    }
    @Nullable
    public ObservableField<Boolean> getImrightshow() {
        return mImrightshow;
    }
    public abstract void setImrightshow(@Nullable ObservableField<Boolean> imRightShow);
    /**
     * Deprecated overload taking an explicit component; the other overloads pass DataBindingUtil's
     * default component in its place.
     */
    @Deprecated
    @NonNull
    public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TitleViewForMediaPlayLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_media_play_layout, root, attachToRoot, component);
    }
    /**
     * With attachToRoot true the inflated views are added to root; with false, root is used only
     * as the parent for inflation.
     */
    @NonNull
    public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent view and no attachment.
     */
    @Deprecated
    @NonNull
    public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TitleViewForMediaPlayLayoutBinding>inflateInternal(inflater, R.layout.title_view_for_media_play_layout, null, false, component);
    }
    @NonNull
    public static TitleViewForMediaPlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from title_view_for_media_play_layout instead of inflating a
     * new one, and casts the result to this type.
     */
    @Deprecated
    public static TitleViewForMediaPlayLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (TitleViewForMediaPlayLayoutBinding)bind(component, view, R.layout.title_view_for_media_play_layout);
    }
    /**
     * Uses the default component, like the inflate overloads that take no component.
     */
    public static TitleViewForMediaPlayLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
