/*
 * Binds a VideoManageBean.DataDTO to the video-management layout and keeps the views in step
 * through a bit mask. Bit 0x1 marks a new DTO or an all-properties change, bit 0x2 marks a change
 * of property 154, and bit 0x4 marks invalidateAll. setDto and the observed DTO's callbacks set
 * bits and request a rebind. executeBindings then takes and clears the mask under the lock. It
 * reads the DTO, formats values through DeviceSetVideoManageWifiFragmentUtil, and writes only the
 * views whose mask bits are set.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.bean.VideoManageBean;

public class WifiDeviceVideoManageLayoutBindingImpl extends WifiDeviceVideoManageLayoutBinding {

  /**
   * No included layouts, so mapBindings gets null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps view ids to array slots 9 to 16 for views that have an id but no bound expression.
    // Slots 0 to 8 are found through their layout tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.video_model, 10);
    sViewsWithIds.put(R.id.im, 11);
    sViewsWithIds.put(R.id.im1, 12);
    sViewsWithIds.put(R.id.video_manage_stime, 13);
    sViewsWithIds.put(R.id.video_manage_etime, 14);
    sViewsWithIds.put(R.id.video_manage_sd_format, 15);
    sViewsWithIds.put(R.id.fl, 16);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
   * any binding runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public WifiDeviceVideoManageLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 is the slot count, 0 through 16, covering the tagged and id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private WifiDeviceVideoManageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots. Slot 0 holds dto, matching updateRegistration(0,
    // ...) and the case in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[12]
        , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[14]
        , (android.widget.TextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags mapBindings used to find bound views, so those tags are not left on the
    // views.
    this.mboundView0.setTag(null);
    this.videoManageAlltimeLy.setTag(null);
    this.videoManageEtimeTv.setTag(null);
    this.videoManageRb1.setTag(null);
    this.videoManageSdDay.setTag(null);
    this.videoManageSdInfo.setTag(null);
    this.videoManageSdRemain.setTag(null);
    this.videoManageSdStats.setTag(null);
    this.videoManageStimeTv.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills every bound view, even with a null
    // dto.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing. That is enough because 0x4 alone satisfies both the 0x7 and
        // 0x5 checks in executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from a set bit until executeBindings clears the mask.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 62 is the variable id for dto, the same id passed to notifyPropertyChanged in setDto. Any
    // other id returns false so the caller knows this layout has no such variable.
    if (62 == variableId) {
      setDto((com.ixvanor.seeeasyf.bean.VideoManageBean.DataDTO) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setDto(@Nullable VideoManageBean.DataDTO Dto) {
    // Moves the slot-0 observer from the previous DTO to this one, so property changes on the old
    // object stop reaching this binding.
    updateRegistration(0, Dto);
    this.dto = Dto;
    synchronized(this) {
      // 0x1 falls inside the 0x5 mask, so a new DTO refreshes every bound view, not only the
      // record-mode ones.
      mDirtyFlags |= 0x1L;
    }
    // Tells callbacks registered on this binding that the dto variable changed, before the rebind
    // happens.
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists, so any other slot id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeDto((com.ixvanor.seeeasyf.bean.VideoManageBean.DataDTO) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the whole object changed and maps to 0x1, a full refresh. Id 154 maps to 0x2,
   * which refreshes only the record-mode visibility and text. Any other property id returns false
   * and causes no rebind.
   */
  private boolean onChangeDto(VideoManageBean.DataDTO Dto, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 154) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and zeroed in one locked step. A change that arrives while views are
    // being written sets fresh bits for another pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String dtoGetDay = null;
    java.lang.String dtoGetMb = null;
    java.lang.Integer androidDatabindingViewDataBindingSafeUnboxDtoGetRecordMode = null;
    // Works on a local copy so that a setDto during this pass does not mix two DTOs in one update.
    com.ixvanor.seeeasyf.bean.VideoManageBean.DataDTO dto = this.dto;
    java.lang.String StringUtilInstancetimeToString = null;
    int videoManageAlltimeLyVisibility = 0;
    java.lang.Integer dtoGetSDTotalSpace = null;
    java.lang.String StringUtilInstancetimeToString1 = null;
    java.lang.String dtoGetDay1 = null;
    java.lang.Integer dtoGetSDFreeSpace = null;
    java.lang.String dtoGetStatus = null;
    boolean androidDatabindingViewDataBindingSafeUnboxDtoGetRecordMode1 = false;
    java.lang.String dtoGetModel = null;

    // Taken on any of the three bits, since record mode is read under both masks.
    if ((dirtyFlags & 0x7L) != 0) {


            // Only a new DTO (0x1) or invalidateAll (0x4) reaches the formatters. A change of
            // property 154 alone (0x2) skips this block.
            if ((dirtyFlags & 0x5L) != 0) {

                // read com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.endTime(dto)
                StringUtilInstancetimeToString = com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.endTime(dto);
                // read com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.status(dto)
                dtoGetStatus = com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.status(dto);
                // read com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.startTime(dto)
                dtoGetDay1 = com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.startTime(dto);
                // read com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.day(dto)
                dtoGetDay = com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.day(dto);
                // With a null dto both space values stay null and are still passed to mb, as are
                // the other formatter calls above.
                if (dto != null) {
                    // read dto.getSDTotalSpace()
                    dtoGetSDTotalSpace = dto.getSDTotalSpace();
                    // read dto.getSDFreeSpace()
                    dtoGetSDFreeSpace = dto.getSDFreeSpace();
                }
                // read com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.mb(dto.getSDTotalSpace())
                dtoGetMb = com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.mb(dtoGetSDTotalSpace);
                // read com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.mb(dto.getSDFreeSpace())
                StringUtilInstancetimeToString1 = com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.mb(dtoGetSDFreeSpace);
            }

                // Read under any dirty bit, because 0x2 must update the record-mode views without
                // the formatter block.
                if (dto != null) {
                    // read dto.recordMode
                    androidDatabindingViewDataBindingSafeUnboxDtoGetRecordMode = dto.getRecordMode();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(dto.recordMode)
                androidDatabindingViewDataBindingSafeUnboxDtoGetRecordMode = androidx.databinding.ViewDataBinding.safeUnbox(androidDatabindingViewDataBindingSafeUnboxDtoGetRecordMode);
                // read com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.model(androidx.databinding.ViewDataBinding.safeUnbox(dto.recordMode))
                dtoGetModel = com.ixvanor.seeeasyf.util.DeviceSetVideoManageWifiFragmentUtil.model(androidDatabindingViewDataBindingSafeUnboxDtoGetRecordMode);
        // read (androidx.databinding.ViewDataBinding.safeUnbox(dto.recordMode) == 2)
        androidDatabindingViewDataBindingSafeUnboxDtoGetRecordMode1 = ((androidDatabindingViewDataBindingSafeUnboxDtoGetRecordMode) == (2));
        if((dirtyFlags & 0x7L) != 0) {
            if(androidDatabindingViewDataBindingSafeUnboxDtoGetRecordMode1) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


        // read (androidx.databinding.ViewDataBinding.safeUnbox(dto.recordMode) == 2) ? View.GONE : View.VISIBLE
        videoManageAlltimeLyVisibility = ((androidDatabindingViewDataBindingSafeUnboxDtoGetRecordMode1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // The row visibility and the mode text are written for every dirty bit, so that property 154
    // alone updates them.
    if ((dirtyFlags & 0x7L) != 0) {

        this.videoManageAlltimeLy.setVisibility(videoManageAlltimeLyVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageRb1, dtoGetModel);
        }
    // These six texts change only with a new DTO or invalidateAll, matching the block that
    // computed them.
    if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageEtimeTv, StringUtilInstancetimeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageSdDay, dtoGetDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageSdInfo, dtoGetMb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageSdRemain, StringUtilInstancetimeToString1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageSdStats, dtoGetStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoManageStimeTv, dtoGetDay1);
        }
    }
}
