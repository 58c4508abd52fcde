/*
 * Binds a VideoManageBean.DataDTO to a recording-settings screen. The dto variable, set through
 * setVariable or setDto, is watched as local field 0, and its changes set bits in mDirtyFlags.
 * executeBindings copies and clears those bits, builds display strings through
 * DeviceSetVideoManageWifiFragmentUtil, and writes them into the tagged views. Bit 0x1 means the
 * dto was replaced or changed as a whole, 0x2 means only its recordMode changed, and 0x4 comes
 * from invalidateAll. The record-mode views refresh on any of the three bits, while the time, day,
 * status and SD-space texts skip a change that sets only the recordMode bit.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ml.yunmonitord.R;
import com.ml.yunmonitord.model.VideoManageBean;
import com.ml.yunmonitord.util.DeviceSetVideoManageWifiFragmentUtil;
import com.ml.yunmonitord.view.TitleViewForStandard;

public class FragmentVideoManageWifiLayoutBindingImpl extends FragmentVideoManageWifiLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are views that have ids but no expressions, each keyed to its slot in the bindings
        // array; slots 0 to 8 hold the root and the bound views, which are found through their
        // binding tags instead.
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
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentVideoManageWifiLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 17-slot array, slots 0 to 16, which covers
        // the highest index used in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentVideoManageWifiLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the dto is observed, under local field id 0.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[16]
            , (ImageView) bindings[11]
            , (ImageView) bindings[12]
            , (TitleViewForStandard) bindings[9]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[4]
            , (AppCompatTextView) bindings[1]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[15]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The bound views carried binding tags so that mapBindings could find them; once they are
        // held in fields, the tags are cleared.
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
        // Schedules the first bind, so the views show the current dto, which is still null at this
        // point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both masks in executeBindings (0x4 & 0x7 and 0x4 & 0x5 are
                // both non-zero), so every bound view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 115: id of the "dto" variable
        if (115 == variableId) {
            setDto((VideoManageBean.DataDTO) variable);
        }
        else {
            // Any id other than 115 is not stored and is reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDto(@Nullable VideoManageBean.DataDTO Dto) {
        // Moves the observer to the new dto before storing it, so that later changes on that dto
        // reach onFieldChange as localFieldId 0.
        updateRegistration(0, Dto);
        this.mDto = Dto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that property 115, the dto, has changed.
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDto((VideoManageBean.DataDTO) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field ids it maps to a bit, which tells the base class that a rebind
     * is needed; notifications for any other dto field id are ignored.
     */
    private boolean onChangeDto(VideoManageBean.DataDTO Dto, int fieldId) {
        // 0: whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 49: recordMode changed
        else if (fieldId == 49) {
            synchronized(this) {
                    // A recordMode-only change sets 0x2, which the 0x5 mask in executeBindings
                    // does not match, so only the visibility and the mode text are redone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so changes that arrive during the
            // bind set fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dto is read once into a local, so the whole pass works on one object even if setDto
        // runs meanwhile.
        VideoManageBean.DataDTO dto = mDto;
        Integer dtoRecordMode = null;
        String dtoStartTime = null;
        String dtoEndTime = null;
        boolean dtoRecordModeInt2 = false;
        int safeUnboxDtoRecordMode = 0;
        int videoManageAlltimeLyVisibility = 0;
        String statusDto = null;
        Integer dtoSDTotalSpace = null;
        String dayDto = null;
        String modelDtoRecordMode = null;
        Integer dtoSDFreeSpace = null;
        String mbDtoSDTotalSpace = null;
        String mbDtoSDFreeSpace = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null dto, recordMode stays null and safeUnbox turns it into 0, so the
                // mode text comes from model(0) and the all-time row stays visible.
                if (dto != null) {
                    // read dto.recordMode
                    dtoRecordMode = dto.getRecordMode();
                }


                // read ViewDataBinding.safeUnbox(dto.recordMode)
                safeUnboxDtoRecordMode = ViewDataBinding.safeUnbox(dtoRecordMode);
                // read DeviceSetVideoManageWifiFragmentUtil.model(ViewDataBinding.safeUnbox(dto.recordMode))
                modelDtoRecordMode = DeviceSetVideoManageWifiFragmentUtil.model(safeUnboxDtoRecordMode);
                // read ViewDataBinding.safeUnbox(dto.recordMode) == 2
                dtoRecordModeInt2 = ((safeUnboxDtoRecordMode) == (2));
            if((dirtyFlags & 0x7L) != 0) {
                if(dtoRecordModeInt2) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read ViewDataBinding.safeUnbox(dto.recordMode) == 2 ? View.GONE : View.VISIBLE
                videoManageAlltimeLyVisibility = ((dtoRecordModeInt2) ? (View.GONE) : (View.VISIBLE));
        }
        // Only 0x1 and 0x4 reach this block; a pure recordMode change (0x2) leaves these texts as
        // they were.
        if ((dirtyFlags & 0x5L) != 0) {

                // read DeviceSetVideoManageWifiFragmentUtil.endTime(dto)
                dtoEndTime = DeviceSetVideoManageWifiFragmentUtil.endTime(dto);
                // read DeviceSetVideoManageWifiFragmentUtil.status(dto)
                statusDto = DeviceSetVideoManageWifiFragmentUtil.status(dto);
                // read DeviceSetVideoManageWifiFragmentUtil.startTime(dto)
                dtoStartTime = DeviceSetVideoManageWifiFragmentUtil.startTime(dto);
                // read DeviceSetVideoManageWifiFragmentUtil.day(dto)
                dayDto = DeviceSetVideoManageWifiFragmentUtil.day(dto);


                // read dto.SDTotalSpace
                if(dto != null){
                    dtoSDTotalSpace = dto.getSDTotalSpace();
                    // read dto.SDFreeSpace
                    dtoSDFreeSpace = dto.getSDFreeSpace();
                }else{
                    // With a null dto both sizes stay null and are passed to mb unchanged.
                    dtoSDTotalSpace = null;
                    dtoSDFreeSpace = null;
                }

                // read DeviceSetVideoManageWifiFragmentUtil.mb(dto.SDTotalSpace)
                mbDtoSDTotalSpace = DeviceSetVideoManageWifiFragmentUtil.mb(dtoSDTotalSpace);
                // read DeviceSetVideoManageWifiFragmentUtil.mb(dto.SDFreeSpace)
                mbDtoSDFreeSpace = DeviceSetVideoManageWifiFragmentUtil.mb(dtoSDFreeSpace);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The view writes reuse the same masks as the computations above, so each view is
            // touched only when its inputs may have changed.
            this.videoManageAlltimeLy.setVisibility(videoManageAlltimeLyVisibility);
            TextViewBindingAdapter.setText(this.videoManageRb1, modelDtoRecordMode);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.videoManageEtimeTv, dtoEndTime);
            TextViewBindingAdapter.setText(this.videoManageSdDay, dayDto);
            TextViewBindingAdapter.setText(this.videoManageSdInfo, mbDtoSDTotalSpace);
            TextViewBindingAdapter.setText(this.videoManageSdRemain, mbDtoSDFreeSpace);
            TextViewBindingAdapter.setText(this.videoManageSdStats, statusDto);
            TextViewBindingAdapter.setText(this.videoManageStimeTv, dtoStartTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
