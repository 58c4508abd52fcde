/*
 * Holds four views as public final fields for layout fragment_share_new_show_qr_layout: an
 * ImageView, a TextView, a TitleViewForStandard and an AppCompatTextView. It declares no bindable
 * variables, so any content on these views must be set through the fields. The static inflate and
 * bind methods resolve to that layout id, and the overloads without a component fill in
 * DataBindingUtil's default one.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

public abstract class FragmentShareNewShowQrLayoutBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView qrimage;
    @NonNull
    public final android.widget.TextView share;
    @NonNull
    public final com.ml.yunmonitord.view.TitleViewForStandard title;
    @NonNull
    public final android.support.v7.widget.AppCompatTextView tv2;

    /**
     * The four views are stored as given, so a subclass must pass them in this parameter order.
     */
    protected FragmentShareNewShowQrLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView qrimage
        , android.widget.TextView share
        , com.ml.yunmonitord.view.TitleViewForStandard title
        , android.support.v7.widget.AppCompatTextView tv2
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.qrimage = qrimage;
        this.share = share;
        this.title = title;
        this.tv2 = tv2;
    }

    @NonNull
    public static FragmentShareNewShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareNewShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and casts the binding to this type.
        return android.databinding.ViewDataBinding.<FragmentShareNewShowQrLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_show_qr_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentShareNewShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentShareNewShowQrLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment.
        return android.databinding.ViewDataBinding.<FragmentShareNewShowQrLayoutBinding>inflateInternal(inflater, R.layout.fragment_share_new_show_qr_layout, null, false, bindingComponent);
    }
    public static FragmentShareNewShowQrLayoutBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentShareNewShowQrLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes view was inflated from fragment_share_new_show_qr_layout.
        return (FragmentShareNewShowQrLayoutBinding)bind(bindingComponent, view, R.layout.fragment_share_new_show_qr_layout);
    }
}
