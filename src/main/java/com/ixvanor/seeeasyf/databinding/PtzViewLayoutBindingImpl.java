/*
 * Connects ptz_view_layout's views to the binding and keeps two texts in step with observables.
 * Speed is shown in the TextView at slot 10, and preset is shown in presetEt and written back from
 * it as the user types. Each setter registers its observable under a local field index, sets one
 * dirty bit and requests a rebind, and onFieldChange maps change events to the same bits.
 * executeBindings takes and clears the flags under the lock and then updates only the views whose
 * bits are set. Bit 0x10 comes only from invalidateAll, and it installs the text watcher for the
 * reverse direction.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.BR;
import com.ixvanor.seeeasyf.R;

public class PtzViewLayoutBindingImpl extends PtzViewLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each value is a slot in the bindings array; 10 is absent because that TextView is
        // reached through its binding tag, not an id.
        sViewsWithIds.put(R.id.delete, 1);
        sViewsWithIds.put(R.id.diaphragm_add, 2);
        sViewsWithIds.put(R.id.diaphragm_reduce, 3);
        sViewsWithIds.put(R.id.dropdown, 4);
        sViewsWithIds.put(R.id.focus_add, 5);
        sViewsWithIds.put(R.id.focus_reduce, 6);
        sViewsWithIds.put(R.id.preset_et, 7);
        sViewsWithIds.put(R.id.ptz, 8);
        sViewsWithIds.put(R.id.seekbar, 9);
        sViewsWithIds.put(R.id.set, 11);
        sViewsWithIds.put(R.id.transfer, 12);
        sViewsWithIds.put(R.id.zoom_add, 13);
        sViewsWithIds.put(R.id.zoom_reduce, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    // Inverse binding: text typed into presetEt goes back into Preset
    private androidx.databinding.InverseBindingListener presetAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads presetEt's current text as a String; if no preset observable has been set yet,
            // the edit stays only in the view.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(presetEt);
            androidx.databinding.ObservableField<java.lang.String> preset = mPreset;
            if (preset != null) {
                // ObservableField.set notifies listeners, which reaches onChangePreset and marks
                // bit 0x4, so a rebind follows; TextViewBindingAdapter.setText then finds the same
                // text and leaves presetEt alone, which stops the edit from looping.
                preset.set(callbackArg_0);
            }
        }
    };

    public PtzViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 0 for the root and 1 to 14 for the views, including slot 10, which has no id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PtzViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 local fields, one per observable variable, matching the indices 0 to 3 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (com.ixvanor.seeeasyf.view.PTZPositionView) bindings[8]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 10 has its tag cleared like the root; its text is set only from speed in
        // executeBindings.
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It is the only bit that installs the text watcher,
                // and through the masks 0x11 and 0x14 it also refreshes both texts; right after
                // construction the flags are 0x10, so all three updates run.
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
        // Each branch casts without a check, so a variable that is not an ObservableField throws
        // here. An unknown id returns false, which tells the caller the variable is not on this
        // layout.
        if (BR.speed == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.type == variableId) {
            setType((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.preset == variableId) {
            setPreset((androidx.databinding.ObservableField<java.lang.String>) variable);
        }
        else if (BR.wifi == variableId) {
            setWifi((androidx.databinding.ObservableField<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.String> Speed) {
        // Registers Speed under local field 0 and drops any earlier observable at that index, so
        // later set() calls on this one reach onFieldChange case 0.
        updateRegistration(0, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            // The OR keeps bits already pending from other setters, so several changes made before
            // one rebind are applied together.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that the speed variable changed; requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.speed);
        super.requestRebind();
    }
    public void setType(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Type) {
        // Same steps as setSpeed, using local field 1 and bit 0x2.
        updateRegistration(1, Type);
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public void setPreset(@Nullable androidx.databinding.ObservableField<java.lang.String> Preset) {
        // Local field 2 and bit 0x4; the bit later refreshes presetEt from the new observable's
        // value.
        updateRegistration(2, Preset);
        this.mPreset = Preset;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.preset);
        super.requestRebind();
    }
    public void setWifi(@Nullable androidx.databinding.ObservableField<java.lang.Boolean> Wifi) {
        // Local field 3 and bit 0x8, following the same order as the other setters.
        updateRegistration(3, Wifi);
        this.mWifi = Wifi;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.wifi);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration, so each case must match its
        // setter's index; an unmatched id returns false and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeType((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangePreset((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeWifi((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.String> Speed, int fieldId) {
        // ObservableField reports a set() with BR._all, so a new speed value lands here and marks
        // bit 0x1; other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeType(androidx.databinding.ObservableField<java.lang.Integer> Type, int fieldId) {
        // A change inside the type observable marks bit 0x2, the same bit setType uses.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreset(androidx.databinding.ObservableField<java.lang.String> Preset, int fieldId) {
        // Catches both app code and presetAttrChanged calling set() on the preset observable, and
        // marks bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeWifi(androidx.databinding.ObservableField<java.lang.Boolean> Wifi, int fieldId) {
        // Marks bit 0x8 for a change inside the wifi observable.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and then zeroes the flags under the lock, so changes made while the views update
        // set new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> speed = this.mSpeed;
        java.lang.String speedGet = null;
        // 0x11 means bit 0x1 (speed changed) or 0x10 (full rebind); for example, flags of 0x4 skip
        // this read and the speed view keeps its text.
        if ((dirtyFlags & 0x11L) != 0) {
            // A null observable leaves speedGet null, which setText shows as empty text.
            if (speed != null) {
                speedGet = speed.get();
            }
        }
        androidx.databinding.ObservableField<java.lang.String> preset = this.mPreset;
        java.lang.String presetGet = null;
        // 0x14 means bit 0x4 (preset changed) or the full-rebind bit.
        if ((dirtyFlags & 0x14L) != 0) {
            if (preset != null) {
                presetGet = preset.get();
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, speedGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The adapter skips the call when the text is unchanged, so the cursor in presetEt is
            // not reset after the user's own edit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.presetEt, presetGet);
        }
        // Setters and field changes never set 0x10, so only a full rebind attaches the watcher
        // that feeds presetAttrChanged.
        if ((dirtyFlags & 0x10L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.presetEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, presetAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
