/*
 * Turns three Boolean observables into the look of the device-type selector. selectType decides
 * which of deviceIpc and deviceNvr is coloured base_blue, and which of the two plain views at
 * slots 2 and 4 is shown. hasNvrType and hasIpcType show or hide deviceNvr and deviceIpc. Setters
 * and observer callbacks set bits in mDirtyFlags (0x1 selectType, 0x2 hasNvrType, 0x4 hasIpcType,
 * 0x8 all) and request a rebind. executeBindings then takes and clears the flags under the lock
 * and writes only to the views whose inputs changed.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentDeviceListNewLayoutBindingImpl extends FragmentDeviceListNewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ID views use slots 5 to 12. Slots 1 to 4 hold the expression-driven views (deviceIpc at
        // 1, mboundView2 at 2, deviceNvr at 3, mboundView4 at 4), and slot 0 is the outermost
        // view, for 13 in all.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.sl, 6);
        sViewsWithIds.put(R.id.device_type, 7);
        sViewsWithIds.put(R.id.rv, 8);
        sViewsWithIds.put(R.id.no_data, 9);
        sViewsWithIds.put(R.id.no_data_im, 10);
        sViewsWithIds.put(R.id.retry_get_list, 11);
        sViewsWithIds.put(R.id.fl, 12);
    }
    /**
     * All bits start set, so hasPendingBindings is true from construction onward.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView4;

    public FragmentDeviceListNewLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceListNewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local observable slots (0, 1, 2), matching the slot numbers passed to
        // updateRegistration in the setters.
        super(bindingComponent, root, 3
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.AppCompatTextView) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[10]
            , (android.support.v7.widget.AppCompatTextView) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[6]
            , (com.ml.yunmonitord.view.TitleViewForDevice) bindings[5]
            );
        // Clears the tags on the views that are written in executeBindings.
        this.deviceIpc.setTag(null);
        this.deviceNvr.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, so the first pass can touch all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of each mask executeBindings tests (0x9, 0xa and 0xc), so a full
                // invalidate refreshes every bound view.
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
        // Ids 14, 108 and 30 are the ones the setters pass to notifyPropertyChanged; any other id
        // returns false. A value that is not an ObservableField fails the cast with
        // ClassCastException.
        if (14 == variableId) {
            setSelectType((ObservableField<Boolean>) variable);
        }
        else if (108 == variableId) {
            setHasNvrType((ObservableField<Boolean>) variable);
        }
        else if (30 == variableId) {
            setHasIpcType((ObservableField<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectType(@Nullable ObservableField<Boolean> SelectType) {
        // Moves the observer on local slot 0 to the new field, so later set calls on that field
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, SelectType);
        this.mSelectType = SelectType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding about the property change; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setHasNvrType(@Nullable ObservableField<Boolean> HasNvrType) {
        // Same pattern as setSelectType, using slot 1, dirty bit 0x2 and property id 108.
        updateRegistration(1, HasNvrType);
        this.mHasNvrType = HasNvrType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    public void setHasIpcType(@Nullable ObservableField<Boolean> HasIpcType) {
        // Same pattern using slot 2, dirty bit 0x4 and property id 30.
        updateRegistration(2, HasIpcType);
        this.mHasIpcType = HasIpcType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration; returning true asks the
        // base class to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectType((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeHasNvrType((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeHasIpcType((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectType(ObservableField<Boolean> SelectType, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that ObservableField.set reports; other ids are
            // ignored and cause no rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHasNvrType(ObservableField<Boolean> HasNvrType, int fieldId) {
        switch (fieldId) {
            // The same fieldId 0 rule applies; this sets the hasNvrType bit.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHasIpcType(ObservableField<Boolean> HasIpcType, int fieldId) {
        switch (fieldId) {
            // The same fieldId 0 rule applies; this sets the hasIpcType bit.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock, so a change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Boolean> selectType = mSelectType;
        ObservableField<Boolean> hasNvrType = mHasNvrType;
        ObservableField<Boolean> hasIpcType = mHasIpcType;
        int deviceIpcTextColor = 0;
        int deviceNvrTextColor = 0;
        int mboundView2Visibility = 0;
        int mboundView4Visibility = 0;
        int deviceNvrVisibility = 0;
        int deviceIpcVisibility = 0;
        boolean selectType1 = false;
        boolean hasNvrType1 = false;
        boolean hasIpcType1 = false;

        // 0x9 combines the selectType bit and the all bit.
        if ((dirtyFlags & 0x9L) != 0) {
                // read selectType.get()
                selectType1 = ViewDataBinding.safeUnbox(selectType != null ? selectType.get() : null);
            if((dirtyFlags & 0x9L) != 0) {
                if(selectType1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
            }
                // read selectType ? View.VISIBLE : View.GONE
                mboundView2Visibility = selectType1 ? View.VISIBLE : View.GONE;
                // read selectType ? context.getColor(R.color.base_blue) : context.getColor(R.color.font_base_color_new)
                deviceIpcTextColor = ((selectType1) ? (getRoot().getContext().getColor(R.color.base_blue)) : (getRoot().getContext().getColor(R.color.font_base_color_new)));
                // read selectType ? View.GONE : View.VISIBLE
                mboundView4Visibility = selectType1 ? View.GONE : View.VISIBLE;
                // read selectType ? context.getColor(R.color.font_base_color_new) : context.getColor(R.color.base_blue)
                deviceNvrTextColor = ((selectType1) ? (getRoot().getContext().getColor(R.color.font_base_color_new)) : (getRoot().getContext().getColor(R.color.base_blue)));
        }
        // 0xa combines the hasNvrType bit and the all bit; when the value is false, deviceNvr
        // becomes GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                // read hasNvrType.get()
                hasNvrType1 = ViewDataBinding.safeUnbox(hasNvrType != null ? hasNvrType.get() : null);
            if((dirtyFlags & 0xaL) != 0) {
                if(hasNvrType1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read hasNvrType ? View.VISIBLE : View.GONE
                deviceNvrVisibility = hasNvrType1 ? View.VISIBLE : View.GONE;
        }
        // 0xc combines the hasIpcType bit and the all bit.
        if ((dirtyFlags & 0xcL) != 0) {
                // read hasIpcType.get()
                hasIpcType1 = ViewDataBinding.safeUnbox(hasIpcType != null ? hasIpcType.get() : null);
            if((dirtyFlags & 0xcL) != 0) {
                if(hasIpcType1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // read hasIpcType ? View.VISIBLE : View.GONE
                deviceIpcVisibility = hasIpcType1 ? View.VISIBLE : View.GONE;
        }
        // Writes are grouped by the same masks. For example, flags of only 0x4 from setHasIpcType
        // change deviceIpc's visibility and leave the colours and the slot-2 and slot-4 views as
        // they are.
        if ((dirtyFlags & 0x9L) != 0) {
            this.deviceIpc.setTextColor(deviceIpcTextColor);
            this.deviceNvr.setTextColor(deviceNvrTextColor);
            this.mboundView2.setVisibility(mboundView2Visibility);
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.deviceIpc.setVisibility(deviceIpcVisibility);
        }
        // Only a hasNvrType change or a full invalidate touches deviceNvr's visibility.
        if ((dirtyFlags & 0xaL) != 0) {
            this.deviceNvr.setVisibility(deviceNvrVisibility);
        }
    }
}
