/*
 * Keeps one TextView in step with the areaName of the Country held inside an observable field.
 * setCountry registers the field as local field 0, marks bit 0x1 dirty and schedules a rebind. A
 * later whole-value change inside the field reaches onFieldChange, which sets the same bit.
 * executeBindings then snapshots and clears the flags, reads country.get().areaName when bit 0x1
 * or the invalidate-all bit 0x2 is set, and writes the name to the text view. All flag reads and
 * writes share the instance lock.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

/**
 * The bound text view shows the chosen country's name; with no country it is empty.
 */
public class FragmentCountryNewLayoutBindingImpl extends FragmentCountryNewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 has no id entry: mapBindings finds the bound text view through its binding tag
        // instead. Slots 2 to 5 come from these ids.
        sViewsWithIds.put(R.id.country_title, 2);
        sViewsWithIds.put(R.id.complete, 3);
        sViewsWithIds.put(R.id.country_rv, 4);
        sViewsWithIds.put(R.id.fl, 5);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): country
        flag 1 (0x2L): invalidate all
    flag mapping end*/

    public FragmentCountryNewLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the bound text view and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCountryNewLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable slot, which updateRegistration(0, ...) in
        // setCountry uses.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (com.ml.yunmonitord.view.TitleViewForSearch) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        // Clears the binding tag that located this view during mapBindings.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is invalidate-all here, because bit 0x1 belongs to country.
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
        // 65 is the same id that setCountry passes to notifyPropertyChanged. Any other id returns
        // false and changes nothing. A value that is not an ObservableField fails the cast with
        // ClassCastException.
        if (65 == variableId) {
            setCountry((android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country) {
        // Registers before storing, so the listener moves from any earlier field to this one.
        // Passing null just drops the old registration.
        updateRegistration(0, Country);
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the country property changed, then queues
        // executeBindings.
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the country field registered in setCountry.
                return onChangeCountry((android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountry(android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country, int fieldId) {
        // 0 is BR._all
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.iot.aep.sdk.IoTSmart.Country countryGet = null;
        java.lang.String countryAreaName = null;
        android.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> country = mCountry;

        // 0x3 covers country (0x1) and invalidate-all (0x2). Example: after only setCountry,
        // dirtyFlags is 0x1, and 0x1 & 0x3 = 1, so the name is re-read.
        if ((dirtyFlags & 0x3L) != 0) {
                // If the field is null or holds no Country, countryAreaName stays null, and null
                // is what setText receives.
                if (country != null) {
                    // read country.get()
                    countryGet = country.get();
                }
                if (countryGet != null) {
                    // read country.get().areaName
                    countryAreaName = countryGet.areaName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Uses the same mask, so the text is rewritten even when the name is null, and a null
            // name replaces any earlier one.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, countryAreaName);
        }
    }
}
