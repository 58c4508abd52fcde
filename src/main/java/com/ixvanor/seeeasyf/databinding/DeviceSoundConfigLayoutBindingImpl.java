/*
 * Keeps two sound-level views in step with two observable integer fields: the mic value drives one
 * SeekBar and its percent label, and the trumpet value drives the other pair. Setting a field
 * through setMic or setTrumpet, or a later set() on the field itself, ORs a bit into mDirtyFlags
 * and asks for a rebind. executeBindings then takes those bits and pushes only the changed values
 * to the views. invalidateAll sets a separate bit that refreshes both pairs at once, and the
 * constructor calls it so the first pass fills every view.
 */
package com.ixvanor.seeeasyf.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;

public class DeviceSoundConfigLayoutBindingImpl extends DeviceSoundConfigLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that are only referenced get indices 5 to 9, after the bound views at 0 to 4, so
        // mapBindings is sized 10 to hold all of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.mic_cl, 6);
        sViewsWithIds.put(R.id.mic_tv, 7);
        sViewsWithIds.put(R.id.trumpet_cl, 8);
        sViewsWithIds.put(R.id.trumpet_tv, 9);
    }

    public DeviceSoundConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceSoundConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots, matching the updateRegistration indices 0 and 1
        // used by setMic and setTrumpet.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );

        // Clears the tags that marked the bound views once they have been located, leaving only
        // the root tag set by setRootTag.
        this.micTv2.setTag(null);
        this.root.setTag(null);
        this.seekbarMic.setTag(null);
        this.seekbarTrumpet.setTag(null);
        this.trumpetTv2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: bit 0x4 alone matches both masks
                // 0x5 and 0x6 in executeBindings, so both pairs are rebound.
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
        // Any other id returns false, so the caller can tell the variable was not taken; a value
        // of the wrong type fails at the cast.
        if (116 == variableId) {
            setMic((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (246 == variableId) {
            setTrumpet((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMic(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Mic) {
        // Moves change tracking from the old field to the new one in slot 0, so later set() calls
        // on the field reach onFieldChange.
        updateRegistration(0, Mic);
        this.mic = Mic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setTrumpet(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Trumpet) {
        updateRegistration(1, Trumpet);
        this.trumpet = Trumpet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMic((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTrumpet((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMic(androidx.databinding.ObservableField<java.lang.Integer> Mic, int fieldId) {
        // fieldId 0 is the id an ObservableField reports for its whole value; any other id returns
        // false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrumpet(androidx.databinding.ObservableField<java.lang.Integer> Trumpet, int fieldId) {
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
            // Reading and zeroing the flags in one locked step means a change that arrives while
            // views are being set leaves a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Integer> mic = this.mic;
        int MicVal = 0;
        java.lang.String micProgressText = null;
        androidx.databinding.ObservableField<java.lang.Integer> trumpet = this.trumpet;
        int TrumpetVal = 0;
        java.lang.String trumpetProgressText = null;

        // Mask 0x5 is the mic bit or the full-invalidation bit. Example: mic holding 37 gives
        // MicVal 37 and the label "37%"; a null field or a null value gives 0 and "0%".
        if ((dirtyFlags & 0x5L) != 0) {
                    // read Mic.get(), a missing value counts as 0
                    MicVal = safeUnbox(mic != null ? mic.get() : null);

                    micProgressText = java.lang.String.valueOf(MicVal) + "%";
        }
        if ((dirtyFlags & 0x6L) != 0) {
                    // read Trumpet.get(), a missing value counts as 0
                    TrumpetVal = safeUnbox(trumpet != null ? trumpet.get() : null);

                    trumpetProgressText = java.lang.String.valueOf(TrumpetVal) + "%";
        }
        // Views are written only after all values are read, and each pair only when its own mask
        // matched, so an untouched pair keeps its current text and progress.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.micTv2, micProgressText);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarMic, MicVal);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarTrumpet, TrumpetVal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trumpetTv2, trumpetProgressText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mic
        flag 1 (0x2L): trumpet
        flag 2 (0x4L): null
    flag mapping end*/
}
