/*
 * Concrete binding for gb28181_config_layout that turns the observable enable value into row
 * visibility and a switch image. Setting or changing enable ORs bit 0x1 into mDirtyFlags, and
 * invalidateAll sets 0x2; each path then calls requestRebind. executeBindings later takes and
 * clears the flags under the object's lock and, if either bit was set, reads the value and updates
 * the views. Listener callbacks from the observable arrive through onFieldChange for local field
 * 0, the slot that setEnable registers with updateRegistration.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class Gb28181ConfigLayoutBindingImpl extends Gb28181ConfigLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.enble_ly, 7);
  }
  @NonNull
  private final ConstraintLayout mboundView0;

  public Gb28181ConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 8 slots: tagged views take slots 0 to 5 and the id-mapped
    // views take 6 and 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private Gb28181ConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The one local field slot (count 1) is the enable observable. Array slots are cast to match
    // the parameter order of the base constructor.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[6]
        );
    // mapBindings read these tags to find the views, so they are cleared once the references are
    // held.
    this.channelAlarmConfigLy.setTag(null);
    this.deviceConfigLy.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.multicastConfigurationLy.setTag(null);
    this.rtmpEnable.setTag(null);
    this.sipLy.setTag(null);
    setRootTag(root);
    // Forces a first bind so the rows and the switch image show a state before setEnable is ever
    // called; with enable still null, that state is off.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, because 0x2 alone is enough to pass the 0x3 test in
        // executeBindings.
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
    // Only id 67 is recognised. Any other id returns false, telling the caller the variable does
    // not belong to this layout.
    if (67 == variableId) {
        setEnable((ObservableField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEnable(@Nullable ObservableField<Integer> Enable) {
    // Moves the change listener to the new observable, so later set calls on it mark this binding
    // dirty.
    updateRegistration(0, Enable);
    this.mEnable = Enable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies with the same id that setVariable accepts.
    notifyPropertyChanged(67);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeEnable((ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEnable(ObservableField<Integer> Enable, int fieldId) {
    // 0 stands for any change of the field
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class that a rebind is needed.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and resetting under the lock means a change that arrives during the view updates
      // sets fresh flags and schedules another pass, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Integer enableGet = null;
    androidx.databinding.ObservableField enable = mEnable;
    int enableVisibility = 0;
    boolean enableGetBoolean = false;
    android.graphics.drawable.Drawable rtmpEnableAndroidDrawableSwitchOpenRtmpEnableAndroidDrawableSwitchCloseRtmpEnable = null;

    if ((dirtyFlags & 0x3L) != 0) {

            // A null observable leaves enableGet null, and safeUnbox turns null into 0, so both
            // cases read as off.
            if (enable != null) {
              enableGet = (java.lang.Integer) enable.get();
            }

            // the switch is on only when the value is 1
            enableGetBoolean = ViewDataBinding.safeUnbox(enableGet) == 1;
        if((dirtyFlags & 0x3L) != 0) {
          if(enableGetBoolean) {
                    dirtyFlags |= 0x28L;
          }
          else {
                    dirtyFlags |= 0x14L;
          }
        }

        // Example: a value of 1 gives VISIBLE and switch_open, while 0, 2 or null give GONE and
        // switch_close.
        enableVisibility = ((enableGetBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // The drawable is loaded from the root view's context on every pass where the flags are
        // set.
        rtmpEnableAndroidDrawableSwitchOpenRtmpEnableAndroidDrawableSwitchCloseRtmpEnable = getRoot().getContext().getDrawable((enableGetBoolean) ? (R.mipmap.switch_open) : (R.mipmap.switch_close));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // enbleLy is not in this list, so the switch row stays visible while the other four rows are
      // hidden.
      this.channelAlarmConfigLy.setVisibility(enableVisibility);
      this.deviceConfigLy.setVisibility(enableVisibility);
      this.multicastConfigurationLy.setVisibility(enableVisibility);
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rtmpEnable, rtmpEnableAndroidDrawableSwitchOpenRtmpEnableAndroidDrawableSwitchCloseRtmpEnable);
      this.sipLy.setVisibility(enableVisibility);
    }
  }
  /**
   * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2, because
   * field initialisers run before the constructor body.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
