/*
 * Declares the play screen's binding: eight view references (back, large play button, current and
 * total time labels, play button, root, seek bar and texture view) plus four bindable observable
 * fields for the two time strings, a show flag and a play flag. A concrete subclass fills the
 * views through the constructor and implements the four abstract setters, which must store into
 * the protected fields read by the getters. Static inflate and bind methods create or attach the
 * binding for R.layout.fragment_media_file_play_layout, using the default binding component unless
 * one is passed.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ml.yunmonitord.R;

public abstract class FragmentMediaFilePlayLayoutBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView back;
    @NonNull
    public final AppCompatImageView bigPlay;
    @NonNull
    public final TextView nowTime;
    @NonNull
    public final AppCompatImageView play;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final SeekBar seekbar;
    @NonNull
    public final TextureView textureview;
    @NonNull
    public final TextView totalTime;

    /**
     * Written by the subclass setters. The getters return whatever was last stored, including null
     * when no observable was set.
     */
    @Bindable
    protected ObservableField<String> mNowTime;
    @Bindable
    protected ObservableField<String> mTotalTime;
    @Bindable
    protected ObservableField<Boolean> mShow;
    @Bindable
    protected ObservableField<Boolean> mIsPlay;

    /**
     * _localFieldCount sizes the base class's table of observable slots. The view arguments are
     * stored as final fields that callers can use without null checks.
     */
    protected FragmentMediaFilePlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 @NonNull AppCompatImageView back,
            @NonNull AppCompatImageView bigPlay,
            @NonNull TextView nowTime,
            @NonNull AppCompatImageView play,
            @NonNull ConstraintLayout root,
            @NonNull SeekBar seekbar,
            @NonNull TextureView textureview,
            @NonNull TextView totalTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bigPlay = bigPlay;
        this.nowTime = nowTime;
        this.play = play;
        this.root = root;
        this.seekbar = seekbar;
        this.textureview = textureview;
        this.totalTime = totalTime;
    }
    /**
     * The implementation registers the observable so that later set() calls refresh the bound
     * label.
     */
    public abstract void setNowTime(@Nullable ObservableField<String> nowTime);

   @Nullable
   public ObservableField<String> getNowTime(){
       return mNowTime;
   }
    public abstract void setTotalTime(@Nullable ObservableField<String> totalTime);

   @Nullable
   public ObservableField<String> getTotalTime(){
       return mTotalTime;
   }
    public abstract void setShow(@Nullable ObservableField<Boolean> show);

   @Nullable
   public ObservableField<Boolean> getShow(){
       return mShow;
   }
    public abstract void setIsPlay(@Nullable ObservableField<Boolean> isPlay);

   @Nullable
   public ObservableField<Boolean> getIsPlay(){
       return mIsPlay;
   }
    @NonNull
    public static FragmentMediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the app-wide default binding component, which may be null when none was configured.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentMediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentMediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout into root, attaching it only when attachToRoot is
        // true, and returns the binding cast to this type. root may be null, which then gives no
        // layout parameters from a parent.
        return (FragmentMediaFilePlayLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_file_play_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentMediaFilePlayLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FragmentMediaFilePlayLayoutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_media_file_play_layout, null, false, bindingComponent);
    }
    /**
     * For a view already inflated from this layout. It returns the binding attached to that view,
     * creating one if needed.
     */
    public static FragmentMediaFilePlayLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentMediaFilePlayLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentMediaFilePlayLayoutBinding)bind(bindingComponent, view, R.layout.fragment_media_file_play_layout);
    }
}
