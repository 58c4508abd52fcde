/*
 * Holds typed references to the views of the multimedia_file_details_all layout and declares two
 * observable variables, selectAll and selectTotal, which a generated subclass writes into those
 * views. The static inflate and bind methods build the binding from that layout resource through
 * ViewDataBinding and pass the default binding component when the caller gives none. The
 * constructor only stores view references that the subclass has already looked up. The two setters
 * are abstract, and each getter returns what its setter stored.
 */
package com.ixvanor.seeeasyf.databinding;

import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class MultimediaFileDetailsAllLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout deletCl;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final AppCompatTextView deleteTv;

  @NonNull
  public final AppCompatImageView down;

  @NonNull
  public final ConstraintLayout downCl;

  @NonNull
  public final AppCompatTextView downTv;

  @NonNull
  public final ConstraintLayout edit;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout fl2;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final AppCompatImageView select;

  @NonNull
  public final ConstraintLayout selectCl;

  @NonNull
  public final AppCompatTextView selectTotalTv;

  @NonNull
  public final AppCompatTextView selectTv;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final ConstraintLayout shareCl;

  @NonNull
  public final AppCompatTextView shareTv;

  @NonNull
  public final TitleViewForStandard title;

  /**
   * Raw ObservableField so the subclass can store either variable type; getSelectAll exposes it as
   * ObservableField<Boolean>, and setSelectAll in the subclass fills it.
   */
  protected ObservableField selectAll;

  /**
   * Holds the SpannableString shown in selectTotalTv; it stays null until setSelectTotal is
   * called.
   */
  protected ObservableField selectTotal;

  protected MultimediaFileDetailsAllLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout deletCl, AppCompatImageView delete,
      AppCompatTextView deleteTv, AppCompatImageView down, ConstraintLayout downCl,
      AppCompatTextView downTv, ConstraintLayout edit, FrameLayout fl, FrameLayout fl2,
      RecyclerView rv, AppCompatImageView select, ConstraintLayout selectCl,
      AppCompatTextView selectTotalTv, AppCompatTextView selectTv, AppCompatImageView share,
      ConstraintLayout shareCl, AppCompatTextView shareTv, TitleViewForStandard title) {
    // _localFieldCount tells the base class how many observable variables it may register change
    // listeners for.
    super(_bindingComponent, _root, _localFieldCount);
    this.deletCl = deletCl;
    this.delete = delete;
    this.deleteTv = deleteTv;
    this.down = down;
    this.downCl = downCl;
    this.downTv = downTv;
    this.edit = edit;
    this.fl = fl;
    this.fl2 = fl2;
    this.rv = rv;
    this.select = select;
    this.selectCl = selectCl;
    this.selectTotalTv = selectTotalTv;
    this.selectTv = selectTv;
    this.share = share;
    this.shareCl = shareCl;
    this.shareTv = shareTv;
    this.title = title;
  }

  /**
   * The implementation registers a listener on the field, so later value changes refresh the views
   * without calling this again.
   */
  public abstract void setSelectAll(@Nullable ObservableField<Boolean> selectAll);

  @Nullable
  public ObservableField<Boolean> getSelectAll() {
    return selectAll;
  }

  public abstract void setSelectTotal(@Nullable ObservableField<SpannableString> selectTotal);

  @Nullable
  public ObservableField<SpannableString> getSelectTotal() {
    return selectTotal;
  }

  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflater applies no parent layout params,
    // and the caller must add getRoot() to a view tree itself.
    return ViewDataBinding.<MultimediaFileDetailsAllLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_all_layout, null, false, component);
  }

  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsAllLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root immediately.
    return ViewDataBinding.<MultimediaFileDetailsAllLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_all_layout, root, attachToRoot, component);
  }

  public static MultimediaFileDetailsAllLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultimediaFileDetailsAllLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of multimedia_file_details_all_layout, because the base bind is
    // asked for that layout id and the result is cast to this type.
    return (MultimediaFileDetailsAllLayoutBinding)bind(component, view, R.layout.multimedia_file_details_all_layout);
  }
}
