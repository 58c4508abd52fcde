/*
 * Fills the detailed device card from a DeviceInfoBean and a DevicePropertyBean, updating only the
 * views whose inputs changed. Setters and bean change callbacks OR bits into mDirtyFlags under the
 * instance lock and request a rebind. executeBindings later takes and clears those bits, reads
 * only the bean getters they cover, and writes text, visibility and backgrounds to the matching
 * views. Bit 0x1 stands for the whole info bean, 0x2 for the property bean, 0x4, 0x8 and 0x10 for
 * single info fields, and 0x20 for a full refresh. Higher bits are only set inside a pass to
 * choose branches.
 */
package com.galrafen.yun.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.galrafen.yun.R;
import com.galrafen.yun.bean.DeviceInfoBean;
import com.galrafen.yun.bean.DevicePropertyBean;
import com.galrafen.yun.util.Utils;

public class DeviceCasdDetailedLayoutBindingImpl extends DeviceCasdDetailedLayoutBinding {
  /**
   * No included sub-layouts, so mapBindings has no nested bindings to build.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots 16 to 33 of the bindings array; slots 0 to 15 hold the views that
   * binding expressions write to.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.root_view2, 16);
    sViewsWithIds.put(R.id.play, 17);
    sViewsWithIds.put(R.id.offline_time_ly, 18);
    sViewsWithIds.put(R.id.offline_time_tv, 19);
    sViewsWithIds.put(R.id.device_type, 20);
    sViewsWithIds.put(R.id.set, 21);
    sViewsWithIds.put(R.id.set_tv, 22);
    sViewsWithIds.put(R.id.yun, 23);
    sViewsWithIds.put(R.id.yun_tv, 24);
    sViewsWithIds.put(R.id.service, 25);
    sViewsWithIds.put(R.id.service_tv, 26);
    sViewsWithIds.put(R.id.playback, 27);
    sViewsWithIds.put(R.id.playback_tv, 28);
    sViewsWithIds.put(R.id.alarm, 29);
    sViewsWithIds.put(R.id.alarm_tv, 30);
    sViewsWithIds.put(R.id.alarmread, 31);
    sViewsWithIds.put(R.id.share, 32);
    sViewsWithIds.put(R.id.share_tv, 33);
  }

  @NonNull
  private final android.widget.TextView mboundView3;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

  // dirty flag
  private  long mDirtyFlags = -1L;

  public DeviceCasdDetailedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Resolves 34 views, slots 0 to 33, in one walk of the view tree before the private
    // constructor takes them.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  private DeviceCasdDetailedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves observable slot 0 for the info bean and slot 1 for the property bean,
    // matching the updateRegistration calls. Each cast must match the view type at that slot.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.TextView) bindings[30]
        , (android.widget.ImageView) bindings[31]
        , (android.widget.TextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (android.widget.ImageView) bindings[17]
        , (android.widget.ImageView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[28]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.TextView) bindings[26]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[22]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.TextView) bindings[33]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[24]
        );
    // Clears the tags of the sixteen views in slots 0 to 15, the ones that binding expressions
    // write to.
    this.alarm1.setTag(null);
    this.deivceNickName.setTag(null);
    this.deviceArm.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.offlineBg.setTag(null);
    this.offlineTime.setTag(null);
    this.play2.setTag(null);
    this.playback1.setTag(null);
    this.rootView.setTag(null);
    this.service1.setTag(null);
    this.set1.setTag(null);
    this.share1.setTag(null);
    this.viewHelp.setTag(null);
    this.yun1.setTag(null);
    this.yunIm.setTag(null);
    // Marks the root so that a later bind on the same view can find this binding.
    setRootTag(root);
    // Sets the full-refresh bit so the first pass fills every bound view even if no setter is ever
    // called.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock the setters write under, so a flag set on another thread
    // is seen.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x20 falls in every mask that executeBindings tests, so it
        // alone forces every view to refresh.
        mDirtyFlags = 32L;
    }
    requestRebind();
  }

  @Override
  public void setInfo(@Nullable DeviceInfoBean info) {
    // Moves the change listener from the old bean to the new one in slot 0, so later field changes
    // reach onFieldChange.
    updateRegistration(0, info);
    this.mInfo = info;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding's own info variable, id 99, the same id setVariable maps
    // to setInfo.
    notifyPropertyChanged(99);
    super.requestRebind();
  }

  @Override
  public void setInfoProperty(@Nullable DevicePropertyBean infoProperty) {
    // Same as setInfo but for slot 1; field changes on this bean arrive with localFieldId 1.
    updateRegistration(1, infoProperty);
    this.mInfoProperty = infoProperty;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  /**
   * Generic entry used when only the variable id is known. Returns false for any id other than 99
   * or 20 so the caller can tell the variable is not in this layout.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (99 == variableId) {
      setInfo((DeviceInfoBean) variable);
    }
    else if (20 == variableId) {
      setInfoProperty((DevicePropertyBean) variable);
    }
    else {
      return false;
    }
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // localFieldId is the slot passed to updateRegistration, so 0 means the info bean and 1 means
    // the property bean.
    switch (localFieldId) {
      case 0 :
        return onChangeInfo((com.galrafen.yun.bean.DeviceInfoBean) variable, fieldId);
      case 1 :
        return onChangeInfoProperty((com.galrafen.yun.bean.DevicePropertyBean) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeInfo(com.galrafen.yun.bean.DeviceInfoBean Info, int fieldId) {
    // field id 0 means the whole bean changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 39) {
      // fieldId 39 sets 0x4, which only the 0x25 mask covers, so it refreshes the status-dependent
      // views and nothing else.
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 149) {
      // fieldId 149 sets 0x8, covered only by the 0x29 mask, so only the offline time text is
      // rewritten.
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 64) {
      // fieldId 64 sets 0x10, covered only by the 0x31 mask, so only the displayed name is
      // recomputed.
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInfoProperty(com.galrafen.yun.bean.DevicePropertyBean InfoProperty, int fieldId) {
    // The property bean has no per-field bits; only a whole-bean change, fieldId 0, causes a
    // rebind, and any other fieldId returns false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Snapshots and clears the flags under the lock, so a change that arrives during this pass
    // sets new bits and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads each bean field once into a local; every local keeps its default when its bean is null
    // or its bits are clear.
    DeviceInfoBean info = mInfo;
    DevicePropertyBean infoProperty = mInfoProperty;
    java.lang.String infoCloud = null;
    java.lang.String infoProductKey = null;
    java.lang.String infoOfflineTime = null;
    java.lang.String infoDeviceNickName = null;
    java.lang.String infoDeviceName = null;
    java.lang.String deviceNickNameText = null;
    boolean infoDeviceNickNameIsEmpty = false;
    int infoStatus = 0;
    boolean infoStatusOnline = false;
    int infoPropertyArmState = 0;
    boolean infoPropertyArmStateKnown = false;
    boolean showCloud = false;
    int play2Visibility = 0;
    int offlineVisibility = 0;
    int deviceArmVisibility = 0;
    int cloudVisibility = 0;
    Drawable yunDrawable = null;
    Drawable yunImDrawable = null;
    Drawable alarmDrawable = null;
    Drawable shareDrawable = null;
    Drawable playbackDrawable = null;
    Drawable setDrawable = null;
    Drawable serviceDrawable = null;

    // 0x3f covers all six input bits, so a pass with only higher bits set skips the bean reads.
    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x23L) != 0) {
        if (info != null) {
          infoProductKey = info.getProductKey();
        }
      }
      if ((dirtyFlags & 0x29L) != 0) {
        if (info != null) {
          infoOfflineTime = info.getOfflineTime();
        }
      }
      if ((dirtyFlags & 0x31L) != 0) {
        if (info != null) {
          infoDeviceNickName = info.getDeviceNickName();
        }

        // Only the nickname decides the branch; the device name is fetched later under 0x20000000,
        // and only when the nickname is empty.
        infoDeviceNickNameIsEmpty = Utils.textIsEmpty(infoDeviceNickName);
        if ((dirtyFlags & 0x31L) != 0) {
          if (infoDeviceNickNameIsEmpty) {
                dirtyFlags |= 0x20000000L;
          }
          else {
                dirtyFlags |= 0x10000000L;
          }
        }
      }
      if ((dirtyFlags & 0x25L) != 0) {
        if (info != null) {
          // A null info bean leaves status at 0, which counts as offline.
          infoStatus = info.getStatus();
        }

        // status 1 means the device is online
        infoStatusOnline = (infoStatus) == (1);
        // Only status 1 counts as online. With status 0 the offline background and help text
        // become visible and play2 is hidden; with status 1 it is the reverse.
        if ((dirtyFlags & 0x25L) != 0) {
          if (infoStatusOnline) {
                dirtyFlags |= 0x200L;
                dirtyFlags |= 0x2000L;
                dirtyFlags |= 0x8000L;
                dirtyFlags |= 0x20000L;
                dirtyFlags |= 0x80000L;
                dirtyFlags |= 0x200000L;
                dirtyFlags |= 0x800000L;
                dirtyFlags |= 0x2000000L;
                dirtyFlags |= 0x8000000L;
          }
          else {
                dirtyFlags |= 0x100L;
                dirtyFlags |= 0x1000L;
                dirtyFlags |= 0x4000L;
                dirtyFlags |= 0x10000L;
                dirtyFlags |= 0x40000L;
                dirtyFlags |= 0x100000L;
                dirtyFlags |= 0x400000L;
                dirtyFlags |= 0x1000000L;
                dirtyFlags |= 0x4000000L;
          }
        }

        yunDrawable = infoStatusOnline ? (getRoot().getContext().getDrawable(R.mipmap.item_yun_online)) : (getRoot().getContext().getDrawable(R.mipmap.item_yun_online));
        // Of these backgrounds, only yunIm gets a different image for online and offline.
        yunImDrawable = infoStatusOnline ? (getRoot().getContext().getDrawable(R.mipmap.yun_service_onlie)) : (getRoot().getContext().getDrawable(R.mipmap.yun_service_offlie));
        alarmDrawable = getRoot().getContext().getDrawable(R.mipmap.item_alarm_online);
        shareDrawable = infoStatusOnline ? (getRoot().getContext().getDrawable(R.mipmap.item_share_online)) : (getRoot().getContext().getDrawable(R.mipmap.item_share_online));
        play2Visibility = infoStatusOnline ? (View.VISIBLE) : (View.GONE);
        offlineVisibility = infoStatusOnline ? (View.GONE) : (View.VISIBLE);
        playbackDrawable = infoStatusOnline ? (getRoot().getContext().getDrawable(R.mipmap.item_playback_online)) : (getRoot().getContext().getDrawable(R.mipmap.item_playback_online));
        setDrawable = infoStatusOnline ? (getRoot().getContext().getDrawable(R.mipmap.item_set_online)) : (getRoot().getContext().getDrawable(R.mipmap.item_set_online));
        serviceDrawable = getRoot().getContext().getDrawable(R.mipmap.item_service_online);
      }
      if ((dirtyFlags & 0x21L) != 0) {
        if (info != null) {
          infoCloud = info.getCloud();
        }
      }
    }
    if ((dirtyFlags & 0x23L) != 0) {
      // The arm state is read only when the property bean or a full refresh is dirty, not when
      // info alone changed.
      if ((dirtyFlags & 0x22L) != 0) {
        if (infoProperty != null) {
          infoPropertyArmState = infoProperty.getArmState();
        }

        // -1 means unknown and hides deviceArm. A null property bean leaves the value at 0, so
        // deviceArm stays visible.
        infoPropertyArmStateKnown = (infoPropertyArmState) != (-1);
        if ((dirtyFlags & 0x22L) != 0) {
          if (infoPropertyArmStateKnown) {
                dirtyFlags |= 0x800L;
          }
          else {
                dirtyFlags |= 0x400L;
          }
        }
        deviceArmVisibility = infoPropertyArmStateKnown ? (View.VISIBLE) : (View.GONE);
      }

      // Runs when either bean changes, because it takes the product key from info together with
      // the whole property bean; its result controls the visibility of mboundView1.
      showCloud = Utils.showCloud(infoProductKey, infoProperty);
      if ((dirtyFlags & 0x23L) != 0) {
        if (showCloud) {
                dirtyFlags |= 0x80L;
        }
        else {
                dirtyFlags |= 0x40L;
        }
      }
      cloudVisibility = showCloud ? (View.VISIBLE) : (View.GONE);
    }
    // the device name is only read when the nick name is empty
    if ((dirtyFlags & 0x20000000L) != 0) {
      // A null info bean leaves infoDeviceName null, so the name view gets null text.
      if (info != null) {
        infoDeviceName = info.getDeviceName();
      }
    }
    if ((dirtyFlags & 0x31L) != 0) {
      // Example: nickname "" gives deviceNickNameText equal to getDeviceName(); nickname "Door"
      // gives "Door".
      deviceNickNameText = infoDeviceNickNameIsEmpty ? infoDeviceName : infoDeviceNickName;
    }
    // batch finished
    if ((dirtyFlags & 0x25L) != 0) {
        // All of these writes use values from the status block above, so they run under the same
        // 0x25 mask that computed them.
        ViewBindingAdapter.setBackground(this.alarm1, alarmDrawable);
        this.offlineBg.setVisibility(offlineVisibility);
        this.play2.setVisibility(play2Visibility);
        ViewBindingAdapter.setBackground(this.playback1, playbackDrawable);
        ViewBindingAdapter.setBackground(this.service1, serviceDrawable);
        ViewBindingAdapter.setBackground(this.set1, setDrawable);
        ViewBindingAdapter.setBackground(this.share1, shareDrawable);
        this.viewHelp.setVisibility(offlineVisibility);
        ViewBindingAdapter.setBackground(this.yun1, yunDrawable);
        ViewBindingAdapter.setBackground(this.yunIm, yunImDrawable);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deivceNickName, deviceNickNameText);
    }
    if ((dirtyFlags & 0x22L) != 0) {
        // Written only when the property bean or a full refresh is dirty, matching where
        // deviceArmVisibility was computed.
        this.deviceArm.setVisibility(deviceArmVisibility);
    }
    if ((dirtyFlags & 0x23L) != 0) {
        // Uses 0x23 because showCloud depends on both beans.
        this.mboundView1.setVisibility(cloudVisibility);
    }
    if ((dirtyFlags & 0x21L) != 0) {
        // Cloud text has no field bit of its own; it updates only when the whole info bean is
        // replaced or notified, or on a full refresh.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoCloud);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        // Covers 0x8, so a change notified as fieldId 149 rewrites just this text without touching
        // the other views.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.offlineTime, infoOfflineTime);
    }
  }
}
