/*
 * Declares the typed handle for the multimedia file filtering layout. It holds thirteen final view
 * references handed in once by a subclass constructor, a filterBean slot read back through
 * getBean, and an abstract setBean that the subclass must supply. The static inflate and bind
 * methods without a component argument pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads inflate or bind R.layout.multimedia_file_filtering_layout through
 * ViewDataBinding and cast the result to this type.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.MediaFileFilterBean;

public abstract class MultimediaFileFilteringLayoutBinding extends ViewDataBinding {

    /**
     * Holds the last bean given to setBean. It is null until one is set, and getBean returns it as
     * stored.
     */
    @Nullable
    protected MediaFileFilterBean filterBean;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filter1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView filterDevice;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filterDeviceCl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView filterDeviceIm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView filterDeviceName;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView filterTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout filterTimeCl;
    @NonNull
    public final android.widget.FrameLayout fl;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView startTime;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout startTimeCl;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView startTimeIm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView sure;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots the subclass may register.
     * The view arguments must already be cast to their widget types, and each is assigned once to
     * its final field.
     */
    protected MultimediaFileFilteringLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout filter1
        , androidx.appcompat.widget.AppCompatTextView filterDevice
        , androidx.constraintlayout.widget.ConstraintLayout filterDeviceCl
        , androidx.appcompat.widget.AppCompatImageView filterDeviceIm
        , androidx.appcompat.widget.AppCompatTextView filterDeviceName
        , androidx.appcompat.widget.AppCompatTextView filterTime
        , androidx.constraintlayout.widget.ConstraintLayout filterTimeCl
        , android.widget.FrameLayout fl
        , androidx.constraintlayout.widget.ConstraintLayout root
        , androidx.appcompat.widget.AppCompatTextView startTime
        , androidx.constraintlayout.widget.ConstraintLayout startTimeCl
        , androidx.appcompat.widget.AppCompatImageView startTimeIm
        , androidx.appcompat.widget.AppCompatTextView sure
    ) {
        // ViewDataBinding keeps the root view and component. The view fields below are assigned
        // only here and cannot change afterward.
        super(_bindingComponent, _root, _localFieldCount);
        this.filter1 = filter1;
        this.filterDevice = filterDevice;
        this.filterDeviceCl = filterDeviceCl;
        this.filterDeviceIm = filterDeviceIm;
        this.filterDeviceName = filterDeviceName;
        this.filterTime = filterTime;
        this.filterTimeCl = filterTimeCl;
        this.fl = fl;
        this.root = root;
        this.startTime = startTime;
        this.startTimeCl = startTimeCl;
        this.startTimeIm = startTimeIm;
        this.sure = sure;
    }
    /**
     * Abstract, so the subclass decides how a new bean is registered for change events and when
     * the views are rebound.
     */
    public abstract void setBean(@Nullable com.ixvanor.seeeasyf.bean.MediaFileFilterBean Bean);
    @Nullable
    public com.ixvanor.seeeasyf.bean.MediaFileFilterBean getBean() {
        return filterBean;
    }

    /**
     * attachToRoot keeps LayoutInflater's meaning: when true, the inflated view is added to root.
     * root may be null, in which case no parent layout parameters are applied.
     */
    @NonNull
    public static MultimediaFileFilteringLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MultimediaFileFilteringLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already-inflated view of this layout rather than inflating a new one.
     */
    public static MultimediaFileFilteringLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MultimediaFileFilteringLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout by its id and hands back its binding, typed as this
        // class.
        return androidx.databinding.ViewDataBinding.<MultimediaFileFilteringLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_filtering_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MultimediaFileFilteringLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MultimediaFileFilteringLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_filtering_layout, null, false, component);
    }
    @Deprecated
    public static MultimediaFileFilteringLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Passes this layout's id so the binding is built for multimedia_file_filtering_layout.
        // Note that component goes first in the base call, unlike in this method's own signature.
        return (MultimediaFileFilteringLayoutBinding)bind(component, view, R.layout.multimedia_file_filtering_layout);
    }
}
