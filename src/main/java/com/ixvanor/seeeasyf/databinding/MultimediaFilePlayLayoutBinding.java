/*
 * Declares the typed handle for the multimedia file play layout. It holds eight final view
 * references, among them a TextureView, a SeekBar and the play and back image views, plus four
 * observable inputs: a play state, a show flag, and the current and total time strings. Each input
 * has a getter that returns the stored field and an abstract setter that a subclass must
 * implement, so how those inputs reach the views is decided there. The static inflate and bind
 * helpers target R.layout.multimedia_file_play_layout, and the ones without a component use
 * DataBindingUtil's default component.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public abstract class MultimediaFilePlayLayoutBinding extends ViewDataBinding {

    /**
     * The four fields are null until their setters store something, and the getters return them
     * unchanged.
     */
    @Nullable
    protected androidx.databinding.ObservableField<Boolean> mIsPlay;
    @Nullable
    protected androidx.databinding.ObservableField<String> mNowTime;
    @Nullable
    protected androidx.databinding.ObservableField<Boolean> mShow;
    @Nullable
    protected androidx.databinding.ObservableField<String> mTotalTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView back;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView bigPlay;
    @NonNull
    public final android.widget.TextView nowTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView play;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.SeekBar seekbar;
    @NonNull
    public final android.view.TextureView textureview;
    @NonNull
    public final android.widget.TextView totalTime;

    /**
     * Views are passed in already cast and stored once. _localFieldCount goes to ViewDataBinding
     * as the number of observable slots the subclass may register.
     */
    protected MultimediaFilePlayLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView back
        , androidx.appcompat.widget.AppCompatImageView bigPlay
        , android.widget.TextView nowTime
        , androidx.appcompat.widget.AppCompatImageView play
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.SeekBar seekbar
        , android.view.TextureView textureview
        , android.widget.TextView totalTime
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
     * Each setter is abstract; the matching getter returns whatever the subclass setter stored in
     * the protected field.
     */
    public abstract void setIsPlay(@Nullable androidx.databinding.ObservableField<Boolean> IsPlay);
    @Nullable
    public androidx.databinding.ObservableField<Boolean> getIsPlay() {
        return mIsPlay;
    }
    public abstract void setNowTime(@Nullable androidx.databinding.ObservableField<String> NowTime);
    @Nullable
    public androidx.databinding.ObservableField<String> getNowTime() {
        return mNowTime;
    }
    public abstract void setShow(@Nullable androidx.databinding.ObservableField<Boolean> Show);
    @Nullable
    public androidx.databinding.ObservableField<Boolean> getShow() {
        return mShow;
    }
    public abstract void setTotalTime(@Nullable androidx.databinding.ObservableField<String> TotalTime);
    @Nullable
    public androidx.databinding.ObservableField<String> getTotalTime() {
        return mTotalTime;
    }

    /**
     * Uses DataBindingUtil's default component; root and attachToRoot are passed through
     * unchanged.
     */
    @NonNull
    public static MultimediaFilePlayLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MultimediaFilePlayLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static MultimediaFilePlayLayoutBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MultimediaFilePlayLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both deprecated inflate overloads end in inflateInternal with this layout's id. The
        // two-argument form passes a null parent and false for attach.
        return androidx.databinding.ViewDataBinding.<MultimediaFilePlayLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_play_layout, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MultimediaFilePlayLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<MultimediaFilePlayLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_play_layout, null, false, component);
    }
    @Deprecated
    public static MultimediaFilePlayLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Casts the base bind result to this type. component is forwarded first to match the base
        // signature.
        return (MultimediaFilePlayLayoutBinding)bind(component, view, R.layout.multimedia_file_play_layout);
    }
}
