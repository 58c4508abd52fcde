/*
 * Fills the two version text views of the firmware upgrade info layout from two observable String
 * fields, each shown after a localized label. Setters and field-change callbacks only set bits in
 * mDirtyFlags and request a rebind; executeBindings takes and clears the bits and rebuilds just
 * the text whose bit is set. The list, title bar and other views are only located and held, never
 * written here.
 */
package com.ml.yunmonitord.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentFirmwareUpgradeInfoLayoutBindingImpl extends FragmentFirmwareUpgradeInfoLayoutBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 7 go to views found by id; slots 0 to 2 (root layout, current version, latest
        // version) are filled by mapBindings without this table.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.update_log, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.tv, 6);
        sViewsWithIds.put(R.id.fl, 7);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 latest-version field, 0x2 current-version field, 0x4 full refresh; -1 keeps
     * hasPendingBindings true until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentFirmwareUpgradeInfoLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFirmwareUpgradeInfoLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable fields, registered under local ids 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[7]
            , (android.support.v7.widget.AppCompatTextView) bindings[2]
            , (android.support.v7.widget.AppCompatTextView) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[3]
            , (android.support.v7.widget.AppCompatTextView) bindings[6]
            , (android.support.v7.widget.AppCompatTextView) bindings[4]
            );
        // The root ConstraintLayout is kept here because the parent class has no field for it.
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newVersion.setTag(null);
        this.nowVersion.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks 0x5 and 0x6, so this one bit rebuilds both texts.
                mDirtyFlags = 0x4L;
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
        // Ids match the ones each setter passes to notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if (64 == variableId) {
            setNewVersion((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (29 == variableId) {
            setNowVersion((android.databinding.ObservableField<java.lang.String>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setNewVersion(@Nullable android.databinding.ObservableField<java.lang.String> NewVersion) {
        // Local id 0 links this field's set() calls to onChangeNewVersion; the field is swapped
        // before the bit is set and the rebind requested.
        updateRegistration(0, NewVersion);
        this.mNewVersion = NewVersion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    public void setNowVersion(@Nullable android.databinding.ObservableField<java.lang.String> NowVersion) {
        updateRegistration(1, NowVersion);
        this.mNowVersion = NowVersion;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNewVersion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeNowVersion((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNewVersion(android.databinding.ObservableField<java.lang.String> NewVersion, int fieldId) {
        // Only fieldId 0 counts as a change; other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNowVersion(android.databinding.ObservableField<java.lang.String> NowVersion, int fieldId) {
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
            // Snapshot and reset under the lock so changes arriving mid-pass trigger their own
            // rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contextGetStringLatestFirmwareVersionNew_version_ = null;
        android.databinding.ObservableField<java.lang.String> newVersion = mNewVersion;
        android.databinding.ObservableField<java.lang.String> nowVersion = mNowVersion;
        java.lang.String nowVersionGet = null;
        java.lang.String newVersionGet = null;
        java.lang.String contextGetStringCurrentFirmwareVersionNowVersion_ = null;

        // Example: setNewVersion sets 0x1; 0x1 & 0x5 is nonzero so this block runs, while 0x1 &
        // 0x6 is zero and the current-version text is untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            if(newVersion != null) {
                // read newVersion.get()
                newVersionGet = newVersion.get();
            }
            // read (view.getContext().getString(R.string.latest_firmware_version)) + " " + (newVersion.get())
            contextGetStringLatestFirmwareVersionNew_version_ = getRoot().getContext().getString(R.string.latest_firmware_version) + " " + newVersionGet;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if(nowVersion != null) {
                // read nowVersion.get()
                nowVersionGet = nowVersion.get();
            }
            // read (view.getContext().getString(R.string.current_firmware_version)) + " " + (nowVersion.get())
            contextGetStringCurrentFirmwareVersionNowVersion_ = getRoot().getContext().getString(R.string.current_firmware_version) + " " + nowVersionGet;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.newVersion, contextGetStringLatestFirmwareVersionNew_version_);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nowVersion, contextGetStringCurrentFirmwareVersionNowVersion_);
        }
    }
}
