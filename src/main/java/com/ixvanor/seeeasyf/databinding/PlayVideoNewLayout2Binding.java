/*
 * Declares the typed binding for the play_video_new_layout2 layout. It holds non-null references
 * to the layout's views and eight protected observable fields meant to drive them. Static
 * factories either inflate the layout or attach to an existing view, and each ends in a
 * ViewDataBinding call with the layout id whose result is cast to this type. The getters return
 * the stored fields, while the setters are abstract and left to a subclass.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.yuv.GLTextureView;

public abstract class PlayVideoNewLayout2Binding extends ViewDataBinding {
    @NonNull
    public final TextView channelName;
    @NonNull
    public final Guideline gl;
    @NonNull
    public final AppCompatTextView openTime;
    @NonNull
    public final ConstraintLayout playVideoRoot;
    @NonNull
    public final ProgressBar progressbar;
    @NonNull
    public final ImageView ptzDirectionDown;
    @NonNull
    public final ImageView ptzDirectionLeft;
    @NonNull
    public final ImageView ptzDirectionLeftDown;
    @NonNull
    public final ImageView ptzDirectionLeftUp;
    @NonNull
    public final ImageView ptzDirectionRight;
    @NonNull
    public final ImageView ptzDirectionRightDown;
    @NonNull
    public final ImageView ptzDirectionRightUp;
    @NonNull
    public final ImageView ptzDirectionUp;
    @NonNull
    public final TextView record;
    @NonNull
    public final GLTextureView textureview;
    @NonNull
    public final AppCompatTextView tv;
    @NonNull
    public final AppCompatTextView tvNetworkType;
    @NonNull
    public final ConstraintLayout videoOffline;
    @NonNull
    public final TextView videoOffline2;
    @NonNull
    public final ImageView videoPause;
    @NonNull
    public final ImageView videoReset;
    @NonNull
    public final TextView viewHelp;
    /**
     * Raw ObservableField holders whose element types come only from their getters: String for
     * channel name, error, network type and video time, and Boolean for the rest. Because the type
     * is raw, nothing checks the element type when a field is assigned.
     */
    protected ObservableField channelNameField;
    protected ObservableField errorField;
    protected ObservableField networkTypeField;
    protected ObservableField offLineField;
    protected ObservableField showProgressbarField;
    protected ObservableField videoPauseField;
    protected ObservableField videoResetField;
    protected ObservableField videoTimeField;

    /**
     * Receives views that a subclass has already looked up, together with _localFieldCount, the
     * number of observed fields that the base class tracks. It only stores the references.
     */
    protected PlayVideoNewLayout2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView channelName, Guideline gl, AppCompatTextView openTime, ConstraintLayout playVideoRoot, ProgressBar progressbar, ImageView ptzDirectionDown, ImageView ptzDirectionLeft, ImageView ptzDirectionLeftDown, ImageView ptzDirectionLeftUp, ImageView ptzDirectionRight, ImageView ptzDirectionRightDown, ImageView ptzDirectionRightUp, ImageView ptzDirectionUp, TextView record, GLTextureView textureview, AppCompatTextView tv, AppCompatTextView tvNetworkType, ConstraintLayout videoOffline, TextView videoOffline2, ImageView videoPause, ImageView videoReset, TextView viewHelp) {
        super(_bindingComponent, _root, _localFieldCount);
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

    @NonNull
    public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default DataBindingComponent, with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so layout_ attributes on the layout's root element are not
        // applied until the view is added to a container.
        return (PlayVideoNewLayout2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.play_video_new_layout2, null, false, component);
    }

    @NonNull
    public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayVideoNewLayout2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root, and the returned binding
        // still refers to the layout's own views.
        return (PlayVideoNewLayout2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.play_video_new_layout2, root, attachToRoot, component);
    }

    public static PlayVideoNewLayout2Binding bind(@NonNull View view) {
        // Binds to a view that was already inflated from this layout instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayVideoNewLayout2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from play_video_new_layout2, whose id is passed
        // along.
        return (PlayVideoNewLayout2Binding)bind(component, view, R.layout.play_video_new_layout2);
    }

    @Nullable
    public ObservableField<String> getChannelName() {
        // Returns the raw field under the type ObservableField<String>, or null when nothing has
        // been stored.
        return channelNameField;
    }

    @Nullable
    public ObservableField<String> getError() {
        return errorField;
    }

    @Nullable
    public ObservableField<String> getNetworkType() {
        return networkTypeField;
    }

    @Nullable
    public ObservableField<Boolean> getOffLine() {
        // Gives a Boolean-typed view of the raw field. A field holding another type fails only
        // when a caller reads and uses its value.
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
     * Implemented by a subclass. Each setter here takes a nullable field of the same element type
     * that its getter reports.
     */
    public abstract void setChannelName(@Nullable ObservableField<String> channelName);

    public abstract void setError(@Nullable ObservableField<String> error);

    public abstract void setNetworkType(@Nullable ObservableField<String> networkType);

    public abstract void setOffLine(@Nullable ObservableField<Boolean> offLine);

    public abstract void setShowProgressbar(@Nullable ObservableField<Boolean> showProgressbar);

    public abstract void setVideoPause(@Nullable ObservableField<Boolean> videoPause);

    public abstract void setVideoReset(@Nullable ObservableField<Boolean> videoReset);

    public abstract void setVideoTime(@Nullable ObservableField<String> videoTime);

}
