/*
 * Implements the no-data binding by watching the ObservableField given to setText and copying its
 * String into the bound TextView. In mDirtyFlags, bit 0x1 marks the text variable changed and bit
 * 0x2 forces a full rebind. setText, invalidateAll and change callbacks set bits and request a
 * rebind; executeBindings later reads and clears the bits under the same lock.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentNoDataLayoutBindingImpl extends FragmentNoDataLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.im, 2);
  }
  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public FragmentNoDataLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the size of the array mapBindings fills, covering indices 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentNoDataLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 local field: the text variable, watched at local id 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding as the root's tag so it can be found from the view; invalidateAll then
    // schedules the first bind.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing replaces the all-ones starting value; 0x2 lies inside the
        // 0x3 mask, so the next executeBindings still writes the text.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 17 is the binding id of the "text" variable
    if (17 == variableId) {
      setText((android.databinding.ObservableField<java.lang.String>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable android.databinding.ObservableField<java.lang.String> Text) {
    // Moves the listener from the previously set field to this one, so later changes on the old
    // field no longer mark this binding dirty.
    updateRegistration(0, Text);
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeText((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeText(android.databinding.ObservableField<java.lang.String> Text, int fieldId) {
    // ObservableField.set reports BR._all, so a new value sets bit 0x1; returning true lets
    // ViewDataBinding schedule a rebind.
    if (fieldId == com.ml.yunmonitord.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing under the lock means a change that arrives while the view is being written sets
      // fresh bits and causes another pass.
      mDirtyFlags = 0;
    }
    java.lang.String textGet = null;
    android.databinding.ObservableField<java.lang.String> text = mText;

    if ((dirtyFlags & 0x3L) != 0) {



        // With no field set, textGet stays null and that null is what the TextView receives.
        if (text != null) {
          // read text.get()
          textGet = text.get();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, textGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
