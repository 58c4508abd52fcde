/*
 * Declares the view fields for the video playback layout and nine bindable ObservableField
 * variables: speed as Float, video type as String, five Integer fields covering video time and the
 * date parts, and three Boolean flags. The constructor receives the already-mapped views and
 * stores each in a final field. The getters return the stored holder, and the setters are
 * abstract, left to a concrete subclass to implement. The static inflate and bind methods create
 * that subclass through ViewDataBinding and return it cast to this type.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.view.NewMediaPlayLayout2;
import com.ml.yunmonitord.view.timebar.TimeRuleView2;

public abstract class FragmentMediaPlayVideoNewLayoutBinding extends ViewDataBinding {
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
     * A TimeRuleView2 custom view.
     */
    @NonNull
    public final TimeRuleView2 timeRule;
    /**
     * v1 and v2 are typed as plain View, so callers get only the base View API without a cast.
     */
    @NonNull
    public final View v1;
    @NonNull
    public final View v2;
    /**
     * A NewMediaPlayLayout2 custom view, not a standard widget.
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
     * The bindable fields hold observable holders, not values; each getter returns the holder,
     * which may be null until its setter runs.
     */
    @Bindable
    protected ObservableField<Float> mSpeed;
    @Bindable
    protected ObservableField<String> mVideotype;
    @Bindable
    protected ObservableField<Integer> mVideotime;
    /**
     * Year, month and day are separate holders, so each can be replaced or left null on its own.
     */
    @Bindable
    protected ObservableField<Integer> mYear;
    @Bindable
    protected ObservableField<Integer> mMonth;
    @Bindable
    protected ObservableField<Integer> mDay;
    @Bindable
    protected ObservableField<Boolean> mShowshot;
    @Bindable
    protected ObservableField<Boolean> mFullscreen;
    @Bindable
    protected ObservableField<Boolean> mLandfunction;

    /**
     * Parameters follow alphabetical order of the field names, so a subclass must pass its views
     * in exactly this sequence.
     */
    protected FragmentMediaPlayVideoNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout dayCl
        , ImageView fullScreen
        , ConstraintLayout functionCl
        , ImageView im
        , ImageView landscapeBack
        , ImageView lastMonth
        , ImageView monitorL
        , ImageView monitorLand
        , TextView monthDay
        , ImageView nextMonth
        , RecyclerView rv
        , ImageView shotL
        , ImageView shotLand
        , ImageView showshot
        , TextView speed
        , TextView speed2
        , ImageView speedAdd
        , ImageView speedAdd2
        , ImageView speedRemove
        , ImageView speedRemove2
        , TimeRuleView2 timeRule
        , View v1
        , View v2
        , NewMediaPlayLayout2 video
        , ConstraintLayout videoCl
        , ImageView videoL
        , ImageView videoLand
        , TextView videoTime
        , ConstraintLayout videoType
    ) {
        // _localFieldCount sizes the base class's table of observed objects; one entry would be
        // needed for each variable that is observed.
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
     * Abstract because storing the holder and scheduling a rebind belong to the concrete subclass;
     * getSpeed only returns what was stored.
     */
    public abstract void setSpeed(@Nullable ObservableField<Float> speed);
    @Nullable
    public ObservableField<Float> getSpeed() {
        return mSpeed;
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
    /**
     * The last of the nine setter and getter pairs, all with the same shape.
     */
    public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);
    @Nullable
    public ObservableField<Boolean> getLandfunction() {
        return mLandfunction;
    }
    @NonNull
    public static FragmentMediaPlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent, which may be null when none has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMediaPlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the video layout into root, attaching it when attachToRoot is true; the cast
        // holds as long as that layout maps to this class.
        return (FragmentMediaPlayVideoNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_play_video_new_layout, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentMediaPlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentMediaPlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The parent is null and attachToRoot is false, so the caller must add the returned root
        // view to a hierarchy itself.
        return (FragmentMediaPlayVideoNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_play_video_new_layout, null, false, component);
    }
    public static FragmentMediaPlayVideoNewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMediaPlayVideoNewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, or the lookup cannot return this binding type.
        return (FragmentMediaPlayVideoNewLayoutBinding)bind(component, view, com.ml.yunmonitord.R.layout.fragment_media_play_video_new_layout);
    }
}
