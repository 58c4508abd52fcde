/*
 * Maps the device_settings layout's view tree onto its abstract binding and tracks pending changes
 * in a bit set of dirty flags. The public constructor maps 25 ids plus the root into a 26-slot
 * array. The private constructor hands those slots to the base class in its argument order, then
 * invalidateAll marks the binding dirty. setVariable routes variable id 80 to setFromtype, and a
 * whole-value change on the watched fromtype field sets bit 0x1 through onFieldChange.
 * executeBindings clears every bit without touching any view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.view.TitleViewForMediaPlay;

public class DeviceSettingsLayoutBindingImpl extends DeviceSettingsLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot order follows this list, not the base constructor's arguments. For example,
    // advanced_body is in slot 21 yet is the first view argument.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.card_title, 2);
    sViewsWithIds.put(R.id.crad_body, 3);
    sViewsWithIds.put(R.id.im, 4);
    sViewsWithIds.put(R.id.tv, 5);
    sViewsWithIds.put(R.id.yun_title, 6);
    sViewsWithIds.put(R.id.yun_body, 7);
    sViewsWithIds.put(R.id.im2, 8);
    sViewsWithIds.put(R.id.tv2, 9);
    sViewsWithIds.put(R.id.base_title, 10);
    sViewsWithIds.put(R.id.base_body, 11);
    sViewsWithIds.put(R.id.intelligent_title, 12);
    sViewsWithIds.put(R.id.intelligent_body, 13);
    sViewsWithIds.put(R.id.im3, 14);
    sViewsWithIds.put(R.id.tv3, 15);
    sViewsWithIds.put(R.id.smart_comfig_title, 16);
    sViewsWithIds.put(R.id.smart_comfig_body, 17);
    sViewsWithIds.put(R.id.im5, 18);
    sViewsWithIds.put(R.id.tv5, 19);
    sViewsWithIds.put(R.id.advanced_title, 20);
    sViewsWithIds.put(R.id.advanced_body, 21);
    sViewsWithIds.put(R.id.im4, 22);
    sViewsWithIds.put(R.id.tv4, 23);
    sViewsWithIds.put(R.id.delete, 24);
    sViewsWithIds.put(R.id.fl, 25);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x1 marks a fromtype change and bit 0x2 marks a full invalidation. All bits start set, and
   * the constructor's invalidateAll replaces them with 2.
   */
  private long mDirtyFlags = -1L;

  public DeviceSettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private DeviceSettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observable slot, local field id 0, which onFieldChange maps to fromtype.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[21]
        , (TextView) bindings[20]
        , (RecyclerView) bindings[11]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[3]
        , (TextView) bindings[24]
        , (FrameLayout) bindings[25]
        , (ImageView) bindings[4]
        , (ImageView) bindings[8]
        , (ImageView) bindings[14]
        , (ImageView) bindings[22]
        , (ImageView) bindings[18]
        , (ConstraintLayout) bindings[13]
        , (TextView) bindings[12]
        , (ConstraintLayout) bindings[17]
        , (TextView) bindings[16]
        , (TitleViewForMediaPlay) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[9]
        , (TextView) bindings[15]
        , (TextView) bindings[23]
        , (TextView) bindings[19]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[6]
    );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.mDirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The cast relies on slot 0 holding the fromtype field. Any other local field id falls
        // through and returns false.
        return onChangeFromtype((ObservableField<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFromtype(ObservableField<Integer> fromtype, int fieldId) {
    // Only field id 0 marks the binding dirty. Any other id returns false and leaves the flags as
    // they are.
    if (fieldId == 0) {
      synchronized(this) {
        this.mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x2 rather than OR-ing it in, which also drops a pending 0x1 bit.
      // The value is nonzero either way, so hasPendingBindings still reports true.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setFromtype(@Nullable ObservableField<Integer> fromtype) {
    this.fromtype = fromtype;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    switch (variableId) {
    // A value that is not an ObservableField throws ClassCastException here, while null is stored
    // as it is.
    case 80:
      setFromtype((ObservableField<Integer>) variable);
      break;
    default:
      // Any other id reports false, meaning the variable was not taken by this binding.
      variableSet = false;
    }
    return variableSet;
  }
}
