/*
 * Declares the binding for remote_record_base_layout: ten final view references, one Boolean
 * observable variable held in typeState, and static inflate and bind factories. The shorter
 * inflate and bind overloads fill in the default component and delegate to overloads that call the
 * library with this layout id. The object returned is the concrete subclass, which must implement
 * setType.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForMediaPlay;

public abstract class RemoteRecordBaseLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView cardModel;
    @NonNull
    public final ImageView cardModelIm;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final ImageView setYun;
    @NonNull
    public final TitleViewForMediaPlay title;
    @NonNull
    public final ConstraintLayout typeCl;
    @NonNull
    public final FrameLayout videoCl;
    @NonNull
    public final TextView yunModel;
    @NonNull
    public final ImageView yunModelIm;
    /**
     * Holds the field last given to setType. It stays null until then, so getType may return null.
     */
    protected ObservableField typeState;

    protected RemoteRecordBaseLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView cardModel, ImageView cardModelIm, FrameLayout fl, Guideline gl
        , ImageView setYun, TitleViewForMediaPlay title, ConstraintLayout typeCl, FrameLayout videoCl
        , TextView yunModel, ImageView yunModelIm
    ) {
        // The count sets how many observable slots the base class reserves for listener
        // registrations.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardModel = cardModel;
        this.cardModelIm = cardModelIm;
        this.fl = fl;
        this.gl = gl;
        this.setYun = setYun;
        this.title = title;
        this.typeCl = typeCl;
        this.videoCl = videoCl;
        this.yunModel = yunModel;
        this.yunModelIm = yunModelIm;
    }
    public abstract void setType(@Nullable ObservableField<Boolean> type);
    @Nullable
    public ObservableField<Boolean> getType() {
        return typeState;
    }

    @NonNull
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false inflates a detached view, so no parent layout params
        // are applied.
        return ViewDataBinding.<RemoteRecordBaseLayoutBinding>inflateInternal(inflater, R.layout.remote_record_base_layout, null, false, component);
    }
    @NonNull
    @Deprecated
    public static RemoteRecordBaseLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RemoteRecordBaseLayoutBinding>inflateInternal(inflater, R.layout.remote_record_base_layout, root, attachToRoot, component);
    }
    public static RemoteRecordBaseLayoutBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; binds it with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RemoteRecordBaseLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The library builds the binding for this layout id over the existing view, and the cast
        // narrows its general result.
        return (RemoteRecordBaseLayoutBinding) bind(component, view, R.layout.remote_record_base_layout);
    }
}
