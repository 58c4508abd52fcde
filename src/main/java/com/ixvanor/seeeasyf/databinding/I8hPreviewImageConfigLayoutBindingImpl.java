/*
 * Drives the numeric readouts of an image settings screen: five observable integers (chroma,
 * contrast, luminance, saturability, speed) are each shown as text in a matching view. Each setter
 * stores its field, registers a listener in the slot equal to its index, sets its own dirty bit
 * and requests a rebind, and a later set on that field comes back through onFieldChange to the
 * same bit. executeBindings takes and clears the bits under the lock and hands each field to
 * bindValue, which writes only fields whose own bit or the 0x20 full-refresh bit is set. The 22
 * id-bearing views are found once in the constructor.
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

public class I8hPreviewImageConfigLayoutBindingImpl extends I8hPreviewImageConfigLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the slot the constructor casts below; slot 0 is the root, so mapBindings
     * needs 23 entries, and any change here must keep the cast order in step.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.chroma_cl, 1);
        sViewsWithIds.put(R.id.chroma_tv, 2);
        sViewsWithIds.put(R.id.chroma_tv2, 3);
        sViewsWithIds.put(R.id.contrast_cl, 4);
        sViewsWithIds.put(R.id.contrast_tv, 5);
        sViewsWithIds.put(R.id.contrast_tv2, 6);
        sViewsWithIds.put(R.id.luminance_cl, 7);
        sViewsWithIds.put(R.id.luminance_tv, 8);
        sViewsWithIds.put(R.id.luminance_tv2, 9);
        sViewsWithIds.put(R.id.restore_default, 10);
        sViewsWithIds.put(R.id.root, 11);
        sViewsWithIds.put(R.id.root2, 12);
        sViewsWithIds.put(R.id.saturability_cl, 13);
        sViewsWithIds.put(R.id.saturability_tv, 14);
        sViewsWithIds.put(R.id.saturability_tv2, 15);
        sViewsWithIds.put(R.id.seekbar_chroma, 16);
        sViewsWithIds.put(R.id.seekbar_contrast, 17);
        sViewsWithIds.put(R.id.seekbar_luminance, 18);
        sViewsWithIds.put(R.id.seekbar_saturability, 19);
        sViewsWithIds.put(R.id.speed, 20);
        sViewsWithIds.put(R.id.title, 21);
        sViewsWithIds.put(R.id.video, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public I8hPreviewImageConfigLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private I8hPreviewImageConfigLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 listener slots, one per observable variable, numbered as in the setters and in
        // onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.SeekBar) bindings[16]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.SeekBar) bindings[18]
            , (android.widget.SeekBar) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[21]
            , (com.i8h.ipconnection.view.I8hPlayLayout) bindings[22]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 sits above the five variable bits, so it forces every readout without
                // marking any single variable as changed.
                mDirtyFlags = 0x20L;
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
        // Ids outside the five numeric variables return false so the caller knows this layout
        // ignored them.
        boolean variableSet = true;
        if (BR.chroma == variableId) {
            setChroma((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.contrast == variableId) {
            setContrast((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.luminance == variableId) {
            setLuminance((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.saturability == variableId) {
            setSaturability((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (BR.speed == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setChroma(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Chroma) {
        // Slot numbers 0 to 4 must stay equal to the case labels in onFieldChange, or a change
        // inside a field would set another variable's bit.
        updateRegistration(0, Chroma);
        this.chromaValue = Chroma;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.chroma);
        super.requestRebind();
    }
    public void setContrast(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contrast) {
        updateRegistration(1, Contrast);
        this.contrastValue = Contrast;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.contrast);
        super.requestRebind();
    }
    public void setLuminance(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Luminance) {
        updateRegistration(2, Luminance);
        this.luminanceValue = Luminance;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.luminance);
        super.requestRebind();
    }
    public void setSaturability(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Saturability) {
        updateRegistration(3, Saturability);
        this.saturabilityValue = Saturability;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.saturability);
        super.requestRebind();
    }
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(4, Speed);
        // Speed uses bit 0x10, and its number is written to the speed view rather than to a tv2
        // view.
        this.speedValue = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.speed);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case sets the bit of the setter that registered that slot; only BR._all, the id
        // ObservableField.set reports, counts, and true tells the base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            case 3 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            case 4 :
                if (fieldId == BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags before the views are written means a set arriving during the
            // writes marks a fresh bit and triggers another pass rather than being dropped.
            mDirtyFlags = 0;
        }
        // 各数值变化时写到其数值文字上
        bindValue(dirtyFlags, 0x1L, chromaValue, chromaTv2);
        bindValue(dirtyFlags, 0x2L, contrastValue, contrastTv2);
        bindValue(dirtyFlags, 0x4L, luminanceValue, luminanceTv2);
        bindValue(dirtyFlags, 0x8L, saturabilityValue, saturabilityTv2);
        // Example: after contrast.set(50), onFieldChange case 1 leaves 0x2; bindValue for contrast
        // sees 0x2 & (0x2 | 0x20) = 0x2 and writes 50, while chroma's test 0x2 & 0x21 = 0 skips
        // it.
        bindValue(dirtyFlags, 0x10L, speedValue, speed);
    }

    private static void bindValue(long dirtyFlags, long flag, androidx.databinding.ObservableField<java.lang.Integer> value, android.widget.TextView view) {
        // A null field or null value leaves the view's current text in place rather than clearing
        // it, so the readout keeps showing its last number.
        if ((dirtyFlags & (flag | 0x20L)) != 0 && value != null && value.get() != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(view, String.valueOf(value.get()));
        }
    }
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
