/*
 * Shows the area name of an observed country in tv4 and keeps it current. setCountry registers the
 * field in slot 0 and sets bit 0x1, and later set calls on the field arrive through
 * onChangeCountry and set the same bit. executeBindings takes the flags and reads the country's
 * areaName. It passes that name through Utils.taiWanName and writes the result to tv4. The other
 * views are only located and exposed, never bound.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class SelectCountryLayoutBindingImpl extends SelectCountryLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no expressions are found by id and placed in slots 2 to 9. Slot 0 holds the
        // root and slot 1 holds tv4.
        sViewsWithIds.put(R.id.country_title, 2);
        sViewsWithIds.put(R.id.tv1, 3);
        sViewsWithIds.put(R.id.tv2, 4);
        sViewsWithIds.put(R.id.tv3, 5);
        sViewsWithIds.put(R.id.tv5, 6);
        sViewsWithIds.put(R.id.country_rv, 7);
        sViewsWithIds.put(R.id.complete, 8);
        sViewsWithIds.put(R.id.fl, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Holds the pending-update bits: 0x1 for the country and 0x2 for a full rebind. Starting at -1
     * keeps hasPendingBindings true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public SelectCountryLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SelectCountryLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes tv4 and slot 6 becomes tv5, which matches sViewsWithIds. There, tv5 is
        // mapped to 6, and tv4 is absent because it is bound.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ixvanor.seeeasyf.view.TitleViewForSearch) bindings[2]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the markers on the two bound views. setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        this.tv4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, because executeBindings tests the mask 0x3, which
                // includes it.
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
        // 53 is the country variable id, the same one sent by notifyPropertyChanged. Any other id
        // returns false.
        if (53 == variableId) {
            setCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountry(@Nullable androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country) {
        // Moves the change listener to the new field, or drops it for null, before storing the
        // field and scheduling a pass.
        updateRegistration(0, Country);
        this.country = Country;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCountry((androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCountry(androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> Country, int fieldId) {
        // Only the whole-value notification (id 0) that set sends marks the country as changed.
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
        // Swaps the flags to 0 under the lock, so a change made during the pass schedules another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.aliyun.iot.aep.sdk.IoTSmart.Country countryGet = null;
        java.lang.String CountryGetAreaName = null;
        androidx.databinding.ObservableField<com.aliyun.iot.aep.sdk.IoTSmart.Country> country = this.country;

        // A null field, a null country or a null areaName all pass null to Utils.taiWanName, and
        // its result is shown as returned.
        if ((dirtyFlags & 0x3L) != 0) {



                    countryGet = null;
                    if (country != null) {
                        countryGet = country.get();
                    }


                    if (countryGet != null) {
                        CountryGetAreaName = countryGet.areaName;
                    }

                    CountryGetAreaName = com.ixvanor.seeeasyf.util.Utils.taiWanName(CountryGetAreaName);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses the same 0x3 mask as the read, so tv4 never receives the unset initial null
            // from a skipped read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, CountryGetAreaName);
        }
    }
}
