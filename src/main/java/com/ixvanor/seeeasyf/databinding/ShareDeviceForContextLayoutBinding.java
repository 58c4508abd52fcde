/*
 * Holds typed references to the views of share_device_for_context_layout and one observable
 * permission value that drives the layout. The static inflate and bind helpers create or attach
 * the binding through ViewDataBinding. They then cast the result to this type. A subclass
 * implements setPermission, and that setter decides how a new value reaches the views. Callers
 * read the views straight from the public final fields once inflation or binding has returned.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class ShareDeviceForContextLayoutBinding extends ViewDataBinding {

    /**
     * Each view field is non-null and final: it is set once in the constructor and keeps pointing
     * at the same view for the binding's whole life.
     */
    @NonNull
    public final ConstraintLayout cl;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final ConstraintLayout selectAllTime;

    @NonNull
    public final TextView shareDeviceForShareLayoutTv;

    @NonNull
    public final TitleViewForStandard title;

    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    /**
     * Raw-typed holder for the bound variable, read back through getPermission as
     * ObservableField<Integer>; the Impl's setPermission is what writes it and registers for its
     * changes.
     */
    protected ObservableField mPermission;

    /**
     * _localFieldCount is the number of observable slots the base class may watch; the Impl passes
     * 1, for the single permission field, and hands over the views already looked up and cast.
     */
    protected ShareDeviceForContextLayoutBinding(Object _bindingComponent,
                                                 View _root,
                                                 int _localFieldCount,
                                                 ConstraintLayout cl,
                                                 RecyclerView rv,
                                                 ConstraintLayout selectAllTime,
                                                 TextView shareDeviceForShareLayoutTv,
                                                 TitleViewForStandard title,
                                                 View v1,
                                                 View v2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cl = cl;
        this.rv = rv;
        this.selectAllTime = selectAllTime;
        this.shareDeviceForShareLayoutTv = shareDeviceForShareLayoutTv;
        this.title = title;
        this.v1 = v1;
        this.v2 = v2;
    }

    @Nullable
    public ObservableField<Integer> getPermission() {
        return mPermission;
    }

    /**
     * Implementations must store the field, watch it for value changes and schedule a rebind; null
     * is allowed.
     */
    public abstract void setPermission(@Nullable ObservableField<Integer> permission);

    @NonNull
    public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the component overload with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShareDeviceForContextLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned root
        // view to a hierarchy and no parent layout params are applied.
        return (ShareDeviceForContextLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_device_for_context_layout, null, false, component);
    }

    @NonNull
    public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShareDeviceForContextLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; the binding tied to the
        // new root is returned and cast here.
        return (ShareDeviceForContextLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_device_for_context_layout, root, attachToRoot, component);
    }

    @Deprecated
    public static ShareDeviceForContextLayoutBinding bind(@NonNull View view,
                                                          @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view's layout is
        // share_device_for_context_layout.
        return (ShareDeviceForContextLayoutBinding) bind(component, view, R.layout.share_device_for_context_layout);
    }
}
