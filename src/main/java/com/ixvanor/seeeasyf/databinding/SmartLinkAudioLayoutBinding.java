/*
 * Holds typed references to the views of the smart_link_audio_layout resource, plus four
 * ObservableField holders for text, type, audio type and time that drive those views. Every static
 * inflate and bind method ends in ViewDataBinding, which either inflates
 * R.layout.smart_link_audio_layout or attaches to an existing root and returns the matching
 * binding. A subclass implements the abstract setters; each stores its holder in the matching
 * protected field. The getters here only read those fields back, so each one returns null until
 * its setter has run.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

/**
 * Each public view field is final and non-null, and the constructor assigns it exactly once.
 */
public abstract class SmartLinkAudioLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView audio1;

  @NonNull
  public final AppCompatImageView audio2;

  @NonNull
  public final AppCompatTextView audioSpeech;

  @NonNull
  public final AppCompatTextView audioT1;

  @NonNull
  public final AppCompatTextView audition;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final AppCompatTextView cl1Tv1;

  @NonNull
  public final AppCompatTextView cl1Tv2;

  @NonNull
  public final AppCompatTextView cl2Tv1;

  @NonNull
  public final AppCompatImageView clear;

  @NonNull
  public final Guideline gl;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final AppCompatTextView save;

  @NonNull
  public final EditText text;

  @NonNull
  public final AppCompatTextView textSpeech;

  @NonNull
  public final AppCompatTextView time;

  @NonNull
  public final TitleViewForStandard title;

  @NonNull
  public final AppCompatImageView voiceRecordRecord;

  @NonNull
  public final AppCompatImageView voiceRecordRecord1;

  @NonNull
  public final AppCompatImageView voiceRecordRecord2;

  /**
   * These holders are raw and only take an element type through the accessors below; each stays
   * null until its setter runs and is read by the subclass on every rebind.
   */
  protected ObservableField typeField;

  protected ObservableField audioTypeField;

  protected ObservableField textField;

  protected ObservableField timeField;

  /**
   * The views arrive already resolved, in a fixed order, so a change to this parameter list must
   * be mirrored exactly in the subclass's super call or same-typed views land in the wrong fields.
   */
  protected SmartLinkAudioLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView audio1, AppCompatImageView audio2, AppCompatTextView audioSpeech,
      AppCompatTextView audioT1, AppCompatTextView audition, ConstraintLayout cl1,
      AppCompatTextView cl1Tv1, AppCompatTextView cl1Tv2, AppCompatTextView cl2Tv1,
      AppCompatImageView clear, Guideline gl, Guideline gl1, AppCompatTextView save, EditText text,
      AppCompatTextView textSpeech, AppCompatTextView time, TitleViewForStandard title,
      AppCompatImageView voiceRecordRecord, AppCompatImageView voiceRecordRecord1,
      AppCompatImageView voiceRecordRecord2) {
    // _localFieldCount tells ViewDataBinding how many observable slots to reserve for the holders
    // the subclass registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.audio1 = audio1;
    this.audio2 = audio2;
    this.audioSpeech = audioSpeech;
    this.audioT1 = audioT1;
    this.audition = audition;
    this.cl1 = cl1;
    this.cl1Tv1 = cl1Tv1;
    this.cl1Tv2 = cl1Tv2;
    this.cl2Tv1 = cl2Tv1;
    this.clear = clear;
    this.gl = gl;
    this.gl1 = gl1;
    this.save = save;
    this.text = text;
    this.textSpeech = textSpeech;
    this.time = time;
    this.title = title;
    this.voiceRecordRecord = voiceRecordRecord;
    this.voiceRecordRecord1 = voiceRecordRecord1;
    this.voiceRecordRecord2 = voiceRecordRecord2;
  }

  public abstract void setText(@Nullable ObservableField<String> text);

  /**
   * Returns whatever holder was last passed to setText, including null.
   */
  @Nullable
  public ObservableField<String> getText() {
    return textField;
  }

  public abstract void setType(@Nullable ObservableField<Boolean> type);

  @Nullable
  public ObservableField<Boolean> getType() {
    return typeField;
  }

  public abstract void setAudioType(@Nullable ObservableField<Boolean> audioType);

  @Nullable
  public ObservableField<Boolean> getAudioType() {
    return audioTypeField;
  }

  public abstract void setTime(@Nullable ObservableField<Integer> time);

  @Nullable
  public ObservableField<Integer> getTime() {
    return timeField;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot true the inflated layout is added to
   * root as a child.
   */
  @NonNull
  public static SmartLinkAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the new layout is not attached anywhere.
   */
  @NonNull
  public static SmartLinkAudioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated smart_link_audio_layout for the lookup to yield this
   * binding.
   */
  public static SmartLinkAudioLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SmartLinkAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, passing this layout id so ViewDataBinding builds the
    // binding for it.
    return ViewDataBinding.<SmartLinkAudioLayoutBinding>inflateInternal(inflater, R.layout.smart_link_audio_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SmartLinkAudioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SmartLinkAudioLayoutBinding>inflateInternal(inflater, R.layout.smart_link_audio_layout, null, false, component);
  }

  @Deprecated
  public static SmartLinkAudioLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (SmartLinkAudioLayoutBinding)bind(component, view, R.layout.smart_link_audio_layout);
  }
}
