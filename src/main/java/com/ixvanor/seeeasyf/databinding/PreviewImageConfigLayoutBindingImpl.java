/*
 * Shows five integer values from ObservableFields as text on a preview configuration screen.
 * Luminance, contrast, saturability and chroma each go through PlayLayoutUtils.videoColor, and
 * speed goes through PlayLayoutUtils.calculateInternetSpeed. Each setter registers its field in
 * its own listener slot and sets the matching dirty bit, and onFieldChange sets that same bit when
 * the field's value later changes. executeBindings then takes and clears all dirty bits and
 * recomputes only the texts whose bits are set. The mDirtyFlags field is shared by the setters,
 * the listeners and the rebind pass, so every access to it is synchronized on the instance.
 */
package com.ixvanor.seeeasyf.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixvanor.seeeasyf.R;
import com.ixvanor.seeeasyf.util.PlayLayoutUtils;

public class PreviewImageConfigLayoutBindingImpl extends PreviewImageConfigLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout view id to its index in the bindings array. Indices 6 to 21 hold views
     * reached by id only. Indices 0 to 5 hold the root and the five TextViews that show variables,
     * as the constructor's casts show.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.root2, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.luminance_cl, 9);
        sViewsWithIds.put(R.id.luminance_tv, 10);
        sViewsWithIds.put(R.id.seekbar_luminance, 11);
        sViewsWithIds.put(R.id.contrast_cl, 12);
        sViewsWithIds.put(R.id.contrast_tv, 13);
        sViewsWithIds.put(R.id.seekbar_contrast, 14);
        sViewsWithIds.put(R.id.saturability_cl, 15);
        sViewsWithIds.put(R.id.saturability_tv, 16);
        sViewsWithIds.put(R.id.seekbar_saturability, 17);
        sViewsWithIds.put(R.id.chroma_cl, 18);
        sViewsWithIds.put(R.id.chroma_tv, 19);
        sViewsWithIds.put(R.id.seekbar_chroma, 20);
        sViewsWithIds.put(R.id.restore_default, 21);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with the
     * single refresh-all bit. Bits 0x1, 0x2, 0x4, 0x8 and 0x10 track luminance, speed, contrast,
     * chroma and saturability, matching their listener slots 0 to 4.
     */
    private long mDirtyFlags = -1L;

    public PreviewImageConfigLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array: indices 0 to 21 cover the five text views, the
        // root and every id in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 5 as the number of observable slots, one for each ObservableField variable. Each cast
     * relies on its bindings index holding the view type the layout puts there.
     */
    private PreviewImageConfigLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (com.ixvanor.seeeasyf.view.TitleViewForStandard) bindings[6]
            , (com.ixvanor.seeeasyf.view.NewMediaPlayLayout) bindings[8]
            );
        // mapBindings located these views by their layout tags, and the tags are cleared once
        // mapping is done. setRootTag then attaches this binding to the root view.
        this.chromaTv2.setTag(null);
        this.contrastTv2.setTag(null);
        this.luminanceTv2.setTag(null);
        this.root.setTag(null);
        this.saturabilityTv2.setTag(null);
        this.speed.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so all five texts are set even before any variable is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to no variable. Every mask in executeBindings() includes it, so this one bit
                // refreshes all five texts.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the refresh-all bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            setLuminance((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (203 == variableId) {
            setSpeed((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (52 == variableId) {
            setContrast((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (38 == variableId) {
            setChroma((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else if (174 == variableId) {
            setSaturability((androidx.databinding.ObservableField<java.lang.Integer>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLuminance(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Luminance) {
        // updateRegistration moves the change listener in slot 0 from the old field to this one.
        // Later set() calls on the new field then reach onFieldChange with localFieldId 0. The
        // other four setters follow the same steps with their own slot, bit and id.
        updateRegistration(0, Luminance);
        this.mLuminance = Luminance;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        // Only schedules the rebind; the texts change when executeBindings runs, not here.
        super.requestRebind();
    }
    @Override
    public void setSpeed(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Speed) {
        updateRegistration(1, Speed);
        this.mSpeed = Speed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setContrast(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Contrast) {
        updateRegistration(2, Contrast);
        this.mContrast = Contrast;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setChroma(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Chroma) {
        updateRegistration(3, Chroma);
        this.mChroma = Chroma;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setSaturability(@Nullable androidx.databinding.ObservableField<java.lang.Integer> Saturability) {
        updateRegistration(4, Saturability);
        this.mSaturability = Saturability;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLuminance((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeSpeed((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeContrast((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeChroma((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeSaturability((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLuminance(androidx.databinding.ObservableField<java.lang.Integer> Luminance, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value is set. Any other
        // property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeed(androidx.databinding.ObservableField<java.lang.Integer> Speed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContrast(androidx.databinding.ObservableField<java.lang.Integer> Contrast, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeChroma(androidx.databinding.ObservableField<java.lang.Integer> Chroma, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSaturability(androidx.databinding.ObservableField<java.lang.Integer> Saturability, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the value computed and the value shown come
        // from the same field object.
        androidx.databinding.ObservableField<java.lang.Integer> Luminance = this.mLuminance;
        androidx.databinding.ObservableField<java.lang.Integer> Speed = this.mSpeed;
        androidx.databinding.ObservableField<java.lang.Integer> Contrast = this.mContrast;
        androidx.databinding.ObservableField<java.lang.Integer> Chroma = this.mChroma;
        androidx.databinding.ObservableField<java.lang.Integer> Saturability = this.mSaturability;

        SpannableString chromaJavaLangObjectNullChromaGetJavaLangIntegerRawLangInteger = null;
        SpannableString luminanceInt = null;
        java.lang.String speedInt = null;
        SpannableString contrastInt = null;
        SpannableString saturabilityInt = null;

        // Each mask pairs one variable's bit with 0x20. Example: after setContrast, dirtyFlags is
        // 0x4; 0x4 & 0x24 is nonzero, so contrast is recomputed, while 0x4 & 0x21 is 0, so
        // luminance is left alone. After invalidateAll, 0x20 matches all five masks.
        if ((dirtyFlags & 0x21L) != 0) {


            // The ObservableField itself, possibly null, is handed to videoColor, and unwrapping
            // it is left to that method.
            luminanceInt = PlayLayoutUtils.videoColor(Luminance);
        }
        if ((dirtyFlags & 0x22L) != 0) {


                // Unlike the four colour values, speed is unwrapped here. A null field passes null
                // rather than calling get().
                speedInt = PlayLayoutUtils.calculateInternetSpeed(Speed != null ? Speed.get() : null);
        }
        if ((dirtyFlags & 0x24L) != 0) {


            contrastInt = PlayLayoutUtils.videoColor(Contrast);
        }
        if ((dirtyFlags & 0x28L) != 0) {


            chromaJavaLangObjectNullChromaGetJavaLangIntegerRawLangInteger = PlayLayoutUtils.videoColor(Chroma);
        }
        if ((dirtyFlags & 0x30L) != 0) {


            saturabilityInt = PlayLayoutUtils.videoColor(Saturability);
        }
        // Each setText uses the same mask as the block that computed its value, so a TextView is
        // written only when its text was recomputed in this pass. A wider mask would write the
        // local's initial null over an unchanged text.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chromaTv2, chromaJavaLangObjectNullChromaGetJavaLangIntegerRawLangInteger);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contrastTv2, contrastInt);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.luminanceTv2, luminanceInt);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saturabilityTv2, saturabilityInt);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Speed goes through the String overload, while the other four pass a SpannableString.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.speed, speedInt);
        }
    }
}
