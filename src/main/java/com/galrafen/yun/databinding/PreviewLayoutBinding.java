/*
 * Declares the data binding for the preview_layout resource. It keeps final references to the
 * twenty views the layout exposes, plus three bindable variables: a device info bean and two
 * observable booleans for full screen and PTZ display. Static inflate and bind methods pass the
 * layout id to ViewDataBinding, which builds the concrete subclass and hands the views back
 * through the protected constructor. Variable setters are abstract, so the subclass decides how a
 * new value is registered for change tracking and turned into view updates. The getters here only
 * return the stored field.
 */
package com.galrafen.yun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.view.IconTextView;
import com.galrafen.yun.view.PTZPositionView;
import com.galrafen.yun.view.TitleViewForStandard;

/**
 * Screens reach the views through these fields instead of looking them up by id. Each field is
 * assigned once in the constructor and never replaced.
 */
public abstract class PreviewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final IconTextView clarity;
    @NonNull
    public final IconTextView drive;
    @NonNull
    public final FrameLayout fl;
    @NonNull
    public final ConstraintLayout functionCl;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final ConstraintLayout mediaPlay;
    @NonNull
    public final ConstraintLayout mediaPlayLayoutLoding;
    @NonNull
    public final IconTextView monitor;
    @NonNull
    public final ImageView openList;
    @NonNull
    public final IconTextView playback;
    @NonNull
    public final ProgressBar progress;
    @NonNull
    public final IconTextView ptz;
    @NonNull
    public final PTZPositionView ptzPosition;
    @NonNull
    public final IconTextView shot;
    @NonNull
    public final IconTextView smartRlue;
    @NonNull
    public final IconTextView splitScreen;
    @NonNull
    public final IconTextView talk;
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final TextView tv;
    @NonNull
    public final IconTextView video;
    /**
     * The bindable variables are written only by the subclass setters and may be null. Each getter
     * returns whatever the last setter stored.
     */
    @Bindable
    protected DeviceInfoBean bean;
    @Bindable
    protected ObservableField<Boolean> fullscreen;
    @Bindable
    protected ObservableField<Boolean> showptz;

    /**
     * The view arguments are matched by position, so they must arrive in exactly this order. The
     * subclass picks each one out of its mapped view array by index, and reordering the parameters
     * without changing that list would put views in the wrong fields. _localFieldCount tells the
     * base class how many observable variables it can register listeners for.
     */
    protected PreviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            IconTextView clarity, IconTextView drive, FrameLayout fl, ConstraintLayout functionCl,
            Guideline gl, ConstraintLayout mediaPlay, ConstraintLayout mediaPlayLayoutLoding,
            IconTextView monitor, ImageView openList, IconTextView playback, ProgressBar progress,
            IconTextView ptz, PTZPositionView ptzPosition, IconTextView shot, IconTextView smartRlue,
            IconTextView splitScreen, IconTextView talk, TitleViewForStandard title, TextView tv,
            IconTextView video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clarity = clarity;
        this.drive = drive;
        this.fl = fl;
        this.functionCl = functionCl;
        this.gl = gl;
        this.mediaPlay = mediaPlay;
        this.mediaPlayLayoutLoding = mediaPlayLayoutLoding;
        this.monitor = monitor;
        this.openList = openList;
        this.playback = playback;
        this.progress = progress;
        this.ptz = ptz;
        this.ptzPosition = ptzPosition;
        this.shot = shot;
        this.smartRlue = smartRlue;
        this.splitScreen = splitScreen;
        this.talk = talk;
        this.title = title;
        this.tv = tv;
        this.video = video;
    }

    /**
     * Inflates preview_layout with the default binding component. With attachToRoot false, the
     * parent only supplies layout parameters and the caller must add the root view itself.
     */
    @NonNull
    public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Does the same inflation with an explicit, possibly null, binding component. The generic
     * inflateInternal takes its result type from this method's return type.
     */
    @Deprecated
    @NonNull
    public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.preview_layout, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must place the returned root view
     * in a hierarchy.
     */
    @NonNull
    public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The null parent and false attach flag here match the overload above it.
     */
    @Deprecated
    @NonNull
    public static PreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.preview_layout, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from preview_layout, using the default
     * component.
     */
    public static PreviewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PreviewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from preview_layout.
        return (PreviewLayoutBinding)ViewDataBinding.bind(component, view, R.layout.preview_layout);
    }

    @Nullable
    public DeviceInfoBean getBean() {
        return bean;
    }

    /**
     * Implementations must record the new bean, register for its changes and schedule a rebind so
     * the dependent views update.
     */
    public abstract void setBean(@Nullable DeviceInfoBean bean);

    @Nullable
    public ObservableField<Boolean> getFullscreen() {
        return fullscreen;
    }

    /**
     * The holder passed in is kept as is, so later set calls on it reach the binding only once the
     * subclass has registered for it.
     */
    public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

    @Nullable
    public ObservableField<Boolean> getShowptz() {
        return showptz;
    }

    public abstract void setShowptz(@Nullable ObservableField<Boolean> showptz);
}
