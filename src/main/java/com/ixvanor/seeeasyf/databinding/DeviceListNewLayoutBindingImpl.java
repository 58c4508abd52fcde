/*
 * Binds four observable values onto the device list screen's type selector. Three Boolean fields
 * decide whether deviceCustom, deviceIpc and deviceNvr are shown. An Integer field from 0 to 3
 * picks which of deviceIpc, deviceNvr, deviceCustom and tvToBeAdded is colored base_blue and which
 * of four marker views is visible. Each setter or observable change ORs a bit into mDirtyFlags
 * (0x1 custom, 0x2 select, 0x4 NVR, 0x8 IPC, 0x10 everything) and requests a rebind.
 * executeBindings then takes and clears those bits, computes values only for the groups whose own
 * bit or 0x10 is set, and writes them to the views. All reads and writes of mDirtyFlags happen
 * inside synchronized(this).
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class DeviceListNewLayoutBindingImpl extends DeviceListNewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only views with an id get an entry here, mapping each id to its slot in the bindings
        // array (slots 9 to 17). Slots 0 to 8 hold the root, the three type texts, tvToBeAdded and
        // the four marker views, which mapBindings finds without this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.sl, 10);
        sViewsWithIds.put(R.id.device_type, 11);
        sViewsWithIds.put(R.id.rv, 12);
        sViewsWithIds.put(R.id.virtua_device_fl, 13);
        sViewsWithIds.put(R.id.no_data, 14);
        sViewsWithIds.put(R.id.no_data_im, 15);
        sViewsWithIds.put(R.id.retry_get_list, 16);
        sViewsWithIds.put(R.id.fl, 17);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Marker view made visible only when selectType is 0; mboundView4, mboundView6 and mboundView8
     * are the markers for 1, 2 and 3.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.view.View mboundView8;

    public DeviceListNewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array, one slot per captured view, indices 0 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private DeviceListNewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable registration slots used by updateRegistration, one per
        // variable: 0 custom, 1 select, 2 NVR, 3 IPC. The array indices chosen here tie each field
        // to its view; for example, deviceIpc comes from slot 1 and tvToBeAdded from slot 7.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.ixvanor.seeeasyf.view.TitleViewForDevice) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            );
        // Views found through their layout tags have those tags cleared once captured, so every
        // view in slots 0 to 8 is reset here, including the root before setRootTag tags it.
        this.deviceCustom.setTag(null);
        this.deviceIpc.setTag(null);
        this.deviceNvr.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvToBeAdded.setTag(null);
        setRootTag(root);
        // Starting with only 0x10 set forces the first executeBindings to compute and apply every
        // group, even when no variable has been set. With all four fields null, the three type
        // texts become GONE and deviceIpc is highlighted, because a null selectType unboxes to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is enough because every check in
                // executeBindings also masks with 0x10; for example, 0x10 & 0x12 is 0x10, which is
                // nonzero.
                mDirtyFlags = 0x10L;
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
        if (85 == variableId) {
            setHasCustomizeType((androidx.databinding.ObservableField<Boolean>) variable);
        }
        else if (180 == variableId) {
            setSelectType((androidx.databinding.ObservableField<Integer>) variable);
        }
        else if (87 == variableId) {
            setHasNvrType((androidx.databinding.ObservableField<Boolean>) variable);
        }
        else if (86 == variableId) {
            setHasIpcType((androidx.databinding.ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasCustomizeType(@Nullable androidx.databinding.ObservableField<Boolean> HasCustomizeType) {
        // updateRegistration moves the listener in slot 0 onto the new observable, so later set
        // calls on it reach onFieldChange. With null, nothing is observed and the value reads as
        // false at bind time.
        updateRegistration(0, HasCustomizeType);
        this.hasCustomizeType = HasCustomizeType;
        synchronized(this) {
            // Bit 0x1 is read only by the 0x11 checks in executeBindings, so a new value here
            // changes deviceCustom's visibility but not its color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setSelectType(@Nullable androidx.databinding.ObservableField<Integer> SelectType) {
        // Slot 1 must match case 1 in onFieldChange, which routes changes of this observable to
        // onChangeSelectType.
        updateRegistration(1, SelectType);
        this.selectType = SelectType;
        synchronized(this) {
            // Bit 0x2 drives the 0x12 block, which recomputes all four text colors and all four
            // marker visibilities together.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }
    @Override
    public void setHasNvrType(@Nullable androidx.databinding.ObservableField<Boolean> HasNvrType) {
        updateRegistration(2, HasNvrType);
        this.hasNvrType = HasNvrType;
        synchronized(this) {
            // Bit 0x4 affects only deviceNvr's visibility; its color follows selectType.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setHasIpcType(@Nullable androidx.databinding.ObservableField<Boolean> HasIpcType) {
        updateRegistration(3, HasIpcType);
        this.hasIpcType = HasIpcType;
        synchronized(this) {
            // Bit 0x8 affects only deviceIpc's visibility; its color follows selectType.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHasCustomizeType((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeSelectType((androidx.databinding.ObservableField<Integer>) object, fieldId);
            case 2 :
                return onChangeHasNvrType((androidx.databinding.ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeHasIpcType((androidx.databinding.ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHasCustomizeType(androidx.databinding.ObservableField<Boolean> HasCustomizeType, int fieldId) {
        // Only fieldId 0 counts as a change of the held value; any other field id returns false
        // and leaves the dirty bit untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectType(androidx.databinding.ObservableField<Integer> SelectType, int fieldId) {
        // Same rule as onChangeHasCustomizeType, marking bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasNvrType(androidx.databinding.ObservableField<Boolean> HasNvrType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHasIpcType(androidx.databinding.ObservableField<Boolean> HasIpcType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving while the views are
        // being updated sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<Boolean> hasCustomizeType = null;
        java.lang.Boolean hasCustomizeTypeGet = null;
        androidx.databinding.ObservableField<Integer> selectType = null;
        androidx.databinding.ObservableField<Boolean> hasNvrType = null;
        androidx.databinding.ObservableField<Boolean> hasIpcType = null;

        // Reads each field once into a local, so every group in this pass works with the
        // observable as it was at this point.
        hasCustomizeType = this.hasCustomizeType;
        selectType = this.selectType;
        hasNvrType = this.hasNvrType;
        hasIpcType = this.hasIpcType;

        int hasCustomizeTypeViewVISIBLEViewGONE = 0;
        boolean hasCustomizeTypeGetHasCustomizeTypeValue = false;
        java.lang.Integer selectTypeGet = null;
        int selectTypeGetSelectTypeValue = 0;
        boolean selectTypeEqualsZero = false;
        boolean selectTypeEqualsOne = false;
        boolean selectTypeEqualsTwo = false;
        boolean selectTypeEqualsThree = false;
        int selectTypeEqualsZeroViewVISIBLEViewGONE = 0;
        int selectTypeEqualsOneViewVISIBLEViewGONE = 0;
        int selectTypeEqualsTwoViewVISIBLEViewGONE = 0;
        int selectTypeEqualsThreeViewVISIBLEViewGONE = 0;
        int deviceIpcAndroidColorBaseBlueDeviceIpcAndroidColorFontBaseColorNew = 0;
        int deviceNvrAndroidColorBaseBlueDeviceNvrAndroidColorFontBaseColorNew = 0;
        int deviceCustomAndroidColorBaseBlueDeviceCustomAndroidColorFontBaseColorNew = 0;
        int tvToBeAddedAndroidColorBaseBlueTvToBeAddedAndroidColorFontBaseColorNew = 0;
        java.lang.Boolean hasNvrTypeGet = null;
        boolean hasNvrTypeGetHasNvrTypeValue = false;
        int hasNvrTypeViewVISIBLEViewGONE = 0;
        java.lang.Boolean hasIpcTypeGet = null;
        boolean hasIpcTypeGetHasIpcTypeValue = false;
        int hasIpcTypeViewVISIBLEViewGONE = 0;

        // Mask 0x11 covers bit 0x1 or the invalidate-all bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {



                // A null observable leaves the value null, and safeUnbox turns a null Boolean into
                // false, so deviceCustom ends up GONE.
                if (hasCustomizeType != null) {
                    // read hasCustomizeType.get()
                    hasCustomizeTypeGet = hasCustomizeType.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hasCustomizeType.get())
                hasCustomizeTypeGetHasCustomizeTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(hasCustomizeTypeGet);
            if((dirtyFlags & 0x11L) != 0) {
                if(hasCustomizeTypeGetHasCustomizeTypeValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hasCustomizeType.get()) ? View.VISIBLE : View.GONE
                hasCustomizeTypeViewVISIBLEViewGONE = hasCustomizeTypeGetHasCustomizeTypeValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs when selectType changed or everything was invalidated; the value is unboxed with
        // null mapping to 0 and then compared with 0 to 3.
        if ((dirtyFlags & 0x12L) != 0) {



                if (selectType != null) {
                    // read selectType.get()
                    selectTypeGet = selectType.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(selectType.get())
                selectTypeGetSelectTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(selectTypeGet);
                // At most one of the four comparisons is true. A value outside 0 to 3, such as 5,
                // makes all four false, so every marker goes GONE and every text takes
                // font_base_color_new.
                selectTypeEqualsOne = (selectTypeGetSelectTypeValue) == (1);
                selectTypeEqualsZero = (selectTypeGetSelectTypeValue) == (0);
                selectTypeEqualsThree = (selectTypeGetSelectTypeValue) == (3);
                selectTypeEqualsTwo = (selectTypeGetSelectTypeValue) == (2);
            if((dirtyFlags & 0x12L) != 0) {
                if(selectTypeEqualsOne) {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(selectTypeEqualsZero) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(selectTypeEqualsThree) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(selectTypeEqualsTwo) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000L;
                }
            }


                // the selected type shows its marker and takes @color/base_blue, the others @color/font_base_color_new
                selectTypeEqualsOneViewVISIBLEViewGONE = ((selectTypeEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // Colors are looked up from the root's Resources each time this block runs. For
                // example, selectType 1 gives deviceNvr base_blue and makes mboundView4 VISIBLE,
                // while the other three texts stay font_base_color_new with their markers GONE.
                deviceNvrAndroidColorBaseBlueDeviceNvrAndroidColorFontBaseColorNew = ((selectTypeEqualsOne) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)));
                selectTypeEqualsZeroViewVISIBLEViewGONE = ((selectTypeEqualsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                deviceIpcAndroidColorBaseBlueDeviceIpcAndroidColorFontBaseColorNew = ((selectTypeEqualsZero) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)));
                selectTypeEqualsThreeViewVISIBLEViewGONE = ((selectTypeEqualsThree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                tvToBeAddedAndroidColorBaseBlueTvToBeAddedAndroidColorFontBaseColorNew = ((selectTypeEqualsThree) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)));
                // deviceCustom's highlight follows selectType 2 whatever hasCustomizeType holds;
                // that field governs only whether deviceCustom is shown.
                deviceCustomAndroidColorBaseBlueDeviceCustomAndroidColorFontBaseColorNew = ((selectTypeEqualsTwo) ? (getRoot().getContext().getResources().getColor(R.color.base_blue)) : (getRoot().getContext().getResources().getColor(R.color.font_base_color_new)));
                selectTypeEqualsTwoViewVISIBLEViewGONE = ((selectTypeEqualsTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x14 covers the NVR bit or invalidate-all; a null observable or null value again
        // gives false and GONE.
        if ((dirtyFlags & 0x14L) != 0) {



                if (hasNvrType != null) {
                    // read hasNvrType.get()
                    hasNvrTypeGet = hasNvrType.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hasNvrType.get())
                hasNvrTypeGetHasNvrTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(hasNvrTypeGet);
            if((dirtyFlags & 0x14L) != 0) {
                if(hasNvrTypeGetHasNvrTypeValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hasNvrType.get()) ? View.VISIBLE : View.GONE
                hasNvrTypeViewVISIBLEViewGONE = hasNvrTypeGetHasNvrTypeValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Mask 0x18 covers the IPC bit or invalidate-all, with the same null handling as the NVR
        // block.
        if ((dirtyFlags & 0x18L) != 0) {



                if (hasIpcType != null) {
                    // read hasIpcType.get()
                    hasIpcTypeGet = hasIpcType.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hasIpcType.get())
                hasIpcTypeGetHasIpcTypeValue = androidx.databinding.ViewDataBinding.safeUnbox(hasIpcTypeGet);
            if((dirtyFlags & 0x18L) != 0) {
                if(hasIpcTypeGetHasIpcTypeValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(hasIpcType.get()) ? View.VISIBLE : View.GONE
                hasIpcTypeViewVISIBLEViewGONE = hasIpcTypeGetHasIpcTypeValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Only groups flagged in this pass's snapshot write to their views, so changing hasNvrType
        // alone calls setVisibility on deviceNvr and nothing else.
        if ((dirtyFlags & 0x11L) != 0) {

            this.deviceCustom.setVisibility(hasCustomizeTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.deviceIpc.setVisibility(hasIpcTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.deviceNvr.setVisibility(hasNvrTypeViewVISIBLEViewGONE);
        }
        // All selection outputs are written together, so highlight color and marker always move as
        // one; tvToBeAdded gets a color here, but this binding never sets its visibility.
        if ((dirtyFlags & 0x12L) != 0) {

            this.deviceCustom.setTextColor(deviceCustomAndroidColorBaseBlueDeviceCustomAndroidColorFontBaseColorNew);
            this.deviceIpc.setTextColor(deviceIpcAndroidColorBaseBlueDeviceIpcAndroidColorFontBaseColorNew);
            this.deviceNvr.setTextColor(deviceNvrAndroidColorBaseBlueDeviceNvrAndroidColorFontBaseColorNew);
            this.mboundView2.setVisibility(selectTypeEqualsZeroViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(selectTypeEqualsOneViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(selectTypeEqualsTwoViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(selectTypeEqualsThreeViewVISIBLEViewGONE);
            this.tvToBeAdded.setTextColor(tvToBeAddedAndroidColorBaseBlueTvToBeAddedAndroidColorFontBaseColorNew);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
