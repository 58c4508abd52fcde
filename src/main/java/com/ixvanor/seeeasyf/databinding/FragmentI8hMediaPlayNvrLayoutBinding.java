/*
 * Declares the typed binding for the fragment_i8h_media_play_nvr_layout layout. It holds one
 * public final reference per view that has an id: constraint layouts, image buttons, a
 * PTZPositionView2 and sixteen I8hPlayLayout panes. It also declares five Boolean ObservableField
 * variables. The static inflate and bind methods build the binding through ViewDataBinding with
 * the default DataBindingComponent and cast the result to this type. Setters are abstract;
 * FragmentI8hMediaPlayNvrLayoutBindingImpl implements them and stores each value in the protected
 * fields that the getters here return.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.PTZPositionView2;
import com.i8h.ipconnection.view.I8hPlayLayout;

/**
 * Abstract because the five variable setters are supplied by
 * FragmentI8hMediaPlayNvrLayoutBindingImpl; callers get an instance from inflate or bind, which
 * cast whatever ViewDataBinding builds for this layout id.
 */
public abstract class FragmentI8hMediaPlayNvrLayoutBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor.
   * FragmentI8hMediaPlayNvrLayoutBindingImpl changes the visibility of bottomCl, landscapeBack,
   * landscapePtz and showshot from the observable variables; the other fields are only held for
   * callers.
   */
  @NonNull
  public final ConstraintLayout bottomCl;

  @NonNull
  public final AppCompatImageView clarityL;

  @NonNull
  public final AppCompatImageView fullScreen;

  @NonNull
  public final AppCompatImageView landscapeBack;

  @NonNull
  public final PTZPositionView2 landscapePtz;

  @NonNull
  public final ConstraintLayout mediaPlayCl;

  @NonNull
  public final ConstraintLayout mediaplayLayoutNvr;

  /**
   * Sixteen I8hPlayLayout fields numbered 1 to 16. The constructor takes them in the text order of
   * their names (1, 10 to 16, then 2 to 9), so a caller passing views by position must follow that
   * order, not numeric order.
   */
  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo1;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo10;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo11;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo12;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo13;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo14;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo15;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo16;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo2;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo3;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo4;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo5;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo6;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo7;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo8;

  @NonNull
  public final I8hPlayLayout mediaplaylayoutvideo9;

  @NonNull
  public final AppCompatImageView monitorL;

  @NonNull
  public final AppCompatImageView shotL;

  @NonNull
  public final AppCompatImageView showshot;

  @NonNull
  public final AppCompatImageView talkL;

  @NonNull
  public final ConstraintLayout videoCl;

  @NonNull
  public final AppCompatImageView videoL;

  /**
   * Raw ObservableField holders for the five variables. They are written only by the subclass
   * setters and read by executeBindings there; each getter returns its holder as
   * ObservableField<Boolean>, or null before its setter is called.
   */
  protected ObservableField landfunction;

  /**
   * Named showshotField because showshot already names the image view; setShowshot and getShowshot
   * both work on this holder, not on the view.
   */
  protected ObservableField showshotField;

  protected ObservableField fullscreen;

  protected ObservableField onespil;

  protected ObservableField showPtz2;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The subclass
   * passes 5, one per variable, so the ids it gives updateRegistration must stay between 0 and 4.
   */
  protected FragmentI8hMediaPlayNvrLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomCl, AppCompatImageView clarityL,
      AppCompatImageView fullScreen, AppCompatImageView landscapeBack,
      PTZPositionView2 landscapePtz, ConstraintLayout mediaPlayCl,
      ConstraintLayout mediaplayLayoutNvr, I8hPlayLayout mediaplaylayoutvideo1,
      I8hPlayLayout mediaplaylayoutvideo10, I8hPlayLayout mediaplaylayoutvideo11,
      I8hPlayLayout mediaplaylayoutvideo12, I8hPlayLayout mediaplaylayoutvideo13,
      I8hPlayLayout mediaplaylayoutvideo14, I8hPlayLayout mediaplaylayoutvideo15,
      I8hPlayLayout mediaplaylayoutvideo16, I8hPlayLayout mediaplaylayoutvideo2,
      I8hPlayLayout mediaplaylayoutvideo3, I8hPlayLayout mediaplaylayoutvideo4,
      I8hPlayLayout mediaplaylayoutvideo5, I8hPlayLayout mediaplaylayoutvideo6,
      I8hPlayLayout mediaplaylayoutvideo7, I8hPlayLayout mediaplaylayoutvideo8,
      I8hPlayLayout mediaplaylayoutvideo9, AppCompatImageView monitorL, AppCompatImageView shotL,
      AppCompatImageView showshot, AppCompatImageView talkL, ConstraintLayout videoCl,
      AppCompatImageView videoL) {
    // The super call has to come first; the view fields are assigned after it and never
    // reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCl = bottomCl;
    this.clarityL = clarityL;
    this.fullScreen = fullScreen;
    this.landscapeBack = landscapeBack;
    this.landscapePtz = landscapePtz;
    this.mediaPlayCl = mediaPlayCl;
    this.mediaplayLayoutNvr = mediaplayLayoutNvr;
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
    this.shotL = shotL;
    this.showshot = showshot;
    this.talkL = talkL;
    this.videoCl = videoCl;
    this.videoL = videoL;
  }

  /**
   * The subclass implementation registers the observable, stores it in landfunction, marks it
   * dirty and schedules a rebind.
   */
  public abstract void setLandfunction(@Nullable ObservableField<Boolean> landfunction);

  @Nullable
  public ObservableField<Boolean> getLandfunction() {
    return landfunction;
  }

  public abstract void setShowshot(@Nullable ObservableField<Boolean> showshot);

  @Nullable
  public ObservableField<Boolean> getShowshot() {
    return showshotField;
  }

  public abstract void setFullscreen(@Nullable ObservableField<Boolean> fullscreen);

  @Nullable
  public ObservableField<Boolean> getFullscreen() {
    return fullscreen;
  }

  public abstract void setOnespil(@Nullable ObservableField<Boolean> onespil);

  @Nullable
  public ObservableField<Boolean> getOnespil() {
    return onespil;
  }

  public abstract void setShowPtz2(@Nullable ObservableField<Boolean> showPtz2);

  @Nullable
  public ObservableField<Boolean> getShowPtz2() {
    return showPtz2;
  }

  /**
   * Inflates without a parent and without attaching, so the root gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates through DataBindingUtil and returns the binding
    // built for this layout id; the cast holds because that id is bound to this type.
    return (FragmentI8hMediaPlayNvrLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_i8h_media_play_nvr_layout, null, false, component);
  }

  @NonNull
  public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the parent supplies the root's layout params; attachToParent true also adds
    // the root to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentI8hMediaPlayNvrLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (FragmentI8hMediaPlayNvrLayoutBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_i8h_media_play_nvr_layout, parent, attachToParent, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static FragmentI8hMediaPlayNvrLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentI8hMediaPlayNvrLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the protected static ViewDataBinding.bind with this layout id, which builds the
    // binding for the given view.
    return (FragmentI8hMediaPlayNvrLayoutBinding)bind(component, view, R.layout.fragment_i8h_media_play_nvr_layout);
  }
}
