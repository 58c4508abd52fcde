/*
 * Holds typed references to the views of the multimedia_file_details_day_layout and declares four
 * variables: a MediaFileListBean and three observable fields named selectAll, selectTotal and
 * titleShow. It has the same view fields as the all-files binding, plus one named root. The static
 * inflate and bind methods build the binding from this layout resource with the default component
 * when none is given. The setters are abstract and left to a generated subclass, and each getter
 * returns what its setter stored.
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
import com.ixvanor.seeeasyf.bean.MediaFileListBean;
import com.ixvanor.seeeasyf.view.TitleViewForStandard;

public abstract class MultimediaFileDetailsDayLayoutBinding extends ViewDataBinding {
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

  /**
   * A view whose id is root, passed separately from _root; it is not necessarily the object
   * returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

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
   * Unlike the other three variables, this is typed to the bean class rather than ObservableField,
   * and setBean fills it.
   */
  protected MediaFileListBean bean;

  protected ObservableField selectAll;

  protected ObservableField selectTotal;

  /**
   * Raw ObservableField exposed as ObservableField<Boolean> by getTitleShow.
   */
  protected ObservableField titleShow;

  protected MultimediaFileDetailsDayLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout deletCl, AppCompatImageView delete,
      AppCompatTextView deleteTv, AppCompatImageView down, ConstraintLayout downCl,
      AppCompatTextView downTv, ConstraintLayout edit, FrameLayout fl, FrameLayout fl2,
      ConstraintLayout root, RecyclerView rv, AppCompatImageView select, ConstraintLayout selectCl,
      AppCompatTextView selectTotalTv, AppCompatTextView selectTv, AppCompatImageView share,
      ConstraintLayout shareCl, AppCompatTextView shareTv, TitleViewForStandard title) {
    // _localFieldCount sets how many observable variables the subclass may register listeners for.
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
    this.root = root;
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
   * The implementation decides which views react; a null bean is allowed by the annotation.
   */
  public abstract void setBean(@Nullable MediaFileListBean bean);

  @Nullable
  public MediaFileListBean getBean() {
    return bean;
  }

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

  /**
   * Takes a Boolean field; getTitleShow returns the same reference that was last passed in.
   */
  public abstract void setTitleShow(@Nullable ObservableField<Boolean> titleShow);

  @Nullable
  public ObservableField<Boolean> getTitleShow() {
    return titleShow;
  }

  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and attachToRoot false leave getRoot() unattached and without parent layout
    // params; the caller must add it to a view tree.
    return ViewDataBinding.<MultimediaFileDetailsDayLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_day_layout, null, false, component);
  }

  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MultimediaFileDetailsDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated view is added to root immediately.
    return ViewDataBinding.<MultimediaFileDetailsDayLayoutBinding>inflateInternal(inflater, R.layout.multimedia_file_details_day_layout, root, attachToRoot, component);
  }

  public static MultimediaFileDetailsDayLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultimediaFileDetailsDayLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of multimedia_file_details_day_layout, because the base bind is
    // asked for that layout id and the result is cast to this type.
    return (MultimediaFileDetailsDayLayoutBinding)bind(component, view, R.layout.multimedia_file_details_day_layout);
  }
}
