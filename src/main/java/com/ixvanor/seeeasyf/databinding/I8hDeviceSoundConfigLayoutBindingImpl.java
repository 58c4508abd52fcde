/*
 * Binds a sound settings layout to two observable integers, mic and trumpet, and shows each one as
 * a percentage label and a seek bar position. Setters and field-change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, then updates only the views whose bit, or the full-refresh bit 0x4, was set. Bit 0x1 and
 * registration slot 0 belong to mic, and bit 0x2 and slot 1 belong to trumpet, so the setters,
 * onFieldChange and executeBindings must keep that pairing.
 */
package com.ixvanor.seeeasyf.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvanor.seeeasyf.R;

public class I8hDeviceSoundConfigLayoutBindingImpl extends I8hDeviceSoundConfigLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array: title and the mic and trumpet containers
        // and labels take slots 5 to 9, while slots 0 to 4 are filled from the layout's tagged
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.mic_cl, 6);
        sViewsWithIds.put(R.id.mic_tv, 7);
        sViewsWithIds.put(R.id.trumpet_cl, 8);
        sViewsWithIds.put(R.id.trumpet_tv, 9);
    }

    public I8hDeviceSoundConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slots 0 through 9, and 9 is the highest index the private constructor
        // reads.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private I8hDeviceSoundConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registration slots, matching slots 0 and 1 used by
        // updateRegistration in setMic and setTrumpet.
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
        // Clears the tags that located these bound views during mapBindings.
        this.micTv2.setTag(null);
        this.root.setTag(null);
        this.seekbarMic.setTag(null);
        this.seekbarTrumpet.setTag(null);
        this.trumpetTv2.setTag(null);
        setRootTag(root);
        // Field initializers have already run by this point, so the full-refresh bit 0x4 replaces
        // the all-ones starting value and the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-refresh bit alone already selects
                // every update in executeBindings.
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
        // Unknown ids return false so the caller can tell that nothing was set; a value of the
        // wrong type fails at the cast.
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
        // Moves registration slot 0 to the new field so later set calls on it reach onFieldChange;
        // passing null leaves the slot with nothing to watch.
        updateRegistration(0, Mic);
        this.mMic = Mic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }
    @Override
    public void setTrumpet(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Trumpet) {
        updateRegistration(1, Trumpet);
        this.mTrumpet = Trumpet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(246);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, 0 for mic and 1 for trumpet; any other slot
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMic((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTrumpet((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMic(androidx.databinding.ObservableField<java.lang.Integer> MicObj, int fieldId) {
        // Field id 0 is the id sent when the field's whole value changes, which is what
        // ObservableField reports on set; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTrumpet(androidx.databinding.ObservableField<java.lang.Integer> TrumpetObj, int fieldId) {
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
            // Copies and clears the flags in one locked step, so changes that arrive during the
            // pass set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String micMicandroidStringInt = null;
        int MicGet = 0;
        androidx.databinding.ObservableField<java.lang.Integer> Mic = mMic;
        java.lang.String trumpetTrumpetandroidStringInt = null;
        int TrumpetInt0 = 0;
        androidx.databinding.ObservableField<java.lang.Integer> Trumpet = mTrumpet;
        java.lang.Integer MicGet2 = null;
        java.lang.Integer TrumpetGet2 = null;

        // 0x5 is the mic bit plus the full-refresh bit. A null field or null value unboxes to 0
        // and gives "0%"; a value of 35 gives progress 35 and the text "35%".
        if ((dirtyFlags & 0x5L) != 0) {

                if (Mic != null) {
                    // read Mic.get()
                    MicGet2 = Mic.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Mic.get())
                MicGet = androidx.databinding.ViewDataBinding.safeUnbox(MicGet2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Mic.get())+ "%"
                micMicandroidStringInt = java.lang.String.valueOf(MicGet)  + ("%");
        }
        // Works like the mic branch with mask 0x6, which is the trumpet bit plus full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

                if (Trumpet != null) {
                    // read Trumpet.get()
                    TrumpetGet2 = Trumpet.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(Trumpet.get())
                TrumpetInt0 = androidx.databinding.ViewDataBinding.safeUnbox(TrumpetGet2);
                // read androidx.databinding.ViewDataBinding.safeUnbox(Trumpet.get())+ "%"
                trumpetTrumpetandroidStringInt = java.lang.String.valueOf(TrumpetInt0)  + ("%");
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // The label and the seek bar get the same unboxed number, so they stay in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.micTv2, micMicandroidStringInt);
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarMic, MicGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarTrumpet, TrumpetInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.trumpetTv2, trumpetTrumpetandroidStringInt);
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
