/*
 * Gives typed access to the thirteen views of add_device_for_select_device_type_layout: six
 * ConstraintLayout cards, a title view and six TextViews. Callers get an instance through the
 * inflate overloads, which create the views, or through bind, which wraps a view already inflated
 * from this layout. Every path ends in a ViewDataBinding call with the same layout id. The
 * constructor only stores the views, so the fields never change once built.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

/**
 * Typed access to the views of add_device_for_select_device_type_layout found by id. This layout declares no binding variables.
 */
public abstract class AddDeviceForSelectDeviceTypeLayoutBinding extends ViewDataBinding {

    /**
     * The six card fields are ConstraintLayout containers. In the concrete binding they take the
     * even slots and alternate with the text views, card1 at slot 2 next to tv at slot 3, and so
     * on.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout card1;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout card2;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout card3;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout card4;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout card5;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout card6;

    @NonNull
    public final com.ixvanor.seeeasyf.view.TitleViewForStandard title;

    @NonNull
    public final android.widget.TextView tv;

    @NonNull
    public final android.widget.TextView tv1;

    @NonNull
    public final android.widget.TextView tv2;

    @NonNull
    public final android.widget.TextView tv3;

    @NonNull
    public final android.widget.TextView tv4;

    @NonNull
    public final android.widget.TextView tv5;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sizes its observer slots. The concrete
     * binding passes 0 because this layout observes nothing.
     */
    protected AddDeviceForSelectDeviceTypeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout card1
        , androidx.constraintlayout.widget.ConstraintLayout card2
        , androidx.constraintlayout.widget.ConstraintLayout card3
        , androidx.constraintlayout.widget.ConstraintLayout card4
        , androidx.constraintlayout.widget.ConstraintLayout card5
        , androidx.constraintlayout.widget.ConstraintLayout card6
        , com.ixvanor.seeeasyf.view.TitleViewForStandard title
        , android.widget.TextView tv
        , android.widget.TextView tv1
        , android.widget.TextView tv2
        , android.widget.TextView tv3
        , android.widget.TextView tv4
        , android.widget.TextView tv5
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card1 = card1;
        this.card2 = card2;
        this.card3 = card3;
        this.card4 = card4;
        this.card5 = card5;
        this.card6 = card6;
        this.title = title;
        this.tv = tv;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
    }

    @NonNull
    public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves the default component from DataBindingUtil and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated root view. The view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<AddDeviceForSelectDeviceTypeLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_select_device_type_layout, root, attachToRoot, component);
  }

  @NonNull
  public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddDeviceForSelectDeviceTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false create the view unattached, so the caller has to add it to a
    // hierarchy itself.
    return ViewDataBinding.<AddDeviceForSelectDeviceTypeLayoutBinding>inflateInternal(inflater, R.layout.add_device_for_select_device_type_layout, null, false, component);
  }

  public static AddDeviceForSelectDeviceTypeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddDeviceForSelectDeviceTypeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding wraps view, so view should be the root of this layout
    // for the cast to succeed.
    return (AddDeviceForSelectDeviceTypeLayoutBinding)bind(component, view, R.layout.add_device_for_select_device_type_layout);
  }
}
