/*
 * Abstract data-binding class for the media_play_new_layout layout: it keeps final references to
 * the layout's views and protected slots for eight bound variables. The static bind and inflate
 * entry points resolve a binding component, either the one passed in or DataBindingUtil's default,
 * then delegate to ViewDataBinding's bind or inflateInternal with this layout id and cast the
 * result to this type. The view fields are assigned once, in the protected constructor. The
 * variable fields stay null until a subclass setter assigns them, since this class declares the
 * setters abstract and its getters only read the fields.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.DeviceInfoBean;
import com.ixvanor.seeeasyf.view.NewMediaPlayLayout;
import com.ixvanor.seeeasyf.view.PTZPositionView2;

public abstract class MediaPlayNewLayoutBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout bottomCl;

    @NonNull
    public final ImageView clarityL;

    @NonNull
    public final TextView flow;

    @NonNull
    public final AppCompatImageView fullScreen;

    @NonNull
    public final ImageView im;

    @NonNull
    public final ImageView imAdd;

    @NonNull
    public final ImageView imSign;

    @NonNull
    public final ImageView landscapeBack;

    @NonNull
    public final PTZPositionView2 landscapePtz;

    @NonNull
    public final ConstraintLayout mediaPlayCl;

    /**
     * Sixteen NewMediaPlayLayout fields follow, numbered 1 to 16 but declared in string order (1,
     * 10 to 16, then 2 to 9), and the constructor takes them in that same order. Code that walks
     * them as a grid must pick each one by its number, not by its declared position.
     */
    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo1;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo10;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo11;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo12;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo13;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo14;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo15;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo16;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo2;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo3;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo4;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo5;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo6;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo7;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo8;

    @NonNull
    public final NewMediaPlayLayout mediaplaylayoutvideo9;

    @NonNull
    public final ImageView monitorL;

    @NonNull
    public final TextView operator;

    @NonNull
    public final ImageView shotL;

    @NonNull
    public final ImageView showshot;

    @NonNull
    public final ImageView signal;

    @NonNull
    public final ImageView talkL;

    @NonNull
    public final ConstraintLayout topCl;

    @NonNull
    public final TextView tv;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvChargeState;

    @NonNull
    public final AppCompatTextView tvRemind;

    @NonNull
    public final ConstraintLayout videoCl;

    @NonNull
    public final ImageView videoL;

    @NonNull
    public final TextView yunService;

    /**
     * Null until setBean is called, so getBean returns null on a fresh binding.
     */
    protected DeviceInfoBean mBean;

    /**
     * These fields hold ObservableField holders, not plain values. Calling set() on a holder
     * already passed in leaves the field pointing at that same holder. Switching to a different
     * holder needs the matching setter.
     */
    protected ObservableField<Integer> mChargeState;

    protected ObservableField<String> mDirvecount;

    protected ObservableField<Boolean> mFullscreen;

    protected ObservableField<Boolean> mLandfunction;

    protected ObservableField<Boolean> mOnespil;

    protected ObservableField<Boolean> mShowshot;

    protected ObservableField<Integer> mSpeed;

    /**
     * Uses DataBindingUtil's default component and routes through the two-argument bind below.
     */
    public static MediaPlayNewLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the two-argument inflate, which passes a null root and attachToRoot false.
        // The new view is therefore not added to any parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Methods is deprecated.
     * Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static MediaPlayNewLayoutBinding bind(@NonNull View view,
                                         @Nullable Object component) {
        // ViewDataBinding.bind builds the binding for the given layout id. The cast holds only if
        // the view's layout is media_play_new_layout; otherwise the returned binding is of another
        // type and the cast fails with ClassCastException.
        return (MediaPlayNewLayoutBinding)bind(component, view, R.layout.media_play_new_layout);
    }

    @NonNull
    public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot pass through unchanged, so a non-null root with false still lends
        // its layout parameters without attaching the view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This Methods is deprecated.
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot,
                                            @Nullable Object component) {
        // Inflates media_play_new_layout under the given root and builds the binding with the
        // supplied component, which may be null.
        return (MediaPlayNewLayoutBinding)inflateInternal(inflater, R.layout.media_play_new_layout, root, attachToRoot, component);
    }

    /**
     * This Methods is deprecated.
     * Use {@link #inflate(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static MediaPlayNewLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable Object component) {
        // With a null root, LayoutInflater does not apply parent layout parameters to the inflated
        // root view. The caller must set them when adding the view to a container.
        return (MediaPlayNewLayoutBinding)inflateInternal(inflater, R.layout.media_play_new_layout, null, false, component);
    }

    /**
     * Protected, so instances come only from subclasses. The view arguments must arrive in exactly
     * this parameter order, because several share a type, such as the ImageView and
     * NewMediaPlayLayout runs, and a swap would still compile.
     */
    protected MediaPlayNewLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                ConstraintLayout bottomCl, ImageView clarityL, TextView flow,
                AppCompatImageView fullScreen, ImageView im, ImageView imAdd,
                ImageView imSign, ImageView landscapeBack, PTZPositionView2 landscapePtz,
                ConstraintLayout mediaPlayCl, NewMediaPlayLayout mediaplaylayoutvideo1, NewMediaPlayLayout mediaplaylayoutvideo10,
                NewMediaPlayLayout mediaplaylayoutvideo11, NewMediaPlayLayout mediaplaylayoutvideo12, NewMediaPlayLayout mediaplaylayoutvideo13,
                NewMediaPlayLayout mediaplaylayoutvideo14, NewMediaPlayLayout mediaplaylayoutvideo15, NewMediaPlayLayout mediaplaylayoutvideo16,
                NewMediaPlayLayout mediaplaylayoutvideo2, NewMediaPlayLayout mediaplaylayoutvideo3, NewMediaPlayLayout mediaplaylayoutvideo4,
                NewMediaPlayLayout mediaplaylayoutvideo5, NewMediaPlayLayout mediaplaylayoutvideo6, NewMediaPlayLayout mediaplaylayoutvideo7,
                NewMediaPlayLayout mediaplaylayoutvideo8, NewMediaPlayLayout mediaplaylayoutvideo9, ImageView monitorL,
                TextView operator, ImageView shotL, ImageView showshot,
                ImageView signal, ImageView talkL, ConstraintLayout topCl,
                TextView tv, TextView tv2, TextView tvChargeState,
                AppCompatTextView tvRemind, ConstraintLayout videoCl, ImageView videoL,
                TextView yunService) {
        // localFieldCount goes to ViewDataBinding, which uses it to size the table of observable
        // variables it tracks for this binding.
        super(bindingComponent, root, localFieldCount);
        // Each view reference is final, so after this constructor a field always names the same
        // view for the binding's lifetime.
        this.bottomCl = bottomCl;
        this.clarityL = clarityL;
        this.flow = flow;
        this.fullScreen = fullScreen;
        this.im = im;
        this.imAdd = imAdd;
        this.imSign = imSign;
        this.landscapeBack = landscapeBack;
        this.landscapePtz = landscapePtz;
        this.mediaPlayCl = mediaPlayCl;
        this.mediaplaylayoutvideo1 = mediaplaylayoutvideo1;
        this.mediaplaylayoutvideo10 = mediaplaylayoutvideo10;
        this.mediaplaylayoutvideo11 = mediaplaylayoutvideo11;
        this.mediaplaylayoutvideo12 = mediaplaylayoutvideo12;
        this.mediaplaylayoutvideo13 = mediaplaylayoutvideo13;
        this.mediaplaylayoutvideo14 = mediaplaylayoutvideo14;
        this.mediaplaylayoutvideo15 = mediaplaylayoutvideo15;
        this.mediaplaylayoutvideo16 = mediaplaylayoutvideo16;
        this.mediaplaylayoutvideo2 = mediaplaylayoutvideo2;
        this.mediaplaylayoutvideo3 = mediaplaylayoutvideo3;
        this.mediaplaylayoutvideo4 = mediaplaylayoutvideo4;
        this.mediaplaylayoutvideo5 = mediaplaylayoutvideo5;
        this.mediaplaylayoutvideo6 = mediaplaylayoutvideo6;
        this.mediaplaylayoutvideo7 = mediaplaylayoutvideo7;
        this.mediaplaylayoutvideo8 = mediaplaylayoutvideo8;
        this.mediaplaylayoutvideo9 = mediaplaylayoutvideo9;
        this.monitorL = monitorL;
        this.operator = operator;
        this.shotL = shotL;
        this.showshot = showshot;
        this.signal = signal;
        this.talkL = talkL;
        this.topCl = topCl;
        this.tv = tv;
        this.tv2 = tv2;
        this.tvChargeState = tvChargeState;
        this.tvRemind = tvRemind;
        this.videoCl = videoCl;
        this.videoL = videoL;
        this.yunService = yunService;
    }

    /**
     * Abstract, so storing the bean into mBean and any rebinding happen in a subclass.
     */
    public abstract void setBean(@Nullable DeviceInfoBean bean);

    @Nullable
    public DeviceInfoBean getBean() {
        // Returns the stored reference as it is, with no copy or default, so null means setBean
        // was never called or was given null.
        return mBean;
    }

    public abstract void setChargeState(@Nullable ObservableField<Integer> chargeState);

    @Nullable
    public ObservableField<Integer> getChargeState() {
        // Both the holder and its get() value can be null. Unboxing a null Integer from get() into
        // an int throws NullPointerException.
        return mChargeState;
    }

    public abstract void setDirvecount(@Nullable ObservableField<String> dirvecount);

    @Nullable
    public ObservableField<String> getDirvecount() {
        // Returns the same holder given to setDirvecount, so a caller's set() on it is visible
        // through this getter.
        return mDirvecount;
    }

    public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

    @Nullable
    public ObservableField<Boolean> getFullscreen() {
        // A null holder and a holder whose get() is null are separate cases. Code reading a
        // Boolean must check both before unboxing.
        return mFullscreen;
    }

    public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);

    @Nullable
    public ObservableField<Boolean> getLandfunction() {
        // Returns mLandfunction as last assigned by a subclass setter, or null before any
        // assignment.
        return mLandfunction;
    }

    public abstract void setOnespil(@Nullable ObservableField<Boolean> onespil);

    @Nullable
    public ObservableField<Boolean> getOnespil() {
        // No default value here; a fresh binding returns null until setOnespil runs.
        return mOnespil;
    }

    public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);

    @Nullable
    public ObservableField<Boolean> getShowshot() {
        // Shares its name with the showshot ImageView field, but this holder is a separate bound
        // variable. Assigning one does not change the other.
        return mShowshot;
    }

    public abstract void setSpeed(@Nullable ObservableField<Integer> speed);

    @Nullable
    public ObservableField<Integer> getSpeed() {
        // Like getChargeState, the holder or its Integer may be null, so unboxing needs both
        // checked first.
        return mSpeed;
    }
}
