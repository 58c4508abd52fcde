/*
 * Declares the abstract binding for the play_video_new_layout layout. It holds final references to
 * the layout's views, the eight observable fields that drive them, typed getters for those fields,
 * and abstract setters that a subclass implements. Instances come from the static inflate and bind
 * methods, which call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's
 * id and cast the result to this type. Overloads without a binding component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.aliyun.iotx.linkvisual.media.video.views.ZoomableTextureView;
import com.ixvanor.seeeasyf.R;

public abstract class PlayVideoNewLayoutBinding extends ViewDataBinding {
    /**
     * Raw ObservableField types; each getter returns its field as ObservableField<String> or
     * ObservableField<Boolean> through an unchecked conversion. Every field is null until a
     * subclass stores one.
     */
    protected ObservableField channelNameField;
    protected ObservableField errorField;
    /**
     * Backs getNetworkType; unlike the others, its name does not end in Field.
     */
    protected ObservableField networkTypeObservable;
    protected ObservableField offLineField;
    protected ObservableField showProgressbarField;
    protected ObservableField videoPauseField;
    protected ObservableField videoResetField;
    protected ObservableField videoTimeField;

    /**
     * Each view reference is final and assigned once, in the constructor, from whatever the
     * subclass passes.
     */
    @NonNull
    public final AppCompatTextView channelName;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final AppCompatTextView openTime;
    @NonNull
    public final ConstraintLayout playVideoRoot;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final AppCompatImageView ptzDirectionDown;
    @NonNull
    public final AppCompatImageView ptzDirectionLeft;
    @NonNull
    public final AppCompatImageView ptzDirectionLeftDown;
    @NonNull
    public final AppCompatImageView ptzDirectionLeftUp;
    @NonNull
    public final AppCompatImageView ptzDirectionRight;
    @NonNull
    public final AppCompatImageView ptzDirectionRightDown;
    @NonNull
    public final AppCompatImageView ptzDirectionRightUp;
    @NonNull
    public final AppCompatImageView ptzDirectionUp;
    @NonNull
    public final AppCompatTextView record;
    @NonNull
    public final ZoomableTextureView textureview;
    @NonNull
    public final AppCompatTextView tv;
    @NonNull
    public final AppCompatTextView tvNetworkType;
    @NonNull
    public final ConstraintLayout videoOffline;
    @NonNull
    public final AppCompatTextView videoOffline2;
    @NonNull
    public final AppCompatImageView videoPause;
    @NonNull
    public final AppCompatImageView videoReset;
    @NonNull
    public final AppCompatTextView viewHelp;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observable fields a subclass
     * may register. A subclass passes views positionally, so the parameter order here must match
     * its argument order.
     */
    protected PlayVideoNewLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            AppCompatTextView channelName, 
            Guideline gl, 
            AppCompatTextView openTime, 
            ConstraintLayout playVideoRoot, 
            ProgressBar progressbar, 
            AppCompatImageView ptzDirectionDown, 
            AppCompatImageView ptzDirectionLeft, 
            AppCompatImageView ptzDirectionLeftDown, 
            AppCompatImageView ptzDirectionLeftUp, 
            AppCompatImageView ptzDirectionRight, 
            AppCompatImageView ptzDirectionRightDown, 
            AppCompatImageView ptzDirectionRightUp, 
            AppCompatImageView ptzDirectionUp, 
            AppCompatTextView record, 
            ZoomableTextureView textureview, 
            AppCompatTextView tv, 
            AppCompatTextView tvNetworkType, 
            ConstraintLayout videoOffline, 
            AppCompatTextView videoOffline2, 
            AppCompatImageView videoPause, 
            AppCompatImageView videoReset, 
            AppCompatTextView viewHelp
            ) {
        // Fields are assigned after super returns, so the base class cannot read any view
        // reference during its own constructor.
        super(bindingComponent, root, localFieldCount);
        this.channelName = channelName;
        this.gl = gl;
        this.openTime = openTime;
        this.playVideoRoot = playVideoRoot;
        this.progressbar = progressbar;
        this.ptzDirectionDown = ptzDirectionDown;
        this.ptzDirectionLeft = ptzDirectionLeft;
        this.ptzDirectionLeftDown = ptzDirectionLeftDown;
        this.ptzDirectionLeftUp = ptzDirectionLeftUp;
        this.ptzDirectionRight = ptzDirectionRight;
        this.ptzDirectionRightDown = ptzDirectionRightDown;
        this.ptzDirectionRightUp = ptzDirectionRightUp;
        this.ptzDirectionUp = ptzDirectionUp;
        this.record = record;
        this.textureview = textureview;
        this.tv = tv;
        this.tvNetworkType = tvNetworkType;
        this.videoOffline = videoOffline;
        this.videoOffline2 = videoOffline2;
        this.videoPause = videoPause;
        this.videoReset = videoReset;
        this.viewHelp = viewHelp;
    }

    /**
     * Returns the stored field itself, not its current value; null until one is stored.
     */
    @Nullable
    public ObservableField<String> getChannelName() {
        return channelNameField;
    }

    @Nullable
    public ObservableField<String> getError() {
        return errorField;
    }

    /**
     * Reads networkTypeObservable, so a subclass must store into that field for this getter to
     * return it.
     */
    @Nullable
    public ObservableField<String> getNetworkType() {
        return networkTypeObservable;
    }

    @Nullable
    public ObservableField<Boolean> getOffLine() {
        return offLineField;
    }

    @Nullable
    public ObservableField<Boolean> getShowProgressbar() {
        return showProgressbarField;
    }

    @Nullable
    public ObservableField<Boolean> getVideoPause() {
        return videoPauseField;
    }

    @Nullable
    public ObservableField<Boolean> getVideoReset() {
        return videoResetField;
    }

    @Nullable
    public ObservableField<String> getVideoTime() {
        return videoTimeField;
    }

    /**
     * Declared abstract so the subclass decides how each field is stored and observed. The getters
     * above read only the protected fields.
     */
    public abstract void setChannelName(@Nullable ObservableField<String> channelName);
    public abstract void setError(@Nullable ObservableField<String> error);
    public abstract void setNetworkType(@Nullable ObservableField<String> networkType);
    public abstract void setOffLine(@Nullable ObservableField<Boolean> offLine);
    public abstract void setShowProgressbar(@Nullable ObservableField<Boolean> showProgressbar);
    public abstract void setVideoPause(@Nullable ObservableField<Boolean> videoPause);
    public abstract void setVideoReset(@Nullable ObservableField<Boolean> videoReset);
    public abstract void setVideoTime(@Nullable ObservableField<String> videoTime);


    @NonNull
    public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default binding component with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    
    public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot follow LayoutInflater rules: with attachToRoot false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // inflateInternal inflates play_video_new_layout and returns its binding. The cast throws
        // if that binding does not extend this class.
        return ((PlayVideoNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.play_video_new_layout, root, attachToRoot, bindingComponent));
    }

    @Deprecated
    @NonNull
    public static PlayVideoNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the root view
        // itself.
        return ((PlayVideoNewLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.play_video_new_layout, null, false, bindingComponent));
    }

    public static PlayVideoNewLayoutBinding bind(@NonNull View view) {
        // Wraps an already inflated view of this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayVideoNewLayoutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds view as the root of play_video_new_layout. The cast throws if the resulting
        // binding does not extend this class.
        return (PlayVideoNewLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.play_video_new_layout);
    }
}
