/*
 * Declares the typed views and the GB28181ParameterBean variable for
 * multicast_configuration_layout, along with static helpers that inflate or bind that layout. The
 * concrete subclass implements setParameterBean and drives the views from that bean: it shows or
 * hides the address and port rows, fills their texts and swaps the switch image. mParameterBean
 * keeps the last bean that was set, and getParameterBean returns it. The non-deprecated helpers
 * forward to the deprecated overloads with the default binding component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.GB28181ParameterBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class MulticastConfigurationLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout editFl;
    @NonNull
    public final ConstraintLayout enbleLy;
    @NonNull
    public final AppCompatImageView multicastAddressIm;
    /**
     * The subclass sets this row VISIBLE only when the bean's multicast enable value is 1, and
     * GONE otherwise.
     */
    @NonNull
    public final ConstraintLayout multicastAddressLy;
    @NonNull
    public final AppCompatTextView multicastAddressText;
    @NonNull
    public final AppCompatImageView multicastPortIm;
    /**
     * Shown and hidden together with the address row, from the same enable test.
     */
    @NonNull
    public final ConstraintLayout multicastPortLy;
    @NonNull
    public final AppCompatTextView multicastPortText;
    /**
     * The subclass sets its background, not its image source, to one of two switch drawables
     * chosen by the enable value.
     */
    @NonNull
    public final AppCompatImageView rtmpEnable;
    @NonNull
    public final TitleViewForStandard title;
    /**
     * Assigned only by the subclass setter, and can be null.
     */
    protected GB28181ParameterBean mParameterBean;
    /**
     * _localFieldCount is the number of observable slots the subclass registers; each view arrives
     * already located and cast.
     */
    protected MulticastConfigurationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout editFl, ConstraintLayout enbleLy, AppCompatImageView multicastAddressIm
        , ConstraintLayout multicastAddressLy, AppCompatTextView multicastAddressText
        , AppCompatImageView multicastPortIm, ConstraintLayout multicastPortLy
        , AppCompatTextView multicastPortText, AppCompatImageView rtmpEnable
        , TitleViewForStandard title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editFl = editFl;
        this.enbleLy = enbleLy;
        this.multicastAddressIm = multicastAddressIm;
        this.multicastAddressLy = multicastAddressLy;
        this.multicastAddressText = multicastAddressText;
        this.multicastPortIm = multicastPortIm;
        this.multicastPortLy = multicastPortLy;
        this.multicastPortText = multicastPortText;
        this.rtmpEnable = rtmpEnable;
        this.title = title;
    }
    public abstract void setParameterBean(@Nullable GB28181ParameterBean parameterBean);

    @Nullable
    public GB28181ParameterBean getParameterBean() {
        return mParameterBean;
    }

    @NonNull
    public static MulticastConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the process-wide default binding component, which can be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MulticastConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static MulticastConfigurationLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MulticastConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout and returns the binding created for it; root and attachToRoot have
        // the same meaning as in LayoutInflater.
        return ViewDataBinding.inflateInternal(inflater, R.layout.multicast_configuration_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MulticastConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.multicast_configuration_layout, null, false, component);
    }
    @Deprecated
    public static MulticastConfigurationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from this same layout.
        return (MulticastConfigurationLayoutBinding)ViewDataBinding.bind(component, view, R.layout.multicast_configuration_layout);
    }
}
