/*
 * Concrete binding that writes the String held by the model field into tvUsageScenarios. Setting
 * the model, or a value change inside it, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, and updates the text
 * only when the model bit or the full-invalidate bit is set. Views come from mapBindings: tagged
 * views sit at fixed array indexes and the rest are placed by sViewsWithIds.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class DeviceUsageScenariosLayoutBindingImpl extends DeviceUsageScenariosLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to binding array slots. Slot 0 is the root and slot 1 the text view, both found
   * by tag, so the listed ids start at 2.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.cl, 3);
    sViewsWithIds.put(R.id.ivUsageScenarios, 4);
    sViewsWithIds.put(R.id.fl, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DeviceUsageScenariosLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots match indexes 0 through 5 used by the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DeviceUsageScenariosLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the local field count: the single observable slot that setModel uses for the model.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags on the bound views after mapBindings has used them; setRootTag then records
    // this binding on the root view.
    this.mboundView0.setTag(null);
    this.tvUsageScenarios.setTag(null);
    setRootTag(root);
    // Schedules the first pass so the text is set even if no model is ever supplied; in that case
    // the pass writes null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces, rather than ORs, the all-ones initial value with just the invalidate bit 0x2,
        // which the 0x3 mask in executeBindings still catches.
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
    // Only this variable id is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (119 == variableId) {
      setModel((androidx.databinding.ObservableField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable ObservableField<String> Model) {
    // Registers slot 0 to listen to the new field, dropping any old one, before storing it, so
    // later set calls on the field reach onFieldChange.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding with the same id that setVariable matches.
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeModel((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(androidx.databinding.ObservableField<String> ModelInput, int fieldId) {
    // ObservableField reports a set value with field id 0. Any other id is ignored and returns
    // false, so no rebind is requested.
    if (fieldId == 0) {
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
      // Copying and clearing under the lock lets changes that arrive during this pass set fresh
      // bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelGet = null;
    androidx.databinding.ObservableField model = mModel;

    // Example: after only setModel, dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the field is
    // read. With a null model, the text is set to null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (model != null) {
            modelGet = (java.lang.String) model.get();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsageScenarios, modelGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): null
    flag mapping end*/
}
