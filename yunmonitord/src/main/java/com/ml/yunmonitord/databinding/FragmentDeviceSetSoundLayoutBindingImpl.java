/*
 * Keeps two seek bars and their percent labels in step with two observable integers, mic and
 * trumpet. Each setter registers its observable in its own slot (0 for mic, 1 for trumpet), sets
 * that slot's dirty bit and requests a rebind. A change event from either observable sets the same
 * bit. executeBindings takes and clears the bits under the lock, then updates only the pair whose
 * own bit, or the invalidateAll bit 0x4, is set.
 */
package com.ml.yunmonitord.databinding;

import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.ml.yunmonitord.R;

public class FragmentDeviceSetSoundLayoutBindingImpl extends FragmentDeviceSetSoundLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no expressions take slots 5 to 9. Slots 0 to 4 hold the root and
        // the four bound views.
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.mic_cl, 6);
        sViewsWithIds.put(R.id.mic_tv, 7);
        sViewsWithIds.put(R.id.trumpet_cl, 8);
        sViewsWithIds.put(R.id.trumpet_tv, 9);
    }

    public FragmentDeviceSetSoundLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates ten slots in all, filled by walking the view tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceSetSoundLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 observable slots. The casts must line up with the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 2
            , (android.support.constraint.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.SeekBar) bindings[4]
            , (com.ml.yunmonitord.view.TitleViewForStandard) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags that mapping used on the five bound views, root included.
        this.micTv2.setTag(null);
        this.root.setTag(null);
        this.seekbarMic.setTag(null);
        this.seekbarTrumpet.setTag(null);
        this.trumpetTv2.setTag(null);
        setRootTag(root);
        // Schedules a first pass with only bit 0x4. Both the 0x5 and the 0x6 masks include that
        // bit, so both pairs get set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit is set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 38 goes to setMic and 88 goes to setTrumpet. Any other id returns false and stores
     * nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (38 == variableId) {
            setMic((ObservableField<Integer>) variable);
        }
        else if (88 == variableId) {
            setTrumpet((ObservableField<Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMic(@Nullable ObservableField<Integer> Mic) {
        // Moves the slot 0 listener to the new observable, so later set() calls on it reach
        // onChangeMic.
        updateRegistration(0, Mic);
        this.mMic = Mic;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setTrumpet(@Nullable ObservableField<Integer> Trumpet) {
        // Moves the slot 1 listener the same way, so later trumpet changes reach onChangeTrumpet.
        updateRegistration(1, Trumpet);
        this.mTrumpet = Trumpet;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    /**
     * Routes slot 0 to the mic handler and slot 1 to the trumpet handler. Other slots report no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMic((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeTrumpet((ObservableField<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object change events (fieldId 0) mark bit 0x1 and ask for a rebind. Any other
     * field id returns false.
     */
    private boolean onChangeMic(ObservableField<Integer> Mic, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for trumpet, using bit 0x2.
     */
    private boolean onChangeTrumpet(ObservableField<Integer> Trumpet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each field once into locals, so a setter that runs during the pass only affects the
     * next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so bits set concurrently are kept for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String trumpetGetIntegerToStringPercent = null;
        java.lang.String micGetIntegerToStringPercent = null;
        android.databinding.ObservableField<java.lang.Integer> mic = mMic;
        int micGetInteger = 0;
        int trumpetGetInteger = 0;
        java.lang.Integer mic1 = null;
        android.databinding.ObservableField<java.lang.Integer> trumpet = mTrumpet;
        java.lang.Integer trumpet1 = null;

        // 0x5 covers mic (0x1) and invalidateAll (0x4). For example, mic holding 45 gives
        // micGetInteger 45 and the text "45%". A null observable or a null value unboxes to 0 and
        // gives "0%".
        if ((dirtyFlags & 0x5L) != 0) {

                if (mic != null) {
                    // read mic.get()
                    mic1 = mic.get();
                }

                // read safeUnbox(mic.get())
                micGetInteger = ViewDataBinding.safeUnbox(mic1);
                // read mic.get() + "%"
                micGetIntegerToStringPercent = java.lang.String.valueOf(micGetInteger) + "%";
        }
        // 0x6 covers trumpet (0x2) and invalidateAll. The trumpet value goes through the same
        // unboxing and percent text.
        if ((dirtyFlags & 0x6L) != 0) {

                if (trumpet != null) {
                    // read trumpet.get()
                    trumpet1 = trumpet.get();
                }

                // read safeUnbox(trumpet.get())
                trumpetGetInteger = ViewDataBinding.safeUnbox(trumpet1);
                // read trumpet.get() + "%"
                trumpetGetIntegerToStringPercent = java.lang.String.valueOf(trumpetGetInteger) + "%";
        }
        // Views are written only for the side whose bits are set, so a mic change leaves the
        // trumpet views as they are.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.micTv2, micGetIntegerToStringPercent);
            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarMic, micGetInteger);
        }
        // The trumpet bar and label get the same number, so after this pass the text matches the
        // bar.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbarTrumpet, trumpetGetInteger);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.trumpetTv2, trumpetGetIntegerToStringPercent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mic
        flag 1 (0x2L): trumpet
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
