/*
 * Drives the device list header from three observable Booleans: selectType picks the colors of the
 * IPC and NVR labels and which of two indicator views shows, while hasIpcType and hasNvrType show
 * each label and together decide whether the type bar shows at all. Each setter registers its
 * field in its own slot and marks one dirty bit (0x1, 0x2 or 0x4), and invalidateAll uses 0x8.
 * onFieldChange routes ObservableField notifications to the same bits. executeBindings takes the
 * flags under the lock, recomputes only the values whose masks match, and writes each view only
 * when one of its inputs changed.
 */
package com.ixvanor.seeeasyf.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class I8hDeviceListLayoutBindingImpl extends I8hDeviceListLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView3;
    @NonNull
    private final View mboundView5;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots 6 to 10 hold views that are only exposed as fields. Slots 0 to 5 are those whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.sl, 7);
        sViewsWithIds.put(R.id.tv, 8);
        sViewsWithIds.put(R.id.no_data, 9);
        sViewsWithIds.put(R.id.no_data_im, 10);
    }

    public I8hDeviceListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, covering slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private I8hDeviceListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed slots: selectType in slot 0, hasNvrType in slot 1 and
        // hasIpcType in slot 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3, (androidx.appcompat.widget.AppCompatTextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[4], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[10], (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7], (com.ixvanor.seeeasyf.view.TitleViewForDeviceI8H) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[8]);
        this.deviceIpc.setTag(null);
        this.deviceNvr.setTag(null);
        this.deviceType.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (View) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside every mask used by executeBindings (0x9, 0xa, 0xc, 0xe), so a full
            // pass recomputes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged. An
        // unknown id returns false.
        if (180 == variableId) {
            setSelectType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (87 == variableId) {
            setHasNvrType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else if (86 == variableId) {
            setHasIpcType((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelectType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> SelectType) {
        // Replaces the listener in slot 0. A new ObservableField is watched from now on and the
        // old one is no longer watched.
        updateRegistration(0, SelectType);
        this.selectType = SelectType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(180);
        super.requestRebind();
    }

    @Override
    public void setHasNvrType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> HasNvrType) {
        updateRegistration(1, HasNvrType);
        this.hasNvrType = HasNvrType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setHasIpcType(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> HasIpcType) {
        updateRegistration(2, HasIpcType);
        this.hasIpcType = HasIpcType;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot given to updateRegistration, so the slot numbers and these
        // cases must stay in step.
        switch (localFieldId) {
            case 0:
                return onChangeSelectType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1:
                return onChangeHasNvrType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2:
                return onChangeHasIpcType((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSelectType(androidx.databinding.ObservableField<java.lang.Boolean> SelectType, int fieldId) {
        // ObservableField reports a set with field id 0, so only that id marks the field dirty.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasNvrType(androidx.databinding.ObservableField<java.lang.Boolean> HasNvrType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHasIpcType(androidx.databinding.ObservableField<java.lang.Boolean> HasIpcType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> selectType = this.selectType;
        androidx.databinding.ObservableField<java.lang.Boolean> hasNvrType = this.hasNvrType;
        androidx.databinding.ObservableField<java.lang.Boolean> hasIpcType = this.hasIpcType;
        int deviceTypeVisibility = 0;
        int deviceNvrTextColor = 0;
        int deviceIpcTextColor = 0;
        int mboundView3Visibility = 0;
        int mboundView5Visibility = 0;
        boolean hasNvrTypeGet = false;
        int deviceNvrVisibility = 0;
        java.lang.Boolean hasIpcTypeGet = null;
        boolean hasIpcTypeGetb = false;
        int deviceIpcVisibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // read selectType.get()
            boolean selectTypeGet = ViewDataBinding.safeUnbox(selectType != null ? selectType.get() : null);
            if ((dirtyFlags & 0x9L) != 0) {
                if (selectTypeGet) {
                    dirtyFlags |= 0x82a0L;
                } else {
                    dirtyFlags |= 0x4150L;
                }
            }
            Resources resources = getRoot().getContext().getResources();
            deviceNvrTextColor = selectTypeGet ? resources.getColor(R.color.font_base_color_new) : resources.getColor(R.color.base_blue);
            mboundView3Visibility = selectTypeGet ? View.VISIBLE : View.GONE;
            mboundView5Visibility = selectTypeGet ? View.GONE : View.VISIBLE;
            deviceIpcTextColor = selectTypeGet ? resources.getColor(R.color.base_blue) : resources.getColor(R.color.font_base_color_new);
        }
        // hasNvrType is also read when only hasIpcType changed (0xe), because the type bar needs
        // both values. For flags 0x4 the 0xa test fails, so deviceNvr's own visibility is left
        // untouched.
        if ((dirtyFlags & 0xeL) != 0) {
            // read hasNvrType.get()
            hasNvrTypeGet = ViewDataBinding.safeUnbox(hasNvrType != null ? hasNvrType.get() : null);
            if ((dirtyFlags & 0xaL) != 0) {
                if (hasNvrTypeGet) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (hasNvrTypeGet) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                deviceNvrVisibility = hasNvrTypeGet ? View.VISIBLE : View.GONE;
            }
        }
        // Runs when hasIpcType changed or everything was invalidated. A null field gives false,
        // which hides deviceIpc.
        if ((dirtyFlags & 0xcL) != 0) {
            if (hasIpcType != null) {
                // read hasIpcType.get()
                hasIpcTypeGet = hasIpcType.get();
            }
            hasIpcTypeGetb = ViewDataBinding.safeUnbox(hasIpcTypeGet);
            if ((dirtyFlags & 0xcL) != 0) {
                if (hasIpcTypeGetb) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            deviceIpcVisibility = hasIpcTypeGetb ? View.VISIBLE : View.GONE;
        }
        // Bit 0x40000 is set only when hasNvrType read false during this pass. It rereads
        // hasIpcType so the OR below is correct even when the 0xc section was skipped. For flags
        // 0x2 with hasNvrType false and hasIpcType true, hasIpcTypeGetb becomes true here and the
        // type bar stays visible.
        if ((dirtyFlags & 0x40000L) != 0) {
            // read hasIpcType.get()
            hasIpcTypeGetb = ViewDataBinding.safeUnbox(hasIpcType != null ? hasIpcType.get() : hasIpcTypeGet);
            if ((dirtyFlags & 0xcL) != 0) {
                if (hasIpcTypeGetb) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // the type selector is shown when either device type is present
            boolean hasAnyType = hasNvrTypeGet || hasIpcTypeGetb;
            if ((dirtyFlags & 0xeL) != 0) {
                if (hasAnyType) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            deviceTypeVisibility = hasAnyType ? View.VISIBLE : View.GONE;
        }

        // Color and indicator writes depend only on selectType, so a change to either has flag
        // does not repaint them.
        if ((dirtyFlags & 0x9L) != 0) {
            this.deviceIpc.setTextColor(deviceIpcTextColor);
            this.deviceNvr.setTextColor(deviceNvrTextColor);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView5.setVisibility(mboundView5Visibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.deviceIpc.setVisibility(deviceIpcVisibility);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.deviceNvr.setVisibility(deviceNvrVisibility);
        }
        // The type bar is rewritten when any of the three variables changed except selectType
        // alone, because its value depends only on the two has flags.
        if ((dirtyFlags & 0xeL) != 0) {
            this.deviceType.setVisibility(deviceTypeVisibility);
        }
    }
}
