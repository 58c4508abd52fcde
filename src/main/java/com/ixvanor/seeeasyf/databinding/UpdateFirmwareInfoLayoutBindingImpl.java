/*
 * Shows two observable version strings in an update-info layout, as a localized label, a space and
 * the value. Setting either field, or a change reported by a registered field, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object's lock and rewrites only the text views whose bit, or the invalidate-all bit, is set. The
 * constructor maps the root's views into an eight-slot array, passes them to the superclass and
 * calls invalidateAll, so the first pass fills both texts.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class UpdateFirmwareInfoLayoutBindingImpl extends UpdateFirmwareInfoLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 7 are filled by id lookup. Slots 0, 1 and 2 are not in this table; they hold
        // the root and the two version text views, whose tags the constructor resets.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.update_log, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public UpdateFirmwareInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 covers slots 0 to 7, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UpdateFirmwareInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields this binding can register, matching the local
        // ids 0 and 1 used by updateRegistration in the setters.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared on the root and on both bound text views once mapping is done, and
        // setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.newVersion.setTag(null);
        this.nowVersion.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings writes both version texts even
        // if no field has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than OR-ing them, because 0x4 alone already
                // enables both text branches: the masks 0x5 and 0x6 each include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An id other than these two returns false, which tells the caller this layout has no such
        // variable.
        if (128 == variableId) {
            setNewVersion((androidx.databinding.ObservableField) variable);
        }
        else if (131 == variableId) {
            setNowVersion((androidx.databinding.ObservableField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewVersion(@Nullable androidx.databinding.ObservableField<java.lang.String> newVersion) {
        // Registers the field at local id 0, so its later changes reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, newVersion);
        this.mNewVersion = newVersion;
        synchronized(this) {
            // Bit 0x1 is part of mask 0x5, so only the new-version text is rebuilt unless other
            // bits are also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Override
    public void setNowVersion(@Nullable androidx.databinding.ObservableField<java.lang.String> nowVersion) {
        // Registers the field at local id 1 and marks bit 0x2, which is part of mask 0x6, the one
        // that drives the current-version text.
        updateRegistration(1, nowVersion);
        this.mNowVersion = nowVersion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the id passed to updateRegistration: 0 for newVersion and 1 for
                // nowVersion.
                return onChangeNewVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNowVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewVersion(androidx.databinding.ObservableField<java.lang.String> newVersion, int fieldId) {
        // Only fieldId 0 marks the field dirty and returns true; any other id returns false and
        // leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNowVersion(androidx.databinding.ObservableField<java.lang.String> nowVersion, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that arrives during this
            // pass sets fresh bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> newVersion = mNewVersion;
        androidx.databinding.ObservableField<java.lang.String> nowVersion = mNowVersion;
        java.lang.String newVersionText = null;
        java.lang.String nowVersionText = null;

        // 0x5 is 0x1 | 0x4, so this runs when newVersion changed or everything was invalidated.
        // For example, dirtyFlags 0x2 gives 0x2 & 0x5 = 0, and the new-version text is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // read newVersion != null ? newVersion.get() : null
                java.lang.String newVersionGet = (newVersion) != (null) ? newVersion.get() : null;
                // read inOwnerView.context.getString(R.string.latest_firmware_version) + " " + newVersion.get()
                newVersionText = getRoot().getContext().getString(R.string.latest_firmware_version) + " " + newVersionGet;
        }
        // 0x6 is 0x2 | 0x4. For example, dirtyFlags 0x4 gives 0x4 & 0x6 = 4, so the
        // current-version text is rebuilt too.
        if ((dirtyFlags & 0x6L) != 0) {

                // read nowVersion != null ? nowVersion.get() : null
                java.lang.String nowVersionGet = (nowVersion) != (null) ? nowVersion.get() : null;
                // read inOwnerView.context.getString(R.string.current_firmware_version) + " " + nowVersion.get()
                nowVersionText = getRoot().getContext().getString(R.string.current_firmware_version) + " " + nowVersionGet;
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Uses the same mask as the block that built newVersionText, so the text is written
            // only when it was computed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.newVersion, newVersionText);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nowVersion, nowVersionText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): newVersion
        flag 1 (0x2L): nowVersion
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
