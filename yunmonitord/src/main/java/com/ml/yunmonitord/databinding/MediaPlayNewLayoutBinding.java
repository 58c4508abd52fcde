/*
 * Declares the binding for media_play_new_layout: twenty-three view references taken from the
 * inflated tree and eight bindable variables. Four of the variables are ObservableField<Boolean>,
 * one is an ObservableField<String>, one an ObservableField<Integer>, and two are plain model
 * objects, a DeviceInfoBean and a Card4GInfoBean2. Each variable has a public getter over its
 * protected field and an abstract setter left to a subclass. Every static inflate and bind method
 * passes this layout id to ViewDataBinding and casts the result to this type.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ml.yunmonitord.R;

public abstract class MediaPlayNewLayoutBinding extends ViewDataBinding {
    /**
     * bottomCl, topCl and mediaPlayCl are the three ConstraintLayout containers exposed here.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout bottomCl;
    @NonNull
    public final android.widget.ImageView clarityL;
    @NonNull
    public final android.widget.TextView flow;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView fullScreen;
    @NonNull
    public final android.widget.ImageView im;
    @NonNull
    public final android.widget.ImageView landscapeBack;
    /**
     * landscapePtz is a PTZPositionView2 from this app's view package, not a platform widget.
     */
    @NonNull
    public final com.ml.yunmonitord.view.PTZPositionView2 landscapePtz;
    @NonNull
    public final android.support.constraint.ConstraintLayout mediaPlayCl;
    /**
     * The four NewMediaPlayLayout views are separate fields numbered 1 to 4 rather than a list, so
     * code that loops over them has to name each one.
     */
    @NonNull
    public final com.ml.yunmonitord.view.NewMediaPlayLayout mediaplaylayoutvideo1;
    @NonNull
    public final com.ml.yunmonitord.view.NewMediaPlayLayout mediaplaylayoutvideo2;
    @NonNull
    public final com.ml.yunmonitord.view.NewMediaPlayLayout mediaplaylayoutvideo3;
    @NonNull
    public final com.ml.yunmonitord.view.NewMediaPlayLayout mediaplaylayoutvideo4;
    @NonNull
    public final android.widget.ImageView monitorL;
    @NonNull
    public final android.widget.TextView operator;
    @NonNull
    public final android.widget.ImageView shotL;
    @NonNull
    public final android.widget.ImageView showshot;
    @NonNull
    public final android.widget.ImageView signal;
    @NonNull
    public final android.widget.ImageView talkL;
    @NonNull
    public final android.support.constraint.ConstraintLayout topCl;
    @NonNull
    public final android.widget.TextView tv;
    @NonNull
    public final android.widget.TextView tv2;
    @NonNull
    public final android.widget.ImageView videoL;
    @NonNull
    public final android.widget.TextView yunService;
    /**
     * Each bindable field below is null until its setter runs, and its getter returns that value
     * with no default.
     */
    @Bindable
    protected android.databinding.ObservableField<Boolean> mLandfunction;
    @Bindable
    protected android.databinding.ObservableField<Boolean> mOnespil;
    @Bindable
    protected android.databinding.ObservableField<Boolean> mFullscreen;
    /**
     * Dirvecount is the only String-valued holder here, and mSpeed below is the only Integer one.
     */
    @Bindable
    protected android.databinding.ObservableField<String> mDirvecount;
    /**
     * mBean and mInfo are plain model objects rather than ObservableField holders.
     */
    @Bindable
    protected com.ml.yunmonitord.model.DeviceInfoBean mBean;
    @Bindable
    protected com.ml.yunmonitord.model.Card4GInfoBean2 mInfo;
    @Bindable
    protected android.databinding.ObservableField<Integer> mSpeed;
    @Bindable
    protected android.databinding.ObservableField<Boolean> mShowshot;

    /**
     * The 23 views must arrive in exactly this parameter order; a subclass passes them along with
     * its count of observable slots.
     */
    protected MediaPlayNewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.constraint.ConstraintLayout bottomCl
        , android.widget.ImageView clarityL
        , android.widget.TextView flow
        , android.support.v7.widget.AppCompatImageView fullScreen
        , android.widget.ImageView im
        , android.widget.ImageView landscapeBack
        , com.ml.yunmonitord.view.PTZPositionView2 landscapePtz
        , android.support.constraint.ConstraintLayout mediaPlayCl
        , com.ml.yunmonitord.view.NewMediaPlayLayout mediaplaylayoutvideo1
        , com.ml.yunmonitord.view.NewMediaPlayLayout mediaplaylayoutvideo2
        , com.ml.yunmonitord.view.NewMediaPlayLayout mediaplaylayoutvideo3
        , com.ml.yunmonitord.view.NewMediaPlayLayout mediaplaylayoutvideo4
        , android.widget.ImageView monitorL
        , android.widget.TextView operator
        , android.widget.ImageView shotL
        , android.widget.ImageView showshot
        , android.widget.ImageView signal
        , android.widget.ImageView talkL
        , android.support.constraint.ConstraintLayout topCl
        , android.widget.TextView tv
        , android.widget.TextView tv2
        , android.widget.ImageView videoL
        , android.widget.TextView yunService
        ) {
        // super receives only the component, the root and the slot count; this constructor then
        // stores each view.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomCl = bottomCl;
        this.clarityL = clarityL;
        this.flow = flow;
        this.fullScreen = fullScreen;
        this.im = im;
        this.landscapeBack = landscapeBack;
        this.landscapePtz = landscapePtz;
        this.mediaPlayCl = mediaPlayCl;
        this.mediaplaylayoutvideo1 = mediaplaylayoutvideo1;
        this.mediaplaylayoutvideo2 = mediaplaylayoutvideo2;
        this.mediaplaylayoutvideo3 = mediaplaylayoutvideo3;
        this.mediaplaylayoutvideo4 = mediaplaylayoutvideo4;
        this.monitorL = monitorL;
        this.operator = operator;
        this.shotL = shotL;
        this.showshot = showshot;
        this.signal = signal;
        this.talkL = talkL;
        this.topCl = topCl;
        this.tv = tv;
        this.tv2 = tv2;
        this.videoL = videoL;
        this.yunService = yunService;
    }
    /**
     * The setters are abstract so each subclass decides how a new value is stored and refreshed.
     */
    public abstract void setLandfunction(@Nullable android.databinding.ObservableField<Boolean> Landfunction);
    @Nullable
    public android.databinding.ObservableField<Boolean> getLandfunction() {
        return mLandfunction;
    }
    public abstract void setOnespil(@Nullable android.databinding.ObservableField<Boolean> Onespil);
    @Nullable
    public android.databinding.ObservableField<Boolean> getOnespil() {
        return mOnespil;
    }
    public abstract void setFullscreen(@Nullable android.databinding.ObservableField<Boolean> Fullscreen);
    @Nullable
    public android.databinding.ObservableField<Boolean> getFullscreen() {
        return mFullscreen;
    }
    public abstract void setDirvecount(@Nullable android.databinding.ObservableField<String> Dirvecount);
    @Nullable
    public android.databinding.ObservableField<String> getDirvecount() {
        return mDirvecount;
    }
    public abstract void setBean(@Nullable com.ml.yunmonitord.model.DeviceInfoBean Bean);
    @Nullable
    public com.ml.yunmonitord.model.DeviceInfoBean getBean() {
        return mBean;
    }
    public abstract void setInfo(@Nullable com.ml.yunmonitord.model.Card4GInfoBean2 Info);
    @Nullable
    public com.ml.yunmonitord.model.Card4GInfoBean2 getInfo() {
        return mInfo;
    }
    /**
     * Speed is an ObservableField<Integer>, so reading its value may yield null.
     */
    public abstract void setSpeed(@Nullable android.databinding.ObservableField<Integer> Speed);
    @Nullable
    public android.databinding.ObservableField<Integer> getSpeed() {
        return mSpeed;
    }
    public abstract void setShowshot(@Nullable android.databinding.ObservableField<Boolean> Showshot);
    @Nullable
    public android.databinding.ObservableField<Boolean> getShowshot() {
        return mShowshot;
    }

    @NonNull
    public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the deprecated overload below takes an explicit
        // one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true, the inflated tree is added to root, which then must not be
        // null.
        return (MediaPlayNewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.media_play_new_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attaching, so the caller must add the root view to a
        // container.
        return (MediaPlayNewLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.media_play_new_layout, null, false, bindingComponent);
    }

    public static MediaPlayNewLayoutBinding bind(@NonNull View view) {
        // The view must already hold this layout's inflated tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MediaPlayNewLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from media_play_new_layout.
        return (MediaPlayNewLayoutBinding)bind(bindingComponent, view, R.layout.media_play_new_layout);
    }

}
