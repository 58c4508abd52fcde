/*
 * Declares the binding for remote_record_layout: thirty final view references and ten observable
 * variables (speed, pause, videotype, videotime, year, month, day, showshot, fullscreen and
 * landfunction). Each variable has an abstract setter for the subclass and a getter that returns
 * the stored field. The static inflate and bind overloads fill in the default component where it
 * is omitted and pass this layout id to the library, which returns the concrete subclass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout2;
import com.ixvanor.seeeasyf.view.timebar.TimeRuleView2;

public abstract class RemoteRecordLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout dayCl;
    @NonNull
    public final ImageView fullScreen;
    @NonNull
    public final ConstraintLayout functionCl;
    @NonNull
    public final ImageView im;
    @NonNull
    public final ImageView landscapeBack;
    @NonNull
    public final ImageView lastMonth;
    @NonNull
    public final ImageView monitorL;
    @NonNull
    public final ImageView monitorLand;
    @NonNull
    public final TextView monthDay;
    @NonNull
    public final ImageView nextMonth;
    /**
     * Typed as AppCompatImageView, unlike pause2 and the other image views, so callers get
     * AppCompat methods on it without a cast.
     */
    @NonNull
    public final AppCompatImageView pause;
    @NonNull
    public final ImageView pause2;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final ImageView shotL;
    @NonNull
    public final ImageView shotLand;
    @NonNull
    public final ImageView showshot;
    @NonNull
    public final TextView speed;
    @NonNull
    public final TextView speed2;
    @NonNull
    public final ImageView speedAdd;
    @NonNull
    public final ImageView speedAdd2;
    @NonNull
    public final ImageView speedRemove;
    @NonNull
    public final ImageView speedRemove2;
    /**
     * Typed as the custom class from the app's view.timebar package, so its own methods are
     * reachable directly.
     */
    @NonNull
    public final TimeRuleView2 timeRule;
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    /**
     * Typed as the app's NewMediaPlayLayout2, so its own methods are reachable directly.
     */
    @NonNull
    public final NewMediaPlayLayout2 video;
    @NonNull
    public final ConstraintLayout videoCl;
    @NonNull
    public final ImageView videoL;
    @NonNull
    public final ImageView videoLand;
    @NonNull
    public final TextView videoTime;
    @NonNull
    public final ConstraintLayout videoType;
    /**
     * All ten fields are raw ObservableField, and the typed getters return them by unchecked
     * conversion, so the element type is enforced only by each setter's parameter. Each field
     * stays null until its setter runs.
     */
    protected ObservableField mSpeed;
    protected ObservableField mPause;
    protected ObservableField mVideotype;
    protected ObservableField mVideotime;
    protected ObservableField mYear;
    protected ObservableField mMonth;
    protected ObservableField mDay;
    protected ObservableField mShowshot;
    protected ObservableField mFullscreen;
    protected ObservableField mLandfunction;

    /**
     * Parameters follow the field order, and most are ImageView. The subclass must pass views in
     * exactly this order, since two swapped ImageViews would still compile but bind the wrong
     * views.
     */
    protected RemoteRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout dayCl, ImageView fullScreen, ConstraintLayout functionCl, ImageView im
        , ImageView landscapeBack, ImageView lastMonth, ImageView monitorL, ImageView monitorLand
        , TextView monthDay, ImageView nextMonth, AppCompatImageView pause, ImageView pause2
        , RecyclerView rv, ImageView shotL, ImageView shotLand, ImageView showshot
        , TextView speed, TextView speed2, ImageView speedAdd, ImageView speedAdd2
        , ImageView speedRemove, ImageView speedRemove2, TimeRuleView2 timeRule, View v1
        , View v2, NewMediaPlayLayout2 video, ConstraintLayout videoCl, ImageView videoL
        , ImageView videoLand, TextView videoTime, ConstraintLayout videoType
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dayCl = dayCl;
        this.fullScreen = fullScreen;
        this.functionCl = functionCl;
        this.im = im;
        this.landscapeBack = landscapeBack;
        this.lastMonth = lastMonth;
        this.monitorL = monitorL;
        this.monitorLand = monitorLand;
        this.monthDay = monthDay;
        this.nextMonth = nextMonth;
        this.pause = pause;
        this.pause2 = pause2;
        this.rv = rv;
        this.shotL = shotL;
        this.shotLand = shotLand;
        this.showshot = showshot;
        this.speed = speed;
        this.speed2 = speed2;
        this.speedAdd = speedAdd;
        this.speedAdd2 = speedAdd2;
        this.speedRemove = speedRemove;
        this.speedRemove2 = speedRemove2;
        this.timeRule = timeRule;
        this.v1 = v1;
        this.v2 = v2;
        this.video = video;
        this.videoCl = videoCl;
        this.videoL = videoL;
        this.videoLand = videoLand;
        this.videoTime = videoTime;
        this.videoType = videoType;
    }
    /**
     * Takes Float, while videotime, year, month and day take Integer and videotype takes String.
     */
    public abstract void setSpeed(@Nullable ObservableField<Float> speed);
    @Nullable
    public ObservableField<Float> getSpeed() {
        // Returns the field last passed to setSpeed, or null before any call; the getters below
        // work the same way for their own fields.
        return mSpeed;
    }
    /**
     * The Boolean variables are pause, showshot, fullscreen and landfunction.
     */
    public abstract void setPause(@Nullable ObservableField<Boolean> pause);
    @Nullable
    public ObservableField<Boolean> getPause() {
        return mPause;
    }
    public abstract void setVideotype(@Nullable ObservableField<String> videotype);
    @Nullable
    public ObservableField<String> getVideotype() {
        return mVideotype;
    }
    public abstract void setVideotime(@Nullable ObservableField<Integer> videotime);
    @Nullable
    public ObservableField<Integer> getVideotime() {
        return mVideotime;
    }
    /**
     * year, month and day are three separate Integer fields rather than one date value, and each
     * is set on its own.
     */
    public abstract void setYear(@Nullable ObservableField<Integer> year);
    @Nullable
    public ObservableField<Integer> getYear() {
        return mYear;
    }
    public abstract void setMonth(@Nullable ObservableField<Integer> month);
    @Nullable
    public ObservableField<Integer> getMonth() {
        return mMonth;
    }
    public abstract void setDay(@Nullable ObservableField<Integer> day);
    @Nullable
    public ObservableField<Integer> getDay() {
        return mDay;
    }
    public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);
    @Nullable
    public ObservableField<Boolean> getShowshot() {
        return mShowshot;
    }
    public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);
    @Nullable
    public ObservableField<Boolean> getFullscreen() {
        return mFullscreen;
    }
    public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);
    @Nullable
    public ObservableField<Boolean> getLandfunction() {
        return mLandfunction;
    }

    @NonNull
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false inflates the view detached, without layout params from a parent.
        return ViewDataBinding.<RemoteRecordLayoutBinding>inflateInternal(inflater, R.layout.remote_record_layout, null, false, component);
    }
    @NonNull
    @Deprecated
    public static RemoteRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a root with attachToRoot true adds the inflated view to that root.
        return ViewDataBinding.<RemoteRecordLayoutBinding>inflateInternal(inflater, R.layout.remote_record_layout, root, attachToRoot, component);
    }
    public static RemoteRecordLayoutBinding bind(@NonNull View view) {
        // Binds an existing view inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RemoteRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The library builds the binding for this layout id over the view, and the cast narrows
        // its general result.
        return (RemoteRecordLayoutBinding) bind(component, view, R.layout.remote_record_layout);
    }
}
