/*
 * Declares the typed view fields and the info variable for the small device list entry, plus
 * static bind and inflate helpers that all use the device_list_item_min_layout resource. A
 * concrete subclass supplies setInfo and the binding logic. Callers get an instance through these
 * helpers, since the constructor is protected.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;

public abstract class DeviceListItemMinLayoutBinding extends ViewDataBinding {


    // variables
    protected DeviceInfoBean mInfo;
    @NonNull
    public final TextView deivceNickName;
    @NonNull
    public final ImageView deviceType;
    @NonNull
    public final ConstraintLayout itemMinRoot;
    @NonNull
    public final ImageView offlineBg;
    @NonNull
    public final ImageView play;
    @NonNull
    public final ImageView play2;
    @NonNull
    public final TextView viewHelp;

    /**
     * Delegates to the component-taking overload with DataBindingUtil's default component.
     */
    public static DeviceListItemMinLayoutBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public  static DeviceListItemMinLayoutBinding bind(@NonNull View root, @Nullable Object component) {
        return (DeviceListItemMinLayoutBinding)bind(component, root, R.layout.device_list_item_min_layout);
    }

    @NonNull
    public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (DeviceListItemMinLayoutBinding) inflateInternal(inflater, R.layout.device_list_item_min_layout, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DeviceListItemMinLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (DeviceListItemMinLayoutBinding) inflateInternal(inflater, R.layout.device_list_item_min_layout,
                    null, false, component);
    }

    /**
     * Receives views already mapped by the subclass. localFieldCount is the number of observable
     * slots the subclass registers.
     */
    protected DeviceListItemMinLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , TextView deivceNickName
        , ImageView deviceType
        , ConstraintLayout itemMinRoot
        , ImageView offlineBg
        , ImageView play
        , ImageView play2
        , TextView viewHelp
        ) {
        super(bindingComponent, root, localFieldCount);
        this.deivceNickName = deivceNickName;
        this.deviceType = deviceType;
        this.itemMinRoot = itemMinRoot;
        this.offlineBg = offlineBg;
        this.play = play;
        this.play2 = play2;
        this.viewHelp = viewHelp;
    }
    /**
     * Implementations store the bean in mInfo, which getInfo returns.
     */
    public abstract void setInfo(@Nullable DeviceInfoBean Info);
    @Nullable
    public DeviceInfoBean getInfo() {
        return mInfo;
    }
}
