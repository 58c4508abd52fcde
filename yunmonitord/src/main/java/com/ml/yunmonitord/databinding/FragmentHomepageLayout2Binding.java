/*
 * Holds the views of homepage layout 2 as public final fields: four tabs, each a container with an
 * icon and a label, a bottom-bar group and a ViewPager. It also keeps one bindable variable, an
 * observable integer type, which a subclass stores through the abstract setType and getType
 * returns. Static factories either inflate fragment_homepage_layout2 or attach to an existing view
 * of it, cast to this type.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public abstract class FragmentHomepageLayout2Binding extends ViewDataBinding {
    @NonNull
    public final Group bottomBar;
    @NonNull
    public final ConstraintLayout homepageLayoutDevice;
    @NonNull
    public final ImageView homepageLayoutDeviceLabel;
    @NonNull
    public final TextView homepageLayoutDeviceLabelTxt;
    @NonNull
    public final ConstraintLayout homepageLayoutFile;
    @NonNull
    public final ImageView homepageLayoutFileLabel;
    @NonNull
    public final TextView homepageLayoutFileLabelTxt;
    @NonNull
    public final ConstraintLayout homepageLayoutMy;
    @NonNull
    public final ImageView homepageLayoutMyLabel;
    @NonNull
    public final TextView homepageLayoutMyLabelTxt;
    @NonNull
    public final ConstraintLayout homepageLayoutPosition;
    @NonNull
    public final ImageView homepageLayoutPositionLabel;
    @NonNull
    public final TextView homepageLayoutPositionLabelTxt;
    @NonNull
    public final ViewPager homepageLayoutVp;
    /**
     * Set only through a subclass's setType; stays null until that is called.
     */
    @Bindable
    protected ObservableField<Integer> mType;


    /**
     * The views arrive already looked up by the subclass and are assigned unchanged;
     * _localFieldCount tells the base class how many observable fields may be registered.
     */
    protected FragmentHomepageLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Group bottomBar
        , ConstraintLayout homepageLayoutDevice
        , ImageView homepageLayoutDeviceLabel
        , TextView homepageLayoutDeviceLabelTxt
        , ConstraintLayout homepageLayoutFile
        , ImageView homepageLayoutFileLabel
        , TextView homepageLayoutFileLabelTxt
        , ConstraintLayout homepageLayoutMy
        , ImageView homepageLayoutMyLabel
        , TextView homepageLayoutMyLabelTxt
        , ConstraintLayout homepageLayoutPosition
        , ImageView homepageLayoutPositionLabel
        , TextView homepageLayoutPositionLabelTxt
        , ViewPager homepageLayoutVp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.homepageLayoutDevice = homepageLayoutDevice;
        this.homepageLayoutDeviceLabel = homepageLayoutDeviceLabel;
        this.homepageLayoutDeviceLabelTxt = homepageLayoutDeviceLabelTxt;
        this.homepageLayoutFile = homepageLayoutFile;
        this.homepageLayoutFileLabel = homepageLayoutFileLabel;
        this.homepageLayoutFileLabelTxt = homepageLayoutFileLabelTxt;
        this.homepageLayoutMy = homepageLayoutMy;
        this.homepageLayoutMyLabel = homepageLayoutMyLabel;
        this.homepageLayoutMyLabelTxt = homepageLayoutMyLabelTxt;
        this.homepageLayoutPosition = homepageLayoutPosition;
        this.homepageLayoutPositionLabel = homepageLayoutPositionLabel;
        this.homepageLayoutPositionLabelTxt = homepageLayoutPositionLabelTxt;
        this.homepageLayoutVp = homepageLayoutVp;
    }
    /**
     * A subclass must store the field in mType and arrange the rebind, since only it knows which
     * views depend on the type.
     */
    public abstract void setType(@Nullable ObservableField<Integer> Type);
    @Nullable
    public ObservableField<Integer> getType() {
        return mType;
    }

    /**
     * Uses the default binding component; with attachToRoot false the root only supplies layout
     * parameters.
     */
    @NonNull
    public static FragmentHomepageLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomepageLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast holds because inflating this layout resource yields a binding of this type.
        return (FragmentHomepageLayout2Binding)inflateInternal(inflater, R.layout.fragment_homepage_layout2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomepageLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHomepageLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching the result.
        return (FragmentHomepageLayout2Binding)inflateInternal(inflater, R.layout.fragment_homepage_layout2, null, false, bindingComponent);
    }
    /**
     * The view must be the root of fragment_homepage_layout2 for the returned binding to be of
     * this type.
     */
    public static FragmentHomepageLayout2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHomepageLayout2Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentHomepageLayout2Binding)bind(bindingComponent, view, R.layout.fragment_homepage_layout2);
    }
}
