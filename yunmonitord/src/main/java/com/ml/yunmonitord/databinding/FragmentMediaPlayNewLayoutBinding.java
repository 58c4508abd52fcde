/*
 * Declares the view fields and the three bindable variables for the media play layout: two
 * ObservableField<Boolean> holders and a DeviceInfoBean. It also supplies the static inflate and
 * bind entry points. Each factory goes through ViewDataBinding, which inflates or wraps the layout
 * and returns the concrete subclass cast to this type. That subclass fills the final view fields
 * through this constructor. It also implements the three abstract setters, which store the
 * variable that the matching getter returns.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.DeviceInfoBean;
import com.ml.yunmonitord.view.IconTextView;
import com.ml.yunmonitord.view.PTZPositionView;
import com.ml.yunmonitord.view.TitleViewForStandard;

public abstract class FragmentMediaPlayNewLayoutBinding extends ViewDataBinding {
    @NonNull
    public final IconTextView clarity;
    /**
     * In the subclass shown, this view's visibility follows Utils.isShowDrive(bean).
     */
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
    /**
     * In the subclass shown, this view is shown only while the showptz field holds true.
     */
    @NonNull
    public final PTZPositionView ptzPosition;
    @NonNull
    public final IconTextView shot;
    @NonNull
    public final IconTextView splitScreen;
    @NonNull
    public final IconTextView talk;
    /**
     * In the subclass shown, the title is hidden while fullscreen holds true.
     */
    @NonNull
    public final TitleViewForStandard title;
    @NonNull
    public final TextView tv;
    @NonNull
    public final IconTextView video;
    /**
     * Set only through setShowptz; the getter returns the holder itself, not its Boolean value.
     */
    @Bindable
    protected ObservableField<Boolean> mShowptz;
    /**
     * The bean the drive visibility is computed from; it may be null.
     */
    @Bindable
    protected DeviceInfoBean mBean;
    /**
     * Holds the fullscreen flag holder; a null holder is read as false when bound.
     */
    @Bindable
    protected ObservableField<Boolean> mFullscreen;

    /**
     * Parameters follow alphabetical order of the field names rather than layout order, so a
     * subclass must pass its mapped views in exactly this sequence.
     */
    protected FragmentMediaPlayNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IconTextView clarity
        , IconTextView drive
        , FrameLayout fl
        , ConstraintLayout functionCl
        , Guideline gl
        , ConstraintLayout mediaPlay
        , ConstraintLayout mediaPlayLayoutLoding
        , IconTextView monitor
        , ImageView openList
        , IconTextView playback
        , ProgressBar progress
        , IconTextView ptz
        , PTZPositionView ptzPosition
        , IconTextView shot
        , IconTextView splitScreen
        , IconTextView talk
        , TitleViewForStandard title
        , TextView tv
        , IconTextView video
    ) {
        // _localFieldCount sizes the base class's table of observed objects; the subclass passes
        // 3, one per variable.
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
        this.splitScreen = splitScreen;
        this.talk = talk;
        this.title = title;
        this.tv = tv;
        this.video = video;
    }
    /**
     * Abstract because registering the observer and marking the dirty bit are done by the
     * subclass.
     */
    public abstract void setShowptz(@Nullable ObservableField<Boolean> showptz);
    @Nullable
    public ObservableField<Boolean> getShowptz() {
        return mShowptz;
    }
    public abstract void setBean(@Nullable DeviceInfoBean bean);
    @Nullable
    public DeviceInfoBean getBean() {
        return mBean;
    }
    public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);
    @Nullable
    public ObservableField<Boolean> getFullscreen() {
        return mFullscreen;
    }
    @NonNull
    public static FragmentMediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it when attachToRoot is true,
        // and returns the binding created for it. The cast holds as long as that layout maps to
        // this class.
        return (FragmentMediaPlayNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_play_new_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must add the returned root
        // view to a parent itself.
        return (FragmentMediaPlayNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_play_new_layout, null, false, component);
    }
    public static FragmentMediaPlayNewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMediaPlayNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an already inflated view; it must be the root of this layout, or the lookup cannot
        // produce this binding type.
        return (FragmentMediaPlayNewLayoutBinding)bind(component, view, com.ml.yunmonitord.R.layout.fragment_media_play_new_layout);
    }
}
