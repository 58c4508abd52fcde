/*
 * Declares the typed view references and observable inputs for the disk format layout, plus static
 * factories that inflate or bind that layout and return its binding. A subclass receives the four
 * views through the constructor and implements the three setters. The setters fill mProgress,
 * mShowProgress and mStatus, which the getters return as last stored, possibly null.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.CircleProgressView;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentDiskinfoFormatLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CircleProgressView circle;
    @NonNull
    public final AppCompatTextView progress;
    @NonNull
    public final AppCompatTextView status;
    @Bindable
    protected ObservableField<String> mProgress;
    @NonNull
    public final TitleViewForStandard title;
    @Bindable
    protected ObservableField<Boolean> mShowProgress;
    @Bindable
    protected ObservableField<String> mStatus;

    /**
     * _localFieldCount is the number of observable slots the subclass registers. It is handed
     * straight to ViewDataBinding.
     */
    protected FragmentDiskinfoFormatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleProgressView circle
        , AppCompatTextView progress
        , AppCompatTextView status
        , TitleViewForStandard title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circle = circle;
        this.progress = progress;
        this.status = status;
        this.title = title;
    }
    public abstract void setProgress(@Nullable ObservableField<String> Progress);
    @Nullable
    public ObservableField<Boolean> getShowProgress() {
        return mShowProgress;
    }
    @Nullable
    public ObservableField<String> getProgress() {
        return mProgress;
    }
    @Nullable
    public ObservableField<String> getStatus() {
        return mStatus;
    }

    public abstract void setShowProgress(@Nullable ObservableField<Boolean> ShowProgress);
    public abstract void setStatus(@Nullable ObservableField<String> Status);
    @NonNull
    public static FragmentDiskinfoFormatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDiskinfoFormatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_diskinfo_format_layout using root for layout params and returns its
        // binding. The view is added to root only when attachToRoot is true.
        return ViewDataBinding.<FragmentDiskinfoFormatLayoutBinding>inflateInternal(inflater, R.layout.fragment_diskinfo_format_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDiskinfoFormatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDiskinfoFormatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated view gets no parent layout params and stays detached.
        return ViewDataBinding.<FragmentDiskinfoFormatLayoutBinding>inflateInternal(inflater, R.layout.fragment_diskinfo_format_layout, null, false, component);
    }
    public static FragmentDiskinfoFormatLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDiskinfoFormatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_diskinfo_format_layout; the cast yields the
        // binding for that layout.
        return (FragmentDiskinfoFormatLayoutBinding)bind(component, view, R.layout.fragment_diskinfo_format_layout);
    }
}
