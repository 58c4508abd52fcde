/*
 * Declares the abstract binding for the serial-number entry layout. It exposes seven view
 * references, including the product-key EditText, and a single observable string field. The static
 * inflate and bind factories build an instance from fragment_add_device_serial_number_layout
 * through ViewDataBinding. A subclass supplies setSn and must store the field in mSn, because
 * getSn returns that field.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentAddDeviceSerialNumberLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView adddeviceLayoutAddSure;

    @NonNull
    public final View adddeviceLayoutLine1;

    @NonNull
    public final TextView adddeviceLayoutNoProductKeyFound;

    @NonNull
    public final ImageView adddeviceLayoutProductIcon;

    @NonNull
    public final EditText adddeviceLayoutProductKey;

    @NonNull
    public final ImageView adddeviceLayoutProductScan;

    @NonNull
    public final TitleViewForStandard title;

    /**
     * Holds the string field last passed to setSn, or null until one is set. The subclass also
     * reads it when the user edits the product-key text.
     */
    @Bindable
    protected ObservableField<String> mSn;

    /**
     * The subclass finds the views and passes them in already cast. _localFieldCount is the number
     * of observable slots it registers, which is 1 in the implementation.
     */
    protected FragmentAddDeviceSerialNumberLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView adddeviceLayoutAddSure, View adddeviceLayoutLine1, TextView adddeviceLayoutNoProductKeyFound
        , ImageView adddeviceLayoutProductIcon, EditText adddeviceLayoutProductKey, ImageView adddeviceLayoutProductScan
        , TitleViewForStandard title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adddeviceLayoutAddSure = adddeviceLayoutAddSure;
        this.adddeviceLayoutLine1 = adddeviceLayoutLine1;
        this.adddeviceLayoutNoProductKeyFound = adddeviceLayoutNoProductKeyFound;
        this.adddeviceLayoutProductIcon = adddeviceLayoutProductIcon;
        this.adddeviceLayoutProductKey = adddeviceLayoutProductKey;
        this.adddeviceLayoutProductScan = adddeviceLayoutProductScan;
        this.title = title;
    }

    /**
     * Implementations must assign mSn and register for its changes, so that the view and the field
     * stay in step.
     */
    public abstract void setSn(@Nullable ObservableField<String> Sn);

    @Nullable
    public ObservableField<String> getSn() {
        return mSn;
    }

    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static FragmentAddDeviceSerialNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the serial-number layout and returns its binding. root and attachToRoot behave as
     * they do in LayoutInflater.inflate.
     */
    @Deprecated
    @NonNull
    public static FragmentAddDeviceSerialNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddDeviceSerialNumberLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_serial_number_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent view, so no parent layout params are applied to the root.
     */
    @NonNull
    public static FragmentAddDeviceSerialNumberLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentAddDeviceSerialNumberLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentAddDeviceSerialNumberLayoutBinding>inflateInternal(inflater, R.layout.fragment_add_device_serial_number_layout, null, false, component);
    }
    /**
     * Binds a view that was already inflated from this layout, using the default binding
     * component.
     */
    public static FragmentAddDeviceSerialNumberLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The base bind looks up the binding class by layout id, and the result is cast to this type.
     */
    @Deprecated
    public static FragmentAddDeviceSerialNumberLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentAddDeviceSerialNumberLayoutBinding)bind(component, view, R.layout.fragment_add_device_serial_number_layout);
    }
}
