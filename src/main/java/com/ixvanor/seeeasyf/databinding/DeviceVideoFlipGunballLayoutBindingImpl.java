/*
 * Concrete binding that turns three integer fields into text through DeviceVideoFlipByGunBallUtil
 * methods: type into deviceNameTv, speed into speed, and mirror into tvMirrorMode. Each field has
 * its own listener slot (0, 1, 2) and dirty bit (0x1, 0x2, 0x4), and 0x8 means refresh everything.
 * Setters and value changes only set bits and request a rebind. executeBindings takes the bits
 * under the lock and recomputes only the texts whose own bit or the 0x8 bit is set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class DeviceVideoFlipGunballLayoutBindingImpl extends DeviceVideoFlipGunballLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 holds the root and slots 1 to 3 the tagged, bound text views, so these untagged views
   * are placed at 4 to 10.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.video, 5);
    sViewsWithIds.put(R.id.device_name_cl, 6);
    sViewsWithIds.put(R.id.device_name_im, 7);
    sViewsWithIds.put(R.id.cl_mirror_mode, 8);
    sViewsWithIds.put(R.id.ivMirrorMode, 9);
    sViewsWithIds.put(R.id.fl, 10);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DeviceVideoFlipGunballLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots cover indexes 0 through 10.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private DeviceVideoFlipGunballLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Three local observable slots, one per field.
    super(bindingComponent, root, 3
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[5]
        );
    this.deviceNameTv.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.speed.setTag(null);
    this.tvMirrorMode.setTag(null);
    setRootTag(root);
    // The first pass runs with only the 0x8 bit set, so all three texts are computed from null
    // fields.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones initial value; 0x8 falls inside every mask used in
        // executeBindings (0x9, 0xa, 0xc).
        mDirtyFlags = 0x8L;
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
    // Each id here is the same one its setter passes to notifyPropertyChanged; an unknown id
    // returns false.
    if (250 == variableId) {
      setType((androidx.databinding.ObservableField) variable);
    }
    else if (203 == variableId) {
      setSpeed((androidx.databinding.ObservableField) variable);
    }
    else if (117 == variableId) {
      setMirror((androidx.databinding.ObservableField) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setType(@Nullable ObservableField<Integer> Type) {
    // Slot 0 must match case 0 in onFieldChange; slots 1 and 2 below pair the same way with speed
    // and mirror.
    updateRegistration(0, Type);
    this.mType = Type;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(250);
    super.requestRebind();
  }
  @Override
  public void setSpeed(@Nullable ObservableField<Integer> Speed) {
    updateRegistration(1, Speed);
    this.mSpeed = Speed;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(203);
    super.requestRebind();
  }
  @Override
  public void setMirror(@Nullable ObservableField<Integer> Mirror) {
    updateRegistration(2, Mirror);
    this.mMirror = Mirror;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(117);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeType((androidx.databinding.ObservableField) object, fieldId);
      case 1 :
        return onChangeSpeed((androidx.databinding.ObservableField) object, fieldId);
      case 2 :
        return onChangeMirror((androidx.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onChangeType(androidx.databinding.ObservableField<Integer> ModelInput, int fieldId) {
    // Field id 0 is what ObservableField reports when its value is set; other ids return false and
    // request nothing.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeSpeed(androidx.databinding.ObservableField<Integer> ModelInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeMirror(androidx.databinding.ObservableField<Integer> ModelInput, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshot and clear under the lock, so a change during this pass leaves its bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String typeGunBallTypeModelInt0 = null;
    java.lang.Integer modelGet = null;
    androidx.databinding.ObservableField type = mType;
    androidx.databinding.ObservableField speed = mSpeed;
    java.lang.String speedCalculateInternetSpeedModelInt0 = null;
    java.lang.Integer model3Get = null;
    java.lang.Integer modelGet2 = null;
    androidx.databinding.ObservableField mirror = mMirror;
    java.lang.String mirrorMirrorModelInt0 = null;

    // Example: if only speed changed, dirtyFlags is 0x2. Both 0x2 & 0x9 and 0x2 & 0xc are 0, while
    // 0x2 & 0xa is 0x2, so only the speed text is recomputed and set.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0x9L) != 0) {
            // A null type field passes null to getGunBallType rather than skipping the call; speed
            // and mirror below do the same with their utilities.
            modelGet = (type != null) ? (java.lang.Integer) type.get() : null;

            typeGunBallTypeModelInt0 = com.ixvanor.seeeasyf.util.viewutil.DeviceVideoFlipByGunBallUtil.getGunBallType(modelGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (speed != null) {
                model3Get = (java.lang.Integer) speed.get();
            }

            speedCalculateInternetSpeedModelInt0 = com.ixvanor.seeeasyf.util.viewutil.DeviceVideoFlipByGunBallUtil.calculateInternetSpeed(model3Get);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (mirror != null) {
                modelGet2 = (java.lang.Integer) mirror.get();
            }

            mirrorMirrorModelInt0 = com.ixvanor.seeeasyf.util.viewutil.DeviceVideoFlipByGunBallUtil.getMirror(modelGet2);
        }
    }
    // Writes use the same masks as the computations, so a text view is touched only when its
    // string was just recomputed.
    if ((dirtyFlags & 0x9L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceNameTv, typeGunBallTypeModelInt0);
    }
    if ((dirtyFlags & 0xaL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedCalculateInternetSpeedModelInt0);
    }
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMirrorMode, mirrorMirrorModelInt0);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): type
      flag 1 (0x2L): speed
      flag 2 (0x4L): mirror
      flag 3 (0x8L): null
    flag mapping end*/
}
